/*
 * This file is written the way the AIDL tool writes it, from IT3SocketBusinessListener.aidl:
 * the callbacks the socket service (process ":T3Server") makes into the app's process.
 */
package com.t3.socket;

/**
 * The app implements Stub and passes it through IT3SocketClient.registerListener; the receiving
 * side turns it back into this type with Stub.asInterface, and whoever holds that reference calls
 * these methods, each call crossing processes as one binder transaction.
 */
public interface IT3SocketBusinessListener extends android.os.IInterface {
    /**
     * Local-side IPC implementation stub class.
     */
    public static abstract class Stub extends android.os.Binder implements com.t3.socket.IT3SocketBusinessListener {
        /**
         * Written by every Proxy call with writeInterfaceToken and checked by the Stub with
         * enforceInterface; both processes must use the same string, or the check rejects the
         * call.
         */
        private static final java.lang.String DESCRIPTOR = "com.t3.socket.IT3SocketBusinessListener";

        /**
         * Construct the stub at attach it to the interface.
         */
        public Stub() {
            // Registering this object under DESCRIPTOR is what lets queryLocalInterface find it
            // when the binder never leaves its own process.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an com.t3.socket.IT3SocketBusinessListener interface,
         * generating a proxy if needed.
         */
        public static com.t3.socket.IT3SocketBusinessListener asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            // In the owning process the local object comes back directly and calls are plain
            // method calls; in any other process queryLocalInterface yields null and the binder is
            // wrapped in a Proxy that parcels every call.
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof com.t3.socket.IT3SocketBusinessListener))) {
                return ((com.t3.socket.IT3SocketBusinessListener) iin);
            }
            return new com.t3.socket.IT3SocketBusinessListener.Stub.Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            // The Stub is its own binder, while a Proxy hands back the remote binder it wraps.
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            java.lang.String descriptor = DESCRIPTOR;
            switch (code) {
                // Descriptor query from the binder framework; it is answered without
                // enforceInterface.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(descriptor);
                    return true;
                }
                case TRANSACTION_onDetailMessage: {
                    // Arguments are read in the exact order the Proxy wrote them: messageId,
                    // message, messageType, customType; reordering one side alone would hand each
                    // value to the wrong parameter.
                    data.enforceInterface(descriptor);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    java.lang.String _arg1;
                    _arg1 = data.readString();
                    java.lang.String _arg2;
                    _arg2 = data.readString();
                    java.lang.String _arg3;
                    _arg3 = data.readString();
                    this.onDetailMessage(_arg0, _arg1, _arg2, _arg3);
                    // Writes the no-exception header that the Proxy's readException consumes
                    // before anything else.
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onMessage: {
                    data.enforceInterface(descriptor);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    java.lang.String _arg1;
                    _arg1 = data.readString();
                    this.onMessage(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onDisconnected: {
                    data.enforceInterface(descriptor);
                    // No arguments, so only the token is checked before the call.
                    this.onDisconnected();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_fetchAuth: {
                    data.enforceInterface(descriptor);
                    // The implementation runs first; its string goes after the no-exception
                    // header, matching the Proxy, which calls readException and then readString.
                    java.lang.String _result = this.fetchAuth();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_getClientId: {
                    data.enforceInterface(descriptor);
                    java.lang.String _result = this.getClientId();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                default: {
                    // Codes this interface does not define fall back to Binder.onTransact, which
                    // handles the framework's own codes and returns false for the rest.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        /**
         * Client-side wrapper used only when the implementation lives in another process; each
         * method obtains two parcels, writes the token and arguments, transacts, reads back any
         * exception and result, and recycles both parcels.
         */
        private static class Proxy implements com.t3.socket.IT3SocketBusinessListener {
            private android.os.IBinder mRemote;

            Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return mRemote;
            }

            /**
             * Not part of the interface; it reports the same descriptor the Stub checks.
             */
            public java.lang.String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void onDetailMessage(java.lang.String messageId, java.lang.String message, java.lang.String messageType, java.lang.String customType) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(messageId);
                    _data.writeString(message);
                    _data.writeString(messageType);
                    _data.writeString(customType);
                    // Flags 0 make the call synchronous, so the caller's thread waits until the
                    // other process's onTransact returns.
                    mRemote.transact(Stub.TRANSACTION_onDetailMessage, _data, _reply, 0);
                    // Rethrows an exception the other side wrote into the reply; if the remote
                    // process has died, transact throws a RemoteException before this line.
                    _reply.readException();
                } finally {
                    // In finally so the pooled parcels go back even when transact or readException
                    // throws.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onMessage(java.lang.String state, java.lang.String reason) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(state);
                    _data.writeString(reason);
                    mRemote.transact(Stub.TRANSACTION_onMessage, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onDisconnected() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_onDisconnected, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public java.lang.String fetchAuth() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                java.lang.String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_fetchAuth, _data, _reply, 0);
                    _reply.readException();
                    // A null string sent by the other side arrives as null.
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public java.lang.String getClientId() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                java.lang.String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getClientId, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
        }

        /**
         * Codes count up from FIRST_CALL_TRANSACTION in declaration order: onDetailMessage is
         * FIRST_CALL_TRANSACTION + 0 and getClientId is + 4, so adding a method anywhere but the
         * end shifts the codes, and both processes must be built from the same definition.
         */
        static final int TRANSACTION_onDetailMessage = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_onMessage = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_onDisconnected = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_fetchAuth = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
        static final int TRANSACTION_getClientId = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
    }

    /**
     * Delivered with four string arguments, each of which may arrive as null.
     */
    public void onDetailMessage(java.lang.String messageId, java.lang.String message, java.lang.String messageType, java.lang.String customType) throws android.os.RemoteException;

    public void onMessage(java.lang.String state, java.lang.String reason) throws android.os.RemoteException;

    public void onDisconnected() throws android.os.RemoteException;

    /**
     * Unlike the void callbacks, fetchAuth and getClientId return a string to the process that
     * calls them, which blocks until the app answers.
     */
    public java.lang.String fetchAuth() throws android.os.RemoteException;

    public java.lang.String getClientId() throws android.os.RemoteException;
}
