/*
 * A Runnable carrying one pairing request, made up of device name, address, pin code and ssp flag;
 * when run, it calls onPairingRequest on each listener in
 * BtPhoneManager.BtPhoneChangedListenerList under the list's lock.
 */
package com.beltenor.proxy.bt;

import java.util.Iterator;

import com.beltenor.proxy.bt.BtPhoneManager.BtPhoneCallback;
import com.beltenor.proxy.bt.BtPhoneManager.BtPhoneChangedListener;

class BtPhoneManagerPairingRequestRelay implements Runnable {
	final BtPhoneCallback callback;
	private final String deviceName, deviceAddress, pinCode;
	/**
	 * Passed on as the fourth argument, which BtPhoneManagerPairingRequestAdapter receives as
	 * pairingPasskey.
	 */
	private final boolean ssp;

	BtPhoneManagerPairingRequestRelay(BtPhoneCallback callback,
			String deviceName, String deviceAddress, String pinCode, boolean ssp) {
		this.callback = callback;
		this.deviceName = deviceName;
		this.deviceAddress = deviceAddress;
		this.pinCode = pinCode;
		this.ssp = ssp;
	}

	@Override
	public void run() {
		synchronized (BtPhoneManager.BtPhoneChangedListenerList) {
			// The monitor is held for the whole pass, so code locking this list waits until all
			// listeners are done.
			Iterator iterator = BtPhoneManager.BtPhoneChangedListenerList.iterator();
			do {
				if (!iterator.hasNext())
					break;
				BtPhoneChangedListener btPhoneChangedListener = (BtPhoneChangedListener) iterator
						.next();
				// pinCode arrives at the adapter's pairingKeyString; a throwing listener stops
				// later ones.
				btPhoneChangedListener.onPairingRequest(deviceName,
						deviceAddress, pinCode, ssp);
			} while (true);
		}
	}
}
