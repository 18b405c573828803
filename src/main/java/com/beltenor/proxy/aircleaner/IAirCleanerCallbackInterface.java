/*
 * Defines the callback contract the air-cleaner service uses to push updates, with a Binder Stub
 * that unpacks incoming transactions and a Proxy that packs outgoing calls. Each method maps to a
 * fixed transaction code, and the Proxy writes the interface token and arguments in the same order
 * that the Stub's onTransact reads them. AirCleanerInfo travels behind a 1/0 presence flag. The
 * Stub writes the object back into the reply, and the Proxy reads it into the caller's instance.
 */
package com.beltenor.proxy.aircleaner;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IAirCleanerCallbackInterface extends IInterface {

	void onAirCleanerChangedCallBack(AirCleanerInfo info)
			throws RemoteException;

	void onAirQualityInCarStateChanged(int state) throws RemoteException;

	void onAirQualityOutCarStateChanged(int state) throws RemoteException;

	abstract class Stub extends Binder implements IAirCleanerCallbackInterface {
		private static final String DESCRIPTOR = "com.beltenor.proxy.aircleaner.IAirCleanerCallbackInterface";
		/**
		 * These codes must match on both ends; changing one breaks every peer built against the
		 * old value.
		 */
		static final int TRANSACTION_onAirCleanerChangedCallBack = 1;
		static final int TRANSACTION_onAirQualityInCarStateChanged = 2;
		static final int TRANSACTION_onAirQualityOutCarStateChanged = 3;

		public Stub() {
			this.attachInterface(this, DESCRIPTOR);
		}

		/**
		 * Returns the local object directly when the binder lives in this process, which skips
		 * parceling; otherwise it wraps the binder in a Proxy. A null binder gives null.
		 */
		public static IAirCleanerCallbackInterface asInterface(IBinder obj) {
			if (obj == null) {
				return null;
			}
			IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
			if (((iin != null) && (iin instanceof IAirCleanerCallbackInterface))) {
				return (IAirCleanerCallbackInterface) iin;
			}
			return new Proxy(obj);
		}

		@Override
		public IBinder asBinder() {
			return this;
		}

		@Override
		public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
				throws RemoteException {
			switch (code) {
			// A request with this code gets only the descriptor string in reply, and no callback
			// is invoked.
			case 1598968902: {
				reply.writeString(DESCRIPTOR);
				return true;
			}

			case TRANSACTION_onAirCleanerChangedCallBack: {
				// Rejects data whose interface token does not match DESCRIPTOR; the Proxy writes
				// that token with writeInterfaceToken.
				data.enforceInterface(DESCRIPTOR);
				AirCleanerInfo airCleanerinfo;
				// A leading 0 means the caller passed null; a 1 means an AirCleanerInfo follows.
				if (0 != data.readInt()) {
					airCleanerinfo = AirCleanerInfo.CREATOR.createFromParcel(data);
				} else {
					airCleanerinfo = null;
				}
				this.onAirCleanerChangedCallBack(airCleanerinfo);
				reply.writeNoException();
				// Echoes the object back after the callback, so changes a listener made to it can
				// reach the caller. The Proxy reads this block.
				if (null != airCleanerinfo) {
					reply.writeInt(1);
					airCleanerinfo.writeToParcel(reply, 1);
				} else {
					reply.writeInt(0);
				}
				return true;
			}

			case TRANSACTION_onAirQualityInCarStateChanged: {
				data.enforceInterface(DESCRIPTOR);
				int state = data.readInt();
				this.onAirQualityInCarStateChanged(state);
				reply.writeNoException();
				return true;
			}

			case TRANSACTION_onAirQualityOutCarStateChanged: {
				data.enforceInterface(DESCRIPTOR);
				int state = data.readInt();
				this.onAirQualityOutCarStateChanged(state);
				reply.writeNoException();
				return true;
			}
			}
			// Unknown codes fall through to Binder's default handling.
			return super.onTransact(code, data, reply, flags);
		}

		private static class Proxy implements IAirCleanerCallbackInterface {
			private IBinder mRemote;

			Proxy(IBinder remote) {
				mRemote = remote;
			}

			@Override
			public IBinder asBinder() {
				return mRemote;
			}

			public String getInterfaceDescriptor() {
				return DESCRIPTOR;
			}

			@Override
			public void onAirCleanerChangedCallBack(AirCleanerInfo info)
					throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					if (info != null) {
						_data.writeInt(1);
						info.writeToParcel(_data, 0);
					} else {
						_data.writeInt(0);
					}
					mRemote.transact(TRANSACTION_onAirCleanerChangedCallBack,
							_data, _reply, 0);
					_reply.readException();
					// A non-zero flag means the Stub returned the object, and its fields are read
					// back into the caller's own info instance.
					if (0 != _reply.readInt()) {
						info.readFromParcel(_reply);
					}
				} finally {
					// Recycled in finally so the pooled parcels are returned even when transact or
					// readException throws.
					_reply.recycle();
					_data.recycle();
				}
			}

			@Override
			public void onAirQualityInCarStateChanged(int state)
					throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeInt(state);
					mRemote.transact(TRANSACTION_onAirQualityInCarStateChanged,
							_data, _reply, 0);
					// Rethrows an exception the remote side wrote into the reply; after
					// writeNoException it returns normally.
					_reply.readException();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}

			@Override
			public void onAirQualityOutCarStateChanged(int state)
					throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeInt(state);
					mRemote.transact(TRANSACTION_onAirQualityOutCarStateChanged,
							_data, _reply, 0);
					_reply.readException();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}
		}
	}
}
