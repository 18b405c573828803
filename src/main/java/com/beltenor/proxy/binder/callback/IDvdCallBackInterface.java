/*
 * Pushes playback events to a listener over Binder. Inside one process, Stub.asInterface returns
 * the listener itself; across processes, a Proxy marshals each event. The events cover repeat
 * mode, disc state, playback times, play, pause and stop, track text, a status code, and folder
 * and file lists with load progress. Each Proxy method writes the descriptor token and its
 * arguments in a fixed order, then blocks on a transaction whose code selects the method.
 * Stub.onTransact checks the token, reads the arguments in that same order and calls the matching
 * abstract method.
 */
package com.beltenor.proxy.binder.callback;

import com.beltenor.proxy.disc.CurrentTrack;
import com.beltenor.proxy.disc.DiscFile;
import com.beltenor.proxy.disc.DiscFolder;
import java.util.List;

/**
 * Events of the disc service.
 */
public interface IDvdCallBackInterface extends android.os.IInterface {

    /** Local-side IPC implementation stub class. */
    public static abstract class Stub extends android.os.Binder implements IDvdCallBackInterface {
        private static final java.lang.String DESCRIPTOR = "com.beltenor.proxy.binder.callback.IDvdCallBackInterface";

        /** Construct the stub at attach it to the interface. */
        public Stub() {
            // Registers this object under its descriptor, so queryLocalInterface in asInterface
            // finds it when caller and listener share a process.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an IDvdCallBackInterface interface, generating a proxy if
         * needed.
         */
        public static IDvdCallBackInterface asInterface(android.os.IBinder obj) {
            // A null binder gives a null listener; callers must check before sending events.
            if ((obj == null)) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // A Stub in the caller's own process comes back as is, so events become direct method
            // calls on the same thread, with no parceling and no copies of lists or tracks.
            if (((iin != null) && (iin instanceof IDvdCallBackInterface))) {
                return ((IDvdCallBackInterface) iin);
            }
            // Any other binder is wrapped in a new Proxy on every call of asInterface.
            return new IDvdCallBackInterface.Stub.Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags)
                throws android.os.RemoteException {
            java.lang.String descriptor = DESCRIPTOR;
            // Each branch that handles a code returns true after writeNoException. This tells
            // Binder the call was consumed and lets the Proxy's readException return normally.
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    // The descriptor query needs no token check and carries no arguments.
                    reply.writeString(descriptor);
                    return true;
                }
                case TRANSACTION_onRepeatNotify: {
                    // enforceInterface throws SecurityException when the caller wrote another
                    // interface's token, so a mismatched call never reaches onRepeatNotify.
                    data.enforceInterface(descriptor);
                    int _arg0;
                    _arg0 = data.readInt();
                    this.onRepeatNotify(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onDiscStateNotify: {
                    data.enforceInterface(descriptor);
                    byte _arg0;
                    // Read with readByte because the Proxy writes the state with writeByte; the
                    // two calls must stay paired.
                    _arg0 = data.readByte();
                    this.onDiscStateNotify(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onMediaTimesNotify: {
                    data.enforceInterface(descriptor);
                    byte[] _arg0;
                    // createByteArray reads a length and then that many bytes into a new array. A
                    // length of -1, written for a null array, yields null instead.
                    _arg0 = data.createByteArray();
                    this.onMediaTimesNotify(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onMediaPlay: {
                    data.enforceInterface(descriptor);
                    CurrentTrack _arg0;
                    // The leading int is a presence marker. Marker 1 makes CurrentTrack.CREATOR
                    // read the track fields that follow; marker 0 skips the creator and passes
                    // null to onMediaPlay.
                    _arg0 = ((0 != data.readInt()) ? CurrentTrack.CREATOR.createFromParcel(data) : null);
                    this.onMediaPlay(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onMediaPause: {
                    data.enforceInterface(descriptor);
                    // Pause and stop carry no arguments, so only the token is checked before the
                    // call.
                    this.onMediaPause();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onMediaStop: {
                    data.enforceInterface(descriptor);
                    this.onMediaStop();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onFileNameNotify: {
                    data.enforceInterface(descriptor);
                    String _arg0;
                    // Each text event may deliver null, since a null string written by the Proxy
                    // reads back as null.
                    _arg0 = data.readString();
                    this.onFileNameNotify(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onMediaArtistNotify: {
                    data.enforceInterface(descriptor);
                    String _arg0;
                    _arg0 = data.readString();
                    this.onMediaArtistNotify(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onMediaAlbumNotify: {
                    data.enforceInterface(descriptor);
                    String _arg0;
                    _arg0 = data.readString();
                    this.onMediaAlbumNotify(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onMediaTitleNotify: {
                    data.enforceInterface(descriptor);
                    String _arg0;
                    _arg0 = data.readString();
                    this.onMediaTitleNotify(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onUpdateStatus: {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    _arg0 = data.readInt();
                    this.onUpdateStatus(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onUpdateFolderList: {
                    data.enforceInterface(descriptor);
                    List<DiscFolder> _arg0;
                    // Builds a new ArrayList from a count followed by each DiscFolder read through
                    // its CREATOR. A count of -1 from a null list gives null, so
                    // onUpdateFolderList must accept null.
                    _arg0 = data.createTypedArrayList(DiscFolder.CREATOR);
                    this.onUpdateFolderList(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onUpdateFileList: {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    // The index is read before the list because the Proxy writes it first; reading
                    // them the other way round would misparse the whole parcel.
                    _arg0 = data.readInt();
                    List<DiscFile> _arg1;
                    _arg1 = data.createTypedArrayList(DiscFile.CREATOR);
                    // Across processes the list arrives as a fresh copy, so changes the receiver
                    // makes to it do not reach the sender.
                    this.onUpdateFileList(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onUpdateFileListProgress: {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    // The first int is the index and the second the value, in the order the Proxy
                    // writes them.
                    _arg0 = data.readInt();
                    int _arg1;
                    _arg1 = data.readInt();
                    this.onUpdateFileListProgress(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                default: {
                    // Codes beyond this table fall to Binder.onTransact, which handles framework
                    // codes and otherwise reports the transaction as unhandled.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        private static class Proxy implements IDvdCallBackInterface {
            /**
             * The remote binder that carries every event sent through this Proxy.
             */
            private android.os.IBinder mRemote;

            Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                // Hands out the remote binder, so passing this Proxy to another process still
                // refers to the original listener.
                return mRemote;
            }

            public java.lang.String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void onRepeatNotify(int repeat) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(repeat);
                    // Flags 0 mean a two-way call: the sending thread waits until the listener's
                    // onRepeatNotify returns. A dead listener process surfaces as a
                    // RemoteException.
                    mRemote.transact(Stub.TRANSACTION_onRepeatNotify, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    // Recycling in finally returns both parcels to the pool even when transact
                    // throws.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onDiscStateNotify(byte deviceState) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeByte(deviceState);
                    mRemote.transact(Stub.TRANSACTION_onDiscStateNotify, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onMediaTimesNotify(byte[] times) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Writes the length and then the bytes, or -1 for a null array, to match
                    // createByteArray on the receiving side.
                    _data.writeByteArray(times);
                    mRemote.transact(Stub.TRANSACTION_onMediaTimesNotify, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onMediaPlay(CurrentTrack track) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // A presence marker goes ahead of the track: 1 means its fields follow and 0
                    // means null, so the receiver knows whether to call the creator.
                    if ((track) != null) {
                        _data.writeInt(1);
                        // Flag 0 writes the track as an argument rather than as a return value.
                        track.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    mRemote.transact(Stub.TRANSACTION_onMediaPlay, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onMediaPause() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Pause sends only the token; the code alone tells the listener which event
                    // happened.
                    mRemote.transact(Stub.TRANSACTION_onMediaPause, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onMediaStop() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_onMediaStop, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onFileNameNotify(String name) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // A null name is written as a null string and arrives as null.
                    _data.writeString(name);
                    mRemote.transact(Stub.TRANSACTION_onFileNameNotify, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onMediaArtistNotify(String artist) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(artist);
                    mRemote.transact(Stub.TRANSACTION_onMediaArtistNotify, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onMediaAlbumNotify(String album) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(album);
                    mRemote.transact(Stub.TRANSACTION_onMediaAlbumNotify, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onMediaTitleNotify(String title) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(title);
                    mRemote.transact(Stub.TRANSACTION_onMediaTitleNotify, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onUpdateStatus(int status) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The status int is sent as is; its meaning is left to the listener.
                    _data.writeInt(status);
                    mRemote.transact(Stub.TRANSACTION_onUpdateStatus, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onUpdateFolderList(List<DiscFolder> folderList) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Writes the list size, then a marker and the fields for each element; a null
                    // list writes -1. Example: two folders give 2 followed by two marked entries,
                    // which createTypedArrayList reads back as a list of two.
                    _data.writeTypedList(folderList);
                    mRemote.transact(Stub.TRANSACTION_onUpdateFolderList, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onUpdateFileList(int index, List<DiscFile> fileList) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The index goes first, then the list; onTransact reads them in this order.
                    _data.writeInt(index);
                    _data.writeTypedList(fileList);
                    mRemote.transact(Stub.TRANSACTION_onUpdateFileList, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onUpdateFileListProgress(int index, int value) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Index first, value second; swapping these writes would swap the two numbers
                    // on the receiving side.
                    _data.writeInt(index);
                    _data.writeInt(value);
                    mRemote.transact(Stub.TRANSACTION_onUpdateFileListProgress, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        /**
         * Codes run upward from FIRST_CALL_TRANSACTION in method order. A new call added in the
         * middle would shift every later code and make a peer built with the old table dispatch
         * events to the wrong method.
         */
        static final int TRANSACTION_onRepeatNotify = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_onDiscStateNotify = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_onMediaTimesNotify = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_onMediaPlay = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
        static final int TRANSACTION_onMediaPause = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
        static final int TRANSACTION_onMediaStop = (android.os.IBinder.FIRST_CALL_TRANSACTION + 5);
        static final int TRANSACTION_onFileNameNotify = (android.os.IBinder.FIRST_CALL_TRANSACTION + 6);
        static final int TRANSACTION_onMediaArtistNotify = (android.os.IBinder.FIRST_CALL_TRANSACTION + 7);
        static final int TRANSACTION_onMediaAlbumNotify = (android.os.IBinder.FIRST_CALL_TRANSACTION + 8);
        static final int TRANSACTION_onMediaTitleNotify = (android.os.IBinder.FIRST_CALL_TRANSACTION + 9);
        static final int TRANSACTION_onUpdateStatus = (android.os.IBinder.FIRST_CALL_TRANSACTION + 10);
        static final int TRANSACTION_onUpdateFolderList = (android.os.IBinder.FIRST_CALL_TRANSACTION + 11);
        static final int TRANSACTION_onUpdateFileList = (android.os.IBinder.FIRST_CALL_TRANSACTION + 12);
        static final int TRANSACTION_onUpdateFileListProgress = (android.os.IBinder.FIRST_CALL_TRANSACTION + 13);
    }

    /**
     * The repeat value is passed through unchanged; neither side checks its range.
     */
    public void onRepeatNotify(int repeat) throws android.os.RemoteException;

    /**
     * The state byte reaches the listener as sent, with no check of its value.
     */
    public void onDiscStateNotify(byte deviceState) throws android.os.RemoteException;

    /**
     * times may be null when the sender passed null; neither side checks its length or layout.
     */
    public void onMediaTimesNotify(byte[] times) throws android.os.RemoteException;

    /**
     * track is null when the sender passed null, as the presence marker in onTransact shows.
     */
    public void onMediaPlay(CurrentTrack track) throws android.os.RemoteException;

    public void onMediaPause() throws android.os.RemoteException;

    public void onMediaStop() throws android.os.RemoteException;

    public void onFileNameNotify(String name) throws android.os.RemoteException;

    public void onMediaArtistNotify(String artist) throws android.os.RemoteException;

    public void onMediaAlbumNotify(String album) throws android.os.RemoteException;

    public void onMediaTitleNotify(String title) throws android.os.RemoteException;

    public void onUpdateStatus(int status) throws android.os.RemoteException;

    /**
     * folderList may be null, and when it has crossed processes it is a new list built from the
     * parcel.
     */
    public void onUpdateFolderList(List<DiscFolder> folderList) throws android.os.RemoteException;

    /**
     * The index comes with the list but is not checked against any range.
     */
    public void onUpdateFileList(int index, List<DiscFile> fileList) throws android.os.RemoteException;

    /**
     * Neither index nor value is checked or scaled on either side; both arrive as sent.
     */
    public void onUpdateFileListProgress(int index, int value) throws android.os.RemoteException;
}
