package com.beltenor.proxy.bt;

import android.os.IBinder;

class BtPhoneManager$1 implements IBinder.DeathRecipient {
	final BtPhoneManager manager;
	
	BtPhoneManager$1(BtPhoneManager manager) {
		this.manager = manager;
	}
	@Override
	public void binderDied() {
		manager.serviceBinderDied();
	}

}
