/*
 * Wraps the IM SDK for the logged-in driver as one lazily created, injected singleton. Log-in runs
 * as a chain: checkAndLoginTim asks the server whether the driver may use IM, fetchUserSigAndLogin
 * gets a sig, and login calls the SDK. Each path ends in one OperatResultCallBack answer, and the
 * connection result is also posted as a TimEvent. The driver's uuid from UserRepository is the IM
 * identifier for log-in and storage. The conversation methods read the SDK's local C2C
 * conversations, and getLatestConversationMsg gathers every conversation's reply before answering
 * once.
 */
package com.t3.lib.common;

import android.text.TextUtils;

import com.socks.library.KLog;
import com.t3.lib.base.app.BaseApp;
import com.t3.lib.data.config.ConfigRepository;
import com.t3.lib.data.entity.ConversationEntity;
import com.t3.lib.data.entity.DriverEntity;
import com.t3.lib.data.entity.TimIsAbleLoginEntity;
import com.t3.lib.data.entity.TimUserSigEntity;
import com.t3.lib.data.entity.tim.MessageFactory;
import com.t3.lib.data.entity.tim.MyBaseMessage;
import com.t3.lib.data.user.UserRepository;
import com.t3.lib.event.TimEvent;
import com.t3.lib.network.NetCallback;
import com.t3.lib.utils.SP;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.message.TIMConversationExt;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

/**
 * Process-wide helper over the IM SDK: logs the driver in under the driver's uuid with a user sig
 * from the server, and reads the driver's C2C conversations. New messages go to
 * TimNewMsgNotifyManager and are posted as TimEvent.TIM_HAVE_NEW_MSG.
 */
public class TimHelper {
    private static final String TAG = "TimHelper";
    /** The user type the IM server registers drivers under. */
    private static final String USER_TYPE_DRIVER = "2";

    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile TimHelper instance = null;

    @Inject
    UserRepository userRepository;
    @Inject
    SP sp;
    @Inject
    ConfigRepository configRepository;

    public interface OperatResultCallBack {
        void onResult(boolean isSuccess);
    }

    public interface GetTimLatestConversationMsgCallBack {
        void onResult(String content);
    }

    public static TimHelper getInstance() {
        if (instance == null) {
            synchronized (TimHelper.class) {
                if (instance == null) {
                    instance = new TimHelper();
                }
            }
        }
        return instance;
    }

    private TimHelper() {
        // Injection runs first because the other methods read the injected repositories. The
        // message listener is added here once per process, since the private constructor runs only
        // through getInstance.
        DaggerTimHelperComponent.builder().baseAppComponent(BaseApp.getBaseApp().getBaseAppComponent()).build().inject(this);
        TIMManager.getInstance().addMessageListener(this::onNewMessages);
    }

    /**
     * Each message goes to TimNewMsgNotifyManager when that exists, then one TimEvent carries the
     * whole batch; returning false leaves the messages to other listeners added through
     * addMessageListener2.
     */
    private boolean onNewMessages(List<TIMMessage> msgs) {
        for (TIMMessage msg : msgs) {
            if (TimNewMsgNotifyManager.getInstance() != null) {
                TimNewMsgNotifyManager.getInstance().onNewMessage(msg);
            }
        }
        EventBus.getDefault().post(new TimEvent(TimEvent.TIM_HAVE_NEW_MSG, msgs));
        return false;
    }

    private String identifier() {
        return userRepository.getLocalDriverUuid();
    }

    /**
     * Null-safe reply used on every OperatResultCallBack path, so callers may pass null.
     */
    private static void answer(OperatResultCallBack callBack, boolean result) {
        if (callBack != null) {
            callBack.onResult(result);
        }
    }

    /**
     * Logs in at once when this driver is logged in already; otherwise asks the server whether the
     * driver may use IM (no: TimEvent.UNABLE_LOGIN_TIM) and then logs in.
     */
    public void checkAndLoginTim(OperatResultCallBack callBack) {
        String id = identifier();
        if (TextUtils.isEmpty(id)) {
            answer(callBack, false);
            return;
        }
        // Already logged in as this driver, the method answers true with no server calls. Logged
        // in as someone else, the server check and log-in run again.
        if (id.equals(TIMManager.getInstance().getLoginUser())) {
            answer(callBack, true);
            return;
        }
        // TAG doubles as the request tag passed to the repository.
        configRepository.isAbleLoginTim(id, USER_TYPE_DRIVER, TAG, new NetCallback<TimIsAbleLoginEntity>() {
            @Override
            public void onSuccess(String tag, int code, TimIsAbleLoginEntity data, String msg) {
                if (data != null && data.bool) {
                    fetchUserSigAndLogin(callBack);
                } else {
                    // Only the server's refusal posts UNABLE_LOGIN_TIM; a failed request answers
                    // false with no event.
                    EventBus.getDefault().post(new TimEvent(TimEvent.UNABLE_LOGIN_TIM));
                    answer(callBack, false);
                }
            }

            @Override
            public void onError(String tag, int code, String msg) {
                KLog.e(TAG, "checkIM failed: " + code + " " + msg);
                answer(callBack, false);
            }
        });
    }

