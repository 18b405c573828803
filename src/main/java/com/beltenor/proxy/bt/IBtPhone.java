/*
 * Defines the contract of a Bluetooth phone service and carries it over Binder in both directions.
 * A client passes the service's IBinder to asInterface and gets either the in-process Stub itself
 * or a Proxy. Each Proxy method writes the interface token and its arguments into a pooled Parcel,
 * sends them under a fixed transaction code, rethrows any exception the service reported and
 * decodes the reply. On the service side, Stub.onTransact switches on the same code, checks the
 * token, reads the arguments in the order the proxy wrote them, calls the abstract method, and
 * writes a no-exception header followed by the result. Booleans travel as ints, Parcelables as a
 * presence int and then their fields, and lists as typed lists, so both sides must agree on the
 * code table and the argument order of every call.
 */
package com.beltenor.proxy.bt;

import java.util.List;

/**
 * Client binder of the Bluetooth service: power, pairing, HFP calls, phone book, call log, SMS
 * and A2DP music.
 */
public interface IBtPhone extends android.os.IInterface {

    /** Local-side IPC implementation stub class. */
    public static abstract class Stub extends android.os.Binder implements IBtPhone {
        /**
         * Token written first by every proxy call and checked by enforceInterface on the service;
         * attachInterface and queryLocalInterface also use it as their key, so changing it on only
         * one side breaks every call.
         */
        private static final java.lang.String DESCRIPTOR = "com.beltenor.proxy.bt.IBtPhone";

