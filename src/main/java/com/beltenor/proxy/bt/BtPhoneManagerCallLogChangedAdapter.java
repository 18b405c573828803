/*
 * Lets one call-log listener sit where a BtPhoneChangedListener is expected; if it is in
 * BtPhoneManager.BtPhoneChangedListenerList, the call-log relay reaches it.
 */
package com.beltenor.proxy.bt;

import com.beltenor.proxy.bt.BtPhoneManager.BtPhoneChangedListener;
import com.beltenor.proxy.bt.BtPhoneManager.OnCallLogChangedListener;

/**
 * Wraps an OnCallLogChangedListener. Only the call-log-changed event is overridden and forwarded.
 */
class BtPhoneManagerCallLogChangedAdapter extends BtPhoneChangedListener {
	final BtPhoneManager manager;
	private final OnCallLogChangedListener listener;
	BtPhoneManagerCallLogChangedAdapter(BtPhoneManager manager, OnCallLogChangedListener listener) {
		this.manager = manager;
		this.listener = listener;
	}

	@Override
	public void onCallLogChanged() {
		// When reached from a relay, this runs under the listener-list lock, so the wrapped
		// listener holds up later ones until it returns.
		listener.onCallLogChanged();
	}
	
}
