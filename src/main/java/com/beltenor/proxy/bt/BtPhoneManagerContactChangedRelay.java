/*
 * A Runnable that, when run, calls onContactChanged on each listener in
 * BtPhoneManager.BtPhoneChangedListenerList, one by one, while holding the list's monitor.
 */
package com.beltenor.proxy.bt;

import java.util.Iterator;

import com.beltenor.proxy.bt.BtPhoneManager.BtPhoneCallback;
import com.beltenor.proxy.bt.BtPhoneManager.BtPhoneChangedListener;

class BtPhoneManagerContactChangedRelay implements Runnable {
	final BtPhoneCallback callback;

	BtPhoneManagerContactChangedRelay(BtPhoneCallback callback) {
		this.callback = callback;
	}

	@Override
	public void run() {
		// Holding the monitor for the whole loop makes other code that locks this list wait until
		// every listener has been told.
		synchronized (BtPhoneManager.BtPhoneChangedListenerList) {
			Iterator iterator = BtPhoneManager.BtPhoneChangedListenerList.iterator();
			do {
				if (!iterator.hasNext())
					break;
				BtPhoneChangedListener btPhoneChangedListener = (BtPhoneChangedListener) iterator
						.next();
				btPhoneChangedListener.onContactChanged();
			} while (true);
		}
	}
}
