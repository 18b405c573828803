/*
 * Carries vehicle state events from the car-control service back to a client. The client extends
 * Stub, implements the twelve methods and hands the stub to ICarControlInterface.registerCallBack;
 * on the service side that binder is turned by Stub.asInterface into the client's own object in
 * the same process or into Proxy otherwise. Proxy parcels each event's arguments and transacts
 * with a fixed code, and Stub.onTransact unpacks them in the same order and calls the client's
 * implementation. Each event is a two-way call, so the service thread waits until the client's
 * method returns.
 */
package com.beltenor.proxy.carcontrol;

/**
 * Events of the car-control service.
 */
public interface ICarControlCallBack extends android.os.IInterface {

    /** Local-side IPC implementation stub class. */
    public static abstract class Stub extends android.os.Binder implements ICarControlCallBack {
        /**
         * Interface token written by each Proxy event and checked by enforceInterface in
         * onTransact; the client stub and the service's Proxy must use the identical string.
         */
        private static final java.lang.String DESCRIPTOR = "com.beltenor.proxy.carcontrol.ICarControlCallBack";

        /** Construct the stub at attach it to the interface. */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an ICarControlCallBack interface, generating a proxy if
         * needed.
         */
        public static ICarControlCallBack asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            // When the client and service share a process, this finds the client's own stub, so
            // events are plain method calls with no parceling.
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof ICarControlCallBack))) {
                return ((ICarControlCallBack) iin);
            }
            return new ICarControlCallBack.Stub.Proxy(obj);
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
                // Replies with the descriptor alone so the framework can ask which interface this
                // binder implements.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(descriptor);
                    return true;
                }
                case TRANSACTION_onCarLightChangeCallback: {
                    // Each case checks the token first, so a caller speaking a different interface
                    // is rejected before any argument is read.
                    data.enforceInterface(descriptor);
                    CarLightInfo _arg0;
                    // A 0 marker means the service passed null, so an implementation of
                    // onCarLightChangeCallback has to cope with a null CarLightInfo.
                    _arg0 = ((0 != data.readInt()) ? CarLightInfo.CREATOR.createFromParcel(data) : null);
                    this.onCarLightChangeCallback(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onCarWindowChangeCallback: {
                    data.enforceInterface(descriptor);
                    CarWindowInfo _arg0;
                    // Same marker scheme as the light event, so a window event can also arrive as
                    // null instead of a CarWindowInfo.
                    _arg0 = ((0 != data.readInt()) ? CarWindowInfo.CREATOR.createFromParcel(data) : null);
                    this.onCarWindowChangeCallback(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onFuelListener: {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    // The fuel value is a bare int, handed on with no range check or unit
                    // conversion.
                    _arg0 = data.readInt();
                    this.onFuelListener(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onBrakeListener: {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    // The brake value is a single int read straight off the parcel and passed on
                    // unchanged.
                    _arg0 = data.readInt();
                    this.onBrakeListener(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onSafetyBeltListener: {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    _arg0 = data.readInt();
                    int _arg1;
                    // Read in the order Proxy wrote them, position before status; both are ints,
                    // so swapping the two reads would silently swap their meaning rather than
                    // fail.
                    _arg1 = data.readInt();
                    this.onSafetyBeltListener(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onKeyPositionListener: {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    // The key position arrives as one int and is passed to the implementation as
                    // it stands.
                    _arg0 = data.readInt();
                    this.onKeyPositionListener(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onGearListener: {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    // The gear arrives as one int with no mapping applied here.
                    _arg0 = data.readInt();
                    this.onGearListener(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onHandBrakeListener: {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    _arg0 = data.readInt();
                    this.onHandBrakeListener(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onCarLampFailureListener: {
                    data.enforceInterface(descriptor);
                    int[] _arg0;
                    // Each array carries its own length prefix and is read independently; nothing
                    // here ties the failure list and the status list to the same length, so code
                    // pairing them by index must check both.
                    _arg0 = data.createIntArray();
                    int[] _arg1;
                    _arg1 = data.createIntArray();
                    this.onCarLampFailureListener(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onSceneModeChangeListener: {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    // Scene then status, in the order Proxy.onSceneModeChangeListener wrote them.
                    _arg0 = data.readInt();
                    int _arg1;
                    _arg1 = data.readInt();
                    this.onSceneModeChangeListener(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_automaticParkingCallBack: {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    // The done flag and the percent both arrive as plain ints; nothing here keeps
                    // percent within 0 to 100.
                    _arg0 = data.readInt();
                    int _arg1;
                    _arg1 = data.readInt();
                    this.automaticParkingCallBack(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_cruiseControlCallBack: {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    _arg0 = data.readInt();
                    String _arg1;
                    // The speed arrives as a String rather than a number, and comes through as
                    // null when the service wrote null.
                    _arg1 = data.readString();
                    this.cruiseControlCallBack(_arg0, _arg1);
                    // Only the no-exception header goes back, which lets the service's Proxy
                    // return from its blocking transact.
                    reply.writeNoException();
                    return true;
                }
                default: {
                    // Codes outside this list get Binder's default handling rather than reaching
                    // an event method.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        private static class Proxy implements ICarControlCallBack {
            /**
             * The remote binder of the client's stub; every event method transacts on it.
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

            /**
             * The 1 or 0 marker before the object lets the stub rebuild null faithfully;
             * writeToParcel gets flags 0 because this is an argument, not a return value.
             */
            @Override
            public void onCarLightChangeCallback(CarLightInfo carLightInfo) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if ((carLightInfo) != null) {
                        _data.writeInt(1);
                        carLightInfo.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // Blocking call: the service thread waits here until the client's
                    // implementation returns, and a dead client process surfaces as a
                    // RemoteException.
                    mRemote.transact(Stub.TRANSACTION_onCarLightChangeCallback, _data, _reply, 0);
                    // Rethrows an exception the client's stub recorded, so a failure in the
                    // client's handler reaches the service as an exception instead of being lost.
                    _reply.readException();
                } finally {
                    // Recycled in finally so the pooled parcels go back even when transact throws.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onCarWindowChangeCallback(CarWindowInfo carWindowInfo) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if ((carWindowInfo) != null) {
                        _data.writeInt(1);
                        // Window values are written in the order CarWindowInfo's reading
                        // constructor expects, since the stub rebuilds the object from this
                        // parcel.
                        carWindowInfo.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    mRemote.transact(Stub.TRANSACTION_onCarWindowChangeCallback, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onFuelListener(int fuel) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The value goes onto the parcel after the token, which is where the stub's
                    // case reads it.
                    _data.writeInt(fuel);
                    mRemote.transact(Stub.TRANSACTION_onFuelListener, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onBrakeListener(int brake) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // A single int after the token, matching the one readInt in the stub.
                    _data.writeInt(brake);
                    mRemote.transact(Stub.TRANSACTION_onBrakeListener, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onSafetyBeltListener(int position, int status) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Position must be written before status, because the stub reads them in that
                    // order.
                    _data.writeInt(position);
                    _data.writeInt(status);
                    mRemote.transact(Stub.TRANSACTION_onSafetyBeltListener, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onKeyPositionListener(int position) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Written as one int after the token; the stub reads exactly one int back.
                    _data.writeInt(position);
                    mRemote.transact(Stub.TRANSACTION_onKeyPositionListener, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onGearListener(int gear) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The gear value is passed as a single int with no encoding step.
                    _data.writeInt(gear);
                    mRemote.transact(Stub.TRANSACTION_onGearListener, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onHandBrakeListener(int status) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // One int after the token, read back by the stub's matching case.
                    _data.writeInt(status);
                    mRemote.transact(Stub.TRANSACTION_onHandBrakeListener, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onCarLampFailureListener(int[] failureList, int[] failureStatus) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // writeIntArray puts the length before the elements, which createIntArray on
                    // the stub side relies on to size each array.
                    _data.writeIntArray(failureList);
                    _data.writeIntArray(failureStatus);
                    mRemote.transact(Stub.TRANSACTION_onCarLampFailureListener, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onSceneModeChangeListener(int scene, int status) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Scene first, then status, mirroring the stub's two reads.
                    _data.writeInt(scene);
                    _data.writeInt(status);
                    mRemote.transact(Stub.TRANSACTION_onSceneModeChangeListener, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void automaticParkingCallBack(int done, int percent) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Done then percent, the order the stub reads them in.
                    _data.writeInt(done);
                    _data.writeInt(percent);
                    mRemote.transact(Stub.TRANSACTION_automaticParkingCallBack, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void cruiseControlCallBack(int status, String speed) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(status);
                    // The speed is sent as text, so whatever format the service puts in the string
                    // reaches the client unchanged.
                    _data.writeString(speed);
                    mRemote.transact(Stub.TRANSACTION_cruiseControlCallBack, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        /**
         * Each code is FIRST_CALL_TRANSACTION plus the method's position, 0 to 11; the stub
         * dispatches on these numbers alone, so both peers must be built with the same numbering.
         */
        static final int TRANSACTION_onCarLightChangeCallback = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_onCarWindowChangeCallback = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_onFuelListener = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_onBrakeListener = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
        static final int TRANSACTION_onSafetyBeltListener = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
        static final int TRANSACTION_onKeyPositionListener = (android.os.IBinder.FIRST_CALL_TRANSACTION + 5);
        static final int TRANSACTION_onGearListener = (android.os.IBinder.FIRST_CALL_TRANSACTION + 6);
        static final int TRANSACTION_onHandBrakeListener = (android.os.IBinder.FIRST_CALL_TRANSACTION + 7);
        static final int TRANSACTION_onCarLampFailureListener = (android.os.IBinder.FIRST_CALL_TRANSACTION + 8);
        static final int TRANSACTION_onSceneModeChangeListener = (android.os.IBinder.FIRST_CALL_TRANSACTION + 9);
        static final int TRANSACTION_automaticParkingCallBack = (android.os.IBinder.FIRST_CALL_TRANSACTION + 10);
        static final int TRANSACTION_cruiseControlCallBack = (android.os.IBinder.FIRST_CALL_TRANSACTION + 11);
    }

    public void onCarLightChangeCallback(CarLightInfo carLightInfo) throws android.os.RemoteException;

    public void onCarWindowChangeCallback(CarWindowInfo carWindowInfo) throws android.os.RemoteException;

    public void onFuelListener(int fuel) throws android.os.RemoteException;

    public void onBrakeListener(int brake) throws android.os.RemoteException;

    public void onSafetyBeltListener(int position, int status) throws android.os.RemoteException;

    public void onKeyPositionListener(int position) throws android.os.RemoteException;

    public void onGearListener(int gear) throws android.os.RemoteException;

    public void onHandBrakeListener(int status) throws android.os.RemoteException;

    public void onCarLampFailureListener(int[] failureList, int[] failureStatus) throws android.os.RemoteException;

    public void onSceneModeChangeListener(int scene, int status) throws android.os.RemoteException;

    public void automaticParkingCallBack(int done, int percent) throws android.os.RemoteException;

    public void cruiseControlCallBack(int status, String speed) throws android.os.RemoteException;
}
