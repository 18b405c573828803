/*
 * Binder callback that carries one int theme value between processes. asInterface returns the
 * in-process object when there is one, and otherwise wraps the binder in Proxy.
 * Proxy.onThemeChange parcels the descriptor and the int and calls transact. Stub.onTransact reads
 * them back in the same order and dispatches to the subclass's onThemeChange.
 */
package com.beltenor.proxy.dualinteractive;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IHUThemeCallBack extends IInterface{
    public void onThemeChange(int theme) throws RemoteException;
    
    public static abstract class Stub extends Binder implements IHUThemeCallBack{
        
        /**
         * Interface token that Proxy writes first and enforceInterface checks, so both sides must
         * use the identical string.
         */
        private static final String DESCRIPTOR = "com.beltenor.proxy.dualinteractive.IHUThemeCallBack";
        
        /**
         * Equals IBinder.FIRST_CALL_TRANSACTION; Proxy and onTransact must agree on this code.
         */
        static final int TRANSACTION_onThemeChange = 1;
        
        public Stub(){
            // Registers this object under DESCRIPTOR so that queryLocalInterface in asInterface
            // finds it and callers in the same process skip parceling.
            this.attachInterface(this, DESCRIPTOR);
        }
        
        /**
         * 获取IHUThemeCallBack实例
         * 
         * @param obj
         * @return 存在本地实现时返回本地对象，否则返回新的Proxy
         */
        public static IHUThemeCallBack asInterface(android.os.IBinder obj) {
            if (obj == null) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin != null && iin instanceof IHUThemeCallBack) {
                return ((IHUThemeCallBack) iin);
            }
            return new IHUThemeCallBack.Stub.Proxy(obj);
        }
        
        /**
         * 在onTransact中执行客户端真正要实现的操作
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_onThemeChange:
                    // Throws SecurityException when the caller's token differs, before the int is
                    // read.
                    data.enforceInterface(DESCRIPTOR);
                    this.onThemeChange(data.readInt());
                    reply.writeNoException();
                    return true;
            }
            return super.onTransact(code, data, reply, flags);
        }
        
        @Override
        public IBinder asBinder() {
            return this;
        }
        
        private static class Proxy implements IHUThemeCallBack {
            
            /**
             * Remote binder that every call goes through; asBinder returns it so linkToDeath acts
             * on the remote object.
             */
            private IBinder mRemote;
            
            Proxy(IBinder remote) {
                mRemote = remote;
            }
            
            @Override
            public IBinder asBinder() {
                return mRemote;
            }
            
            /**
             * 实现IHUThemeCallBack中的方法，以便提供给客户端或远程服务注册回调接口
             */
            @Override
            public void onThemeChange(int themeType) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(themeType);
                    // Flags 0 makes the call synchronous, so this thread blocks until the
                    // receiver's onTransact returns.
                    mRemote.transact(TRANSACTION_onThemeChange, data, reply, 0);
                    // Rethrows an exception the receiver wrote into the reply.
                    reply.readException();
                } finally {
                    // Both parcels go back to the pool on every path, including when transact
                    // throws.
                    reply.recycle();
                    data.recycle();
                }
            }
            
            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }
        }
    }
}
