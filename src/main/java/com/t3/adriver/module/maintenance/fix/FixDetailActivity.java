/*
 * Hosts the fix-detail screen. start() puts an order uuid into the launching Intent, and onCreate
 * inflates the layout, binds the watermark image and places a FixDetailFragment built from that
 * uuid into the fragment container.
 */
package com.t3.adriver.module.maintenance.fix;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.t3.adriver.R;
import com.t3.lib.base.BaseDaggerV1Activity;

import org.jetbrains.annotations.Nullable;

public class FixDetailActivity extends BaseDaggerV1Activity {
  private String tag = "FixDetailActivity";

  @BindView(R.id.iv_watermark_bg)
  ImageView mIvWaterMarkBg;
  private FixDetailFragment fragment;

  public static void start(Context context, String orderUuid) {
    Intent intent = new Intent(context, FixDetailActivity.class);
    // This key must match the one read in onCreate; if the extra is missing, the fragment receives
    // null.
    intent.putExtra("intent_uuid", orderUuid);
    context.startActivity(intent);
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_fix_detail);
    // Binding has to follow setContentView, because the watermark view is looked up in the
    // inflated layout.
    ButterKnife.bind(this);
    if (fragment == null) {
      fragment = FixDetailFragment.newInstance(getIntent().getStringExtra("intent_uuid"));
      replaceFragment(R.id.fragment_container, fragment);
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
  }

  @Override
  protected ImageView getWaterMarkView() {
    // Null until ButterKnife.bind has run in onCreate.
    return mIvWaterMarkBg;
  }
}
