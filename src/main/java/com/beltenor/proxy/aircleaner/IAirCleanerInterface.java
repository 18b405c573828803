/*
 * Declares eight remote calls to an air-cleaner service, plus the Binder code that carries them
 * between processes. A caller passes an IBinder to Stub.asInterface. It gets back the service
 * object itself when that object lives in the same process, and otherwise a Proxy wrapping the
 * binder. Each Proxy method writes the interface token and its arguments into a pooled Parcel,
 * sends it with a fixed transaction code, then reads an exception marker and any result. On the
 * service side, Stub.onTransact switches on that code, checks the token, reads the arguments in
 * the same order, calls the abstract method a subclass supplies, and writes the reply.
 */
package com.beltenor.proxy.aircleaner;

/**
 * Binder contract of the air-cleaner service ("incall.airclean.service").
 */
public interface IAirCleanerInterface extends android.os.IInterface {

    /** Local-side IPC implementation stub class. */
    public static abstract class Stub extends android.os.Binder implements IAirCleanerInterface {
        /**
         * Token written first into every request and checked by enforceInterface on receipt; it is
         * also the key that attachInterface and queryLocalInterface match on, so both ends must
         * use the same string.
         */
        private static final java.lang.String DESCRIPTOR = "com.beltenor.proxy.aircleaner.IAirCleanerInterface";

