/*
 * Forwards connect requests from a BtPhoneChangedListener to an OnConnectRequestListener; every
 * other callback keeps BtPhoneChangedListener's own behaviour.
 */
package com.beltenor.proxy.bt;

import com.beltenor.proxy.bt.BtPhoneManager.BtPhoneChangedListener;
import com.beltenor.proxy.bt.BtPhoneManager.OnConnectRequestListener;

class BtPhoneManagerConnectRequestAdapter extends BtPhoneChangedListener {
	final BtPhoneManager manager;
	private final OnConnectRequestListener listener;
	BtPhoneManagerConnectRequestAdapter(BtPhoneManager manager, OnConnectRequestListener listener) {
		this.manager = manager;
		this.listener = listener;
	}
	
	@Override
	public void onConnectRequest(String address,String name, int profileID, int connectType) {
		// All four values, address, name, profile id and connect type, go on unchanged and in the
		// same order.
		listener.onConnectRequest(address,name,profileID,connectType);
	}
}
