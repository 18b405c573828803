/*
 * Delivers six kinds of callback to a listener in another process, each as one synchronous Binder
 * call. A sender gets a Proxy through asInterface and calls a method. The Proxy writes DESCRIPTOR
 * as the token, then the arguments, and transacts with that method's TRANSACTION_ code. The
 * receiving Stub's onTransact switches on the code, checks the token, reads the arguments back in
 * write order, calls the matching abstract method and then writes a success marker. Four calls
 * carry one String, onException carries an int and a String, and exception carries a single int.
 */
package com.beltenor.proxy.binder.callback;

/**
 * Results and notices of the vehicle network service.
 */
public interface IVehicleNetworkListenerInterface extends android.os.IInterface {

    /** Local-side IPC implementation stub class. */
    public static abstract class Stub extends android.os.Binder implements IVehicleNetworkListenerInterface {
        /**
         * Shared token: the Proxy writes it into every call and onTransact checks it with
         * enforceInterface.
         */
        private static final java.lang.String DESCRIPTOR = "com.beltenor.proxy.binder.callback.IVehicleNetworkListenerInterface";

        /** Construct the stub at attach it to the interface. */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an IVehicleNetworkListenerInterface interface, generating a proxy if
         * needed.
         */
        public static IVehicleNetworkListenerInterface asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            // Finds the Stub only when obj was created in this process; a binder from elsewhere
            // yields null and gets a Proxy.
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof IVehicleNetworkListenerInterface))) {
                return ((IVehicleNetworkListenerInterface) iin);
            }
            // A new Proxy on each call; it keeps only the binder.
            return new IVehicleNetworkListenerInterface.Stub.Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags)
                throws android.os.RemoteException {
            java.lang.String descriptor = DESCRIPTOR;
            // The cases match the TRANSACTION_ constants at the end of Stub; an unknown code
            // reaches default.
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(descriptor);
                    return true;
                }
                case TRANSACTION_onCompleted: {
                    data.enforceInterface(descriptor);
                    String _arg0;
                    // readString yields null if the sender wrote null, so every String argument in
                    // this switch may be null.
                    _arg0 = data.readString();
                    this.onCompleted(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onException: {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    // cause is read before the message, matching the order in which
                    // Proxy.onException writes them.
                    _arg0 = data.readInt();
                    String _arg1;
                    _arg1 = data.readString();
                    this.onException(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_serviceStatusUpdated: {
                    data.enforceInterface(descriptor);
                    String _arg0;
                    _arg0 = data.readString();
                    this.serviceStatusUpdated(_arg0);
                    reply.writeNoException();
                    return true;
                }
                // Reads only an int, unlike onException. The two have different codes,
                // FIRST_CALL_TRANSACTION plus 3 and plus 1, so a receiver sees whichever method
                // the sender actually called.
                case TRANSACTION_exception: {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    _arg0 = data.readInt();
                    this.exception(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_accessTokenUpdated: {
                    data.enforceInterface(descriptor);
                    String _arg0;
                    _arg0 = data.readString();
                    this.accessTokenUpdated(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_ucsHostUpdated: {
                    data.enforceInterface(descriptor);
                    String _arg0;
                    _arg0 = data.readString();
                    this.ucsHostUpdated(_arg0);
                    reply.writeNoException();
                    return true;
                }
                default: {
                    // Binder.onTransact handles the framework's own codes and returns false for
                    // anything else.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        /**
         * Sending-side implementation used for a binder from another process.
         */
        private static class Proxy implements IVehicleNetworkListenerInterface {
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
             * Each method obtains two pooled Parcels, writes the token and its arguments,
             * transacts with flags 0 so the caller blocks until the listener returns, and then
             * calls readException. The finally block recycles both Parcels even when transact
             * throws RemoteException.
             */
            @Override
            public void onCompleted(String string) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(string);
                    mRemote.transact(Stub.TRANSACTION_onCompleted, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onException(int cause, String exception) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(cause);
                    _data.writeString(exception);
                    mRemote.transact(Stub.TRANSACTION_onException, _data, _reply, 0);
                    // Rethrows any exception recorded in the reply by the receiving side; returns
                    // normally after writeNoException.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void serviceStatusUpdated(String content) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(content);
                    mRemote.transact(Stub.TRANSACTION_serviceStatusUpdated, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void exception(int cause) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(cause);
                    mRemote.transact(Stub.TRANSACTION_exception, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void accessTokenUpdated(String accessToken) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(accessToken);
                    mRemote.transact(Stub.TRANSACTION_accessTokenUpdated, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void ucsHostUpdated(String ucsHost) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(ucsHost);
                    mRemote.transact(Stub.TRANSACTION_ucsHostUpdated, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        /**
         * Numbered in declaration order from FIRST_CALL_TRANSACTION, which is 1, so onCompleted is
         * 1 and ucsHostUpdated is 6. Reordering the methods on one side only would route calls to
         * the wrong handler.
         */
        static final int TRANSACTION_onCompleted = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_onException = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_serviceStatusUpdated = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_exception = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
        static final int TRANSACTION_accessTokenUpdated = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
        static final int TRANSACTION_ucsHostUpdated = (android.os.IBinder.FIRST_CALL_TRANSACTION + 5);
    }

    public void onCompleted(String string) throws android.os.RemoteException;

    public void onException(int cause, String exception) throws android.os.RemoteException;

    public void serviceStatusUpdated(String content) throws android.os.RemoteException;

    public void exception(int cause) throws android.os.RemoteException;

    public void accessTokenUpdated(String accessToken) throws android.os.RemoteException;

    public void ucsHostUpdated(String ucsHost) throws android.os.RemoteException;
}
