/*
 * Defines the AUX-in service contract and the two halves that carry it over Binder. Stub is what a
 * service subclasses: its onTransact turns each incoming transaction into a call on the service's
 * own isExist, registerCallBack or unregisterCallBack. Proxy is what a client gets from
 * asInterface: it turns each call into a parcel sent to the remote binder. Both halves share
 * DESCRIPTOR and the TRANSACTION_ codes, and the proxy writes arguments in exactly the order
 * onTransact reads them, so a change on one side must be mirrored on the other. Every proxy call
 * is synchronous and blocks until the service replies.
 */
package com.beltenor.proxy.binder.service;

import com.beltenor.proxy.binder.callback.IAuxCallBackInterface;

/**
 * Binder contract of the AUX-in service ("coagent.aux").
 */
public interface IAuxInterface extends android.os.IInterface {

    /** Local-side IPC implementation stub class. */
    public static abstract class Stub extends android.os.Binder implements IAuxInterface {
        /**
         * Interface token written at the head of every request and checked by enforceInterface on
         * arrival; a mismatch throws on the service side instead of dispatching, so both processes
         * need the identical string.
         */
        private static final java.lang.String DESCRIPTOR = "com.beltenor.proxy.binder.service.IAuxInterface";

        /** Construct the stub at attach it to the interface. */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an IAuxInterface interface, generating a proxy if
         * needed.
         */
        public static IAuxInterface asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            // Non-null only when obj is a Binder in this process attached under DESCRIPTOR; calls
            // then go straight to that object with no parceling.
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof IAuxInterface))) {
                return ((IAuxInterface) iin);
            }
            return new IAuxInterface.Stub.Proxy(obj);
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
                case TRANSACTION_isExist: {
                    data.enforceInterface(descriptor);
                    boolean _result = this.isExist();
                    // writeNoException must come before the result, because the proxy calls
                    // readException before it reads anything else.
                    reply.writeNoException();
                    // A boolean travels as an int, 1 for true and 0 for false; the proxy treats
                    // any nonzero value as true.
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_registerCallBack: {
                    data.enforceInterface(descriptor);
                    IAuxCallBackInterface _arg0;
                    // Across processes the binder read here, not the wrapper built from it, is
                    // what stays the same for one callback between calls, which is how a later
                    // unregisterCallBack can be matched to this registration.
                    _arg0 = IAuxCallBackInterface.Stub.asInterface(data.readStrongBinder());
                    this.registerCallBack(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_unregisterCallBack: {
                    data.enforceInterface(descriptor);
                    IAuxCallBackInterface _arg0;
                    _arg0 = IAuxCallBackInterface.Stub.asInterface(data.readStrongBinder());
                    this.unregisterCallBack(_arg0);
                    reply.writeNoException();
                    return true;
                }
                default: {
                    // Unknown codes go to Binder's default handling, which reports them as not
                    // handled rather than throwing.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        private static class Proxy implements IAuxInterface {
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
            public boolean isExist() throws android.os.RemoteException {
                // Parcels come from a pool and are recycled in finally, so they are returned even
                // when transact or readException throws.
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Flags 0 makes this a two-way call: the thread blocks until the service's
                    // onTransact has run and filled _reply.
                    mRemote.transact(Stub.TRANSACTION_isExist, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void registerCallBack(IAuxCallBackInterface callback) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // A null callback is sent as a null binder instead of being dereferenced.
                    _data.writeStrongBinder((((callback) != (null))) ? ((callback).asBinder()) : (null));
                    mRemote.transact(Stub.TRANSACTION_registerCallBack, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void unregisterCallBack(IAuxCallBackInterface callback) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder((((callback) != (null))) ? ((callback).asBinder()) : (null));
                    mRemote.transact(Stub.TRANSACTION_unregisterCallBack, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        /**
         * Each code is FIRST_CALL_TRANSACTION plus the method's position, e.g. 1 + 2 = 3 for
         * unregisterCallBack; both the proxy and onTransact use these same values.
         */
        static final int TRANSACTION_isExist = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_registerCallBack = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_unregisterCallBack = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
    }

    public boolean isExist() throws android.os.RemoteException;

    public void registerCallBack(IAuxCallBackInterface callback) throws android.os.RemoteException;

    public void unregisterCallBack(IAuxCallBackInterface callback) throws android.os.RemoteException;
}
