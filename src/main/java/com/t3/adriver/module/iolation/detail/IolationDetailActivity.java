/*
 * Hosts IolationDetailFragment: reads a string extra from the launching intent, passes it on under
 * the same key as the fragment's argument, and places the fragment in the container.
 */
package com.t3.adriver.module.iolation.detail;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.t3.adriver.R;
import com.t3.lib.base.BaseDaggerV1Activity;

/**
 * 违章详情
 */
public class IolationDetailActivity extends BaseDaggerV1Activity {

  public static final String EXTRA_KEY_DATA = "key_data";
  @BindView(R.id.iv_watermark_bg)
  ImageView mIvWaterMarkBg;


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_iolation_detail);
    ButterKnife.bind(this);
    // A missing extra yields null here. The fragment then falls back to an empty string when it
    // reads the argument.
    String data = getIntent().getStringExtra(EXTRA_KEY_DATA);
    IolationDetailFragment fragment = new IolationDetailFragment();
    Bundle bundle = new Bundle();
    bundle.putString(EXTRA_KEY_DATA,data);
    fragment.setArguments(bundle);
    replaceFragment(R.id.fragment_container,fragment);
  }

  @Override
  protected ImageView getWaterMarkView() {
    return mIvWaterMarkBg;
  }

}
