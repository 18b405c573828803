/*
 * A Runnable that, when run, calls onSmsChanged on each listener in
 * BtPhoneManager.BtPhoneChangedListenerList, one by one, while holding the list's lock.
 */
package com.beltenor.proxy.bt;

import java.util.Iterator;

import com.beltenor.proxy.bt.BtPhoneManager.BtPhoneCallback;
import com.beltenor.proxy.bt.BtPhoneManager.BtPhoneChangedListener;

class BtPhoneManagerSmsChangedRelay implements Runnable {
	final BtPhoneCallback callback;

	BtPhoneManagerSmsChangedRelay(BtPhoneCallback callback) {
		this.callback = callback;
	}

	@Override
	public void run() {
		// The lock spans the whole loop; a throwing listener ends the pass.
		synchronized (BtPhoneManager.BtPhoneChangedListenerList) {
			Iterator iterator = BtPhoneManager.BtPhoneChangedListenerList.iterator();
			do {
				if (!iterator.hasNext())
					break;
				BtPhoneChangedListener btPhoneChangedListener = (BtPhoneChangedListener) iterator
						.next();
				btPhoneChangedListener.onSmsChanged();
			} while (true);
		}
	}
}
