/*
 * Drives one instant-messaging chat screen on the Tencent IM SDK. startConversation binds a peer
 * and a conversation type, opens the SDK conversation and subscribes to incoming messages; the
 * other calls then use that conversation. History is paged in 20-message requests guarded by a
 * volatile flag, outgoing text is shown at once with its send result reported later, and incoming
 * messages are filtered to this peer and type before they reach the view. For type 0 it checks the
 * friend list to enable or disable sending. onBackPressed fetches quick-reply models for the
 * logged-in driver, and every callback checks getView for null before touching the view.
 */
package com.briletia.car.driver.msglib.conversation;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.socks.library.KLog;
import com.t3.base.mvp.BasePresenter;
import com.t3.lib.common.TimHelper;
import com.t3.lib.data.config.ConfigRepository;
import com.t3.lib.data.entity.ConversationEntity;
import com.t3.lib.data.entity.ConversationMsgModelEntity;
import com.t3.lib.data.entity.DriverEntity;
import com.t3.lib.data.user.UserRepository;
import com.t3.lib.network.NetCallback;
import com.t3.lib.network.PageResponse;
import com.t3.lib.network.RequestErrorException;
import com.t3.lib.utils.ExceptionUtil;
import com.t3.lib.utils.TimeUtils;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.message.TIMConversationExt;
import com.tencent.imsdk.friendship.TIMFriend;

import java.util.List;

import javax.inject.Inject;

