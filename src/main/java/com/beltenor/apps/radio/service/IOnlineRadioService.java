/*
 * Defines a Binder interface of nine calls that control radio playback and read station data,
 * together with the Stub and Proxy classes that carry those calls between processes. A client
 * turns the service's IBinder into an IOnlineRadioService with Stub.asInterface. When the service
 * is in another process, each call goes through Proxy, which writes the interface token and any
 * argument into a Parcel and sends it under a fixed transaction code. On the service side,
 * Stub.onTransact checks the token, reads the arguments in the same order, runs the matching
 * abstract method of the implementing subclass and writes the result back. Proxy and Stub share
 * only DESCRIPTOR and the TRANSACTION codes, so both ends must be built from the same definition.
 */
package com.beltenor.apps.radio.service;

/**
 * Binder contract of the radio app's online service ("incall.radio.servic"). Station info and
 * the collection lists travel as JSON strings.
 */
public interface IOnlineRadioService extends android.os.IInterface {

    /** Local-side IPC implementation stub class. */
    public static abstract class Stub extends android.os.Binder implements IOnlineRadioService {
        /**
         * Interface token that heads every request and is checked by enforceInterface.
         * queryLocalInterface also looks the local object up under this name, so the text must be
         * identical in every process that talks over this interface.
         */
        private static final java.lang.String DESCRIPTOR = "com.beltenor.apps.radio.service.IOnlineRadioService";

