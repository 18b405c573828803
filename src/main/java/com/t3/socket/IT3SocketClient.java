/*
 * This file is written the way the AIDL tool writes it, from IT3SocketClient.aidl: the calls the
 * app's process makes into the socket service (process ":T3Server").
 */
package com.t3.socket;

/**
 * A caller turns the service's IBinder into this type with Stub.asInterface and calls through it;
 * outside the service's own process every method becomes one synchronous binder transaction.
 */
public interface IT3SocketClient extends android.os.IInterface {
    /**
     * Local-side IPC implementation stub class.
     */
    public static abstract class Stub extends android.os.Binder implements com.t3.socket.IT3SocketClient {
        /**
         * Must be identical in both processes: the Proxy writes it with writeInterfaceToken, and
         * the Stub's enforceInterface rejects any call whose token differs.
         */
        private static final java.lang.String DESCRIPTOR = "com.t3.socket.IT3SocketClient";

        /**
         * Construct the stub at attach it to the interface.
         */
        public Stub() {
            // Makes queryLocalInterface return this object, which lets asInterface skip the Proxy
            // inside the service's own process.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an com.t3.socket.IT3SocketClient interface,
         * generating a proxy if needed.
         */
        public static com.t3.socket.IT3SocketClient asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            // If the local object is found, it is returned as is and calls are direct; otherwise a
            // new Proxy wraps the binder on every call to asInterface.
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof com.t3.socket.IT3SocketClient))) {
                return ((com.t3.socket.IT3SocketClient) iin);
            }
            return new com.t3.socket.IT3SocketClient.Stub.Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            // The Stub is itself the binder it hands out.
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            java.lang.String descriptor = DESCRIPTOR;
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    // Answers the framework's descriptor query without checking a token.
                    reply.writeString(descriptor);
                    return true;
                }
                case TRANSACTION_connect: {
                    data.enforceInterface(descriptor);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    com.t3.socket.model.T3SocketOptions _arg1;
                    // Nullable Parcelable: a leading int 0 means null, and any other value means a
                    // T3SocketOptions follows and CREATOR reads it, which must consume exactly
                    // what writeToParcel wrote.
                    if ((0 != data.readInt())) {
                        _arg1 = com.t3.socket.model.T3SocketOptions.CREATOR.createFromParcel(data);
                    } else {
                        _arg1 = null;
                    }
                    this.connect(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_start: {
                    data.enforceInterface(descriptor);
                    // start and stop carry no arguments; only the token is checked.
                    this.start();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_stop: {
                    data.enforceInterface(descriptor);
                    this.stop();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_sendRequest: {
                    data.enforceInterface(descriptor);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    java.lang.String _arg1;
                    _arg1 = data.readString();
                    // The string result is written after the no-exception header, which is the
                    // order the Proxy reads them in.
                    java.lang.String _result = this.sendRequest(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_registerListener: {
                    data.enforceInterface(descriptor);
                    com.t3.socket.IT3SocketBusinessListener _arg0;
                    // Turns the caller's listener binder into a listener: the local object when
                    // both sides share a process, a Proxy that calls back into the app otherwise,
                    // or null when null was sent.
                    _arg0 = com.t3.socket.IT3SocketBusinessListener.Stub.asInterface(data.readStrongBinder());
                    this.registerListener(_arg0);
                    reply.writeNoException();
                    return true;
                }
                default: {
                    // Other codes go to Binder.onTransact, which returns false for codes it does
                    // not know.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        /**
         * Used when the service lives in another process; each method obtains two parcels, writes
         * the token and arguments in a fixed order, transacts, reads back any exception and
         * result, and recycles both parcels in finally.
         */
        private static class Proxy implements com.t3.socket.IT3SocketClient {
            private android.os.IBinder mRemote;

            Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return mRemote;
            }

            public java.lang.String getInterfaceDescriptor() {
                // Extra helper outside the interface that returns the descriptor.
                return DESCRIPTOR;
            }

            @Override
            public void connect(java.lang.String device, com.t3.socket.model.T3SocketOptions options) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(device);
                    // Example: connect(device, null) writes the device string then 0; the Stub
                    // reads that 0 and passes null for options.
                    if ((options != null)) {
                        _data.writeInt(1);
                        options.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // Flags 0: the calling thread blocks until the service's connect returns.
                    mRemote.transact(Stub.TRANSACTION_connect, _data, _reply, 0);
                    // An exception reported by the service is rethrown here; a dead service
                    // process surfaces as a RemoteException from transact.
                    _reply.readException();
                } finally {
                    // Recycled in finally so the pooled parcels are returned even when the call
                    // throws.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void start() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_start, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void stop() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_stop, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public java.lang.String sendRequest(java.lang.String message, java.lang.String messageType) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                java.lang.String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(message);
                    _data.writeString(messageType);
                    mRemote.transact(Stub.TRANSACTION_sendRequest, _data, _reply, 0);
                    _reply.readException();
                    // Read only after readException, matching the Stub, which writes the
                    // no-exception header first and the result second.
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void registerListener(com.t3.socket.IT3SocketBusinessListener listener) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Sends the listener as a binder, not as data, so the service gets a live
                    // reference it can call back on; null is sent as a null binder.
                    _data.writeStrongBinder((((listener != null)) ? (listener.asBinder()) : (null)));
                    mRemote.transact(Stub.TRANSACTION_registerListener, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        /**
         * Transaction codes are FIRST_CALL_TRANSACTION plus the method's position, so sendRequest
         * is FIRST_CALL_TRANSACTION + 3; changing the method order changes the codes and breaks a
         * process built from the old definition.
         */
        static final int TRANSACTION_connect = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_start = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_stop = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_sendRequest = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
        static final int TRANSACTION_registerListener = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
    }

    /**
     * Every method throws RemoteException when the transaction fails, for instance when the
     * service process has died.
     */
    public void connect(java.lang.String device, com.t3.socket.model.T3SocketOptions options) throws android.os.RemoteException;

    public void start() throws android.os.RemoteException;

    public void stop() throws android.os.RemoteException;

    /**
     * Returns the service's string answer; the caller waits for it.
     */
    public java.lang.String sendRequest(java.lang.String message, java.lang.String messageType) throws android.os.RemoteException;

    public void registerListener(com.t3.socket.IT3SocketBusinessListener listener) throws android.os.RemoteException;
}
