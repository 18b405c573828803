/*
 * Defines the binder contract for the air-conditioning service and both ends of its wire protocol.
 * A client wraps a binder with Stub.asInterface and gets either the local Stub itself or a Proxy.
 * Each Proxy method writes the DESCRIPTOR token and its arguments into a Parcel, sends them under
 * a fixed transaction code, and then reads the exception status and any result from the reply. On
 * the service side, Stub.onTransact checks the token, reads the arguments back in the same order
 * and calls the abstract method the service implements. Booleans travel as int 1 or 0, and the
 * callback travels as a strong binder. Both sides must agree on the codes and argument order for
 * calls to decode correctly.
 */
package com.beltenor.proxy.ac;

/**
 * Binder contract of the head unit's air-conditioning service ("coagent.ac"). Requests go one
 * way to the service; state changes come back through IAirConditionCallback.
 */
public interface IAirConditionInterface extends android.os.IInterface {

    /** Local-side IPC implementation stub class. */
    public static abstract class Stub extends android.os.Binder implements IAirConditionInterface {
        /**
         * Proxy writes this token at the head of every request, and onTransact checks it with
         * enforceInterface. It is also the key that asInterface uses for queryLocalInterface. If
         * the two sides hold different strings, every call other than INTERFACE_TRANSACTION is
         * rejected.
         */
        private static final java.lang.String DESCRIPTOR = "com.beltenor.proxy.ac.IAirConditionInterface";

