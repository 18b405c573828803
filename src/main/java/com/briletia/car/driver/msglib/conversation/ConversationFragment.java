package com.briletia.car.driver.msglib.conversation;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.socks.library.KLog;
import com.t3.base.mvp.BaseMvpFragment;
import com.t3.lib.adapter.im_conversation.ConversationAdapter;
import com.t3.lib.common.TimHelper;
import com.t3.lib.data.entity.ConversationMsgModelEntity;
import com.t3.lib.data.entity.tim.CustomMessage;
import com.t3.lib.data.entity.tim.MessageFactory;
import com.t3.lib.data.entity.tim.MyBaseMessage;
import com.t3.lib.event.TimEvent;
import com.t3.lib.utils.MediaUtil;
import com.briletia.car.driver.msglib.R;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageStatus;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Chat screen for one peer. It shows history with pull-to-refresh, and messages can only be picked
 * from preset quick replies.
 */
public class ConversationFragment extends BaseMvpFragment<ConversationPresenter> implements ConversationActivity.OnBackClickListener, ConversationContract.View {

  public static final String KEY_CONVERSATION_PEER = "conversation_peer";
  public static final String KEY_CONVERSATION_TYPE = "conversation_type";
  /**
   * These keys are also read back from savedInstanceState in initView.
   */
  public static final String KEY_IS_ENABLE_SEND = "isablesendmsg";
  private static final String TAG = "ConversationFragment";

  private SmartRefreshLayout refreshLayout;
  private ListView listView;
  private LinearLayout sendMsgLayout;
  private TextView selectMsgView;
  private TextView sendView;
  private LinearLayout unableSendLayout;
  private String conversationPeer;
  private int conversationType;
  private PopupWindow popupWindow;
  private ConversationAdapter adapter;
  private List<ConversationMsgModelEntity> quickReplies;
  private String selectedText = "";
  /**
   * Starts true so that only the first onResume reloads messages. onPause clears it for good.
   */
  protected boolean resumed = true;
  private List<MyBaseMessage> messages = new ArrayList<>();
  /**
   * Stops a second history batch from being merged while one is in progress.
   */
  private volatile boolean loadingHistory = false;

  /**
   * Cleared while paused, so messages appended then do not mark the conversation read.
   */
  boolean notifyEnabled = true;

  private boolean sendEnabled;

  public static ConversationFragment newInstance(String peer, int conversationType, boolean isEnableSendMsg) {
    ConversationFragment fragment = new ConversationFragment();
    Bundle args = new Bundle();
    args.putString(KEY_CONVERSATION_PEER, peer);
    args.putInt(KEY_CONVERSATION_TYPE, conversationType);
    args.putBoolean(KEY_IS_ENABLE_SEND, isEnableSendMsg);
    fragment.setArguments(args);
    return fragment;
  }

  private void bindViews(View v) {
    refreshLayout = v.findViewById(R.id.id_refresh_layout);
    listView = v.findViewById(R.id.lv_list);
    sendMsgLayout = v.findViewById(R.id.ll_send_msg);
    selectMsgView = v.findViewById(R.id.tv_select_msg);
    sendView = v.findViewById(R.id.tv_send);
    unableSendLayout = v.findViewById(R.id.ll_unable_send_msg);

    selectMsgView.setOnClickListener(this::onViewClick);
    sendView.setOnClickListener(this::onViewClick);
    sendMsgLayout.setOnClickListener(this::onViewClick);

    adapter = new ConversationAdapter(getContext(), R.layout.item_conversation_message, messages);
    listView = v.findViewById(R.id.lv_list);
    listView.setAdapter(adapter);
    listView.setTranscriptMode(ListView.TRANSCRIPT_MODE_NORMAL);

    refreshLayout.finishRefresh();
    refreshLayout.setEnableLoadMore(false);
    refreshLayout.setEnableAutoLoadMore(true);
    refreshLayout.setOnRefreshListener((OnRefreshListener) refreshLayout1 -> onRefresh(refreshLayout1));
  }

  /**
   * Requests messages older than the top one shown, or passes null when the list is empty.
   */
  private void onRefresh(RefreshLayout refreshLayout1) {
    if (messages.size() > 0) {
      presenter.refreshMessages(messages.get(0).getMessage());
    } else {
      presenter.refreshMessages((TIMMessage) null);
    }
  }

