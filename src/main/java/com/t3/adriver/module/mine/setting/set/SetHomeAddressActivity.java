/*
 * Hosts the home address screen: it fills a container with one SetHomeAddressFragment and relays
 * activity results to the fragments it holds.
 */
package com.t3.adriver.module.mine.setting.set;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.t3.adriver.R;
import com.t3.lib.base.BaseDaggerV1Activity;

import org.jetbrains.annotations.Nullable;

public class SetHomeAddressActivity extends BaseDaggerV1Activity {

	public static void start(Activity activity) {
		Intent intent = new Intent(activity, SetHomeAddressActivity.class);
		// Callers receive this screen's result under request code 273 in their own
		// onActivityResult.
		activity.startActivityForResult(intent, 273);
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_set_home_address);
		replaceFragment(R.id.fragment_container, SetHomeAddressFragment.newInstance());
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, @android.support.annotation.Nullable Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (getSupportFragmentManager().getFragments() != null && getSupportFragmentManager().getFragments().size() > 0) {
			for (Fragment fragment : getSupportFragmentManager().getFragments()) {
				// The camera screen is started from the activity through getActivity(), so its
				// result lands here, and passing it on lets the fragment react. Every fragment
				// gets every result, so each must filter by request code.
				fragment.onActivityResult(requestCode, resultCode, data);
			}
		}
	}
}
