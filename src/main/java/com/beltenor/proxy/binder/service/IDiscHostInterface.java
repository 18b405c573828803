/*
 * Lets a client fetch the disc service's DVD client from the disc host binder, already typed as
 * IDvdInterface. The request carries only the interface token. The stub calls getDiscServiceClient
 * and sends back that object's binder, and the proxy wraps the received binder with
 * IDvdInterface.Stub.asInterface. The returned client is therefore a live Binder object on the
 * service side, not a copy, and further calls go to it directly.
 */
package com.beltenor.proxy.binder.service;

/**
 * Host binder of the disc service ("coagent.disc"). It hands out the DVD client.
 */
public interface IDiscHostInterface extends android.os.IInterface {

    /** Local-side IPC implementation stub class. */
    public static abstract class Stub extends android.os.Binder implements IDiscHostInterface {
        /**
         * Differs from every other descriptor in this package, so a binder for another contract
         * fails enforceInterface here instead of being misread.
         */
        private static final java.lang.String DESCRIPTOR = "com.beltenor.proxy.binder.service.IDiscHostInterface";

        /** Construct the stub at attach it to the interface. */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an IDiscHostInterface interface, generating a proxy if
         * needed.
         */
        public static IDiscHostInterface asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof IDiscHostInterface))) {
                return ((IDiscHostInterface) iin);
            }
            return new IDiscHostInterface.Stub.Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags)
                throws android.os.RemoteException {
            java.lang.String descriptor = DESCRIPTOR;
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(descriptor);
                    return true;
                }
                case TRANSACTION_getDiscServiceClient: {
                    data.enforceInterface(descriptor);
                    IDvdInterface _result = this.getDiscServiceClient();
                    reply.writeNoException();
                    // Only the binder of the returned client crosses the process boundary; a null
                    // client is sent as a null binder rather than dereferenced.
                    reply.writeStrongBinder((((_result) != (null))) ? ((_result).asBinder()) : (null));
                    return true;
                }
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        private static class Proxy implements IDiscHostInterface {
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
            public IDvdInterface getDiscServiceClient() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                IDvdInterface _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getDiscServiceClient, _data, _reply, 0);
                    _reply.readException();
                    // Converts the received binder back into an IDvdInterface, so callers never
                    // handle the raw binder; in the same process this can be the service's own
                    // object.
                    _result = IDvdInterface.Stub.asInterface(_reply.readStrongBinder());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
        }

        /**
         * The only call code here, 1 + 0 = 1; other codes fall through to super.onTransact.
         */
        static final int TRANSACTION_getDiscServiceClient = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    }

    /**
     * Blocks for one round trip to the disc host; the result's calls then go to the DVD client
     * binder, not to this host.
     */
    public IDvdInterface getDiscServiceClient() throws android.os.RemoteException;
}
