/*
 * Hosts the deposit payment-history list. start launches it with a plain intent. onCreate inflates
 * the layout, keeps the watermark image view for the base class, and places a new
 * PayHistoryFragment into fragment_container.
 */
package com.t3.adriver.module.deposit.payhistory;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import com.t3.adriver.R;
import com.t3.lib.base.BaseDaggerV1Activity;

/**
 * 押金缴纳记录
 */
public class PayHistoryActivity extends BaseDaggerV1Activity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, PayHistoryActivity.class));
    }

    private ImageView mIvWaterMarkBg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_history);
        mIvWaterMarkBg = findViewById(R.id.iv_watermark_bg);
        replaceFragment(R.id.fragment_container, PayHistoryFragment.newInstance());
    }

    /**
     * Returns null until onCreate has run findViewById.
     */
    @Override
    protected ImageView getWaterMarkView() {
        return mIvWaterMarkBg;
    }
}
