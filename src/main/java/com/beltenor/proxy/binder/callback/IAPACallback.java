/*
 * Defines a binder callback with a single method, through which one process tells another whether
 * APA mode is on. The sending side gets a Proxy from asInterface and calls onAPAModeChanged, which
 * writes the header and a 1/0 flag and waits for the reply. The receiving side extends Stub, and
 * its onTransact checks the header, rebuilds the boolean and calls its own onAPAModeChanged.
 */
package com.beltenor.proxy.binder.callback;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IAPACallback extends IInterface {
    static abstract class Stub extends Binder implements IAPACallback {
        /**
         * Must be identical in both processes, because enforceInterface compares it against the
         * header the Proxy writes.
         */
        private static final String DESCRIPTOR = "com.beltenor.proxy.binder.callback.IAPACallback";
        
        /**
         * The only method uses the first user code. A second method added later would take
         * FIRST_CALL_TRANSACTION + 1 on both sides.
         */
        static final int TRANSACTION_onAPAModeChanged = FIRST_CALL_TRANSACTION + 0;
        
        public Stub(){
            this.attachInterface(this,DESCRIPTOR);
        }
        
        private static class Proxy implements IAPACallback {
            private IBinder mRemote;
            Proxy(IBinder o) {
                mRemote = o;
            }
            
            @Override
            public IBinder asBinder() {
                return mRemote;
            }
            
            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }
            
            @Override
            public void onAPAModeChanged(boolean isAPAMode) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try{
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The flag is carried as an int, with true sent as 1.
                    data.writeInt((isAPAMode ? 1 : 0));
                    // The call blocks until the receiver's onTransact has run, because flags is 0
                    // rather than FLAG_ONEWAY.
                    mRemote.transact(Stub.TRANSACTION_onAPAModeChanged, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
            
        }
        
        public static IAPACallback asInterface(IBinder binder) {
            if(binder == null) {
                return null;
            }
            IInterface i = binder.queryLocalInterface(DESCRIPTOR);
            // A binder from another process, or a local object of another type, is wrapped in a
            // Proxy. Only a local IAPACallback is returned as it is.
            if(i==null || !(i instanceof IAPACallback)){
                return new Proxy(binder);
            }
            return (IAPACallback)i;
        }
        
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            switch (code) {
            case TRANSACTION_onAPAModeChanged: {
                data.enforceInterface(DESCRIPTOR);
                // Any non-zero int counts as true, so a sender using other encodings still maps
                // cleanly onto a boolean.
                boolean result = (0 != data.readInt());
                onAPAModeChanged(result);
                reply.writeNoException();
                return true;
            }
            case INTERFACE_TRANSACTION:
                reply.writeString(DESCRIPTOR);
                return true;
            }
            // Codes this switch does not handle, including INTERFACE_TRANSACTION's siblings, go to
            // Binder for default handling.
            return super.onTransact(code, data, reply, flags);
        }
    }
    
    public void onAPAModeChanged(boolean isAPAMode) throws RemoteException;
}
