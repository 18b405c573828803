package com.briletia.car.driver.msglib.center;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.socks.library.KLog;
import com.t3.base.mvp.BasePresenter;
import com.t3.lib.common.TimHelper;
import com.t3.lib.data.config.ConfigRepository;
import com.t3.lib.data.entity.MsgCenterEntity;
import com.t3.lib.data.entity.OrderNotifyEntity;
import com.t3.lib.data.user.UserRepository;
import com.t3.lib.network.NetCallback;
import com.t3.lib.network.PageResponse;
import com.t3.lib.network.RequestErrorException;
import com.t3.lib.utils.ExceptionUtil;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;

import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.Nullable;

/**
 * Presenter for the message center tab. It loads the summary, the latest order notice and the chat
 * preview, and it watches for new IM messages while its listener is registered.
 */
public class MsgCenterPresenter extends BasePresenter<MsgCenterFragment> implements MsgCenterContract.Presenter {
  private final String logTag = "MsgCenterContract";
  UserRepository userRepository;
  private final ConfigRepository configRepository;
  private TIMMessageListener messageListener;

  @Inject
  public MsgCenterPresenter(MsgCenterFragment view, UserRepository userRepository, ConfigRepository configRepository) {
    super(view);
    this.userRepository = userRepository;
    this.configRepository = configRepository;
    // The constructor is the only place the listener is added, so it stays registered until
    // unregisterListener is called.
    registerListener();
  }

  @Override
  public void loadMsgCenter() {
    userRepository.reqLatestMsgCenterSummary(getTag(), new NetCallback<MsgCenterEntity>() {
      @Override
      public void onSuccess(String tag, int targetVer, @Nullable MsgCenterEntity data, String ntesToken) {
        handleSummary(tag, targetVer, data, ntesToken);
      }

      public void handleSummary(String tag, int targetVer, @Nullable MsgCenterEntity data, String ntesToken) {
        // Only a 200 result with a body and a live view is shown. Everything else, including a
        // null body, goes through onError.
        if (data != null && getView() != null && targetVer == 200) {
          getView().showMsgCenter(data);
        } else {
          onError(tag, targetVer, ntesToken);
        }
      }

      @Override
      public void onError(String tag, int errCode, @Nullable String errMsg) {
        // Errors that arrive after the view is gone are dropped, because handling them needs the
        // view's context.
        if (getView() != null) {
          ExceptionUtil.handleException(new RequestErrorException(errCode, errMsg), userRepository, getView().getContext());
        }
      }
    });
  }

  @Override
  public void loadOrderNotify() {
    // With no user or an empty uuid, no request is sent and the view keeps whatever it already
    // shows.
    if (userRepository.getUserInfo() == null || TextUtils.isEmpty(userRepository.getUserInfo().uuid)) {
      return;
    }
    // Only page 1 is requested, and only its first entry is ever shown.
    configRepository.getOrderNotifyList(1, userRepository.getUserInfo().uuid, getTag(), new NetCallback<PageResponse<OrderNotifyEntity>>() {
      @Override
      public void onSuccess(String tag, int targetVer, @Nullable PageResponse<OrderNotifyEntity> data, String ntesToken) {
        handleOrderNotify(tag, targetVer, data, ntesToken);
      }

      public void handleOrderNotify(String tag, int targetVer, @Nullable PageResponse<OrderNotifyEntity> data, String ntesToken) {
        if (getView() != null) {
          // An empty list clears the notice by passing null. A missing list counts as a failure.
          if (data != null && data.list != null && targetVer == 200) {
            if (data.list.size() > 0) {
              getView().showOrderNotify(data.list.get(0));
            } else {
              getView().showOrderNotify((OrderNotifyEntity) null);
            }
          } else {
            onError(tag, targetVer, ntesToken);
          }
        }

      }

      @Override
      public void onError(String tag, int errCode, @Nullable String errMsg) {
        if (getView() != null) {
          ExceptionUtil.handleException(new RequestErrorException(errCode, errMsg), userRepository, getView().getContext());
        }
      }
    });
  }

  @Override
  public void loadChatSummary() {
    fetchLatestConversation();
    // The preview is shown from current state right away. It is fetched again, along with the red
    // point, once the IM login succeeds.
    TimHelper.getInstance().checkAndLoginTim((TimHelper.OperatResultCallBack) isSuccess -> onOperateResult(isSuccess));
  }

  private void onOperateResult(boolean isSuccess) {
    if (isSuccess) {
      fetchLatestConversation();
      loadChatRedPoint();
    }
  }

  @Override
  public void loadChatRedPoint() {
    if (getView() != null) {
      TimHelper.getInstance().checkHasUnreadMsg((TimHelper.OperatResultCallBack) isShow -> showConversationMsg(isShow));
    }
  }

  private void showConversationMsg(boolean isShow) {
    if (getView() != null) {
      getView().showChatRedPoint(isShow);
    }
  }

  private void fetchLatestConversation() {
    if (getView() != null) {
      TimHelper.getInstance().getLatestConversationMsg((TimHelper.GetTimLatestConversationMsgCallBack) content -> {
        showLatestMessage(content);
      });
    }
  }

  private void showLatestMessage(String content) {
    if (getView() != null) {
      getView().showChatSummary(content);
    }
  }

  public void registerListener() {
    messageListener = msgRoles -> onNewMessages(msgRoles);
    TimHelper.getInstance().addMessageListener2(messageListener);
  }

  private boolean onNewMessages(List<TIMMessage> msgRoles) {
    // Every batch is serialized to JSON for the log before it is handled.
    KLog.d(logTag, new Object[]{JSON.toJSONString(msgRoles)});
    if (msgRoles != null && msgRoles.size() > 0) {
      for (TIMMessage message : msgRoles) {
        fetchLatestConversation();
      }
    }
    return false;
  }

  /**
   * The owner must call this to remove the listener added in the constructor.
   */
  public void unregisterListener() {
    TimHelper.getInstance().removeMessageListener2(messageListener);
  }
}
