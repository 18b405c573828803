/*
 * Hosts the repair history list. start opens this screen, and onCreate sets the layout, binds the
 * watermark view, then places one FixHistoryFragment in the fragment container.
 */
package com.t3.adriver.module.maintenance.fhistory;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.t3.adriver.R;
import com.t3.lib.base.BaseDaggerV1Activity;

import org.jetbrains.annotations.Nullable;

public class FixHistoryActivity extends BaseDaggerV1Activity {

    @BindView(R.id.iv_watermark_bg) ImageView mIvWaterMarkBg;
    private FixHistoryFragment fragment;

    public static void start(Context context) {
        context.startActivity(new Intent(context, FixHistoryActivity.class));
    }

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fix_history);
        // Binding must follow setContentView so iv_watermark_bg can be found; getWaterMarkView
        // hands that bound view to the base class.
        ButterKnife.bind(this);

        initData();
    }

    @Override protected ImageView getWaterMarkView() {
        return mIvWaterMarkBg;
    }

    private void initData() {
        // The null check keeps a repeated call from creating and placing a second fragment on this
        // instance.
        if (null == fragment) {
            fragment = FixHistoryFragment.newInstance();
            replaceFragment(R.id.fragment_container, fragment);
        }
    }
}
