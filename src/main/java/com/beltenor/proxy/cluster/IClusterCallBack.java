/*
 * Binder interface that delivers a byte array to a callback object in another process. The
 * receiving side subclasses Stub and implements clusterCallBack; the sending side obtains a Proxy
 * through asInterface, which parcels the array and transacts it. Proxy and Stub agree on the
 * descriptor token and on transaction code 1, and must be changed together.
 */
package com.beltenor.proxy.cluster;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IClusterCallBack extends IInterface {

    /**
     * Local-side IPC implementation stub class.
     */
    public static abstract class Stub extends Binder implements IClusterCallBack {

        private static final String DESCRIPTOR = "com.beltenor.proxy.cluster.IClusterCallBack";

        /**
         * Construct the stub at attach it to the interface.
         */
        public Stub() {
            // Registers this object under the descriptor so that queryLocalInterface in
            // asInterface finds it when the caller is in the same process.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an com.beltenor.proxy.cluster.IClusterCallBack
         * interface, generating a proxy if needed.
         */
        public static IClusterCallBack asInterface(IBinder obj) {
            // A null binder gives a null interface, so callers must check the result.
            if ((obj == null)) {
                return null;
            }
            // A binder living in this process returns the Stub itself and calls are direct; any
            // other binder is wrapped in a Proxy that parcels each call.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof IClusterCallBack))) {
                return ((IClusterCallBack) iin);
            }
            return new com.beltenor.proxy.cluster.IClusterCallBack.Stub.Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_clusterCallBack: {
                    // Throws SecurityException when the token written by the Proxy does not match
                    // this descriptor, so the array is never read for a foreign interface.
                    data.enforceInterface(DESCRIPTOR);
                    // A null array written by the Proxy comes back as null here, and the
                    // implementation must handle it.
                    byte[] array = data.createByteArray();
                    this.clusterCallBack(array);
                    reply.writeNoException();
                    return true;
                }
            }
            // Codes other than the two handled above fall through to the default Binder handling.
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IClusterCallBack {

            private IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void clusterCallBack(byte[] array) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    // Writes must follow the order that onTransact reads: token first, then the
                    // array.
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeByteArray(array);
                    // Flags 0 makes the call block until the remote onTransact returns.
                    mRemote.transact(Stub.TRANSACTION_clusterCallBack, _data, _reply, 0);
                    // Rethrows any exception the remote side reported in the reply.
                    _reply.readException();
                } finally {
                    // Both parcels are recycled in finally, so they return to the pool even when
                    // transact throws.
                    _reply.recycle();
                    _data.recycle();
                }
            }

        }

        /**
         * Must stay equal on both sides, since Proxy sends it and onTransact switches on it.
         */
        static final int TRANSACTION_clusterCallBack = 1;

    }

    public void clusterCallBack(byte[] array) throws RemoteException;
}
