/*
 * Sends back the result of a log-level request as an int level and a success flag. For a remote
 * binder, Stub.asInterface gives the sender a Proxy, which writes the token, the level and the
 * flag as two ints and blocks on the transaction. The receiving Stub.onTransact checks the token,
 * reads the two ints in the same order and passes them to onLogLevelSetResult.
 */
package com.beltenor.proxy.binder.callback;

/**
 * Outcome of one cluster log-level request.
 */
public interface IDualInterClusterLogLevelSetCallBack extends android.os.IInterface {

    /** Local-side IPC implementation stub class. */
    public static abstract class Stub extends android.os.Binder implements IDualInterClusterLogLevelSetCallBack {
        private static final java.lang.String DESCRIPTOR = "com.beltenor.proxy.binder.callback.IDualInterClusterLogLevelSetCallBack";

        /** Construct the stub at attach it to the interface. */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an IDualInterClusterLogLevelSetCallBack interface, generating a proxy if
         * needed.
         */
        public static IDualInterClusterLogLevelSetCallBack asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof IDualInterClusterLogLevelSetCallBack))) {
                return ((IDualInterClusterLogLevelSetCallBack) iin);
            }
            return new IDualInterClusterLogLevelSetCallBack.Stub.Proxy(obj);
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
                case TRANSACTION_onLogLevelSetResult: {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    // The level is read before the flag because the Proxy writes it first; reading
                    // in another order would swap the values.
                    _arg0 = data.readInt();
                    boolean _arg1;
                    // Any nonzero int reads as true. The Proxy writes 1 for true, so 0 != 1 gives
                    // true, and 0 gives false.
                    _arg1 = (0 != data.readInt());
                    this.onLogLevelSetResult(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        private static class Proxy implements IDualInterClusterLogLevelSetCallBack {
            private android.os.IBinder mRemote;

            Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                // Returns the wrapped remote binder, not the Proxy, so passing it to another
                // process still refers to the original receiver.
                return mRemote;
            }

            public java.lang.String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void onLogLevelSetResult(int level, boolean success) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(level);
                    // The flag travels as an int, 1 for true and 0 for false, to match the nonzero
                    // test in onTransact.
                    _data.writeInt(((success) ? (1) : (0)));
                    mRemote.transact(Stub.TRANSACTION_onLogLevelSetResult, _data, _reply, 0);
                    // Rethrows an exception the receiver reported in the reply instead of
                    // writeNoException.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        static final int TRANSACTION_onLogLevelSetResult = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    }

    /**
     * The level is passed through exactly as given to the Proxy; neither side checks its range.
     */
    public void onLogLevelSetResult(int level, boolean success) throws android.os.RemoteException;
}
