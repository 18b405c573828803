/*
 * Forwards pairing requests from a BtPhoneChangedListener to an OnPairingRequestListener, so that
 * listener can sit in the BtPhoneChangedListener list; other callbacks keep the base behaviour.
 */
package com.beltenor.proxy.bt;

import com.beltenor.proxy.bt.BtPhoneManager.BtPhoneChangedListener;
import com.beltenor.proxy.bt.BtPhoneManager.OnPairingRequestListener;

class BtPhoneManagerPairingRequestAdapter extends BtPhoneChangedListener {
	final BtPhoneManager manager;
	private final OnPairingRequestListener listener;

	BtPhoneManagerPairingRequestAdapter(BtPhoneManager manager, OnPairingRequestListener listener) {
		this.manager = manager;
		this.listener = listener;
	}
	
	@Override
	public void onPairingRequest(String deviceName, String deviceAddress, String pairingKeyString,
			boolean pairingPasskey) {
		// Name, address, key string and passkey flag go on unchanged, in the same order.
		listener.onPairingRequest(deviceName,deviceAddress,pairingKeyString,pairingPasskey);
	}
	
}
