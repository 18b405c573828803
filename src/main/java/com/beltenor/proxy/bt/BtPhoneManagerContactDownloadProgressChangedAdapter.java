/*
 * Lets one download-progress listener sit where a BtPhoneChangedListener is expected, such as in
 * the list BtPhoneManagerContactDownloadProgressRelay walks.
 */
package com.beltenor.proxy.bt;

import com.beltenor.proxy.bt.BtPhoneManager.BtPhoneChangedListener;
import com.beltenor.proxy.bt.BtPhoneManager.OnContactDownloadProgressChangedListener;

/**
 * Wraps an OnContactDownloadProgressChangedListener. It forwards the total and downloaded counts
 * in the same order, unchanged.
 */
class BtPhoneManagerContactDownloadProgressChangedAdapter extends BtPhoneChangedListener {
	final BtPhoneManager manager;
	private final OnContactDownloadProgressChangedListener listener;
	BtPhoneManagerContactDownloadProgressChangedAdapter(BtPhoneManager manager, 
			OnContactDownloadProgressChangedListener listener) {
		this.manager = manager;
		this.listener  = listener;
	}
	
	@Override
	public void onContactDownloadProgressChanged(int total, int downloaded) {
		// A relay built as (callback, 200, 50) calls this with total 200 and downloaded 50;
		// neither value is checked, so downloaded is not kept at or below total.
		listener.onContactDownloadProgressChanged(total,downloaded);
	}
}
