/*
 * Lets an OnBatteryIndicatorChangedListener stand in the BtPhoneChangedListener list by forwarding
 * only battery-indicator updates; every other callback keeps the base class's behaviour.
 */
package com.beltenor.proxy.bt;

import com.beltenor.proxy.bt.BtPhoneManager.BtPhoneChangedListener;
import com.beltenor.proxy.bt.BtPhoneManager.OnBatteryIndicatorChangedListener;

class BtPhoneManagerBatteryIndicatorChangedAdapter extends BtPhoneChangedListener {
	final BtPhoneManager manager;
	private final OnBatteryIndicatorChangedListener listener;
	BtPhoneManagerBatteryIndicatorChangedAdapter(BtPhoneManager manager, OnBatteryIndicatorChangedListener listener) {
		this.manager = manager;
		this.listener = listener;
	}

	@Override
	public void onBatteryIndicatorChanged(int currentValue, int minValue,
			int maxValue) {
		// The three values are handed on in the order they arrived, with no range check.
		listener.onBatteryIndicatorChanged(currentValue,minValue,maxValue);
	}
	
}
