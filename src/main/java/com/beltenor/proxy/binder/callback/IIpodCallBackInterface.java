/*
 * Defines a Binder callback contract through which one process sends eleven iPod-related events to
 * another, together with the Stub and Proxy that carry them. A caller holding an IBinder goes
 * through Stub.asInterface and gets either the local Stub object or a Proxy. Each Proxy method
 * writes the interface token and its arguments into a Parcel and sends them under a fixed
 * transaction code. On the receiving side Stub.onTransact matches that code, checks the token,
 * reads the arguments back in the same order and calls the matching abstract method, which a
 * subclass of Stub supplies. Every call returns nothing but may rethrow an exception reported by
 * the receiver.
 */
package com.beltenor.proxy.binder.callback;

import com.beltenor.proxy.ipod.ListsInfos;
import com.beltenor.proxy.ipod.MusicInfo;
import java.util.List;

/**
 * Events of the iPod service.
 */
public interface IIpodCallBackInterface extends android.os.IInterface {

    /** Local-side IPC implementation stub class. */
    public static abstract class Stub extends android.os.Binder implements IIpodCallBackInterface {
        /**
         * Token that every Proxy call writes first and that enforceInterface checks on arrival;
         * both processes must use the identical string, or each transaction fails with an
         * exception before any argument is read.
         */
        private static final java.lang.String DESCRIPTOR = "com.beltenor.proxy.binder.callback.IIpodCallBackInterface";

