/*
 * Forwards pairing results from a BtPhoneChangedListener to an OnPairingResultListener; every
 * other callback keeps BtPhoneChangedListener's own behaviour.
 */
package com.beltenor.proxy.bt;

import com.beltenor.proxy.bt.BtPhoneManager.BtPhoneChangedListener;
import com.beltenor.proxy.bt.BtPhoneManager.OnPairingResultListener;

class BtPhoneManagerPairingResultAdapter extends BtPhoneChangedListener {
	final BtPhoneManager manager;
	private final OnPairingResultListener listener;
	BtPhoneManagerPairingResultAdapter(BtPhoneManager manager, OnPairingResultListener listener) {
		this.manager = manager;
		this.listener = listener;
	}

	@Override
	public void onPairingResult(String deviceAddress, int result) {
		// Address and result code go on unchanged; no null check on the listener.
		listener.onPairingResult(deviceAddress,result);
	}
}
