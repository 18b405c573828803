/*
 * Lets a client fetch, from the Bluetooth host binder, a second binder on which the actual
 * Bluetooth calls are made. The single method travels through the same Stub/Proxy pair as the
 * other service contracts. The proxy sends an empty request tagged with DESCRIPTOR; the stub calls
 * getBtServiceClient and writes the returned binder into the reply; the proxy reads it back
 * untyped. The host binder must therefore be obtained and queried before any call on the client
 * binder.
 */
package com.beltenor.proxy.binder.service;

import android.os.IBinder;

/**
 * Host binder of the Bluetooth service ("coagent.bluetooth"). It only hands out the client
 * binder, which speaks IBtPhone.
 */
public interface IBluetoothHostInterface extends android.os.IInterface {

    /** Local-side IPC implementation stub class. */
    public static abstract class Stub extends android.os.Binder implements IBluetoothHostInterface {
        /**
         * Differs from every other descriptor in this package, so a binder for another contract
         * fails enforceInterface here instead of being misread.
         */
        private static final java.lang.String DESCRIPTOR = "com.beltenor.proxy.binder.service.IBluetoothHostInterface";

        /** Construct the stub at attach it to the interface. */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an IBluetoothHostInterface interface, generating a proxy if
         * needed.
         */
        public static IBluetoothHostInterface asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof IBluetoothHostInterface))) {
                return ((IBluetoothHostInterface) iin);
            }
            return new IBluetoothHostInterface.Stub.Proxy(obj);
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
                case INTERFACE_TRANSACTION: {
                    reply.writeString(descriptor);
                    return true;
                }
                case TRANSACTION_getBtServiceClient: {
                    data.enforceInterface(descriptor);
                    // The service may return null; writeStrongBinder carries that through, and the
                    // client's readStrongBinder then yields null.
                    IBinder _result = this.getBtServiceClient();
                    reply.writeNoException();
                    reply.writeStrongBinder(_result);
                    return true;
                }
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        private static class Proxy implements IBluetoothHostInterface {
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
            public IBinder getBtServiceClient() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                IBinder _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getBtServiceClient, _data, _reply, 0);
                    _reply.readException();
                    // The binder comes back untyped; the caller has to wrap it with the matching
                    // interface's asInterface before making calls on it.
                    _result = _reply.readStrongBinder();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
        }

        /**
         * The only call code here, 1 + 0 = 1; any other code falls through to super.onTransact.
         */
        static final int TRANSACTION_getBtServiceClient = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    }

    /**
     * On the client this blocks for one round trip to the host service and may return null.
     */
    public IBinder getBtServiceClient() throws android.os.RemoteException;
}
