/*
 * Defines a Binder IPC contract for a vehicle networking service and both ends of its transport: a
 * client-side Proxy that flattens each call into a Parcel and sends it, and an abstract Stub that
 * a service subclasses to receive those Parcels and dispatch them to its own implementations. A
 * client gets an IVehicleNetworkInterface from Stub.asInterface and calls a method. The Proxy
 * writes the interface token and the arguments in a fixed order and calls transact with that
 * method's code. On the service side, onTransact reads them back in the same order, invokes the
 * method and writes a reply. The two ends share only the descriptor string and the transaction
 * code table, so both must agree on them for calls to match. Many methods also pass a listener or
 * callback binder across, which lets the service call back into the client.
 */
package com.beltenor.proxy.binder.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.beltenor.proxy.binder.callback.IVehicleNetworkConfirmCallbackInterface;
import com.beltenor.proxy.binder.callback.IVehicleNetworkListenerInterface;
import com.beltenor.proxy.binder.callback.IVehicleNetworkRequestCallbackInterface;

import java.util.Map;

/**
 * Each method declares RemoteException because it is a cross-process call when reached through the
 * Proxy; when asInterface finds a local implementation, the calls are ordinary Java calls.
 */
public interface IVehicleNetworkInterface extends IInterface {

    /**
     * getToken, authentication, getUCSHost and requestUpdateAccessToken carry only a listener
     * binder and return nothing, so whatever they produce can reach the caller only through calls
     * on that listener.
     */
    void getToken(IVehicleNetworkListenerInterface calInterface) throws RemoteException;

    void authentication(IVehicleNetworkListenerInterface calInterface) throws RemoteException;

    void getUCSHost(IVehicleNetworkListenerInterface calInterface) throws RemoteException;

    void requestUpdateAccessToken(IVehicleNetworkListenerInterface calInterface) throws RemoteException;

    /**
     * The Map is sent with Parcel.writeMap and arrives as a HashMap, so its keys and values must
     * be types a Parcel can write; the Proxy names this parameter headers.
     */
    void requestNet(String url, String method, Map params, IVehicleNetworkRequestCallbackInterface callInterface) throws RemoteException;

    void upLoadFile(String url, String filePath, Map params, IVehicleNetworkRequestCallbackInterface callInterface) throws RemoteException;

    void downloadFile(String url, String path, String name, Map params, IVehicleNetworkRequestCallbackInterface callInterface) throws RemoteException;

    void registerCallBackListener(IVehicleNetworkListenerInterface calInterface) throws RemoteException;

    void unregisterCallBackListener(IVehicleNetworkListenerInterface calInterface) throws RemoteException;

    /**
     * This method, the next two and getNetWorkState write their result after the no-exception
     * header; when called through the Proxy, most failures give null or false instead of an
     * exception.
     */
    byte[] getContentWithType(String type) throws RemoteException;

    String getIdWithType(String id) throws RemoteException;

    boolean changedEnvironment(String environment) throws RemoteException;

    /**
     * Through the Proxy, the two WithStatus dialog methods catch and print failures, while the two
     * WithType methods let a RemoteException reach the caller.
     */
    void showAutoDismissDialogWithStatus(String status) throws RemoteException;

    void showAutoDismissDialogWithType(String typeName) throws RemoteException;

    void showConfirmDialogWithStatus(String status, IVehicleNetworkConfirmCallbackInterface calInterface) throws RemoteException;

    void showConfirmDialogWithType(String typeName, IVehicleNetworkConfirmCallbackInterface calInterface) throws RemoteException;

    String getNetWorkState() throws RemoteException;


    /**
     * Service-side base class: a subclass supplies the interface methods, and Binder delivers
     * incoming transactions to onTransact, which unpacks them and calls those methods, for remote
     * callers on Binder pool threads rather than the main thread.
     */
    public abstract static class Stub extends Binder implements IVehicleNetworkInterface {

        /**
         * Identifies this interface on both ends: the Proxy writes it as every request's interface
         * token, onTransact checks it with enforceInterface, and asInterface uses it to look up a
         * local implementation; changing it on one end alone makes every call fail the token
         * check.
         */
        private static final String DESCRIPTOR = "com.coagent.proxy.binder.service.IAppInterface";

