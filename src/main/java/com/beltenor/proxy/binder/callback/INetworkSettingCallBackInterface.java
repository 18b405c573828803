/*
 * Carries the two outcome callbacks of one request, onFinsh and onFail, across Binder, each with
 * an int and a String. Stub.asInterface turns a binder into the local Stub or a Proxy; the Proxy
 * writes the token, then the int, then the string, and Stub.onTransact reads them back in that
 * order before calling the subclass's method. Both calls block the sender until the receiver's
 * method has returned.
 */
package com.beltenor.proxy.binder.callback;

/**
 * Result of one telematics-box network request: onFinsh on success, onFail on failure.
 */
public interface INetworkSettingCallBackInterface extends android.os.IInterface {

    /** Local-side IPC implementation stub class. */
    public static abstract class Stub extends android.os.Binder implements INetworkSettingCallBackInterface {
        /**
         * Must be identical in both processes; enforceInterface rejects any transaction whose
         * leading token differs.
         */
        private static final java.lang.String DESCRIPTOR = "com.beltenor.proxy.binder.callback.INetworkSettingCallBackInterface";

        /** Construct the stub at attach it to the interface. */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an INetworkSettingCallBackInterface interface, generating a proxy if
         * needed.
         */
        public static INetworkSettingCallBackInterface asInterface(android.os.IBinder obj) {
            // A null binder yields null, so callers must check the result.
            if ((obj == null)) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // A Stub in this process is returned directly, so its methods run on the caller's
            // thread without marshalling.
            if (((iin != null) && (iin instanceof INetworkSettingCallBackInterface))) {
                return ((INetworkSettingCallBackInterface) iin);
            }
            // A binder from another process gets a fresh Proxy on every call.
            return new INetworkSettingCallBackInterface.Stub.Proxy(obj);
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
                // Descriptor queries carry no token, so this case skips enforceInterface.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(descriptor);
                    return true;
                }
                case TRANSACTION_onFinsh: {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    // The int must be read before the string, mirroring the write order in the
                    // Proxy.
                    _arg0 = data.readInt();
                    String _arg1;
                    // readString gives back null when the Proxy wrote null, so implementations can
                    // receive a null resultContent or errorString.
                    _arg1 = data.readString();
                    this.onFinsh(_arg0, _arg1);
                    // Reached only if onFinsh returned normally; an exception from it leaves
                    // onTransact before the reply is written.
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onFail: {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    _arg0 = data.readInt();
                    String _arg1;
                    _arg1 = data.readString();
                    this.onFail(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                default: {
                    // Codes not defined here are left to Binder.onTransact.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        /**
         * Caller-side implementation for a receiver in another process; it keeps only the remote
         * binder.
         */
        private static class Proxy implements INetworkSettingCallBackInterface {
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
            public void onFinsh(int resultID, String resultContent) throws android.os.RemoteException {
                // Both pooled Parcels are recycled in the finally block even if transact or
                // readException throws.
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(resultID);
                    _data.writeString(resultContent);
                    // Flag 0 makes the call two-way, so the sender waits for the remote onFinsh to
                    // return.
                    mRemote.transact(Stub.TRANSACTION_onFinsh, _data, _reply, 0);
                    // Rethrows an exception the receiving side recorded in the reply; otherwise
                    // returns normally.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onFail(int errorID, String errorString) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(errorID);
                    _data.writeString(errorString);
                    mRemote.transact(Stub.TRANSACTION_onFail, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        /**
         * Both processes must agree on these offsets from FIRST_CALL_TRANSACTION; swapping them
         * would route a success to onFail and the reverse.
         */
        static final int TRANSACTION_onFinsh = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_onFail = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    }

    public void onFinsh(int resultID, String resultContent) throws android.os.RemoteException;

    public void onFail(int errorID, String errorString) throws android.os.RemoteException;
}
