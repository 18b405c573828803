/*
 * Forwards HFP connection-state changes from a BtPhoneChangedListener to an
 * OnHfpConnectedListener; other callbacks keep the base class's behaviour.
 */
package com.beltenor.proxy.bt;

import com.beltenor.proxy.bt.BtPhoneManager.BtPhoneChangedListener;
import com.beltenor.proxy.bt.BtPhoneManager.OnHfpConnectedListener;

class BtPhoneManagerHfpConnectedAdapter extends BtPhoneChangedListener {
	final BtPhoneManager manager;
	private final OnHfpConnectedListener listener;
	BtPhoneManagerHfpConnectedAdapter(BtPhoneManager manager, OnHfpConnectedListener listener) {
		this.manager = manager;
		this.listener = listener;
	}

	@Override
	public void onHfpConnectionChanged(int state) {
		// The state is passed on as received, without a null check on the listener.
		listener.onHfpConnectionChanged(state);
	}
	
}
