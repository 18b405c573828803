/*
 * Carries calls between a client app and the head-unit/cluster dual-screen service over Binder.
 * Proxy packs each method's arguments into a parcel in declaration order, and Stub.onTransact
 * unpacks them in that same order and invokes the service's implementation. Besides plain int
 * getters and setters, some methods send a raw byte buffer (sendData), name a file by path
 * (sendFile), or hand the service a callback binder alongside a request whose reply carries no
 * value. All sixteen calls are synchronous two-way transactions, so a caller blocks until the
 * service method returns, setters included.
 */
package com.beltenor.proxy.binder.service;

import com.beltenor.proxy.binder.callback.IDualInterActiveClusterVersionChangeCallBack;
import com.beltenor.proxy.binder.callback.IDualInterActiveSendFileCallBack;
import com.beltenor.proxy.binder.callback.IDualInterClusterLogCallBack;
import com.beltenor.proxy.binder.callback.IDualInterClusterLogLevelSetCallBack;
import com.beltenor.proxy.binder.callback.IDualInterThemeSetCallBack;
import com.beltenor.proxy.dualinteractive.IHUThemeCallBack;

/**
 * Binder contract of the head-unit/cluster dual-screen service
 * ("coagent.dualinteractiveservice.service").
 */
public interface IDualInteractiveInterface extends android.os.IInterface {

    /** Local-side IPC implementation stub class. */
    public static abstract class Stub extends android.os.Binder implements IDualInteractiveInterface {
        /**
         * Differs from every other descriptor in this package, so a binder of another contract
         * fails enforceInterface here instead of having its sixteen codes misread.
         */
        private static final java.lang.String DESCRIPTOR = "com.beltenor.proxy.binder.service.IDualInteractiveInterface";

