/*
 * Declares the forty calls of the telematics-box client contract and carries both ends of their
 * binder transport. A caller gets either the local implementation or a Proxy from
 * Stub.asInterface. Each Proxy method writes the interface token and its arguments into a Parcel
 * in a fixed order, sends them under its TRANSACTION_ code with a blocking transact, and reads
 * back an exception status and, for some methods, a return value. Stub.onTransact switches on that
 * code, checks the token, reads the arguments in the same order, calls the abstract method, and
 * writes the status and then any result. Calls that take a callback return void, so their answers
 * can only travel through that callback binder. The only state is the remote binder that each
 * Proxy holds.
 */
package com.beltenor.proxy.binder.service;

import com.beltenor.proxy.binder.callback.INetworkSettingCallBackInterface;
import com.beltenor.proxy.binder.callback.ITBoxBookingChrgCallBackInterface;
import com.beltenor.proxy.binder.callback.ITboxCallBackInterface;
import com.beltenor.proxy.binder.callback.ITboxConnectChangeCallBackInterface;

/**
 * Client binder of the telematics-box service. Network results come back through
 * INetworkSettingCallBackInterface, one callback object per request.
 */
public interface ITboxInterface extends android.os.IInterface {

    /** Local-side IPC implementation stub class. */
    public static abstract class Stub extends android.os.Binder implements ITboxInterface {
        /**
         * This string is the key for attachInterface, queryLocalInterface, writeInterfaceToken and
         * enforceInterface. A serving process built with a different string rejects every call
         * except INTERFACE_TRANSACTION with a SecurityException.
         */
        private static final java.lang.String DESCRIPTOR = "com.beltenor.proxy.binder.service.ITboxInterface";

