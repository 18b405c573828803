/*
 * Reports the end of one transfer to a listener with one of two argument-less calls, success or
 * failure. A caller wraps the listener's binder with Stub.asInterface. For a remote binder the
 * Proxy sends only the descriptor token under the code of the chosen outcome, and the receiving
 * Stub.onTransact checks the token and invokes the matching abstract method. No payload travels,
 * so the transaction code alone tells the two outcomes apart, and both sides must use the same
 * code table.
 */
package com.beltenor.proxy.binder.callback;

/**
 * Outcome of one dual-screen file transfer.
 */
public interface IDualInterActiveSendFileCallBack extends android.os.IInterface {

    /** Local-side IPC implementation stub class. */
    public static abstract class Stub extends android.os.Binder implements IDualInterActiveSendFileCallBack {
        private static final java.lang.String DESCRIPTOR = "com.beltenor.proxy.binder.callback.IDualInterActiveSendFileCallBack";

        /** Construct the stub at attach it to the interface. */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an IDualInterActiveSendFileCallBack interface, generating a proxy if
         * needed.
         */
        public static IDualInterActiveSendFileCallBack asInterface(android.os.IBinder obj) {
            // A null binder yields null rather than a Proxy, so callers must check the result
            // before reporting either outcome.
            if ((obj == null)) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof IDualInterActiveSendFileCallBack))) {
                return ((IDualInterActiveSendFileCallBack) iin);
            }
            return new IDualInterActiveSendFileCallBack.Stub.Proxy(obj);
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
                case TRANSACTION_onTransSuccess: {
                    data.enforceInterface(descriptor);
                    // When reached through a Proxy, the implementation runs on a Binder thread of
                    // the receiving process, not on the sender's thread.
                    this.onTransSuccess();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onTransFailed: {
                    data.enforceInterface(descriptor);
                    this.onTransFailed();
                    reply.writeNoException();
                    return true;
                }
                // Codes not listed here fall to Binder.onTransact, which handles the framework's
                // own codes and reports the rest as unhandled.
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        private static class Proxy implements IDualInterActiveSendFileCallBack {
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
            public void onTransSuccess() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // A blocking call with only the token in the parcel; the transaction code
                    // carries the outcome.
                    mRemote.transact(Stub.TRANSACTION_onTransSuccess, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    // Recycling in finally returns both parcels to the pool even when transact or
                    // readException throws.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onTransFailed() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_onTransFailed, _data, _reply, 0);
                    // Rethrows any exception the receiver wrote into the reply in place of
                    // writeNoException.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        /**
         * Success takes the first call code and failure the next. Swapping them would make a peer
         * built with the old table read a failure as a success.
         */
        static final int TRANSACTION_onTransSuccess = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_onTransFailed = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    }

    public void onTransSuccess() throws android.os.RemoteException;

    public void onTransFailed() throws android.os.RemoteException;
}
