/*
 * Hosts the accident history list fragment and gives its base class the watermark background view.
 */
package com.t3.adriver.module.maintenance.ahistory;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import com.t3.adriver.R;
import com.t3.lib.base.BaseDaggerV1Activity;

/**
 * 事故记录；列表在AccidentHistoryFragment
 */
public class AccidentHistoryActivity extends BaseDaggerV1Activity {

    /**
     * Starts the screen with no extras.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, AccidentHistoryActivity.class));
    }

    private ImageView mIvWaterMarkBg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accident_history);
        mIvWaterMarkBg = findViewById(R.id.iv_watermark_bg);
        // The list fragment goes into fragment_container only after the layout is set.
        // getWaterMarkView returns null until the lookup above has run.
        replaceFragment(R.id.fragment_container, AccidentHistoryFragment.newInstance());
    }

    @Override
    protected ImageView getWaterMarkView() {
        return mIvWaterMarkBg;
    }
}