  @Override
  public void showHistory(List<TIMMessage> message) {
    if (getActivity() == null || getActivity().isFinishing()) return;
    if (loadingHistory) return;
    loadingHistory = true;
    if (message != null && message.size() > 0) {
      List<TIMMessage> timMessages = new ArrayList<>();
      for (TIMMessage timMessage : message) {
        timMessages.add(timMessage);
      }
      int indexCount = 0;
      for (int i = 0; i < timMessages.size(); i++) {
        MyBaseMessage myMessage = MessageFactory.getMessage(timMessages.get(i));
        // Deleted, unparseable, typing and invalid messages are skipped and do not count toward
        // indexCount.
        if (myMessage == null || timMessages.get(i).status() == TIMMessageStatus.HasDeleted) {
          continue;
        }
        if (myMessage instanceof CustomMessage) {
          CustomMessage customMessage = (CustomMessage) myMessage;
          if (customMessage.getType() == CustomMessage.Type.TYPING
              || customMessage.getType() == CustomMessage.Type.INVALID) {
            continue;
          }
        }
        indexCount++;
        // The time header compares against the next batch entry, which ends up just above this
        // one. The last entry gets null.
        if (i != timMessages.size() - 1) {
          myMessage.setHasTime(timMessages.get(i + 1));
        } else {
          myMessage.setHasTime(null);
        }
        // Inserting at index 0 puts the batch above existing rows in reverse batch order.
        messages.add(0, myMessage);
      }
      adapter.notifyDataSetChanged();
      // Keeps the earlier top row in place. For example, with 5 kept messages, row 5 is selected,
      // which is the old first row.
      listView.setSelection(indexCount);
    } else {
      KLog.d(TAG, new Object[]{"loadMoreHistoryMsgSuccess 获取的消息列表是null"});
      adapter.notifyDataSetChanged();
    }
    refreshLayout.finishRefresh();
    loadingHistory = false;
    // The conversation is marked read after every history load, including an empty one.
    TimHelper.getInstance().setConversationRead(conversationPeer, conversationType);

  }


  private void appendMessage(TIMMessage message) {
    if (getActivity() == null || getActivity().isFinishing()) return;
    // A null message only refreshes the adapter.
    if (message == null) {
      adapter.notifyDataSetChanged();
    } else {
      MyBaseMessage myMessage = MessageFactory.getMessage(message);
      if (myMessage != null) {
        // The header compares against the last row shown. The first message in an empty list gets
        // null.
        if (messages.size() == 0) {
          myMessage.setHasTime(null);
        } else {
          myMessage.setHasTime(messages.get(messages.size() - 1).getMessage());
        }
        messages.add(myMessage);
        adapter.notifyDataSetChanged();
        if (listView != null)
          listView.setSelection(adapter.getCount() - 1);
      }
    }
    if (notifyEnabled) {
      TimHelper.getInstance().setConversationRead(conversationPeer, conversationType);
    }
  }

  public void onViewClick(View v) {
    int id = v.getId();
    if (id == R.id.ll_send_msg) {
      showSelectPopup();
    } else if (id == R.id.tv_select_msg) {
      showSelectPopup();
    } else if (id == R.id.tv_send && !TextUtils.isEmpty(selectedText)) {
      presenter.sendMessage(selectedText);
    }
  }

  @Override
  public void showNewMessage(TIMMessage messaage) {
    appendMessage(messaage);
  }

  @Override
  public void showSentMessage(TIMMessage messaage) {
    appendMessage(messaage);
  }

  @Override
  public void showMessageUpdate(TIMMessage messaage) {
    appendMessage(messaage);
  }

  @Override
  public void showMessageSent(TIMMessage messaage) {
    appendMessage(messaage);
  }

  @Override
  public void onResume() {
    super.onResume();
    // Only the first resume reloads, but every resume marks the chat read and re-enables read
    // marking.
    if (resumed) {
      presenter.refreshMessages((TIMMessage) null);
    }
    TimHelper.getInstance().setConversationRead(conversationPeer, conversationType);
    notifyEnabled = true;
  }

  @Override
  public void onPause() {
    super.onPause();
    resumed = false;
    notifyEnabled = false;
  }

  private void showSelectPopup() {
    // A second open while the popup is showing is ignored.
    if (popupWindow != null && popupWindow.isShowing()) return;
    LinearLayout layout = (LinearLayout) getLayoutInflater().inflate(R.layout.view_chat_selectmsg_popup_daynamic, null);
    popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT);
    // A background drawable is set so that outside touches can dismiss the popup.
    popupWindow.setBackgroundDrawable(new BitmapDrawable());
    popupWindow.setOutsideTouchable(true);

    int[] location = new int[2];
    selectMsgView.getLocationOnScreen(location);

    popupWindow.showAtLocation(selectMsgView, Gravity.BOTTOM | Gravity.LEFT, 0, 0);

