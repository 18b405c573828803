/*
 * Delivers a log text to a receiver as one string call. Stub.asInterface hands back the receiver
 * itself inside one process or a Proxy around a remote binder. The Proxy parcels the token and the
 * text and makes a blocking transaction, and Stub.onTransact on the receiving side checks the
 * token and calls onClusterLog with the text it reads.
 */
package com.beltenor.proxy.binder.callback;

/**
 * Receives the cluster log that getClusterLog asked for.
 */
public interface IDualInterClusterLogCallBack extends android.os.IInterface {

    /** Local-side IPC implementation stub class. */
    public static abstract class Stub extends android.os.Binder implements IDualInterClusterLogCallBack {
        private static final java.lang.String DESCRIPTOR = "com.beltenor.proxy.binder.callback.IDualInterClusterLogCallBack";

        /** Construct the stub at attach it to the interface. */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an IDualInterClusterLogCallBack interface, generating a proxy if
         * needed.
         */
        public static IDualInterClusterLogCallBack asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof IDualInterClusterLogCallBack))) {
                return ((IDualInterClusterLogCallBack) iin);
            }
            return new IDualInterClusterLogCallBack.Stub.Proxy(obj);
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
                    // Replies to the descriptor query; this code needs no token check.
                    reply.writeString(descriptor);
                    return true;
                }
                case TRANSACTION_onClusterLog: {
                    data.enforceInterface(descriptor);
                    String _arg0;
                    // readString returns null when the sender wrote null, so onClusterLog must
                    // accept a null log.
                    _arg0 = data.readString();
                    this.onClusterLog(_arg0);
                    reply.writeNoException();
                    return true;
                }
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        private static class Proxy implements IDualInterClusterLogCallBack {
            /**
             * The remote binder that every call on this Proxy is sent through.
             */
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
            public void onClusterLog(String log) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The whole log travels in one parcel. A text too large for the Binder buffer
                    // makes transact fail with a RemoteException subclass.
                    _data.writeString(log);
                    mRemote.transact(Stub.TRANSACTION_onClusterLog, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        /**
         * The only call code of this interface; both sides must agree on it.
         */
        static final int TRANSACTION_onClusterLog = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    }

    /**
     * The text is delivered as the sender wrote it, with no size or format check on either side.
     */
    public void onClusterLog(String log) throws android.os.RemoteException;
}
