/*
 * Defines the single getMaintainInfo call and the Binder plumbing behind it. The service side
 * extends Stub and implements the method, while clients get an implementation from
 * Stub.asInterface, which returns the local object when caller and service share a process and
 * otherwise wraps the binder in Proxy. Proxy writes the interface token, transacts with a fixed
 * code and unpacks the reply; Stub.onTransact checks the token, runs the method and writes the
 * result back, so both ends must agree on DESCRIPTOR, the code and the field layout of
 * MaintainInfo.
 */
package com.beltenor.proxy.can;

/**
 * Binder contract of the CAN-bus service ("coagent.can").
 */
public interface ICanInterface extends android.os.IInterface {

    /** Local-side IPC implementation stub class. */
    public static abstract class Stub extends android.os.Binder implements ICanInterface {
        /**
         * Written as the interface token by each Proxy call and checked by enforceInterface on the
         * service side; both ends must hold the identical string or the transaction is rejected.
         */
        private static final java.lang.String DESCRIPTOR = "com.beltenor.proxy.can.ICanInterface";

        /** Construct the stub at attach it to the interface. */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an ICanInterface interface, generating a proxy if
         * needed.
         */
        public static ICanInterface asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            // A non-null result means the binder object lives in this process, so calls go
            // straight to it with no parceling at all.
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof ICanInterface))) {
                return ((ICanInterface) iin);
            }
            return new ICanInterface.Stub.Proxy(obj);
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
                // Answers the framework's descriptor query with the descriptor string alone,
                // without a no-exception header.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(descriptor);
                    return true;
                }
                case TRANSACTION_getMaintainInfo: {
                    data.enforceInterface(descriptor);
                    MaintainInfo _result = this.getMaintainInfo();
                    reply.writeNoException();
                    // The leading 1 or 0 tells the reader whether a MaintainInfo follows;
                    // Proxy.getMaintainInfo reads the same marker and returns null on 0.
                    if ((_result) != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                default: {
                    // Codes this switch does not know go to Binder's default handling instead of
                    // being treated as getMaintainInfo.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        private static class Proxy implements ICanInterface {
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
            public MaintainInfo getMaintainInfo() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                MaintainInfo _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Flags 0 make this a blocking two-way call: the calling thread waits until
                    // the service has written its reply.
                    mRemote.transact(Stub.TRANSACTION_getMaintainInfo, _data, _reply, 0);
                    // Rethrows an exception the service side recorded in place of its no-exception
                    // header, before any payload is read.
                    _reply.readException();
                    _result = ((0 != _reply.readInt()) ? MaintainInfo.CREATOR.createFromParcel(_reply) : null);
                } finally {
                    // Both parcels come from a shared pool and go back in finally, so they are
                    // recycled even when transact throws RemoteException.
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
        }

        /**
         * The code is FIRST_CALL_TRANSACTION plus the method's position; client and service must
         * use the same value, because the wire carries only this number, not the method name.
         */
        static final int TRANSACTION_getMaintainInfo = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    }

    public MaintainInfo getMaintainInfo() throws android.os.RemoteException;
}
