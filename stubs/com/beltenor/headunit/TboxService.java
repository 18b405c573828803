// Stand-in for the head unit's telematics-box service "coagent.tbox" (a device, not a library):
// the host binder hands out the client, which keeps the modem, Wi-Fi, identity and booking-charge
// state and answers network requests through their result callbacks.
package com.beltenor.headunit;

import android.os.IBinder;
import android.os.RemoteException;

import com.beltenor.proxy.binder.callback.INetworkSettingCallBackInterface;
import com.beltenor.proxy.binder.callback.ITBoxBookingChrgCallBackInterface;
import com.beltenor.proxy.binder.callback.ITboxCallBackInterface;
import com.beltenor.proxy.binder.callback.ITboxConnectChangeCallBackInterface;
import com.beltenor.proxy.binder.service.ITboxHostInterface;
import com.beltenor.proxy.binder.service.ITboxInterface;

import java.util.HashMap;
import java.util.Map;

public class TboxService extends ITboxHostInterface.Stub {

    /** Result codes, as TboxConstantsDef names them. */
    public static final int GET_TRUE = 1;
    public static final int SET_SUCCESS = 3;

    public final Client client = new Client();
    final HeadUnitBinder clientBinder = new HeadUnitBinder(client);
    public boolean clientReady = true;

    @Override
    public IBinder getTboxServiceClient() {
        return clientReady ? clientBinder : null;
    }

    /** The client binder of the telematics box. */
    public static class Client extends ITboxInterface.Stub {

        final Callbacks<ITboxCallBackInterface> callbacks = new Callbacks<ITboxCallBackInterface>(ITboxCallBackInterface.Stub::asInterface);
        final Callbacks<ITBoxBookingChrgCallBackInterface> bookingCallbacks = new Callbacks<ITBoxBookingChrgCallBackInterface>(ITBoxBookingChrgCallBackInterface.Stub::asInterface);
        final Callbacks<ITboxConnectChangeCallBackInterface> connectCallbacks = new Callbacks<ITboxConnectChangeCallBackInterface>(ITboxConnectChangeCallBackInterface.Stub::asInterface);

        public boolean exist = true;
        public boolean mobileOn = true, wifiOn, stationOn;
        public String wanInfo = "{\"ip\":\"10.0.0.2\"}";
        public String ssid = "CAR-AP", password = "12345678";
        public boolean passwordHidden;
        public int wifiClients;
        public String mac = "AA:BB:CC:DD:EE:FF";
        public final Map<String, String> ids = new HashMap<String, String>();
        public final Map<String, byte[]> contents = new HashMap<String, byte[]>();
        public final Map<String, String> queries = new HashMap<String, String>();
        public final Map<Integer, String> servicePhones = new HashMap<Integer, String>();
        public String festivalWallpaper;
        public String registered = "registered";
        public boolean selfTested;
        public byte oneCallState;
        public String lastCall;
        public int bcallNavigations;
        public int bookingType, bookingMode;
        public String bookingStart, bookingStop;

        @Override
        public void registerCallBack(ITboxCallBackInterface callback) {
            callbacks.register(callback);
        }

        @Override
        public void unregisterCallBack(ITboxCallBackInterface callback) {
            callbacks.unregister(callback);
        }

        @Override
        public void registerTBoxBookingChrgCallBack(ITBoxBookingChrgCallBackInterface callback) {
            bookingCallbacks.register(callback);
        }

        @Override
        public void unregisterTBoxBookingChrgCallBack(ITBoxBookingChrgCallBackInterface callback) {
            bookingCallbacks.unregister(callback);
        }

        @Override
        public void registerTBoxConnectChangeCallBack(ITboxConnectChangeCallBackInterface callback) {
            connectCallbacks.register(callback);
        }

        @Override
        public void unregisterTBoxConnectChangeCallBack(ITboxConnectChangeCallBackInterface callback) {
            connectCallbacks.unregister(callback);
        }

        @Override
        public boolean tboxIsExist() {
            return exist;
        }

        @Override
        public void getWanInfo(INetworkSettingCallBackInterface cb) throws RemoteException {
            answer(cb, wanInfo);
        }

        @Override
        public void getMobileState(INetworkSettingCallBackInterface cb) throws RemoteException {
            answer(cb, mobileOn ? "1" : "0");
        }

        @Override
        public void setMobileState(boolean on, INetworkSettingCallBackInterface cb) throws RemoteException {
            mobileOn = on;
            set(cb);
            callbacks.broadcast(c -> c.onTboxMobileSwitchStateChanged(on ? 1 : 0));
        }

        @Override
        public void getWiFiState(INetworkSettingCallBackInterface cb) throws RemoteException {
            answer(cb, wifiOn ? "1" : "0");
        }

        @Override
        public void setWiFiState(boolean on, INetworkSettingCallBackInterface cb) throws RemoteException {
            wifiOn = on;
            set(cb);
        }

        @Override
        public void getWiFiSSID(INetworkSettingCallBackInterface cb) throws RemoteException {
            answer(cb, ssid);
        }

        /** An SSID must hold 1 to 32 characters. */
        @Override
        public void setWiFiSSID(String wiFiSSID, INetworkSettingCallBackInterface cb) throws RemoteException {
            if (wiFiSSID == null || wiFiSSID.isEmpty() || wiFiSSID.length() > 32) {
                cb.onFail(-1, "invalid ssid");
                return;
            }
            ssid = wiFiSSID;
            set(cb);
        }

