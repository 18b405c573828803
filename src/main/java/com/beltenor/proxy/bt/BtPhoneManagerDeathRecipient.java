/*
 * When the service binder dies, binderDied hands control to the manager's serviceBinderDied.
 */
package com.beltenor.proxy.bt;

import android.os.IBinder;

class BtPhoneManagerDeathRecipient implements IBinder.DeathRecipient {
	final BtPhoneManager manager;
	
	BtPhoneManagerDeathRecipient(BtPhoneManager manager) {
		this.manager = manager;
	}
	@Override
	public void binderDied() {
		manager.serviceBinderDied();
	}

}