        /**
         * Codes are assigned by position from FIRST_CALL_TRANSACTION, so getToken is
         * FIRST_CALL_TRANSACTION + 0 and getNetWorkState is FIRST_CALL_TRANSACTION + 16; inserting
         * or reordering an entry shifts the numbers and breaks any peer built with different
         * numbering.
         */
        static final int TRANSACTION_getToken = IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_authentication = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_getUCSHost = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_requestUpdateAccessToken = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_requestNet = IBinder.FIRST_CALL_TRANSACTION + 4;
        static final int TRANSACTION_upLoadFile = IBinder.FIRST_CALL_TRANSACTION + 5;
        static final int TRANSACTION_downloadFile = IBinder.FIRST_CALL_TRANSACTION + 6;
        static final int TRANSACTION_registerCallBackListener = IBinder.FIRST_CALL_TRANSACTION + 7;
        static final int TRANSACTION_unregisterCallBackListener = IBinder.FIRST_CALL_TRANSACTION + 8;
        static final int TRANSACTION_getContentWithType = IBinder.FIRST_CALL_TRANSACTION + 9;
        static final int TRANSACTION_getIdWithType = IBinder.FIRST_CALL_TRANSACTION + 10;
        static final int TRANSACTION_changedEnvironment = IBinder.FIRST_CALL_TRANSACTION + 11;
        static final int TRANSACTION_showAutoDismissDialogWithStatus = IBinder.FIRST_CALL_TRANSACTION + 12;
        static final int TRANSACTION_showAutoDismissDialogWithType = IBinder.FIRST_CALL_TRANSACTION + 13;
        static final int TRANSACTION_showConfirmDialogWithStatus = IBinder.FIRST_CALL_TRANSACTION + 14;
        static final int TRANSACTION_showConfirmDialogWithType = IBinder.FIRST_CALL_TRANSACTION + 15;
        static final int TRANSACTION_getNetWorkState = IBinder.FIRST_CALL_TRANSACTION + 16;

        /**
         * attachInterface records this object under DESCRIPTOR, so queryLocalInterface in
         * asInterface can hand it straight back to callers in the same process.
         */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder, the local Stub itself when the binder lives in this
         * process, and otherwise a new Proxy that marshals each call; callers get the same
         * interface in every case and should not depend on which one it is.
         */
        public static IVehicleNetworkInterface asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface iInterface = binder.queryLocalInterface(DESCRIPTOR);
            // The instanceof check means a local object registered under this descriptor but not
            // implementing this interface is not returned; that binder is wrapped in a Proxy
            // instead.
            if (iInterface != null && iInterface instanceof IVehicleNetworkInterface) {
                return (IVehicleNetworkInterface) iInterface;
            }
            return new Proxy(binder);
        }

