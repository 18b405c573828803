/*
 * Lets one device-found listener sit where a BtPhoneChangedListener is expected, so a
 * single-purpose listener fits a list of that type.
 */
package com.beltenor.proxy.bt;

import com.beltenor.proxy.bt.BtPhoneManager.BtPhoneChangedListener;
import com.beltenor.proxy.bt.BtPhoneManager.OnDeviceFoundListener;

/**
 * Wraps an OnDeviceFoundListener. Each found BtDevice is forwarded as the same reference.
 */
class BtPhoneManagerDeviceFoundAdapter extends BtPhoneChangedListener {
	final BtPhoneManager manager;
	private final OnDeviceFoundListener listener;
	BtPhoneManagerDeviceFoundAdapter(BtPhoneManager manager, OnDeviceFoundListener listener) {
		this.manager = manager;
		this.listener = listener;
	}
	
	@Override
	public void onDeviceFound(BtDevice btDevice) {
		// No null check here: whatever reference arrives, null included, goes to the wrapped
		// listener.
		listener.onDeviceFound(btDevice);
	}
	
}
