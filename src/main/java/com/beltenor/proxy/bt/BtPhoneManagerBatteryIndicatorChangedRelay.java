/*
 * A Runnable carrying one battery-indicator reading; when run, it calls onBatteryIndicatorChanged
 * on each listener in BtPhoneManager.BtPhoneChangedListenerList, in iteration order, under the
 * list's monitor.
 */
package com.beltenor.proxy.bt;

import java.util.Iterator;

import com.beltenor.proxy.bt.BtPhoneManager.BtPhoneCallback;
import com.beltenor.proxy.bt.BtPhoneManager.BtPhoneChangedListener;

class BtPhoneManagerBatteryIndicatorChangedRelay implements Runnable {
	final BtPhoneCallback callback;
	private final int currentValue, maxValue, minValue;

	BtPhoneManagerBatteryIndicatorChangedRelay(BtPhoneCallback callback, int currentValue, int maxValue,
			int minValue) {
		this.callback = callback;
		this.currentValue = currentValue;
		this.maxValue = maxValue;
		this.minValue = minValue;
	}

	@Override
	public void run() {
		// The monitor is held for the whole pass, so other code locking this list waits until
		// every listener has been called.
		synchronized (BtPhoneManager.BtPhoneChangedListenerList) {
			Iterator iterator = BtPhoneManager.BtPhoneChangedListenerList.iterator();
			// An empty list ends the loop at once; a listener that throws stops delivery to those
			// after it.
			do {
				if (!iterator.hasNext())
					break;
				BtPhoneChangedListener btPhoneChangedListener = (BtPhoneChangedListener) iterator
						.next();
				btPhoneChangedListener.onBatteryIndicatorChanged(
						currentValue, maxValue, minValue);
			} while (true);
		}
	}
}