        /**
         * Each case reads the arguments in exactly the order the matching Proxy method wrote them
         * and calls the implementation. It then writes writeNoException before any result, so the
         * Proxy's readException takes that header first and only then reads the value. Returning
         * true tells Binder that the code was handled.
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flag) throws RemoteException {
            switch (code) {
                // INTERFACE_TRANSACTION is the framework's descriptor query; it needs no token
                // check and replies with DESCRIPTOR.
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_getToken:
                    // enforceInterface reads the token written by writeInterfaceToken and throws
                    // SecurityException if it differs from DESCRIPTOR, so a request meant for
                    // another interface never reaches the implementation.
                    data.enforceInterface(DESCRIPTOR);
                    // readStrongBinder yields the caller's listener binder, and asInterface wraps
                    // it in that callback type's proxy or returns the local object, so the
                    // implementation can call back into the client; a null binder gives a null
                    // listener.
                    getToken(IVehicleNetworkListenerInterface.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case TRANSACTION_authentication:
                    data.enforceInterface(DESCRIPTOR);
                    authentication(IVehicleNetworkListenerInterface.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case TRANSACTION_getUCSHost:
                    data.enforceInterface(DESCRIPTOR);
                    this.getUCSHost(IVehicleNetworkListenerInterface.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case TRANSACTION_requestUpdateAccessToken:
                    data.enforceInterface(DESCRIPTOR);
                    this.requestUpdateAccessToken(IVehicleNetworkListenerInterface.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case TRANSACTION_requestNet:
                    data.enforceInterface(DESCRIPTOR);
                    this.requestNet(
                            data.readString(),
                            data.readString(),
                            data.readHashMap(getClass().getClassLoader()),
                            IVehicleNetworkRequestCallbackInterface.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case TRANSACTION_upLoadFile:
                    data.enforceInterface(DESCRIPTOR);
                    upLoadFile(
                            data.readString(),
                            data.readString(),
                            data.readHashMap(getClass().getClassLoader()),
                            IVehicleNetworkRequestCallbackInterface.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case TRANSACTION_downloadFile:
                    data.enforceInterface(DESCRIPTOR);
                    // Three strings are read before the map, in the Proxy's url, path, name order;
                    // since all three are strings, swapping any two would pass the wrong values
                    // without any error.
                    downloadFile(
                            data.readString(),
                            data.readString(),
                            data.readString(),
                            data.readHashMap(getClass().getClassLoader()),
                            IVehicleNetworkRequestCallbackInterface.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case TRANSACTION_registerCallBackListener:
                    data.enforceInterface(DESCRIPTOR);
                    registerCallBackListener(IVehicleNetworkListenerInterface.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case TRANSACTION_unregisterCallBackListener:
                    data.enforceInterface(DESCRIPTOR);
                    unregisterCallBackListener(IVehicleNetworkListenerInterface.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case TRANSACTION_getContentWithType:
                    data.enforceInterface(DESCRIPTOR);
                    byte[] content = getContentWithType(
                            data.readString()
                    );
                    reply.writeNoException();
                    // writeByteArray writes a length followed by the bytes, and the Proxy reads
                    // them back with createByteArray, so a null result arrives at the client as
                    // null.
                    reply.writeByteArray(content);
                    return true;
                case TRANSACTION_getIdWithType:
                    data.enforceInterface(DESCRIPTOR);
                    String id = getIdWithType(
                            data.readString()
                    );
                    reply.writeNoException();
                    reply.writeString(id);
                    return true;
                case TRANSACTION_changedEnvironment:
                    data.enforceInterface(DESCRIPTOR);
                    boolean isSuccess = this.changedEnvironment(data.readString());
                    reply.writeNoException();
                    // The boolean is sent as an int, 1 for true and 0 for false, which the Proxy
                    // converts back.
                    reply.writeInt(isSuccess ? 1 : 0);
                    return true;
                case TRANSACTION_showAutoDismissDialogWithStatus:
                    data.enforceInterface(DESCRIPTOR);
                    this.showAutoDismissDialogWithStatus(data.readString());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_showAutoDismissDialogWithType:
                    data.enforceInterface(DESCRIPTOR);
                    this.showAutoDismissDialogWithType(data.readString());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_showConfirmDialogWithStatus:
                    data.enforceInterface(DESCRIPTOR);
                    this.showConfirmDialogWithStatus(data.readString(),IVehicleNetworkConfirmCallbackInterface.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case TRANSACTION_showConfirmDialogWithType:
                    data.enforceInterface(DESCRIPTOR);
                    this.showConfirmDialogWithType(data.readString(),IVehicleNetworkConfirmCallbackInterface.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case TRANSACTION_getNetWorkState:
                    data.enforceInterface(DESCRIPTOR);
                    String netWorkState = getNetWorkState();
                    reply.writeNoException();
                    reply.writeString(netWorkState);
                    return true;
            }
            // Codes not in the table fall through to Binder's default handling, which answers
            // framework codes and otherwise reports the transaction as not handled.
            return super.onTransact(code, data, reply, flag);
        }

        /**
         * On the service side the Stub is its own binder, so passing it to another process exposes
         * this implementation directly.
         */
        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Client-side implementation used when the service is in another process; its only state
         * is the remote binder, and it turns each call into a synchronous transact.
         */
        private static class Proxy implements IVehicleNetworkInterface {

            /**
             * Remote binder that every transaction is sent to; asBinder returns it, so passing the
             * Proxy on sends the original remote binder.
             */
            private IBinder mRemote;