        /** Construct the stub at attach it to the interface. */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an IDualInteractiveInterface interface, generating a proxy if
         * needed.
         */
        public static IDualInteractiveInterface asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            // When client and service share a process this returns the service object itself, so
            // arguments such as the byte array in sendData are not copied.
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof IDualInteractiveInterface))) {
                return ((IDualInteractiveInterface) iin);
            }
            // Remote binders get a fresh Proxy on each call; proxies keep no state besides the
            // binder, so holding several is harmless.
            return new IDualInteractiveInterface.Stub.Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags)
                throws android.os.RemoteException {
            java.lang.String descriptor = DESCRIPTOR;
            // In the remote case this runs on a binder thread of the service process, so
            // concurrent clients can reach the implementation at the same time.
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(descriptor);
                    return true;
                }
                case TRANSACTION_sendData: {
                    // The token check comes first; only after it passes are the arguments read.
                    data.enforceInterface(descriptor);
                    int _arg0;
                    _arg0 = data.readInt();
                    int _arg1;
                    _arg1 = data.readInt();
                    int _arg2;
                    // Reads width, height and format, then the array, matching the proxy's write
                    // order; since all three are plain ints, swapping two reads would silently
                    // deliver, say, height as width.
                    _arg2 = data.readInt();
                    byte[] _arg3;
                    // Builds a new array sized from the length prefix in the parcel, or null when
                    // the client sent null.
                    _arg3 = data.createByteArray();
                    this.sendData(_arg0, _arg1, _arg2, _arg3);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_sendFile: {
                    data.enforceInterface(descriptor);
                    String _arg0;
                    _arg0 = data.readString();
                    String _arg1;
                    _arg1 = data.readString();
                    int _arg2;
                    _arg2 = data.readInt();
                    int _arg3;
                    // Only the two strings, two ints and the callback binder cross here; no file
                    // content is in the parcel.
                    _arg3 = data.readInt();
                    IDualInterActiveSendFileCallBack _arg4;
                    // The callback is decoded last because the proxy writes it after the four
                    // plain values.
                    _arg4 = IDualInterActiveSendFileCallBack.Stub.asInterface(data.readStrongBinder());
                    this.sendFile(_arg0, _arg1, _arg2, _arg3, _arg4);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_sendSlideEvent: {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    _arg0 = data.readInt();
                    this.sendSlideEvent(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getAutoFullScreen: {
                    data.enforceInterface(descriptor);
                    // Int getters write their value after the exception status, and the proxy
                    // reads them in that order.
                    int _result = this.getAutoFullScreen();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_setAutoFullScreen: {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    _arg0 = data.readInt();
                    this.setAutoFullScreen(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getClusterVersion: {
                    data.enforceInterface(descriptor);
                    // The version string is written as returned; null reaches the client as null.
                    String _result = this.getClusterVersion();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_setClusterVersionChangeListener: {
                    data.enforceInterface(descriptor);
                    IDualInterActiveClusterVersionChangeCallBack _arg0;
                    // The listener arrives as a binder; passing null on the client sends a null
                    // binder here.
                    _arg0 = IDualInterActiveClusterVersionChangeCallBack.Stub.asInterface(data.readStrongBinder());
                    this.setClusterVersionChangeListener(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setAutoTheme: {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    _arg0 = data.readInt();
                    this.setAutoTheme(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getAutoTheme: {
                    data.enforceInterface(descriptor);
                    int _result = this.getAutoTheme();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getIPTheme: {
                    data.enforceInterface(descriptor);
                    int _result = this.getIPTheme();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_setIPTheme: {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    _arg0 = data.readInt();
                    IDualInterThemeSetCallBack _arg1;
                    // The theme int is read before the callback, mirroring the proxy's write
                    // order.
                    _arg1 = IDualInterThemeSetCallBack.Stub.asInterface(data.readStrongBinder());
                    this.setIPTheme(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getClusterLogLevel: {
                    data.enforceInterface(descriptor);
                    int _result = this.getClusterLogLevel();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_setClusterLogLevel: {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    _arg0 = data.readInt();
                    IDualInterClusterLogLevelSetCallBack _arg1;
                    // en is read as a plain int and passed on without interpretation at this
                    // layer.
                    _arg1 = IDualInterClusterLogLevelSetCallBack.Stub.asInterface(data.readStrongBinder());
                    this.setClusterLogLevel(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getClusterLog: {
                    data.enforceInterface(descriptor);
                    IDualInterClusterLogCallBack _arg0;
                    _arg0 = IDualInterClusterLogCallBack.Stub.asInterface(data.readStrongBinder());
                    // The reply gets nothing but the exception status, so the only path back to
                    // the client from this call is the callback binder.
                    this.getClusterLog(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setSource: {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    // The source value is passed through unchecked; any meaning comes from the
                    // service's setSource.
                    _arg0 = data.readInt();
                    this.setSource(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setHUThemeCallBack: {
                    data.enforceInterface(descriptor);
                    IHUThemeCallBack _arg0;
                    // Decoded through IHUThemeCallBack's own asInterface, a type from another
                    // package than the other callbacks here.
                    _arg0 = IHUThemeCallBack.Stub.asInterface(data.readStrongBinder());
                    this.setHUThemeCallBack(_arg0);
                    reply.writeNoException();
                    return true;
                }
                default: {
                    // Codes outside 1 to 16, other than the framework's own, end up here and are
                    // reported as not handled.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        private static class Proxy implements IDualInteractiveInterface {
            /**
             * The remote binder every call goes through; asBinder returns it so this proxy can
             * itself be passed in another parcel.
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
            public void sendData(int width, int height, int format, byte[] data) throws android.os.RemoteException {
                // Parcels come from a pool and are recycled in finally, so they are returned even
                // when transact throws.
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(width);
                    _data.writeInt(height);
                    _data.writeInt(format);
                    // The whole array is copied into one parcel, so a large frame can fail with a
                    // TransactionTooLargeException from transact.
                    _data.writeByteArray(data);
                    // Flags 0 makes the call two-way, so the caller blocks until the service's
                    // sendData has finished with the buffer.
                    mRemote.transact(Stub.TRANSACTION_sendData, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void sendFile(String fileName, String filePath, int isTemp, int type, IDualInterActiveSendFileCallBack cb) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(fileName);
                    _data.writeString(filePath);
                    _data.writeInt(isTemp);
                    _data.writeInt(type);
                    // A null callback is sent as a null binder, written after the other four
                    // arguments.
                    _data.writeStrongBinder((((cb) != (null))) ? ((cb).asBinder()) : (null));
                    mRemote.transact(Stub.TRANSACTION_sendFile, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void sendSlideEvent(int type) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(type);
                    mRemote.transact(Stub.TRANSACTION_sendSlideEvent, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int getAutoFullScreen() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getAutoFullScreen, _data, _reply, 0);
                    _reply.readException();
                    // The int is read only after readException, so a service-side failure throws
                    // instead of returning a stale value.
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void setAutoFullScreen(int value) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(value);
                    mRemote.transact(Stub.TRANSACTION_setAutoFullScreen, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public String getClusterVersion() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getClusterVersion, _data, _reply, 0);
                    _reply.readException();
                    // readString gives null when the service returned null, so callers of
                    // getClusterVersion have to allow for it.
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void setClusterVersionChangeListener(IDualInterActiveClusterVersionChangeCallBack cb) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // A null listener is sent as a null binder rather than dereferenced.
                    _data.writeStrongBinder((((cb) != (null))) ? ((cb).asBinder()) : (null));
                    mRemote.transact(Stub.TRANSACTION_setClusterVersionChangeListener, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void setAutoTheme(int value) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(value);
                    mRemote.transact(Stub.TRANSACTION_setAutoTheme, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int getAutoTheme() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getAutoTheme, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int getIPTheme() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getIPTheme, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void setIPTheme(int theme, IDualInterThemeSetCallBack callback) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(theme);
                    // The callback follows the theme in the parcel; this order has to stay in step
                    // with onTransact.
                    _data.writeStrongBinder((((callback) != (null))) ? ((callback).asBinder()) : (null));
                    mRemote.transact(Stub.TRANSACTION_setIPTheme, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int getClusterLogLevel() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getClusterLogLevel, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void setClusterLogLevel(int en, IDualInterClusterLogLevelSetCallBack callback) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(en);
                    // en is written before the callback, the order onTransact reads them.
                    _data.writeStrongBinder((((callback) != (null))) ? ((callback).asBinder()) : (null));
                    mRemote.transact(Stub.TRANSACTION_setClusterLogLevel, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void getClusterLog(IDualInterClusterLogCallBack callback) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // No value comes back in the reply; only the callback binder gives the service
                    // a way to reach the client.
                    _data.writeStrongBinder((((callback) != (null))) ? ((callback).asBinder()) : (null));
                    mRemote.transact(Stub.TRANSACTION_getClusterLog, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void setSource(int source) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(source);
                    mRemote.transact(Stub.TRANSACTION_setSource, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void setHUThemeCallBack(IHUThemeCallBack callBack) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // A null callBack goes out as a null binder.
                    _data.writeStrongBinder((((callBack) != (null))) ? ((callBack).asBinder()) : (null));
                    mRemote.transact(Stub.TRANSACTION_setHUThemeCallBack, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        /**
         * Codes run from 1 + 0 = 1 for sendData up to 1 + 15 = 16; the proxy and onTransact both
         * dispatch on these values, so moving one entry renumbers every later call.
         */
        static final int TRANSACTION_sendData = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_sendFile = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_sendSlideEvent = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_getAutoFullScreen = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
        static final int TRANSACTION_setAutoFullScreen = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
        static final int TRANSACTION_getClusterVersion = (android.os.IBinder.FIRST_CALL_TRANSACTION + 5);
        static final int TRANSACTION_setClusterVersionChangeListener = (android.os.IBinder.FIRST_CALL_TRANSACTION + 6);
        static final int TRANSACTION_setAutoTheme = (android.os.IBinder.FIRST_CALL_TRANSACTION + 7);
        static final int TRANSACTION_getAutoTheme = (android.os.IBinder.FIRST_CALL_TRANSACTION + 8);
        static final int TRANSACTION_getIPTheme = (android.os.IBinder.FIRST_CALL_TRANSACTION + 9);
        static final int TRANSACTION_setIPTheme = (android.os.IBinder.FIRST_CALL_TRANSACTION + 10);
        static final int TRANSACTION_getClusterLogLevel = (android.os.IBinder.FIRST_CALL_TRANSACTION + 11);
        static final int TRANSACTION_setClusterLogLevel = (android.os.IBinder.FIRST_CALL_TRANSACTION + 12);
        static final int TRANSACTION_getClusterLog = (android.os.IBinder.FIRST_CALL_TRANSACTION + 13);
        static final int TRANSACTION_setSource = (android.os.IBinder.FIRST_CALL_TRANSACTION + 14);
        /**
         * 1 + 15 = 16, the highest code this stub dispatches.
         */
        static final int TRANSACTION_setHUThemeCallBack = (android.os.IBinder.FIRST_CALL_TRANSACTION + 15);
    }

    /**
     * Implementations receive width, height and format exactly as sent, with no check against the
     * array's length.
     */
    public void sendData(int width, int height, int format, byte[] data) throws android.os.RemoteException;

    /**
     * Only the name and path strings reach the service, not the file's bytes.
     */
    public void sendFile(String fileName, String filePath, int isTemp, int type, IDualInterActiveSendFileCallBack cb) throws android.os.RemoteException;

    public void sendSlideEvent(int type) throws android.os.RemoteException;

    public int getAutoFullScreen() throws android.os.RemoteException;

    public void setAutoFullScreen(int value) throws android.os.RemoteException;

    public String getClusterVersion() throws android.os.RemoteException;

    public void setClusterVersionChangeListener(IDualInterActiveClusterVersionChangeCallBack cb) throws android.os.RemoteException;

    public void setAutoTheme(int value) throws android.os.RemoteException;

    public int getAutoTheme() throws android.os.RemoteException;

    public int getIPTheme() throws android.os.RemoteException;

    public void setIPTheme(int theme, IDualInterThemeSetCallBack callback) throws android.os.RemoteException;

    public int getClusterLogLevel() throws android.os.RemoteException;

    public void setClusterLogLevel(int en, IDualInterClusterLogLevelSetCallBack callback) throws android.os.RemoteException;

    /**
     * Returns nothing to the caller; whatever the service reports goes through callback.
     */
    public void getClusterLog(IDualInterClusterLogCallBack callback) throws android.os.RemoteException;

    public void setSource(int source) throws android.os.RemoteException;

    /**
     * Across processes the service receives the callback's binder, not the client's object.
     */
    public void setHUThemeCallBack(IHUThemeCallBack callBack) throws android.os.RemoteException;
}