        @Override
        public void getWiFiPwd(INetworkSettingCallBackInterface cb) throws RemoteException {
            answer(cb, password);
        }

        /** A WPA password must hold 8 to 63 characters. */
        @Override
        public void setWiFiPwd(boolean ss, String wiFiPwd, INetworkSettingCallBackInterface cb) throws RemoteException {
            if (wiFiPwd == null || wiFiPwd.length() < 8 || wiFiPwd.length() > 63) {
                cb.onFail(-1, "invalid password");
                return;
            }
            passwordHidden = ss;
            password = wiFiPwd;
            set(cb);
        }

        @Override
        public void getWiFiConnectNumber(INetworkSettingCallBackInterface cb) throws RemoteException {
            answer(cb, String.valueOf(wifiClients));
        }

        @Override
        public void getWiFiApConnectInfo(INetworkSettingCallBackInterface cb) throws RemoteException {
            answer(cb, "[]");
        }

        @Override
        public void getDeviceEntity(INetworkSettingCallBackInterface cb) throws RemoteException {
            answer(cb, "{\"mac\":\"" + mac + "\"}");
        }

        @Override
        public void getTboxInfo(String type, INetworkSettingCallBackInterface cb) throws RemoteException {
            String id = ids.get(type);
            if (id == null) {
                cb.onFail(-1, "no " + type);
            } else {
                answer(cb, id);
            }
        }

        @Override
        public void notifyTboxCheck(INetworkSettingCallBackInterface cb) throws RemoteException {
            selfTested = true;
            set(cb);
        }

        @Override
        public void getNavigationForBcall() {
            bcallNavigations++;
        }

        @Override
        public boolean startSelfTest() {
            selfTested = true;
            return exist;
        }

        @Override
        public String getServicePhone(int type) {
            return servicePhones.get(type);
        }

        @Override
        public void sendOneCallReqest(byte state) {
            oneCallState = state;
        }

        @Override
        public String checkRegistered() {
            return registered;
        }

        @Override
        public String getId(String idType) {
            return ids.get(idType);
        }

        @Override
        public byte[] getContentJ(String contentType) {
            return contents.get(contentType);
        }

        @Override
        public String getFestivalWallpaper() {
            return festivalWallpaper;
        }

        @Override
        public boolean getFestivalWallpaperImg(String picInfo, String picPath) {
            return festivalWallpaper != null && picPath != null;
        }

        @Override
        public String getTboxMac() {
            return mac;
        }

        @Override
        public void tboxQuery(String cmd, INetworkSettingCallBackInterface cb) throws RemoteException {
            String value = queries.get(cmd);
            if (value == null) {
                cb.onFail(-1, "unsupported " + cmd);
            } else {
                answer(cb, value);
            }
        }

        /** Places the call, reports it dialling (code 1), and answers the request. */
        @Override
        public void sendCallRequest(String number, int type, INetworkSettingCallBackInterface cb) throws RemoteException {
            if (!mobileOn) {
                cb.onFail(-2, "no mobile network");
                return;
            }
            lastCall = number;
            callbacks.broadcast(c -> c.onCallNotify(1, type));
            callbacks.broadcast(c -> c.onTboxCallStateReport(0x01, number));
            set(cb);
        }

        @Override
        public void getWifiStationState(INetworkSettingCallBackInterface cb) throws RemoteException {
            answer(cb, stationOn ? "1" : "0");
        }

        @Override
        public void setWifiStation(boolean on, INetworkSettingCallBackInterface cb) throws RemoteException {
            stationOn = on;
            set(cb);
        }

        @Override
        public void getWiFiAccesspointList(INetworkSettingCallBackInterface cb) throws RemoteException {
            answer(cb, "[]");
        }

        @Override
        public void connectWiFiAp(String apSsid, int apType, int bandStop, String pwd,
                INetworkSettingCallBackInterface cb) throws RemoteException {
            if (!stationOn) {
                cb.onFail(-1, "station off");
                return;
            }
            set(cb);
            callbacks.broadcast(c -> c.onTboxWifiStationConnectStatusChanged(1, apSsid));
        }

        @Override
        public void disconnectWifiAp(int netId, INetworkSettingCallBackInterface cb) throws RemoteException {
            set(cb);
        }

        @Override
        public void clearAllWifiInfo(int netId, INetworkSettingCallBackInterface cb) throws RemoteException {
            set(cb);
        }

        /** Stores the booking and reports it accepted. */
        @Override
        public void setTBoxBookingChrg(int type, int mode, String startTime, String stopTime) {
            bookingType = type;
            bookingMode = mode;
            bookingStart = startTime;
            bookingStop = stopTime;
            bookingCallbacks.broadcast(c -> c.onTBoxBookingChrgChanged(type, startTime, stopTime, 1, mode, 0, 0));
        }

        /** The modem reports a signal reading. */
        public void signal(int type, int level, int dbm) {
            callbacks.broadcast(c -> c.onTboxMobileSignalChanged(type, level, dbm));
        }

        /** The telematics box links to or drops from the head unit. */
        public void connectChanged(int status) {
            connectCallbacks.broadcast(c -> c.onTboxConnectChanged(status));
        }

        private static void answer(INetworkSettingCallBackInterface cb, String value) throws RemoteException {
            cb.onFinsh(GET_TRUE, value);
        }

        private static void set(INetworkSettingCallBackInterface cb) throws RemoteException {
            cb.onFinsh(SET_SUCCESS, "success");
        }
    }
}
