/*
 * Shows one category of notices: it reads an int type from its launch intent, sets the header
 * title and records an entry event for that type, then places a NotifyListFragment for the same
 * type in the container. The header's right text toggles a manage mode, which is forwarded to the
 * attached fragment through OnSelectAllClickListener. A UserEvent of type 8 from the event bus
 * resets the header to its non-managing state.
 */
package com.briletia.car.driver.msglib.generalnotifylist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.socks.library.KLog;
import com.t3.lib.base.BaseDaggerV1Activity;
import com.t3.lib.event.UserEvent;
import com.t3.lib.view.HeadView;
import com.t3.track.Track;
import com.t3.track.TrackEvent;
import com.briletia.car.driver.msglib.R;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.Nullable;

public class NotifyListActivity extends BaseDaggerV1Activity  {

  /**
   * Extra key written by start and read in onCreate; the fragment keeps its own constant with the
   * same text for its arguments.
   */
  private static final String notifyTypeKey = "notifyType";

  private HeadView headView;
  private FrameLayout fragmentContainer;
  private ImageView watermarkBg;

  /**
   * Lets the activity push manage mode on or off to its fragment; any attached fragment that
   * implements it becomes the receiver.
   */
  public interface OnSelectAllClickListener {

    void onManageModeChanged(boolean mode);
  }

  /**
   * Launches the screen for the given type; onCreate falls back to type 1 if the extra is missing.
   */
  public static void start(Context context , int type) {
    Intent intent = new Intent(context, NotifyListActivity.class);
    intent.putExtra(notifyTypeKey,type);
    context.startActivity(intent);
  }


  /**
   * True while the header shows the cancel text; onRightClick flips it and onUserEvent forces it
   * back to false.
   */
  private boolean managing = false;
  private NotifyListFragment fragment;
  private OnSelectAllClickListener selectAllListener;

  /**
   * Keeps the last attached fragment that implements the listener, so onRightClick can reach the
   * NotifyListFragment added in onCreate.
   */
  @Override
  public void onAttachFragment(Fragment fragment) {
    if (fragment instanceof OnSelectAllClickListener) {
      selectAllListener = (OnSelectAllClickListener) fragment;
    }
    super.onAttachFragment(fragment);
  }

  /**
   * Binds the header, container and watermark views; it must run after setContentView and before
   * headView or getWaterMarkView is used.
   */
  private void showWaterMark() {
    headView = findViewById(R.id.head_view);
    fragmentContainer = findViewById(R.id.fragment_container);
    watermarkBg = findViewById(R.id.iv_watermark_bg);
  }

  /**
   * Type 8 is what the fragment posts after a delete, by which point it has already left select
   * mode, so only the header text and flag are reset here and the listener is not called.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onUserEvent(UserEvent event) {
    if(event.type == 8){
      headView.setRightTxt(getResources().getString(R.string.notify_list_manage_notify));
      managing = false;
    }
  }



  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_notify_list);
    showWaterMark();
    // Paired with the unregister in onDestroy, so events arrive only while the activity exists.
    EventBus.getDefault().register(this);

    // Types 1 to 3 set a title and log an entry, type 4 sets a title without tracking, and any
    // other value leaves the title unchanged.
    int type = getIntent().getIntExtra(notifyTypeKey, 1);
    switch (type){
      case 1:
        headView.setTitle(getResources().getString(R.string.notify_center_policy));
        trackEnter("policy_notice");
        break;
      case 2:
        trackEnter("train_notice");
        headView.setTitle(getResources().getString(R.string.notify_center_train));
        break;
      case 3:
        trackEnter("other_notice");
        headView.setTitle(getResources().getString(R.string.notify_center_other));
        break;
      case 4:
        headView.setTitle(getResources().getString(R.string.notify_center_order));
        break;
    }

    fragment = NotifyListFragment.newInstance(type);
    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    transaction.replace(R.id.fragment_container, fragment);
    // The commit runs later, and the fragment's attachment is what sets selectAllListener.
    transaction.commitAllowingStateLoss();

    headView.setRightTxt(getResources().getString(R.string.notify_list_manage_notify));
    headView.setRightTxtVisibility(true);
    headView.setOnRightClickListener(this::onRightClick);
  }

  /**
   * Each tap swaps between the manage and cancel texts and passes the new mode to the fragment,
   * which enters select mode on true.
   */
  private void onRightClick(View view) {
    if (!managing) {
      headView.setRightTxt(getResources().getString(R.string.notify_list_cancel_manage_notify));
      managing = true;
      selectAllListener.onManageModeChanged(managing);
    } else {
      headView.setRightTxt(getResources().getString(R.string.notify_list_manage_notify));
      managing = false;
      selectAllListener.onManageModeChanged(managing);
    }
  }

  /**
   * Sends a "news" ENTER event whose only info entry is the given type, then logs that type.
   */
  public void trackEnter(String type){
    Map<String,String> info = new HashMap<String,String>();
    info.put("type", type);
    Track.trackEvent(this, "news", TrackEvent.ENTER, "", info, null);
    KLog.e("Track","center-Success:"+type);
  }

  @Override
  protected ImageView getWaterMarkView() {
    return watermarkBg;
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }
}
