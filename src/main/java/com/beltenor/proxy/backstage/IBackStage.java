/*
 * Declares a binder interface of six commands, along with the Stub and Proxy pair that carries
 * them between processes. A client gets an IBackStage from asInterface, whose Proxy packs each
 * call into a Parcel headed by DESCRIPTOR and sends it with a transaction code. The service side
 * extends Stub, whose onTransact checks that header, unpacks the argument and calls the matching
 * abstract method. Both sides must agree on DESCRIPTOR and on the numbering of the codes, and
 * boolean arguments travel as ints. Every Proxy call waits for the reply, and any exception
 * reported there is rethrown in the caller.
 */
package com.beltenor.proxy.backstage;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IBackStage extends IInterface
{
    /**
     * {@link Stub} Introspect current {@link IBackStage} interface and return binder to respond.
     */

    abstract class Stub extends Binder implements IBackStage
    {
        /**
         * Identifies the interface on the wire. Proxy writes it first in every request, and
         * onTransact rejects requests whose header does not match this exact string.
         */
        private static final String DESCRIPTOR = "com.coagent.proxy.backstage.IBackStage";

        /**
         * Codes are offsets from FIRST_CALL_TRANSACTION in declaration order. Inserting or
         * reordering one on only one side sends calls to the wrong method.
         */
        static final int TRANSACTION_enableAdb = (IBinder.FIRST_CALL_TRANSACTION + 0);

        static final int TRANSACTION_enableWifiAdb = (IBinder.FIRST_CALL_TRANSACTION + 1);

        static final int TRANSACTION_enableLog = (IBinder.FIRST_CALL_TRANSACTION + 2);
        
        static final int TRANSACTION_saveLogToExt = (IBinder.FIRST_CALL_TRANSACTION + 3);

        static final int TRANSACTION_startUpOriginSettings = (IBinder.FIRST_CALL_TRANSACTION + 4);
        
        static final int TRANSACTION_setUsbHost = (IBinder.FIRST_CALL_TRANSACTION + 5);

        /**
         * attachInterface records this object under DESCRIPTOR, so that queryLocalInterface in
         * asInterface finds it when caller and service share a process. Stub does not define
         * asBinder, so a concrete subclass has to supply it.
         */
        public Stub()
        {
            this.attachInterface(this, DESCRIPTOR);
        }

        private static class Proxy implements IBackStage
        {
            private IBinder mRemote;

            Proxy(IBinder remote)
            {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder()
            {
                return mRemote;
            }

            public String getInterfaceDescriptor()
            {
                return DESCRIPTOR;
            }

            @Override
            public void enableAdb(boolean isEnable) throws RemoteException
            {
                // Parcels come from a pool and are returned in the finally block, even when
                // transact or readException throws.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try
                {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // A boolean is sent as 1 or 0. The service reads any non-zero value as true.
                    _data.writeInt((isEnable ? 1 : 0));
                    // A flags value of 0 makes this a two-way call, so the thread blocks until the
                    // service's onTransact returns.
                    mRemote.transact(Stub.TRANSACTION_enableAdb, _data, _reply, 0);
                    // Reads the status the service wrote. If the service reported an exception, it
                    // is thrown here in the caller's process.
                    _reply.readException();
                }
                finally
                {
                    // The reply is returned to the pool before the request. Both steps run
                    // regardless of the outcome.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Same request layout as enableAdb, differing only in the transaction code.
             */
            @Override
            public void enableWifiAdb(boolean isEnable) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try
                {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt((isEnable ? 1 : 0));
                    mRemote.transact(Stub.TRANSACTION_enableWifiAdb, _data, _reply, 0);
                    _reply.readException();
                }
                finally
                {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void enableLog(boolean isEnable) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try
                {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt((isEnable ? 1 : 0));
                    mRemote.transact(Stub.TRANSACTION_enableLog, _data, _reply, 0);
                    _reply.readException();
                }
                finally
                {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            
            /**
             * Has no arguments, so the request holds only the interface header.
             */
            @Override
            public void saveLogToExt() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try
                {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_saveLogToExt, _data, _reply, 0);
                    _reply.readException();
                }
                finally
                {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Another call with no arguments. Only the code tells the service which method to run.
             */
            @Override
            public void startUpOriginSettings() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try
                {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_startUpOriginSettings, _data, _reply, 0);
                    _reply.readException();
                }
                finally
                {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            
            /**
             * Uses the same 1/0 encoding as the other boolean commands, under the last code in the
             * numbering.
             */
            @Override
            public void setUsbHost(boolean isEnable) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try
                {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt((isEnable ? 1 : 0));
                    mRemote.transact(Stub.TRANSACTION_setUsbHost, _data, _reply, 0);
                    _reply.readException();
                }
                finally
                {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        /**
         * Returns null for a null binder, so callers must check before use.
         */
        public static IBackStage asInterface(IBinder binder)
        {
            if (binder == null)
            {
                return null;
            }

            android.os.IInterface i = binder.queryLocalInterface(DESCRIPTOR);

            // The instanceof check ensures that a local object stored under the same descriptor is
            // only returned if it really implements IBackStage.
            if ((i != null) && (i instanceof IBackStage))
            {
                return (IBackStage) i;
            }
            else
            {
                // Otherwise the binder is wrapped, and every call goes through a transaction.
                return new Proxy(binder);
            }
        }

        /**
         * Runs in the service's process for each incoming request. It returns true for codes it
         * handled and defers any other code to Binder.
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException
        {
            switch (code)
            {
                case TRANSACTION_enableAdb:
                    // Throws SecurityException if the request's header is not DESCRIPTOR. This
                    // stops a Parcel meant for another interface from being read as this one.
                    data.enforceInterface(DESCRIPTOR);
                    boolean isEnableAdb = (data.readInt() != 0);
                    enableAdb(isEnableAdb);
                    // Marks the reply as successful so that the Proxy's readException returns
                    // normally.
                    reply.writeNoException();
                    return true;
                case TRANSACTION_enableWifiAdb:
                    data.enforceInterface(DESCRIPTOR);
                    boolean isEnableWifiAdb = (data.readInt() != 0);
                    enableWifiAdb(isEnableWifiAdb);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_enableLog:
                    data.enforceInterface(DESCRIPTOR);
                    boolean isEnableLog = (data.readInt() != 0);
                    enableLog(isEnableLog);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_saveLogToExt:
                    data.enforceInterface(DESCRIPTOR);
                    saveLogToExt();
                    reply.writeNoException();
                    return true;
                case TRANSACTION_startUpOriginSettings:
                    data.enforceInterface(DESCRIPTOR);
                    startUpOriginSettings();
                    reply.writeNoException();
                    return true;
                case TRANSACTION_setUsbHost:
                    data.enforceInterface(DESCRIPTOR);
                    boolean isEnableUsb = (data.readInt() != 0);
                    setUsbHost(isEnableUsb);
                    reply.writeNoException();
                    return true;
                // Built-in code that clients use to ask which interface this binder implements.
                // The answer is the descriptor string.
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                default:
                    // Unknown codes go to Binder.onTransact, which handles the platform's system
                    // codes and returns false for the rest.
                    return super.onTransact(code, data, reply, flags);
            }
        }

    }

    /**
     * Enable ADB {@param isEnable} true to enable ,other to disable
     * 
     * @throws RemoteException
     */
    void enableAdb(boolean isEnable) throws RemoteException;

    /**
     * Enable WifiAdb {@param isEnable} true to enable ,other to disable
     * 
     * @throws RemoteException
     */
    void enableWifiAdb(boolean isEnable) throws RemoteException;

    /**
     * Enable Log {@param isEnable} true to enable ,other to disable
     * 
     * @throws RemoteException
     */
    void enableLog(boolean isEnable) throws RemoteException;
    
    /**
     * Save Log to External Storage
     * 
     * @throws RemoteException
     */
    void saveLogToExt() throws RemoteException;
    
    /**
     * Reset System State to origin 
     * 
     * @throws RemoteException
     */
    void startUpOriginSettings() throws RemoteException;
    
    /**
     * Set USB host mode {@param isEnable} true to enable ,other to disable
     * 
     * @throws RemoteException
     */
    void setUsbHost(boolean isEnable) throws RemoteException;

}
