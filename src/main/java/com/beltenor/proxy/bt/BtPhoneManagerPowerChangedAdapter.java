/*
 * Forwards power-state changes from a BtPhoneChangedListener to an OnPowerChangedListener; every
 * other callback keeps the base class's behaviour.
 */
package com.beltenor.proxy.bt;

import com.beltenor.proxy.bt.BtPhoneManager.BtPhoneChangedListener;
import com.beltenor.proxy.bt.BtPhoneManager.OnPowerChangedListener;

class BtPhoneManagerPowerChangedAdapter extends BtPhoneChangedListener {
	final BtPhoneManager manager;
	private final OnPowerChangedListener listener;
	BtPhoneManagerPowerChangedAdapter(BtPhoneManager manager, OnPowerChangedListener listener) {
		this.manager = manager;
		this.listener = listener;
	}
	
	@Override
	public void onPowerChanged(int powerState) {
		// The state is passed on as received, with no filtering of repeats.
		listener.onPowerChanged(powerState);
	}
}
