/*
 * Defines the Binder contract for a music playback service and both ends of its wire format. A
 * client gets an IpodInterface from asInterface. In the same process that is the service object
 * itself; otherwise it is a Proxy that packs each call into a Parcel and sends it with a fixed
 * transaction code. On the service side, Stub.onTransact checks the interface token, reads the
 * arguments in the order the Proxy wrote them, calls the abstract method and writes the result.
 * DESCRIPTOR and the TRANSACTION_ codes are the state both sides must agree on, and every reply
 * carries the exception slot before any return value.
 */
package com.beltenor.proxy.binder.service;

import com.beltenor.proxy.binder.callback.IIpodCallBackInterface;
import com.beltenor.proxy.ipod.ListsInfos;
import com.beltenor.proxy.ipod.MusicInfo;
import java.util.List;

/**
 * Binder contract of the iPod service ("coagent.ipod").
 */
public interface IpodInterface extends android.os.IInterface {

    /** Local-side IPC implementation stub class. */
    public static abstract class Stub extends android.os.Binder implements IpodInterface {
        /**
         * Interface token that every Proxy call writes first and that onTransact checks with
         * enforceInterface. It is also the key under which the stub registers itself for
         * queryLocalInterface. A peer built with a different string fails every call except
         * INTERFACE_TRANSACTION.
         */
        private static final java.lang.String DESCRIPTOR = "com.beltenor.proxy.binder.service.IpodInterface";

