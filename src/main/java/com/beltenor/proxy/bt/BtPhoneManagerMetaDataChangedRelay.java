/*
 * A Runnable holding one A2dpMetaData; when run, it delivers that object to onMetaDataChanged on
 * each listener in BtPhoneManager.BtPhoneChangedListenerList under the list's lock.
 */
package com.beltenor.proxy.bt;

import java.util.Iterator;

import com.beltenor.proxy.bt.BtPhoneManager.BtPhoneCallback;
import com.beltenor.proxy.bt.BtPhoneManager.BtPhoneChangedListener;

class BtPhoneManagerMetaDataChangedRelay implements Runnable {
	final BtPhoneCallback callback;
	/**
	 * One instance is shared by every listener, so fields a listener changes are seen by those
	 * called after it.
	 */
	private final A2dpMetaData metaData;

	BtPhoneManagerMetaDataChangedRelay(BtPhoneCallback callback,
			A2dpMetaData metadata) {
		this.callback = callback;
		metaData = metadata;
	}

	@Override
	public void run() {
		synchronized (BtPhoneManager.BtPhoneChangedListenerList) {
			Iterator iterator = BtPhoneManager.BtPhoneChangedListenerList.iterator();
			// An empty list means no delivery; an exception from a listener stops the pass.
			do {
				if (!iterator.hasNext())
					break;
				BtPhoneChangedListener btPhoneChangedListener = (BtPhoneChangedListener) iterator
						.next();
				btPhoneChangedListener.onMetaDataChanged(metaData);
			} while (true);
		}
	}
}
