/*
 * Shows the driver's charging wallet, with the city code and driver id from the arguments feeding
 * every button. The balance is requested from the presenter, which calls back showBalance or
 * showBalanceError. The password-free button loads its status first, and only then opens the setup
 * screen through openFreePay.
 */
package com.briletia.car.driver.charge.myaccount;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.t3.base.mvp.BaseMvpFragment;
import com.t3.lib.data.entity.SecretFreeStatusEntity;
import com.briletia.car.driver.charge.R;
import com.briletia.car.driver.charge.myaccount.h5.RechargeWebActivity;
import com.briletia.car.driver.charge.nativewithh5.ChargeWebActivity;
import com.briletia.car.driver.charge.openfreepay.OpenFreePayActivity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 我的钱包: the balance (reloaded on every resume), recharge, the payment details and
 * password-free pay.
 */
public class MyAccountFragment extends BaseMvpFragment<MyAccountPresenter> {
    private static final String ARG_CITY_CODE = "arg_city_code";
    private static final String ARG_DRIVER_UUID = "arg_driver_uuid";
    private TextView balanceView;
    private String cityCode;
    private String driverUuid;

    public static MyAccountFragment newInstance(String cityCode, String driverUuid) {
        MyAccountFragment fragment = new MyAccountFragment();
        Bundle args = new Bundle();
        args.putString(ARG_CITY_CODE, cityCode);
        args.putString(ARG_DRIVER_UUID, driverUuid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_charge_my_account;
    }

    @Override
    protected void initView(@NotNull View view, @Nullable Bundle savedInstanceState) {
        // Read from the arguments bundle, which the fragment keeps across recreation, so both
        // values are available again after a restart.
        cityCode = getArguments().getString(ARG_CITY_CODE);
        driverUuid = getArguments().getString(ARG_DRIVER_UUID);
        balanceView = view.findViewById(R.id.tv_balance);
        view.findViewById(R.id.iv_back).setOnClickListener(v -> getActivity().finish());
        view.findViewById(R.id.tv_recharge).setOnClickListener(v -> RechargeWebActivity.start(getActivity(), driverUuid, cityCode));
        view.findViewById(R.id.tv_pay_detail).setOnClickListener(v -> ChargeWebActivity.openPayDetailPage(getActivity(), driverUuid, cityCode));
        // Does not open a screen directly; the presenter opens one through openFreePay only when
        // the status request returns data.
        view.findViewById(R.id.tv_free_pay).setOnClickListener(v -> presenter.loadSecretFreeStatus());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning from the recharge or detail pages shows the current
        // balance.
        presenter.loadBalance(driverUuid);
    }

    public void showBalance(double balance) {
        // The balance is passed as a format argument of the charging_balance string.
        balanceView.setText(getString(R.string.charging_balance, balance));
    }

    public void showBalanceError() {
        // Used for any failed or empty balance reply, replacing the last shown amount.
        balanceView.setText(R.string.charging_balance_unknown);
    }

    public void openFreePay(SecretFreeStatusEntity entity) {
        OpenFreePayActivity.start(getActivity(), entity);
    }
}
