/*
 * Carries the digital TV service's calls between processes. A client obtains an IDtvInterface
 * through Stub.asInterface, and each call on the returned Proxy becomes one synchronous
 * transaction. The service's Stub.onTransact decodes that transaction and hands it to its own
 * implementation of the same method. The contract covers callback registration, a presence check,
 * two string queries, the argument-less search, previous and next commands, and access to a
 * station list by index. Station indices are plain ints passed through unchanged at this layer;
 * any meaning or bounds come from the service.
 */
package com.beltenor.proxy.binder.service;

import com.beltenor.proxy.binder.callback.IDtvCallBackInterface;
import java.util.List;

/**
 * Binder contract of the digital TV service ("coagent.dtv").
 */
public interface IDtvInterface extends android.os.IInterface {

    /** Local-side IPC implementation stub class. */
    public static abstract class Stub extends android.os.Binder implements IDtvInterface {
        /**
         * Differs from every other service descriptor here, so a binder of another contract is
         * rejected by enforceInterface instead of having its codes misread.
         */
        private static final java.lang.String DESCRIPTOR = "com.beltenor.proxy.binder.service.IDtvInterface";

        /** Construct the stub at attach it to the interface. */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an IDtvInterface interface, generating a proxy if
         * needed.
         */
        public static IDtvInterface asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            // Same-process shortcut: when the binder is this process's own Stub, its methods run
            // directly on the calling thread with no parcels and no copying.
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof IDtvInterface))) {
                return ((IDtvInterface) iin);
            }
            return new IDtvInterface.Stub.Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags)
                throws android.os.RemoteException {
            java.lang.String descriptor = DESCRIPTOR;
            // In the remote case this runs on a binder thread of the service process, so several
            // clients can enter the implementation's methods concurrently.
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(descriptor);
                    return true;
                }
                case TRANSACTION_registerCallBack: {
                    data.enforceInterface(descriptor);
                    IDtvCallBackInterface _arg0;
                    // The callback is rebuilt from its binder; across processes that binder is the
                    // stable identity of one callback, which is what lets unregisterCallBack find
                    // the object registered earlier.
                    _arg0 = IDtvCallBackInterface.Stub.asInterface(data.readStrongBinder());
                    this.registerCallBack(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_unregisterCallBack: {
                    data.enforceInterface(descriptor);
                    IDtvCallBackInterface _arg0;
                    _arg0 = IDtvCallBackInterface.Stub.asInterface(data.readStrongBinder());
                    // Unregistration decodes its argument the same way as registration, so both
                    // calls see the same binder for the same client callback.
                    this.unregisterCallBack(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_isExist: {
                    data.enforceInterface(descriptor);
                    boolean _result = this.isExist();
                    reply.writeNoException();
                    // The boolean is sent as 1 or 0; the proxy's nonzero test maps it back.
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_getCA: {
                    data.enforceInterface(descriptor);
                    String _result = this.getCA();
                    reply.writeNoException();
                    // The string is written as returned; a null from the service reaches the
                    // client as null.
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_getVersion: {
                    data.enforceInterface(descriptor);
                    String _result = this.getVersion();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_search: {
                    data.enforceInterface(descriptor);
                    // search, previous and next take no arguments and return nothing, yet the
                    // reply still carries the exception status, so the client waits for the method
                    // to finish and learns of a failure it raised.
                    this.search();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_previous: {
                    data.enforceInterface(descriptor);
                    this.previous();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_next: {
                    data.enforceInterface(descriptor);
                    this.next();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getStationList: {
                    data.enforceInterface(descriptor);
                    List<String> _result = this.getStationList();
                    reply.writeNoException();
                    // A null list is written with a negative length and read back as null; an
                    // empty list stays empty, and element order is kept.
                    reply.writeStringList(_result);
                    return true;
                }
                case TRANSACTION_requestStation: {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    // The index is read as a raw int with no range check here; what a negative or
                    // too-large value does is up to the service's requestStation.
                    _arg0 = data.readInt();
                    this.requestStation(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getCurrentStationIndex: {
                    data.enforceInterface(descriptor);
                    int _result = this.getCurrentStationIndex();
                    reply.writeNoException();
                    // The index travels unchanged, so the client sees exactly the int the service
                    // returned.
                    reply.writeInt(_result);
                    return true;
                }
                default: {
                    // Codes above 11 or below 1, other than the framework's own, end up here and
                    // are reported as not handled.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        private static class Proxy implements IDtvInterface {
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
            public void registerCallBack(IDtvCallBackInterface callback) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // A null callback goes out as a null binder instead of failing with a
                    // NullPointerException in the proxy.
                    _data.writeStrongBinder((((callback) != (null))) ? ((callback).asBinder()) : (null));
                    mRemote.transact(Stub.TRANSACTION_registerCallBack, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void unregisterCallBack(IDtvCallBackInterface callback) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder((((callback) != (null))) ? ((callback).asBinder()) : (null));
                    mRemote.transact(Stub.TRANSACTION_unregisterCallBack, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean isExist() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_isExist, _data, _reply, 0);
                    _reply.readException();
                    // Any nonzero int counts as true, matching the 1/0 written by onTransact.
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public String getCA() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getCA, _data, _reply, 0);
                    _reply.readException();
                    // readString returns null when the service returned null, so callers of getCA
                    // have to allow for it.
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public String getVersion() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getVersion, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void search() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Even with no arguments the request carries the interface token, which
                    // onTransact checks before calling search.
                    mRemote.transact(Stub.TRANSACTION_search, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void previous() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_previous, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void next() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_next, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public List<String> getStationList() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                List<String> _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getStationList, _data, _reply, 0);
                    _reply.readException();
                    // For a remote service this is a new ArrayList decoded from the reply; a
                    // same-process caller instead gets the implementation's own list object, since
                    // no parceling happens then.
                    _result = _reply.createStringArrayList();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void requestStation(int index) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The index goes out after the token, the same order onTransact reads it back.
                    _data.writeInt(index);
                    mRemote.transact(Stub.TRANSACTION_requestStation, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int getCurrentStationIndex() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getCurrentStationIndex, _data, _reply, 0);
                    _reply.readException();
                    // Read after readException, so an error from the service surfaces as an
                    // exception instead of a bogus index.
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
        }

        /**
         * Numbering is private to this interface: registerCallBack is 1 + 0 = 1 here but 1 + 1 = 2
         * in the AUX contract, so a code only has meaning for the binder it is sent to.
         */
        static final int TRANSACTION_registerCallBack = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_unregisterCallBack = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_isExist = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_getCA = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
        static final int TRANSACTION_getVersion = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
        static final int TRANSACTION_search = (android.os.IBinder.FIRST_CALL_TRANSACTION + 5);
        static final int TRANSACTION_previous = (android.os.IBinder.FIRST_CALL_TRANSACTION + 6);
        static final int TRANSACTION_next = (android.os.IBinder.FIRST_CALL_TRANSACTION + 7);
        static final int TRANSACTION_getStationList = (android.os.IBinder.FIRST_CALL_TRANSACTION + 8);
        static final int TRANSACTION_requestStation = (android.os.IBinder.FIRST_CALL_TRANSACTION + 9);
        /**
         * 1 + 10 = 11, the highest code this stub dispatches.
         */
        static final int TRANSACTION_getCurrentStationIndex = (android.os.IBinder.FIRST_CALL_TRANSACTION + 10);
    }

    /**
     * Across processes the service receives the callback's binder, so the same client callback can
     * arrive as a different wrapper than the one passed in.
     */
    public void registerCallBack(IDtvCallBackInterface callback) throws android.os.RemoteException;

    public void unregisterCallBack(IDtvCallBackInterface callback) throws android.os.RemoteException;

    public boolean isExist() throws android.os.RemoteException;

    public String getCA() throws android.os.RemoteException;

    public String getVersion() throws android.os.RemoteException;

    public void search() throws android.os.RemoteException;

    public void previous() throws android.os.RemoteException;

    public void next() throws android.os.RemoteException;

    /**
     * The result may be null when the service returned null; a remote caller owns the returned
     * list.
     */
    public List<String> getStationList() throws android.os.RemoteException;

    /**
     * Implementations receive index exactly as the client passed it, with no validation in
     * between.
     */
    public void requestStation(int index) throws android.os.RemoteException;

    public int getCurrentStationIndex() throws android.os.RemoteException;
}