        /** Construct the stub at attach it to the interface. */
        public Stub() {
            // Registering this object under DESCRIPTOR is what lets asInterface, called in the
            // same process, find the service object and skip parceling entirely.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an IpodInterface interface, generating a proxy if
         * needed.
         */
        public static IpodInterface asInterface(android.os.IBinder obj) {
            // A null binder, for example before a service connection exists, yields null rather
            // than a proxy, so callers must check the result.
            if ((obj == null)) {
                return null;
            }
            // Returns non-null only when the binder belongs to this process and was attached with
            // the same descriptor.
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // Same-process case: callers get the implementation directly, so arguments are passed
            // as plain Java references. An exception thrown by the implementation then reaches the
            // caller as-is instead of going through writeNoException and readException.
            if (((iin != null) && (iin instanceof IpodInterface))) {
                return ((IpodInterface) iin);
            }
            // Cross-process case: a new Proxy wraps the binder on every call, so two results for
            // the same binder are distinct objects.
            return new IpodInterface.Stub.Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        /**
         * For calls from other processes this runs on a Binder thread of the service's process, so
         * implementations of the abstract methods can be entered from several threads at once.
         * Returning true marks the code as handled and the reply as complete.
         */
        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags)
                throws android.os.RemoteException {
            java.lang.String descriptor = DESCRIPTOR;
            switch (code) {
                // Answers the descriptor query without enforceInterface, so a peer can ask which
                // interface this binder implements before making real calls.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(descriptor);
                    return true;
                }
                case TRANSACTION_addCallback: {
                    // Reads and checks the token the Proxy wrote first; a mismatch throws and the
                    // method is never called.
                    data.enforceInterface(descriptor);
                    IIpodCallBackInterface _arg0;
                    // A null binder becomes a null callback and is passed on unchecked. A binder
                    // from this process comes back as the caller's own callback object.
                    _arg0 = IIpodCallBackInterface.Stub.asInterface(data.readStrongBinder());
                    this.addCallback(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_removeCallback: {
                    data.enforceInterface(descriptor);
                    IIpodCallBackInterface _arg0;
                    _arg0 = IIpodCallBackInterface.Stub.asInterface(data.readStrongBinder());
                    this.removeCallback(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_play: {
                    data.enforceInterface(descriptor);
                    this.play();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_playList: {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    // The read order here must mirror the Proxy's write order, because a Parcel
                    // has no field names, only a position.
                    _arg0 = data.readInt();
                    this.playList(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_playListitem: {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    // listType is read first and listIndex second, matching the write order in
                    // Proxy.playListitem. Swapping either side silently exchanges the two values.
                    _arg0 = data.readInt();
                    int _arg1;
                    _arg1 = data.readInt();
                    this.playListitem(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_next: {
                    data.enforceInterface(descriptor);
                    this.next();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_prev: {
                    data.enforceInterface(descriptor);
                    this.prev();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_stop: {
                    data.enforceInterface(descriptor);
                    this.stop();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getPlayStatus: {
                    data.enforceInterface(descriptor);
                    // The exception slot must come before the value, because the Proxy calls
                    // readException before readInt.
                    int _result = this.getPlayStatus();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_musicPlay: {
                    data.enforceInterface(descriptor);
                    this.musicPlay();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_musicPause: {
                    data.enforceInterface(descriptor);
                    this.musicPause();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setPlayMode: {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    _arg0 = data.readInt();
                    this.setPlayMode(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getAllMusic: {
                    data.enforceInterface(descriptor);
                    // writeTypedList writes the element count, or -1 for a null list, followed by
                    // each element. The Proxy turns -1 back into null, so a null list from the
                    // implementation reaches the client as null rather than as an empty list.
                    List<ListsInfos> _result = this.getAllMusic();
                    reply.writeNoException();
                    reply.writeTypedList(_result);
                    return true;
                }
                case TRANSACTION_getPlayLists: {
                    data.enforceInterface(descriptor);
                    List<ListsInfos> _result = this.getPlayLists();
                    reply.writeNoException();
                    reply.writeTypedList(_result);
                    return true;
                }
                case TRANSACTION_getArtists: {
                    data.enforceInterface(descriptor);
                    List<ListsInfos> _result = this.getArtists();
                    reply.writeNoException();
                    reply.writeTypedList(_result);
                    return true;
                }
                case TRANSACTION_getListInfos: {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    _arg0 = data.readInt();
                    // The type argument is passed through unchanged; this layer does not check its
                    // range.
                    List<ListsInfos> _result = this.getListInfos(_arg0);
                    reply.writeNoException();
                    reply.writeTypedList(_result);
                    return true;
                }
                case TRANSACTION_getAlbum: {
                    data.enforceInterface(descriptor);
                    List<ListsInfos> _result = this.getAlbum();
                    reply.writeNoException();
                    reply.writeTypedList(_result);
                    return true;
                }
                case TRANSACTION_getDeviceNum: {
                    data.enforceInterface(descriptor);
                    int _result = this.getDeviceNum();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getMusic: {
                    data.enforceInterface(descriptor);
                    MusicInfo _result = this.getMusic();
                    reply.writeNoException();
                    // A leading 1 or 0 marks whether a MusicInfo follows. The Proxy reads this
                    // flag to return null instead of parsing an object that was never written.
                    if ((_result) != null) {
                        reply.writeInt(1);
                        // PARCELABLE_WRITE_RETURN_VALUE tells the object it is being written as a
                        // method result.
                        _result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_getPlayMode: {
                    data.enforceInterface(descriptor);
                    int _result = this.getPlayMode();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                default: {
                    // Codes outside this table go to Binder.onTransact, which handles the
                    // framework's own codes and returns false for the rest.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        /**
         * Client side of the contract. Each method obtains a data and a reply Parcel, writes the
         * token and then the arguments, and calls transact with flags 0, which blocks until the
         * service replies. It then rethrows any exception the service reported and reads the
         * result. Both Parcels are recycled in finally, so a RemoteException from a dead service
         * still returns them to the pool.
         */
        private static class Proxy implements IpodInterface {
            /**
             * The remote binder; every call goes through it, and it is never replaced after
             * construction.
             */
            private android.os.IBinder mRemote;

            Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                // Returns the wrapped binder rather than this, so the proxy can be handed on or
                // watched with linkToDeath.
                return mRemote;
            }

            /**
             * Not part of IpodInterface; reachable only through a Proxy reference. It returns the
             * local constant without asking the remote side.
             */
            public java.lang.String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void addCallback(IIpodCallBackInterface callback) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // A null callback is sent as a null binder, which the Stub turns back into a
                    // null argument.
                    _data.writeStrongBinder((((callback) != (null))) ? ((callback).asBinder()) : (null));
                    // Flags 0 make this a two-way call: the thread waits for the service to
                    // finish. If the service's process has died, transact throws RemoteException.
                    mRemote.transact(Stub.TRANSACTION_addCallback, _data, _reply, 0);
                    // Rethrows an exception the service wrote in place of writeNoException;
                    // without this read, the next read would misinterpret the exception slot.
                    _reply.readException();
                } finally {
                    // Running in finally means both Parcels go back to the pool whether the call
                    // succeeded or threw.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void removeCallback(IIpodCallBackInterface callback) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder((((callback) != (null))) ? ((callback).asBinder()) : (null));
                    mRemote.transact(Stub.TRANSACTION_removeCallback, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void play() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_play, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void playList(int index) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // A single int is the whole payload. Its meaning is left to the
                    // implementation, and no bounds are checked here.
                    _data.writeInt(index);
                    mRemote.transact(Stub.TRANSACTION_playList, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void playListitem(int listType, int listIndex) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(listType);
                    // listType then listIndex: this order is the contract with the Stub, which
                    // reads two ints in the same sequence.
                    _data.writeInt(listIndex);
                    mRemote.transact(Stub.TRANSACTION_playListitem, _data, _reply, 0);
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
            public void prev() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_prev, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void stop() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_stop, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int getPlayStatus() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getPlayStatus, _data, _reply, 0);
                    _reply.readException();
                    // Read only after readException has passed. If it throws, the method exits
                    // without assigning _result, so no stale value is ever returned.
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void musicPlay() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_musicPlay, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void musicPause() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_musicPause, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void setPlayMode(int playMode) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(playMode);
                    mRemote.transact(Stub.TRANSACTION_setPlayMode, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public List<ListsInfos> getAllMusic() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                List<ListsInfos> _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getAllMusic, _data, _reply, 0);
                    _reply.readException();
                    // Rebuilds the list with ListsInfos.CREATOR. A count of -1 gives null, and 0
                    // gives an empty list.
                    _result = _reply.createTypedArrayList(ListsInfos.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public List<ListsInfos> getPlayLists() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                List<ListsInfos> _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getPlayLists, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.createTypedArrayList(ListsInfos.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public List<ListsInfos> getArtists() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                List<ListsInfos> _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getArtists, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.createTypedArrayList(ListsInfos.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public List<ListsInfos> getListInfos(int type) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                List<ListsInfos> _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // type is written after the token and is the only argument the Stub reads for
                    // this code.
                    _data.writeInt(type);
                    mRemote.transact(Stub.TRANSACTION_getListInfos, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.createTypedArrayList(ListsInfos.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public List<ListsInfos> getAlbum() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                List<ListsInfos> _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getAlbum, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.createTypedArrayList(ListsInfos.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int getDeviceNum() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getDeviceNum, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public MusicInfo getMusic() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                MusicInfo _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getMusic, _data, _reply, 0);
                    _reply.readException();
                    // A flag of 0 means the service returned null. Any other value means a
                    // MusicInfo follows, and createFromParcel consumes it from the current
                    // position.
                    _result = ((0 != _reply.readInt()) ? MusicInfo.CREATOR.createFromParcel(_reply) : null);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int getPlayMode() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getPlayMode, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
        }

        /**
         * Codes are consecutive from FIRST_CALL_TRANSACTION, which is 1, so addCallback is 1 and
         * getPlayMode is 1 + 19 = 20. The numbering is the wire contract: inserting a method in
         * the middle shifts every later code and breaks peers built with the old numbering.
         */
        static final int TRANSACTION_addCallback = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_removeCallback = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_play = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_playList = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
        static final int TRANSACTION_playListitem = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
        static final int TRANSACTION_next = (android.os.IBinder.FIRST_CALL_TRANSACTION + 5);
        static final int TRANSACTION_prev = (android.os.IBinder.FIRST_CALL_TRANSACTION + 6);
        static final int TRANSACTION_stop = (android.os.IBinder.FIRST_CALL_TRANSACTION + 7);
        static final int TRANSACTION_getPlayStatus = (android.os.IBinder.FIRST_CALL_TRANSACTION + 8);
        static final int TRANSACTION_musicPlay = (android.os.IBinder.FIRST_CALL_TRANSACTION + 9);
        static final int TRANSACTION_musicPause = (android.os.IBinder.FIRST_CALL_TRANSACTION + 10);
        static final int TRANSACTION_setPlayMode = (android.os.IBinder.FIRST_CALL_TRANSACTION + 11);
        static final int TRANSACTION_getAllMusic = (android.os.IBinder.FIRST_CALL_TRANSACTION + 12);
        static final int TRANSACTION_getPlayLists = (android.os.IBinder.FIRST_CALL_TRANSACTION + 13);
        static final int TRANSACTION_getArtists = (android.os.IBinder.FIRST_CALL_TRANSACTION + 14);
        static final int TRANSACTION_getListInfos = (android.os.IBinder.FIRST_CALL_TRANSACTION + 15);
        static final int TRANSACTION_getAlbum = (android.os.IBinder.FIRST_CALL_TRANSACTION + 16);
        static final int TRANSACTION_getDeviceNum = (android.os.IBinder.FIRST_CALL_TRANSACTION + 17);
        static final int TRANSACTION_getMusic = (android.os.IBinder.FIRST_CALL_TRANSACTION + 18);
        static final int TRANSACTION_getPlayMode = (android.os.IBinder.FIRST_CALL_TRANSACTION + 19);
    }

    /**
     * When called remotely, the callback arrives as a proxy for the client's binder, so its calls
     * go back across processes.
     */
    public void addCallback(IIpodCallBackInterface callback) throws android.os.RemoteException;

    public void removeCallback(IIpodCallBackInterface callback) throws android.os.RemoteException;

    public void play() throws android.os.RemoteException;

    public void playList(int index) throws android.os.RemoteException;

    /**
     * listType selects the list and listIndex an entry in it. Both are passed through unchecked.
     */
    public void playListitem(int listType, int listIndex) throws android.os.RemoteException;

    public void next() throws android.os.RemoteException;

    public void prev() throws android.os.RemoteException;

    public void stop() throws android.os.RemoteException;

    public int getPlayStatus() throws android.os.RemoteException;

    public void musicPlay() throws android.os.RemoteException;

    public void musicPause() throws android.os.RemoteException;

    public void setPlayMode(int playMode) throws android.os.RemoteException;

    /**
     * May return null. Null crosses the Binder boundary as null, not as an empty list.
     */
    public List<ListsInfos> getAllMusic() throws android.os.RemoteException;

    public List<ListsInfos> getPlayLists() throws android.os.RemoteException;

    public List<ListsInfos> getArtists() throws android.os.RemoteException;

    /**
     * The value of type is not interpreted by this layer; the Stub hands it to the implementation
     * unchanged.
     */
    public List<ListsInfos> getListInfos(int type) throws android.os.RemoteException;

    public List<ListsInfos> getAlbum() throws android.os.RemoteException;

    public int getDeviceNum() throws android.os.RemoteException;

    /**
     * May return null. A presence flag carries this case across processes.
     */
    public MusicInfo getMusic() throws android.os.RemoteException;

    public int getPlayMode() throws android.os.RemoteException;
}
