/*
 * Carries a snapshot of contact download progress and, when run, hands it to
 * onContactDownloadProgressChanged on each listener in BtPhoneManager.BtPhoneChangedListenerList,
 * holding the list's lock throughout.
 */
package com.beltenor.proxy.bt;

import java.util.Iterator;

import com.beltenor.proxy.bt.BtPhoneManager.BtPhoneCallback;
import com.beltenor.proxy.bt.BtPhoneManager.BtPhoneChangedListener;

class BtPhoneManagerContactDownloadProgressRelay implements Runnable {
	final BtPhoneCallback callback;
	/**
	 * Both counts are captured at construction: with total 200 and downloaded 50, each listener
	 * receives (200, 50), even if the download moves on before the Runnable runs.
	 */
	private final int total, downloaded;

	BtPhoneManagerContactDownloadProgressRelay(BtPhoneCallback callback, int total, int downloaded) {
		this.callback = callback;
		this.total = total;
		this.downloaded = downloaded;
	}

	@Override
	public void run() {
		synchronized (BtPhoneManager.BtPhoneChangedListenerList) {
			Iterator iterator = BtPhoneManager.BtPhoneChangedListenerList.iterator();
			do {
				if (!iterator.hasNext())
					break;
				BtPhoneChangedListener btPhoneChangedListener = (BtPhoneChangedListener) iterator
						.next();
				// The arguments keep the constructor's order, total first.
				btPhoneChangedListener.onContactDownloadProgressChanged(
						total, downloaded);
			} while (true);
		}
	}
}
