/*
 * A Runnable holding one Sms; when run, it calls onReceivedNewSms on each listener in
 * BtPhoneManager.BtPhoneChangedListenerList under the list's lock, which includes any
 * BtPhoneManagerSmsChangedAdapter in that list.
 */
package com.beltenor.proxy.bt;

import java.util.Iterator;

import com.beltenor.proxy.bt.BtPhoneManager.BtPhoneCallback;
import com.beltenor.proxy.bt.BtPhoneManager.BtPhoneChangedListener;

class BtPhoneManagerNewSmsRelay implements Runnable {
	final BtPhoneCallback callback;
	/**
	 * The same Sms object reaches every listener; it is not copied per call.
	 */
	private final Sms sms;

	BtPhoneManagerNewSmsRelay(BtPhoneCallback callback, Sms sms) {
		this.callback = callback;
		this.sms = sms;
	}

	@Override
	public void run() {
		synchronized (BtPhoneManager.BtPhoneChangedListenerList) {
			Iterator iterator = BtPhoneManager.BtPhoneChangedListenerList.iterator();
			// The lock covers the full loop; a listener that throws ends delivery for the rest.
			do {
				if (!iterator.hasNext())
					break;
				BtPhoneChangedListener btPhoneChangedListener = (BtPhoneChangedListener) iterator
						.next();
				btPhoneChangedListener.onReceivedNewSms(sms);
			} while (true);
		}
	}
}
