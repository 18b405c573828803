/*
 * Forwards signal-strength updates from a BtPhoneChangedListener to an
 * OnSignalStrengthChangedListener; every other callback keeps BtPhoneChangedListener's own
 * behaviour.
 */
package com.beltenor.proxy.bt;

import com.beltenor.proxy.bt.BtPhoneManager.BtPhoneChangedListener;
import com.beltenor.proxy.bt.BtPhoneManager.OnSignalStrengthChangedListener;

class BtPhoneManagerSignalStrengthChangedAdapter extends BtPhoneChangedListener {
	final BtPhoneManager manager;
	private final OnSignalStrengthChangedListener listener;
	BtPhoneManagerSignalStrengthChangedAdapter(BtPhoneManager manager, OnSignalStrengthChangedListener listener) {
		this.manager = manager;
		this.listener = listener;
	}

	@Override
	public void onSignalStrengthChanged(int currentValue, int minValue,
			int maxValue) {
		// Current, minimum and maximum go on in the order received, with no range check.
		listener.onSignalStrengthChanged(currentValue,minValue,maxValue);
	}
	
}
