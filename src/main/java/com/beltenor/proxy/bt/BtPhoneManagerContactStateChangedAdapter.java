/*
 * Lets one contact sync-state listener sit where a BtPhoneChangedListener is expected, such as in
 * the list the contact state relay walks.
 */
package com.beltenor.proxy.bt;

import com.beltenor.proxy.bt.BtPhoneManager.BtPhoneChangedListener;
import com.beltenor.proxy.bt.BtPhoneManager.OnContactStateChangedListener;

/**
 * Wraps an OnContactStateChangedListener. It forwards the sync state unchanged and overrides
 * nothing else.
 */
class BtPhoneManagerContactStateChangedAdapter extends BtPhoneChangedListener {
	final BtPhoneManager manager;
	private final OnContactStateChangedListener listener;
	BtPhoneManagerContactStateChangedAdapter(BtPhoneManager manager, OnContactStateChangedListener listener) {
		this.manager = manager;
		this.listener = listener;
	}

	@Override
	public void onContactStateChanged(int syncState) {
		// A relay built with syncState 1 delivers 1 here; the int passes through unchanged.
		listener.onContactStateChanged(syncState);
	}
	
}
