/*
 * Lets a client command the car-control service and read its state over Binder. registerCallBack
 * hands the service the client's ICarControlCallBack binder; setters send commands;
 * getDeviceSwitch, getCarLightInfo and getCarWindowInfo return a value in the reply, while the
 * other getters send only the token and get back just the exception header. Proxy packs arguments
 * after the interface token, transacts with a fixed code and unpacks the reply; Stub.onTransact
 * reverses those steps on the service side and calls the implementation. Booleans travel as ints
 * and bytes through writeByte, so both sides must keep each argument's order and type identical.
 */
package com.beltenor.proxy.carcontrol;

/**
 * Binder contract of the car-control service ("coagent.carcontrol"). The void getters answer
 * through ICarControlCallBack.
 */
public interface ICarControlInterface extends android.os.IInterface {

    /** Local-side IPC implementation stub class. */
    public static abstract class Stub extends android.os.Binder implements ICarControlInterface {
        /**
         * Interface token written by each Proxy call and checked by enforceInterface in
         * onTransact; client and service must hold the identical string or every call is rejected.
         */
        private static final java.lang.String DESCRIPTOR = "com.beltenor.proxy.carcontrol.ICarControlInterface";

        /** Construct the stub at attach it to the interface. */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an ICarControlInterface interface, generating a proxy if
         * needed.
         */
        public static ICarControlInterface asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            // A local implementation is returned as is, so in-process callers skip parceling, and
            // arguments such as the callback are passed as live objects.
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof ICarControlInterface))) {
                return ((ICarControlInterface) iin);
            }
            return new ICarControlInterface.Stub.Proxy(obj);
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
                case TRANSACTION_registerCallBack: {
                    // Each case checks the token first, so a caller speaking another interface is
                    // rejected before any argument is read.
                    data.enforceInterface(descriptor);
                    ICarControlCallBack _arg0;
                    // The client's binder is rebuilt through ICarControlCallBack.Stub.asInterface:
                    // in the same process it is the client's own stub, otherwise a Proxy whose
                    // calls travel back to the client; a null binder yields null, so
                    // registerCallBack must accept null.
                    _arg0 = ICarControlCallBack.Stub.asInterface(data.readStrongBinder());
                    this.registerCallBack(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setHeadLightSwitch: {
                    data.enforceInterface(descriptor);
                    byte _arg0;
                    // Read with readByte to match Proxy's writeByte; both sides must use the same
                    // primitive for every argument, or the parcel is read at the wrong width.
                    _arg0 = data.readByte();
                    this.setHeadLightSwitch(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setCarLightSwitch: {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    _arg0 = data.readInt();
                    boolean _arg1;
                    // Any non-zero int counts as true, so a sender writing 2 still switches on;
                    // Proxy itself only writes 1 or 0.
                    _arg1 = (0 != data.readInt());
                    this.setCarLightSwitch(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setCarWindowControl: {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    _arg0 = data.readInt();
                    int _arg1;
                    _arg1 = data.readInt();
                    // Command first, then value, in the order Proxy.setCarWindowControl writes
                    // them; both are ints, so a swapped order would pass unnoticed.
                    this.setCarWindowControl(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setCarBackDoorControl: {
                    data.enforceInterface(descriptor);
                    boolean _arg0;
                    // The back door flag is decoded from an int, non-zero meaning true.
                    _arg0 = (0 != data.readInt());
                    this.setCarBackDoorControl(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setDeviceSwitchControl: {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    _arg0 = data.readInt();
                    boolean _arg1;
                    // Type as an int, then the on/off flag decoded from an int, matching
                    // setDeviceSwitchControl's writes.
                    _arg1 = (0 != data.readInt());
                    this.setDeviceSwitchControl(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getDeviceSwitch: {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    _arg0 = data.readInt();
                    // The result is written after the no-exception header, so
                    // Proxy.getDeviceSwitch must call readException before readInt to reach it.
                    int _result = this.getDeviceSwitch(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_setDVRControl: {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    // The video command is a single int passed to the implementation unchanged.
                    _arg0 = data.readInt();
                    this.setDVRControl(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setAutomaticParkSwitch: {
                    data.enforceInterface(descriptor);
                    boolean _arg0;
                    // Decoded with the same non-zero-is-true rule as the other boolean arguments.
                    _arg0 = (0 != data.readInt());
                    this.setAutomaticParkSwitch(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setDeviceControl: {
                    data.enforceInterface(descriptor);
                    byte _arg0;
                    _arg0 = data.readByte();
                    byte _arg1;
                    _arg1 = data.readByte();
                    // Two bytes read in order, device then status, matching
                    // Proxy.setDeviceControl.
                    this.setDeviceControl(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setCruiseControl: {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    _arg0 = data.readInt();
                    float _arg1;
                    // The speed is read as a float right after the int status; reading it as an
                    // int would misread the bits.
                    _arg1 = data.readFloat();
                    this.setCruiseControl(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getFuelState: {
                    data.enforceInterface(descriptor);
                    // The reply holds only the exception header, so Proxy.getFuelState returns as
                    // soon as the implementation returns, with no value in hand.
                    this.getFuelState();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getCarLightInfo: {
                    data.enforceInterface(descriptor);
                    CarLightInfo _result = this.getCarLightInfo();
                    reply.writeNoException();
                    // The 1 or 0 marker lets Proxy.getCarLightInfo return null when the
                    // implementation returned null; PARCELABLE_WRITE_RETURN_VALUE marks the object
                    // as a return value.
                    if ((_result) != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_getCarWindowInfo: {
                    data.enforceInterface(descriptor);
                    CarWindowInfo _result = this.getCarWindowInfo();
                    reply.writeNoException();
                    // Same marker scheme for the window state, so a null CarWindowInfo reaches the
                    // caller as null.
                    if ((_result) != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_getBrakeState: {
                    data.enforceInterface(descriptor);
                    // Like getFuelState, the call returns nothing in the reply beyond the
                    // exception header.
                    this.getBrakeState();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getSafetyBeltState: {
                    data.enforceInterface(descriptor);
                    // Only the exception header is written back, so the proxy caller learns
                    // whether the call failed, not any belt state.
                    this.getSafetyBeltState();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getKeyPosition: {
                    data.enforceInterface(descriptor);
                    // No argument and no result; the reply carries only the exception header.
                    this.getKeyPosition();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getGearState: {
                    data.enforceInterface(descriptor);
                    // The reply carries only the exception header, the same as the other void
                    // getters.
                    this.getGearState();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getHandBrakeState: {
                    data.enforceInterface(descriptor);
                    // The reply carries only the exception header, with no hand brake value in it.
                    this.getHandBrakeState();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getCarLampFailureStste: {
                    data.enforceInterface(descriptor);
                    // Dispatch goes by transaction code, not by name, so the method is reached as
                    // getCarLampFailureStste only because both sides map that name to the same
                    // code.
                    this.getCarLampFailureStste();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setSceneMode: {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    _arg0 = data.readInt();
                    boolean _arg1;
                    _arg1 = (0 != data.readInt());
                    // Light type as an int, then the flag decoded from an int, as
                    // Proxy.setSceneMode writes them.
                    this.setSceneMode(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                default: {
                    // Codes outside this list get Binder's default handling instead of reaching a
                    // service method.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        private static class Proxy implements ICarControlInterface {
            /**
             * Remote binder of the service; every proxy method transacts on it.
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
            public void registerCallBack(ICarControlCallBack callback) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Sends the callback's binder, or a null binder for a null callback; the
                    // service gets a reference to this client's live object, not a snapshot of it.
                    _data.writeStrongBinder((((callback) != (null))) ? ((callback).asBinder()) : (null));
                    // Flags 0 make each proxy call blocking: the caller waits until the service
                    // implementation returns, and a dead service surfaces as RemoteException.
                    mRemote.transact(Stub.TRANSACTION_registerCallBack, _data, _reply, 0);
                    // Rethrows an exception the service side recorded, so a failure in
                    // registerCallBack reaches the caller instead of being lost.
                    _reply.readException();
                } finally {
                    // Parcels are recycled in finally so they go back to the pool even when
                    // transact throws.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void setHeadLightSwitch(byte lightStatus) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // writeByte is paired with readByte in the stub; changing one side alone would
                    // shift every later read.
                    _data.writeByte(lightStatus);
                    mRemote.transact(Stub.TRANSACTION_setHeadLightSwitch, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void setCarLightSwitch(int type, boolean status) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(type);
                    // The boolean is sent as 1 or 0, the form the stub decodes with its non-zero
                    // test.
                    _data.writeInt(((status) ? (1) : (0)));
                    mRemote.transact(Stub.TRANSACTION_setCarLightSwitch, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void setCarWindowControl(int cmd, int value) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(cmd);
                    // Command then value; the stub reads them in this order.
                    _data.writeInt(value);
                    mRemote.transact(Stub.TRANSACTION_setCarWindowControl, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void setCarBackDoorControl(boolean status) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // True becomes 1, false 0, decoded by the stub with the non-zero rule.
                    _data.writeInt(((status) ? (1) : (0)));
                    mRemote.transact(Stub.TRANSACTION_setCarBackDoorControl, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void setDeviceSwitchControl(int type, boolean status) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(type);
                    // Type before flag, matching the stub's two reads.
                    _data.writeInt(((status) ? (1) : (0)));
                    mRemote.transact(Stub.TRANSACTION_setDeviceSwitchControl, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int getDeviceSwitch(int type) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(type);
                    mRemote.transact(Stub.TRANSACTION_getDeviceSwitch, _data, _reply, 0);
                    _reply.readException();
                    // Read only after readException, because the service writes the exception
                    // header before the result.
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void setDVRControl(int videoCmd) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // A single int command after the token, read back by the stub's matching case.
                    _data.writeInt(videoCmd);
                    mRemote.transact(Stub.TRANSACTION_setDVRControl, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void setAutomaticParkSwitch(boolean status) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Encoded as 1 or 0, like every other boolean in this interface.
                    _data.writeInt(((status) ? (1) : (0)));
                    mRemote.transact(Stub.TRANSACTION_setAutomaticParkSwitch, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void setDeviceControl(byte device, byte status) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Device byte first, then status byte, in the order the stub reads them.
                    _data.writeByte(device);
                    _data.writeByte(status);
                    mRemote.transact(Stub.TRANSACTION_setDeviceControl, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void setCruiseControl(int cruiseStatus, float speed) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(cruiseStatus);
                    // The speed goes as a float after the int status; the stub reads it with
                    // readFloat.
                    _data.writeFloat(speed);
                    mRemote.transact(Stub.TRANSACTION_setCruiseControl, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void getFuelState() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Only the token is sent; the reply brings back nothing but the exception
                    // header.
                    mRemote.transact(Stub.TRANSACTION_getFuelState, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public CarLightInfo getCarLightInfo() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                CarLightInfo _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getCarLightInfo, _data, _reply, 0);
                    _reply.readException();
                    // A 0 marker yields null, so callers of getCarLightInfo must handle a null
                    // result.
                    _result = ((0 != _reply.readInt()) ? CarLightInfo.CREATOR.createFromParcel(_reply) : null);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public CarWindowInfo getCarWindowInfo() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                CarWindowInfo _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getCarWindowInfo, _data, _reply, 0);
                    _reply.readException();
                    // Returns null when the marker is 0; otherwise the five window values are
                    // rebuilt from the reply in their written order.
                    _result = ((0 != _reply.readInt()) ? CarWindowInfo.CREATOR.createFromParcel(_reply) : null);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void getBrakeState() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The token is the only payload, and the reply is read only for an exception.
                    mRemote.transact(Stub.TRANSACTION_getBrakeState, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void getSafetyBeltState() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Sends just the token, and the reply brings back no belt state.
                    mRemote.transact(Stub.TRANSACTION_getSafetyBeltState, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void getKeyPosition() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Sends just the token; nothing comes back beyond a possible exception.
                    mRemote.transact(Stub.TRANSACTION_getKeyPosition, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void getGearState() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Sends just the token and checks the reply only for an exception.
                    mRemote.transact(Stub.TRANSACTION_getGearState, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void getHandBrakeState() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Sends just the token and reads no value back.
                    mRemote.transact(Stub.TRANSACTION_getHandBrakeState, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void getCarLampFailureStste() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Sends just the token; the transaction code, not the method name, selects the
                    // stub's case.
                    mRemote.transact(Stub.TRANSACTION_getCarLampFailureStste, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void setSceneMode(int lightType, boolean status) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(lightType);
                    // Light type first, then the flag as 1 or 0, matching the stub's reads.
                    _data.writeInt(((status) ? (1) : (0)));
                    mRemote.transact(Stub.TRANSACTION_setSceneMode, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        /**
         * Codes 0 to 20 follow the order of the interface methods; Stub and Proxy both use these
         * constants, and a peer built with a different order would send a call to the wrong
         * method.
         */
        static final int TRANSACTION_registerCallBack = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_setHeadLightSwitch = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_setCarLightSwitch = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_setCarWindowControl = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
        static final int TRANSACTION_setCarBackDoorControl = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
        static final int TRANSACTION_setDeviceSwitchControl = (android.os.IBinder.FIRST_CALL_TRANSACTION + 5);
        static final int TRANSACTION_getDeviceSwitch = (android.os.IBinder.FIRST_CALL_TRANSACTION + 6);
        static final int TRANSACTION_setDVRControl = (android.os.IBinder.FIRST_CALL_TRANSACTION + 7);
        static final int TRANSACTION_setAutomaticParkSwitch = (android.os.IBinder.FIRST_CALL_TRANSACTION + 8);
        static final int TRANSACTION_setDeviceControl = (android.os.IBinder.FIRST_CALL_TRANSACTION + 9);
        static final int TRANSACTION_setCruiseControl = (android.os.IBinder.FIRST_CALL_TRANSACTION + 10);
        static final int TRANSACTION_getFuelState = (android.os.IBinder.FIRST_CALL_TRANSACTION + 11);
        static final int TRANSACTION_getCarLightInfo = (android.os.IBinder.FIRST_CALL_TRANSACTION + 12);
        static final int TRANSACTION_getCarWindowInfo = (android.os.IBinder.FIRST_CALL_TRANSACTION + 13);
        static final int TRANSACTION_getBrakeState = (android.os.IBinder.FIRST_CALL_TRANSACTION + 14);
        static final int TRANSACTION_getSafetyBeltState = (android.os.IBinder.FIRST_CALL_TRANSACTION + 15);
        static final int TRANSACTION_getKeyPosition = (android.os.IBinder.FIRST_CALL_TRANSACTION + 16);
        static final int TRANSACTION_getGearState = (android.os.IBinder.FIRST_CALL_TRANSACTION + 17);
        static final int TRANSACTION_getHandBrakeState = (android.os.IBinder.FIRST_CALL_TRANSACTION + 18);
        static final int TRANSACTION_getCarLampFailureStste = (android.os.IBinder.FIRST_CALL_TRANSACTION + 19);
        static final int TRANSACTION_setSceneMode = (android.os.IBinder.FIRST_CALL_TRANSACTION + 20);
    }

    public void registerCallBack(ICarControlCallBack callback) throws android.os.RemoteException;

    public void setHeadLightSwitch(byte lightStatus) throws android.os.RemoteException;

    public void setCarLightSwitch(int type, boolean status) throws android.os.RemoteException;

    public void setCarWindowControl(int cmd, int value) throws android.os.RemoteException;

    public void setCarBackDoorControl(boolean status) throws android.os.RemoteException;

    public void setDeviceSwitchControl(int type, boolean status) throws android.os.RemoteException;

    public int getDeviceSwitch(int type) throws android.os.RemoteException;

    public void setDVRControl(int videoCmd) throws android.os.RemoteException;

    public void setAutomaticParkSwitch(boolean status) throws android.os.RemoteException;

    public void setDeviceControl(byte device, byte status) throws android.os.RemoteException;

    public void setCruiseControl(int cruiseStatus, float speed) throws android.os.RemoteException;

    public void getFuelState() throws android.os.RemoteException;

    public CarLightInfo getCarLightInfo() throws android.os.RemoteException;

    public CarWindowInfo getCarWindowInfo() throws android.os.RemoteException;

    public void getBrakeState() throws android.os.RemoteException;

    public void getSafetyBeltState() throws android.os.RemoteException;

    public void getKeyPosition() throws android.os.RemoteException;

    public void getGearState() throws android.os.RemoteException;

    public void getHandBrakeState() throws android.os.RemoteException;

    public void getCarLampFailureStste() throws android.os.RemoteException;

    public void setSceneMode(int lightType, boolean status) throws android.os.RemoteException;
}
