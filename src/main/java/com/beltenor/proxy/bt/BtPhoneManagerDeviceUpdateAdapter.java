/*
 * Lets one device-update listener sit where a BtPhoneChangedListener is expected, so a
 * single-purpose listener fits a list of that type.
 */
package com.beltenor.proxy.bt;

import com.beltenor.proxy.bt.BtPhoneManager.BtPhoneChangedListener;
import com.beltenor.proxy.bt.BtPhoneManager.OnDeviceUpdateListener;

/**
 * Wraps an OnDeviceUpdateListener. Only the device-update event is overridden and forwarded.
 */
class BtPhoneManagerDeviceUpdateAdapter extends BtPhoneChangedListener {
	final BtPhoneManager manager;
	private final OnDeviceUpdateListener listener;
	BtPhoneManagerDeviceUpdateAdapter(BtPhoneManager manager, OnDeviceUpdateListener listener) {
		this.manager = manager;
		this.listener = listener;
	}
	
	@Override
	public void onDeviceUpdate() {
		// No data is passed; the wrapped listener has to query the manager itself for what
		// changed.
		listener.onDeviceUpdate();
	}
	
}
