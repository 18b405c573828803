package com.briletia.car.driver.msglib.conversation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.socks.library.KLog;
import com.t3.lib.base.BaseDaggerV1Activity;
import com.t3.lib.common.TimNewMsgNotifyManager;
import com.t3.lib.view.HeadView;
import com.briletia.car.driver.msglib.R;

import org.jetbrains.annotations.Nullable;

/**
 * Reachable through the "/message/conversation" route. start() is the direct entry and sets the
 * four extras that onCreate reads.
 */
@Route(path = "/message/conversation" )
public class ConversationActivity extends BaseDaggerV1Activity {
  public static final String TAG = "ConversationActivity";
  private HeadView headView;
  private ConversationFragment conversationFragment;
  private OnBackClickListener backClickListener;
  private ImageView watermarkBg;

  public static void start(Context context, String userId, String rechargeNum, boolean isEnableSendMsg) {
    KLog.d(TAG, new Object[]{"context from" + context.getClass().getName()});

    // A peer id and a phone number are both required. If either is empty, nothing starts and only
    // the caller class has been logged.
    if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(rechargeNum)) return;

    Intent intent = new Intent(context, ConversationActivity.class);
    intent.putExtra("message_conversation_extra_key_conversation_peer", userId);
    // The type is always 0 from here. onCreate falls back to -1 when this extra is absent.
    intent.putExtra("message_conversation_extra_key_conversation_type", 0);
    intent.putExtra("message_conversation_extra_key_passenger_phone_num", rechargeNum);
    intent.putExtra("message_conversation_extra_key_is_enable_send_msg", isEnableSendMsg);
    context.startActivity(intent);
  }

  /**
   * Must run after setContentView and before the header is configured. getWaterMarkView returns
   * the view bound here.
   */
  private void showWaterMark() {
    headView = findViewById(R.id.head_view);
    watermarkBg = findViewById(R.id.iv_watermark_bg);
  }

  @Override
  public void onAttachFragment(Fragment fragment) {
    // Keeps the attached fragment that handles back, so back can close its popup first.
    if (fragment instanceof OnBackClickListener) {
      backClickListener = (OnBackClickListener) fragment;
    }
    super.onAttachFragment(fragment);
  }

  /**
   * Back first closes an open quick-reply popup, and only the next back finishes the activity.
   */
  private void handleBack() {
    if (conversationFragment.isPopupShowing()) {
      KLog.d(TAG, new Object[]{"onBackClickListener.dismissPopWindow()"});
      backClickListener.dismissPopup();
    } else {
      KLog.d(TAG, new Object[]{"finish()"});
      finish();
    }
  }

  String conversationPeer;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_notify_list);
    showWaterMark();
    conversationPeer = getIntent().getStringExtra("message_conversation_extra_key_conversation_peer");
    int conversationType = getIntent().getIntExtra("message_conversation_extra_key_conversation_type", -1);
    String passengerPhoneNum = getIntent().getStringExtra("message_conversation_extra_key_passenger_phone_num");
    boolean isEnableSendMsg = getIntent().getBooleanExtra("message_conversation_extra_key_is_enable_send_msg", false);

    conversationFragment = ConversationFragment.newInstance(conversationPeer, conversationType, isEnableSendMsg);
    replaceFragment(R.id.fragment_container, conversationFragment);

    headView.setRightTxtVisibility(false);
    headView.setOnLeftClickListener(v -> onLeftClick(v));
    String prefix = getResources().getString(R.string.chat_with_passenger_page_title_prefix);
    // An empty number shows a placeholder, and up to four characters are shown whole. Otherwise
    // only the last four show, e.g. "13812345678" gives prefix + "5678".
    if (TextUtils.isEmpty(passengerPhoneNum)) {
      headView.setTitle("未知");
    } else if (passengerPhoneNum.length() <= 4) {
      headView.setTitle(prefix + passengerPhoneNum);
    } else {
      headView.setTitle(prefix + passengerPhoneNum.substring(passengerPhoneNum.length() - 4, passengerPhoneNum.length()));
    }
  }

  private void onLeftClick(View v) {
    handleBack();
  }

  @Override
  protected ImageView getWaterMarkView() {
    return watermarkBg;
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Marks this peer as the chat on screen while resumed. onPause clears it.
    TimNewMsgNotifyManager.getInstance().enterChat(conversationPeer);
  }

  @Override
  protected void onPause() {
    super.onPause();
    TimNewMsgNotifyManager.getInstance().exitChat();

  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // The back key is consumed so it takes the same popup check as the header's left button.
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      handleBack();
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  public interface OnBackClickListener {
    void dismissPopup();
  }
}
