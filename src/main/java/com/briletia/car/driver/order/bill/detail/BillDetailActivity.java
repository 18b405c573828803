/*
 * Hosts the bill detail screen for one order. start packs the order id and a completion flag into
 * the intent. onCreate reads them back, builds the header, and places a BillDetailFragment for
 * that order in the container. The header's right button opens a prompt dialog, then a
 * confirmation dialog, and ends in a phone call to the service number held in string resources.
 */
package com.briletia.car.driver.order.bill.detail;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.t3.lib.base.BaseDaggerV1Activity;
import com.t3.lib.common.dialog.AlertCommonDialog;
import com.t3.lib.common.dialog.CounterBaseDialog;
import com.t3.lib.utils.SystemIntentUtil;
import com.t3.lib.view.HeadView;
import com.briletia.car.driver.orderlib.R;

import org.jetbrains.annotations.Nullable;

public class BillDetailActivity extends BaseDaggerV1Activity {

    private static final String EXTRA_ORDER_UUID = "order_uuid";
    private static final String EXTRA_IS_ORDER_COMPLETED = "extra_is_order_completed";

    private String orderUuid;
    private boolean isOrderCompleted;
    private HeadView headView;
    private ImageView watermarkView;

    /**
     * Entry point for this screen; the extras written here are the only source of orderUuid and
     * isOrderCompleted.
     */
    public static void start(Context context , String orderUuid , boolean isOrderCompleted){
        Intent intent = new Intent(context , BillDetailActivity.class);
        intent.putExtra(EXTRA_ORDER_UUID , orderUuid);
        intent.putExtra(EXTRA_IS_ORDER_COMPLETED , isOrderCompleted);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_detail);
        // Must run before initViews, because initViews reads isOrderCompleted and passes orderUuid
        // to the fragment.
        showWaterMark();
        initViews();
    }

    /**
     * Copies the two intent extras into fields. A missing completion flag reads as false and a
     * missing id as null.
     */
    private void showWaterMark() {
        Intent intent = getIntent();
        orderUuid = intent.getStringExtra(EXTRA_ORDER_UUID);
        isOrderCompleted = intent.getBooleanExtra(EXTRA_IS_ORDER_COMPLETED , false);
    }

    private void initViews() {
        watermarkView = findViewById(R.id.iv_watermark_bg);
        headView = findViewById(R.id.head_view);
        // For completed orders the right header text is cleared, while the click listener below is
        // still attached.
        if(isOrderCompleted){
            headView.setRightTxt("");
        }
        headView.setOnRightClickListener(v -> {
            showServicePhoneDialog(v);
        });
        // The fragment receives the order id through its arguments, not through this activity's
        // fields.
        replaceFragment(R.id.fragment_container , BillDetailFragment.newInstance(orderUuid));
    }


    private void showServicePhoneDialog(View view) {
        // The left button, with the call-now label, opens the confirmation dialog; no callback is
        // set for the right button here.
        new CounterBaseDialog.Builder(this)
                .setCancelable(true)
                .setContent(getString(R.string.dialog_is_call_customer_service_phone))
                .setTitle(getString(R.string.dialog_call_diver_service_phone))
                .setRightBtnText(getString(R.string.dialog_cancel))
                .setLeftBtnText(getString(R.string.dialog_call_now))
                .setLeftClickCallBack(() -> {
                    showCallConfirmDialog();
                })
                .build();
    }


    private void showCallConfirmDialog() {
        // The right button's callback receives a string from the dialog and passes it on.
        new AlertCommonDialog.Builder(this)
                .setContent(getString(R.string.diver_service_phone_num))
                .setLeftBtnText(getString(R.string.cancel))
                .setRightBtnText(getString(R.string.call_now))
                .setRightClickCallBack(phoneNum -> {
                    callDriverServicePhone(phoneNum);
                }).build();
    }


    private void callDriverServicePhone(String phoneNum) {
        dialPhone(getString(R.string.diver_service_phone_num));
    }


    @SuppressLint("MissingPermission")
    private void dialPhone(String phoneNum) {
        // Dashes are stripped so the dialler receives an unbroken run of characters. An empty
        // number skips this step and goes to the dialler unchanged.
        if (!TextUtils.isEmpty(phoneNum) && phoneNum.contains("-")) {
            phoneNum = phoneNum.replace("-", "");
        }
        SystemIntentUtil.call(this, phoneNum);
    }

    /**
     * Gives the base activity the watermark view. It stays null until initViews has run.
     */
    @Override
    protected ImageView getWaterMarkView() {
        return watermarkView;
    }
}