        /** Construct the stub at attach it to the interface. */
        public Stub() {
            // Registering this object under DESCRIPTOR lets queryLocalInterface return it, so a
            // caller in the same process gets the object itself from asInterface and its calls
            // skip Parcel marshalling.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an IIpodCallBackInterface interface, generating a proxy if
         * needed.
         */
        public static IIpodCallBackInterface asInterface(android.os.IBinder obj) {
            // A null binder yields null, so callers must check the result before use.
            if ((obj == null)) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // When the binder lives in this process and implements this interface, it is returned
            // as is, and calls on it run directly on the caller's thread with the caller's own
            // argument objects.
            if (((iin != null) && (iin instanceof IIpodCallBackInterface))) {
                return ((IIpodCallBackInterface) iin);
            }
            // Otherwise the binder is wrapped in a Proxy; a new Proxy is built on each call, so
            // two results for the same binder are distinct objects.
            return new IIpodCallBackInterface.Stub.Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            // The Stub is itself the Binder, so the object handed to the other process is this
            // instance.
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags)
                throws android.os.RemoteException {
            java.lang.String descriptor = DESCRIPTOR;
            // Each case must read arguments in exactly the order the matching Proxy method wrote
            // them, because a Parcel carries no field names; a read out of order would take the
            // bytes of a different argument.
            switch (code) {
                // Answers the framework's descriptor query; no token precedes it, so
                // enforceInterface is not called here.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(descriptor);
                    return true;
                }
                case TRANSACTION_onDeviceInserted: {
                    // Throws if the token at the head of the Parcel is not DESCRIPTOR, which stops
                    // a call meant for another interface from being decoded as this one.
                    data.enforceInterface(descriptor);
                    int _arg0;
                    _arg0 = data.readInt();
                    this.onDeviceInserted(_arg0);
                    // Writes an empty status so the caller's readException returns normally; if
                    // the implementation above throws, control leaves onTransact before this line
                    // runs.
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onDeviceEjected: {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    _arg0 = data.readInt();
                    this.onDeviceEjected(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onSyncStarted: {
                    data.enforceInterface(descriptor);
                    this.onSyncStarted();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onSyncCompleted: {
                    data.enforceInterface(descriptor);
                    this.onSyncCompleted();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onListsChanged: {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    _arg0 = data.readInt();
                    List<ListsInfos> _arg1;
                    // Rebuilds the list element by element with ListsInfos.CREATOR; a list the
                    // Proxy sent as null arrives as null, not as an empty list.
                    _arg1 = data.createTypedArrayList(ListsInfos.CREATOR);
                    this.onListsChanged(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onMusicInfoChanged: {
                    data.enforceInterface(descriptor);
                    MusicInfo _arg0;
                    // The leading int is a presence flag written by the Proxy: for example, 1
                    // followed by the fields of a MusicInfo yields a new object built by CREATOR,
                    // while 0 with nothing after it yields null.
                    _arg0 = ((0 != data.readInt()) ? MusicInfo.CREATOR.createFromParcel(data) : null);
                    this.onMusicInfoChanged(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onAlbumArt: {
                    data.enforceInterface(descriptor);
                    byte[] _arg0;
                    // A byte array sent as null comes back as null; otherwise a new array of the
                    // sent length is created and filled.
                    _arg0 = data.createByteArray();
                    this.onAlbumArt(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onProgress: {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    _arg0 = data.readInt();
                    this.onProgress(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onPlayerStateChanged: {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    _arg0 = data.readInt();
                    this.onPlayerStateChanged(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onPlayModeStateChanged: {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    _arg0 = data.readInt();
                    this.onPlayModeStateChanged(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onTrackChanged: {
                    data.enforceInterface(descriptor);
                    this.onTrackChanged();
                    reply.writeNoException();
                    return true;
                }
                // Codes this interface does not define are left to Binder.onTransact, which
                // handles the framework's own codes.
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        /**
         * Caller-side implementation used when the target lives in another process; it keeps no
         * state beyond the remote binder, so every method is one independent round trip.
         */
        private static class Proxy implements IIpodCallBackInterface {
            private android.os.IBinder mRemote;

            Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                // Returns the remote binder rather than the Proxy, so code that needs the
                // underlying target gets it.
                return mRemote;
            }

            public java.lang.String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void onDeviceInserted(int deviceHandle) throws android.os.RemoteException {
                // Both Parcels come from the shared pool and go back to it in the finally block,
                // even when transact or readException throws.
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(deviceHandle);
                    // Flag 0 makes this a two-way call: the caller blocks until the remote
                    // onDeviceInserted has returned and the reply has been filled.
                    mRemote.transact(Stub.TRANSACTION_onDeviceInserted, _data, _reply, 0);
                    // Rethrows any exception the remote side recorded in the reply; after
                    // writeNoException it simply returns.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onDeviceEjected(int deviceHandle) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(deviceHandle);
                    mRemote.transact(Stub.TRANSACTION_onDeviceEjected, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onSyncStarted() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_onSyncStarted, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onSyncCompleted() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_onSyncCompleted, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onListsChanged(int type, List<ListsInfos> listInfos) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(type);
                    // The list is written as a count followed by each element, or as a count of -1
                    // when it is null; the stub reverses this with createTypedArrayList.
                    _data.writeTypedList(listInfos);
                    mRemote.transact(Stub.TRANSACTION_onListsChanged, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onMusicInfoChanged(MusicInfo musicInfo) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The flag lets null travel: the stub reads it before deciding whether to
                    // build a MusicInfo from the bytes that follow.
                    if ((musicInfo) != null) {
                        _data.writeInt(1);
                        musicInfo.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    mRemote.transact(Stub.TRANSACTION_onMusicInfoChanged, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onAlbumArt(byte[] albumArt) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Writes the length and then the bytes, so the whole image goes in a single
                    // transaction and a very large array can make transact fail.
                    _data.writeByteArray(albumArt);
                    mRemote.transact(Stub.TRANSACTION_onAlbumArt, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onProgress(int progress) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(progress);
                    mRemote.transact(Stub.TRANSACTION_onProgress, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onPlayerStateChanged(int playerState) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(playerState);
                    mRemote.transact(Stub.TRANSACTION_onPlayerStateChanged, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onPlayModeStateChanged(int playMode) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(playMode);
                    mRemote.transact(Stub.TRANSACTION_onPlayModeStateChanged, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onTrackChanged() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_onTrackChanged, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        /**
         * Codes are positions counted from FIRST_CALL_TRANSACTION; Stub and Proxy in both
         * processes must agree on them, so inserting a method before others would shift every
         * later code.
         */
        static final int TRANSACTION_onDeviceInserted = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_onDeviceEjected = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_onSyncStarted = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_onSyncCompleted = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
        static final int TRANSACTION_onListsChanged = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
        static final int TRANSACTION_onMusicInfoChanged = (android.os.IBinder.FIRST_CALL_TRANSACTION + 5);
        static final int TRANSACTION_onAlbumArt = (android.os.IBinder.FIRST_CALL_TRANSACTION + 6);
        static final int TRANSACTION_onProgress = (android.os.IBinder.FIRST_CALL_TRANSACTION + 7);
        static final int TRANSACTION_onPlayerStateChanged = (android.os.IBinder.FIRST_CALL_TRANSACTION + 8);
        static final int TRANSACTION_onPlayModeStateChanged = (android.os.IBinder.FIRST_CALL_TRANSACTION + 9);
        static final int TRANSACTION_onTrackChanged = (android.os.IBinder.FIRST_CALL_TRANSACTION + 10);
    }

    /**
     * The handle is passed through unchanged; the stub delivers the same int the Proxy received.
     */
    public void onDeviceInserted(int deviceHandle) throws android.os.RemoteException;

    public void onDeviceEjected(int deviceHandle) throws android.os.RemoteException;

    public void onSyncStarted() throws android.os.RemoteException;

    public void onSyncCompleted() throws android.os.RemoteException;

    /**
     * Across processes the receiver gets new ListsInfos objects rebuilt from the Parcel; within
     * one process the call reaches the Stub directly and the same list object is passed.
     */
    public void onListsChanged(int type, List<ListsInfos> listInfos) throws android.os.RemoteException;

    /**
     * musicInfo may be null on either path, since the presence flag preserves null across
     * processes.
     */
    public void onMusicInfoChanged(MusicInfo musicInfo) throws android.os.RemoteException;

    /**
     * May be null; the stub rebuilds null as null and otherwise a fresh array with the same bytes.
     */
    public void onAlbumArt(byte[] albumArt) throws android.os.RemoteException;

    public void onProgress(int progress) throws android.os.RemoteException;

    public void onPlayerStateChanged(int playerState) throws android.os.RemoteException;

    public void onPlayModeStateChanged(int playMode) throws android.os.RemoteException;

    public void onTrackChanged() throws android.os.RemoteException;
}