    RecyclerView recyclerView = layout.findViewById(R.id.rv_msg_model);
    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    MsgModelAdapter modelAdapter = new MsgModelAdapter(getActivity());
    recyclerView.setAdapter(modelAdapter);
    // With no replies, the popup opens empty with no item handler. It closes only on an outside
    // touch or back.
    if (quickReplies == null || quickReplies.size() == 0) return;
    modelAdapter.replaceAll(quickReplies);
    modelAdapter.setOnItemClickListener((position, view, entity) -> onModelSelected(modelAdapter, position, view, entity));
  }

  private void onModelSelected(MsgModelAdapter modelAdapter, int position, View view, ConversationMsgModelEntity entity) {
    if (modelAdapter.getData() == null || modelAdapter.getData().size() == 0) return;
    // The last entry is the "please choose" hint and only closes the popup
    if (modelAdapter.getData().size() == position + 1) {
      popupWindow.dismiss();
    } else {
      selectedText = entity.getImContent();
      selectMsgView.setText(entity.getImContent());
      popupWindow.dismiss();
      // The send button is recolored once a real reply is chosen.
      sendView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.blue_387aeb));
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onTimEvent(TimEvent timEvent) {
    // Types 0 and 1 both reload the latest messages and differ only in the loading flag. Other
    // types are ignored.
    switch (timEvent.type) {
      case 0:
        showLoading(false);
        presenter.refreshMessages((TIMMessage) null);
        break;
      case 1:
        showLoading(true);
        presenter.refreshMessages((TIMMessage) null);
        break;
      default:
        break;
    }
  }

  @Override
  public void showLoading(boolean isLogDing) {
    if (getActivity() == null || getActivity().isFinishing()) return;
  }

  @Override
  public void setQuickReplies(List<ConversationMsgModelEntity> quickReplies) {
    // The hint is appended to the given list itself, and onModelSelected treats the last entry as
    // that hint. Each call adds another hint.
    quickReplies.add(new ConversationMsgModelEntity("请选择要发送的消息"));
    this.quickReplies = quickReplies;
  }

  @Override
  public void setSendEnabled(boolean isEnable) {
    sendEnabled = isEnable;
    if (getActivity() == null || getActivity().isFinishing()) return;
    if (isEnable) {
      sendMsgLayout.setVisibility(View.VISIBLE);
      unableSendLayout.setVisibility(View.GONE);
    } else {
      sendMsgLayout.setVisibility(View.GONE);
      unableSendLayout.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putString(KEY_CONVERSATION_PEER, conversationPeer);
    outState.putInt(KEY_CONVERSATION_TYPE, conversationType);
    outState.putBoolean(KEY_IS_ENABLE_SEND, sendEnabled);
  }

  @Override
  public void onDestroyView() {
    // Undoes the listener, media and EventBus setup before the view goes.
    presenter.unregisterMessageListener();
    MediaUtil.getInstance().release();
    EventBus.getDefault().unregister(this);
    super.onDestroyView();
  }

  @Override
  public void dismissPopup() {
    if (popupWindow != null && popupWindow.isShowing()) {
      popupWindow.dismiss();
    }
  }

  public boolean isPopupShowing() {
    if (popupWindow == null) {
      KLog.d(TAG, new Object[]{"mPopupWindow.isShowing()==========false"});
      return false;
    } else {
      KLog.d(TAG, new Object[]{"mPopupWindow.isShowing()+++++++++++++" + popupWindow.isShowing()});
      return popupWindow.isShowing();
    }
  }

  @Override
  protected void initView(@NotNull View v, @Nullable Bundle savedInstanceState) {
    bindViews(v);
    EventBus.getDefault().register(this);
    boolean isEnableMsg;
    // Saved state wins over the arguments. The type defaults to -1 when it is missing.
    if (savedInstanceState != null) {
      conversationPeer = savedInstanceState.getString(KEY_CONVERSATION_PEER);
      conversationType = savedInstanceState.getInt(KEY_CONVERSATION_TYPE, -1);
      isEnableMsg = savedInstanceState.getBoolean(KEY_IS_ENABLE_SEND);
    } else {
      conversationPeer = getArguments().getString(KEY_CONVERSATION_PEER);
      conversationType = getArguments().getInt(KEY_CONVERSATION_TYPE, -1);
      isEnableMsg = getArguments().getBoolean(KEY_IS_ENABLE_SEND);
    }
    presenter.onBackPressed();
    // The conversation starts before the send controls are shown or hidden.
    presenter.startConversation(conversationPeer, conversationType);
    setSendEnabled(isEnableMsg);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_conversation;
  }
}
