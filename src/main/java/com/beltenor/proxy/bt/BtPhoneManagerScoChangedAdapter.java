/*
 * Forwards SCO audio link changes from a BtPhoneChangedListener to an OnScoChangedListener; other
 * callbacks keep the base class's behaviour.
 */
package com.beltenor.proxy.bt;

import com.beltenor.proxy.bt.BtPhoneManager.BtPhoneChangedListener;
import com.beltenor.proxy.bt.BtPhoneManager.OnScoChangedListener;

class BtPhoneManagerScoChangedAdapter extends BtPhoneChangedListener {
	final BtPhoneManager manager;
	private final OnScoChangedListener listener;
	BtPhoneManagerScoChangedAdapter(BtPhoneManager manager, OnScoChangedListener listener) {
		this.manager = manager;
		this.listener = listener;
	}
	
	@Override
	public void onScoChanged(boolean scoConnected) {
		// The flag is passed on as received, true meaning SCO is connected.
		listener.onScoChanged(scoConnected);
	}
	
}
