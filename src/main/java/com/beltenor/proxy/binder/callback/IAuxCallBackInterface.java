/*
 * Defines the binder callback through which the aux service reports its status to clients such as
 * AuxManager.CallBack. The service holds a Proxy and calls onStatusNotify, which sends a 1/0 flag
 * under one transaction code. The client's Stub receives the call in onTransact and calls the
 * implementation.
 */
package com.beltenor.proxy.binder.callback;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IAuxCallBackInterface extends IInterface {
	static abstract class Stub extends Binder implements IAuxCallBackInterface {
		/**
		 * The header both sides must write and check. enforceInterface rejects a request that
		 * carries any other string.
		 */
		private static final String DESCRIPTOR = "com.coagent.proxy.binder.callback.IAuxCallBackInterface";

		static final int TRANSACTION_onStatusNotify = FIRST_CALL_TRANSACTION + 0;

		public Stub() {
			this.attachInterface(this, DESCRIPTOR);
		}

		/**
		 * Returns this object itself, which is why a CallBack instance can be passed directly to
		 * registerCallBack.
		 */
		@Override
		public IBinder asBinder() {
			return this;
		}

		private static class Proxy implements IAuxCallBackInterface {
			private IBinder mRemote;

			Proxy(IBinder binder) {
				mRemote = binder;
			}

			@Override
			public IBinder asBinder() {
				return mRemote;
			}

			public String getInterfaceDescriptor() {
				return DESCRIPTOR;
			}

			@Override
			public void onStatusNotify(boolean auxStatus)
					throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeInt((auxStatus ? 1 : 0));
					// A two-way call, so the service thread waits until the client's onTransact
					// returns. A slow listener here would hold up the service, which is why
					// AuxManager.CallBack only posts the value and returns.
					mRemote.transact(Stub.TRANSACTION_onStatusNotify, _data,
							_reply, 0);
					_reply.readException();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}

		}

		public static IAuxCallBackInterface asInterface(IBinder binder) {
			if (binder == null) {
				return null;
			}

			android.os.IInterface iInterface = binder
					.queryLocalInterface(DESCRIPTOR);
			// Returns the local object when caller and callback share a process, which skips
			// marshalling entirely.
			if ((iInterface != null)
					&& (iInterface instanceof IAuxCallBackInterface)) {
				return (IAuxCallBackInterface) iInterface;
			} else {
				return new Proxy(binder);
			}
		}

		@Override
		public boolean onTransact(int code, Parcel data, Parcel reply,
				int flags) throws RemoteException {
			switch (code) {
			case TRANSACTION_onStatusNotify: {
				data.enforceInterface(DESCRIPTOR);
				// Reverses the Proxy's encoding: 0 becomes false and any other value becomes true.
				boolean status = (0 != data.readInt());
				onStatusNotify(status);
				reply.writeNoException();
				return true;
			}
			case INTERFACE_TRANSACTION:
				reply.writeString(DESCRIPTOR);
				return true;
			}
			return super.onTransact(code, data, reply, flags);
		}

	}

	public void onStatusNotify(boolean auxStatus) throws RemoteException;
}
