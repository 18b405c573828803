/*
 * Defines the binder contract for a disc-playback service, with a Stub that a service subclasses
 * to receive calls and a Proxy that a client holds to send them. On the client side, asInterface
 * turns an IBinder into either the in-process object or a Proxy. Each Proxy method writes the
 * interface token and its arguments into a Parcel, transacts with a fixed code, then reads back a
 * possible exception and the result. On the service side, onTransact switches on the same code,
 * checks the token, reads the arguments in the same order, calls the abstract method and writes
 * the reply. Write order in Proxy and read order in onTransact must match exactly for every code.
 */
package com.beltenor.proxy.binder.service;

import com.beltenor.proxy.binder.callback.IDvdCallBackInterface;
import com.beltenor.proxy.disc.CurrentTrack;
import com.beltenor.proxy.disc.DiscFile;
import com.beltenor.proxy.disc.DiscFolder;
import java.util.List;

/**
 * Client binder of the disc service: CD/DVD playback, lists and ID3 fields.
 */
public interface IDvdInterface extends android.os.IInterface {

    /** Local-side IPC implementation stub class. */
    public static abstract class Stub extends android.os.Binder implements IDvdInterface {
        /**
         * This token is written first by every Proxy call and checked by enforceInterface, and
         * queryLocalInterface uses it as its lookup key. Peers built with a different string
         * reject each other's calls with a SecurityException.
         */
        private static final java.lang.String DESCRIPTOR = "com.beltenor.proxy.binder.service.IDvdInterface";

