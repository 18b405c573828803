/*
 * Hosts the order evaluation screen: start() launches it with the order id in the "orderUuid"
 * extra, and onCreate() sets the layout, reads that extra and places an OrderEvaluateFragment
 * built from the same id into the fragment container.
 */
package com.briletia.car.driver.order.evaluate;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import com.t3.lib.base.BaseDaggerV1Activity;
import com.t3.lib.view.HeadView;
import com.briletia.car.driver.orderlib.R;

import org.jetbrains.annotations.Nullable;

public class OrderEvaluateActivity extends BaseDaggerV1Activity {
    private HeadView headView;
    private ImageView watermarkView;
    private String orderUuid;

    /**
     * The id travels only through this intent extra, so the key must match the one read in
     * showWaterMark().
     */
    public static void start(Context context, String orderUuid) {
        Intent intent = new Intent(context, OrderEvaluateActivity.class);
        intent.putExtra("orderUuid", orderUuid);
        context.startActivity(intent);
    }

    @Override
    protected ImageView getWaterMarkView() {
        return watermarkView;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_evaluate);
        showWaterMark();
        initViews();
    }

    /**
     * Only reads the order id from the launching intent; onCreate() calls it before initViews() so
     * the fragment is built with this value rather than null.
     */
    private void showWaterMark() {
        orderUuid = getIntent().getStringExtra("orderUuid");
    }


    /**
     * 初始化控件
     */
    private void initViews() {
        headView = findViewById(R.id.head_view);
        watermarkView = findViewById(R.id.iv_watermark_bg);
        headView.setRightTxtVisibility(false);
        replaceFragment(R.id.fragment_container, OrderEvaluateFragment.newInstance(orderUuid));
    }
}
