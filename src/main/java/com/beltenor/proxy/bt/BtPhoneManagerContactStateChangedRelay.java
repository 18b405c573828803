/*
 * A Runnable carrying one contact sync state; when run, it passes that state to
 * onContactStateChanged on each listener in BtPhoneManager.BtPhoneChangedListenerList under the
 * list's monitor.
 */
package com.beltenor.proxy.bt;

import java.util.Iterator;

import com.beltenor.proxy.bt.BtPhoneManager.BtPhoneCallback;
import com.beltenor.proxy.bt.BtPhoneManager.BtPhoneChangedListener;

class BtPhoneManagerContactStateChangedRelay implements Runnable {
	final BtPhoneCallback callback;
	/**
	 * Captured once, so a later sync state needs a new Runnable.
	 */
	private final int syncState;

	BtPhoneManagerContactStateChangedRelay(BtPhoneCallback callback, int syncState) {
		this.callback = callback;
		this.syncState = syncState;
	}

	@Override
	public void run() {
		synchronized (BtPhoneManager.BtPhoneChangedListenerList) {
			Iterator iterator = BtPhoneManager.BtPhoneChangedListenerList.iterator();
			// The loop ends at once on an empty list; a throwing listener leaves the rest
			// uncalled.
			do {
				if (!iterator.hasNext())
					break;
				BtPhoneChangedListener btPhoneChangedListener = (BtPhoneChangedListener) iterator
						.next();
				btPhoneChangedListener.onContactStateChanged(syncState);
			} while (true);
		}
	}
}
