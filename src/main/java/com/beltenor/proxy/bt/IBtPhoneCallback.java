/*
 * Defines a cross-process callback channel over Android Binder that carries Bluetooth phone
 * events, such as power, pairing, connection, call, contact, SMS, media metadata, battery and
 * signal changes, from one process to a listener in another. A sender holds a Proxy, which writes
 * each call's arguments into a Parcel and sends it to the remote binder under a numeric
 * transaction code. On the receiving side, Stub.onTransact reads the code, checks the interface
 * token, reads the arguments back in the same order, and invokes the matching method of the
 * concrete Stub subclass. asInterface picks between the two: it returns the local object when it
 * lives in the same process and wraps the binder in a Proxy otherwise. Each call is synchronous,
 * so the sender waits until the listener's method has returned.
 */
package com.beltenor.proxy.bt;

import java.util.List;

/**
 * Events of the Bluetooth phone client.
 */
public interface IBtPhoneCallback extends android.os.IInterface {

    /** Local-side IPC implementation stub class. */
    public static abstract class Stub extends android.os.Binder implements IBtPhoneCallback {
        /**
         * Serves as the interface token: every Proxy call writes it first and every incoming call
         * is checked against it. It is also the key under which attachInterface registers the
         * stub, so queryLocalInterface can find it.
         */
        private static final java.lang.String DESCRIPTOR = "com.beltenor.proxy.bt.IBtPhoneCallback";