        /** Construct the stub at attach it to the interface. */
        public Stub() {
            // Registering this object under DESCRIPTOR lets queryLocalInterface in asInterface
            // return the stub directly to callers in the same process, so those calls skip
            // parceling entirely.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an IAirConditionInterface interface, generating a proxy if
         * needed.
         */
        public static IAirConditionInterface asInterface(android.os.IBinder obj) {
            // A null binder gives a null interface, so callers must check the result before using
            // it.
            if ((obj == null)) {
                return null;
            }
            // A non-null result means the binder lives in this process and already implements the
            // interface.
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof IAirConditionInterface))) {
                return ((IAirConditionInterface) iin);
            }
            // A remote binder is wrapped in a new Proxy on each call, and nothing here caches it.
            return new IAirConditionInterface.Stub.Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            // The stub is its own binder, so passing it across a process boundary sends this
            // object as the transaction target.
            return this;
        }

        /**
         * Each case reads arguments in exactly the order the matching Proxy method wrote them,
         * calls the implementation, and writes the no-exception marker before any result. Proxy
         * reads readException first, so moving a result write ahead of writeNoException would
         * corrupt the reply for the caller.
         */
        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags)
                throws android.os.RemoteException {
            java.lang.String descriptor = DESCRIPTOR;
            switch (code) {
                // The descriptor query is answered without enforceInterface, because the caller
                // sends no token for it.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(descriptor);
                    return true;
                }
                case TRANSACTION_registerCallback: {
                    // enforceInterface consumes the token at the head of data, so the argument
                    // reads that follow start at the first real argument.
                    data.enforceInterface(descriptor);
                    IAirConditionCallback _arg0;
                    // When Proxy sends a null callback, the null binder comes through asInterface
                    // as null, so registerCallback can receive null.
                    _arg0 = IAirConditionCallback.Stub.asInterface(data.readStrongBinder());
                    this.registerCallback(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getAcType: {
                    data.enforceInterface(descriptor);
                    // The result is written only after writeNoException, which matches
                    // Proxy.getAcType reading the exception status first and the int second.
                    int _result = this.getAcType();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_requestAc_Pm25outCar: {
                    data.enforceInterface(descriptor);
                    float _arg0;
                    // The floats are read in the order vaule, then maxVaule, which is the order
                    // Proxy.requestAc_Pm25outCar writes them.
                    _arg0 = data.readFloat();
                    float _arg1;
                    _arg1 = data.readFloat();
                    this.requestAc_Pm25outCar(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_requestIonizer: {
                    data.enforceInterface(descriptor);
                    boolean _arg0;
                    // Any non-zero int decodes as true. Proxy only ever writes 1 or 0, so the two
                    // ends agree.
                    _arg0 = (0 != data.readInt());
                    this.requestIonizer(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setAcAnimationState: {
                    data.enforceInterface(descriptor);
                    boolean _arg0;
                    _arg0 = (0 != data.readInt());
                    this.setAcAnimationState(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_requestACFanLevel: {
                    data.enforceInterface(descriptor);
                    boolean _arg0;
                    _arg0 = (0 != data.readInt());
                    int _arg1;
                    // The boolean comes first and the level second. Reading in the other order
                    // would take the 1 or 0 flag as the level.
                    _arg1 = data.readInt();
                    this.requestACFanLevel(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_requestACMode: {
                    data.enforceInterface(descriptor);
                    boolean _arg0;
                    _arg0 = (0 != data.readInt());
                    int _arg1;
                    _arg1 = data.readInt();
                    this.requestACMode(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_requestACTemp: {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    // This call sends an int first and then a float, unlike most of the others. If
                    // the types were swapped, readFloat would reinterpret the int's bits and no
                    // error would be raised.
                    _arg0 = data.readInt();
                    float _arg1;
                    _arg1 = data.readFloat();
                    this.requestACTemp(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_requestElectricACTemp: {
                    data.enforceInterface(descriptor);
                    boolean _arg0;
                    // isAdd and type arrive in Proxy order, the boolean flag first.
                    _arg0 = (0 != data.readInt());
                    int _arg1;
                    _arg1 = data.readInt();
                    this.requestElectricACTemp(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_requestACState: {
                    data.enforceInterface(descriptor);
                    boolean _arg0;
                    _arg0 = (0 != data.readInt());
                    this.requestACState(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_requestACDEF: {
                    data.enforceInterface(descriptor);
                    boolean _arg0;
                    _arg0 = (0 != data.readInt());
                    boolean _arg1;
                    // The two booleans are decoded positionally, front first and back second. The
                    // flags carry no names on the wire.
                    _arg1 = (0 != data.readInt());
                    this.requestACDEF(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_requestCircleMode: {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    // mode is passed through as a raw int, and no range check happens here.
                    _arg0 = data.readInt();
                    this.requestCircleMode(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_requestAQS: {
                    data.enforceInterface(descriptor);
                    boolean _arg0;
                    _arg0 = (0 != data.readInt());
                    this.requestAQS(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_requestAutoMode: {
                    data.enforceInterface(descriptor);
                    boolean _arg0;
                    _arg0 = (0 != data.readInt());
                    boolean _arg1;
                    // The flag order is isFlash, then isAutoMode.
                    _arg1 = (0 != data.readInt());
                    this.requestAutoMode(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_requestSeatHeat: {
                    data.enforceInterface(descriptor);
                    boolean _arg0;
                    _arg0 = (0 != data.readInt());
                    int _arg1;
                    // isMain comes before level here, and the same layout appears in
                    // requestSeatVentilate.
                    _arg1 = data.readInt();
                    this.requestSeatHeat(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_requestSeatVentilate: {
                    data.enforceInterface(descriptor);
                    boolean _arg0;
                    _arg0 = (0 != data.readInt());
                    int _arg1;
                    _arg1 = data.readInt();
                    this.requestSeatVentilate(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_requestRearPanelLocked: {
                    data.enforceInterface(descriptor);
                    boolean _arg0;
                    _arg0 = (0 != data.readInt());
                    this.requestRearPanelLocked(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_requestDUALMode: {
                    data.enforceInterface(descriptor);
                    boolean _arg0;
                    _arg0 = (0 != data.readInt());
                    this.requestDUALMode(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_requestSYNCMode: {
                    data.enforceInterface(descriptor);
                    boolean _arg0;
                    _arg0 = (0 != data.readInt());
                    this.requestSYNCMode(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_requestACSwtich: {
                    data.enforceInterface(descriptor);
                    boolean _arg0;
                    _arg0 = (0 != data.readInt());
                    boolean _arg1;
                    // This call reads isOpen first and isBack second, while requestACMax below
                    // uses the opposite order. Each pair must stay matched with its own Proxy
                    // method.
                    _arg1 = (0 != data.readInt());
                    this.requestACSwtich(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_requestACMax: {
                    data.enforceInterface(descriptor);
                    boolean _arg0;
                    _arg0 = (0 != data.readInt());
                    boolean _arg1;
                    // Position one is isBack and position two is isOpen, following the parameter
                    // order of requestACMax.
                    _arg1 = (0 != data.readInt());
                    this.requestACMax(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getACConfigs: {
                    data.enforceInterface(descriptor);
                    byte[] _result = this.getACConfigs();
                    reply.writeNoException();
                    // writeByteArray handles a null array by writing a negative length, so a null
                    // from the implementation reaches the caller as null.
                    reply.writeByteArray(_result);
                    return true;
                }
                case TRANSACTION_gotoACSetting: {
                    data.enforceInterface(descriptor);
                    // This call takes no arguments and returns nothing, so the reply carries only
                    // the exception status.
                    this.gotoACSetting();
                    reply.writeNoException();
                    return true;
                }
                default: {
                    // Any code not listed here, including Binder's own system transactions, goes
                    // to the default Binder handling.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        /**
         * Proxy is the client-side implementation that holds the remote binder and turns each
         * interface call into one synchronous transaction. Each method obtains a request parcel
         * and a reply parcel and recycles both in finally, so they go back to the pool even when
         * transact or readException throws.
         */
        private static class Proxy implements IAirConditionInterface {
            /**
             * This holds the remote binder that asInterface received, and every method transacts
             * on it.
             */
            private android.os.IBinder mRemote;

            Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                // Returning the remote binder, rather than the proxy, lets this interface be
                // passed across processes again as the same service.
                return mRemote;
            }

            public java.lang.String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void registerCallback(IAirConditionCallback callback) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // A null callback is sent as a null binder rather than rejected here.
                    // Otherwise, the callback's own binder is sent, so the service can call back
                    // into this process.
                    _data.writeStrongBinder((((callback) != (null))) ? ((callback).asBinder()) : (null));
                    // Flag 0 makes this a two-way transaction, so the calling thread waits until
                    // the service's onTransact returns and the reply is filled.
                    mRemote.transact(Stub.TRANSACTION_registerCallback, _data, _reply, 0);
                    // readException rethrows any exception the service wrote into the reply, so a
                    // failure surfaces here as a thrown exception rather than a silent return.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int getAcType() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getAcType, _data, _reply, 0);
                    _reply.readException();
                    // The int is read only after the exception status, because Stub writes the
                    // status first.
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void requestAc_Pm25outCar(float vaule, float maxVaule) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The floats are written in parameter order, vaule then maxVaule, which must
                    // match the two readFloat calls in Stub.
                    _data.writeFloat(vaule);
                    _data.writeFloat(maxVaule);
                    mRemote.transact(Stub.TRANSACTION_requestAc_Pm25outCar, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void requestIonizer(boolean sign) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The boolean is encoded as int 1 or 0, because this protocol sends every
                    // boolean through writeInt.
                    _data.writeInt(((sign) ? (1) : (0)));
                    mRemote.transact(Stub.TRANSACTION_requestIonizer, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void setAcAnimationState(boolean isShow) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(((isShow) ? (1) : (0)));
                    mRemote.transact(Stub.TRANSACTION_setAcAnimationState, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void requestACFanLevel(boolean isFront, int level) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // isFront goes first as 1 or 0, then the raw level. For example, (true, 3)
                    // sends the ints 1, 3.
                    _data.writeInt(((isFront) ? (1) : (0)));
                    _data.writeInt(level);
                    mRemote.transact(Stub.TRANSACTION_requestACFanLevel, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void requestACMode(boolean isFront, int mode) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The layout matches requestACFanLevel. For example, (false, 2) sends 0, 2
                    // under a different transaction code.
                    _data.writeInt(((isFront) ? (1) : (0)));
                    _data.writeInt(mode);
                    mRemote.transact(Stub.TRANSACTION_requestACMode, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void requestACTemp(int set, float level) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // An int followed by a float. For example, requestACTemp(1, 22.5f) writes the
                    // int 1 and then the float 22.5.
                    _data.writeInt(set);
                    _data.writeFloat(level);
                    mRemote.transact(Stub.TRANSACTION_requestACTemp, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void requestElectricACTemp(boolean isAdd, int type) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // isAdd is encoded as 1 or 0 ahead of the raw type int.
                    _data.writeInt(((isAdd) ? (1) : (0)));
                    _data.writeInt(type);
                    mRemote.transact(Stub.TRANSACTION_requestElectricACTemp, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void requestACState(boolean isOpen) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(((isOpen) ? (1) : (0)));
                    mRemote.transact(Stub.TRANSACTION_requestACState, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void requestACDEF(boolean isFront, boolean isBack) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Two flags go out front first, then back. For example, (true, false) sends 1,
                    // 0.
                    _data.writeInt(((isFront) ? (1) : (0)));
                    _data.writeInt(((isBack) ? (1) : (0)));
                    mRemote.transact(Stub.TRANSACTION_requestACDEF, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void requestCircleMode(int mode) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // mode is sent unchanged, so any int value reaches the service.
                    _data.writeInt(mode);
                    mRemote.transact(Stub.TRANSACTION_requestCircleMode, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void requestAQS(boolean isOn) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(((isOn) ? (1) : (0)));
                    mRemote.transact(Stub.TRANSACTION_requestAQS, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void requestAutoMode(boolean isFlash, boolean isAutoMode) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Two flags are written in the order isFlash, then isAutoMode.
                    _data.writeInt(((isFlash) ? (1) : (0)));
                    _data.writeInt(((isAutoMode) ? (1) : (0)));
                    mRemote.transact(Stub.TRANSACTION_requestAutoMode, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void requestSeatHeat(boolean isMain, int level) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // isMain as 1 or 0 is followed by the level. For example, (true, 2) sends 1,
                    // 2.
                    _data.writeInt(((isMain) ? (1) : (0)));
                    _data.writeInt(level);
                    mRemote.transact(Stub.TRANSACTION_requestSeatHeat, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void requestSeatVentilate(boolean isMain, int level) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The layout is identical to requestSeatHeat, and only the transaction code
                    // tells the two apart.
                    _data.writeInt(((isMain) ? (1) : (0)));
                    _data.writeInt(level);
                    mRemote.transact(Stub.TRANSACTION_requestSeatVentilate, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void requestRearPanelLocked(boolean locked) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // A single flag is sent as 1 or 0.
                    _data.writeInt(((locked) ? (1) : (0)));
                    mRemote.transact(Stub.TRANSACTION_requestRearPanelLocked, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void requestDUALMode(boolean isOpen) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(((isOpen) ? (1) : (0)));
                    mRemote.transact(Stub.TRANSACTION_requestDUALMode, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void requestSYNCMode(boolean isOpen) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(((isOpen) ? (1) : (0)));
                    mRemote.transact(Stub.TRANSACTION_requestSYNCMode, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void requestACSwtich(boolean isOpen, boolean isBack) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // isOpen is written first and isBack second. For example, (true, true) sends
                    // 1, 1.
                    _data.writeInt(((isOpen) ? (1) : (0)));
                    _data.writeInt(((isBack) ? (1) : (0)));
                    mRemote.transact(Stub.TRANSACTION_requestACSwtich, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void requestACMax(boolean isBack, boolean isOpen) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // isBack is written before isOpen here, following this method's parameter
                    // order. For example, requestACMax(false, true) sends 0, 1.
                    _data.writeInt(((isBack) ? (1) : (0)));
                    _data.writeInt(((isOpen) ? (1) : (0)));
                    mRemote.transact(Stub.TRANSACTION_requestACMax, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public byte[] getACConfigs() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                byte[] _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getACConfigs, _data, _reply, 0);
                    _reply.readException();
                    // createByteArray allocates a new array, so the returned value stays usable
                    // after the reply parcel is recycled in finally. A negative length written by
                    // Stub for a null array comes back as null.
                    _result = _reply.createByteArray();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void gotoACSetting() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Only the token is sent, and the reply is still checked so that service-side
                    // exceptions propagate.
                    mRemote.transact(Stub.TRANSACTION_gotoACSetting, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        /**
         * Each code is a fixed offset from FIRST_CALL_TRANSACTION, which is 1. For example,
         * registerCallback is 1 and gotoACSetting is 23. Stub and Proxy on both sides of the
         * connection must use the same numbering. If a new entry were inserted before getAcType,
         * its code would change from 2 to 3 on one side only, and calls would dispatch to the
         * wrong method.
         */
        static final int TRANSACTION_registerCallback = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_getAcType = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_requestAc_Pm25outCar = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_requestIonizer = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
        static final int TRANSACTION_setAcAnimationState = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
        static final int TRANSACTION_requestACFanLevel = (android.os.IBinder.FIRST_CALL_TRANSACTION + 5);
        static final int TRANSACTION_requestACMode = (android.os.IBinder.FIRST_CALL_TRANSACTION + 6);
        static final int TRANSACTION_requestACTemp = (android.os.IBinder.FIRST_CALL_TRANSACTION + 7);
        static final int TRANSACTION_requestElectricACTemp = (android.os.IBinder.FIRST_CALL_TRANSACTION + 8);
        static final int TRANSACTION_requestACState = (android.os.IBinder.FIRST_CALL_TRANSACTION + 9);
        static final int TRANSACTION_requestACDEF = (android.os.IBinder.FIRST_CALL_TRANSACTION + 10);
        static final int TRANSACTION_requestCircleMode = (android.os.IBinder.FIRST_CALL_TRANSACTION + 11);
        static final int TRANSACTION_requestAQS = (android.os.IBinder.FIRST_CALL_TRANSACTION + 12);
        static final int TRANSACTION_requestAutoMode = (android.os.IBinder.FIRST_CALL_TRANSACTION + 13);
        static final int TRANSACTION_requestSeatHeat = (android.os.IBinder.FIRST_CALL_TRANSACTION + 14);
        static final int TRANSACTION_requestSeatVentilate = (android.os.IBinder.FIRST_CALL_TRANSACTION + 15);
        static final int TRANSACTION_requestRearPanelLocked = (android.os.IBinder.FIRST_CALL_TRANSACTION + 16);
        static final int TRANSACTION_requestDUALMode = (android.os.IBinder.FIRST_CALL_TRANSACTION + 17);
        static final int TRANSACTION_requestSYNCMode = (android.os.IBinder.FIRST_CALL_TRANSACTION + 18);
        static final int TRANSACTION_requestACSwtich = (android.os.IBinder.FIRST_CALL_TRANSACTION + 19);
        static final int TRANSACTION_requestACMax = (android.os.IBinder.FIRST_CALL_TRANSACTION + 20);
        static final int TRANSACTION_getACConfigs = (android.os.IBinder.FIRST_CALL_TRANSACTION + 21);
        static final int TRANSACTION_gotoACSetting = (android.os.IBinder.FIRST_CALL_TRANSACTION + 22);
    }

    /**
     * The callback is sent as a binder, so the service can hold it and call back into the
     * registering process. A null callback is passed through to the service unchanged.
     */
    public void registerCallback(IAirConditionCallback callback) throws android.os.RemoteException;

    /**
     * This returns the int the service writes after its exception status, and it throws
     * RemoteException if the transaction fails.
     */
    public int getAcType() throws android.os.RemoteException;

    /**
     * Two floats are sent in the order vaule, then maxVaule.
     */
    public void requestAc_Pm25outCar(float vaule, float maxVaule) throws android.os.RemoteException;

    public void requestIonizer(boolean sign) throws android.os.RemoteException;

    public void setAcAnimationState(boolean isShow) throws android.os.RemoteException;

    /**
     * The first argument is encoded as 1 or 0, and the level travels as a raw int.
     */
    public void requestACFanLevel(boolean isFront, int level) throws android.os.RemoteException;

    public void requestACMode(boolean isFront, int mode) throws android.os.RemoteException;

    /**
     * Unlike most methods here, the first argument is an int and the second a float.
     */
    public void requestACTemp(int set, float level) throws android.os.RemoteException;

    public void requestElectricACTemp(boolean isAdd, int type) throws android.os.RemoteException;

    public void requestACState(boolean isOpen) throws android.os.RemoteException;

    /**
     * Both flags are sent in one transaction, so a single call covers front and back together.
     */
    public void requestACDEF(boolean isFront, boolean isBack) throws android.os.RemoteException;

    public void requestCircleMode(int mode) throws android.os.RemoteException;

    public void requestAQS(boolean isOn) throws android.os.RemoteException;

    /**
     * This takes two independent flags, isFlash and isAutoMode, which are sent in that order.
     */
    public void requestAutoMode(boolean isFlash, boolean isAutoMode) throws android.os.RemoteException;

    public void requestSeatHeat(boolean isMain, int level) throws android.os.RemoteException;

    public void requestSeatVentilate(boolean isMain, int level) throws android.os.RemoteException;

    public void requestRearPanelLocked(boolean locked) throws android.os.RemoteException;

    public void requestDUALMode(boolean isOpen) throws android.os.RemoteException;

    public void requestSYNCMode(boolean isOpen) throws android.os.RemoteException;

    /**
     * The parameter order here is isOpen, then isBack, which is the reverse of requestACMax.
     */
    public void requestACSwtich(boolean isOpen, boolean isBack) throws android.os.RemoteException;

    /**
     * The parameter order here is isBack, then isOpen, and each value is written in this order on
     * the wire.
     */
    public void requestACMax(boolean isBack, boolean isOpen) throws android.os.RemoteException;

    /**
     * This may return null when the service returns a null array, so callers must check before
     * indexing.
     */
    public byte[] getACConfigs() throws android.os.RemoteException;

    /**
     * This takes no arguments and returns nothing, but the call still blocks until the service
     * returns, because the transaction is two-way.
     */
    public void gotoACSetting() throws android.os.RemoteException;
}
