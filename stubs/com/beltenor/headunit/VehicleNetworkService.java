// Stand-in for the head unit's vehicle network service "coagent.vehicle.network" (a device, not
// a library): holds the car's token, identities and certificates and answers requests through
// their callbacks. It reaches no network: requests are answered from the responses put in it.
package com.beltenor.headunit;

import android.os.RemoteException;

import com.beltenor.proxy.binder.callback.IVehicleNetworkConfirmCallbackInterface;
import com.beltenor.proxy.binder.callback.IVehicleNetworkListenerInterface;
import com.beltenor.proxy.binder.callback.IVehicleNetworkRequestCallbackInterface;
import com.beltenor.proxy.binder.service.IVehicleNetworkInterface;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VehicleNetworkService extends IVehicleNetworkInterface.Stub {

    final Callbacks<IVehicleNetworkListenerInterface> listeners = new Callbacks<IVehicleNetworkListenerInterface>(IVehicleNetworkListenerInterface.Stub::asInterface);

    public String token = "token-1";
    public String ucsHost = "ucs.local";
    public boolean authenticated;
    public String environment = "INCALL";
    public String netWorkState = "CONNECTED";
    public final Map<String, String> ids = new HashMap<String, String>();
    public final Map<String, byte[]> contents = new HashMap<String, byte[]>();
    /** Answers by "METHOD url"; a request with none fails with 404. */
    public final Map<String, String> responses = new HashMap<String, String>();
    /** Params of every request, in order. */
    public final List<Map> requests = new ArrayList<Map>();
    public final List<String> dialogs = new ArrayList<String>();
    /** The progress a download reports, in order, before its answer. */
    public final List<Float> downloadProgress = new ArrayList<Float>();
    /** The button the user presses in the next confirm dialog. */
    public int confirmAnswer = 1;

    @Override
    public void getToken(IVehicleNetworkListenerInterface cb) throws RemoteException {
        cb.onCompleted(token);
    }

    @Override
    public void authentication(IVehicleNetworkListenerInterface cb) throws RemoteException {
        authenticated = true;
        cb.onCompleted("authenticated");
    }

    @Override
    public void getUCSHost(IVehicleNetworkListenerInterface cb) throws RemoteException {
        cb.onCompleted(ucsHost);
    }

    @Override
    public void requestUpdateAccessToken(IVehicleNetworkListenerInterface cb) throws RemoteException {
        token = token + "+";
        cb.onCompleted(token);
        String t = token;
        listeners.broadcast(l -> l.accessTokenUpdated(t));
    }

    @Override
    public void requestNet(String url, String method, Map params, IVehicleNetworkRequestCallbackInterface cb)
            throws RemoteException {
        requests.add(params);
        String body = responses.get(method + " " + url);
        if (body == null) {
            cb.onError(404, "no response for " + url);
        } else {
            cb.onSuccess(body);
        }
    }

    @Override
    public void upLoadFile(String url, String filePath, Map params, IVehicleNetworkRequestCallbackInterface cb)
            throws RemoteException {
        requestNet(url, "POST", params, cb);
    }

    @Override
    public void downloadFile(String url, String path, String name, Map params,
            IVehicleNetworkRequestCallbackInterface cb) throws RemoteException {
        for (float progress : downloadProgress) {
            cb.onProgress(progress);
        }
        requestNet(url, path, params, cb);
    }

    @Override
    public void registerCallBackListener(IVehicleNetworkListenerInterface cb) {
        listeners.register(cb);
    }

    @Override
    public void unregisterCallBackListener(IVehicleNetworkListenerInterface cb) {
        listeners.unregister(cb);
    }

    @Override
    public byte[] getContentWithType(String type) {
        return contents.get(type);
    }

    @Override
    public String getIdWithType(String id) {
        return ids.get(id);
    }

    @Override
    public boolean changedEnvironment(String env) {
        if (env.equals(environment)) {
            return false;
        }
        environment = env;
        return true;
    }

    @Override
    public void showAutoDismissDialogWithStatus(String status) {
        dialogs.add(status);
    }

    @Override
    public void showAutoDismissDialogWithType(String typeName) {
        dialogs.add(typeName);
    }

    @Override
    public void showConfirmDialogWithStatus(String status, IVehicleNetworkConfirmCallbackInterface cb)
            throws RemoteException {
        dialogs.add(status);
        cb.onClick(confirmAnswer);
    }

    @Override
    public void showConfirmDialogWithType(String typeName, IVehicleNetworkConfirmCallbackInterface cb)
            throws RemoteException {
        showConfirmDialogWithStatus(typeName, cb);
    }

    @Override
    public String getNetWorkState() {
        return netWorkState;
    }
}
