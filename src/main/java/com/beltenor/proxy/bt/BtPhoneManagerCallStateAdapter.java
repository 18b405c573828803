/*
 * Forwards call-state changes from a BtPhoneChangedListener to an OnCallStateListener, so that
 * listener can join the BtPhoneChangedListener list; other callbacks keep the base behaviour.
 */
package com.beltenor.proxy.bt;

import java.util.ArrayList;

import com.beltenor.proxy.bt.BtPhoneManager.BtPhoneChangedListener;
import com.beltenor.proxy.bt.BtPhoneManager.OnCallStateListener;

class BtPhoneManagerCallStateAdapter extends BtPhoneChangedListener {
	final BtPhoneManager manager;
	private final OnCallStateListener listener;

	BtPhoneManagerCallStateAdapter(BtPhoneManager manager, OnCallStateListener listener) {
		this.manager = manager;
		this.listener = listener;
	}
	
	@Override
	public void onCallStateChanged(ArrayList<Contact> clccList,
			ArrayList<Contact> clcList) {
		// Neither list is copied here; the listener gets the same ArrayList objects the caller
		// passed.
		listener.onCallStateChanged(clccList,clcList);
	}
	
}
