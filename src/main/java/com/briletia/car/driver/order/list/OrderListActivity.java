/*
 * Hosts the order list screen. It inflates the screen layout and keeps the watermark image view so
 * the base class can read it through getWaterMarkView. It then puts a list fragment, opened on the
 * reservation type, into the fragment container.
 */
package com.briletia.car.driver.order.list;

import android.os.Bundle;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.t3.lib.base.BaseDaggerV1Activity;
import com.briletia.car.driver.orderlib.R;

import org.jetbrains.annotations.Nullable;

@Route(path = "/order/list")
public class OrderListActivity extends BaseDaggerV1Activity {
    private ImageView watermarkView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_list);
        watermarkView = findViewById(R.id.iv_watermark_bg);
        // The screen opens on the reservation tab. The fragment's own tab buttons change the type
        // after that, without involving this activity.
        OrderListFragment listFragment = OrderListFragment.newInstance(OrderListFragment.TYPE_RESERVATION);
        replaceFragment(R.id.fragment_container, listFragment);
    }

    @Override
    protected ImageView getWaterMarkView() {
        return watermarkView;
    }
}