            Proxy(IBinder binder) {
                mRemote = binder;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            /**
             * Not part of the interface; returns the same descriptor that every request carries as
             * its token.
             */
            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            /**
             * authentication, getUCSHost, requestUpdateAccessToken, registerCallBackListener and
             * unregisterCallBackListener follow the same steps. They write the token and the
             * listener binder, send with flags 0 so the call blocks until the service's onTransact
             * returns, then check the reply for an exception. Any failure, from transact or
             * rethrown by readException, is caught, printed and reported to the listener as
             * onException with code -2 instead of being thrown.
             */
            @Override
            public void getToken(IVehicleNetworkListenerInterface calInterface) throws RemoteException {
                // Parcels come from a shared pool and must each be recycled exactly once; the
                // finally block does this on every path.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // A null listener is sent as a null binder, which the service side turns back
                    // into a null listener.
                    data.writeStrongBinder(calInterface != null ? calInterface.asBinder() : null);
                    mRemote.transact(TRANSACTION_getToken, data, reply, 0);
                    // readException consumes the header written by writeNoException and rethrows
                    // any exception the service reported, which sends control to the catch block.
                    reply.readException();
                } catch (Exception e) {
                    e.printStackTrace();
                    // If onException itself throws RemoteException, that exception is not caught
                    // here; it leaves the method after finally recycles both Parcels.
                    if (calInterface != null)
                        calInterface.onException(-2, "Reply null pointer...Need push certification to /sdcard/tuid.");
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void authentication(IVehicleNetworkListenerInterface calInterface) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeStrongBinder(calInterface != null ? calInterface.asBinder() : null);
                    mRemote.transact(TRANSACTION_authentication, data, reply, 0);
                    reply.readException();
                } catch (Exception e) {
                    e.printStackTrace();
                    if (calInterface != null)
                        calInterface.onException(-2, "Reply null pointer...Need push certification to /sdcard/tuid.");
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void getUCSHost(IVehicleNetworkListenerInterface calInterface) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeStrongBinder(calInterface != null ? calInterface.asBinder() : null);
                    mRemote.transact(TRANSACTION_getUCSHost, data, reply, 0);
                    reply.readException();
                } catch (Exception e) {
                    e.printStackTrace();
                    if (calInterface != null)
                        calInterface.onException(-2, "Reply null pointer...Need push certification to /sdcard/tuid.");
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void requestUpdateAccessToken(IVehicleNetworkListenerInterface calInterface) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeStrongBinder(calInterface != null ? calInterface.asBinder() : null);
                    mRemote.transact(TRANSACTION_requestUpdateAccessToken, data, reply, 0);
                    reply.readException();
                } catch (Exception e) {
                    e.printStackTrace();
                    if (calInterface != null)
                        calInterface.onException(-2, "Reply null pointer...Need push certification to /sdcard/tuid.");
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Writes url, method, the headers map and the callback binder in the order onTransact
             * reads them; failures go to the callback's onError, not onException, with code -2.
             */
            @Override
            public void requestNet(String url, String method, Map headers, IVehicleNetworkRequestCallbackInterface callInterface) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(url);
                    data.writeString(method);
                    // A null map is written so that the service receives null. Otherwise every
                    // value must be writable by a Parcel, or a RuntimeException is thrown, and the
                    // catch block turns it into onError.
                    data.writeMap(headers);
                    data.writeStrongBinder(callInterface != null ? callInterface.asBinder() : null);
                    mRemote.transact(TRANSACTION_requestNet, data, reply, 0);
                    if (reply != null) {
                        reply.readException();
                    } else {
                        if (callInterface != null)
                            callInterface.onError(-2, "Reply null pointer...Need push certification to /sdcard/tuid.");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                        if (callInterface != null)
                            callInterface.onError(-2, "Reply null pointer...Need push certification to /sdcard/tuid.");
                } finally {
                    if (reply != null) reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Same marshalling and error path as requestNet, with filePath in the second string
             * slot.
             */
            @Override
            public void upLoadFile(String url, String filePath, Map headers, IVehicleNetworkRequestCallbackInterface callInterface) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(url);
                    data.writeString(filePath);
                    data.writeMap(headers);
                    data.writeStrongBinder(callInterface != null ? callInterface.asBinder() : null);
                    mRemote.transact(TRANSACTION_upLoadFile, data, reply, 0);
                    reply.readException();
                } catch (Exception e) {
                    e.printStackTrace();
                    if (callInterface != null)
                        callInterface.onError(-2, "Reply null pointer...Need push certification to /sdcard/tuid.");
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Writes url, path and name as three consecutive strings, then headers and the
             * callback; errors reach the callback through onError with code -2.
             */
            @Override
            public void downloadFile(String url, String path, String name, Map headers, IVehicleNetworkRequestCallbackInterface callInterface) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(url);
                    data.writeString(path);
                    data.writeString(name);
                    data.writeMap(headers);
                    data.writeStrongBinder(callInterface != null ? callInterface.asBinder() : null);
                    mRemote.transact(TRANSACTION_downloadFile, data, reply, 0);
                    reply.readException();
                } catch (Exception e) {
                    e.printStackTrace();
                    if (callInterface != null)
                        callInterface.onError(-2, "Reply null pointer...Need push certification to /sdcard/tuid.");
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Sends the listener as a strong binder, so the service receives a reference it can
             * keep and call later; unregisterCallBackListener is called with the same listener
             * object.
             */
            @Override
            public void registerCallBackListener(IVehicleNetworkListenerInterface calInterface) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeStrongBinder(calInterface != null ? calInterface.asBinder() : null);
                    mRemote.transact(TRANSACTION_registerCallBackListener, data, reply, 0);
                    reply.readException();
                } catch (Exception e) {
                    e.printStackTrace();
                    if (calInterface != null)
                        calInterface.onException(-2, "Reply null pointer...Need push certification to /sdcard/tuid.");
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void unregisterCallBackListener(IVehicleNetworkListenerInterface calInterface) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeStrongBinder(calInterface != null ? calInterface.asBinder() : null);
                    mRemote.transact(TRANSACTION_unregisterCallBackListener, data, reply, 0);
                    reply.readException();
                } catch (Exception e) {
                    e.printStackTrace();
                    if (calInterface != null)
                        calInterface.onException(-2, "Reply null pointer...Need push certification to /sdcard/tuid.");
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Returns the service's bytes, or null either when the service returned null or when
             * any step failed, since failures are printed and not rethrown.
             */
            @Override
            public byte[] getContentWithType(String type) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                byte[] result = null;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(type);
                    mRemote.transact(TRANSACTION_getContentWithType, data, reply, 0);
                    reply.readException();
                    // createByteArray reads the length-prefixed array written by writeByteArray,
                    // and must come after readException because the exception header comes first
                    // in the reply.
                    result = reply.createByteArray();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }

            /**
             * Sends one string and returns the string the service wrote, or null if the service
             * wrote null or the call failed.
             */
            @Override
            public String getIdWithType(String id) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                String result = null;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(id);
                    mRemote.transact(TRANSACTION_getIdWithType, data, reply, 0);
                    reply.readException();
                    result = reply.readString();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }

            /**
             * The result starts as false, so a failed transaction reads the same as the service
             * answering false.
             */
            @Override
            public boolean changedEnvironment(String environment) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean result = false;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(environment);
                    mRemote.transact(TRANSACTION_changedEnvironment, data, reply, 0);
                    reply.readException();
                    // Any nonzero int counts as true; the Stub writes 1 or 0, so a reply int of 1
                    // gives true and 0 gives false.
                    result = reply.readInt() != 0 ? true : false;
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }

