/*
 * Defines a Binder IPC contract for a music service and both ends of it. On the client side,
 * asInterface returns either the in-process implementation or a Proxy that packs each call into a
 * Parcel, sends it with a blocking transact and checks the reply for a remote exception. On the
 * service side, Stub.onTransact matches the transaction code, checks the interface token, reads
 * the arguments and calls the abstract method that a concrete service implements. Both ends share
 * DESCRIPTOR and the TRANSACTION_ codes, and the order in which Proxy writes arguments must match
 * the order in which onTransact reads them. Only getSource sends a value back; every other reply
 * carries just the exception status.
 */
package com.beltenor.proxy.binder.service;

/**
 * Binder contract of the dual-screen music service ("com.beltenor.dualinteractive.music").
 */
public interface IDualInteractiveMusicInterface extends android.os.IInterface {

    /** Local-side IPC implementation stub class. */
    public static abstract class Stub extends android.os.Binder implements IDualInteractiveMusicInterface {
        /**
         * Interface token that every Proxy call writes and every Stub case checks with
         * enforceInterface. A peer using a different string has its calls rejected, so both
         * processes must agree on this value.
         */
        private static final java.lang.String DESCRIPTOR = "com.beltenor.proxy.binder.service.IDualInteractiveMusicInterface";

        /** Construct the stub at attach it to the interface. */
        public Stub() {
            // Registers this object under DESCRIPTOR so that queryLocalInterface in the same
            // process returns it directly. asInterface relies on this to skip creating a Proxy.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an IDualInteractiveMusicInterface interface, generating a proxy if
         * needed.
         */
        public static IDualInteractiveMusicInterface asInterface(android.os.IBinder obj) {
            // A null binder gives a null interface, so callers must check the result before using
            // it.
            if ((obj == null)) {
                return null;
            }
            // This is non-null only when the binder object lives in this process and was attached
            // under the same descriptor.
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof IDualInteractiveMusicInterface))) {
                return ((IDualInteractiveMusicInterface) iin);
            }
            // Otherwise the binder belongs to another process, so it is wrapped in a new Proxy on
            // every call to asInterface. Calls made through the Proxy then go through transact.
            return new IDualInteractiveMusicInterface.Stub.Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags)
                throws android.os.RemoteException {
            // The descriptor is read into a local once and shared by every case, both for the
            // token check and for the INTERFACE_TRANSACTION reply.
            java.lang.String descriptor = DESCRIPTOR;
            switch (code) {
                // Answers a query for the interface name without an enforceInterface check,
                // because the caller may not know the token yet.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(descriptor);
                    return true;
                }
                case TRANSACTION_getMusicCount: {
                    // Rejects the call before any argument is read if the caller's token differs
                    // from DESCRIPTOR.
                    data.enforceInterface(descriptor);
                    // The implementation's return is void, so nothing beyond the exception status
                    // goes back to the caller.
                    this.getMusicCount();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getMusicList: {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    // Arguments are read in the order Proxy.getMusicList writes them: startIndex
                    // first, then count. Swapping either side swaps the two values.
                    _arg0 = data.readInt();
                    int _arg1;
                    _arg1 = data.readInt();
                    this.getMusicList(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_play: {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    _arg0 = data.readInt();
                    this.play(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_pause: {
                    data.enforceInterface(descriptor);
                    this.pause();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_musicPrev: {
                    data.enforceInterface(descriptor);
                    this.musicPrev();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_musicNext: {
                    data.enforceInterface(descriptor);
                    this.musicNext();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getSource: {
                    data.enforceInterface(descriptor);
                    // This is the only case that writes a payload. The int comes after
                    // writeNoException, because Proxy.getSource calls readException before
                    // readInt.
                    int _result = this.getSource();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_sourceSiwtch: {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    _arg0 = data.readInt();
                    this.sourceSiwtch(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getMusicInfo: {
                    data.enforceInterface(descriptor);
                    this.getMusicInfo();
                    reply.writeNoException();
                    return true;
                }
                // Codes not listed here, including framework codes, are handled by the base Binder
                // class.
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        private static class Proxy implements IDualInteractiveMusicInterface {
            /**
             * The remote binder that every transaction is sent to. asBinder returns it so that
             * callers can pass it along or link to its death.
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
            public void getMusicCount() throws android.os.RemoteException {
                // Both parcels come from the framework pool, and the finally block returns them
                // whether transact succeeds or throws.
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Flag 0 makes this a two-way call, so the thread blocks until the service has
                    // run getMusicCount and written its reply.
                    mRemote.transact(Stub.TRANSACTION_getMusicCount, _data, _reply, 0);
                    // Rethrows on this side any exception that the service wrote into the reply
                    // instead of writeNoException.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void getMusicList(int startIndex, int count) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The write order must match the reads in onTransact. For getMusicList(10,
                    // 20), 10 is read as _arg0 and 20 as _arg1.
                    _data.writeInt(startIndex);
                    _data.writeInt(count);
                    mRemote.transact(Stub.TRANSACTION_getMusicList, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void play(int index) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The index is sent as a single int after the token, and the TRANSACTION_play
                    // case reads it back as _arg0.
                    _data.writeInt(index);
                    mRemote.transact(Stub.TRANSACTION_play, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void pause() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_pause, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void musicPrev() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_musicPrev, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void musicNext() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_musicNext, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int getSource() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getSource, _data, _reply, 0);
                    _reply.readException();
                    // The int can only be read after readException has consumed the status header.
                    // Reading it before that call would pick up the status word instead.
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void sourceSiwtch(int source) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The source value goes across unchanged; this side does no range checking.
                    _data.writeInt(source);
                    mRemote.transact(Stub.TRANSACTION_sourceSiwtch, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void getMusicInfo() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // As with the other void calls, this returns only after the service finishes,
                    // but the reply holds no data.
                    mRemote.transact(Stub.TRANSACTION_getMusicInfo, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        /**
         * Codes start at FIRST_CALL_TRANSACTION and follow declaration order, so getMusicCount
         * gets +0 and getMusicInfo gets +8. Renumbering or inserting an entry breaks any peer that
         * uses the other numbering.
         */
        static final int TRANSACTION_getMusicCount = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_getMusicList = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_play = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_pause = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
        static final int TRANSACTION_musicPrev = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
        static final int TRANSACTION_musicNext = (android.os.IBinder.FIRST_CALL_TRANSACTION + 5);
        static final int TRANSACTION_getSource = (android.os.IBinder.FIRST_CALL_TRANSACTION + 6);
        static final int TRANSACTION_sourceSiwtch = (android.os.IBinder.FIRST_CALL_TRANSACTION + 7);
        static final int TRANSACTION_getMusicInfo = (android.os.IBinder.FIRST_CALL_TRANSACTION + 8);
    }

    /**
     * Declared void, so a caller learns only whether the remote call threw. Any count must reach
     * the caller by some other channel.
     */
    public void getMusicCount() throws android.os.RemoteException;

    /**
     * startIndex and count are passed through exactly as given; neither the Stub nor the Proxy
     * checks their range.
     */
    public void getMusicList(int startIndex, int count) throws android.os.RemoteException;

    public void play(int index) throws android.os.RemoteException;

    public void pause() throws android.os.RemoteException;

    public void musicPrev() throws android.os.RemoteException;

    public void musicNext() throws android.os.RemoteException;

    /**
     * The one method whose result crosses the Binder boundary, as an int written after the
     * exception status.
     */
    public int getSource() throws android.os.RemoteException;

    /**
     * Takes the same kind of int value that getSource returns, with any validation left to the
     * implementing service.
     */
    public void sourceSiwtch(int source) throws android.os.RemoteException;

    public void getMusicInfo() throws android.os.RemoteException;
}
