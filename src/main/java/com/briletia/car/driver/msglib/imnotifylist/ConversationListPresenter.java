/*
 * Builds the driver's conversation list through a chain of asynchronous IM SDK callbacks: a login
 * check, one newest-message fetch per conversation, a friend list lookup, a user profile lookup,
 * and then a sorted refresh of the view's list control. The same list of ConversationEntity is
 * handed from stage to stage, and null entries in it stand for conversations whose message could
 * not be used. The message stage moves on only when that list reaches the counted number of C2C
 * conversations, so fetchFriendList, fetchPassengerInfo and refreshConversationList then run in
 * that order. View updates check getView() first because callbacks can arrive after the view is
 * detached.
 */
package com.briletia.car.driver.msglib.imnotifylist;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.socks.library.KLog;
import com.t3.base.mvp.BasePresenter;
import com.t3.lib.common.TimHelper;
import com.t3.lib.data.config.ConfigRepository;
import com.t3.lib.data.entity.ConversationEntity;
import com.t3.lib.data.entity.tim.MessageFactory;
import com.t3.lib.data.entity.tim.MyBaseMessage;
import com.t3.lib.data.user.UserRepository;
import com.t3.lib.utils.EmptyUtil;
import com.t3.lib.utils.ExceptionUtil;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.message.TIMConversationExt;
import com.tencent.imsdk.friendship.TIMFriend;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class ConversationListPresenter extends BasePresenter<ConversationListFragment> implements ConversationListContract.Presenter {

    public static final String TAG = "ConversasionliPresenter";
    private final UserRepository userRepository;
    ConfigRepository configRepository;

    @Inject
    public ConversationListPresenter(ConversationListFragment fragment, UserRepository userRepository, ConfigRepository configRepository) {
        super(fragment);
        this.userRepository = userRepository;
        this.configRepository = configRepository;
    }

    /**
     * 登录腾讯IM，根据登录结果加载会话列表
     */
    public void registerTimCallback(int infoEntityId, int passengerId) {

        // The login result arrives as a boolean in handleTimState, which decides between loading
        // and clearing the list.
        TimHelper.getInstance().checkAndLoginTim(this::handleTimState);
    }

    /**
     * Returns early when the view is gone; a logged-in state starts the asynchronous load,
     * otherwise the list control is given an empty list at once.
     */
    private void handleTimState(boolean isLogin) {
        if (getView() == null)
            return;

        if (isLogin) {
            loadConversations();
            getView().showNoData(true);
        } else {
            getView().getListControl().setData(new ArrayList<>(), true);
            getView().showNoData(false);
        }
    }


    /**
     * C2C conversations are counted first because that count is how many message callbacks the
     * batch waits for; with 3 C2C conversations, fetchFriendList starts when the third entity or
     * null lands in list.
     */
    private void loadConversations() {
        List<TIMConversation> allConversations = TimHelper.getInstance().getC2CConversationList();
        if (allConversations != null && allConversations.size() > 0) {
            int c2cCount = 0;
            for (int i = 0; i < allConversations.size(); i++) {
                if (allConversations.get(i).getType() == TIMConversationType.C2C) {
                    c2cCount += 1;
                }
            }

            // With no C2C conversations the count of 0 could never be reached by a callback adding
            // an item, so the list is cleared and the method stops here.
            if (c2cCount == 0 && getView() != null) {
                getView().getListControl().setData(new ArrayList<>(), true);
                return;
            }

            final List<ConversationEntity> list = new ArrayList<>();
            // A final copy is needed because c2cCount is reassigned in the loop and the anonymous
            // callback can only capture effectively final locals.
            final int expectedCount = c2cCount;

            //给客户端赋值
            for (int i = 0; i < allConversations.size(); i++) {
                final TIMConversation conversation = allConversations.get(i);

                final ConversationEntity conversationEntity = new ConversationEntity();
                // 获取每个相对应的会话最后一条消息的时间。
                final TIMConversationExt conExt = new TIMConversationExt(conversation);

                // Asks for a single message with a null second argument; callbacks finish
                // independently and in any order, and each path adds exactly one item, entity or
                // null, to list.
                conExt.getMessage(1, null, new TIMValueCallBack<List<TIMMessage>>() {
                    @Override
                    public void onSuccess(List<TIMMessage> timMessages) {
                        onMessagesLoaded(timMessages);
                    }

                    @Override
                    public void onError(int i, String s) {
                        KLog.d(TAG, "get message error" + s);
                        // A failed fetch still adds a null so the size can reach expectedCount;
                        // every later stage skips or removes nulls.
                        list.add(null);
                        if (list.size() == expectedCount) {
                            fetchFriendList(list);
                        }
                    }

                    public void onMessagesLoaded(List<TIMMessage> timMessages) {
                        KLog.d(TAG, JSON.toJSONString(timMessages));
                        // An empty message list adds a null placeholder, like a failed load.
                        if (EmptyUtil.isCollectionEmpty(timMessages)) {
                            list.add(null);
                            if (list.size() == expectedCount) {
                                fetchFriendList(list);
                            }
                            return;
                        }

                        // When MessageFactory returns null the entity gets no summry, but date,
                        // unread count, peer and conversation are still filled in.
                        MyBaseMessage item = MessageFactory.getMessage(timMessages.get(0));
                        KLog.d(TAG, "和" + conversation.getPeer() + "最近的会话信息：" + JSON.toJSONString(item));
                        if (item != null) {
                            //将消息的简述赋值给entity
                            conversationEntity.summry = item.getSummary();
                        }
                        //消息的发送时间
                        conversationEntity.date = timMessages.get(0).timestamp();
                        //会话的未读消息数
                        conversationEntity.unReadMsgNum = conExt.getUnreadMessageNum();
                        //标识
                        conversationEntity.peer = conversation.getPeer();
                        //再赋值原来的conversation
                        conversationEntity.timConversation = conversation;

                        // Only C2C conversations get a passengerId; entities without one are left
                        // out of the friend match and of the profile request.
                        if (conversation.getType() == TIMConversationType.C2C) {
                            conversationEntity.passengerId = conversation.getPeer();
                        }

                        list.add(conversationEntity);

                        // The callback that brings the size to expectedCount is the one that
                        // starts the friend list stage.
                        if (list.size() == expectedCount) {
                            KLog.d(TAG, JSON.toJSONString(list));
                            //获取好友列表
                            fetchFriendList(list);
                        }
                    }
                });
            }
        } else {
            if (getView() != null)
                getView().getListControl().setData(new ArrayList<>(), true);
        }
    }

    /**
     * Copies the non-null entries into a new list, sorts that copy newest first and gives it to
     * the list control if the view is still attached.
     */
    final void refreshConversationList(List<ConversationEntity> list) {
        //排序
        List<ConversationEntity> afterSortValues = new ArrayList<>();
        for (ConversationEntity item : list) {
            if (item != null)
                afterSortValues.add(item);
        }
        KLog.d(TAG, "刷新会话列表：" + JSON.toJSONString(afterSortValues));
        // For dates 100 and 200, comparing the 100 entity with the 200 entity yields 200 - 100 =
        // 100, a positive value, so the 200 entity is placed first.
        Collections.sort(afterSortValues, (o1, o2) -> (int) (o2.date - o1.date));

        if (getView() != null)
            getView().getListControl().setData(afterSortValues, true);
    }

    /**
     * Marks C2C entities whose passengerId equals a friend's identifier as isAbleConversation,
     * then goes on to fetchPassengerInfo whether the friend list is filled, empty or failed, so
     * each path reaches a refresh.
     */
    final void fetchFriendList(List<ConversationEntity> list) {
        KLog.d(TAG, JSON.toJSONString(list));
        TIMFriendshipManager.getInstance().getFriendList(new TIMValueCallBack<List<TIMFriend>>() {
            @Override
            public void onSuccess(List<TIMFriend> timFriends) {
                onFriendListLoaded(timFriends);
            }

            @Override
            public void onError(int i, String s) {
                KLog.d(TAG, "getC2CConversationInfo 获取好友列表失败！  i=" + i + "  s=" + s);
                fetchPassengerInfo(list);
            }

            public void onFriendListLoaded(List<TIMFriend> friends) {
                KLog.d(TAG, "getC2CConversationInfo 获取好友列表成功！ " + JSON.toJSONString(friends));

                if (friends != null && friends.size() > 0) {
                    for (ConversationEntity item : list) {
                        if (item == null)
                            continue;

                        //如果会话是c2c会话
                        if (item.timConversation.getType() == TIMConversationType.C2C) {

                            for (TIMFriend tIMFriend : friends) {

                                // There is no break, so a repeated identifier only sets the same
                                // flag again.
                                if (tIMFriend.getIdentifier().equals(item.passengerId)) {
                                    item.isAbleConversation = true;
                                }
                            }
                        }
                    }
                    //获取乘客信息
                    fetchPassengerInfo(list);

                } else {
                    //获取乘客信息
                    fetchPassengerInfo(list);
                }
            }

        });
    }


    /**
     * Requests profiles only for entities with a non-empty passengerId, passing true as the second
     * argument; a matching profile's face URL and nick name are copied onto the entity.
     */
    final void fetchPassengerInfo(List<ConversationEntity> list) {
        KLog.d(TAG, "getPassengerInfo : " + JSON.toJSONString(list));

        List<String> ids = new ArrayList();
        for (ConversationEntity item : list) {
            if (item == null)
                continue;
            if (!TextUtils.isEmpty(item.passengerId)) {
                ids.add(item.passengerId);
            }
        }
        TIMFriendshipManager.getInstance().getUsersProfile(ids, true, new TIMValueCallBack<List<TIMUserProfile>>() {
            @Override
            public void onError(int i, String s) {
                KLog.d(TAG, "getUsersProfile 获取乘客信息failed: " + i + " desc");

                // Strips every null placeholder from the shared list in place before the refresh.
                list.removeAll(Collections.singleton(null));

                //刷新会话列表
                refreshConversationList(list);
            }

            @Override
            public void onSuccess(List<TIMUserProfile> timUserProfiles) {
                onUserProfilesLoaded(timUserProfiles);
            }

            public void onUserProfilesLoaded(List<TIMUserProfile> timUserProfiles) {

                KLog.d(TAG, "getUsersProfile 获取乘客信息成功！ " + JSON.toJSONString(timUserProfiles));
                if (timUserProfiles != null && timUserProfiles.size() > 0) {
                    for (ConversationEntity item : list) {
                        if (item == null)
                            continue;
                        for (TIMUserProfile data : timUserProfiles) {
                            // Matching is by identifier equality; an entity with no matching
                            // profile keeps its head image and passengerPhoneNumLastFour
                            // unchanged, and the nick name is what goes into
                            // passengerPhoneNumLastFour.
                            if (data.getIdentifier().equals(item.passengerId)) {
                                item.passengerHeadImgUrl = data.getFaceUrl();
                                item.passengerPhoneNumLastFour = data.getNickName();
                            }
                        }
                    }

                    KLog.d(TAG, "onSuccess : " + JSON.toJSONString(list));

                    //刷新会话列表
                    refreshConversationList(list);
                } else {
                    //刷新会话列表
                    refreshConversationList(list);
                }
            }
        });
    }


    @Override
    public void deleteConversations(List<ConversationEntity> conversationEntities) {
        // A null or empty selection only shows a toast and leaves the view untouched.
        if (conversationEntities == null || conversationEntities.size() == 0) {
            ExceptionUtil.showToast("未选中任何选项");
        } else {
            //删除会话
            for (ConversationEntity item : conversationEntities) {
                // Each item must carry a timConversation, since its type is read here alongside
                // the peer.
                TimHelper.getInstance().deleteConversation2(item.peer, item.timConversation.getType());
            }

            // The view is told about the whole selection once the loop ends; the return of
            // deleteConversation2 is not checked.
            if (getView() != null)
                getView().onDeleteSucceeded(conversationEntities);
        }
    }
}
