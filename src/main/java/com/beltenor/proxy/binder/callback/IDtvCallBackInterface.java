/*
 * Carries three digital TV notifications over Binder: a boolean status, a DtvInfo that may be
 * null, and a list of strings. The sending process gets a Proxy from Stub.asInterface and calls a
 * notify method. That method writes the token and argument into a pooled Parcel and blocks in
 * transact until the receiver replies. The receiver extends Stub, whose onTransact reads the
 * argument according to the transaction code and calls the subclass's implementation.
 */
package com.beltenor.proxy.binder.callback;

import com.beltenor.proxy.dtv.DtvInfo;
import java.util.List;

/**
 * Events of the digital TV service.
 */
public interface IDtvCallBackInterface extends android.os.IInterface {

    /** Local-side IPC implementation stub class. */
    public static abstract class Stub extends android.os.Binder implements IDtvCallBackInterface {
        /**
         * Written first in every request and checked by enforceInterface; it is also the key used
         * by attachInterface and queryLocalInterface.
         */
        private static final java.lang.String DESCRIPTOR = "com.beltenor.proxy.binder.callback.IDtvCallBackInterface";

        /** Construct the stub at attach it to the interface. */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an IDtvCallBackInterface interface, generating a proxy if
         * needed.
         */
        public static IDtvCallBackInterface asInterface(android.os.IBinder obj) {
            // A null binder gives a null result, not a Proxy.
            if ((obj == null)) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // A local object under this descriptor that is not of this type is wrapped in a Proxy
            // instead of being cast.
            if (((iin != null) && (iin instanceof IDtvCallBackInterface))) {
                return ((IDtvCallBackInterface) iin);
            }
            return new IDtvCallBackInterface.Stub.Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags)
                throws android.os.RemoteException {
            java.lang.String descriptor = DESCRIPTOR;
            switch (code) {
                // Answered with the descriptor before any token check, since this query carries no
                // token.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(descriptor);
                    return true;
                }
                case TRANSACTION_onStatusNotify: {
                    data.enforceInterface(descriptor);
                    boolean _arg0;
                    // Any non-zero int decodes as true.
                    _arg0 = (0 != data.readInt());
                    this.onStatusNotify(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onDtvInfoNotify: {
                    data.enforceInterface(descriptor);
                    DtvInfo _arg0;
                    // A leading 0 means the sender passed null; otherwise a DtvInfo is unparcelled
                    // from the bytes that follow the flag.
                    _arg0 = ((0 != data.readInt()) ? DtvInfo.CREATOR.createFromParcel(data) : null);
                    this.onDtvInfoNotify(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onStationListNotify: {
                    data.enforceInterface(descriptor);
                    List<String> _arg0;
                    // Builds a new list from the parcel; a null list written by writeStringList
                    // arrives here as null rather than as an empty list.
                    _arg0 = data.createStringArrayList();
                    this.onStationListNotify(_arg0);
                    reply.writeNoException();
                    return true;
                }
                default: {
                    // Codes not listed here go to Binder's default handling.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        /**
         * Sender-side implementation: each notification becomes one transact on the receiver's
         * binder.
         */
        private static class Proxy implements IDtvCallBackInterface {
            private android.os.IBinder mRemote;

            Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return mRemote;
            }

            public java.lang.String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void onStatusNotify(boolean dtvStatus) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(((dtvStatus) ? (1) : (0)));
                    // Flags 0 makes the sender wait until the receiver's handler returns, so a
                    // slow handler delays the caller.
                    mRemote.transact(Stub.TRANSACTION_onStatusNotify, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onDtvInfoNotify(DtvInfo dtvInfo) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Presence flag: 1 followed by the parcelled object, or 0 for null, matching
                    // the read in onTransact.
                    if ((dtvInfo) != null) {
                        _data.writeInt(1);
                        // Flags 0 is used because this object is an argument, not a return value.
                        dtvInfo.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    mRemote.transact(Stub.TRANSACTION_onDtvInfoNotify, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onStationListNotify(List<String> list) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Keeps element order, and a null list is encoded so that the receiver gets
                    // null back.
                    _data.writeStringList(list);
                    mRemote.transact(Stub.TRANSACTION_onStationListNotify, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        /**
         * Numbered from FIRST_CALL_TRANSACTION in method order; both processes must use the same
         * values for each notification.
         */
        static final int TRANSACTION_onStatusNotify = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_onDtvInfoNotify = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_onStationListNotify = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
    }

    public void onStatusNotify(boolean dtvStatus) throws android.os.RemoteException;

    public void onDtvInfoNotify(DtvInfo dtvInfo) throws android.os.RemoteException;

    public void onStationListNotify(List<String> list) throws android.os.RemoteException;
}
