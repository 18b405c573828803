/*
 * Lets one contact listener sit where a BtPhoneChangedListener is expected; if it is in the shared
 * listener list, the contact relay reaches it.
 */
package com.beltenor.proxy.bt;

import com.beltenor.proxy.bt.BtPhoneManager.BtPhoneChangedListener;
import com.beltenor.proxy.bt.BtPhoneManager.OnContactChangedListener;

/**
 * Wraps an OnContactChangedListener. Only the contact-changed event is overridden and forwarded.
 */
class BtPhoneManagerContactChangedAdapter extends BtPhoneChangedListener {
	final BtPhoneManager manager;
	private final OnContactChangedListener listener;

	BtPhoneManagerContactChangedAdapter(BtPhoneManager manager, OnContactChangedListener listener) {
		this.manager = manager;
		this.listener = listener;
	}
	
	@Override
	public void onContactChanged() {
		// Called while a relay holds the listener-list lock, so the wrapped listener delays later
		// ones until it returns.
		listener.onContactChanged();
	}
	
}
