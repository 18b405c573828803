/*
 * Hosts ChargingScanFragment and forwards the city code it was started with as the fragment's
 * argument.
 */
package com.briletia.car.driver.charge.scan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;

import com.t3.base.BaseActivity;
import com.briletia.car.driver.charge.R;

public class ChargingScanActivity extends BaseActivity {
	public static final String EXTRA_CITY_CODE = "extra_city_code";

	/**
	 * Puts the city code into the intent under EXTRA_CITY_CODE. If the activity is opened without
	 * this extra, the fragment receives a null code.
	 */
	public static void start(Context context, String cityCode) {
		Intent intent = new Intent(context, ChargingScanActivity.class);
		intent.putExtra(EXTRA_CITY_CODE, cityCode);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_charging_scan);
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		// replace runs on every onCreate, including after recreation. commitAllowingStateLoss lets
		// the commit proceed even if state was already saved.
		transaction.replace(R.id.fragment_container, ChargingScanFragment.newInstance(getIntent().getStringExtra(EXTRA_CITY_CODE)));
		transaction.commitAllowingStateLoss();
	}
}
