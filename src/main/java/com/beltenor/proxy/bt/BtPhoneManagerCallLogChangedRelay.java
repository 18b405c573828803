/*
 * A Runnable that, when run, calls onCallLogChanged on each listener in
 * BtPhoneManager.BtPhoneChangedListenerList, one after another, while holding the list's lock.
 */
package com.beltenor.proxy.bt;

import java.util.Iterator;

import com.beltenor.proxy.bt.BtPhoneManager.BtPhoneCallback;
import com.beltenor.proxy.bt.BtPhoneManager.BtPhoneChangedListener;

class BtPhoneManagerCallLogChangedRelay implements Runnable {
	final BtPhoneCallback callback;

	BtPhoneManagerCallLogChangedRelay(BtPhoneCallback callback) {
		this.callback = callback;
	}

	@Override
	public void run() {
		// The lock spans the full loop; an exception from one listener ends the pass, so later
		// listeners miss the event.
		synchronized (BtPhoneManager.BtPhoneChangedListenerList) {
			Iterator iterator = BtPhoneManager.BtPhoneChangedListenerList.iterator();
			do {
				if (!iterator.hasNext())
					break;
				BtPhoneChangedListener btPhoneChangedListener = (BtPhoneChangedListener) iterator
						.next();
				btPhoneChangedListener.onCallLogChanged();
			} while (true);
		}
	}
}
