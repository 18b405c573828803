/*
 * A Runnable carrying one power state; when run, it calls onPowerChanged on each listener in
 * BtPhoneManager.BtPhoneChangedListenerList, including any BtPhoneManagerPowerChangedAdapter
 * there, while holding the list's lock.
 */
package com.beltenor.proxy.bt;

import java.util.Iterator;

import com.beltenor.proxy.bt.BtPhoneManager.BtPhoneCallback;
import com.beltenor.proxy.bt.BtPhoneManager.BtPhoneChangedListener;

class BtPhoneManagerPowerChangedRelay implements Runnable {
	final BtPhoneCallback callback;
	/**
	 * Fixed at construction, so every listener in the pass sees the same state.
	 */
	private final int powerState;

	BtPhoneManagerPowerChangedRelay(BtPhoneCallback callback, int powerState) {
		this.callback = callback;
		this.powerState = powerState;
	}

	@Override
	public void run() {
		synchronized (BtPhoneManager.BtPhoneChangedListenerList) {
			Iterator iterator = BtPhoneManager.BtPhoneChangedListenerList.iterator();
			// An empty list ends the loop at once; a listener that throws leaves later ones
			// uncalled.
			do {
				if (!iterator.hasNext())
					break;
				BtPhoneChangedListener btPhoneChangedListener = (BtPhoneChangedListener) iterator
						.next();
				btPhoneChangedListener.onPowerChanged(powerState);
			} while (true);
		}
	}
}
