/*
 * Forwards A2DP connection-state changes from a BtPhoneChangedListener to an
 * OnA2dpConnectedListener; every other callback keeps BtPhoneChangedListener's own behaviour.
 */
package com.beltenor.proxy.bt;

import com.beltenor.proxy.bt.BtPhoneManager.BtPhoneChangedListener;
import com.beltenor.proxy.bt.BtPhoneManager.OnA2dpConnectedListener;

class BtPhoneManagerA2dpConnectedAdapter extends BtPhoneChangedListener {
	final BtPhoneManager manager;
	private final OnA2dpConnectedListener listener;
	BtPhoneManagerA2dpConnectedAdapter(BtPhoneManager manager, OnA2dpConnectedListener listener) {
		this.manager = manager;
		this.listener = listener;
	}
	
	@Override
	public void onA2dpConnectionChanged(int state) {
		// The state goes on unchanged; a null listener is not checked and fails only here.
		listener.onA2dpConnectionChanged(state);
	}
	
}
