/*
 * Lets a caller who only handles track metadata register where a BtPhoneChangedListener is
 * expected. The wrapper adds no filtering or thread switch of its own.
 */
package com.beltenor.proxy.bt;

import com.beltenor.proxy.bt.BtPhoneManager.BtPhoneChangedListener;
import com.beltenor.proxy.bt.BtPhoneManager.OnA2dpMetaDataChangedListener;

/**
 * Wraps an OnA2dpMetaDataChangedListener. It forwards the metadata object unchanged and overrides
 * nothing else.
 */
class BtPhoneManagerA2dpMetaDataChangedAdapter extends BtPhoneChangedListener {
	final BtPhoneManager manager;
	private final OnA2dpMetaDataChangedListener listener;
	BtPhoneManagerA2dpMetaDataChangedAdapter(BtPhoneManager manager, OnA2dpMetaDataChangedListener listener) {
		this.manager = manager;
		this.listener = listener;
	}

	@Override
	public void onMetaDataChanged(A2dpMetaData metaData) {
		// Passes the very same A2dpMetaData instance, so the listener sees any later changes made
		// to that object.
		listener.onMetaDataChanged(metaData);
	}

	
}
