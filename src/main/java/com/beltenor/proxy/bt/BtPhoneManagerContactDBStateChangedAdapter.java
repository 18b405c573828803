/*
 * Lets one contact-database listener sit where a BtPhoneChangedListener is expected, such as in
 * the list the contact-DB state relay walks.
 */
package com.beltenor.proxy.bt;

import com.beltenor.proxy.bt.BtPhoneManager.BtPhoneChangedListener;
import com.beltenor.proxy.bt.BtPhoneManager.OnContactDBStateChangedListener;

/**
 * Wraps an OnContactDBStateChangedListener. It forwards the readiness flag unchanged and overrides
 * nothing else.
 */
class BtPhoneManagerContactDBStateChangedAdapter extends BtPhoneChangedListener {
	final BtPhoneManager manager;
	private final OnContactDBStateChangedListener listener;
	BtPhoneManagerContactDBStateChangedAdapter(BtPhoneManager manager, OnContactDBStateChangedListener listener) {
		this.manager = manager;
		this.listener = listener;
	}

	@Override
	public void onContactDBStateChanged(boolean ready) {
		// A relay built with flag true passes true here to each wrapped listener in turn, under
		// the list lock.
		listener.onContactDBStateChanged(ready);
	}
	
}