    /** Fetches the driver's user sig from the server and logs in with it. */
    public void fetchUserSigAndLogin(OperatResultCallBack callBack) {
        // The id read here is the one logged in when the sig arrives, even if the stored uuid
        // changes meanwhile.
        String id = identifier();
        if (TextUtils.isEmpty(id)) {
            answer(callBack, false);
            return;
        }
        configRepository.getTimUserSig(id, USER_TYPE_DRIVER, TAG, new NetCallback<TimUserSigEntity>() {
            @Override
            public void onSuccess(String tag, int code, TimUserSigEntity data, String msg) {
                // A reply without a sig counts as failure, and no event is posted, unlike a failed
                // SDK log-in.
                if (data == null || TextUtils.isEmpty(data.sig)) {
                    answer(callBack, false);
                    return;
                }
                login(id, data.sig, callBack);
            }

            @Override
            public void onError(String tag, int code, String msg) {
                KLog.e(TAG, "user sig failed: " + code + " " + msg);
                answer(callBack, false);
            }
        });
    }

    private void login(String id, String sig, OperatResultCallBack callBack) {
        // A failed log-in posts TIM_SERVER_DISCONNECTED and a successful one TIM_SERVER_CONNECTED,
        // so listeners can track the connection from these events.
        TIMManager.getInstance().login(id, sig, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                KLog.e(TAG, "login failed: " + code + " " + desc);
                EventBus.getDefault().post(new TimEvent(TimEvent.TIM_SERVER_DISCONNECTED));
                answer(callBack, false);
            }

            @Override
            public void onSuccess() {
                KLog.i(TAG, "login succeeded: " + id);
                EventBus.getDefault().post(new TimEvent(TimEvent.TIM_SERVER_CONNECTED));
                answer(callBack, true);
            }
        });
    }

    public void logoutIm(OperatResultCallBack callBack) {
        // Only a successful logout posts TIM_SERVER_DISCONNECTED; on failure the caller just gets
        // false.
        TIMManager.getInstance().logout(new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                answer(callBack, false);
            }

            @Override
            public void onSuccess() {
                EventBus.getDefault().post(new TimEvent(TimEvent.TIM_SERVER_DISCONNECTED));
                answer(callBack, true);
            }
        });
    }

    /** Opens the driver's local conversations before the log-in. */
    public void initStorage2() {
        String id = identifier();
        // Without a stored uuid there is nothing to open; failures are only logged, with no
        // callback.
        if (TextUtils.isEmpty(id)) {
            return;
        }
        TIMManager.getInstance().initStorage(id, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                KLog.e(TAG, "initStorage failed: " + code + " " + desc);
            }

            @Override
            public void onSuccess() {
                KLog.i(TAG, "initStorage succeeded");
            }
        });
    }

    /** Shows the driver's name and face to the passengers. */
    public void updateSelfProfile() {
        DriverEntity driver = userRepository.getDriverEntity();
        if (driver == null) {
            return;
        }
        // Only non-empty fields are sent; with neither name nor face set, the map stays empty and
        // the SDK is still called.
        HashMap<String, Object> profile = new HashMap<>();
        if (!TextUtils.isEmpty(driver.name)) {
            profile.put(TIMUserProfile.TIM_PROFILE_TYPE_KEY_NICK, driver.name);
        }
        if (!TextUtils.isEmpty(driver.face)) {
            profile.put(TIMUserProfile.TIM_PROFILE_TYPE_KEY_FACEURL, driver.face);
        }
        TIMFriendshipManager.getInstance().modifySelfProfile(profile, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                KLog.e(TAG, "modifySelfProfile failed: " + code + " " + desc);
            }

            @Override
            public void onSuccess() {
                KLog.i(TAG, "modifySelfProfile succeeded");
            }
        });
    }

    public void addMessageListener2(TIMMessageListener listener) {
        TIMManager.getInstance().addMessageListener(listener);
    }

    public void removeMessageListener2(TIMMessageListener listener) {
        TIMManager.getInstance().removeMessageListener(listener);
    }

    public TIMConversation getConversation2(String peer, TIMConversationType type) {
        // The SDK takes the type before the peer; this wrapper takes the peer first.
        return TIMManager.getInstance().getConversation(type, peer);
    }

    public void deleteConversation2(String peer, TIMConversationType type) {
        TIMManager.getInstance().deleteConversation(type, peer);
    }

    public List<TIMConversation> getC2CConversationList() {
        // Builds a new list on each call from the SDK's conversation list, keeping only the C2C
        // ones, so callers may change it freely.
        List<TIMConversation> list = new ArrayList<>();
        for (TIMConversation conversation : TIMManager.getInstance().getConversationList()) {
            if (conversation.getType() == TIMConversationType.C2C) {
                list.add(conversation);
            }
        }
        return list;
    }

    /** Marks a conversation (type as in ConversationEntity) read and posts TIM_SET_READEAD. */
    public void setConversationRead(String peer, int type) {
        TIMConversation conversation = getConversation2(peer, ConversationEntity.transformConversationTypeToTIMType(type));
        // Success posts TIM_SET_READEAD with the peer so that views showing that conversation can
        // refresh; failure is only logged.
        new TIMConversationExt(conversation).setReadMessage(null, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                KLog.e(TAG, "setReadMessage failed: " + code + " " + desc);
            }

            @Override
            public void onSuccess() {
                EventBus.getDefault().post(new TimEvent(TimEvent.TIM_SET_READEAD, peer));
            }
        });
    }

    /** Whether any C2C conversation has unread messages. */
    public void checkHasUnreadMsg(OperatResultCallBack callBack) {
        // Stops at the first conversation with unread messages; with no C2C conversations the
        // answer is false.
        for (TIMConversation conversation : getC2CConversationList()) {
            if (new TIMConversationExt(conversation).getUnreadMessageNum() > 0) {
                answer(callBack, true);
                return;
            }
        }
        answer(callBack, false);
    }

    /** Whether the conversation with this user has unread messages. */
    public void checkUnreadMsgWithUser(String peer, OperatResultCallBack callBack) {
        // An empty peer answers false without touching the SDK.
        if (TextUtils.isEmpty(peer)) {
            answer(callBack, false);
            return;
        }
        TIMConversation conversation = getConversation2(peer, TIMConversationType.C2C);
        answer(callBack, new TIMConversationExt(conversation).getUnreadMessageNum() > 0);
    }

    /** The summary of the newest message over the C2C conversations; "" when there is none. */
    public void getLatestConversationMsg(GetTimLatestConversationMsgCallBack callBack) {
        List<TIMConversation> conversations = getC2CConversationList();
        if (conversations.isEmpty()) {
            // Unlike in the OperatResultCallBack methods, callBack is called here without a null
            // check, so it must not be null.
            callBack.onResult("");
            return;
        }
        List<TIMMessage> newest = new ArrayList<>();
        // State shared by all the callbacks: newest collects each conversation's newest message
        // and answered counts the replies. The count sits in an array so the anonymous callbacks
        // can increment it.
        int[] answered = {0};
        for (TIMConversation conversation : conversations) {
            // Each conversation is asked for one message; errors and empty results still count as
            // answers.
            new TIMConversationExt(conversation).getMessage(1, null, new TIMValueCallBack<List<TIMMessage>>() {
                @Override
                public void onError(int code, String desc) {
                    onAnswer(null);
                }

                @Override
                public void onSuccess(List<TIMMessage> msgs) {
                    onAnswer(msgs);
                }

                private void onAnswer(List<TIMMessage> msgs) {
                    if (msgs != null && !msgs.isEmpty()) {
                        newest.add(msgs.get(0));
                    }
                    // Only the last reply goes on. With 3 conversations, the first two replies
                    // make answered 1 and 2 and return, and the third makes it 3 and picks the
                    // result. If one callback never fires, no result is given.
                    if (++answered[0] < conversations.size()) {
                        return;
                    }
                    TIMMessage latest = null;
                    for (TIMMessage m : newest) {
                        // Strict greater-than keeps the earlier-collected message when timestamps
                        // are equal.
                        if (latest == null || m.timestamp() > latest.timestamp()) {
                            latest = m;
                        }
                    }
                    // No message at all, or one that MessageFactory turns into null, gives an
                    // empty string.
                    MyBaseMessage message = latest == null ? null : MessageFactory.getMessage(latest);
                    callBack.onResult(message == null ? "" : message.getSummary());
                }
            });
        }
    }
}
