/*
 * Defines a Binder interface of twenty event methods that report air-conditioning, air-cleaning,
 * seat and power state changes, with the Stub and Proxy classes that carry these events between
 * processes. The receiving side subclasses Stub and implements the methods. The sending side turns
 * that object's binder into an IAirConditionCallback with asInterface and calls the methods, each
 * one a blocking two-way transaction. Every Proxy method writes the token and its arguments,
 * booleans as 1 or 0, under a fixed code. Stub.onTransact reads them back in the same order and
 * calls the matching abstract method. Both ends share only DESCRIPTOR and the TRANSACTION codes,
 * so they must be built from the same definition.
 */
package com.beltenor.proxy.ac;

/**
 * Events of the air-conditioning service, one method per changed state.
 */
public interface IAirConditionCallback extends android.os.IInterface {

    /** Local-side IPC implementation stub class. */
    public static abstract class Stub extends android.os.Binder implements IAirConditionCallback {
        /**
         * Token written at the head of every event and checked by enforceInterface. It is also the
         * key under which attachInterface registers the local object, so it must be identical in
         * both processes.
         */
        private static final java.lang.String DESCRIPTOR = "com.beltenor.proxy.ac.IAirConditionCallback";

        /** Construct the stub at attach it to the interface. */
        public Stub() {
            // After this registration, asInterface on this same Binder returns the object itself,
            // so same-process senders call the methods directly without any parceling.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an IAirConditionCallback interface, generating a proxy if
         * needed.
         */
        public static IAirConditionCallback asInterface(android.os.IBinder obj) {
            // A null binder gives a null callback, so the sender must check the result before
            // raising any event.
            if ((obj == null)) {
                return null;
            }
            // Non-null only when the binder belongs to this process and was attached under
            // DESCRIPTOR; a binder from another process returns null here.
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // The instanceof test means a local object registered under this name but of a
            // different type is not cast; it is wrapped in a Proxy instead.
            if (((iin != null) && (iin instanceof IAirConditionCallback))) {
                return ((IAirConditionCallback) iin);
            }
            // A new Proxy is made on every call, so comparing two asInterface results by identity
            // does not tell whether they point at the same receiver.
            return new IAirConditionCallback.Stub.Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            // The Stub is the Binder, so the object sent to the other process is this instance.
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags)
                throws android.os.RemoteException {
            java.lang.String descriptor = DESCRIPTOR;
            // Each case below must read its arguments in exactly the order and with exactly the
            // types the matching Proxy method wrote. A mismatch does not fail by itself; later
            // fields are read from the wrong offsets.
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    // Answers the framework's interface query with DESCRIPTOR, without calling
                    // enforceInterface.
                    reply.writeString(descriptor);
                    return true;
                }
                case TRANSACTION_onAcPm25inCar: {
                    // enforceInterface throws SecurityException if the leading token is not
                    // DESCRIPTOR, so the callback method is never reached for a foreign request.
                    data.enforceInterface(descriptor);
                    int _arg0;
                    // Reads the one int the Proxy wrote for quality; the value is passed on
                    // unchanged.
                    _arg0 = data.readInt();
                    this.onAcPm25inCar(_arg0);
                    // Even for these event methods, the reply carries the no-exception marker,
                    // because each call is two-way and the Proxy's readException expects it.
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onAcPm25OutCarChanged: {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    _arg0 = data.readInt();
                    this.onAcPm25OutCarChanged(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onAirCleanStateChanged: {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    // Two ints in a row: isOpen, then state. Because isOpen is declared int and
                    // not boolean, it travels as written. A value such as 2 arrives as 2, whereas
                    // the boolean parameters elsewhere only ever carry 0 or 1.
                    _arg0 = data.readInt();
                    int _arg1;
                    _arg1 = data.readInt();
                    this.onAirCleanStateChanged(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onACPlasmaStateChanged: {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    // isOpen is again a plain int here, read and passed on without any conversion
                    // to true or false.
                    _arg0 = data.readInt();
                    this.onACPlasmaStateChanged(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onACWindLevelChanged: {
                    data.enforceInterface(descriptor);
                    boolean _arg0;
                    // A boolean arrives as an int: any nonzero value reads as true, and only 0
                    // reads as false. The Proxy always writes 1 or 0.
                    _arg0 = (0 != data.readInt());
                    int _arg1;
                    // The level follows the flag. For example, onACWindLevelChanged(true, 3) is
                    // sent as 1 then 3 and arrives as (true, 3).
                    _arg1 = data.readInt();
                    this.onACWindLevelChanged(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onACWindModeChanged: {
                    data.enforceInterface(descriptor);
                    boolean _arg0;
                    _arg0 = (0 != data.readInt());
                    int _arg1;
                    // Same two-field layout as the wind-level case, with the mode in place of the
                    // level.
                    _arg1 = data.readInt();
                    this.onACWindModeChanged(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onACTempChanged: {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    _arg0 = data.readInt();
                    float _arg1;
                    // The second field is a float written with writeFloat, so it must be read with
                    // readFloat. Reading it with readInt would give the raw bits, not the
                    // temperature. For example, (22, 22.5f) arrives unchanged.
                    _arg1 = data.readFloat();
                    this.onACTempChanged(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onACStateChanged: {
                    data.enforceInterface(descriptor);
                    boolean _arg0;
                    // A single flag, decoded with the same nonzero rule.
                    _arg0 = (0 != data.readInt());
                    this.onACStateChanged(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onACDEFStateChanged: {
                    data.enforceInterface(descriptor);
                    boolean _arg0;
                    // Two flags in a row, isFront then isBack, each decoded on its own.
                    _arg0 = (0 != data.readInt());
                    boolean _arg1;
                    _arg1 = (0 != data.readInt());
                    this.onACDEFStateChanged(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onACCircleModeChanged: {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    // The mode is one plain int, passed on as received.
                    _arg0 = data.readInt();
                    this.onACCircleModeChanged(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onACAQSStateChanged: {
                    data.enforceInterface(descriptor);
                    boolean _arg0;
                    // One flag for the AQS state, decoded by the nonzero test.
                    _arg0 = (0 != data.readInt());
                    this.onACAQSStateChanged(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onACAUTOModeChanged: {
                    data.enforceInterface(descriptor);
                    boolean _arg0;
                    _arg0 = (0 != data.readInt());
                    boolean _arg1;
                    // The second flag, isOpen, is decoded after isFront, matching the Proxy's
                    // write order.
                    _arg1 = (0 != data.readInt());
                    this.onACAUTOModeChanged(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onACSeatHeatChanged: {
                    data.enforceInterface(descriptor);
                    boolean _arg0;
                    // isDriver comes first and then the level, the same layout the seat
                    // ventilation case uses.
                    _arg0 = (0 != data.readInt());
                    int _arg1;
                    _arg1 = data.readInt();
                    this.onACSeatHeatChanged(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onACSeatVentilateChanged: {
                    data.enforceInterface(descriptor);
                    boolean _arg0;
                    // Same layout as seat heat: a flag, then an int level.
                    _arg0 = (0 != data.readInt());
                    int _arg1;
                    _arg1 = data.readInt();
                    this.onACSeatVentilateChanged(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onACRearPanelStateChanged: {
                    data.enforceInterface(descriptor);
                    boolean _arg0;
                    // The only argument is the locked flag.
                    _arg0 = (0 != data.readInt());
                    this.onACRearPanelStateChanged(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onACDUALStateChanged: {
                    data.enforceInterface(descriptor);
                    boolean _arg0;
                    // A single flag, isOpen.
                    _arg0 = (0 != data.readInt());
                    this.onACDUALStateChanged(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onACSYNCStateChanged: {
                    data.enforceInterface(descriptor);
                    boolean _arg0;
                    // A single flag for the SYNC state.
                    _arg0 = (0 != data.readInt());
                    this.onACSYNCStateChanged(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onACMaxStateChanged: {
                    data.enforceInterface(descriptor);
                    boolean _arg0;
                    // A single flag for the MAX state.
                    _arg0 = (0 != data.readInt());
                    this.onACMaxStateChanged(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onElectricACTempChanged: {
                    data.enforceInterface(descriptor);
                    boolean _arg0;
                    // A flag followed by an int level, the same pattern as the wind and seat
                    // cases.
                    _arg0 = (0 != data.readInt());
                    int _arg1;
                    _arg1 = data.readInt();
                    this.onElectricACTempChanged(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onPowerStateChanged: {
                    data.enforceInterface(descriptor);
                    boolean _arg0;
                    _arg0 = (0 != data.readInt());
                    boolean _arg1;
                    // Two flags, isFront and then isOpen, the same layout as the AUTO mode case.
                    _arg1 = (0 != data.readInt());
                    this.onPowerStateChanged(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                default: {
                    // Any other code goes to Binder.onTransact, which handles the framework's own
                    // transactions and returns false for codes it does not know.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        /**
         * Sender-side wrapper used when the receiver is in another process. It keeps only the
         * remote binder, and each method packs its arguments and blocks until the receiver's
         * method returns.
         */
        private static class Proxy implements IAirConditionCallback {
            private android.os.IBinder mRemote;

            Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                // Returns the remote binder rather than this wrapper, so asInterface on the result
                // builds another Proxy for the same receiver.
                return mRemote;
            }

            public java.lang.String getInterfaceDescriptor() {
                // Gives the same token that the Stub enforces, without contacting the receiver.
                return DESCRIPTOR;
            }

            @Override
            public void onAcPm25inCar(int quality) throws android.os.RemoteException {
                // Both parcels are taken from the framework pool here and returned to it in the
                // finally block, even if the transaction fails.
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    // The token goes first because enforceInterface on the receiving side reads it
                    // before anything else.
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The only argument, written right after the token, where the Stub's readInt
                    // expects it.
                    _data.writeInt(quality);
                    // Flags 0 makes this a two-way call, so the sending thread waits until the
                    // receiver's onAcPm25inCar has returned. A slow receiver delays the sender by
                    // the same amount.
                    mRemote.transact(Stub.TRANSACTION_onAcPm25inCar, _data, _reply, 0);
                    // Throws if the reply carries an exception instead of the no-exception marker.
                    // If the receiver's process has died, transact fails first with a
                    // RemoteException.
                    _reply.readException();
                } finally {
                    // Once recycled, neither parcel may be used again.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onAcPm25OutCarChanged(int vaule) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // vaule is written as one int, in the same slot the Stub reads it from.
                    _data.writeInt(vaule);
                    mRemote.transact(Stub.TRANSACTION_onAcPm25OutCarChanged, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onAirCleanStateChanged(int isOpen, int state) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // isOpen is an int, so it is written as is with no 1 or 0 mapping, followed by
                    // state.
                    _data.writeInt(isOpen);
                    _data.writeInt(state);
                    mRemote.transact(Stub.TRANSACTION_onAirCleanStateChanged, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onACPlasmaStateChanged(int isOpen) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // isOpen is an int here as well, so whatever the caller passes is what the
                    // receiver sees.
                    _data.writeInt(isOpen);
                    mRemote.transact(Stub.TRANSACTION_onACPlasmaStateChanged, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onACWindLevelChanged(boolean isFront, int level) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The boolean is mapped to 1 or 0 before writing, because the parcel carries
                    // it as an int. The level follows as a second int.
                    _data.writeInt(((isFront) ? (1) : (0)));
                    _data.writeInt(level);
                    mRemote.transact(Stub.TRANSACTION_onACWindLevelChanged, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onACWindModeChanged(boolean isFront, int mode) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Same mapping for isFront, followed by the mode.
                    _data.writeInt(((isFront) ? (1) : (0)));
                    _data.writeInt(mode);
                    mRemote.transact(Stub.TRANSACTION_onACWindModeChanged, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onACTempChanged(int driverTemp, float passTemp) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // driverTemp is written as an int and passTemp as a float. The order and the
                    // types must stay in step with the Stub's readInt and readFloat.
                    _data.writeInt(driverTemp);
                    _data.writeFloat(passTemp);
                    mRemote.transact(Stub.TRANSACTION_onACTempChanged, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onACStateChanged(boolean isOpen) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // A single flag, mapped to 1 or 0.
                    _data.writeInt(((isOpen) ? (1) : (0)));
                    mRemote.transact(Stub.TRANSACTION_onACStateChanged, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onACDEFStateChanged(boolean isFront, boolean isBack) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // isFront is written first and isBack second; swapping these two lines would
                    // swap the front and back defrost states on the receiving side.
                    _data.writeInt(((isFront) ? (1) : (0)));
                    _data.writeInt(((isBack) ? (1) : (0)));
                    mRemote.transact(Stub.TRANSACTION_onACDEFStateChanged, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onACCircleModeChanged(int mode) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // mode is written unchanged as an int.
                    _data.writeInt(mode);
                    mRemote.transact(Stub.TRANSACTION_onACCircleModeChanged, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onACAQSStateChanged(boolean isOn) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // isOn is mapped to 1 or 0.
                    _data.writeInt(((isOn) ? (1) : (0)));
                    mRemote.transact(Stub.TRANSACTION_onACAQSStateChanged, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onACAUTOModeChanged(boolean isFront, boolean isOpen) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Two flags in order, isFront then isOpen; the Stub decodes them in the same
                    // order.
                    _data.writeInt(((isFront) ? (1) : (0)));
                    _data.writeInt(((isOpen) ? (1) : (0)));
                    mRemote.transact(Stub.TRANSACTION_onACAUTOModeChanged, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onACSeatHeatChanged(boolean isDriver, int level) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // isDriver comes first as 1 or 0, then the level.
                    _data.writeInt(((isDriver) ? (1) : (0)));
                    _data.writeInt(level);
                    mRemote.transact(Stub.TRANSACTION_onACSeatHeatChanged, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onACSeatVentilateChanged(boolean isDriver, int level) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Same layout as onACSeatHeatChanged, but sent under the ventilation code, so
                    // the receiver can tell the two apart only by the code.
                    _data.writeInt(((isDriver) ? (1) : (0)));
                    _data.writeInt(level);
                    mRemote.transact(Stub.TRANSACTION_onACSeatVentilateChanged, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onACRearPanelStateChanged(boolean locked) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // locked is sent as 1 or 0.
                    _data.writeInt(((locked) ? (1) : (0)));
                    mRemote.transact(Stub.TRANSACTION_onACRearPanelStateChanged, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onACDUALStateChanged(boolean isOpen) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // isOpen is mapped to 1 or 0 for the DUAL state.
                    _data.writeInt(((isOpen) ? (1) : (0)));
                    mRemote.transact(Stub.TRANSACTION_onACDUALStateChanged, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onACSYNCStateChanged(boolean isOpen) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // isOpen is mapped to 1 or 0 for the SYNC state.
                    _data.writeInt(((isOpen) ? (1) : (0)));
                    mRemote.transact(Stub.TRANSACTION_onACSYNCStateChanged, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onACMaxStateChanged(boolean isOpen) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // isOpen is mapped to 1 or 0 for the MAX state.
                    _data.writeInt(((isOpen) ? (1) : (0)));
                    mRemote.transact(Stub.TRANSACTION_onACMaxStateChanged, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onElectricACTempChanged(boolean isFront, int level) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // isFront is mapped to 1 or 0, and the level follows as a plain int.
                    _data.writeInt(((isFront) ? (1) : (0)));
                    _data.writeInt(level);
                    mRemote.transact(Stub.TRANSACTION_onElectricACTempChanged, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onPowerStateChanged(boolean isFront, boolean isOpen) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Two flags, isFront then isOpen. The Stub reads them in this order with the
                    // nonzero rule.
                    _data.writeInt(((isFront) ? (1) : (0)));
                    _data.writeInt(((isOpen) ? (1) : (0)));
                    mRemote.transact(Stub.TRANSACTION_onPowerStateChanged, _data, _reply, 0);
                    // Like every event here, the call returns only after the receiver has handled
                    // it and readException has checked the reply.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        /**
         * Codes start at FIRST_CALL_TRANSACTION, which is 1, and follow declaration order, so
         * onAcPm25inCar is 1 and onPowerStateChanged is 20. Inserting or reordering a method
         * renumbers every later event and breaks receivers built from the old order.
         */
        static final int TRANSACTION_onAcPm25inCar = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_onAcPm25OutCarChanged = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_onAirCleanStateChanged = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_onACPlasmaStateChanged = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
        static final int TRANSACTION_onACWindLevelChanged = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
        static final int TRANSACTION_onACWindModeChanged = (android.os.IBinder.FIRST_CALL_TRANSACTION + 5);
        /**
         * Code 7, the only event whose payload includes a float.
         */
        static final int TRANSACTION_onACTempChanged = (android.os.IBinder.FIRST_CALL_TRANSACTION + 6);
        static final int TRANSACTION_onACStateChanged = (android.os.IBinder.FIRST_CALL_TRANSACTION + 7);
        static final int TRANSACTION_onACDEFStateChanged = (android.os.IBinder.FIRST_CALL_TRANSACTION + 8);
        static final int TRANSACTION_onACCircleModeChanged = (android.os.IBinder.FIRST_CALL_TRANSACTION + 9);
        static final int TRANSACTION_onACAQSStateChanged = (android.os.IBinder.FIRST_CALL_TRANSACTION + 10);
        static final int TRANSACTION_onACAUTOModeChanged = (android.os.IBinder.FIRST_CALL_TRANSACTION + 11);
        static final int TRANSACTION_onACSeatHeatChanged = (android.os.IBinder.FIRST_CALL_TRANSACTION + 12);
        static final int TRANSACTION_onACSeatVentilateChanged = (android.os.IBinder.FIRST_CALL_TRANSACTION + 13);
        static final int TRANSACTION_onACRearPanelStateChanged = (android.os.IBinder.FIRST_CALL_TRANSACTION + 14);
        static final int TRANSACTION_onACDUALStateChanged = (android.os.IBinder.FIRST_CALL_TRANSACTION + 15);
        static final int TRANSACTION_onACSYNCStateChanged = (android.os.IBinder.FIRST_CALL_TRANSACTION + 16);
        static final int TRANSACTION_onACMaxStateChanged = (android.os.IBinder.FIRST_CALL_TRANSACTION + 17);
        static final int TRANSACTION_onElectricACTempChanged = (android.os.IBinder.FIRST_CALL_TRANSACTION + 18);
        /**
         * The last code, 20. A new event added after it gets 21 and leaves the existing codes
         * unchanged.
         */
        static final int TRANSACTION_onPowerStateChanged = (android.os.IBinder.FIRST_CALL_TRANSACTION + 19);
    }

    /**
     * The receiver gets the int exactly as the sender passed it; neither side checks its range.
     */
    public void onAcPm25inCar(int quality) throws android.os.RemoteException;

    public void onAcPm25OutCarChanged(int vaule) throws android.os.RemoteException;

    /**
     * Both values are plain ints, so the receiver sees whatever numbers the sender chose.
     */
    public void onAirCleanStateChanged(int isOpen, int state) throws android.os.RemoteException;

    /**
     * isOpen is an int, so the receiver gets the sender's value as is, not only 0 or 1.
     */
    public void onACPlasmaStateChanged(int isOpen) throws android.os.RemoteException;

    public void onACWindLevelChanged(boolean isFront, int level) throws android.os.RemoteException;

    public void onACWindModeChanged(boolean isFront, int mode) throws android.os.RemoteException;

    /**
     * The driver value is an int while the passenger value is a float, so fractional values travel
     * only in the second argument.
     */
    public void onACTempChanged(int driverTemp, float passTemp) throws android.os.RemoteException;

    public void onACStateChanged(boolean isOpen) throws android.os.RemoteException;

    /**
     * Front and back defrost arrive together in one event; the receiver cannot tell which of the
     * two changed.
     */
    public void onACDEFStateChanged(boolean isFront, boolean isBack) throws android.os.RemoteException;

    public void onACCircleModeChanged(int mode) throws android.os.RemoteException;

    public void onACAQSStateChanged(boolean isOn) throws android.os.RemoteException;

    public void onACAUTOModeChanged(boolean isFront, boolean isOpen) throws android.os.RemoteException;

    /**
     * The flag tells the receiver which seat the level belongs to; the level is passed through as
     * an int.
     */
    public void onACSeatHeatChanged(boolean isDriver, int level) throws android.os.RemoteException;

    public void onACSeatVentilateChanged(boolean isDriver, int level) throws android.os.RemoteException;

    /**
     * The one flag is delivered as the sender passed it.
     */
    public void onACRearPanelStateChanged(boolean locked) throws android.os.RemoteException;

    public void onACDUALStateChanged(boolean isOpen) throws android.os.RemoteException;

    public void onACSYNCStateChanged(boolean isOpen) throws android.os.RemoteException;

    public void onACMaxStateChanged(boolean isOpen) throws android.os.RemoteException;

    /**
     * A flag plus an int level; the level is not converted on either side.
     */
    public void onElectricACTempChanged(boolean isFront, int level) throws android.os.RemoteException;

    /**
     * Last method, code 20. New events are best appended after it so that existing codes stay the
     * same.
     */
    public void onPowerStateChanged(boolean isFront, boolean isOpen) throws android.os.RemoteException;
}
