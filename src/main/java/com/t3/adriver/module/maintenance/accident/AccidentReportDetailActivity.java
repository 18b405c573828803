/*
 * Hosts AccidentReportDetailFragment for one accident report. launch puts the report uuid into the
 * intent under "intent_uuid", and onCreate passes it to the fragment, which loads and shows the
 * details. The watermark image bound by ButterKnife is handed to the base activity through
 * getWaterMarkView.
 */
package com.t3.adriver.module.maintenance.accident;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.t3.adriver.R;
import com.t3.lib.base.BaseDaggerV1Activity;

import org.jetbrains.annotations.Nullable;

public class AccidentReportDetailActivity extends BaseDaggerV1Activity {

    private AccidentReportDetailFragment fragment;
    @BindView(R.id.iv_watermark_bg)
    ImageView mIvWaterMarkBg;

    /**
     * The uuid goes under "intent_uuid", the key onCreate reads back.
     */
    public static void launch(Context context, String uuid) {
        Intent intent = new Intent(context, AccidentReportDetailActivity.class);
        intent.putExtra("intent_uuid", uuid);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accident_report_detail);
        // Binding has to come after setContentView so that iv_watermark_bg exists in the view
        // tree.
        ButterKnife.bind(this);
        if (fragment == null) {
            fragment = AccidentReportDetailFragment.newInstance(getIntent().getStringExtra("intent_uuid"));
            replaceFragment(R.id.fragment_container, fragment);
        }
    }

    @Override
    protected ImageView getWaterMarkView() {
        return mIvWaterMarkBg;
    }
}
