/*
 * Binder interface through which a client hands an IClusterCallBack to a cluster service, so that
 * the service can later call back into the client. The client side uses a Proxy from asInterface,
 * which writes the callback as a binder and transacts it. The service side subclasses Stub, whose
 * onTransact turns that binder back into an IClusterCallBack and passes it to setClusterCallBack.
 * Both sides share the descriptor and transaction code 1.
 */
package com.beltenor.proxy.cluster;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Call the interface class, the cluster provides the interface for cluster callback
 * IClusterCallBack.
 *
 */
public interface IClusterInterface extends IInterface {

    /**
     * Local-side IPC implementation stub class.
     */
    public static abstract class Stub extends Binder implements IClusterInterface {

        private static final String DESCRIPTOR = "com.beltenor.proxy.cluster.IClusterInterface";

        /**
         * Construct the stub at attach it to the interface.
         */
        public Stub() {
            // Lets queryLocalInterface in asInterface return this object directly when the caller
            // shares its process.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an com.beltenor.proxy.cluster.IClusterInterface
         * interface, generating a proxy if needed.
         */
        public static IClusterInterface asInterface(IBinder obj) {
            // A null binder yields null instead of a Proxy.
            if ((obj == null)) {
                return null;
            }
            // An in-process binder gives the Stub itself; any other binder gets a Proxy that
            // parcels each call.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof IClusterInterface))) {
                return ((IClusterInterface) iin);
            }
            return new com.beltenor.proxy.cluster.IClusterInterface.Stub.Proxy(obj);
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
                case TRANSACTION_setClusterCallBack: {
                    // A caller whose token does not match this descriptor gets a SecurityException
                    // before the binder is read.
                    data.enforceInterface(DESCRIPTOR);
                    com.beltenor.proxy.cluster.IClusterCallBack _arg0;
                    // The binder is wrapped through IClusterCallBack.asInterface, so a callback
                    // from the same process arrives as the original object and one from another
                    // process arrives as a callback Proxy. A null binder reaches
                    // setClusterCallBack as a null callback.
                    _arg0 = com.beltenor.proxy.cluster.IClusterCallBack.Stub.asInterface(data
                            .readStrongBinder());
                    this.setClusterCallBack(_arg0);
                    reply.writeNoException();
                    return true;
                }
            }
            // Unhandled codes go to the default Binder handling.
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IClusterInterface {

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
            public void setClusterCallBack(com.beltenor.proxy.cluster.IClusterCallBack callback)
                    throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // A null callback is sent as a null binder, which onTransact turns back into a
                    // null callback.
                    _data.writeStrongBinder((((callback != null)) ? (callback.asBinder()) : (null)));
                    // Flags 0 make this call synchronous, blocking until the service's onTransact
                    // has returned.
                    mRemote.transact(Stub.TRANSACTION_setClusterCallBack, _data, _reply, 0);
                    // Rethrows an exception reported by the service; the parcels are still
                    // recycled in finally.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

        }

        /**
         * Must match on Proxy and Stub; changing it on one side breaks dispatch.
         */
        static final int TRANSACTION_setClusterCallBack = 1;

    }

    public void setClusterCallBack(com.beltenor.proxy.cluster.IClusterCallBack callback)
            throws RemoteException;
}
