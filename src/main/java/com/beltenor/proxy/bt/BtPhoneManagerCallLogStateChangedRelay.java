/*
 * A Runnable carrying one call-log sync state; when run, it hands that state to
 * onCallLogStateChanged on each listener in BtPhoneManager.BtPhoneChangedListenerList under the
 * list's lock.
 */
package com.beltenor.proxy.bt;

import java.util.Iterator;

import com.beltenor.proxy.bt.BtPhoneManager.BtPhoneCallback;
import com.beltenor.proxy.bt.BtPhoneManager.BtPhoneChangedListener;

class BtPhoneManagerCallLogStateChangedRelay implements Runnable {
	final BtPhoneCallback callback;
	/**
	 * Fixed at construction, so every listener in one pass sees the same value.
	 */
	private final int syncState;

	BtPhoneManagerCallLogStateChangedRelay(BtPhoneCallback callback, int syncState) {
		this.callback = callback;
		this.syncState = syncState;
	}

	@Override
	public void run() {
		synchronized (BtPhoneManager.BtPhoneChangedListenerList) {
			Iterator iterator = BtPhoneManager.BtPhoneChangedListenerList.iterator();
			// With an empty list the loop exits at once; a throwing listener stops delivery to the
			// rest.
			do {
				if (!iterator.hasNext())
					break;
				BtPhoneChangedListener btPhoneChangedListener = (BtPhoneChangedListener) iterator
						.next();
				btPhoneChangedListener.onCallLogStateChanged(syncState);
			} while (true);
		}
	}
}