        /** Construct the stub at attach it to the interface. */
        public Stub() {
            // Registering this object under DESCRIPTOR lets queryLocalInterface return it
            // directly, so callers in the same process skip parceling altogether.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an IAirCleanerInterface interface, generating a proxy if
         * needed.
         */
        public static IAirCleanerInterface asInterface(android.os.IBinder obj) {
            // A null binder yields null rather than a Proxy, so callers must check the result
            // before use.
            if ((obj == null)) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // The instanceof check covers a local object registered under this descriptor that
            // does not implement this interface; such a binder is wrapped in a Proxy instead of
            // being cast.
            if (((iin != null) && (iin instanceof IAirCleanerInterface))) {
                return ((IAirCleanerInterface) iin);
            }
            return new IAirCleanerInterface.Stub.Proxy(obj);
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
                // This query for the interface name is answered before any token check, since it
                // carries no token.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(descriptor);
                    return true;
                }
                case TRANSACTION_getAirCleanerInfo: {
                    // Consumes the token that the Proxy wrote first; a mismatching token throws
                    // instead of letting the arguments be read out of alignment.
                    data.enforceInterface(descriptor);
                    AirCleanerInfo _result = this.getAirCleanerInfo();
                    reply.writeNoException();
                    // A presence flag frames the result: 1 followed by the parcelled object, or 0
                    // alone for null, which Proxy.getAirCleanerInfo turns back into null.
                    if ((_result) != null) {
                        reply.writeInt(1);
                        // The return-value flag tells the object it is being written as a call
                        // result rather than as an argument.
                        _result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_getAutoProtectState: {
                    data.enforceInterface(descriptor);
                    boolean _result = this.getAutoProtectState();
                    reply.writeNoException();
                    // Booleans travel as ints, true as 1 and false as 0; the reading side treats
                    // any non-zero value as true.
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_registerCallback: {
                    data.enforceInterface(descriptor);
                    IAirCleanerCallbackInterface _arg0;
                    // A null binder gives a null callback, which is passed to registerCallback as
                    // is.
                    _arg0 = IAirCleanerCallbackInterface.Stub.asInterface(data.readStrongBinder());
                    this.registerCallback(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setACDEFAdjust: {
                    data.enforceInterface(descriptor);
                    boolean _arg0;
                    // Any non-zero int decodes as true, so 2 would also mean on.
                    _arg0 = (0 != data.readInt());
                    this.setACDEFAdjust(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setACFanAdjust: {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    // The int is passed through with no range check here; any limits are left to
                    // the implementation.
                    _arg0 = data.readInt();
                    this.setACFanAdjust(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setAutoProtectState: {
                    data.enforceInterface(descriptor);
                    boolean _arg0;
                    _arg0 = (0 != data.readInt());
                    this.setAutoProtectState(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setCirculationMode: {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    // Same unchecked int as the fan value; valid mode numbers are not enforced at
                    // this layer.
                    _arg0 = data.readInt();
                    this.setCirculationMode(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setIonizerEnable: {
                    data.enforceInterface(descriptor);
                    boolean _arg0;
                    _arg0 = (0 != data.readInt());
                    this.setIonizerEnable(_arg0);
                    reply.writeNoException();
                    return true;
                }
                default: {
                    // Codes not listed here go to Binder's default handling.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        /**
         * Client-side implementation: each interface call becomes one transact on the remote
         * binder, with no local state beyond that binder.
         */
        private static class Proxy implements IAirCleanerInterface {
            /**
             * The binder given to asInterface; every call is sent through it and asBinder hands it
             * back.
             */
            private android.os.IBinder mRemote;

            Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return mRemote;
            }

            /**
             * Not part of the interface; returns the same descriptor the Stub checks on the
             * receiving side.
             */
            public java.lang.String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public AirCleanerInfo getAirCleanerInfo() throws android.os.RemoteException {
                // Both parcels come from the system pool and are recycled in finally, so they go
                // back even when transact or readException throws.
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                AirCleanerInfo _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Flags 0 makes this a two-way call that blocks until the service has written
                    // its reply.
                    mRemote.transact(Stub.TRANSACTION_getAirCleanerInfo, _data, _reply, 0);
                    // Reads the marker written by writeNoException, or rethrows the exception the
                    // service recorded, before any result is read.
                    _reply.readException();
                    // Mirrors the presence flag written by onTransact: 0 gives null, and any other
                    // value unparcels an AirCleanerInfo from the following bytes.
                    _result = ((0 != _reply.readInt()) ? AirCleanerInfo.CREATOR.createFromParcel(_reply) : null);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean getAutoProtectState() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getAutoProtectState, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void registerCallback(IAirCleanerCallbackInterface callback) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // A null callback is sent as a null binder, which the Stub turns back into a
                    // null argument.
                    _data.writeStrongBinder((((callback) != (null))) ? ((callback).asBinder()) : (null));
                    mRemote.transact(Stub.TRANSACTION_registerCallback, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void setACDEFAdjust(boolean on) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Encoded as 1 or 0 to match the non-zero test in onTransact.
                    _data.writeInt(((on) ? (1) : (0)));
                    mRemote.transact(Stub.TRANSACTION_setACDEFAdjust, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void setACFanAdjust(int value) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Written as a raw int, matching the single readInt in onTransact.
                    _data.writeInt(value);
                    mRemote.transact(Stub.TRANSACTION_setACFanAdjust, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void setAutoProtectState(boolean on) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(((on) ? (1) : (0)));
                    mRemote.transact(Stub.TRANSACTION_setAutoProtectState, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void setCirculationMode(int mode) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(mode);
                    mRemote.transact(Stub.TRANSACTION_setCirculationMode, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void setIonizerEnable(boolean enabled) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(((enabled) ? (1) : (0)));
                    mRemote.transact(Stub.TRANSACTION_setIonizerEnable, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        /**
         * Codes are numbered from FIRST_CALL_TRANSACTION in method order; Proxy and onTransact
         * both use these constants, and both processes must agree on every value.
         */
        static final int TRANSACTION_getAirCleanerInfo = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_getAutoProtectState = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_registerCallback = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_setACDEFAdjust = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
        static final int TRANSACTION_setACFanAdjust = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
        static final int TRANSACTION_setAutoProtectState = (android.os.IBinder.FIRST_CALL_TRANSACTION + 5);
        static final int TRANSACTION_setCirculationMode = (android.os.IBinder.FIRST_CALL_TRANSACTION + 6);
        static final int TRANSACTION_setIonizerEnable = (android.os.IBinder.FIRST_CALL_TRANSACTION + 7);
    }

    /**
     * Returns null when the implementation returned null, because the reply then carries only a 0
     * flag.
     */
    public AirCleanerInfo getAirCleanerInfo() throws android.os.RemoteException;

    public boolean getAutoProtectState() throws android.os.RemoteException;

    /**
     * The callback's binder is passed to the service, and a null callback is also allowed through.
     */
    public void registerCallback(IAirCleanerCallbackInterface callback) throws android.os.RemoteException;

    public void setACDEFAdjust(boolean on) throws android.os.RemoteException;

    public void setACFanAdjust(int value) throws android.os.RemoteException;

    public void setAutoProtectState(boolean on) throws android.os.RemoteException;

    public void setCirculationMode(int mode) throws android.os.RemoteException;

    public void setIonizerEnable(boolean enabled) throws android.os.RemoteException;
}