public class ConversationPresenter extends BasePresenter<ConversationFragment>
        implements ConversationContract.Presenter {

    private static final String LOG_TAG = "ConversationPresenter";

    private final int pageSize = 20;
    /**
     * Set when a history request is sent and cleared by either callback, so only one getMessage
     * request is pending at a time.
     */
    volatile boolean loadingHistory = false;

    final UserRepository userRepository;
    private final ConfigRepository configRepository;
    /**
     * Kept so that unregisterMessageListener removes the same instance that
     * registerMessageListener added.
     */
    private TIMMessageListener messageListener;


    private TIMConversation conversation;
    String mPeerId;
    private int mConversationType;

    @Inject
    public ConversationPresenter(ConversationFragment fragment,
                                 UserRepository userRepository,
                                 ConfigRepository configRepository) {
        super(fragment);
        this.userRepository = userRepository;
        this.configRepository = configRepository;
    }


    /**
     * Must run before sendMessage, refreshMessages or loadHistory, because they read conversation,
     * mPeerId and mConversationType set here. The app's type code is mapped to the SDK type before
     * the conversation is fetched.
     */
    public void startConversation(String peerId, int conversationType) {
        KLog.d(LOG_TAG, "--mPeerId：" + peerId + ", mConversationType:"
                + ConversationEntity.transformConversationTypeToTIMType(conversationType));
        mPeerId = peerId;
        mConversationType = conversationType;
        conversation = TimHelper.getInstance().getConversation2(mPeerId, ConversationEntity.transformConversationTypeToTIMType(conversationType));
        registerMessageListener();
    }

    /**
     * Loads history through onRefreshResult once the IM login check reports back, and runs the
     * friend check in loadHistory at the same time.
     */
    public void refreshMessages(TIMMessage lastMessage) {
        TimHelper.getInstance().checkAndLoginTim(success -> onRefreshResult(lastMessage, success));
        loadHistory();
    }

    /**
     * Loads the page before lastMessage whatever the login result; success only switches
     * showLoading between true and false.
     */
    private void onRefreshResult(TIMMessage lastMessage, boolean success) {
        if (getView() == null) return;
        if (success) {
            loadHistoryMessages(lastMessage);
            getView().showLoading(true);
        }else{
            loadHistoryMessages(lastMessage);
            getView().showLoading(false);
        }
    }



    /**
     * 获取对话历史消息。
     */
    private void loadHistoryMessages(TIMMessage lastMessage) {
        if (loadingHistory) {
            // 已经请求过历史消息了,就不再请求
            KLog.d(LOG_TAG, "已经正在加载历史消息了");
            return;
        }
        loadingHistory = true;
        TIMConversationExt conversationExt = new TIMConversationExt(conversation);
        conversationExt.getMessage(pageSize, lastMessage, new TIMValueCallBack<List<TIMMessage>>() {
            @Override
            public void onError(int code, String des) {
                loadingHistory = false;
                KLog.d(LOG_TAG, "get message error" + des);
            }

            @Override
            public void onSuccess(List<TIMMessage> msgs) {
                // A result that arrives when the flag is already clear is dropped, so the view
                // only receives a page for a request still counted as pending.
                if (!loadingHistory) {
                    return;
                }
                loadingHistory = false;
                if (getView() != null) {
                    getView().showHistory(msgs);
                }
                KLog.d(LOG_TAG, "加载历史消息onSuccess");
            }
        });
    }


    public void registerMessageListener() {
        // The lambda forwards to onNewMessages, and its false return value is passed back to the
        // message dispatcher.
        messageListener = msgs -> ConversationPresenter.this.onNewMessages(msgs);
        TimHelper.getInstance().addMessageListener2(messageListener);
    }


    private boolean onNewMessages(List msgs) {
        KLog.d(LOG_TAG, JSON.toJSONString(msgs));
        if (msgs != null && msgs.size() > 0 && getView() != null) {
            for (TIMMessage timMessage : (List<TIMMessage>) msgs) {
                TIMConversation msgConversation = timMessage.getConversation();
                // A message is shown only if its conversation has this peer id and, when a
                // conversation is open, the same type. For example, a group message whose group id
                // equals a C2C peer's id is skipped by the type check.
                if (msgConversation == null || !TextUtils.equals(msgConversation.getPeer(), mPeerId)
                        || (conversation != null && msgConversation.getType() != conversation.getType())) {
                    continue;
                }
                getView().showMessageSent(timMessage);
            }
        }
        return false;
    }

    /**
     * Passes the stored listener, so registerMessageListener must have run first for it to be set.
     */
    public void unregisterMessageListener() {
        TimHelper.getInstance().removeMessageListener2(messageListener);
    }

    /**
     * 发送文本消息
     *
     * @param content
     */
    @Override
    public void sendMessage(final String content) {
        // Builds a one-element text message. conversation must already be set by
        // startConversation, or the send call below throws a NullPointerException.
        final TIMMessage message = new TIMMessage();

        //添加消息内容
        TIMTextElem text = new TIMTextElem();
        text.setText(content);
        message.addElement(text);
        conversation.sendMessage(message, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                // The timestamp is formatted once as given and once divided by 1000, so the log
                // shows both readings.
                KLog.d(LOG_TAG, "sendMessage 发送消息失败，code：" + code + ",desc:"+ desc + ",  timestamp ："
                        + message.timestamp() + ""
                        + ",  格式化timestamp 按照s处理：" + TimeUtils.formatTime(message.timestamp()) + ""  //s
                        + ",  格式化timestamp 按照ms处理：" + TimeUtils.formatTime(message.timestamp()/1000)); //ms
                if (getView() != null) {
                    // Failure is reported with showSentMessage(null) and success with
                    // showNewMessage(null); neither passes the message back to the view.
                    getView().showSentMessage(null);
                }
            }

            @Override
            public void onSuccess(TIMMessage msg) {
                KLog.d(LOG_TAG, "sendMessage 发送消息成功 , timestamp：" + msg.timestamp() +
                        ", 格式化timestamp 按照s处理：" + TimeUtils.formatTime(msg.timestamp()) + ""
                        +", 格式化timestamp 按照ms处理：" + TimeUtils.formatTime(msg.timestamp()/1000) );
                if (getView() != null) {
                    getView().showNewMessage(null);
                }
            }

        });
        // The message is handed to the view right after the send is started, without waiting for
        // the callbacks, which later report only the outcome.
        if (getView() != null) {
            getView().showMessageUpdate(message);
        }
        KLog.d(LOG_TAG,"sendMessage, 当前毫秒数：" + System.currentTimeMillis()+ " , , 格式化按照s处理 ：" + TimeUtils.formatTime(System.currentTimeMillis())
                +", 格式化按照ms处理 ："+  TimeUtils.formatTime(System.currentTimeMillis()/1000) );



    }


    @Override
    public void loadHistory() {

        // Only type 0 runs the friend check; for any other type the send state is left unchanged.
        if (mConversationType != 1 && mConversationType == 0) {
            TIMFriendshipManager.getInstance().getFriendList(new TIMValueCallBack<List<TIMFriend>>() {
                @Override
                public void onError(int code, String desc) {
                    KLog.d(LOG_TAG, "getC2CConversationInfo 获取好友列表失败！" +
                            "  i=" + code +
                            "  s=" + desc);
                }

                @Override
                public void onSuccess(List<TIMFriend> timFriends) {
                    KLog.d(LOG_TAG, "getC2CConversationInfo 获取好友列表成功！ "
                            + JSON.toJSONString(timFriends));
                    // A null or empty friend list returns without changing the send state, unlike
                    // a non-empty list with no match, which disables sending.
                    if (timFriends == null || timFriends.size() <= 0) {
                        return;
                    }
                    if (getView() != null) {
                        for (TIMFriend item : timFriends) {
                            // Stops at the first friend whose identifier equals mPeerId and
                            // enables sending.
                            if (item.getIdentifier().equals(mPeerId)) {
                                getView().setSendEnabled(true);
                                KLog.d(LOG_TAG, "和" + mPeerId + "是好友");
                                return;
                            }
                        }
                        getView().setSendEnabled(false); // 都不是不能发送消息
                        KLog.d(LOG_TAG, "------和" + mPeerId + "不是好友----");

                    }

                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        DriverEntity driverEntity = userRepository.getDriverEntity();
        // Nothing is requested without a driver uuid.
        if (driverEntity == null || TextUtils.isEmpty(driverEntity.uuid)) {
            return;
        }
        configRepository.getConversationMsgModel(driverEntity.uuid, getTag(), new NetCallback<PageResponse<ConversationMsgModelEntity>>() {
            @Override
            public void onSuccess(String requestId, int code, @Nullable PageResponse<ConversationMsgModelEntity> result, String msg) {
                // A null body is ignored even when the code is not 200, so onError is reached from
                // here only for a non-null result with another code.
                if (result == null) return;
                if (getView() == null) return;
                if (code == 200) {
                    getView().setQuickReplies(result.list);
                } else {
                    // Non-200 codes take the same path as a failed request, which wraps them in a
                    // RequestErrorException for ExceptionUtil together with the user repository
                    // and the current activity.
                    onError(requestId, code, msg);
                }
            }

            @Override
            public void onError(String requestId, int code, @Nullable String errorMsg) {
                if (getView() != null) {
                    ExceptionUtil.handleException(
                            new RequestErrorException(code, errorMsg),
                            userRepository, getView().getActivity()
                    );
                }
            }
        });
    }

}