        /** Construct the stub at attach it to the interface. */
        public Stub() {
            // Registering this object under DESCRIPTOR is what lets asInterface, when called in
            // the same process, return the implementation directly instead of a Proxy.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an ITboxInterface interface, generating a proxy if
         * needed.
         */
        public static ITboxInterface asInterface(android.os.IBinder obj) {
            // A null binder yields null rather than a Proxy, so callers must check the result
            // before making any call on it.
            if ((obj == null)) {
                return null;
            }
            // A non-null result means obj is a Stub in this same process that attached itself
            // under DESCRIPTOR; calls then go straight to the implementation with no parceling and
            // no RemoteException from transport.
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof ITboxInterface))) {
                return ((ITboxInterface) iin);
            }
            // A new Proxy is built on every call for a remote binder, so two results for the same
            // binder are different objects. Compare them through asBinder() rather than with ==.
            return new ITboxInterface.Stub.Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            // The Stub is its own binder, so passing it to writeStrongBinder hands out this very
            // object to the other process.
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags)
                throws android.os.RemoteException {
            java.lang.String descriptor = DESCRIPTOR;
            switch (code) {
                // Answers the framework's descriptor query without enforceInterface, because this
                // query carries no token; it lets a client learn which interface a binder speaks.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(descriptor);
                    return true;
                }
                case TRANSACTION_registerCallBack: {
                    // Every case below first reads and checks the token that Proxy wrote first. A
                    // mismatch throws SecurityException before any argument is read; on a match,
                    // the next read starts at the first argument.
                    data.enforceInterface(descriptor);
                    ITboxCallBackInterface _arg0;
                    // The callback arrives as a raw binder and is wrapped here. A Proxy given a
                    // null callback sends a null binder, which reaches registerCallBack as null,
                    // so the implementation has to handle that case itself.
                    _arg0 = ITboxCallBackInterface.Stub.asInterface(data.readStrongBinder());
                    this.registerCallBack(_arg0);
                    // Void methods still write the no-exception header, to match the readException
                    // that every Proxy method performs.
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_unregisterCallBack: {
                    data.enforceInterface(descriptor);
                    ITboxCallBackInterface _arg0;
                    _arg0 = ITboxCallBackInterface.Stub.asInterface(data.readStrongBinder());
                    // asInterface wraps a remote binder in a fresh Proxy each time, so the object
                    // handed to unregisterCallBack is not the object that was handed to
                    // registerCallBack. An implementation can match the two only by their
                    // asBinder() values.
                    this.unregisterCallBack(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_registerTBoxBookingChrgCallBack: {
                    data.enforceInterface(descriptor);
                    ITBoxBookingChrgCallBackInterface _arg0;
                    // Unpacks the same way as registerCallBack, but wraps the binder with the
                    // booking-charge callback type.
                    _arg0 = ITBoxBookingChrgCallBackInterface.Stub.asInterface(data.readStrongBinder());
                    this.registerTBoxBookingChrgCallBack(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_unregisterTBoxBookingChrgCallBack: {
                    data.enforceInterface(descriptor);
                    ITBoxBookingChrgCallBackInterface _arg0;
                    _arg0 = ITBoxBookingChrgCallBackInterface.Stub.asInterface(data.readStrongBinder());
                    this.unregisterTBoxBookingChrgCallBack(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_registerTBoxConnectChangeCallBack: {
                    data.enforceInterface(descriptor);
                    ITboxConnectChangeCallBackInterface _arg0;
                    // Unpacks the same way again, using the connect-change callback type; the
                    // matching unregister case at the next code has the same layout.
                    _arg0 = ITboxConnectChangeCallBackInterface.Stub.asInterface(data.readStrongBinder());
                    this.registerTBoxConnectChangeCallBack(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_unregisterTBoxConnectChangeCallBack: {
                    data.enforceInterface(descriptor);
                    ITboxConnectChangeCallBackInterface _arg0;
                    _arg0 = ITboxConnectChangeCallBackInterface.Stub.asInterface(data.readStrongBinder());
                    this.unregisterTBoxConnectChangeCallBack(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_tboxIsExist: {
                    data.enforceInterface(descriptor);
                    // Takes no arguments. The boolean result crosses the wire after the status
                    // header as an int, 1 for true and 0 for false.
                    boolean _result = this.tboxIsExist();
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_getWanInfo: {
                    data.enforceInterface(descriptor);
                    INetworkSettingCallBackInterface _arg0;
                    _arg0 = INetworkSettingCallBackInterface.Stub.asInterface(data.readStrongBinder());
                    // The reply holds only the status. getWanInfo returns void, so whatever it
                    // reports must be delivered through the callback binder.
                    this.getWanInfo(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getMobileState: {
                    data.enforceInterface(descriptor);
                    INetworkSettingCallBackInterface _arg0;
                    _arg0 = INetworkSettingCallBackInterface.Stub.asInterface(data.readStrongBinder());
                    this.getMobileState(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setMobileState: {
                    data.enforceInterface(descriptor);
                    boolean _arg0;
                    // Any non-zero int counts as true, so a sender that writes 2 or -1 is read as
                    // on. The Proxy here only ever writes 1 or 0.
                    _arg0 = (0 != data.readInt());
                    INetworkSettingCallBackInterface _arg1;
                    // The callback follows the flag, matching the write order in
                    // Proxy.setMobileState.
                    _arg1 = INetworkSettingCallBackInterface.Stub.asInterface(data.readStrongBinder());
                    this.setMobileState(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getWiFiState: {
                    data.enforceInterface(descriptor);
                    INetworkSettingCallBackInterface _arg0;
                    _arg0 = INetworkSettingCallBackInterface.Stub.asInterface(data.readStrongBinder());
                    this.getWiFiState(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setWiFiState: {
                    data.enforceInterface(descriptor);
                    boolean _arg0;
                    // Same flag decoding as setMobileState: zero is false and anything else is
                    // true.
                    _arg0 = (0 != data.readInt());
                    INetworkSettingCallBackInterface _arg1;
                    _arg1 = INetworkSettingCallBackInterface.Stub.asInterface(data.readStrongBinder());
                    this.setWiFiState(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getWiFiSSID: {
                    data.enforceInterface(descriptor);
                    INetworkSettingCallBackInterface _arg0;
                    _arg0 = INetworkSettingCallBackInterface.Stub.asInterface(data.readStrongBinder());
                    this.getWiFiSSID(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setWiFiSSID: {
                    data.enforceInterface(descriptor);
                    String _arg0;
                    // readString gives null when the sender wrote a null string, so setWiFiSSID
                    // may receive null.
                    _arg0 = data.readString();
                    INetworkSettingCallBackInterface _arg1;
                    _arg1 = INetworkSettingCallBackInterface.Stub.asInterface(data.readStrongBinder());
                    this.setWiFiSSID(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getWiFiPwd: {
                    data.enforceInterface(descriptor);
                    INetworkSettingCallBackInterface _arg0;
                    _arg0 = INetworkSettingCallBackInterface.Stub.asInterface(data.readStrongBinder());
                    this.getWiFiPwd(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setWiFiPwd: {
                    data.enforceInterface(descriptor);
                    boolean _arg0;
                    // setWiFiPwd reads three fields in order: the boolean ss as an int, the
                    // password string, then the callback. If the two sides differ in order, every
                    // later field is misread.
                    _arg0 = (0 != data.readInt());
                    String _arg1;
                    _arg1 = data.readString();
                    INetworkSettingCallBackInterface _arg2;
                    _arg2 = INetworkSettingCallBackInterface.Stub.asInterface(data.readStrongBinder());
                    this.setWiFiPwd(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getWiFiConnectNumber: {
                    data.enforceInterface(descriptor);
                    INetworkSettingCallBackInterface _arg0;
                    _arg0 = INetworkSettingCallBackInterface.Stub.asInterface(data.readStrongBinder());
                    this.getWiFiConnectNumber(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getWiFiApConnectInfo: {
                    data.enforceInterface(descriptor);
                    INetworkSettingCallBackInterface _arg0;
                    _arg0 = INetworkSettingCallBackInterface.Stub.asInterface(data.readStrongBinder());
                    this.getWiFiApConnectInfo(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getDeviceEntity: {
                    data.enforceInterface(descriptor);
                    INetworkSettingCallBackInterface _arg0;
                    _arg0 = INetworkSettingCallBackInterface.Stub.asInterface(data.readStrongBinder());
                    this.getDeviceEntity(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getTboxInfo: {
                    data.enforceInterface(descriptor);
                    String _arg0;
                    // getTboxInfo takes a type string ahead of its callback; the string is handed
                    // on as read, with no checks here.
                    _arg0 = data.readString();
                    INetworkSettingCallBackInterface _arg1;
                    _arg1 = INetworkSettingCallBackInterface.Stub.asInterface(data.readStrongBinder());
                    this.getTboxInfo(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_notifyTboxCheck: {
                    data.enforceInterface(descriptor);
                    INetworkSettingCallBackInterface _arg0;
                    _arg0 = INetworkSettingCallBackInterface.Stub.asInterface(data.readStrongBinder());
                    this.notifyTboxCheck(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getNavigationForBcall: {
                    data.enforceInterface(descriptor);
                    // The only call with no arguments, no callback and no result. After the token
                    // check the reply holds just the status.
                    this.getNavigationForBcall();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_startSelfTest: {
                    data.enforceInterface(descriptor);
                    // startSelfTest's boolean result is encoded as 1 or 0 after the status, as in
                    // tboxIsExist.
                    boolean _result = this.startSelfTest();
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_getServicePhone: {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    // The int type is read as is, with no range check here, so any value the
                    // caller sends reaches getServicePhone. The String result may be null.
                    _arg0 = data.readInt();
                    String _result = this.getServicePhone(_arg0);
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_sendOneCallReqest: {
                    data.enforceInterface(descriptor);
                    byte _arg0;
                    // readByte is the counterpart of Proxy's writeByte. Parcel stores a byte in a
                    // full four-byte slot, so this argument takes as much space as an int.
                    _arg0 = data.readByte();
                    this.sendOneCallReqest(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_checkRegistered: {
                    data.enforceInterface(descriptor);
                    // checkRegistered takes no arguments and answers directly in the reply with a
                    // string, which may be null.
                    String _result = this.checkRegistered();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_getId: {
                    data.enforceInterface(descriptor);
                    String _arg0;
                    _arg0 = data.readString();
                    // getId receives the idType string, and its String result follows the status
                    // in the reply.
                    String _result = this.getId(_arg0);
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_getContentJ: {
                    data.enforceInterface(descriptor);
                    String _arg0;
                    _arg0 = data.readString();
                    // writeByteArray puts a length before the bytes. A null array is sent as
                    // length -1, so the Proxy's createByteArray yields null rather than an empty
                    // array.
                    byte[] _result = this.getContentJ(_arg0);
                    reply.writeNoException();
                    reply.writeByteArray(_result);
                    return true;
                }
                case TRANSACTION_getFestivalWallpaper: {
                    data.enforceInterface(descriptor);
                    String _result = this.getFestivalWallpaper();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_getFestivalWallpaperImg: {
                    data.enforceInterface(descriptor);
                    String _arg0;
                    _arg0 = data.readString();
                    String _arg1;
                    _arg1 = data.readString();
                    // picInfo is read before picPath, the order in which Proxy writes them. The
                    // boolean result then follows the status as 1 or 0.
                    boolean _result = this.getFestivalWallpaperImg(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_getTboxMac: {
                    data.enforceInterface(descriptor);
                    // getTboxMac returns its string directly in the reply rather than through a
                    // callback.
                    String _result = this.getTboxMac();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_tboxQuery: {
                    data.enforceInterface(descriptor);
                    String _arg0;
                    // tboxQuery sends a command string followed by the callback binder; the reply
                    // carries only the status.
                    _arg0 = data.readString();
                    INetworkSettingCallBackInterface _arg1;
                    _arg1 = INetworkSettingCallBackInterface.Stub.asInterface(data.readStrongBinder());
                    this.tboxQuery(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_sendCallRequest: {
                    data.enforceInterface(descriptor);
                    String _arg0;
                    _arg0 = data.readString();
                    int _arg1;
                    // sendCallRequest reads number as a string, then type as an int, then the
                    // callback binder.
                    _arg1 = data.readInt();
                    INetworkSettingCallBackInterface _arg2;
                    _arg2 = INetworkSettingCallBackInterface.Stub.asInterface(data.readStrongBinder());
                    this.sendCallRequest(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getWifiStationState: {
                    data.enforceInterface(descriptor);
                    INetworkSettingCallBackInterface _arg0;
                    _arg0 = INetworkSettingCallBackInterface.Stub.asInterface(data.readStrongBinder());
                    this.getWifiStationState(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setWifiStation: {
                    data.enforceInterface(descriptor);
                    boolean _arg0;
                    // Same flag decoding as setMobileState; a non-zero int enables the station
                    // mode flag passed to setWifiStation.
                    _arg0 = (0 != data.readInt());
                    INetworkSettingCallBackInterface _arg1;
                    _arg1 = INetworkSettingCallBackInterface.Stub.asInterface(data.readStrongBinder());
                    this.setWifiStation(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getWiFiAccesspointList: {
                    data.enforceInterface(descriptor);
                    INetworkSettingCallBackInterface _arg0;
                    _arg0 = INetworkSettingCallBackInterface.Stub.asInterface(data.readStrongBinder());
                    this.getWiFiAccesspointList(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_connectWiFiAp: {
                    data.enforceInterface(descriptor);
                    String _arg0;
                    // connectWiFiAp has the longest layout: ssid string, apType int, bandStop int,
                    // pwd string, callback binder. The two ints sit next to each other, so if one
                    // side swapped them there would be no error, only wrong values.
                    _arg0 = data.readString();
                    int _arg1;
                    _arg1 = data.readInt();
                    int _arg2;
                    _arg2 = data.readInt();
                    String _arg3;
                    _arg3 = data.readString();
                    INetworkSettingCallBackInterface _arg4;
                    _arg4 = INetworkSettingCallBackInterface.Stub.asInterface(data.readStrongBinder());
                    this.connectWiFiAp(_arg0, _arg1, _arg2, _arg3, _arg4);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_disconnectWifiAp: {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    // disconnectWifiAp reads an int netId before its callback.
                    _arg0 = data.readInt();
                    INetworkSettingCallBackInterface _arg1;
                    _arg1 = INetworkSettingCallBackInterface.Stub.asInterface(data.readStrongBinder());
                    this.disconnectWifiAp(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_clearAllWifiInfo: {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    // clearAllWifiInfo reads a netId int just like disconnectWifiAp. The two cases
                    // differ only in their transaction code and the method they call.
                    _arg0 = data.readInt();
                    INetworkSettingCallBackInterface _arg1;
                    _arg1 = INetworkSettingCallBackInterface.Stub.asInterface(data.readStrongBinder());
                    this.clearAllWifiInfo(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setTBoxBookingChrg: {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    // setTBoxBookingChrg takes two ints and two strings and, unlike the network
                    // calls, no callback. Its reply carries only the status, so the caller learns
                    // nothing more from the call itself.
                    _arg0 = data.readInt();
                    int _arg1;
                    _arg1 = data.readInt();
                    String _arg2;
                    _arg2 = data.readString();
                    String _arg3;
                    _arg3 = data.readString();
                    this.setTBoxBookingChrg(_arg0, _arg1, _arg2, _arg3);
                    reply.writeNoException();
                    return true;
                }
                default: {
                    // Codes not matched above go to Binder.onTransact. It handles framework codes
                    // such as dump requests and returns false for unknown ones, which tells the
                    // sending side the call was not understood.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        /**
         * Client-side implementation used when the binder belongs to another process. It holds no
         * state besides mRemote and takes fresh parcels on every call.
         */
        private static class Proxy implements ITboxInterface {
            /**
             * Set once by the constructor. Every transaction goes through this binder.
             */
            private android.os.IBinder mRemote;

            Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                // Returns the remote binder, not this wrapper, so writeStrongBinder sends the
                // underlying object and identity checks should use this value.
                return mRemote;
            }

            /**
             * Gives the same descriptor the Stub checks; this method is not part of
             * ITboxInterface.
             */
            public java.lang.String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void registerCallBack(ITboxCallBackInterface callback) throws android.os.RemoteException {
                // Each call takes two pooled parcels, one for the request and one for the reply,
                // and returns both in finally.
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // A null callback is sent as a null binder instead of throwing, so the serving
                    // process decides what registering null means.
                    _data.writeStrongBinder((((callback) != (null))) ? ((callback).asBinder()) : (null));
                    // Flags 0 makes this a two-way call: the thread waits until the serving
                    // process's onTransact returns, which is why the reply can be read right
                    // after.
                    mRemote.transact(Stub.TRANSACTION_registerCallBack, _data, _reply, 0);
                    // Rethrows an exception that the Stub side reported through the status header.
                    // On success it just consumes the header, so any later read starts at the
                    // result.
                    _reply.readException();
                } finally {
                    // Recycling sits in finally because a RemoteException from transact or
                    // readException skips the normal path, and the pooled parcels must still go
                    // back.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void unregisterCallBack(ITboxCallBackInterface callback) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The binder sent here matches the registered one only when the same callback
                    // instance, or one with the same asBinder(), is passed.
                    _data.writeStrongBinder((((callback) != (null))) ? ((callback).asBinder()) : (null));
                    mRemote.transact(Stub.TRANSACTION_unregisterCallBack, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void registerTBoxBookingChrgCallBack(ITBoxBookingChrgCallBackInterface callback) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder((((callback) != (null))) ? ((callback).asBinder()) : (null));
                    mRemote.transact(Stub.TRANSACTION_registerTBoxBookingChrgCallBack, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void unregisterTBoxBookingChrgCallBack(ITBoxBookingChrgCallBackInterface callback) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder((((callback) != (null))) ? ((callback).asBinder()) : (null));
                    mRemote.transact(Stub.TRANSACTION_unregisterTBoxBookingChrgCallBack, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void registerTBoxConnectChangeCallBack(ITboxConnectChangeCallBackInterface callback) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder((((callback) != (null))) ? ((callback).asBinder()) : (null));
                    mRemote.transact(Stub.TRANSACTION_registerTBoxConnectChangeCallBack, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void unregisterTBoxConnectChangeCallBack(ITboxConnectChangeCallBackInterface callback) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder((((callback) != (null))) ? ((callback).asBinder()) : (null));
                    mRemote.transact(Stub.TRANSACTION_unregisterTBoxConnectChangeCallBack, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean tboxIsExist() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_tboxIsExist, _data, _reply, 0);
                    _reply.readException();
                    // The result int is read only after readException succeeds. Since _result is
                    // set inside try, a throwing call never reaches the return.
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void getWanInfo(INetworkSettingCallBackInterface callback) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The callback is the only payload. getWanInfo gets no reply data beyond the
                    // status.
                    _data.writeStrongBinder((((callback) != (null))) ? ((callback).asBinder()) : (null));
                    mRemote.transact(Stub.TRANSACTION_getWanInfo, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void getMobileState(INetworkSettingCallBackInterface callback) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder((((callback) != (null))) ? ((callback).asBinder()) : (null));
                    mRemote.transact(Stub.TRANSACTION_getMobileState, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void setMobileState(boolean on, INetworkSettingCallBackInterface callback) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Booleans travel as ints, 1 or 0, the same encoding the stub decodes with a
                    // non-zero test.
                    _data.writeInt(((on) ? (1) : (0)));
                    _data.writeStrongBinder((((callback) != (null))) ? ((callback).asBinder()) : (null));
                    mRemote.transact(Stub.TRANSACTION_setMobileState, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void getWiFiState(INetworkSettingCallBackInterface callback) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder((((callback) != (null))) ? ((callback).asBinder()) : (null));
                    mRemote.transact(Stub.TRANSACTION_getWiFiState, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void setWiFiState(boolean on, INetworkSettingCallBackInterface callback) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(((on) ? (1) : (0)));
                    _data.writeStrongBinder((((callback) != (null))) ? ((callback).asBinder()) : (null));
                    mRemote.transact(Stub.TRANSACTION_setWiFiState, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void getWiFiSSID(INetworkSettingCallBackInterface callback) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder((((callback) != (null))) ? ((callback).asBinder()) : (null));
                    mRemote.transact(Stub.TRANSACTION_getWiFiSSID, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void setWiFiSSID(String wiFiSSID, INetworkSettingCallBackInterface callback) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // A null SSID is written as a null string and arrives at the stub as null.
                    _data.writeString(wiFiSSID);
                    _data.writeStrongBinder((((callback) != (null))) ? ((callback).asBinder()) : (null));
                    mRemote.transact(Stub.TRANSACTION_setWiFiSSID, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void getWiFiPwd(INetworkSettingCallBackInterface callback) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder((((callback) != (null))) ? ((callback).asBinder()) : (null));
                    mRemote.transact(Stub.TRANSACTION_getWiFiPwd, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void setWiFiPwd(boolean ss, String wiFiPwd, INetworkSettingCallBackInterface callback) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // ss goes first as an int, then the password, then the callback, mirroring the
                    // stub's reads.
                    _data.writeInt(((ss) ? (1) : (0)));
                    _data.writeString(wiFiPwd);
                    _data.writeStrongBinder((((callback) != (null))) ? ((callback).asBinder()) : (null));
                    mRemote.transact(Stub.TRANSACTION_setWiFiPwd, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void getWiFiConnectNumber(INetworkSettingCallBackInterface callback) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder((((callback) != (null))) ? ((callback).asBinder()) : (null));
                    mRemote.transact(Stub.TRANSACTION_getWiFiConnectNumber, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void getWiFiApConnectInfo(INetworkSettingCallBackInterface callback) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder((((callback) != (null))) ? ((callback).asBinder()) : (null));
                    mRemote.transact(Stub.TRANSACTION_getWiFiApConnectInfo, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void getDeviceEntity(INetworkSettingCallBackInterface callback) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder((((callback) != (null))) ? ((callback).asBinder()) : (null));
                    mRemote.transact(Stub.TRANSACTION_getDeviceEntity, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void getTboxInfo(String type, INetworkSettingCallBackInterface callback) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(type);
                    // type is written before the callback, matching the stub's readString then
                    // readStrongBinder.
                    _data.writeStrongBinder((((callback) != (null))) ? ((callback).asBinder()) : (null));
                    mRemote.transact(Stub.TRANSACTION_getTboxInfo, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void notifyTboxCheck(INetworkSettingCallBackInterface callback) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder((((callback) != (null))) ? ((callback).asBinder()) : (null));
                    mRemote.transact(Stub.TRANSACTION_notifyTboxCheck, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void getNavigationForBcall() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Sends only the token; getNavigationForBcall has no payload and no result.
                    mRemote.transact(Stub.TRANSACTION_getNavigationForBcall, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean startSelfTest() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_startSelfTest, _data, _reply, 0);
                    _reply.readException();
                    // Decodes the self-test result as true for any non-zero int.
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public String getServicePhone(int type) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // type is written as a plain int, with no check here on its value.
                    _data.writeInt(type);
                    mRemote.transact(Stub.TRANSACTION_getServicePhone, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void sendOneCallReqest(byte state) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // state is written with writeByte, the counterpart of the stub's readByte.
                    _data.writeByte(state);
                    mRemote.transact(Stub.TRANSACTION_sendOneCallReqest, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public String checkRegistered() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_checkRegistered, _data, _reply, 0);
                    _reply.readException();
                    // The string result follows the status and may be null if the service returned
                    // null.
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public String getId(String idType) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // idType is the only argument; the reply holds the status and then the id
                    // string.
                    _data.writeString(idType);
                    mRemote.transact(Stub.TRANSACTION_getId, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public byte[] getContentJ(String contentType) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                byte[] _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(contentType);
                    mRemote.transact(Stub.TRANSACTION_getContentJ, _data, _reply, 0);
                    _reply.readException();
                    // createByteArray allocates a new array from the length prefix. A length of -1
                    // gives null, so callers must check before using the result.
                    _result = _reply.createByteArray();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public String getFestivalWallpaper() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getFestivalWallpaper, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean getFestivalWallpaperImg(String picInfo, String picPath) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // picInfo then picPath. Either may be null and is carried as such.
                    _data.writeString(picInfo);
                    _data.writeString(picPath);
                    mRemote.transact(Stub.TRANSACTION_getFestivalWallpaperImg, _data, _reply, 0);
                    _reply.readException();
                    // Any non-zero int from the reply means the call reported true.
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public String getTboxMac() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getTboxMac, _data, _reply, 0);
                    _reply.readException();
                    // The MAC string comes back directly in the reply and may be null.
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void tboxQuery(String cmd, INetworkSettingCallBackInterface callback) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // cmd is written before the callback, which is the only way a query result can
                    // come back.
                    _data.writeString(cmd);
                    _data.writeStrongBinder((((callback) != (null))) ? ((callback).asBinder()) : (null));
                    mRemote.transact(Stub.TRANSACTION_tboxQuery, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void sendCallRequest(String number, int type, INetworkSettingCallBackInterface callback) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // number, then type, then callback: the stub's reading order for
                    // TRANSACTION_sendCallRequest.
                    _data.writeString(number);
                    _data.writeInt(type);
                    _data.writeStrongBinder((((callback) != (null))) ? ((callback).asBinder()) : (null));
                    mRemote.transact(Stub.TRANSACTION_sendCallRequest, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void getWifiStationState(INetworkSettingCallBackInterface callback) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder((((callback) != (null))) ? ((callback).asBinder()) : (null));
                    mRemote.transact(Stub.TRANSACTION_getWifiStationState, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void setWifiStation(boolean on, INetworkSettingCallBackInterface callback) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The on flag becomes 1 or 0 before the callback is written.
                    _data.writeInt(((on) ? (1) : (0)));
                    _data.writeStrongBinder((((callback) != (null))) ? ((callback).asBinder()) : (null));
                    mRemote.transact(Stub.TRANSACTION_setWifiStation, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void getWiFiAccesspointList(INetworkSettingCallBackInterface callback) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder((((callback) != (null))) ? ((callback).asBinder()) : (null));
                    mRemote.transact(Stub.TRANSACTION_getWiFiAccesspointList, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void connectWiFiAp(String ssid, int apType, int bandStop, String pwd, INetworkSettingCallBackInterface callback) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The write order must stay ssid, apType, bandStop, pwd, callback to match the
                    // stub's reads at TRANSACTION_connectWiFiAp.
                    _data.writeString(ssid);
                    _data.writeInt(apType);
                    _data.writeInt(bandStop);
                    _data.writeString(pwd);
                    _data.writeStrongBinder((((callback) != (null))) ? ((callback).asBinder()) : (null));
                    mRemote.transact(Stub.TRANSACTION_connectWiFiAp, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void disconnectWifiAp(int netId, INetworkSettingCallBackInterface callback) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // netId is sent as a plain int before the callback.
                    _data.writeInt(netId);
                    _data.writeStrongBinder((((callback) != (null))) ? ((callback).asBinder()) : (null));
                    mRemote.transact(Stub.TRANSACTION_disconnectWifiAp, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void clearAllWifiInfo(int netId, INetworkSettingCallBackInterface callback) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Same layout as disconnectWifiAp; only the transaction code tells the two
                    // apart.
                    _data.writeInt(netId);
                    _data.writeStrongBinder((((callback) != (null))) ? ((callback).asBinder()) : (null));
                    mRemote.transact(Stub.TRANSACTION_clearAllWifiInfo, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void setTBoxBookingChrg(int type, int mode, String startTime, String stopTime) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // type, mode, startTime, stopTime in that order. No callback is attached, so
                    // nothing beyond success or an exception comes back.
                    _data.writeInt(type);
                    _data.writeInt(mode);
                    _data.writeString(startTime);
                    _data.writeString(stopTime);
                    mRemote.transact(Stub.TRANSACTION_setTBoxBookingChrg, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        /**
         * Each code is FIRST_CALL_TRANSACTION plus the method's position, 0 through 39. Inserting,
         * removing or reordering a method shifts every later code, so a client and a service built
         * from different lists would call the wrong method without any error.
         */
        static final int TRANSACTION_registerCallBack = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_unregisterCallBack = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_registerTBoxBookingChrgCallBack = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_unregisterTBoxBookingChrgCallBack = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
        static final int TRANSACTION_registerTBoxConnectChangeCallBack = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
        static final int TRANSACTION_unregisterTBoxConnectChangeCallBack = (android.os.IBinder.FIRST_CALL_TRANSACTION + 5);
        static final int TRANSACTION_tboxIsExist = (android.os.IBinder.FIRST_CALL_TRANSACTION + 6);
        static final int TRANSACTION_getWanInfo = (android.os.IBinder.FIRST_CALL_TRANSACTION + 7);
        static final int TRANSACTION_getMobileState = (android.os.IBinder.FIRST_CALL_TRANSACTION + 8);
        static final int TRANSACTION_setMobileState = (android.os.IBinder.FIRST_CALL_TRANSACTION + 9);
        static final int TRANSACTION_getWiFiState = (android.os.IBinder.FIRST_CALL_TRANSACTION + 10);
        static final int TRANSACTION_setWiFiState = (android.os.IBinder.FIRST_CALL_TRANSACTION + 11);
        static final int TRANSACTION_getWiFiSSID = (android.os.IBinder.FIRST_CALL_TRANSACTION + 12);
        static final int TRANSACTION_setWiFiSSID = (android.os.IBinder.FIRST_CALL_TRANSACTION + 13);
        static final int TRANSACTION_getWiFiPwd = (android.os.IBinder.FIRST_CALL_TRANSACTION + 14);
        static final int TRANSACTION_setWiFiPwd = (android.os.IBinder.FIRST_CALL_TRANSACTION + 15);
        static final int TRANSACTION_getWiFiConnectNumber = (android.os.IBinder.FIRST_CALL_TRANSACTION + 16);
        static final int TRANSACTION_getWiFiApConnectInfo = (android.os.IBinder.FIRST_CALL_TRANSACTION + 17);
        static final int TRANSACTION_getDeviceEntity = (android.os.IBinder.FIRST_CALL_TRANSACTION + 18);
        static final int TRANSACTION_getTboxInfo = (android.os.IBinder.FIRST_CALL_TRANSACTION + 19);
        static final int TRANSACTION_notifyTboxCheck = (android.os.IBinder.FIRST_CALL_TRANSACTION + 20);
        /**
         * The code whose request carries only the token and whose reply carries only the status.
         */
        static final int TRANSACTION_getNavigationForBcall = (android.os.IBinder.FIRST_CALL_TRANSACTION + 21);
        static final int TRANSACTION_startSelfTest = (android.os.IBinder.FIRST_CALL_TRANSACTION + 22);
        static final int TRANSACTION_getServicePhone = (android.os.IBinder.FIRST_CALL_TRANSACTION + 23);
        static final int TRANSACTION_sendOneCallReqest = (android.os.IBinder.FIRST_CALL_TRANSACTION + 24);
        static final int TRANSACTION_checkRegistered = (android.os.IBinder.FIRST_CALL_TRANSACTION + 25);
        static final int TRANSACTION_getId = (android.os.IBinder.FIRST_CALL_TRANSACTION + 26);
        static final int TRANSACTION_getContentJ = (android.os.IBinder.FIRST_CALL_TRANSACTION + 27);
        static final int TRANSACTION_getFestivalWallpaper = (android.os.IBinder.FIRST_CALL_TRANSACTION + 28);
        static final int TRANSACTION_getFestivalWallpaperImg = (android.os.IBinder.FIRST_CALL_TRANSACTION + 29);
        static final int TRANSACTION_getTboxMac = (android.os.IBinder.FIRST_CALL_TRANSACTION + 30);
        static final int TRANSACTION_tboxQuery = (android.os.IBinder.FIRST_CALL_TRANSACTION + 31);
        static final int TRANSACTION_sendCallRequest = (android.os.IBinder.FIRST_CALL_TRANSACTION + 32);
        static final int TRANSACTION_getWifiStationState = (android.os.IBinder.FIRST_CALL_TRANSACTION + 33);
        static final int TRANSACTION_setWifiStation = (android.os.IBinder.FIRST_CALL_TRANSACTION + 34);
        static final int TRANSACTION_getWiFiAccesspointList = (android.os.IBinder.FIRST_CALL_TRANSACTION + 35);
        static final int TRANSACTION_connectWiFiAp = (android.os.IBinder.FIRST_CALL_TRANSACTION + 36);
        static final int TRANSACTION_disconnectWifiAp = (android.os.IBinder.FIRST_CALL_TRANSACTION + 37);
        static final int TRANSACTION_clearAllWifiInfo = (android.os.IBinder.FIRST_CALL_TRANSACTION + 38);
        /**
         * The highest code, +39. Any higher code falls through to Binder.onTransact.
         */
        static final int TRANSACTION_setTBoxBookingChrg = (android.os.IBinder.FIRST_CALL_TRANSACTION + 39);
    }

    /**
     * The callback is passed by binder. Through a Proxy, this call returns only after the
     * service's registerCallBack has finished.
     */
    public void registerCallBack(ITboxCallBackInterface callback) throws android.os.RemoteException;

    /**
     * Matching against the earlier registration works only through the callback's asBinder()
     * value, because the service sees a new wrapper each time.
     */
    public void unregisterCallBack(ITboxCallBackInterface callback) throws android.os.RemoteException;

    public void registerTBoxBookingChrgCallBack(ITBoxBookingChrgCallBackInterface callback) throws android.os.RemoteException;

    public void unregisterTBoxBookingChrgCallBack(ITBoxBookingChrgCallBackInterface callback) throws android.os.RemoteException;

    public void registerTBoxConnectChangeCallBack(ITboxConnectChangeCallBackInterface callback) throws android.os.RemoteException;

    public void unregisterTBoxConnectChangeCallBack(ITboxConnectChangeCallBackInterface callback) throws android.os.RemoteException;

    /**
     * Answered in the reply itself, unlike the network queries that report through a callback.
     */
    public boolean tboxIsExist() throws android.os.RemoteException;

    public void getWanInfo(INetworkSettingCallBackInterface callback) throws android.os.RemoteException;

    public void getMobileState(INetworkSettingCallBackInterface callback) throws android.os.RemoteException;

    /**
     * The on flag is sent as 1 or 0, and any non-zero value is read back as true.
     */
    public void setMobileState(boolean on, INetworkSettingCallBackInterface callback) throws android.os.RemoteException;

    public void getWiFiState(INetworkSettingCallBackInterface callback) throws android.os.RemoteException;

    public void setWiFiState(boolean on, INetworkSettingCallBackInterface callback) throws android.os.RemoteException;

    public void getWiFiSSID(INetworkSettingCallBackInterface callback) throws android.os.RemoteException;

    public void setWiFiSSID(String wiFiSSID, INetworkSettingCallBackInterface callback) throws android.os.RemoteException;

    public void getWiFiPwd(INetworkSettingCallBackInterface callback) throws android.os.RemoteException;

    public void setWiFiPwd(boolean ss, String wiFiPwd, INetworkSettingCallBackInterface callback) throws android.os.RemoteException;

    public void getWiFiConnectNumber(INetworkSettingCallBackInterface callback) throws android.os.RemoteException;

    public void getWiFiApConnectInfo(INetworkSettingCallBackInterface callback) throws android.os.RemoteException;

    public void getDeviceEntity(INetworkSettingCallBackInterface callback) throws android.os.RemoteException;

    public void getTboxInfo(String type, INetworkSettingCallBackInterface callback) throws android.os.RemoteException;

    public void notifyTboxCheck(INetworkSettingCallBackInterface callback) throws android.os.RemoteException;

    /**
     * Takes no input and returns no data; the caller learns only whether an exception was
     * reported.
     */
    public void getNavigationForBcall() throws android.os.RemoteException;

    public boolean startSelfTest() throws android.os.RemoteException;

    /**
     * type crosses the wire unchanged. The returned string may be null.
     */
    public String getServicePhone(int type) throws android.os.RemoteException;

    public void sendOneCallReqest(byte state) throws android.os.RemoteException;

    public String checkRegistered() throws android.os.RemoteException;

    public String getId(String idType) throws android.os.RemoteException;

    /**
     * Through a Proxy, each call returns a newly allocated array, or null when the service
     * returned null.
     */
    public byte[] getContentJ(String contentType) throws android.os.RemoteException;

    public String getFestivalWallpaper() throws android.os.RemoteException;

    /**
     * Returns a boolean decoded from an int, where any non-zero value is true.
     */
    public boolean getFestivalWallpaperImg(String picInfo, String picPath) throws android.os.RemoteException;

    public String getTboxMac() throws android.os.RemoteException;

    public void tboxQuery(String cmd, INetworkSettingCallBackInterface callback) throws android.os.RemoteException;

    public void sendCallRequest(String number, int type, INetworkSettingCallBackInterface callback) throws android.os.RemoteException;

    public void getWifiStationState(INetworkSettingCallBackInterface callback) throws android.os.RemoteException;

    public void setWifiStation(boolean on, INetworkSettingCallBackInterface callback) throws android.os.RemoteException;

    public void getWiFiAccesspointList(INetworkSettingCallBackInterface callback) throws android.os.RemoteException;

    /**
     * The argument order here is the wire order, and both ints are adjacent, so the stub reads
     * them strictly by position.
     */
    public void connectWiFiAp(String ssid, int apType, int bandStop, String pwd, INetworkSettingCallBackInterface callback) throws android.os.RemoteException;

    public void disconnectWifiAp(int netId, INetworkSettingCallBackInterface callback) throws android.os.RemoteException;

    public void clearAllWifiInfo(int netId, INetworkSettingCallBackInterface callback) throws android.os.RemoteException;

    /**
     * The only setter without a callback parameter, so its outcome is not reported back through
     * this call.
     */
    public void setTBoxBookingChrg(int type, int mode, String startTime, String stopTime) throws android.os.RemoteException;
}
