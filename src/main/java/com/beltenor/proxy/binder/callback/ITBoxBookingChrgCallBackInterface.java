/*
 * Delivers one booking-charge event per call across Binder as seven values: an int, two strings
 * and four ints. Stub.asInterface yields the local Stub or a Proxy; the Proxy writes the token and
 * the values in declaration order, and Stub.onTransact reads them back in that order before
 * calling the subclass's onTBoxBookingChrgChanged. The sender blocks until that method returns.
 */
package com.beltenor.proxy.binder.callback;

/**
 * Booking-charge events of the telematics box.
 */
public interface ITBoxBookingChrgCallBackInterface extends android.os.IInterface {

    /** Local-side IPC implementation stub class. */
    public static abstract class Stub extends android.os.Binder implements ITBoxBookingChrgCallBackInterface {
        /**
         * Must match in both processes; enforceInterface rejects any transaction carrying a
         * different token.
         */
        private static final java.lang.String DESCRIPTOR = "com.beltenor.proxy.binder.callback.ITBoxBookingChrgCallBackInterface";

        /** Construct the stub at attach it to the interface. */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an ITBoxBookingChrgCallBackInterface interface, generating a proxy if
         * needed.
         */
        public static ITBoxBookingChrgCallBackInterface asInterface(android.os.IBinder obj) {
            // A null binder yields null, so callers must check the result.
            if ((obj == null)) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof ITBoxBookingChrgCallBackInterface))) {
                // A Stub living in this process is returned directly and called without any
                // Parcel.
                return ((ITBoxBookingChrgCallBackInterface) iin);
            }
            // A binder from another process gets a new Proxy on each call.
            return new ITBoxBookingChrgCallBackInterface.Stub.Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags)
                throws android.os.RemoteException {
            java.lang.String descriptor = DESCRIPTOR;
            // Each case must read arguments in exactly the order the Proxy wrote them, since the
            // Parcel carries no field names.
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(descriptor);
                    return true;
                }
                case TRANSACTION_onTBoxBookingChrgChanged: {
                    // Throws before any argument is read if the leading token is not DESCRIPTOR.
                    data.enforceInterface(descriptor);
                    int _arg0;
                    _arg0 = data.readInt();
                    String _arg1;
                    // Either string may be null here if the sender passed null.
                    _arg1 = data.readString();
                    String _arg2;
                    _arg2 = data.readString();
                    int _arg3;
                    _arg3 = data.readInt();
                    int _arg4;
                    // The four trailing ints are read positionally: status, mode, isFail, then
                    // failResult; reordering either side would swap their values silently.
                    _arg4 = data.readInt();
                    int _arg5;
                    _arg5 = data.readInt();
                    int _arg6;
                    _arg6 = data.readInt();
                    this.onTBoxBookingChrgChanged(_arg0, _arg1, _arg2, _arg3, _arg4, _arg5, _arg6);
                    reply.writeNoException();
                    return true;
                }
                default: {
                    // Other codes are left to Binder.onTransact.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        private static class Proxy implements ITBoxBookingChrgCallBackInterface {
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
            public void onTBoxBookingChrgChanged(int type, String startTime, String stopTime, int tBoxBookingChrgSts, int tBoxBookingChrgMode, int isFail, int failResult) throws android.os.RemoteException {
                // Both pooled Parcels go back to the pool in the finally block even when transact
                // throws.
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(type);
                    _data.writeString(startTime);
                    _data.writeString(stopTime);
                    _data.writeInt(tBoxBookingChrgSts);
                    _data.writeInt(tBoxBookingChrgMode);
                    _data.writeInt(isFail);
                    _data.writeInt(failResult);
                    // Flag 0 makes the call two-way, so the sender waits until the receiver's
                    // method returns.
                    mRemote.transact(Stub.TRANSACTION_onTBoxBookingChrgChanged, _data, _reply, 0);
                    // Rethrows an exception the receiving side recorded in the reply; after
                    // writeNoException it returns normally.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        /**
         * The only code of this interface; both processes must derive it from
         * FIRST_CALL_TRANSACTION the same way.
         */
        static final int TRANSACTION_onTBoxBookingChrgChanged = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    }

    /**
     * All seven values are passed through unchanged; the receiver gets them with the same meaning
     * and order the sender gave.
     */
    public void onTBoxBookingChrgChanged(int type, String startTime, String stopTime, int tBoxBookingChrgSts, int tBoxBookingChrgMode, int isFail, int failResult) throws android.os.RemoteException;
}