        /** Construct the stub at attach it to the interface. */
        public Stub() {
            // Registering this object under DESCRIPTOR lets queryLocalInterface in the same
            // process hand it straight back, so asInterface returns the object itself instead of a
            // Proxy.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an IDvdInterface interface, generating a proxy if
         * needed.
         */
        public static IDvdInterface asInterface(android.os.IBinder obj) {
            // A null binder, for example before the service connection exists, yields null rather
            // than a Proxy, so callers must null-check the result.
            if ((obj == null)) {
                return null;
            }
            // The in-process case is where the service and client share a process; calls then go
            // straight to the Java object and never pass through Parcels or onTransact.
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // The instanceof test guards against a local interface registered under the same
            // descriptor but of another type; such an object falls through to a Proxy.
            if (((iin != null) && (iin instanceof IDvdInterface))) {
                return ((IDvdInterface) iin);
            }
            // A new Proxy is made on every call for a remote binder; nothing is cached here, so
            // two calls give two distinct wrappers around the same binder.
            return new IDvdInterface.Stub.Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            // Stub is itself the Binder, so the service object is what gets passed when it is
            // handed across processes.
            return this;
        }

        /**
         * onTransact runs on a binder thread in the service process, so implementations of the
         * abstract methods can be entered concurrently by several clients. Returning true tells
         * the framework the code was handled.
         */
        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags)
                throws android.os.RemoteException {
            java.lang.String descriptor = DESCRIPTOR;
            switch (code) {
                // The framework's interface query is answered with the descriptor and needs no
                // token check, because the caller is asking which interface this is.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(descriptor);
                    return true;
                }
                case TRANSACTION_registerCallBack: {
                    // The token check must come first because the Proxy wrote the token ahead of
                    // the arguments; reading arguments before it would misalign every later read.
                    data.enforceInterface(descriptor);
                    IDvdCallBackInterface _arg0;
                    // A null binder arrives when the client passed a null callback, and
                    // asInterface then hands null to registerCallBack.
                    _arg0 = IDvdCallBackInterface.Stub.asInterface(data.readStrongBinder());
                    this.registerCallBack(_arg0);
                    // The no-exception marker must precede any result, because the Proxy calls
                    // readException before reading the result.
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_unregisterCallBack: {
                    data.enforceInterface(descriptor);
                    IDvdCallBackInterface _arg0;
                    _arg0 = IDvdCallBackInterface.Stub.asInterface(data.readStrongBinder());
                    this.unregisterCallBack(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getVersion: {
                    data.enforceInterface(descriptor);
                    // The string result follows the no-exception marker; a null string is carried
                    // as null and read back as null by the Proxy.
                    String _result = this.getVersion();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_getDeviceState: {
                    data.enforceInterface(descriptor);
                    // The state is sent as a raw int; its meaning is defined by the
                    // implementation, and no mapping happens here.
                    int _result = this.getDeviceState();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getDiscState: {
                    data.enforceInterface(descriptor);
                    int _result = this.getDiscState();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getID3Title: {
                    data.enforceInterface(descriptor);
                    String _result = this.getID3Title();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_getID3Artist: {
                    data.enforceInterface(descriptor);
                    String _result = this.getID3Artist();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_getID3Album: {
                    data.enforceInterface(descriptor);
                    String _result = this.getID3Album();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_ejectControl: {
                    data.enforceInterface(descriptor);
                    // Eject takes no arguments and returns nothing, so the reply carries only the
                    // no-exception marker.
                    this.ejectControl();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_remoteControl: {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    // The command code is passed through unchanged, with no range check on either
                    // side of the call.
                    _arg0 = data.readInt();
                    this.remoteControl(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_startToc: {
                    data.enforceInterface(descriptor);
                    this.startToc();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_stopToc: {
                    data.enforceInterface(descriptor);
                    this.stopToc();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_selectTime: {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    // The three ints are read in the same order the Proxy wrote them: minutes,
                    // seconds, then milliseconds. Example: selectTime(1, 30, 500) arrives as
                    // _arg0=1, _arg1=30, _arg2=500; swapping two reads would silently seek to the
                    // wrong time.
                    _arg0 = data.readInt();
                    int _arg1;
                    _arg1 = data.readInt();
                    int _arg2;
                    _arg2 = data.readInt();
                    this.selectTime(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_repeatControl: {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    // The repeat mode id is forwarded as is; getRepeat later returns whatever int
                    // the implementation keeps.
                    _arg0 = data.readInt();
                    this.repeatControl(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getRepeat: {
                    data.enforceInterface(descriptor);
                    int _result = this.getRepeat();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_startUpdate: {
                    data.enforceInterface(descriptor);
                    this.startUpdate();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getFileList: {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    _arg0 = data.readInt();
                    // The folder id picks which list the implementation returns; this side does
                    // not validate it.
                    List<DiscFile> _result = this.getFileList(_arg0);
                    reply.writeNoException();
                    // writeTypedList writes the element count and then each element; a null list
                    // is written as a count of -1, which the Proxy turns back into null.
                    reply.writeTypedList(_result);
                    return true;
                }
                case TRANSACTION_gotoFile: {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    _arg0 = data.readInt();
                    this.gotoFile(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getFolderList: {
                    data.enforceInterface(descriptor);
                    // Folder lists take no argument and use the same typed-list encoding as file
                    // lists.
                    List<DiscFolder> _result = this.getFolderList();
                    reply.writeNoException();
                    reply.writeTypedList(_result);
                    return true;
                }
                case TRANSACTION_getFileName: {
                    data.enforceInterface(descriptor);
                    String _result = this.getFileName();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_getTrack: {
                    data.enforceInterface(descriptor);
                    CurrentTrack _result = this.getTrack();
                    reply.writeNoException();
                    // A presence flag precedes the object, 1 with the track following and 0 for
                    // null, so the Proxy knows whether to read a CurrentTrack at all.
                    if ((_result) != null) {
                        reply.writeInt(1);
                        // PARCELABLE_WRITE_RETURN_VALUE tells writeToParcel the object is being
                        // written as a return value.
                        _result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_isPlaying: {
                    data.enforceInterface(descriptor);
                    boolean _result = this.isPlaying();
                    reply.writeNoException();
                    // A boolean travels as an int, 1 for true and 0 for false.
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_setDiscFF: {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    _arg0 = data.readInt();
                    // The step count is forwarded unchanged; setDiscFB below uses the same layout
                    // with its own code.
                    this.setDiscFF(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setDiscFB: {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    _arg0 = data.readInt();
                    this.setDiscFB(_arg0);
                    reply.writeNoException();
                    return true;
                }
                default: {
                    // Codes not listed here go to Binder.onTransact, which answers framework codes
                    // and returns false for anything else.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        /**
         * The Proxy lives in the client process and holds only the remote binder. Every method
         * blocks until the service replies, because each transact uses flags 0, a two-way call.
         */
        private static class Proxy implements IDvdInterface {
            /**
             * The binder is set once in the constructor and used for every transaction; it is
             * never replaced.
             */
            private android.os.IBinder mRemote;

            Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                // Returning the remote binder means that passing this Proxy to another process
                // forwards the original service binder, not a wrapper.
                return mRemote;
            }

            /**
             * The string returned is the same DESCRIPTOR that onTransact checks.
             */
            public java.lang.String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void registerCallBack(IDvdCallBackInterface callback) throws android.os.RemoteException {
                // Both Parcels come from the framework pool and are returned in the finally block
                // even when transact or readException throws; that keeps the pool from leaking on
                // failures.
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // A null callback is sent as a null binder, and onTransact turns it back into
                    // null.
                    _data.writeStrongBinder((((callback) != (null))) ? ((callback).asBinder()) : (null));
                    // If the service process has died, transact throws a RemoteException, which
                    // skips readException but still reaches the finally block.
                    mRemote.transact(Stub.TRANSACTION_registerCallBack, _data, _reply, 0);
                    // readException rethrows, in this thread, an exception the service wrote into
                    // the reply; otherwise it consumes the no-exception marker.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void unregisterCallBack(IDvdCallBackInterface callback) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Unregistering sends the callback's binder exactly as registering does, so
                    // the service sees the same binder both times.
                    _data.writeStrongBinder((((callback) != (null))) ? ((callback).asBinder()) : (null));
                    mRemote.transact(Stub.TRANSACTION_unregisterCallBack, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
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
                    // The result has to be read before the finally block recycles _reply, because
                    // a recycled Parcel must not be read.
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                // The result is returned only after both Parcels are recycled; it is held in a
                // local, so recycling does not affect it.
                return _result;
            }

            @Override
            public int getDeviceState() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getDeviceState, _data, _reply, 0);
                    _reply.readException();
                    // Reads the int the stub wrote after the no-exception marker; the value is
                    // returned as is.
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int getDiscState() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getDiscState, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public String getID3Title() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getID3Title, _data, _reply, 0);
                    _reply.readException();
                    // The ID3 string can be null if the service returned null.
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public String getID3Artist() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getID3Artist, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public String getID3Album() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getID3Album, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void ejectControl() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_ejectControl, _data, _reply, 0);
                    // A void call still waits for the reply and checks it for an exception, so
                    // errors in the service surface here.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void remoteControl(int cmd) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The command code is the only argument after the token.
                    _data.writeInt(cmd);
                    mRemote.transact(Stub.TRANSACTION_remoteControl, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void startToc() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Starting and stopping the table-of-contents read are separate calls with no
                    // arguments, and this side enforces no order between them.
                    mRemote.transact(Stub.TRANSACTION_startToc, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void stopToc() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_stopToc, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void selectTime(int min, int s, int ms) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Write order is minutes, seconds, milliseconds and must match the three reads
                    // in onTransact.
                    _data.writeInt(min);
                    _data.writeInt(s);
                    _data.writeInt(ms);
                    mRemote.transact(Stub.TRANSACTION_selectTime, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void repeatControl(int repeatModeID) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The repeat mode id is written as a single int.
                    _data.writeInt(repeatModeID);
                    mRemote.transact(Stub.TRANSACTION_repeatControl, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int getRepeat() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getRepeat, _data, _reply, 0);
                    _reply.readException();
                    // The repeat value is read back as the raw int the service holds.
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void startUpdate() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // startUpdate sends only the token and returns once the service has answered.
                    mRemote.transact(Stub.TRANSACTION_startUpdate, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public List<DiscFile> getFileList(int folderID) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                List<DiscFile> _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The folder id goes out as the only argument.
                    _data.writeInt(folderID);
                    mRemote.transact(Stub.TRANSACTION_getFileList, _data, _reply, 0);
                    _reply.readException();
                    // createTypedArrayList rebuilds each element through DiscFile.CREATOR and
                    // returns null when the stub wrote a count of -1. Example: a two-file reply
                    // reads count 2, then two DiscFile records.
                    _result = _reply.createTypedArrayList(DiscFile.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void gotoFile(int fileID) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The file id goes out unchanged.
                    _data.writeInt(fileID);
                    mRemote.transact(Stub.TRANSACTION_gotoFile, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public List<DiscFolder> getFolderList() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                List<DiscFolder> _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getFolderList, _data, _reply, 0);
                    _reply.readException();
                    // Folders are rebuilt through DiscFolder.CREATOR in the same way, so a null
                    // list from the service comes back as null.
                    _result = _reply.createTypedArrayList(DiscFolder.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public String getFileName() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getFileName, _data, _reply, 0);
                    _reply.readException();
                    // The file name string can be null.
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public CurrentTrack getTrack() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                CurrentTrack _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getTrack, _data, _reply, 0);
                    _reply.readException();
                    // The presence flag is read first; a 0 yields null without touching the
                    // remaining bytes, and any nonzero value makes CREATOR read the track.
                    _result = ((0 != _reply.readInt()) ? CurrentTrack.CREATOR.createFromParcel(_reply) : null);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean isPlaying() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_isPlaying, _data, _reply, 0);
                    _reply.readException();
                    // Any nonzero int reads as true, matching the stub's 1 or 0 encoding.
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void setDiscFF(int num) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The count goes out as the only argument.
                    _data.writeInt(num);
                    mRemote.transact(Stub.TRANSACTION_setDiscFF, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void setDiscFB(int num) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The layout matches setDiscFF, differing only in transaction code.
                    _data.writeInt(num);
                    mRemote.transact(Stub.TRANSACTION_setDiscFB, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        /**
         * Each code is FIRST_CALL_TRANSACTION plus the method's position, and both the onTransact
         * switch and the Proxy use these constants. Example: getTrack is FIRST_CALL_TRANSACTION +
         * 20. Inserting a method mid-list shifts every later code, so client and service must be
         * built from the same list.
         */
        static final int TRANSACTION_registerCallBack = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_unregisterCallBack = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_getVersion = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_getDeviceState = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
        static final int TRANSACTION_getDiscState = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
        static final int TRANSACTION_getID3Title = (android.os.IBinder.FIRST_CALL_TRANSACTION + 5);
        static final int TRANSACTION_getID3Artist = (android.os.IBinder.FIRST_CALL_TRANSACTION + 6);
        static final int TRANSACTION_getID3Album = (android.os.IBinder.FIRST_CALL_TRANSACTION + 7);
        static final int TRANSACTION_ejectControl = (android.os.IBinder.FIRST_CALL_TRANSACTION + 8);
        static final int TRANSACTION_remoteControl = (android.os.IBinder.FIRST_CALL_TRANSACTION + 9);
        static final int TRANSACTION_startToc = (android.os.IBinder.FIRST_CALL_TRANSACTION + 10);
        static final int TRANSACTION_stopToc = (android.os.IBinder.FIRST_CALL_TRANSACTION + 11);
        static final int TRANSACTION_selectTime = (android.os.IBinder.FIRST_CALL_TRANSACTION + 12);
        static final int TRANSACTION_repeatControl = (android.os.IBinder.FIRST_CALL_TRANSACTION + 13);
        static final int TRANSACTION_getRepeat = (android.os.IBinder.FIRST_CALL_TRANSACTION + 14);
        static final int TRANSACTION_startUpdate = (android.os.IBinder.FIRST_CALL_TRANSACTION + 15);
        static final int TRANSACTION_getFileList = (android.os.IBinder.FIRST_CALL_TRANSACTION + 16);
        static final int TRANSACTION_gotoFile = (android.os.IBinder.FIRST_CALL_TRANSACTION + 17);
        static final int TRANSACTION_getFolderList = (android.os.IBinder.FIRST_CALL_TRANSACTION + 18);
        static final int TRANSACTION_getFileName = (android.os.IBinder.FIRST_CALL_TRANSACTION + 19);
        static final int TRANSACTION_getTrack = (android.os.IBinder.FIRST_CALL_TRANSACTION + 20);
        static final int TRANSACTION_isPlaying = (android.os.IBinder.FIRST_CALL_TRANSACTION + 21);
        static final int TRANSACTION_setDiscFF = (android.os.IBinder.FIRST_CALL_TRANSACTION + 22);
        /**
         * Codes run from offset 0 to 23 with no gaps, so a new method appended after this one
         * would take offset 24.
         */
        static final int TRANSACTION_setDiscFB = (android.os.IBinder.FIRST_CALL_TRANSACTION + 23);
    }

    /**
     * Remote callers pass the callback as a binder, and a null callback reaches the implementation
     * as null.
     */
    public void registerCallBack(IDvdCallBackInterface callback) throws android.os.RemoteException;

    public void unregisterCallBack(IDvdCallBackInterface callback) throws android.os.RemoteException;

    /**
     * The version string can be null across the call.
     */
    public String getVersion() throws android.os.RemoteException;

    public int getDeviceState() throws android.os.RemoteException;

    public int getDiscState() throws android.os.RemoteException;

    public String getID3Title() throws android.os.RemoteException;

    public String getID3Artist() throws android.os.RemoteException;

    public String getID3Album() throws android.os.RemoteException;

    public void ejectControl() throws android.os.RemoteException;

    /**
     * The command code is passed as is, with no checking in the binder layer.
     */
    public void remoteControl(int cmd) throws android.os.RemoteException;

    public void startToc() throws android.os.RemoteException;

    public void stopToc() throws android.os.RemoteException;

    /**
     * The three parts travel as separate ints in minutes, seconds, milliseconds order, and the
     * binder layer checks no range.
     */
    public void selectTime(int min, int s, int ms) throws android.os.RemoteException;

    public void repeatControl(int repeatModeID) throws android.os.RemoteException;

    public int getRepeat() throws android.os.RemoteException;

    public void startUpdate() throws android.os.RemoteException;

    /**
     * The list can come back null when the implementation returns null, so callers must check
     * before iterating.
     */
    public List<DiscFile> getFileList(int folderID) throws android.os.RemoteException;

    public void gotoFile(int fileID) throws android.os.RemoteException;

    public List<DiscFolder> getFolderList() throws android.os.RemoteException;

    public String getFileName() throws android.os.RemoteException;

    /**
     * The result can be null; the presence flag in the reply carries that across processes.
     */
    public CurrentTrack getTrack() throws android.os.RemoteException;

    /**
     * Across processes the answer travels as an int, where any nonzero value reads as true.
     */
    public boolean isPlaying() throws android.os.RemoteException;

    public void setDiscFF(int num) throws android.os.RemoteException;

    /**
     * The count is sent unchanged, in the same layout as setDiscFF.
     */
    public void setDiscFB(int num) throws android.os.RemoteException;
}
