/*
 * Hosts DriverCenterFragment in R.id.fragment_container. start opens the screen with an explicit
 * intent, and getWaterMarkView hands the bound watermark ImageView to the base activity.
 */
package com.t3.adriver.module.account.center;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.t3.adriver.R;
import com.t3.lib.base.BaseDaggerV1Activity;

import org.jetbrains.annotations.Nullable;

public class DriverCenterActivity extends BaseDaggerV1Activity {
   @BindView(R.id.iv_watermark_bg)
   ImageView mIvWaterMarkBg;

   public static void start(Context context) {
      Intent starter = new Intent(context, DriverCenterActivity.class);
      context.startActivity(starter);
   }

   @Override
   protected void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_driver_center);
      // Binding must come after setContentView, since ButterKnife looks up iv_watermark_bg in the
      // inflated layout.
      ButterKnife.bind(this);
      this.replaceFragment(R.id.fragment_container, DriverCenterFragment.newInstance());
   }

   @Override
   protected ImageView getWaterMarkView() {
      return this.mIvWaterMarkBg;
   }
}
