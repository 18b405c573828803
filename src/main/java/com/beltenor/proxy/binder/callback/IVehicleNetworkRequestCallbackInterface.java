/*
 * Sends three kinds of report across Binder as synchronous calls: onSuccess with a String, onError
 * with an int and a String, and onProgress with a float. A Proxy obtained through asInterface
 * writes the token and arguments under that method's TRANSACTION_ code. The receiving Stub's
 * onTransact checks the token, reads the values back in the same order and calls the matching
 * abstract method.
 */
package com.beltenor.proxy.binder.callback;

/**
 * Outcome and progress of one vehicle network request.
 */
public interface IVehicleNetworkRequestCallbackInterface extends android.os.IInterface {

    /** Local-side IPC implementation stub class. */
    public static abstract class Stub extends android.os.Binder implements IVehicleNetworkRequestCallbackInterface {
        /**
         * Token shared by both sides and checked by enforceInterface in every handled case.
         */
        private static final java.lang.String DESCRIPTOR = "com.beltenor.proxy.binder.callback.IVehicleNetworkRequestCallbackInterface";

        /** Construct the stub at attach it to the interface. */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an IVehicleNetworkRequestCallbackInterface interface, generating a proxy if
         * needed.
         */
        public static IVehicleNetworkRequestCallbackInterface asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            // Non-null only for a Binder in this process; a remote binder yields null and is
            // wrapped in a Proxy.
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof IVehicleNetworkRequestCallbackInterface))) {
                return ((IVehicleNetworkRequestCallbackInterface) iin);
            }
            return new IVehicleNetworkRequestCallbackInterface.Stub.Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags)
                throws android.os.RemoteException {
            java.lang.String descriptor = DESCRIPTOR;
            // Dispatches on the codes defined at the end of Stub; each case reads arguments in the
            // order the Proxy wrote them.
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(descriptor);
                    return true;
                }
                case TRANSACTION_onSuccess: {
                    data.enforceInterface(descriptor);
                    String _arg0;
                    // readString returns null when null was written, so content may be null.
                    _arg0 = data.readString();
                    this.onSuccess(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onError: {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    // The int cause comes first, then the message, as Proxy.onError writes them.
                    _arg0 = data.readInt();
                    String _arg1;
                    _arg1 = data.readString();
                    this.onError(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onProgress: {
                    data.enforceInterface(descriptor);
                    float _arg0;
                    // The float arrives unchanged and is not range-checked, so values such as
                    // negative numbers or NaN reach onProgress as sent.
                    _arg0 = data.readFloat();
                    this.onProgress(_arg0);
                    reply.writeNoException();
                    return true;
                }
                default: {
                    // Binder.onTransact answers framework codes and returns false for unknown
                    // ones.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        /**
         * Sending-side implementation for a binder from another process.
         */
        private static class Proxy implements IVehicleNetworkRequestCallbackInterface {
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

            /**
             * Obtains two pooled Parcels, writes the token and content, and transacts with flags
             * 0, so the caller blocks until the receiver returns. readException then rethrows any
             * failure the receiver recorded, and the finally block recycles both Parcels even if
             * transact throws.
             */
            @Override
            public void onSuccess(String content) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(content);
                    mRemote.transact(Stub.TRANSACTION_onSuccess, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onError(int cause, String exception) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(cause);
                    _data.writeString(exception);
                    mRemote.transact(Stub.TRANSACTION_onError, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onProgress(float progress) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Written as a 4-byte float, matching readFloat in onTransact; a different
                    // write call here would misalign the read.
                    _data.writeFloat(progress);
                    mRemote.transact(Stub.TRANSACTION_onProgress, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        /**
         * Declaration order gives onSuccess 1, onError 2 and onProgress 3, since
         * FIRST_CALL_TRANSACTION is 1.
         */
        static final int TRANSACTION_onSuccess = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_onError = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_onProgress = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
    }

    public void onSuccess(String content) throws android.os.RemoteException;

    public void onError(int cause, String exception) throws android.os.RemoteException;

    public void onProgress(float progress) throws android.os.RemoteException;
}