        /** Construct the stub at attach it to the interface. */
        public Stub() {
            // Registering under DESCRIPTOR makes queryLocalInterface on this binder return the
            // stub itself. That is what lets asInterface skip the Proxy, and the Parcel round
            // trip, for callers in the same process.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an IBtPhoneCallback interface, generating a proxy if
         * needed.
         */
        public static IBtPhoneCallback asInterface(android.os.IBinder obj) {
            // A null binder yields a null callback rather than a Proxy around null, so callers
            // must null-check the result.
            if ((obj == null)) {
                return null;
            }
            // Returns non-null only when the binder is a local object registered under this exact
            // descriptor; for a binder from another process it yields null and control falls
            // through to the Proxy.
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // Requiring both a non-null result and the right type means a local object registered
            // under this descriptor but of another type is wrapped in a Proxy instead of being
            // cast.
            if (((iin != null) && (iin instanceof IBtPhoneCallback))) {
                return ((IBtPhoneCallback) iin);
            }
            return new IBtPhoneCallback.Stub.Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            // The stub is its own binder, so handing asBinder() to another process exposes this
            // object's onTransact to incoming calls.
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags)
                throws android.os.RemoteException {
            // Every case below checks incoming data against this one token, so a Parcel written
            // for a different interface is rejected before any argument is read.
            java.lang.String descriptor = DESCRIPTOR;
            switch (code) {
                // The interface-query transaction is answered with the descriptor and no token
                // check, because the caller uses it to learn which interface this binder speaks.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(descriptor);
                    return true;
                }
                case TRANSACTION_onPowerChanged: {
                    // enforceInterface reads the token the Proxy wrote first and throws a
                    // SecurityException if it differs from DESCRIPTOR, so arguments are read only
                    // from a matching Parcel.
                    data.enforceInterface(descriptor);
                    int _arg0;
                    _arg0 = data.readInt();
                    this.onPowerChanged(_arg0);
                    // The Proxy's readException expects this reply header; if it were missing, the
                    // sender could not tell a normal return from a failure.
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onPairingRequest: {
                    data.enforceInterface(descriptor);
                    // Arguments must be read in the exact order the Proxy wrote them: address,
                    // name, pinCode, then the confirm flag. Reordering either side silently shifts
                    // every later value.
                    String _arg0;
                    _arg0 = data.readString();
                    String _arg1;
                    _arg1 = data.readString();
                    String _arg2;
                    _arg2 = data.readString();
                    boolean _arg3;
                    // Booleans travel as ints, and any non-zero value counts as true. Example:
                    // needConfirm true is written as 1, and 0 != 1 gives true here.
                    _arg3 = (0 != data.readInt());
                    this.onPairingRequest(_arg0, _arg1, _arg2, _arg3);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onPairingResult: {
                    data.enforceInterface(descriptor);
                    String _arg0;
                    _arg0 = data.readString();
                    int _arg1;
                    _arg1 = data.readInt();
                    this.onPairingResult(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onConnectRequest: {
                    data.enforceInterface(descriptor);
                    String _arg0;
                    _arg0 = data.readString();
                    String _arg1;
                    _arg1 = data.readString();
                    int _arg2;
                    _arg2 = data.readInt();
                    int _arg3;
                    _arg3 = data.readInt();
                    this.onConnectRequest(_arg0, _arg1, _arg2, _arg3);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onHfpConnectionChanged: {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    _arg0 = data.readInt();
                    this.onHfpConnectionChanged(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onA2dpConnectionChanged: {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    _arg0 = data.readInt();
                    this.onA2dpConnectionChanged(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onDeviceFound: {
                    data.enforceInterface(descriptor);
                    BtDevice _arg0;
                    // A leading int of 0 means the sender passed null, and nothing else follows.
                    // Otherwise the BtDevice body comes right after the flag and CREATOR rebuilds
                    // it.
                    _arg0 = ((0 != data.readInt()) ? BtDevice.CREATOR.createFromParcel(data) : null);
                    this.onDeviceFound(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onDeviceUpdate: {
                    data.enforceInterface(descriptor);
                    this.onDeviceUpdate();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onCallStateChanged: {
                    data.enforceInterface(descriptor);
                    List<Contact> _arg0;
                    // Both lists are rebuilt with Contact.CREATOR in the order they were written,
                    // ongoing first and waiting second. A list sent as null arrives as null, not
                    // as an empty list.
                    _arg0 = data.createTypedArrayList(Contact.CREATOR);
                    List<Contact> _arg1;
                    _arg1 = data.createTypedArrayList(Contact.CREATOR);
                    this.onCallStateChanged(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onUpdateContact: {
                    data.enforceInterface(descriptor);
                    this.onUpdateContact();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onUpdateContactState: {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    _arg0 = data.readInt();
                    this.onUpdateContactState(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onUpdateCallLog: {
                    data.enforceInterface(descriptor);
                    this.onUpdateCallLog();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onUpdateCallLogState: {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    _arg0 = data.readInt();
                    this.onUpdateCallLogState(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onUpdateSms: {
                    data.enforceInterface(descriptor);
                    this.onUpdateSms();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onReceivedNewSms: {
                    data.enforceInterface(descriptor);
                    Sms _arg0;
                    // Uses the same presence flag as onDeviceFound, so a null Sms on the sender
                    // side reaches onReceivedNewSms as null.
                    _arg0 = ((0 != data.readInt()) ? Sms.CREATOR.createFromParcel(data) : null);
                    this.onReceivedNewSms(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onMetaDataChanged: {
                    data.enforceInterface(descriptor);
                    A2dpMetaData _arg0;
                    _arg0 = ((0 != data.readInt()) ? A2dpMetaData.CREATOR.createFromParcel(data) : null);
                    this.onMetaDataChanged(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onContactDownloadProgressChanged: {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    _arg0 = data.readInt();
                    int _arg1;
                    _arg1 = data.readInt();
                    // The two ints reach the method in write order, downloaded first and then
                    // total. No check relates them, so total may be zero or smaller than
                    // downloaded.
                    this.onContactDownloadProgressChanged(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onContactDBStateChanged: {
                    data.enforceInterface(descriptor);
                    boolean _arg0;
                    _arg0 = (0 != data.readInt());
                    this.onContactDBStateChanged(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onBatteryIndicatorChanged: {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    _arg0 = data.readInt();
                    int _arg1;
                    _arg1 = data.readInt();
                    int _arg2;
                    _arg2 = data.readInt();
                    // Three ints are passed straight through. The receiver gets the current value
                    // followed by the two bounds exactly as sent, and nothing here checks that the
                    // value lies between them.
                    this.onBatteryIndicatorChanged(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onSignalStrengthChanged: {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    _arg0 = data.readInt();
                    int _arg1;
                    _arg1 = data.readInt();
                    int _arg2;
                    _arg2 = data.readInt();
                    this.onSignalStrengthChanged(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onScoChanged: {
                    data.enforceInterface(descriptor);
                    boolean _arg0;
                    _arg0 = (0 != data.readInt());
                    this.onScoChanged(_arg0);
                    reply.writeNoException();
                    return true;
                }
                default: {
                    // Any code not listed above, including transactions Binder handles itself,
                    // goes to Binder's default handling, which returns false for codes it does not
                    // know.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        /**
         * Used by asInterface for binders in another process. Every method marshals its arguments
         * and blocks on mRemote until the remote stub has run the matching method.
         */
        private static class Proxy implements IBtPhoneCallback {
            /**
             * Points to the remote process's Stub and is set once in the constructor; every call
             * on this Proxy is sent through it.
             */
            private android.os.IBinder mRemote;

            Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                // Returns the remote binder rather than this Proxy, so passing a callback obtained
                // via asInterface onward hands on the original binder.
                return mRemote;
            }

            /**
             * Not part of IBtPhoneCallback; it reports the same token the stub checks, for callers
             * holding a Proxy directly.
             */
            public java.lang.String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void onPowerChanged(int status) throws android.os.RemoteException {
                // Parcels come from a shared pool, which is why both are handed back in the
                // finally block.
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    // Must be written before any argument, because the stub's enforceInterface
                    // reads it first.
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(status);
                    // A flags value of 0 makes the call two-way, not one-way: this thread blocks
                    // until the receiver's method returns and the reply is filled.
                    mRemote.transact(Stub.TRANSACTION_onPowerChanged, _data, _reply, 0);
                    // Turns a failure reported in the reply header into an exception thrown here,
                    // so a failure on the receiving side reaches the sender.
                    _reply.readException();
                } finally {
                    // Runs even when transact or readException throws, so pooled Parcels are
                    // returned on every path.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onPairingRequest(String address, String name, String pinCode, boolean needConfirm) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(address);
                    _data.writeString(name);
                    _data.writeString(pinCode);
                    // Encodes the boolean as 1 or 0, matching the stub's non-zero test.
                    _data.writeInt(((needConfirm) ? (1) : (0)));
                    mRemote.transact(Stub.TRANSACTION_onPairingRequest, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onPairingResult(String address, int status) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Writes address and then status; the stub reads them back in that same order
                    // before calling onPairingResult.
                    _data.writeString(address);
                    _data.writeInt(status);
                    mRemote.transact(Stub.TRANSACTION_onPairingResult, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onConnectRequest(String address, String name, int type, int requestId) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The write order of address, name, type and requestId must match the read
                    // order in the onConnectRequest case, or values land in the wrong parameters.
                    _data.writeString(address);
                    _data.writeString(name);
                    _data.writeInt(type);
                    _data.writeInt(requestId);
                    mRemote.transact(Stub.TRANSACTION_onConnectRequest, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onHfpConnectionChanged(int status) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(status);
                    mRemote.transact(Stub.TRANSACTION_onHfpConnectionChanged, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onA2dpConnectionChanged(int status) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(status);
                    mRemote.transact(Stub.TRANSACTION_onA2dpConnectionChanged, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onDeviceFound(BtDevice device) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Writes a 1 presence flag before the BtDevice body, or a lone 0 for null, so
                    // the stub knows whether to call CREATOR.
                    if ((device) != null) {
                        _data.writeInt(1);
                        device.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    mRemote.transact(Stub.TRANSACTION_onDeviceFound, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onDeviceUpdate() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Carries only the interface token. This is a pure notification, and the
                    // receiver must fetch any details some other way.
                    mRemote.transact(Stub.TRANSACTION_onDeviceUpdate, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onCallStateChanged(List<Contact> onGoingContacts, List<Contact> waitContacts) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Each list is written as a count followed by its elements. Null is allowed
                    // and arrives on the other side as null, not as empty.
                    _data.writeTypedList(onGoingContacts);
                    _data.writeTypedList(waitContacts);
                    mRemote.transact(Stub.TRANSACTION_onCallStateChanged, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onUpdateContact() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_onUpdateContact, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onUpdateContactState(int state) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(state);
                    mRemote.transact(Stub.TRANSACTION_onUpdateContactState, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onUpdateCallLog() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_onUpdateCallLog, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onUpdateCallLogState(int state) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(state);
                    mRemote.transact(Stub.TRANSACTION_onUpdateCallLogState, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onUpdateSms() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_onUpdateSms, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onReceivedNewSms(Sms sms) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Uses the same presence flag as onDeviceFound, so a null Sms can be sent.
                    if ((sms) != null) {
                        _data.writeInt(1);
                        sms.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    mRemote.transact(Stub.TRANSACTION_onReceivedNewSms, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onMetaDataChanged(A2dpMetaData metaData) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // A null metaData is encoded as a single 0, and the stub then delivers null to
                    // onMetaDataChanged.
                    if ((metaData) != null) {
                        _data.writeInt(1);
                        metaData.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    mRemote.transact(Stub.TRANSACTION_onMetaDataChanged, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onContactDownloadProgressChanged(int downloaded, int total) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Order matters: downloaded is written first and total second, matching the
                    // two readInt calls in the stub.
                    _data.writeInt(downloaded);
                    _data.writeInt(total);
                    mRemote.transact(Stub.TRANSACTION_onContactDownloadProgressChanged, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onContactDBStateChanged(boolean isReady) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Encodes the boolean as 1 or 0, and the stub turns any non-zero value back
                    // into true.
                    _data.writeInt(((isReady) ? (1) : (0)));
                    mRemote.transact(Stub.TRANSACTION_onContactDBStateChanged, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onBatteryIndicatorChanged(int battlvl, int minBattlvl, int maxBattlvl) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Three ints are written in the order battlvl, minBattlvl, maxBattlvl, and the
                    // stub's three readInt calls depend on that order.
                    _data.writeInt(battlvl);
                    _data.writeInt(minBattlvl);
                    _data.writeInt(maxBattlvl);
                    mRemote.transact(Stub.TRANSACTION_onBatteryIndicatorChanged, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onSignalStrengthChanged(int signal, int minSignal, int maxSignal) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Uses the same layout as the battery event: the current value is written
                    // first, then the minimum, then the maximum.
                    _data.writeInt(signal);
                    _data.writeInt(minSignal);
                    _data.writeInt(maxSignal);
                    mRemote.transact(Stub.TRANSACTION_onSignalStrengthChanged, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onScoChanged(boolean on) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Encodes the boolean as 1 or 0, and the stub turns any non-zero value back
                    // into true.
                    _data.writeInt(((on) ? (1) : (0)));
                    mRemote.transact(Stub.TRANSACTION_onScoChanged, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        /**
         * Each code is FIRST_CALL_TRANSACTION plus a fixed index, so onPowerChanged is 1 and
         * onScoChanged is 1 + 20 = 21. Both processes must share this numbering: inserting a code
         * mid-list shifts every later one and sends calls to the wrong handler.
         */
        static final int TRANSACTION_onPowerChanged = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_onPairingRequest = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_onPairingResult = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_onConnectRequest = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
        static final int TRANSACTION_onHfpConnectionChanged = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
        static final int TRANSACTION_onA2dpConnectionChanged = (android.os.IBinder.FIRST_CALL_TRANSACTION + 5);
        static final int TRANSACTION_onDeviceFound = (android.os.IBinder.FIRST_CALL_TRANSACTION + 6);
        static final int TRANSACTION_onDeviceUpdate = (android.os.IBinder.FIRST_CALL_TRANSACTION + 7);
        static final int TRANSACTION_onCallStateChanged = (android.os.IBinder.FIRST_CALL_TRANSACTION + 8);
        static final int TRANSACTION_onUpdateContact = (android.os.IBinder.FIRST_CALL_TRANSACTION + 9);
        static final int TRANSACTION_onUpdateContactState = (android.os.IBinder.FIRST_CALL_TRANSACTION + 10);
        static final int TRANSACTION_onUpdateCallLog = (android.os.IBinder.FIRST_CALL_TRANSACTION + 11);
        static final int TRANSACTION_onUpdateCallLogState = (android.os.IBinder.FIRST_CALL_TRANSACTION + 12);
        static final int TRANSACTION_onUpdateSms = (android.os.IBinder.FIRST_CALL_TRANSACTION + 13);
        static final int TRANSACTION_onReceivedNewSms = (android.os.IBinder.FIRST_CALL_TRANSACTION + 14);
        static final int TRANSACTION_onMetaDataChanged = (android.os.IBinder.FIRST_CALL_TRANSACTION + 15);
        static final int TRANSACTION_onContactDownloadProgressChanged = (android.os.IBinder.FIRST_CALL_TRANSACTION + 16);
        static final int TRANSACTION_onContactDBStateChanged = (android.os.IBinder.FIRST_CALL_TRANSACTION + 17);
        static final int TRANSACTION_onBatteryIndicatorChanged = (android.os.IBinder.FIRST_CALL_TRANSACTION + 18);
        static final int TRANSACTION_onSignalStrengthChanged = (android.os.IBinder.FIRST_CALL_TRANSACTION + 19);
        /**
         * Codes run without gaps from index 0 to 20, one for each of the 21 methods below. A new
         * method needs a fresh code and a matching case in onTransact.
         */
        static final int TRANSACTION_onScoChanged = (android.os.IBinder.FIRST_CALL_TRANSACTION + 20);
    }

    /**
     * Every method declares RemoteException because a Proxy call can fail while crossing
     * processes. An in-process Stub reached through asInterface is called directly and never goes
     * through a Parcel.
     */
    public void onPowerChanged(int status) throws android.os.RemoteException;

    /**
     * A Proxy sends the pinCode string unchanged, and null strings are allowed for address, name
     * and pinCode.
     */
    public void onPairingRequest(String address, String name, String pinCode, boolean needConfirm) throws android.os.RemoteException;

    public void onPairingResult(String address, int status) throws android.os.RemoteException;

    public void onConnectRequest(String address, String name, int type, int requestId) throws android.os.RemoteException;

    public void onHfpConnectionChanged(int status) throws android.os.RemoteException;

    public void onA2dpConnectionChanged(int status) throws android.os.RemoteException;

    /**
     * May receive null, because the presence flag lets a sender pass a null device.
     */
    public void onDeviceFound(BtDevice device) throws android.os.RemoteException;

    public void onDeviceUpdate() throws android.os.RemoteException;

    /**
     * Either list may be null when the sender passed null; an empty list arrives as empty.
     */
    public void onCallStateChanged(List<Contact> onGoingContacts, List<Contact> waitContacts) throws android.os.RemoteException;

    public void onUpdateContact() throws android.os.RemoteException;

    public void onUpdateContactState(int state) throws android.os.RemoteException;

    public void onUpdateCallLog() throws android.os.RemoteException;

    public void onUpdateCallLogState(int state) throws android.os.RemoteException;

    public void onUpdateSms() throws android.os.RemoteException;

    public void onReceivedNewSms(Sms sms) throws android.os.RemoteException;

    public void onMetaDataChanged(A2dpMetaData metaData) throws android.os.RemoteException;

    public void onContactDownloadProgressChanged(int downloaded, int total) throws android.os.RemoteException;

    public void onContactDBStateChanged(boolean isReady) throws android.os.RemoteException;

    public void onBatteryIndicatorChanged(int battlvl, int minBattlvl, int maxBattlvl) throws android.os.RemoteException;

    public void onSignalStrengthChanged(int signal, int minSignal, int maxSignal) throws android.os.RemoteException;

    /**
     * Declared last, so its transaction code is the highest index, 20.
     */
    public void onScoChanged(boolean on) throws android.os.RemoteException;
}
