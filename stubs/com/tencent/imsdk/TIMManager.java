// Stand-in for the Tencent IM SDK (com.tencent.imsdk, classic TIM API), a host not rebuilt here:
// the IM host on this machine. It holds every user's conversations and profiles in memory. A
// message sent to a peer is stored in the sender's conversation and a copy in the peer's
// (counted unread); the copies wait for the peer's log-in and are then handed to the message
// listeners, as the server hands over what arrived while a user was away; one from a user on
// another device (deliver) reaches a logged-in user at once. Log-in needs a user and a non-empty
// user sig (not verified). Callbacks run on the main thread.
package com.tencent.imsdk;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class TIMManager {
    static final int ERR_NOT_LOGGED_IN = 6014;
    static final int ERR_INVALID_PARAMETERS = 6017;
    private static final TIMManager INSTANCE = new TIMManager();

    private final Map<String, Map<String, TIMConversation>> conversations = new HashMap<>();
    final Map<String, TIMUserProfile> profiles = new HashMap<>();
    private final Map<String, List<TIMMessage>> waiting = new HashMap<>();
    private final List<TIMMessageListener> listeners = new CopyOnWriteArrayList<>();
    private volatile String loginUser = "";
    private volatile String storageUser = "";

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    /** Runs a callback on the main thread. */
    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public void login(String identifier, String userSig, TIMCallBack cb) {
        if (TextUtils.isEmpty(identifier) || TextUtils.isEmpty(userSig)) {
            post(() -> cb.onError(ERR_INVALID_PARAMETERS, "identifier and user sig are required"));
            return;
        }
        List<TIMMessage> arrived;
        synchronized (this) {
            loginUser = identifier;
            storageUser = identifier;
            if (!profiles.containsKey(identifier)) {
                profiles.put(identifier, new TIMUserProfile(identifier));
            }
            arrived = waiting.remove(identifier);
        }
        post(() -> {
            cb.onSuccess();
            if (arrived != null && !arrived.isEmpty()) {
                for (TIMMessageListener l : listeners) {
                    if (l.onNewMessages(arrived)) {
                        break;
                    }
                }
            }
        });
    }

    public void logout(TIMCallBack cb) {
        loginUser = "";
        if (cb != null) {
            post(cb::onSuccess);
        }
    }

    /** The logged-in user, "" when none. */
    public String getLoginUser() {
        return loginUser;
    }

    /** Opens a user's local conversations before the log-in. */
    public void initStorage(String identifier, TIMCallBack cb) {
        storageUser = identifier == null ? "" : identifier;
        if (cb != null) {
            post(cb::onSuccess);
        }
    }

    /** Offline push tokens by user, for the vendor channel that reaches a logged-out app. */
    final Map<String, TIMOfflinePushToken> offlinePushTokens = new HashMap<>();

    /** Stores the logged-in user's vendor push token; without a log-in or a token it fails. */
    public void setOfflinePushToken(TIMOfflinePushToken token, TIMCallBack cb) {
        if (TextUtils.isEmpty(loginUser)) {
            post(() -> cb.onError(ERR_NOT_LOGGED_IN, "not logged in"));
            return;
        }
        if (token == null || TextUtils.isEmpty(token.getToken())) {
            post(() -> cb.onError(ERR_INVALID_PARAMETERS, "token is required"));
            return;
        }
        synchronized (this) {
            offlinePushTokens.put(loginUser, token);
        }
        post(cb::onSuccess);
    }

    public void addMessageListener(TIMMessageListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeMessageListener(TIMMessageListener listener) {
        listeners.remove(listener);
    }

    public synchronized TIMConversation getConversation(TIMConversationType type, String peer) {
        return conversationOf(storageUser, type, peer);
    }

    public synchronized List<TIMConversation> getConversationList() {
        Map<String, TIMConversation> mine = conversations.get(storageUser);
        return mine == null ? new ArrayList<>() : new ArrayList<>(mine.values());
    }

    public synchronized boolean deleteConversation(TIMConversationType type, String peer) {
        Map<String, TIMConversation> mine = conversations.get(storageUser);
        return mine != null && mine.remove(type + "/" + peer) != null;
    }

    private TIMConversation conversationOf(String owner, TIMConversationType type, String peer) {
        Map<String, TIMConversation> mine = conversations.get(owner);
        if (mine == null) {
            mine = new LinkedHashMap<>();
            conversations.put(owner, mine);
        }
        String key = type + "/" + peer;
        TIMConversation c = mine.get(key);
        if (c == null) {
            c = new TIMConversation(owner, type, peer);
            mine.put(key, c);
        }
        return c;
    }

    void send(TIMConversation conv, TIMMessage msg, TIMValueCallBack<TIMMessage> cb) {
        synchronized (this) {
            if (TextUtils.isEmpty(loginUser) || !loginUser.equals(conv.owner)) {
                msg.status = TIMMessageStatus.SendFail;
                post(() -> cb.onError(ERR_NOT_LOGGED_IN, "not logged in"));
                return;
            }
            msg.sender = loginUser;
            msg.self = true;
            msg.timestamp = System.currentTimeMillis() / 1000;
            msg.status = TIMMessageStatus.SendSucc;
            msg.conversation = conv;
            conv.messages.add(msg);
            if (conv.getType() == TIMConversationType.C2C && !conv.getPeer().equals(loginUser)) {
                TIMConversation theirs = conversationOf(conv.getPeer(), TIMConversationType.C2C, loginUser);
                TIMMessage copy = msg.copyInto(theirs);
                theirs.messages.add(copy);
                theirs.unread++;
                List<TIMMessage> queue = waiting.get(conv.getPeer());
                if (queue == null) {
                    queue = new ArrayList<>();
                    waiting.put(conv.getPeer(), queue);
                }
                queue.add(copy);
            }
        }
        post(() -> cb.onSuccess(msg));
    }

    /**
     * A text another user (on another device; nick: the name the host shows for them) sends to a
     * user of this host: kept in both users' conversations, and handed to the message listeners
     * now when the user is logged in, else at the log-in. Returns whether the user was logged in.
     */
    public boolean deliver(String from, String nick, String to, String text) {
        TIMMessage msg = new TIMMessage();
        TIMTextElem elem = new TIMTextElem();
        elem.setText(text);
        msg.addElement(elem);
        TIMMessage copy;
        boolean online;
        synchronized (this) {
            TIMUserProfile profile = profiles.get(from);
            if (profile == null) {
                profile = new TIMUserProfile(from);
                profiles.put(from, profile);
            }
            profile.nickName = nick == null ? "" : nick;
            msg.sender = from;
            msg.timestamp = System.currentTimeMillis() / 1000;
            msg.status = TIMMessageStatus.SendSucc;
            msg.conversation = conversationOf(from, TIMConversationType.C2C, to);
            msg.conversation.messages.add(msg);
            TIMConversation theirs = conversationOf(to, TIMConversationType.C2C, from);
            copy = msg.copyInto(theirs);
            theirs.messages.add(copy);
            theirs.unread++;
            online = to.equals(loginUser);
            if (!online) {
                List<TIMMessage> queue = waiting.get(to);
                if (queue == null) {
                    queue = new ArrayList<>();
                    waiting.put(to, queue);
                }
                queue.add(copy);
            }
        }
        if (online) {
            post(() -> {
                for (TIMMessageListener l : listeners) {
                    if (l.onNewMessages(Collections.singletonList(copy))) {
                        break;
                    }
                }
            });
        }
        return online;
    }

    /** For TIMConversationExt: up to count messages before last (null: the newest), newest first. */
    public synchronized List<TIMMessage> page(TIMConversation conv, int count, TIMMessage last) {
        int end = last == null ? conv.messages.size() : conv.messages.indexOf(last);
        if (end < 0) {
            end = conv.messages.size();
        }
        List<TIMMessage> page = new ArrayList<>(conv.messages.subList(Math.max(0, end - count), end));
        Collections.reverse(page);
        return page;
    }

    public synchronized long unread(TIMConversation conv) {
        return conv.unread;
    }

    public synchronized void markRead(TIMConversation conv) {
        conv.unread = 0;
    }

    /** For TIMMessageExt: deletes a message from its conversation. */
    public synchronized boolean removeMessage(TIMMessage msg) {
        if (msg.conversation == null || !msg.conversation.messages.remove(msg)) {
            return false;
        }
        msg.status = TIMMessageStatus.HasDeleted;
        return true;
    }

    /** For TIMFriendshipManager: the users the logged-in user has a C2C conversation with. */
    synchronized List<String> contacts() {
        List<String> ids = new ArrayList<>();
        Map<String, TIMConversation> mine = conversations.get(loginUser);
        if (mine != null) {
            for (TIMConversation c : mine.values()) {
                if (c.getType() == TIMConversationType.C2C) {
                    ids.add(c.getPeer());
                }
            }
        }
        return ids;
    }
}
