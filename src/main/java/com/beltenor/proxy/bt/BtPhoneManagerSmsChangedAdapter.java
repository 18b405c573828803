/*
 * Forwards two SMS events from a BtPhoneChangedListener to one OnSmsChangedListener: the plain
 * change notice and each newly received Sms.
 */
package com.beltenor.proxy.bt;

import com.beltenor.proxy.bt.BtPhoneManager.BtPhoneChangedListener;
import com.beltenor.proxy.bt.BtPhoneManager.OnSmsChangedListener;

class BtPhoneManagerSmsChangedAdapter extends BtPhoneChangedListener {
	final BtPhoneManager manager;
	private final OnSmsChangedListener listener;
	BtPhoneManagerSmsChangedAdapter(BtPhoneManager manager, OnSmsChangedListener listener) {
		this.manager = manager;
		this.listener = listener;
	}

	@Override
	public void onSmsChanged() {
		listener.onSmsChanged();
	}

	@Override
	public void onReceivedNewSms(Sms sms) {
		// Reached when BtPhoneManagerNewSmsRelay runs and this adapter is in the listener list;
		// the Sms object is passed on, not copied.
		listener.onReceivedNewSms(sms);
	}
	
}
