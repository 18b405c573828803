/*
 * Carries six status callbacks about the telematics box from one process to another over Binder. A
 * sender passes a remote IBinder to asInterface and gets a Proxy, whose methods write the
 * interface token and their arguments into a Parcel and call transact with a fixed code. The
 * receiving process subclasses Stub, and the framework hands each incoming Parcel to onTransact.
 * onTransact checks the token, reads the arguments back in the same order and calls the matching
 * abstract method. The two sides agree only through DESCRIPTOR, the TRANSACTION_ codes and the
 * argument order, so both must be built from the same definition. If the binder lives in the
 * caller's own process, asInterface returns the Stub itself and calls skip parceling.
 */
package com.beltenor.proxy.binder.callback;

/**
 * Status events of the telematics box.
 */
public interface ITboxCallBackInterface extends android.os.IInterface {

    /** Local-side IPC implementation stub class. */
    public static abstract class Stub extends android.os.Binder implements ITboxCallBackInterface {
        /**
         * Written as the token by every Proxy call and checked by enforceInterface;
         * attachInterface also registers the Stub under it, so a value changed on one side alone
         * makes every call fail the token check.
         */
        private static final java.lang.String DESCRIPTOR = "com.beltenor.proxy.binder.callback.ITboxCallBackInterface";

        /** Construct the stub at attach it to the interface. */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an ITboxCallBackInterface interface, generating a proxy if
         * needed.
         */
        public static ITboxCallBackInterface asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            // queryLocalInterface returns the attached object only when obj is a Binder in this
            // process; a binder from another process returns null, and the code falls through to a
            // Proxy.
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof ITboxCallBackInterface))) {
                return ((ITboxCallBackInterface) iin);
            }
            // Each call builds a new Proxy, so two wrappers of one binder are distinct objects
            // that send to the same remote.
            return new ITboxCallBackInterface.Stub.Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        /**
         * The framework calls this once for each incoming transaction. Each case reads arguments
         * in exactly the order the matching Proxy method wrote them, because a Parcel carries no
         * field names or types.
         */
        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags)
                throws android.os.RemoteException {
            java.lang.String descriptor = DESCRIPTOR;
            switch (code) {
                // The framework's descriptor query, answered before and without any token check.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(descriptor);
                    return true;
                }
                case TRANSACTION_onCallNotify: {
                    // Reads the token that writeInterfaceToken wrote and throws SecurityException
                    // unless it equals DESCRIPTOR, so a Parcel meant for another interface is
                    // rejected before any argument is read.
                    data.enforceInterface(descriptor);
                    int _arg0;
                    // state is read before type, as Proxy.onCallNotify writes them; both are ints,
                    // so swapping the order on one side would silently swap the values.
                    _arg0 = data.readInt();
                    int _arg1;
                    _arg1 = data.readInt();
                    // Runs on a Binder thread of the receiving process while the sender stays
                    // blocked, because Proxy transacts with flags 0, not one-way.
                    this.onCallNotify(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onWifiStateChanged: {
                    data.enforceInterface(descriptor);
                    String _arg0;
                    // readString gives null when the sender wrote null, so name and value may
                    // arrive as null.
                    _arg0 = data.readString();
                    int _arg1;
                    _arg1 = data.readInt();
                    String _arg2;
                    _arg2 = data.readString();
                    this.onWifiStateChanged(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onTboxMobileSignalChanged: {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    _arg0 = data.readInt();
                    int _arg1;
                    _arg1 = data.readInt();
                    int _arg2;
                    _arg2 = data.readInt();
                    this.onTboxMobileSignalChanged(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onTboxMobileSwitchStateChanged: {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    _arg0 = data.readInt();
                    this.onTboxMobileSwitchStateChanged(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onTboxWifiStationConnectStatusChanged: {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    _arg0 = data.readInt();
                    String _arg1;
                    _arg1 = data.readString();
                    this.onTboxWifiStationConnectStatusChanged(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onTboxCallStateReport: {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    _arg0 = data.readInt();
                    String _arg1;
                    _arg1 = data.readString();
                    this.onTboxCallStateReport(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                default: {
                    // Any other code goes to Binder.onTransact, which handles the framework's own
                    // codes and returns false for the rest.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        /**
         * Sending-side implementation chosen by asInterface for a binder from another process; its
         * only state is that binder.
         */
        private static class Proxy implements ITboxCallBackInterface {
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
             * Every Proxy method takes the same steps: obtain two pooled Parcels, write the token
             * and then the arguments, transact synchronously and let readException report the
             * outcome. The finally block recycles both Parcels even when transact throws
             * RemoteException, for example when the remote process has died.
             */
            @Override
            public void onCallNotify(int state, int type) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(state);
                    _data.writeInt(type);
                    mRemote.transact(Stub.TRANSACTION_onCallNotify, _data, _reply, 0);
                    // Returns normally when the receiver wrote writeNoException; otherwise it
                    // rethrows the exception recorded in the reply, so a failure on the receiving
                    // side surfaces in the caller.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onWifiStateChanged(String name, int state, String value) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(name);
                    _data.writeInt(state);
                    _data.writeString(value);
                    mRemote.transact(Stub.TRANSACTION_onWifiStateChanged, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onTboxMobileSignalChanged(int type, int level, int value) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(type);
                    _data.writeInt(level);
                    _data.writeInt(value);
                    mRemote.transact(Stub.TRANSACTION_onTboxMobileSignalChanged, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onTboxMobileSwitchStateChanged(int state) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(state);
                    mRemote.transact(Stub.TRANSACTION_onTboxMobileSwitchStateChanged, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onTboxWifiStationConnectStatusChanged(int cmd, String value) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(cmd);
                    _data.writeString(value);
                    mRemote.transact(Stub.TRANSACTION_onTboxWifiStationConnectStatusChanged, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onTboxCallStateReport(int result, String number) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(result);
                    _data.writeString(number);
                    mRemote.transact(Stub.TRANSACTION_onTboxCallStateReport, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        /**
         * Codes count up from FIRST_CALL_TRANSACTION, which is 1, in declaration order, so
         * onCallNotify is 1 and onTboxCallStateReport is 6. Inserting or reordering a method
         * shifts every later code, and a sender and receiver built from different orders would
         * call the wrong handler.
         */
        static final int TRANSACTION_onCallNotify = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_onWifiStateChanged = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_onTboxMobileSignalChanged = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_onTboxMobileSwitchStateChanged = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
        static final int TRANSACTION_onTboxWifiStationConnectStatusChanged = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
        static final int TRANSACTION_onTboxCallStateReport = (android.os.IBinder.FIRST_CALL_TRANSACTION + 5);
    }

    public void onCallNotify(int state, int type) throws android.os.RemoteException;

    public void onWifiStateChanged(String name, int state, String value) throws android.os.RemoteException;

    public void onTboxMobileSignalChanged(int type, int level, int value) throws android.os.RemoteException;

    public void onTboxMobileSwitchStateChanged(int state) throws android.os.RemoteException;

    public void onTboxWifiStationConnectStatusChanged(int cmd, String value) throws android.os.RemoteException;

    public void onTboxCallStateReport(int result, String number) throws android.os.RemoteException;
}