        /** Construct the stub at attach it to the interface. */
        public Stub() {
            // Registers this object under DESCRIPTOR so that queryLocalInterface returns it; that
            // is what lets asInterface hand in-process callers the Stub directly, with no
            // marshalling.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an IBtPhone interface, generating a proxy if
         * needed.
         */
        public static IBtPhone asInterface(android.os.IBinder obj) {
            // A null binder yields null rather than a Proxy around nothing, so callers must check
            // the result before use.
            if ((obj == null)) {
                return null;
            }
            // Non-null only when the binder lives in this process and was attached under this
            // descriptor; a binder from another process returns null here.
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // The instanceof test sends a local object registered under this descriptor that does
            // not implement IBtPhone down the Proxy path, so it is never cast to this interface.
            if (((iin != null) && (iin instanceof IBtPhone))) {
                return ((IBtPhone) iin);
            }
            // A new Proxy is built on each call, so two results for the same binder are different
            // objects; compare their asBinder() values to find out whether they point at the same
            // service.
            return new IBtPhone.Stub.Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            // The Stub is itself the binder, so a peer that receives this object sends its calls
            // to onTransact here.
            return this;
        }

        /**
         * Runs in the service process for each incoming call, on a Binder thread. Each case reads
         * its arguments in exactly the order the matching Proxy method wrote them, calls the
         * abstract method, writes a no-exception header and then any result. Returning true tells
         * Binder the code was handled.
         */
        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags)
                throws android.os.RemoteException {
            java.lang.String descriptor = DESCRIPTOR;
            switch (code) {
                // Answers the framework's descriptor query with DESCRIPTOR and skips the token
                // check, because the caller asks for the descriptor before it knows the interface.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(descriptor);
                    return true;
                }
                // The callback arrives as a raw strong binder and is wrapped through
                // IBtPhoneCallback.Stub.asInterface before registerCallback sees it.
                case TRANSACTION_registerCallback: {
                    // Reads and checks the token the proxy wrote first; a mismatch throws before
                    // any argument is read, so a parcel meant for another interface never reaches
                    // the implementation.
                    data.enforceInterface(descriptor);
                    IBtPhoneCallback _arg0;
                    _arg0 = IBtPhoneCallback.Stub.asInterface(data.readStrongBinder());
                    this.registerCallback(_arg0);
                    // Void calls still write this header, because the proxy always calls
                    // readException on the reply before it returns.
                    reply.writeNoException();
                    return true;
                }
                // Decodes the callback the same way as registration, from the strong binder the
                // proxy wrote.
                case TRANSACTION_unregisterCallback: {
                    data.enforceInterface(descriptor);
                    IBtPhoneCallback _arg0;
                    _arg0 = IBtPhoneCallback.Stub.asInterface(data.readStrongBinder());
                    this.unregisterCallback(_arg0);
                    reply.writeNoException();
                    return true;
                }
                // Booleans arrive as ints, and any non-zero value counts as true; the proxy writes
                // 1 for true, so power becomes true.
                case TRANSACTION_setBtPower: {
                    data.enforceInterface(descriptor);
                    boolean _arg0;
                    _arg0 = (0 != data.readInt());
                    this.setBtPower(_arg0);
                    reply.writeNoException();
                    return true;
                }
                // Boolean results go back as 1 or 0 after the header, and the proxy turns any
                // non-zero int into true.
                case TRANSACTION_getBtPowerSetting: {
                    data.enforceInterface(descriptor);
                    boolean _result = this.getBtPowerSetting();
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                // Int results are written unchanged after the header; this layer gives them no
                // meaning.
                case TRANSACTION_getBtPowerStatus: {
                    data.enforceInterface(descriptor);
                    int _result = this.getBtPowerStatus();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                // name may be null: readString returns null when the proxy wrote a null string,
                // and the implementation receives that null.
                case TRANSACTION_setFriendlyName: {
                    data.enforceInterface(descriptor);
                    String _arg0;
                    _arg0 = data.readString();
                    boolean _result = this.setFriendlyName(_arg0);
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                // A null result is written as a null string, and the proxy reads it back as null.
                case TRANSACTION_getFriendlyName: {
                    data.enforceInterface(descriptor);
                    String _result = this.getFriendlyName();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                // No arguments: after the token check the data parcel has nothing more to read.
                case TRANSACTION_getBtDiscoverableSetting: {
                    data.enforceInterface(descriptor);
                    boolean _result = this.getBtDiscoverableSetting();
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                // This case and the four after it, up to musicNext, take no arguments. They differ
                // only in the code that selects them and the method they call, and each returns a
                // boolean.
                case TRANSACTION_musicPlay: {
                    data.enforceInterface(descriptor);
                    boolean _result = this.musicPlay();
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_musicPause: {
                    data.enforceInterface(descriptor);
                    boolean _result = this.musicPause();
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_musicStop: {
                    data.enforceInterface(descriptor);
                    boolean _result = this.musicStop();
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_musicPrev: {
                    data.enforceInterface(descriptor);
                    boolean _result = this.musicPrev();
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_musicNext: {
                    data.enforceInterface(descriptor);
                    boolean _result = this.musicNext();
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                // The position is read as one int, the same value the proxy wrote from mSec;
                // nothing here checks its range, so a negative value reaches the implementation
                // unchanged.
                case TRANSACTION_musicSeekTo: {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    _arg0 = data.readInt();
                    boolean _result = this.musicSeekTo(_arg0);
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                // Nullable Parcelable result: a presence int comes first, either 1 followed by the
                // object's fields or 0 alone for null, and the proxy maps 0 back to null.
                case TRANSACTION_getMetaData: {
                    data.enforceInterface(descriptor);
                    A2dpMetaData _result = this.getMetaData();
                    reply.writeNoException();
                    if ((_result) != null) {
                        reply.writeInt(1);
                        // PARCELABLE_WRITE_RETURN_VALUE marks this write as a return value, so the
                        // object may release resources it only held for this reply.
                        _result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                // writeIntArray sends the length and then each element, or -1 for a null array;
                // for {0, 1, 2} the reply holds 3, 0, 1, 2 after the header.
                case TRANSACTION_getPlayerRepeatModeRange: {
                    data.enforceInterface(descriptor);
                    int[] _result = this.getPlayerRepeatModeRange();
                    reply.writeNoException();
                    reply.writeIntArray(_result);
                    return true;
                }
                // Same array layout as the repeat-mode range; a null array from the implementation
                // reaches the client as null.
                case TRANSACTION_getPlayerShuffleModeRange: {
                    data.enforceInterface(descriptor);
                    int[] _result = this.getPlayerShuffleModeRange();
                    reply.writeNoException();
                    reply.writeIntArray(_result);
                    return true;
                }
                // The mode arrives as a raw int and is not checked against the values
                // getPlayerRepeatModeRange reports; any int reaches the implementation.
                case TRANSACTION_setPlayerRepeatMode: {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    _arg0 = data.readInt();
                    boolean _result = this.setPlayerRepeatMode(_arg0);
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                // Like setPlayerRepeatMode: one int in, a boolean out as 1 or 0, and no range
                // check at this layer.
                case TRANSACTION_setPlayerShuffleMode: {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    _arg0 = data.readInt();
                    boolean _result = this.setPlayerShuffleMode(_arg0);
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                // Both the argument and the result are booleans sent as ints, so the reply holds
                // the header and then one int.
                case TRANSACTION_musicSetMute: {
                    data.enforceInterface(descriptor);
                    boolean _arg0;
                    _arg0 = (0 != data.readInt());
                    boolean _result = this.musicSetMute(_arg0);
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                // Counters are sent as plain ints; this layer neither checks them against each
                // other nor keeps them in step.
                case TRANSACTION_getSyncContactsTotal: {
                    data.enforceInterface(descriptor);
                    int _result = this.getSyncContactsTotal();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                // Read separately from getSyncContactsTotal, so a client that calls both makes two
                // transactions and may see values taken at different moments.
                case TRANSACTION_getSyncContactsDownload: {
                    data.enforceInterface(descriptor);
                    int _result = this.getSyncContactsDownload();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                // Boolean state query: after the header the reply holds 1 or 0.
                case TRANSACTION_isHfpConnected: {
                    data.enforceInterface(descriptor);
                    boolean _result = this.isHfpConnected();
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                // Same layout as isHfpConnected, a single boolean coded as 1 or 0.
                case TRANSACTION_isA2dpConnected: {
                    data.enforceInterface(descriptor);
                    boolean _result = this.isA2dpConnected();
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                // Arguments are read as address, then password, then type; both strings share a
                // type, so an order swap on either side would go undetected and pass the wrong
                // values.
                case TRANSACTION_startPair: {
                    data.enforceInterface(descriptor);
                    String _arg0;
                    _arg0 = data.readString();
                    String _arg1;
                    _arg1 = data.readString();
                    int _arg2;
                    _arg2 = data.readInt();
                    boolean _result = this.startPair(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                // No arguments; the boolean result tells only what the implementation returned,
                // not whether any device turns up later.
                case TRANSACTION_startInquiryDevice: {
                    data.enforceInterface(descriptor);
                    boolean _result = this.startInquiryDevice();
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                // Same shape as startInquiryDevice: token only, boolean result.
                case TRANSACTION_stopInquiryDevice: {
                    data.enforceInterface(descriptor);
                    boolean _result = this.stopInquiryDevice();
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                // Same presence-marker layout as getMetaData; 0 alone means no BtDevice, and the
                // proxy returns null.
                case TRANSACTION_getConnectedDevice: {
                    data.enforceInterface(descriptor);
                    BtDevice _result = this.getConnectedDevice();
                    reply.writeNoException();
                    if ((_result) != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                // writeTypedList sends the element count, or -1 for a null list, then each
                // BtDevice behind its own presence marker; the proxy's createTypedArrayList
                // reverses this.
                case TRANSACTION_getPairedDeviceList: {
                    data.enforceInterface(descriptor);
                    List<BtDevice> _result = this.getPairedDeviceList();
                    reply.writeNoException();
                    reply.writeTypedList(_result);
                    return true;
                }
                // The address comes back as a string and may be null.
                case TRANSACTION_getLastConnectAddress: {
                    data.enforceInterface(descriptor);
                    String _result = this.getLastConnectAddress();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                // The address is sent as a string, so null passes through; the boolean result is
                // whatever the implementation returns.
                case TRANSACTION_setLastConnectAddress: {
                    data.enforceInterface(descriptor);
                    String _arg0;
                    _arg0 = data.readString();
                    boolean _result = this.setLastConnectAddress(_arg0);
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                // Plain int result after the header.
                case TRANSACTION_getDeviceMaxNum: {
                    data.enforceInterface(descriptor);
                    int _result = this.getDeviceMaxNum();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                // Void call with one int argument; the reply carries only the no-exception header.
                case TRANSACTION_setDeviceMaxNum: {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    _arg0 = data.readInt();
                    this.setDeviceMaxNum(_arg0);
                    reply.writeNoException();
                    return true;
                }
                // Boolean argument and boolean result, each coded as 1 or 0.
                case TRANSACTION_setDiscoverable: {
                    data.enforceInterface(descriptor);
                    boolean _arg0;
                    _arg0 = (0 != data.readInt());
                    boolean _result = this.setDiscoverable(_arg0);
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                // Reports the implementation's boolean as 1 or 0.
                case TRANSACTION_isDiscoverable: {
                    data.enforceInterface(descriptor);
                    boolean _result = this.isDiscoverable();
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                // Reads address, then pin code, then the yes-or-no flag as an int; the pin code
                // string may be null.
                case TRANSACTION_acceptPair: {
                    data.enforceInterface(descriptor);
                    String _arg0;
                    _arg0 = data.readString();
                    String _arg1;
                    _arg1 = data.readString();
                    boolean _arg2;
                    _arg2 = (0 != data.readInt());
                    boolean _result = this.acceptPair(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                // Reads address and then a boolean flag; unlike acceptPair, no pin code travels.
                case TRANSACTION_rejectPair: {
                    data.enforceInterface(descriptor);
                    String _arg0;
                    _arg0 = data.readString();
                    boolean _arg1;
                    _arg1 = (0 != data.readInt());
                    boolean _result = this.rejectPair(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                // Two ints, type then status, read in the order the proxy wrote them; neither is
                // checked here.
                case TRANSACTION_acceptConnectRequest: {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    _arg0 = data.readInt();
                    int _arg1;
                    _arg1 = data.readInt();
                    boolean _result = this.acceptConnectRequest(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                // Same argument layout as acceptConnectRequest, so a call through the wrong code
                // would be decoded without complaint; only the code tells the two apart.
                case TRANSACTION_rejectConnectRequest: {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    _arg0 = data.readInt();
                    int _arg1;
                    _arg1 = data.readInt();
                    boolean _result = this.rejectConnectRequest(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                // Void call with one string; the reply holds only the header.
                case TRANSACTION_deletePairedDevice: {
                    data.enforceInterface(descriptor);
                    String _arg0;
                    _arg0 = data.readString();
                    this.deletePairedDevice(_arg0);
                    reply.writeNoException();
                    return true;
                }
                // Each Contact is written through its writeToParcel, so every field, status
                // included, reaches the client as the implementation set it.
                case TRANSACTION_getCurrentCallContacts: {
                    data.enforceInterface(descriptor);
                    List<Contact> _result = this.getCurrentCallContacts();
                    reply.writeNoException();
                    reply.writeTypedList(_result);
                    return true;
                }
                // Boolean query, 1 or 0 after the header.
                case TRANSACTION_isAudioInHost: {
                    data.enforceInterface(descriptor);
                    boolean _result = this.isAudioInHost();
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                // Boolean in and boolean out, both as ints.
                case TRANSACTION_setAudioInHost: {
                    data.enforceInterface(descriptor);
                    boolean _arg0;
                    _arg0 = (0 != data.readInt());
                    boolean _result = this.setAudioInHost(_arg0);
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                // Boolean query, 1 or 0 after the header.
                case TRANSACTION_isAutoConnection: {
                    data.enforceInterface(descriptor);
                    boolean _result = this.isAutoConnection();
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                // Void setter: one boolean as an int, and no result after the header.
                case TRANSACTION_setAutoConnection: {
                    data.enforceInterface(descriptor);
                    boolean _arg0;
                    _arg0 = (0 != data.readInt());
                    this.setAutoConnection(_arg0);
                    reply.writeNoException();
                    return true;
                }
                // The number arrives as a string that may be null; no format check happens at this
                // layer.
                case TRANSACTION_dialByTel: {
                    data.enforceInterface(descriptor);
                    String _arg0;
                    _arg0 = data.readString();
                    boolean _result = this.dialByTel(_arg0);
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                // No arguments; redial carries no number over the wire.
                case TRANSACTION_reDial: {
                    data.enforceInterface(descriptor);
                    boolean _result = this.reDial();
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                // The DTMF string passes through unchanged, null included.
                case TRANSACTION_sendDtmf: {
                    data.enforceInterface(descriptor);
                    String _arg0;
                    _arg0 = data.readString();
                    boolean _result = this.sendDtmf(_arg0);
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                // The call-control cases from here to hangUpWaitingCall take no arguments and each
                // returns one boolean as 1 or 0.
                case TRANSACTION_pickUpCall: {
                    data.enforceInterface(descriptor);
                    boolean _result = this.pickUpCall();
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_pickUpWaitingCallAndHangUpCurrentCall: {
                    data.enforceInterface(descriptor);
                    boolean _result = this.pickUpWaitingCallAndHangUpCurrentCall();
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_switchHeldCall: {
                    data.enforceInterface(descriptor);
                    boolean _result = this.switchHeldCall();
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_hangUpCurrentCall: {
                    data.enforceInterface(descriptor);
                    boolean _result = this.hangUpCurrentCall();
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_hangUpIncomingCall: {
                    data.enforceInterface(descriptor);
                    boolean _result = this.hangUpIncomingCall();
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_hangUpWaitingCall: {
                    data.enforceInterface(descriptor);
                    boolean _result = this.hangUpWaitingCall();
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                // Address first, then the connect flag as an int; reading them in another order
                // would take the string bytes as the flag.
                case TRANSACTION_reqPairedDeviceConnection: {
                    data.enforceInterface(descriptor);
                    String _arg0;
                    _arg0 = data.readString();
                    boolean _arg1;
                    _arg1 = (0 != data.readInt());
                    boolean _result = this.reqPairedDeviceConnection(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                // A single string result that may be null.
                case TRANSACTION_getConnectingConnectedDisconnectingDeviceAddress: {
                    data.enforceInterface(descriptor);
                    String _result = this.getConnectingConnectedDisconnectingDeviceAddress();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                // The status is a raw int; this layer defines no values for it.
                case TRANSACTION_getHfpConnectStatus: {
                    data.enforceInterface(descriptor);
                    int _result = this.getHfpConnectStatus();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                // Same layout as getHfpConnectStatus, a raw int after the header.
                case TRANSACTION_getA2dpConnectStatus: {
                    data.enforceInterface(descriptor);
                    int _result = this.getA2dpConnectStatus();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                // Void setter with one boolean argument coded as an int.
                case TRANSACTION_setSyncContacts: {
                    data.enforceInterface(descriptor);
                    boolean _arg0;
                    _arg0 = (0 != data.readInt());
                    this.setSyncContacts(_arg0);
                    reply.writeNoException();
                    return true;
                }
                // Boolean getter, 1 or 0 after the header.
                case TRANSACTION_getSyncContacts: {
                    data.enforceInterface(descriptor);
                    boolean _result = this.getSyncContacts();
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                // Void setter with one boolean argument coded as an int.
                case TRANSACTION_setSyncSms: {
                    data.enforceInterface(descriptor);
                    boolean _arg0;
                    _arg0 = (0 != data.readInt());
                    this.setSyncSms(_arg0);
                    reply.writeNoException();
                    return true;
                }
                // Boolean getter, 1 or 0 after the header.
                case TRANSACTION_getSyncSms: {
                    data.enforceInterface(descriptor);
                    boolean _result = this.getSyncSms();
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                // No arguments and no result; the reply shows only that the implementation method
                // returned without an exception.
                case TRANSACTION_downLoadAllPhoneBook: {
                    data.enforceInterface(descriptor);
                    this.downLoadAllPhoneBook();
                    reply.writeNoException();
                    return true;
                }
                // Same empty shape as downLoadAllPhoneBook, selected only by its own code.
                case TRANSACTION_downLoadUserPhoneBook: {
                    data.enforceInterface(descriptor);
                    this.downLoadUserPhoneBook();
                    reply.writeNoException();
                    return true;
                }
                // The type is one int passed unchanged; no data comes back, and CallLog entries
                // are read separately through getCallLogs.
                case TRANSACTION_downLoadCallLog: {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    _arg0 = data.readInt();
                    this.downLoadCallLog(_arg0);
                    reply.writeNoException();
                    return true;
                }
                // One int argument and no result; SMS entries are read separately through
                // getSmses.
                case TRANSACTION_downLoadSms: {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    _arg0 = data.readInt();
                    this.downLoadSms(_arg0);
                    reply.writeNoException();
                    return true;
                }
                // Boolean query, 1 or 0 after the header.
                case TRANSACTION_isPhonebookOrSmsDownloading: {
                    data.enforceInterface(descriptor);
                    boolean _result = this.isPhonebookOrSmsDownloading();
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                // Complete and success are separate calls, so a client that needs both makes two
                // transactions and may see state from different moments.
                case TRANSACTION_isContactsSyncComplete: {
                    data.enforceInterface(descriptor);
                    boolean _result = this.isContactsSyncComplete();
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_isContactsSyncSuccess: {
                    data.enforceInterface(descriptor);
                    boolean _result = this.isContactsSyncSuccess();
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                // Same complete-then-success pair of calls as for contacts, here for call logs.
                case TRANSACTION_isCallLogsSyncComplete: {
                    data.enforceInterface(descriptor);
                    boolean _result = this.isCallLogsSyncComplete();
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_isCallLogsSyncSuccess: {
                    data.enforceInterface(descriptor);
                    boolean _result = this.isCallLogsSyncSuccess();
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                // Raw int state, with no mapping at this layer.
                case TRANSACTION_getCallLogsSyncState: {
                    data.enforceInterface(descriptor);
                    int _result = this.getCallLogsSyncState();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                // Raw int state, with no mapping at this layer.
                case TRANSACTION_getContactsSyncState: {
                    data.enforceInterface(descriptor);
                    int _result = this.getContactsSyncState();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                // Boolean query, 1 or 0 after the header.
                case TRANSACTION_isSmsesSyncComplete: {
                    data.enforceInterface(descriptor);
                    boolean _result = this.isSmsesSyncComplete();
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_isSmsesSyncSuccess: {
                    data.enforceInterface(descriptor);
                    boolean _result = this.isSmsesSyncSuccess();
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                // Plain int after the header.
                case TRANSACTION_getContactsTotal: {
                    data.enforceInterface(descriptor);
                    int _result = this.getContactsTotal();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                // The reason code is a raw int; this layer defines no values.
                case TRANSACTION_getSyncCallLogFailReason: {
                    data.enforceInterface(descriptor);
                    int _result = this.getSyncCallLogFailReason();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                // Raw int reason code, sent the same way as the call-log reason.
                case TRANSACTION_getSyncPhoneContactsFailReason: {
                    data.enforceInterface(descriptor);
                    int _result = this.getSyncPhoneContactsFailReason();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                // Raw int reason code, sent the same way as the call-log reason.
                case TRANSACTION_getSyncSimContactsFailReason: {
                    data.enforceInterface(descriptor);
                    int _result = this.getSyncSimContactsFailReason();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                // Reads formIndex and then toIndex; no bounds check happens here, and both go
                // straight to getContacts.
                case TRANSACTION_getContacts: {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    _arg0 = data.readInt();
                    int _arg1;
                    _arg1 = data.readInt();
                    List<Contact> _result = this.getContacts(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeTypedList(_result);
                    return true;
                }
                // Typed list of CallLog: a count, or -1 for null, then each entry behind a
                // presence marker.
                case TRANSACTION_getCallLogs: {
                    data.enforceInterface(descriptor);
                    List<CallLog> _result = this.getCallLogs();
                    reply.writeNoException();
                    reply.writeTypedList(_result);
                    return true;
                }
                // Typed list of Sms, with the same layout as getCallLogs.
                case TRANSACTION_getSmses: {
                    data.enforceInterface(descriptor);
                    List<Sms> _result = this.getSmses();
                    reply.writeNoException();
                    reply.writeTypedList(_result);
                    return true;
                }
                // The only case that receives a Parcelable argument: a non-zero marker means an
                // Sms follows and Sms.CREATOR rebuilds it, while 0 gives the implementation null.
                case TRANSACTION_setSmsRead: {
                    data.enforceInterface(descriptor);
                    Sms _arg0;
                    _arg0 = ((0 != data.readInt()) ? Sms.CREATOR.createFromParcel(data) : null);
                    boolean _result = this.setSmsRead(_arg0);
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                // Number first, then content; both are strings, so the order must match the proxy
                // exactly or they arrive swapped.
                case TRANSACTION_sendSMS: {
                    data.enforceInterface(descriptor);
                    String _arg0;
                    _arg0 = data.readString();
                    String _arg1;
                    _arg1 = data.readString();
                    boolean _result = this.sendSMS(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                // One string in and one string out; either may be null.
                case TRANSACTION_HanziToPinyin: {
                    data.enforceInterface(descriptor);
                    String _arg0;
                    _arg0 = data.readString();
                    String _result = this.HanziToPinyin(_arg0);
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                // String result, possibly null.
                case TRANSACTION_getSDKVersion: {
                    data.enforceInterface(descriptor);
                    String _result = this.getSDKVersion();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                // Void setter with one boolean as an int.
                case TRANSACTION_setEnableSdkLog: {
                    data.enforceInterface(descriptor);
                    boolean _arg0;
                    _arg0 = (0 != data.readInt());
                    this.setEnableSdkLog(_arg0);
                    reply.writeNoException();
                    return true;
                }
                // Plain int result.
                case TRANSACTION_getSignalQuality: {
                    data.enforceInterface(descriptor);
                    int _result = this.getSignalQuality();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                // Plain int result.
                case TRANSACTION_getBatteryCharge: {
                    data.enforceInterface(descriptor);
                    int _result = this.getBatteryCharge();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                // String result, possibly null.
                case TRANSACTION_getOperatorInfo: {
                    data.enforceInterface(descriptor);
                    String _result = this.getOperatorInfo();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                // Boolean query, 1 or 0 after the header.
                case TRANSACTION_isContactDBReady: {
                    data.enforceInterface(descriptor);
                    boolean _result = this.isContactDBReady();
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                // The volume is read as a float, the only float in this interface, to match the
                // proxy's writeFloat; reading it as an int would give a different value from the
                // same bytes.
                case TRANSACTION_setA2dpStreamVol: {
                    data.enforceInterface(descriptor);
                    float _arg0;
                    _arg0 = data.readFloat();
                    boolean _result = this.setA2dpStreamVol(_arg0);
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                // Void setter with one boolean as an int.
                case TRANSACTION_setPoundKeyFirst: {
                    data.enforceInterface(descriptor);
                    boolean _arg0;
                    _arg0 = (0 != data.readInt());
                    this.setPoundKeyFirst(_arg0);
                    reply.writeNoException();
                    return true;
                }
                // No arguments and no result.
                case TRANSACTION_stopAutoconnect: {
                    data.enforceInterface(descriptor);
                    this.stopAutoconnect();
                    reply.writeNoException();
                    return true;
                }
                // One int argument; no unit or range is set at this layer.
                case TRANSACTION_setBtOorMaxtime: {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    _arg0 = data.readInt();
                    this.setBtOorMaxtime(_arg0);
                    reply.writeNoException();
                    return true;
                }
                // Boolean query, 1 or 0 after the header.
                case TRANSACTION_getA2dpAudioPlayStatus: {
                    data.enforceInterface(descriptor);
                    boolean _result = this.getA2dpAudioPlayStatus();
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                // No arguments and no result; the reply shows only that the method returned
                // normally.
                case TRANSACTION_deleteSyncData: {
                    data.enforceInterface(descriptor);
                    this.deleteSyncData();
                    reply.writeNoException();
                    return true;
                }
                // Boolean query, 1 or 0 after the header.
                case TRANSACTION_isIncall: {
                    data.enforceInterface(descriptor);
                    boolean _result = this.isIncall();
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                // Boolean in and boolean out.
                case TRANSACTION_reqHfpVoiceDial: {
                    data.enforceInterface(descriptor);
                    boolean _arg0;
                    _arg0 = (0 != data.readInt());
                    boolean _result = this.reqHfpVoiceDial(_arg0);
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                // This case and stopCallRingtone carry nothing but the token and return nothing
                // but the header.
                case TRANSACTION_startCallRingtone: {
                    data.enforceInterface(descriptor);
                    this.startCallRingtone();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_stopCallRingtone: {
                    data.enforceInterface(descriptor);
                    this.stopCallRingtone();
                    reply.writeNoException();
                    return true;
                }
                // Void setter with one boolean as an int.
                case TRANSACTION_setStandbyChangeBtStatus: {
                    data.enforceInterface(descriptor);
                    boolean _arg0;
                    _arg0 = (0 != data.readInt());
                    this.setStandbyChangeBtStatus(_arg0);
                    reply.writeNoException();
                    return true;
                }
                // Void call with one raw int.
                case TRANSACTION_setCustomId: {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    _arg0 = data.readInt();
                    this.setCustomId(_arg0);
                    reply.writeNoException();
                    return true;
                }
                // The number goes in as a string, and a boolean comes back as 1 or 0.
                case TRANSACTION_isIPhoneMobile: {
                    data.enforceInterface(descriptor);
                    String _arg0;
                    _arg0 = data.readString();
                    boolean _result = this.isIPhoneMobile(_arg0);
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                // String result, possibly null.
                case TRANSACTION_getLocalBtMac: {
                    data.enforceInterface(descriptor);
                    String _result = this.getLocalBtMac();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                // Void setter with one boolean as an int.
                case TRANSACTION_muteHfpMic: {
                    data.enforceInterface(descriptor);
                    boolean _arg0;
                    _arg0 = (0 != data.readInt());
                    this.muteHfpMic(_arg0);
                    reply.writeNoException();
                    return true;
                }
                // Boolean query, the last code in the table.
                case TRANSACTION_isHfpMicMute: {
                    data.enforceInterface(descriptor);
                    boolean _result = this.isHfpMicMute();
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                // Unknown codes go to Binder.onTransact, which handles the framework's own codes
                // and returns false for the rest, telling the caller the transaction was not
                // recognized.
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        /**
         * Client-side wrapper used when the service lives in another process; every method
         * marshals its call into a Parcel and blocks in transact until the service replies.
         */
        private static class Proxy implements IBtPhone {
            /**
             * Binder of the remote Stub, set once at construction; every call goes through it.
             */
            private android.os.IBinder mRemote;

            Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                // Returns the remote binder, not this wrapper, so two proxies for the same service
                // give equal asBinder() values.
                return mRemote;
            }

            /**
             * Not part of IBtPhone; returns the same token that every call writes first.
             */
            public java.lang.String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            /**
             * Sends the callback's binder so the service can call back into this process; a null
             * callback is sent as a null binder.
             */
            @Override
            public void registerCallback(IBtPhoneCallback callback) throws android.os.RemoteException {
                // Parcels come from a shared pool and must be recycled exactly once; the finally
                // block does this even when transact or readException throws.
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    // The token must come before any argument, because enforceInterface on the
                    // service reads it first.
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder((((callback) != (null))) ? ((callback).asBinder()) : (null));
                    // Flag 0 makes this a two-way call: the thread blocks until the service has
                    // run the method and filled the reply.
                    mRemote.transact(Stub.TRANSACTION_registerCallback, _data, _reply, 0);
                    // Rethrows an exception the service wrote into the reply; on success it
                    // consumes the header so that a result, if any, can be read next.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Sends the callback's binder the same way as registerCallback, under the unregister
             * code.
             */
            @Override
            public void unregisterCallback(IBtPhoneCallback callback) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder((((callback) != (null))) ? ((callback).asBinder()) : (null));
                    mRemote.transact(Stub.TRANSACTION_unregisterCallback, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * true is written as 1 and false as 0; the service reads any non-zero value as true.
             */
            @Override
            public void setBtPower(boolean power) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(((power) ? (1) : (0)));
                    mRemote.transact(Stub.TRANSACTION_setBtPower, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * The result is read only after readException, because the header comes before it in
             * the reply.
             */
            @Override
            public boolean getBtPowerSetting() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                // Declared outside the try so it can be returned after the parcels are recycled;
                // if anything throws, the method leaves through the exception and this value is
                // never read.
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getBtPowerSetting, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Returns the service's int unchanged; a RemoteException replaces any result when the
             * call fails.
             */
            @Override
            public int getBtPowerStatus() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getBtPowerStatus, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Writes the name as a string, null included, then reads a boolean result.
             */
            @Override
            public boolean setFriendlyName(String name) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(name);
                    mRemote.transact(Stub.TRANSACTION_setFriendlyName, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * readString returns null when the service wrote a null string.
             */
            @Override
            public String getFriendlyName() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getFriendlyName, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Token only going out, and one boolean coming back.
             */
            @Override
            public boolean getBtDiscoverableSetting() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getBtDiscoverableSetting, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * No arguments beyond the token; after the header the reply holds only the boolean
             * result.
             */
            @Override
            public boolean musicPlay() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_musicPlay, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Same shape as musicPlay, under its own code.
             */
            @Override
            public boolean musicPause() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_musicPause, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Same shape as musicPlay, under its own code.
             */
            @Override
            public boolean musicStop() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_musicStop, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Same shape as musicPlay, under its own code.
             */
            @Override
            public boolean musicPrev() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_musicPrev, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Same shape as musicPlay, under its own code.
             */
            @Override
            public boolean musicNext() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_musicNext, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * The position goes as one int: for mSec = 90000 the data parcel holds the token and
             * then 90000.
             */
            @Override
            public boolean musicSeekTo(int mSec) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(mSec);
                    mRemote.transact(Stub.TRANSACTION_musicSeekTo, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * A zero marker yields null without touching A2dpMetaData.CREATOR; a non-zero marker
             * lets CREATOR read the fields that follow.
             */
            @Override
            public A2dpMetaData getMetaData() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                A2dpMetaData _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getMetaData, _data, _reply, 0);
                    _reply.readException();
                    _result = ((0 != _reply.readInt()) ? A2dpMetaData.CREATOR.createFromParcel(_reply) : null);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * createIntArray reads a length and then that many ints, and a length of -1 gives
             * null, so callers must check for null before indexing.
             */
            @Override
            public int[] getPlayerRepeatModeRange() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                int[] _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getPlayerRepeatModeRange, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.createIntArray();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Same decoding as getPlayerRepeatModeRange, so this result may also be null.
             */
            @Override
            public int[] getPlayerShuffleModeRange() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                int[] _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getPlayerShuffleModeRange, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.createIntArray();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * The mode goes as a raw int; this layer does not check it against the range calls.
             */
            @Override
            public boolean setPlayerRepeatMode(int repeatMode) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(repeatMode);
                    mRemote.transact(Stub.TRANSACTION_setPlayerRepeatMode, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Same layout as setPlayerRepeatMode under a different code.
             */
            @Override
            public boolean setPlayerShuffleMode(int shuffleMode) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(shuffleMode);
                    mRemote.transact(Stub.TRANSACTION_setPlayerShuffleMode, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * enable is sent as 1 or 0 and the result read back as a boolean.
             */
            @Override
            public boolean musicSetMute(boolean enable) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(((enable) ? (1) : (0)));
                    mRemote.transact(Stub.TRANSACTION_musicSetMute, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Plain int result read after the header.
             */
            @Override
            public int getSyncContactsTotal() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getSyncContactsTotal, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Separate transaction from getSyncContactsTotal, so the two values may come from
             * different moments.
             */
            @Override
            public int getSyncContactsDownload() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getSyncContactsDownload, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Boolean result: any non-zero int in the reply reads as true.
             */
            @Override
            public boolean isHfpConnected() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_isHfpConnected, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Same decoding as isHfpConnected.
             */
            @Override
            public boolean isA2dpConnected() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_isA2dpConnected, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Writes address, password, then type; the service reads them in that order, so
             * changing the order here alone mixes up the two strings with no error.
             */
            @Override
            public boolean startPair(String address, String password, int type) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(address);
                    _data.writeString(password);
                    _data.writeInt(type);
                    mRemote.transact(Stub.TRANSACTION_startPair, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Token only going out, and a boolean coming back.
             */
            @Override
            public boolean startInquiryDevice() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_startInquiryDevice, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Token only going out, and a boolean coming back.
             */
            @Override
            public boolean stopInquiryDevice() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_stopInquiryDevice, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * A zero marker gives null; otherwise BtDevice.CREATOR reads the device's fields from
             * the reply.
             */
            @Override
            public BtDevice getConnectedDevice() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                BtDevice _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getConnectedDevice, _data, _reply, 0);
                    _reply.readException();
                    _result = ((0 != _reply.readInt()) ? BtDevice.CREATOR.createFromParcel(_reply) : null);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * createTypedArrayList builds a new ArrayList from the count and the per-element
             * markers; a -1 count gives null, and a zero element marker gives a null entry.
             */
            @Override
            public List<BtDevice> getPairedDeviceList() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                List<BtDevice> _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getPairedDeviceList, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.createTypedArrayList(BtDevice.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * May return null when the service wrote a null string.
             */
            @Override
            public String getLastConnectAddress() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getLastConnectAddress, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * A null address is sent as a null string; the result is decoded from 1 or 0.
             */
            @Override
            public boolean setLastConnectAddress(String address) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(address);
                    mRemote.transact(Stub.TRANSACTION_setLastConnectAddress, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Plain int result.
             */
            @Override
            public int getDeviceMaxNum() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getDeviceMaxNum, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * One int goes out; the reply is checked for an exception only.
             */
            @Override
            public void setDeviceMaxNum(int num) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(num);
                    mRemote.transact(Stub.TRANSACTION_setDeviceMaxNum, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * discoverable is sent as 1 or 0, and the reply's int is read back as a boolean.
             */
            @Override
            public boolean setDiscoverable(boolean discoverable) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(((discoverable) ? (1) : (0)));
                    mRemote.transact(Stub.TRANSACTION_setDiscoverable, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Boolean result, non-zero meaning true.
             */
            @Override
            public boolean isDiscoverable() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_isDiscoverable, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * pinCode may be null and travels as a null string; yesOrNo goes last as 1 or 0.
             */
            @Override
            public boolean acceptPair(String address, String pinCode, boolean yesOrNo) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(address);
                    _data.writeString(pinCode);
                    _data.writeInt(((yesOrNo) ? (1) : (0)));
                    mRemote.transact(Stub.TRANSACTION_acceptPair, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Address and then the flag; two values where acceptPair sends three.
             */
            @Override
            public boolean rejectPair(String address, boolean yesOrNo) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(address);
                    _data.writeInt(((yesOrNo) ? (1) : (0)));
                    mRemote.transact(Stub.TRANSACTION_rejectPair, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * type then status, as two ints; for (1, 0) the data parcel holds the token, 1, 0.
             */
            @Override
            public boolean acceptConnectRequest(int type, int status) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(type);
                    _data.writeInt(status);
                    mRemote.transact(Stub.TRANSACTION_acceptConnectRequest, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Same two-int layout as acceptConnectRequest, so only the transaction code decides
             * which method runs.
             */
            @Override
            public boolean rejectConnectRequest(int type, int status) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(type);
                    _data.writeInt(status);
                    mRemote.transact(Stub.TRANSACTION_rejectConnectRequest, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * One string out; the reply carries only the header.
             */
            @Override
            public void deletePairedDevice(String address) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(address);
                    mRemote.transact(Stub.TRANSACTION_deletePairedDevice, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Each Contact is rebuilt through Contact.CREATOR, which reads the fields in the order
             * Contact.writeToParcel wrote them.
             */
            @Override
            public List<Contact> getCurrentCallContacts() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                List<Contact> _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getCurrentCallContacts, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.createTypedArrayList(Contact.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Boolean result, non-zero meaning true.
             */
            @Override
            public boolean isAudioInHost() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_isAudioInHost, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * host is sent as 1 or 0, and the result decoded the same way.
             */
            @Override
            public boolean setAudioInHost(boolean host) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(((host) ? (1) : (0)));
                    mRemote.transact(Stub.TRANSACTION_setAudioInHost, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Boolean result, non-zero meaning true.
             */
            @Override
            public boolean isAutoConnection() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_isAutoConnection, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Void setter: autoConn goes as 1 or 0, and the reply is only checked for an
             * exception.
             */
            @Override
            public void setAutoConnection(boolean autoConn) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(((autoConn) ? (1) : (0)));
                    mRemote.transact(Stub.TRANSACTION_setAutoConnection, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * The number goes as a string, null included; a true result is only what the service
             * returned.
             */
            @Override
            public boolean dialByTel(String tel) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(tel);
                    mRemote.transact(Stub.TRANSACTION_dialByTel, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Token only going out, and a boolean coming back.
             */
            @Override
            public boolean reDial() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_reDial, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * The DTMF string is passed unchanged, null included.
             */
            @Override
            public boolean sendDtmf(String dtmf) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(dtmf);
                    mRemote.transact(Stub.TRANSACTION_sendDtmf, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Token only going out, and a boolean coming back.
             */
            @Override
            public boolean pickUpCall() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_pickUpCall, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Token only going out, and a boolean coming back, under its own code.
             */
            @Override
            public boolean pickUpWaitingCallAndHangUpCurrentCall() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_pickUpWaitingCallAndHangUpCurrentCall, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Token only going out, and a boolean coming back.
             */
            @Override
            public boolean switchHeldCall() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_switchHeldCall, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Token only going out, and a boolean coming back.
             */
            @Override
            public boolean hangUpCurrentCall() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_hangUpCurrentCall, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Token only going out, and a boolean coming back.
             */
            @Override
            public boolean hangUpIncomingCall() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_hangUpIncomingCall, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Token only going out, and a boolean coming back.
             */
            @Override
            public boolean hangUpWaitingCall() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_hangUpWaitingCall, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Address first, then isConnect as 1 or 0, matching the order the Stub reads them in.
             */
            @Override
            public boolean reqPairedDeviceConnection(String address, boolean isConnect) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(address);
                    _data.writeInt(((isConnect) ? (1) : (0)));
                    mRemote.transact(Stub.TRANSACTION_reqPairedDeviceConnection, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * String result that may be null.
             */
            @Override
            public String getConnectingConnectedDisconnectingDeviceAddress() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getConnectingConnectedDisconnectingDeviceAddress, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Raw int status read after the header.
             */
            @Override
            public int getHfpConnectStatus() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getHfpConnectStatus, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Raw int status read after the header.
             */
            @Override
            public int getA2dpConnectStatus() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getA2dpConnectStatus, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Void setter: sync goes as 1 or 0.
             */
            @Override
            public void setSyncContacts(boolean sync) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(((sync) ? (1) : (0)));
                    mRemote.transact(Stub.TRANSACTION_setSyncContacts, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Boolean result, non-zero meaning true.
             */
            @Override
            public boolean getSyncContacts() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getSyncContacts, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Void setter: sync goes as 1 or 0.
             */
            @Override
            public void setSyncSms(boolean sync) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(((sync) ? (1) : (0)));
                    mRemote.transact(Stub.TRANSACTION_setSyncSms, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Boolean result, non-zero meaning true.
             */
            @Override
            public boolean getSyncSms() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getSyncSms, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Token only in both directions; the call returns once the service method has
             * returned.
             */
            @Override
            public void downLoadAllPhoneBook() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_downLoadAllPhoneBook, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Same empty shape as downLoadAllPhoneBook.
             */
            @Override
            public void downLoadUserPhoneBook() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_downLoadUserPhoneBook, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Only the type int is sent and no data comes back; the entries are fetched later
             * through getCallLogs.
             */
            @Override
            public void downLoadCallLog(int type) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(type);
                    mRemote.transact(Stub.TRANSACTION_downLoadCallLog, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * One int out and no data back; messages are fetched through getSmses.
             */
            @Override
            public void downLoadSms(int type) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(type);
                    mRemote.transact(Stub.TRANSACTION_downLoadSms, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Boolean result, non-zero meaning true.
             */
            @Override
            public boolean isPhonebookOrSmsDownloading() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_isPhonebookOrSmsDownloading, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Boolean result, non-zero meaning true.
             */
            @Override
            public boolean isContactsSyncComplete() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_isContactsSyncComplete, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Boolean result, non-zero meaning true.
             */
            @Override
            public boolean isContactsSyncSuccess() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_isContactsSyncSuccess, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Boolean result, non-zero meaning true.
             */
            @Override
            public boolean isCallLogsSyncComplete() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_isCallLogsSyncComplete, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Boolean result, non-zero meaning true.
             */
            @Override
            public boolean isCallLogsSyncSuccess() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_isCallLogsSyncSuccess, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Raw int state read after the header.
             */
            @Override
            public int getCallLogsSyncState() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getCallLogsSyncState, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Raw int state read after the header.
             */
            @Override
            public int getContactsSyncState() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getContactsSyncState, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Boolean result, non-zero meaning true.
             */
            @Override
            public boolean isSmsesSyncComplete() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_isSmsesSyncComplete, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Boolean result, non-zero meaning true.
             */
            @Override
            public boolean isSmsesSyncSuccess() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_isSmsesSyncSuccess, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Plain int result.
             */
            @Override
            public int getContactsTotal() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getContactsTotal, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Raw int reason code.
             */
            @Override
            public int getSyncCallLogFailReason() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getSyncCallLogFailReason, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Raw int reason code.
             */
            @Override
            public int getSyncPhoneContactsFailReason() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getSyncPhoneContactsFailReason, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Raw int reason code.
             */
            @Override
            public int getSyncSimContactsFailReason() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getSyncSimContactsFailReason, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * formIndex and then toIndex, as two ints: for getContacts(0, 20) the data parcel
             * holds the token, 0, 20.
             */
            @Override
            public List<Contact> getContacts(int formIndex, int toIndex) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                List<Contact> _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(formIndex);
                    _data.writeInt(toIndex);
                    mRemote.transact(Stub.TRANSACTION_getContacts, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.createTypedArrayList(Contact.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Rebuilds each entry through CallLog.CREATOR, which reads name, tel, type and date in
             * the order CallLog.writeToParcel wrote them.
             */
            @Override
            public List<CallLog> getCallLogs() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                List<CallLog> _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getCallLogs, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.createTypedArrayList(CallLog.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Typed list decoded through Sms.CREATOR; a -1 count gives null.
             */
            @Override
            public List<Sms> getSmses() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                List<Sms> _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getSmses, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.createTypedArrayList(Sms.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * The only proxy method that writes a Parcelable argument: 1 and then the Sms fields
             * through writeToParcel with flags 0, or 0 alone when sms is null.
             */
            @Override
            public boolean setSmsRead(Sms sms) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if ((sms) != null) {
                        _data.writeInt(1);
                        sms.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    mRemote.transact(Stub.TRANSACTION_setSmsRead, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * tel first, then content, both as strings; the Stub reads them in that order.
             */
            @Override
            public boolean sendSMS(String tel, String content) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(tel);
                    _data.writeString(content);
                    mRemote.transact(Stub.TRANSACTION_sendSMS, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * One string out and one string back; either may be null.
             */
            @Override
            public String HanziToPinyin(String name) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(name);
                    mRemote.transact(Stub.TRANSACTION_HanziToPinyin, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * String result, possibly null.
             */
            @Override
            public String getSDKVersion() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getSDKVersion, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Void setter: enable goes as 1 or 0.
             */
            @Override
            public void setEnableSdkLog(boolean enable) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(((enable) ? (1) : (0)));
                    mRemote.transact(Stub.TRANSACTION_setEnableSdkLog, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Plain int result.
             */
            @Override
            public int getSignalQuality() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getSignalQuality, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Plain int result.
             */
            @Override
            public int getBatteryCharge() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getBatteryCharge, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * String result, possibly null.
             */
            @Override
            public String getOperatorInfo() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getOperatorInfo, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Boolean result, non-zero meaning true.
             */
            @Override
            public boolean isContactDBReady() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_isContactDBReady, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * The float is written as a float, so a value such as 0.5f reaches the service as
             * 0.5f; no range check happens here.
             */
            @Override
            public boolean setA2dpStreamVol(float vol) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeFloat(vol);
                    mRemote.transact(Stub.TRANSACTION_setA2dpStreamVol, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Void setter: enabled goes as 1 or 0.
             */
            @Override
            public void setPoundKeyFirst(boolean enabled) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(((enabled) ? (1) : (0)));
                    mRemote.transact(Stub.TRANSACTION_setPoundKeyFirst, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Token only in both directions.
             */
            @Override
            public void stopAutoconnect() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_stopAutoconnect, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * maxtime goes as one raw int; this layer gives no unit.
             */
            @Override
            public void setBtOorMaxtime(int maxtime) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(maxtime);
                    mRemote.transact(Stub.TRANSACTION_setBtOorMaxtime, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Boolean result, non-zero meaning true.
             */
            @Override
            public boolean getA2dpAudioPlayStatus() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getA2dpAudioPlayStatus, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Token only in both directions; the reply is checked for an exception only.
             */
            @Override
            public void deleteSyncData() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_deleteSyncData, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Boolean result, non-zero meaning true.
             */
            @Override
            public boolean isIncall() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_isIncall, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * start goes as 1 or 0, and the result is decoded the same way.
             */
            @Override
            public boolean reqHfpVoiceDial(boolean start) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(((start) ? (1) : (0)));
                    mRemote.transact(Stub.TRANSACTION_reqHfpVoiceDial, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Token only in both directions.
             */
            @Override
            public void startCallRingtone() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_startCallRingtone, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Token only in both directions.
             */
            @Override
            public void stopCallRingtone() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_stopCallRingtone, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Void setter: status goes as 1 or 0.
             */
            @Override
            public void setStandbyChangeBtStatus(boolean status) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(((status) ? (1) : (0)));
                    mRemote.transact(Stub.TRANSACTION_setStandbyChangeBtStatus, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * customId goes as one raw int.
             */
            @Override
            public void setCustomId(int customId) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(customId);
                    mRemote.transact(Stub.TRANSACTION_setCustomId, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * The number goes as a string, and the boolean result comes back as 1 or 0.
             */
            @Override
            public boolean isIPhoneMobile(String phoneNum) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(phoneNum);
                    mRemote.transact(Stub.TRANSACTION_isIPhoneMobile, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * String result, possibly null.
             */
            @Override
            public String getLocalBtMac() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getLocalBtMac, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Void setter: mute goes as 1 or 0.
             */
            @Override
            public void muteHfpMic(boolean mute) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(((mute) ? (1) : (0)));
                    mRemote.transact(Stub.TRANSACTION_muteHfpMic, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Boolean result, non-zero meaning true; it uses the last code in the table.
             */
            @Override
            public boolean isHfpMicMute() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_isHfpMicMute, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
        }

        /**
         * Codes start at FIRST_CALL_TRANSACTION, which is 1, and rise by one per method in
         * declaration order; client and service must share this table, because the code is all
         * onTransact uses to pick a method.
         */
        static final int TRANSACTION_registerCallback = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_unregisterCallback = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_setBtPower = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_getBtPowerSetting = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
        static final int TRANSACTION_getBtPowerStatus = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
        static final int TRANSACTION_setFriendlyName = (android.os.IBinder.FIRST_CALL_TRANSACTION + 5);
        static final int TRANSACTION_getFriendlyName = (android.os.IBinder.FIRST_CALL_TRANSACTION + 6);
        static final int TRANSACTION_getBtDiscoverableSetting = (android.os.IBinder.FIRST_CALL_TRANSACTION + 7);
        static final int TRANSACTION_musicPlay = (android.os.IBinder.FIRST_CALL_TRANSACTION + 8);
        static final int TRANSACTION_musicPause = (android.os.IBinder.FIRST_CALL_TRANSACTION + 9);
        static final int TRANSACTION_musicStop = (android.os.IBinder.FIRST_CALL_TRANSACTION + 10);
        static final int TRANSACTION_musicPrev = (android.os.IBinder.FIRST_CALL_TRANSACTION + 11);
        static final int TRANSACTION_musicNext = (android.os.IBinder.FIRST_CALL_TRANSACTION + 12);
        /**
         * Worked example: FIRST_CALL_TRANSACTION + 13 is 14, so every musicSeekTo call travels
         * with code 14.
         */
        static final int TRANSACTION_musicSeekTo = (android.os.IBinder.FIRST_CALL_TRANSACTION + 13);
        static final int TRANSACTION_getMetaData = (android.os.IBinder.FIRST_CALL_TRANSACTION + 14);
        static final int TRANSACTION_getPlayerRepeatModeRange = (android.os.IBinder.FIRST_CALL_TRANSACTION + 15);
        static final int TRANSACTION_getPlayerShuffleModeRange = (android.os.IBinder.FIRST_CALL_TRANSACTION + 16);
        static final int TRANSACTION_setPlayerRepeatMode = (android.os.IBinder.FIRST_CALL_TRANSACTION + 17);
        static final int TRANSACTION_setPlayerShuffleMode = (android.os.IBinder.FIRST_CALL_TRANSACTION + 18);
        static final int TRANSACTION_musicSetMute = (android.os.IBinder.FIRST_CALL_TRANSACTION + 19);
        static final int TRANSACTION_getSyncContactsTotal = (android.os.IBinder.FIRST_CALL_TRANSACTION + 20);
        static final int TRANSACTION_getSyncContactsDownload = (android.os.IBinder.FIRST_CALL_TRANSACTION + 21);
        static final int TRANSACTION_isHfpConnected = (android.os.IBinder.FIRST_CALL_TRANSACTION + 22);
        static final int TRANSACTION_isA2dpConnected = (android.os.IBinder.FIRST_CALL_TRANSACTION + 23);
        static final int TRANSACTION_startPair = (android.os.IBinder.FIRST_CALL_TRANSACTION + 24);
        static final int TRANSACTION_startInquiryDevice = (android.os.IBinder.FIRST_CALL_TRANSACTION + 25);
        static final int TRANSACTION_stopInquiryDevice = (android.os.IBinder.FIRST_CALL_TRANSACTION + 26);
        static final int TRANSACTION_getConnectedDevice = (android.os.IBinder.FIRST_CALL_TRANSACTION + 27);
        static final int TRANSACTION_getPairedDeviceList = (android.os.IBinder.FIRST_CALL_TRANSACTION + 28);
        static final int TRANSACTION_getLastConnectAddress = (android.os.IBinder.FIRST_CALL_TRANSACTION + 29);
        static final int TRANSACTION_setLastConnectAddress = (android.os.IBinder.FIRST_CALL_TRANSACTION + 30);
        static final int TRANSACTION_getDeviceMaxNum = (android.os.IBinder.FIRST_CALL_TRANSACTION + 31);
        static final int TRANSACTION_setDeviceMaxNum = (android.os.IBinder.FIRST_CALL_TRANSACTION + 32);
        static final int TRANSACTION_setDiscoverable = (android.os.IBinder.FIRST_CALL_TRANSACTION + 33);
        static final int TRANSACTION_isDiscoverable = (android.os.IBinder.FIRST_CALL_TRANSACTION + 34);
        static final int TRANSACTION_acceptPair = (android.os.IBinder.FIRST_CALL_TRANSACTION + 35);
        static final int TRANSACTION_rejectPair = (android.os.IBinder.FIRST_CALL_TRANSACTION + 36);
        static final int TRANSACTION_acceptConnectRequest = (android.os.IBinder.FIRST_CALL_TRANSACTION + 37);
        static final int TRANSACTION_rejectConnectRequest = (android.os.IBinder.FIRST_CALL_TRANSACTION + 38);
        static final int TRANSACTION_deletePairedDevice = (android.os.IBinder.FIRST_CALL_TRANSACTION + 39);
        /**
         * FIRST_CALL_TRANSACTION + 40 gives 41, the code under which a contact list comes back for
         * getCurrentCallContacts.
         */
        static final int TRANSACTION_getCurrentCallContacts = (android.os.IBinder.FIRST_CALL_TRANSACTION + 40);
        static final int TRANSACTION_isAudioInHost = (android.os.IBinder.FIRST_CALL_TRANSACTION + 41);
        static final int TRANSACTION_setAudioInHost = (android.os.IBinder.FIRST_CALL_TRANSACTION + 42);
        static final int TRANSACTION_isAutoConnection = (android.os.IBinder.FIRST_CALL_TRANSACTION + 43);
        static final int TRANSACTION_setAutoConnection = (android.os.IBinder.FIRST_CALL_TRANSACTION + 44);
        static final int TRANSACTION_dialByTel = (android.os.IBinder.FIRST_CALL_TRANSACTION + 45);
        static final int TRANSACTION_reDial = (android.os.IBinder.FIRST_CALL_TRANSACTION + 46);
        static final int TRANSACTION_sendDtmf = (android.os.IBinder.FIRST_CALL_TRANSACTION + 47);
        static final int TRANSACTION_pickUpCall = (android.os.IBinder.FIRST_CALL_TRANSACTION + 48);
        static final int TRANSACTION_pickUpWaitingCallAndHangUpCurrentCall = (android.os.IBinder.FIRST_CALL_TRANSACTION + 49);
        static final int TRANSACTION_switchHeldCall = (android.os.IBinder.FIRST_CALL_TRANSACTION + 50);
        static final int TRANSACTION_hangUpCurrentCall = (android.os.IBinder.FIRST_CALL_TRANSACTION + 51);
        static final int TRANSACTION_hangUpIncomingCall = (android.os.IBinder.FIRST_CALL_TRANSACTION + 52);
        static final int TRANSACTION_hangUpWaitingCall = (android.os.IBinder.FIRST_CALL_TRANSACTION + 53);
        static final int TRANSACTION_reqPairedDeviceConnection = (android.os.IBinder.FIRST_CALL_TRANSACTION + 54);
        static final int TRANSACTION_getConnectingConnectedDisconnectingDeviceAddress = (android.os.IBinder.FIRST_CALL_TRANSACTION + 55);
        static final int TRANSACTION_getHfpConnectStatus = (android.os.IBinder.FIRST_CALL_TRANSACTION + 56);
        static final int TRANSACTION_getA2dpConnectStatus = (android.os.IBinder.FIRST_CALL_TRANSACTION + 57);
        static final int TRANSACTION_setSyncContacts = (android.os.IBinder.FIRST_CALL_TRANSACTION + 58);
        static final int TRANSACTION_getSyncContacts = (android.os.IBinder.FIRST_CALL_TRANSACTION + 59);
        static final int TRANSACTION_setSyncSms = (android.os.IBinder.FIRST_CALL_TRANSACTION + 60);
        static final int TRANSACTION_getSyncSms = (android.os.IBinder.FIRST_CALL_TRANSACTION + 61);
        static final int TRANSACTION_downLoadAllPhoneBook = (android.os.IBinder.FIRST_CALL_TRANSACTION + 62);
        static final int TRANSACTION_downLoadUserPhoneBook = (android.os.IBinder.FIRST_CALL_TRANSACTION + 63);
        static final int TRANSACTION_downLoadCallLog = (android.os.IBinder.FIRST_CALL_TRANSACTION + 64);
        static final int TRANSACTION_downLoadSms = (android.os.IBinder.FIRST_CALL_TRANSACTION + 65);
        static final int TRANSACTION_isPhonebookOrSmsDownloading = (android.os.IBinder.FIRST_CALL_TRANSACTION + 66);
        static final int TRANSACTION_isContactsSyncComplete = (android.os.IBinder.FIRST_CALL_TRANSACTION + 67);
        static final int TRANSACTION_isContactsSyncSuccess = (android.os.IBinder.FIRST_CALL_TRANSACTION + 68);
        static final int TRANSACTION_isCallLogsSyncComplete = (android.os.IBinder.FIRST_CALL_TRANSACTION + 69);
        static final int TRANSACTION_isCallLogsSyncSuccess = (android.os.IBinder.FIRST_CALL_TRANSACTION + 70);
        static final int TRANSACTION_getCallLogsSyncState = (android.os.IBinder.FIRST_CALL_TRANSACTION + 71);
        static final int TRANSACTION_getContactsSyncState = (android.os.IBinder.FIRST_CALL_TRANSACTION + 72);
        static final int TRANSACTION_isSmsesSyncComplete = (android.os.IBinder.FIRST_CALL_TRANSACTION + 73);
        static final int TRANSACTION_isSmsesSyncSuccess = (android.os.IBinder.FIRST_CALL_TRANSACTION + 74);
        static final int TRANSACTION_getContactsTotal = (android.os.IBinder.FIRST_CALL_TRANSACTION + 75);
        static final int TRANSACTION_getSyncCallLogFailReason = (android.os.IBinder.FIRST_CALL_TRANSACTION + 76);
        static final int TRANSACTION_getSyncPhoneContactsFailReason = (android.os.IBinder.FIRST_CALL_TRANSACTION + 77);
        static final int TRANSACTION_getSyncSimContactsFailReason = (android.os.IBinder.FIRST_CALL_TRANSACTION + 78);
        static final int TRANSACTION_getContacts = (android.os.IBinder.FIRST_CALL_TRANSACTION + 79);
        static final int TRANSACTION_getCallLogs = (android.os.IBinder.FIRST_CALL_TRANSACTION + 80);
        static final int TRANSACTION_getSmses = (android.os.IBinder.FIRST_CALL_TRANSACTION + 81);
        /**
         * FIRST_CALL_TRANSACTION + 82 gives 83; this is the one code whose data parcel carries a
         * Parcelable argument.
         */
        static final int TRANSACTION_setSmsRead = (android.os.IBinder.FIRST_CALL_TRANSACTION + 82);
        static final int TRANSACTION_sendSMS = (android.os.IBinder.FIRST_CALL_TRANSACTION + 83);
        static final int TRANSACTION_HanziToPinyin = (android.os.IBinder.FIRST_CALL_TRANSACTION + 84);
        static final int TRANSACTION_getSDKVersion = (android.os.IBinder.FIRST_CALL_TRANSACTION + 85);
        static final int TRANSACTION_setEnableSdkLog = (android.os.IBinder.FIRST_CALL_TRANSACTION + 86);
        static final int TRANSACTION_getSignalQuality = (android.os.IBinder.FIRST_CALL_TRANSACTION + 87);
        static final int TRANSACTION_getBatteryCharge = (android.os.IBinder.FIRST_CALL_TRANSACTION + 88);
        static final int TRANSACTION_getOperatorInfo = (android.os.IBinder.FIRST_CALL_TRANSACTION + 89);
        static final int TRANSACTION_isContactDBReady = (android.os.IBinder.FIRST_CALL_TRANSACTION + 90);
        static final int TRANSACTION_setA2dpStreamVol = (android.os.IBinder.FIRST_CALL_TRANSACTION + 91);
        static final int TRANSACTION_setPoundKeyFirst = (android.os.IBinder.FIRST_CALL_TRANSACTION + 92);
        static final int TRANSACTION_stopAutoconnect = (android.os.IBinder.FIRST_CALL_TRANSACTION + 93);
        static final int TRANSACTION_setBtOorMaxtime = (android.os.IBinder.FIRST_CALL_TRANSACTION + 94);
        static final int TRANSACTION_getA2dpAudioPlayStatus = (android.os.IBinder.FIRST_CALL_TRANSACTION + 95);
        static final int TRANSACTION_deleteSyncData = (android.os.IBinder.FIRST_CALL_TRANSACTION + 96);
        static final int TRANSACTION_isIncall = (android.os.IBinder.FIRST_CALL_TRANSACTION + 97);
        static final int TRANSACTION_reqHfpVoiceDial = (android.os.IBinder.FIRST_CALL_TRANSACTION + 98);
        static final int TRANSACTION_startCallRingtone = (android.os.IBinder.FIRST_CALL_TRANSACTION + 99);
        static final int TRANSACTION_stopCallRingtone = (android.os.IBinder.FIRST_CALL_TRANSACTION + 100);
        static final int TRANSACTION_setStandbyChangeBtStatus = (android.os.IBinder.FIRST_CALL_TRANSACTION + 101);
        static final int TRANSACTION_setCustomId = (android.os.IBinder.FIRST_CALL_TRANSACTION + 102);
        static final int TRANSACTION_isIPhoneMobile = (android.os.IBinder.FIRST_CALL_TRANSACTION + 103);
        static final int TRANSACTION_getLocalBtMac = (android.os.IBinder.FIRST_CALL_TRANSACTION + 104);
        static final int TRANSACTION_muteHfpMic = (android.os.IBinder.FIRST_CALL_TRANSACTION + 105);
        /**
         * The last code is FIRST_CALL_TRANSACTION + 106, which is 107; adding a method after it
         * leaves the existing codes unchanged, while inserting one in the middle shifts every
         * later code and breaks peers that use the old table.
         */
        static final int TRANSACTION_isHfpMicMute = (android.os.IBinder.FIRST_CALL_TRANSACTION + 106);
    }

    /**
     * On the service side the callback arrives already wrapped from a binder; on the client side
     * the callback's binder is what gets sent.
     */
    public void registerCallback(IBtPhoneCallback callback) throws android.os.RemoteException;

    public void unregisterCallback(IBtPhoneCallback callback) throws android.os.RemoteException;

    public void setBtPower(boolean power) throws android.os.RemoteException;

    public boolean getBtPowerSetting() throws android.os.RemoteException;

    public int getBtPowerStatus() throws android.os.RemoteException;

    public boolean setFriendlyName(String name) throws android.os.RemoteException;

    public String getFriendlyName() throws android.os.RemoteException;

    public boolean getBtDiscoverableSetting() throws android.os.RemoteException;

    public boolean musicPlay() throws android.os.RemoteException;

    public boolean musicPause() throws android.os.RemoteException;

    public boolean musicStop() throws android.os.RemoteException;

    public boolean musicPrev() throws android.os.RemoteException;

    public boolean musicNext() throws android.os.RemoteException;

    public boolean musicSeekTo(int mSec) throws android.os.RemoteException;

    /**
     * May return null: both sides send a missing object as a single zero marker.
     */
    public A2dpMetaData getMetaData() throws android.os.RemoteException;

    /**
     * May return null, because a null array travels as length -1 and is read back as null.
     */
    public int[] getPlayerRepeatModeRange() throws android.os.RemoteException;

    public int[] getPlayerShuffleModeRange() throws android.os.RemoteException;

    public boolean setPlayerRepeatMode(int repeatMode) throws android.os.RemoteException;

    public boolean setPlayerShuffleMode(int shuffleMode) throws android.os.RemoteException;

    public boolean musicSetMute(boolean enable) throws android.os.RemoteException;

    public int getSyncContactsTotal() throws android.os.RemoteException;

    public int getSyncContactsDownload() throws android.os.RemoteException;

    public boolean isHfpConnected() throws android.os.RemoteException;

    public boolean isA2dpConnected() throws android.os.RemoteException;

    /**
     * address, password and type travel in this order; the two strings must not be swapped.
     */
    public boolean startPair(String address, String password, int type) throws android.os.RemoteException;

    public boolean startInquiryDevice() throws android.os.RemoteException;

    public boolean stopInquiryDevice() throws android.os.RemoteException;

    /**
     * May return null, because a missing device travels as a zero marker.
     */
    public BtDevice getConnectedDevice() throws android.os.RemoteException;

    /**
     * The list itself may be null, and so may any entry, since each element has its own presence
     * marker.
     */
    public List<BtDevice> getPairedDeviceList() throws android.os.RemoteException;

    public String getLastConnectAddress() throws android.os.RemoteException;

    public boolean setLastConnectAddress(String address) throws android.os.RemoteException;

    public int getDeviceMaxNum() throws android.os.RemoteException;

    public void setDeviceMaxNum(int num) throws android.os.RemoteException;

    public boolean setDiscoverable(boolean discoverable) throws android.os.RemoteException;

    public boolean isDiscoverable() throws android.os.RemoteException;

    /**
     * pinCode may be null; yesOrNo travels as 1 or 0.
     */
    public boolean acceptPair(String address, String pinCode, boolean yesOrNo) throws android.os.RemoteException;

    public boolean rejectPair(String address, boolean yesOrNo) throws android.os.RemoteException;

    public boolean acceptConnectRequest(int type, int status) throws android.os.RemoteException;

    public boolean rejectConnectRequest(int type, int status) throws android.os.RemoteException;

    public void deletePairedDevice(String address) throws android.os.RemoteException;

    /**
     * Each Contact's status field reaches the client as the implementation set it.
     */
    public List<Contact> getCurrentCallContacts() throws android.os.RemoteException;

    public boolean isAudioInHost() throws android.os.RemoteException;

    public boolean setAudioInHost(boolean host) throws android.os.RemoteException;

    public boolean isAutoConnection() throws android.os.RemoteException;

    public void setAutoConnection(boolean autoConn) throws android.os.RemoteException;

    public boolean dialByTel(String tel) throws android.os.RemoteException;

    public boolean reDial() throws android.os.RemoteException;

    public boolean sendDtmf(String dtmf) throws android.os.RemoteException;

    public boolean pickUpCall() throws android.os.RemoteException;

    public boolean pickUpWaitingCallAndHangUpCurrentCall() throws android.os.RemoteException;

    public boolean switchHeldCall() throws android.os.RemoteException;

    public boolean hangUpCurrentCall() throws android.os.RemoteException;

    public boolean hangUpIncomingCall() throws android.os.RemoteException;

    public boolean hangUpWaitingCall() throws android.os.RemoteException;

    public boolean reqPairedDeviceConnection(String address, boolean isConnect) throws android.os.RemoteException;

    public String getConnectingConnectedDisconnectingDeviceAddress() throws android.os.RemoteException;

    public int getHfpConnectStatus() throws android.os.RemoteException;

    public int getA2dpConnectStatus() throws android.os.RemoteException;

    public void setSyncContacts(boolean sync) throws android.os.RemoteException;

    public boolean getSyncContacts() throws android.os.RemoteException;

    public void setSyncSms(boolean sync) throws android.os.RemoteException;

    public boolean getSyncSms() throws android.os.RemoteException;

    public void downLoadAllPhoneBook() throws android.os.RemoteException;

    public void downLoadUserPhoneBook() throws android.os.RemoteException;

    public void downLoadCallLog(int type) throws android.os.RemoteException;

    public void downLoadSms(int type) throws android.os.RemoteException;

    public boolean isPhonebookOrSmsDownloading() throws android.os.RemoteException;

    public boolean isContactsSyncComplete() throws android.os.RemoteException;

    public boolean isContactsSyncSuccess() throws android.os.RemoteException;

    public boolean isCallLogsSyncComplete() throws android.os.RemoteException;

    public boolean isCallLogsSyncSuccess() throws android.os.RemoteException;

    public int getCallLogsSyncState() throws android.os.RemoteException;

    public int getContactsSyncState() throws android.os.RemoteException;

    public boolean isSmsesSyncComplete() throws android.os.RemoteException;

    public boolean isSmsesSyncSuccess() throws android.os.RemoteException;

    public int getContactsTotal() throws android.os.RemoteException;

    public int getSyncCallLogFailReason() throws android.os.RemoteException;

    public int getSyncPhoneContactsFailReason() throws android.os.RemoteException;

    public int getSyncSimContactsFailReason() throws android.os.RemoteException;

    /**
     * Two ints, formIndex then toIndex, with no bounds check in transit.
     */
    public List<Contact> getContacts(int formIndex, int toIndex) throws android.os.RemoteException;

    public List<CallLog> getCallLogs() throws android.os.RemoteException;

    public List<Sms> getSmses() throws android.os.RemoteException;

    /**
     * sms may be null; it is then sent as a zero marker and the implementation receives null.
     */
    public boolean setSmsRead(Sms sms) throws android.os.RemoteException;

    public boolean sendSMS(String tel, String content) throws android.os.RemoteException;

    public String HanziToPinyin(String name) throws android.os.RemoteException;

    public String getSDKVersion() throws android.os.RemoteException;

    public void setEnableSdkLog(boolean enable) throws android.os.RemoteException;

    public int getSignalQuality() throws android.os.RemoteException;

    public int getBatteryCharge() throws android.os.RemoteException;

    public String getOperatorInfo() throws android.os.RemoteException;

    public boolean isContactDBReady() throws android.os.RemoteException;

    /**
     * The only float argument in this interface.
     */
    public boolean setA2dpStreamVol(float vol) throws android.os.RemoteException;

    public void setPoundKeyFirst(boolean enabled) throws android.os.RemoteException;

    public void stopAutoconnect() throws android.os.RemoteException;

    public void setBtOorMaxtime(int maxtime) throws android.os.RemoteException;

    public boolean getA2dpAudioPlayStatus() throws android.os.RemoteException;

    public void deleteSyncData() throws android.os.RemoteException;

    public boolean isIncall() throws android.os.RemoteException;

    public boolean reqHfpVoiceDial(boolean start) throws android.os.RemoteException;

    public void startCallRingtone() throws android.os.RemoteException;

    public void stopCallRingtone() throws android.os.RemoteException;

    public void setStandbyChangeBtStatus(boolean status) throws android.os.RemoteException;

    public void setCustomId(int customId) throws android.os.RemoteException;

    public boolean isIPhoneMobile(String phoneNum) throws android.os.RemoteException;

    public String getLocalBtMac() throws android.os.RemoteException;

    public void muteHfpMic(boolean mute) throws android.os.RemoteException;

    /**
     * Boolean result carried as 1 or 0, like every boolean in this interface.
     */
    public boolean isHfpMicMute() throws android.os.RemoteException;
}