            /**
             * Failures are printed and not rethrown; nothing is reported to the caller, since this
             * method takes no callback.
             */
            @Override
            public void showAutoDismissDialogWithStatus(String status) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(status);
                    mRemote.transact(TRANSACTION_showAutoDismissDialogWithStatus, data, reply, 0);
                    reply.readException();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Unlike the WithStatus variant, this method has no catch: a RemoteException from
             * transact, or an exception rethrown by readException, reaches the caller, and finally
             * still recycles both Parcels.
             */
            @Override
            public void showAutoDismissDialogWithType(String typeName) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(typeName);
                    mRemote.transact(TRANSACTION_showAutoDismissDialogWithType, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Sends the status string and the confirm callback as a strong binder or null; errors
             * are printed and not rethrown, without notifying the callback.
             */
            @Override
            public void showConfirmDialogWithStatus(String status, IVehicleNetworkConfirmCallbackInterface calInterface) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(status);
                    data.writeStrongBinder(calInterface != null ? calInterface.asBinder() : null);
                    mRemote.transact(TRANSACTION_showConfirmDialogWithStatus, data, reply, 0);
                    reply.readException();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Like showAutoDismissDialogWithType, this method lets exceptions reach the caller
             * instead of catching them; the confirm callback is sent as a strong binder or null.
             */
            @Override
            public void showConfirmDialogWithType(String typeName, IVehicleNetworkConfirmCallbackInterface calInterface) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(typeName);
                    data.writeStrongBinder(calInterface != null ? calInterface.asBinder() : null);
                    mRemote.transact(TRANSACTION_showConfirmDialogWithType, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Takes no arguments, so the request carries only the interface token; returns the
             * service's string, or null if the call failed.
             */
            @Override
            public String getNetWorkState() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                String rtnValue = null;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_getNetWorkState, data, reply, 0);
                    reply.readException();
                    rtnValue = reply.readString();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return rtnValue;
            }
        }
    }
}
