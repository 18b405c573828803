/*
 * Lets one call-log sync-state listener sit where a BtPhoneChangedListener is expected, such as in
 * the list the call-log state relay walks.
 */
package com.beltenor.proxy.bt;

import com.beltenor.proxy.bt.BtPhoneManager.BtPhoneChangedListener;
import com.beltenor.proxy.bt.BtPhoneManager.OnCallLogStateChangedListener;

/**
 * Wraps an OnCallLogStateChangedListener. It forwards the sync state unchanged and overrides
 * nothing else.
 */
class BtPhoneManagerCallLogStateChangedAdapter extends BtPhoneChangedListener {
	final BtPhoneManager manager;
	private final OnCallLogStateChangedListener listener;
	BtPhoneManagerCallLogStateChangedAdapter(BtPhoneManager manager, OnCallLogStateChangedListener listener) {
		this.manager = manager;
		this.listener = listener;
	}

	@Override
	public void onCallLogStateChanged(int syncState) {
		// A relay built with syncState 2 delivers 2 here, with no mapping or range check on the
		// way.
		listener.onCallLogStateChanged(syncState);
	}
	
}
