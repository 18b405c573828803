/*
 * Looks up the settings screen's views in a root view, stores them into fields of the target
 * activity, and routes clicks on six of those views to the target's single onClick method through
 * debouncing listeners. The constructor does every lookup and wires every listener at once. unbind
 * reverses this by nulling the activity fields, detaching each stored listener and dropping the
 * target. Clickable views are also kept in private fields here, so unbind can reach them even
 * where the activity has no field for them.
 */
package com.t3.adriver.module.mine.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;
import com.t3.adriver.R;
import com.t3.lib.view.HeadView;

public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
  /**
   * Activity receiving the bindings; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  protected T target;

  private View viewRlHomeAddress;

  private View viewTvHomeAddressTips;

  private View viewRlLogout;

  /**
   * This view and the next two have no field on the activity; they are held here only so unbind
   * can clear their click listeners.
   */
  private View viewAsRlAbout;

  private View viewAsRlHelp;

  private View viewRlAskForLeave;

  @UiThread
  public SettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mHeadView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'mHeadView'", HeadView.class);
    target.mSbRelay = Utils.findRequiredViewAsType(source, R.id.sb_relay, "field 'mSbRelay'", SwitchButton.class);
    target.mSbAppoint = Utils.findRequiredViewAsType(source, R.id.sb_appoint, "field 'mSbAppoint'", SwitchButton.class);
    target.mSbAppointOnService = Utils.findRequiredViewAsType(source, R.id.sb_appoint_on_service, "field 'mSbAppointOnService'", SwitchButton.class);
    target.mSbGoHome = Utils.findRequiredViewAsType(source, R.id.sb_go_home, "field 'mSbGoHome'", SwitchButton.class);
    // The home-address row is both a field and a click target, so it is fetched once as a plain
    // View, cast for the field, and then given a listener.
    view = Utils.findRequiredView(source, R.id.rl_home_address, "field 'mRlHomeAddress' and method 'onClick'");
    target.mRlHomeAddress = Utils.castView(view, R.id.rl_home_address, "field 'mRlHomeAddress'", LinearLayout.class);
    viewRlHomeAddress = view;
    // Butter Knife's debouncing listener drops clicks that arrive in quick succession. Every
    // clickable row forwards to the same onClick, which must tell the rows apart by the view it
    // receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvHomeAddress = Utils.findRequiredViewAsType(source, R.id.tv_home_address, "field 'mTvHomeAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_home_address_tips, "field 'mTvHomeAddressTips' and method 'onClick'");
    target.mTvHomeAddressTips = Utils.castView(view, R.id.tv_home_address_tips, "field 'mTvHomeAddressTips'", TextView.class);
    viewTvHomeAddressTips = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_logout, "field 'mRlLogout' and method 'onClick'");
    target.mRlLogout = Utils.castView(view, R.id.rl_logout, "field 'mRlLogout'", RelativeLayout.class);
    viewRlLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mIvWaterMarkBg = Utils.findRequiredViewAsType(source, R.id.iv_watermark_bg, "field 'mIvWaterMarkBg'", ImageView.class);
    // Click-only view: fetched without a cast because no activity field stores it.
    view = Utils.findRequiredView(source, R.id.as_rl_about, "method 'onClick'");
    viewAsRlAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.as_rl_help, "method 'onClick'");
    viewAsRlHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_ask_for_leave, "method 'onClick'");
    viewRlAskForLeave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the field to a local so the null check and the clearing work on the same reference.
    T target = this.target;
    // A second unbind fails here, because the last step of the first call nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mHeadView = null;
    target.mSbRelay = null;
    target.mSbAppoint = null;
    target.mSbAppointOnService = null;
    target.mSbGoHome = null;
    target.mRlHomeAddress = null;
    target.mTvHomeAddress = null;
    target.mTvHomeAddressTips = null;
    target.mRlLogout = null;
    target.mIvWaterMarkBg = null;

    // Listeners are removed so these views stop holding the anonymous listeners, which capture the
    // activity.
    viewRlHomeAddress.setOnClickListener(null);
    viewRlHomeAddress = null;
    viewTvHomeAddressTips.setOnClickListener(null);
    viewTvHomeAddressTips = null;
    viewRlLogout.setOnClickListener(null);
    viewRlLogout = null;
    viewAsRlAbout.setOnClickListener(null);
    viewAsRlAbout = null;
    viewAsRlHelp.setOnClickListener(null);
    viewAsRlHelp = null;
    viewRlAskForLeave.setOnClickListener(null);
    viewRlAskForLeave = null;

    // Cleared last, after all fields and listeners, so a later unbind hits the check above.
    this.target = null;
  }
}
