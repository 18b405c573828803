package com.beltenor.proxy.bt;

import java.util.Iterator;

import com.beltenor.proxy.bt.BtPhoneManager.BtPhoneCallback;
import com.beltenor.proxy.bt.BtPhoneManager.BtPhoneChangedListener;

/**
 * A Runnable carrying whether the contact database is ready; when run, it passes that flag to
 * onContactDBStateChanged on each listener in BtPhoneManager.BtPhoneChangedListenerList under the
 * list's lock.
 */
class BtPhoneManagerContactDBStateChangedRelay implements Runnable {
	final BtPhoneCallback callback;
	private final boolean ready;

	BtPhoneManagerContactDBStateChangedRelay(BtPhoneCallback callback, boolean flag) {
		this.callback = callback;
		// The constructor's flag is stored once, so all listeners in one pass get the same answer.
		ready = flag;
	}

	@Override
	public void run() {
		synchronized (BtPhoneManager.BtPhoneChangedListenerList) {
			Iterator iterator = BtPhoneManager.BtPhoneChangedListenerList.iterator();
			// An empty list means no call; a listener that throws ends the pass early.
			do {
				if (!iterator.hasNext())
					break;
				BtPhoneChangedListener btPhoneChangedListener = (BtPhoneChangedListener) iterator
						.next();
				btPhoneChangedListener.onContactDBStateChanged(ready);
			} while (true);
		}
	}
}
