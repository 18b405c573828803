/*
 * Defines a Binder IPC contract with one call, setTheme, that carries a single int across
 * processes. Stub is the receiving side: a subclass supplies setTheme, and onTransact unpacks
 * incoming parcels into that call. Proxy is the sending side: it packs the int into a parcel and
 * sends it through the remote IBinder. asInterface picks between them, returning the local object
 * for an in-process binder and a new Proxy otherwise, so both sides must agree on DESCRIPTOR and
 * the transaction code.
 */
package com.beltenor.proxy.theme;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IThemeInterface extends IInterface {

   void setTheme(int themeindex) throws RemoteException;

    public static abstract class Stub extends Binder implements IThemeInterface {
        private static final String DESCRIPTOR = "com.beltenor.proxy.theme.IThemeInterface";
        /**
         * Shared by Proxy.transact and onTransact; basing it on FIRST_CALL_TRANSACTION keeps it
         * above the codes the system reserves.
         */
        static final int TRANSACTION_setTheme = (IBinder.FIRST_CALL_TRANSACTION + 0);


        public Stub() {
            // Registers this stub under DESCRIPTOR so that queryLocalInterface in asInterface
            // finds it for in-process callers.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an IThemeInterface
         * interface, generating a proxy if needed.
         */
        public static IThemeInterface asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            // Non-null only for a local binder registered with the same descriptor; a remote
            // binder yields null, which leads to building a Proxy.
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if ((iin != null)
                    && (iin instanceof IThemeInterface)) {
                return ((IThemeInterface) iin);
            }
            return new IThemeInterface.Stub.Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply,
                                  int flags) throws android.os.RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_setTheme: {
                    // Checks the token that Proxy wrote with writeInterfaceToken; on a mismatch it
                    // throws a SecurityException instead of calling setTheme.
                    data.enforceInterface(DESCRIPTOR);
                    int theme = data.readInt();
                    this.setTheme(theme);
                    // Writes the success header that Proxy's readException reads before returning.
                    reply.writeNoException();
                    return true;
                }


            }
            // Codes not handled above fall back to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IThemeInterface {
            private android.os.IBinder mRemote;

            Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }


            @Override
            public void setTheme(int themeindex) throws RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(themeindex);
                    // Flags 0 make the call synchronous: transact blocks until the remote
                    // onTransact has filled _reply.
                    mRemote.transact(Stub.TRANSACTION_setTheme, _data, _reply, 0);
                    // Rethrows on the caller's side any exception the remote side wrote into the
                    // reply.
                    _reply.readException();
                } finally {
                    // Parcels from obtain are pooled; recycling them in finally returns both even
                    // when transact or readException throws.
                    _reply.recycle();
                    _data.recycle();
                }
            }

        }
    }
}