        /** Construct the stub at attach it to the interface. */
        public Stub() {
            // Registers this object under DESCRIPTOR so that queryLocalInterface on this same
            // Binder returns it directly, which lets callers in the same process skip parceling
            // altogether.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an IOnlineRadioService interface, generating a proxy if
         * needed.
         */
        public static IOnlineRadioService asInterface(android.os.IBinder obj) {
            // A null binder yields null rather than a Proxy wrapped around nothing, so callers
            // must check the result before use.
            if ((obj == null)) {
                return null;
            }
            // This is non-null only when the Binder lives in this process and was attached under
            // DESCRIPTOR. For a remote binder it is null and the Proxy branch runs.
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // The instanceof check stops a local object attached under the same name but of
            // another type from being cast. Such a binder falls through to a Proxy instead.
            if (((iin != null) && (iin instanceof IOnlineRadioService))) {
                return ((IOnlineRadioService) iin);
            }
            // Each call creates a new Proxy around the same binder, so two results of asInterface
            // for one service are not the same object.
            return new IOnlineRadioService.Stub.Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            // The Stub is itself the Binder, so the object handed to other processes is this
            // instance.
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags)
                throws android.os.RemoteException {
            java.lang.String descriptor = DESCRIPTOR;
            // Dispatches on the code the Proxy sent. Each case must read the request in exactly
            // the order its Proxy method wrote it, or the arguments shift.
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    // Answers the framework's interface query with DESCRIPTOR. This case replies
                    // without calling enforceInterface.
                    reply.writeString(descriptor);
                    return true;
                }
                case TRANSACTION_play: {
                    // enforceInterface throws SecurityException when the request's token differs
                    // from DESCRIPTOR, so a request for another interface that happens to use this
                    // code never reaches play().
                    data.enforceInterface(descriptor);
                    this.play();
                    // The no-exception marker tells the Proxy's readException that the call
                    // succeeded. The Proxy consumes it before reading any result.
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_pause: {
                    data.enforceInterface(descriptor);
                    this.pause();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_nextStation: {
                    data.enforceInterface(descriptor);
                    this.nextStation();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_prevStation: {
                    data.enforceInterface(descriptor);
                    this.prevStation();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_playStation: {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    // Reads the station id that the Proxy wrote with writeInt right after the
                    // token.
                    _arg0 = data.readInt();
                    this.playStation(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getCurrentRadioInfo: {
                    data.enforceInterface(descriptor);
                    // The string is written after the no-exception marker, which is the order in
                    // which the Proxy reads them. A null result is written and read back as null.
                    String _result = this.getCurrentRadioInfo();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_getOnlineCollectBeanList: {
                    data.enforceInterface(descriptor);
                    // Same reply layout as getCurrentRadioInfo: the marker, then one string.
                    String _result = this.getOnlineCollectBeanList();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_getLocalRadioCollectBeanList: {
                    data.enforceInterface(descriptor);
                    // The reply again holds the marker followed by a single string.
                    String _result = this.getLocalRadioCollectBeanList();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_startOnlineRadioActivity: {
                    data.enforceInterface(descriptor);
                    // Takes no arguments and returns nothing, so the reply holds only the marker.
                    this.startOnlineRadioActivity();
                    reply.writeNoException();
                    return true;
                }
                default: {
                    // Unknown codes go to Binder.onTransact, which handles the framework's own
                    // transactions and returns false for the rest. That false tells the caller the
                    // code was not understood.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        private static class Proxy implements IOnlineRadioService {
            private android.os.IBinder mRemote;

            Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                // Returns the remote binder, not this wrapper, so passing the result to
                // asInterface again yields a fresh Proxy around the same binder.
                return mRemote;
            }

            public java.lang.String getInterfaceDescriptor() {
                // Reports the same token the Stub checks, without a round trip to the remote side.
                return DESCRIPTOR;
            }

            @Override
            public void play() throws android.os.RemoteException {
                // Both parcels come from the framework's pool and are returned to it in the
                // finally block, even when transact or readException throws.
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    // The token must be written first, because the Stub's enforceInterface reads
                    // it before any argument.
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Flags 0 makes this a two-way call, so the calling thread blocks until the
                    // service returns. Calling it from the UI thread stalls the UI for that long.
                    mRemote.transact(Stub.TRANSACTION_play, _data, _reply, 0);
                    // Throws when the service reported an exception instead of the no-exception
                    // marker. A dead remote process shows up earlier, as a RemoteException from
                    // transact.
                    _reply.readException();
                } finally {
                    // After recycle, neither parcel may be touched again.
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
                    // Same layout as play but with its own code; the reply carries only the
                    // marker.
                    mRemote.transact(Stub.TRANSACTION_pause, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void nextStation() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // No argument follows the token, so the request is the token alone.
                    mRemote.transact(Stub.TRANSACTION_nextStation, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void prevStation() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Identical to nextStation apart from the code, which the Stub maps to
                    // prevStation.
                    mRemote.transact(Stub.TRANSACTION_prevStation, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void playStation(int id) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The id follows the token, and the Stub reads it with readInt at that
                    // position. For example, playStation(7) sends the token, then 7, under code
                    // FIRST_CALL_TRANSACTION + 4, which is 5.
                    _data.writeInt(id);
                    mRemote.transact(Stub.TRANSACTION_playStation, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public String getCurrentRadioInfo() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                // _result is assigned inside try but returned after finally, so the parcels are
                // recycled before the caller sees the string. If readException throws, nothing is
                // returned.
                String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getCurrentRadioInfo, _data, _reply, 0);
                    _reply.readException();
                    // readString must follow readException, because the marker sits before the
                    // string in the reply.
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public String getOnlineCollectBeanList() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getOnlineCollectBeanList, _data, _reply, 0);
                    _reply.readException();
                    // Reads the single string that follows the marker, the same way
                    // getCurrentRadioInfo does.
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public String getLocalRadioCollectBeanList() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getLocalRadioCollectBeanList, _data, _reply, 0);
                    _reply.readException();
                    // Reads the reply exactly as getOnlineCollectBeanList does; only the
                    // transaction code differs.
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void startOnlineRadioActivity() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The request carries no argument, and the reply carries only the marker.
                    mRemote.transact(Stub.TRANSACTION_startOnlineRadioActivity, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        /**
         * Codes start at FIRST_CALL_TRANSACTION, which is 1, and follow declaration order, so play
         * is 1 and startOnlineRadioActivity is 9. Inserting or reordering a method renumbers every
         * later call and breaks peers built from the old order.
         */
        static final int TRANSACTION_play = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_pause = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_nextStation = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_prevStation = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
        /**
         * Code 5, the only call in this interface whose request carries an argument.
         */
        static final int TRANSACTION_playStation = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
        static final int TRANSACTION_getCurrentRadioInfo = (android.os.IBinder.FIRST_CALL_TRANSACTION + 5);
        static final int TRANSACTION_getOnlineCollectBeanList = (android.os.IBinder.FIRST_CALL_TRANSACTION + 6);
        static final int TRANSACTION_getLocalRadioCollectBeanList = (android.os.IBinder.FIRST_CALL_TRANSACTION + 7);
        static final int TRANSACTION_startOnlineRadioActivity = (android.os.IBinder.FIRST_CALL_TRANSACTION + 8);
    }

    public void play() throws android.os.RemoteException;

    public void pause() throws android.os.RemoteException;

    public void nextStation() throws android.os.RemoteException;

    public void prevStation() throws android.os.RemoteException;

    /**
     * The implementation receives the id exactly as the client passed it. No range is checked on
     * either side.
     */
    public void playStation(int id) throws android.os.RemoteException;

    /**
     * May return null; the Proxy passes a null string through as null.
     */
    public String getCurrentRadioInfo() throws android.os.RemoteException;

    /**
     * Returns the whole list as one string, which the Proxy reads back in a single readString.
     */
    public String getOnlineCollectBeanList() throws android.os.RemoteException;

    public String getLocalRadioCollectBeanList() throws android.os.RemoteException;

    /**
     * A void call with no payload; the caller still blocks until the service finishes the method.
     */
    public void startOnlineRadioActivity() throws android.os.RemoteException;
}
