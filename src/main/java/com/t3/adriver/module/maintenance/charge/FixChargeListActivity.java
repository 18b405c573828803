/*
 * Shows the payment details for one maintenance charge. start() puts the charge uuid into the
 * launch Intent. onCreate then binds the three text views and asks the presenter for the details,
 * and the presenter calls back showPayDetail to fill them. Binding has to run before initData so
 * the fields are set by the time a reply arrives.
 */
package com.t3.adriver.module.maintenance.charge;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.t3.adriver.R;
import com.t3.base.mvp.BaseMvpActivity;
import com.t3.lib.data.entity.FixPayDetailEntity;

import org.jetbrains.annotations.Nullable;

public class FixChargeListActivity extends BaseMvpActivity<FixChargeListPresenter> implements FixChargeListContact.View {

    /***
     * 支付类型
     */
    @BindView(R.id.tv_pay_type)
    TextView mTvPayType;

    /***
     * 支付时间
     */
    @BindView(R.id.tv_pay_time)
    TextView mTvPayTime;

    /***
     * 支付金额
     */
    @BindView(R.id.tv_pay_amount)
    TextView mTvPayMoney;

    /**
     * Charge uuid read from the launch Intent. It stays null if the extra was not supplied.
     */
    private String uuid;


    public static void start(Context context, String uuid) {
        Intent intent = new Intent(context, FixChargeListActivity.class);
        // This key must match the one read in initData, or the presenter receives a null uuid.
        intent.putExtra("intent_uuid", uuid);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fix_charge_list);
        ButterKnife.bind(this);
        initData();
    }


    private void initData() {
        uuid = this.getIntent().getStringExtra("intent_uuid");
        presenter.loadPayDetail(uuid);
    }

    @Override
    public void showPayDetail(FixPayDetailEntity fixPayDetailEntity) {
        // Each value goes into its view exactly as the entity returns it, with no formatting.
        mTvPayType.setText(fixPayDetailEntity.getPayChannelName());
        mTvPayTime.setText(fixPayDetailEntity.getPayDate());
        mTvPayMoney.setText(fixPayDetailEntity.getPayAmount());
    }
}
