// Stand-in for the head unit's Bluetooth service "coagent.bluetooth" (a device, not a library):
// the host binder hands out the phone client binder, which keeps the adapter, pairing, HFP call,
// phone-book, SMS and A2DP state of one simulated phone and reports changes to its callbacks.
package com.beltenor.headunit;

import android.os.IBinder;
import android.os.RemoteException;

import com.beltenor.proxy.binder.service.IBluetoothHostInterface;
import com.beltenor.proxy.bt.A2dpMetaData;
import com.beltenor.proxy.bt.BtDevice;
import com.beltenor.proxy.bt.CallLog;
import com.beltenor.proxy.bt.Contact;
import com.beltenor.proxy.bt.IBtPhone;
import com.beltenor.proxy.bt.IBtPhoneCallback;
import com.beltenor.proxy.bt.Sms;

import java.util.ArrayList;
import java.util.List;

public class BluetoothService extends IBluetoothHostInterface.Stub {

    public static final int POWER_OFF = 10;
    public static final int POWER_ON = 12;
    public static final int STATE_DISCONNECTED = 0;
    public static final int STATE_CONNECTED = 2;
    public static final int CALL_ACTIVE = 0;
    public static final int CALL_HELD = 1;
    public static final int CALL_DIALING = 2;
    public static final int CALL_INCOMING = 4;
    public static final int CALL_TERMINATED = 7;

    public final Phone phone = new Phone();
    final HeadUnitBinder clientBinder = new HeadUnitBinder(phone);
    /** When false the host answers no client, as while the client side is still starting. */
    public boolean clientReady = true;

    @Override
    public IBinder getBtServiceClient() {
        return clientReady ? clientBinder : null;
    }

    /** The phone client binder of the Bluetooth service. */
    public static class Phone extends IBtPhone.Stub {

        final Callbacks<IBtPhoneCallback> callbacks = new Callbacks<IBtPhoneCallback>(IBtPhoneCallback.Stub::asInterface);

        public int powerStatus = POWER_ON;
        public String friendlyName = "HeadUnit";
        public String localMac = "00:11:22:33:44:55";
        public boolean discoverable = true;
        /** Phones in range, found by an inquiry. */
        public final List<BtDevice> nearby = new ArrayList<BtDevice>();
        public final List<BtDevice> paired = new ArrayList<BtDevice>();
        public BtDevice connected;
        public int hfpStatus = STATE_DISCONNECTED;
        public int a2dpStatus = STATE_DISCONNECTED;
        public String lastConnectAddress;
        public int deviceMaxNum = 5;
        public boolean audioInHost = true, autoConnection = true, syncContacts = true, syncSms = true;
        public boolean micMute, poundKeyFirst, sdkLog, standbyChange, ringing, voiceDial;
        public int customId, oorMaxtime;
        /** The parties of the calls in progress, each with its call state in status. */
        public final List<Contact> calls = new ArrayList<Contact>();
        public final List<String> dtmf = new ArrayList<String>();
        public String lastDialed;
        /** The phone's own books, downloaded on request. */
        public final List<Contact> phoneBook = new ArrayList<Contact>();
        public final List<CallLog> phoneCallLog = new ArrayList<CallLog>();
        public final List<Sms> phoneSms = new ArrayList<Sms>();
        final List<Contact> contacts = new ArrayList<Contact>();
        final List<CallLog> callLogs = new ArrayList<CallLog>();
        final List<Sms> smses = new ArrayList<Sms>();
        public final List<Sms> sent = new ArrayList<Sms>();
        public int contactsSyncState, callLogsSyncState;
        public A2dpMetaData meta = new A2dpMetaData();
        public int signal = 3, battery = 4;
        public String operator = "OPERATOR";

        // ---------- adapter ----------

        @Override
        public void registerCallback(IBtPhoneCallback callback) {
            callbacks.register(callback);
        }

        @Override
        public void unregisterCallback(IBtPhoneCallback callback) {
            callbacks.unregister(callback);
        }

        @Override
        public void setBtPower(boolean power) {
            powerStatus = power ? POWER_ON : POWER_OFF;
            callbacks.broadcast(c -> c.onPowerChanged(powerStatus));
        }

        @Override
        public boolean getBtPowerSetting() {
            return powerStatus == POWER_ON;
        }

        @Override
        public int getBtPowerStatus() {
            return powerStatus;
        }

        @Override
        public boolean setFriendlyName(String name) {
            friendlyName = name;
            return true;
        }

        @Override
        public String getFriendlyName() {
            return friendlyName;
        }

        @Override
        public boolean getBtDiscoverableSetting() {
            return discoverable;
        }

        @Override
        public boolean setDiscoverable(boolean d) {
            discoverable = d;
            return true;
        }

        @Override
        public boolean isDiscoverable() {
            return discoverable;
        }

        @Override
        public String getLocalBtMac() {
            return localMac;
        }

        // ---------- pairing and connection ----------

        @Override
        public boolean startInquiryDevice() {
            if (powerStatus != POWER_ON) {
                return false;
            }
            // Every phone in range is reported at once, before this call returns. A real Bluetooth
            // inquiry is a radio scan that finds devices one by one over several seconds.
            for (BtDevice device : new ArrayList<BtDevice>(nearby)) {
                callbacks.broadcast(c -> c.onDeviceFound(device));
            }
            return true;
        }

        @Override
        public boolean stopInquiryDevice() {
            return true;
        }

        /** Pairs with a phone in range; the outcome comes through onPairingResult. */
        @Override
        public boolean startPair(String address, String password, int type) {
            // Pairing succeeds at once for any phone in range. The password and type are not
            // checked and the phone is never asked to confirm, whereas real Bluetooth pairing
            // needs both sides to agree on the PIN or passkey. The result callback also fires
            // before this call returns.
            BtDevice device = find(nearby, address);
            int result;
            if (device == null) {
                result = 3; // no device
            } else if (paired.size() >= deviceMaxNum) {
                result = 4; // list full
            } else {
                if (find(paired, address) == null) {
                    paired.add(device);
                }
                result = 1;
            }
            callbacks.broadcast(c -> c.onPairingResult(address, result));
            if (result == 1) {
                callbacks.broadcast(IBtPhoneCallback::onDeviceUpdate);
            }
            return device != null;
        }

        @Override
        public boolean acceptPair(String address, String pinCode, boolean yesOrNo) {
            return startPair(address, pinCode, 0);
        }

        @Override
        public boolean rejectPair(String address, boolean yesOrNo) {
            callbacks.broadcast(c -> c.onPairingResult(address, 0));
            return true;
        }

        @Override
        public boolean acceptConnectRequest(int type, int status) {
            return true;
        }

        @Override
        public boolean rejectConnectRequest(int type, int status) {
            return true;
        }

        @Override
        public BtDevice getConnectedDevice() {
            return connected;
        }

        @Override
        public List<BtDevice> getPairedDeviceList() {
            return paired;
        }

        @Override
        public void deletePairedDevice(String address) {
            BtDevice device = find(paired, address);
            if (device != null) {
                if (connected != null && address.equals(connected.address)) {
                    reqPairedDeviceConnection(address, false);
                }
                paired.remove(device);
                callbacks.broadcast(IBtPhoneCallback::onDeviceUpdate);
            }
        }

        /** Connects (HFP and A2DP) to, or disconnects from, a paired phone. */
        @Override
        public boolean reqPairedDeviceConnection(String address, boolean isConnect) {
            BtDevice device = find(paired, address);
            if (device == null) {
                return false;
            }
            // The connection is immediate, and HFP and A2DP always change together. On real
            // hardware these are separate profiles that connect and drop on their own, each taking
            // time.
            connected = isConnect ? device : null;
            if (isConnect) {
                lastConnectAddress = address;
            }
            hfpStatus = isConnect ? STATE_CONNECTED : STATE_DISCONNECTED;
            a2dpStatus = hfpStatus;
            callbacks.broadcast(c -> c.onHfpConnectionChanged(hfpStatus));
            callbacks.broadcast(c -> c.onA2dpConnectionChanged(a2dpStatus));
            return true;
        }

        @Override
        public String getConnectingConnectedDisconnectingDeviceAddress() {
            return connected == null ? null : connected.address;
        }

        @Override
        public boolean isHfpConnected() {
            return hfpStatus == STATE_CONNECTED;
        }

        @Override
        public boolean isA2dpConnected() {
            return a2dpStatus == STATE_CONNECTED;
        }

        @Override
        public int getHfpConnectStatus() {
            return hfpStatus;
        }

        @Override
        public int getA2dpConnectStatus() {
            return a2dpStatus;
        }

        @Override
        public String getLastConnectAddress() {
            return lastConnectAddress;
        }

        @Override
        public boolean setLastConnectAddress(String address) {
            lastConnectAddress = address;
            return true;
        }

        @Override
        public int getDeviceMaxNum() {
            return deviceMaxNum;
        }

        @Override
        public void setDeviceMaxNum(int num) {
            deviceMaxNum = num;
        }

        @Override
        public boolean isAudioInHost() {
            return audioInHost;
        }

        @Override
        public boolean setAudioInHost(boolean host) {
            audioInHost = host;
            return true;
        }

        @Override
        public boolean isAutoConnection() {
            return autoConnection;
        }

        @Override
        public void setAutoConnection(boolean autoConn) {
            autoConnection = autoConn;
        }

        @Override
        public void stopAutoconnect() {
            autoConnection = false;
        }

        // ---------- calls ----------

        @Override
        public boolean dialByTel(String tel) {
            if (!isHfpConnected() || tel == null || tel.isEmpty()) {
                return false;
            }
            lastDialed = tel;
            // The call stays in the dialling state until answeredByRemote runs, and the far end is
            // never reported as ringing. In HFP, a real phone sends an alerting state in between.
            Contact c = party(tel, CALL_DIALING);
            calls.add(c);
            callStateChanged();
            return true;
        }

        @Override
        public boolean reDial() {
            return lastDialed != null && dialByTel(lastDialed);
        }

        /** The phone rings: a call from tel comes in. */
        public void incomingCall(String tel) {
            calls.add(party(tel, calls.isEmpty() ? CALL_INCOMING : 5));
            callStateChanged();
        }

        /** The far end picks up the call being dialled. */
        public void answeredByRemote() {
            for (Contact c : calls) {
                if (c.status == CALL_DIALING) {
                    c.status = CALL_ACTIVE;
                }
            }
            callStateChanged();
        }

        @Override
        public boolean sendDtmf(String code) {
            if (state(CALL_ACTIVE) == null) {
                return false;
            }
            dtmf.add(code);
            return true;
        }

        @Override
        public boolean pickUpCall() {
            Contact c = state(CALL_INCOMING);
            if (c == null) {
                return false;
            }
            c.status = CALL_ACTIVE;
            callStateChanged();
            return true;
        }

        @Override
        public boolean pickUpWaitingCallAndHangUpCurrentCall() {
            Contact waiting = state(5);
            if (waiting == null) {
                return false;
            }
            calls.remove(state(CALL_ACTIVE));
            waiting.status = CALL_ACTIVE;
            callStateChanged();
            return true;
        }

        @Override
        public boolean switchHeldCall() {
            for (Contact c : calls) {
                if (c.status == CALL_ACTIVE) {
                    c.status = CALL_HELD;
                } else if (c.status == CALL_HELD) {
                    c.status = CALL_ACTIVE;
                }
            }
            callStateChanged();
            return true;
        }

        @Override
        public boolean hangUpCurrentCall() {
            Contact c = state(CALL_ACTIVE);
            if (c == null) {
                c = state(CALL_DIALING);
            }
            return end(c);
        }

        @Override
        public boolean hangUpIncomingCall() {
            return end(state(CALL_INCOMING));
        }

        @Override
        public boolean hangUpWaitingCall() {
            return end(state(5));
        }

        @Override
        public List<Contact> getCurrentCallContacts() {
            return calls;
        }

        @Override
        public boolean isIncall() {
            return !calls.isEmpty();
        }

        @Override
        public boolean reqHfpVoiceDial(boolean start) {
            voiceDial = start;
            return isHfpConnected();
        }

        @Override
        public void startCallRingtone() {
            ringing = true;
        }

        @Override
        public void stopCallRingtone() {
            ringing = false;
        }

        @Override
        public void muteHfpMic(boolean mute) {
            micMute = mute;
        }

        @Override
        public boolean isHfpMicMute() {
            return micMute;
        }

        @Override
        public boolean isIPhoneMobile(String phoneNum) {
            return false;
        }

        // ---------- phone book, call log and SMS ----------

        @Override
        public void setSyncContacts(boolean sync) {
            syncContacts = sync;
        }

        @Override
        public boolean getSyncContacts() {
            return syncContacts;
        }

        @Override
        public void setSyncSms(boolean sync) {
            syncSms = sync;
        }

        @Override
        public boolean getSyncSms() {
            return syncSms;
        }

        /** Copies the phone's book, reporting progress per entry, then the synced state. */
        @Override
        public void downLoadAllPhoneBook() {
            if (!isHfpConnected()) {
                return;
            }
            // The whole download runs inside this call, so every progress and finished callback
            // arrives before it returns. A real phone-book transfer over Bluetooth takes time and
            // reports its progress later.
            contactsSyncState = 1;
            callbacks.broadcast(c -> c.onUpdateContactState(1));
            contacts.clear();
            int total = phoneBook.size();
            for (Contact contact : phoneBook) {
                contacts.add(contact);
                int done = contacts.size();
                callbacks.broadcast(c -> c.onContactDownloadProgressChanged(done, total));
            }
            contactsSyncState = 2;
            callbacks.broadcast(c -> c.onUpdateContactState(2));
            callbacks.broadcast(IBtPhoneCallback::onUpdateContact);
            callbacks.broadcast(c -> c.onContactDBStateChanged(true));
        }

        @Override
        public void downLoadUserPhoneBook() {
            downLoadAllPhoneBook();
        }

        @Override
        public void downLoadCallLog(int type) {
            if (!isHfpConnected()) {
                return;
            }
            callLogs.clear();
            for (CallLog log : phoneCallLog) {
                if (type == 0 || log.type == type) {
                    callLogs.add(log);
                }
            }
            callLogsSyncState = 2;
            callbacks.broadcast(c -> c.onUpdateCallLogState(2));
            callbacks.broadcast(IBtPhoneCallback::onUpdateCallLog);
        }

        @Override
        public void downLoadSms(int type) {
            if (!isHfpConnected()) {
                return;
            }
            smses.clear();
            smses.addAll(phoneSms);
            callbacks.broadcast(IBtPhoneCallback::onUpdateSms);
        }

        /** The phone receives a new SMS while connected. */
        public void receiveSms(Sms sms) {
            smses.add(sms);
            callbacks.broadcast(c -> c.onReceivedNewSms(sms));
        }

        @Override
        public boolean isPhonebookOrSmsDownloading() {
            return contactsSyncState == 1;
        }

        @Override
        public boolean isContactsSyncComplete() {
            return contactsSyncState == 2;
        }

        @Override
        public boolean isContactsSyncSuccess() {
            return contactsSyncState == 2;
        }

        @Override
        public boolean isCallLogsSyncComplete() {
            return callLogsSyncState == 2;
        }

        @Override
        public boolean isCallLogsSyncSuccess() {
            return callLogsSyncState == 2;
        }

        @Override
        public int getCallLogsSyncState() {
            return callLogsSyncState;
        }

        @Override
        public int getContactsSyncState() {
            return contactsSyncState;
        }

        @Override
        public boolean isSmsesSyncComplete() {
            return true;
        }

        @Override
        public boolean isSmsesSyncSuccess() {
            return true;
        }

        @Override
        public int getContactsTotal() {
            return contacts.size();
        }

        @Override
        public int getSyncContactsTotal() {
            return phoneBook.size();
        }

        @Override
        public int getSyncContactsDownload() {
            return contacts.size();
        }

        @Override
        public int getSyncCallLogFailReason() {
            return 0;
        }

        @Override
        public int getSyncPhoneContactsFailReason() {
            return 0;
        }

        @Override
        public int getSyncSimContactsFailReason() {
            return 0;
        }

        /** Contacts from index formIndex (inclusive) to toIndex (exclusive), clamped to the book. */
        @Override
        public List<Contact> getContacts(int formIndex, int toIndex) {
            int from = Math.max(0, formIndex);
            int to = Math.min(contacts.size(), toIndex < 0 ? contacts.size() : toIndex);
            return from >= to ? new ArrayList<Contact>() : new ArrayList<Contact>(contacts.subList(from, to));
        }

        @Override
        public List<CallLog> getCallLogs() {
            return callLogs;
        }

        @Override
        public List<Sms> getSmses() {
            return smses;
        }

        @Override
        public boolean setSmsRead(Sms sms) {
            for (Sms s : smses) {
                if (s.id == sms.id) {
                    s.read = true;
                    return true;
                }
            }
            return false;
        }

        @Override
        public boolean sendSMS(String tel, String content) {
            if (!isHfpConnected()) {
                return false;
            }
            // The message is only recorded in sent and no callback follows. Nothing is handed to a
            // phone to deliver, as a real send over Bluetooth would do.
            Sms sms = new Sms();
            sms.address = tel;
            sms.body = content;
            sent.add(sms);
            return true;
        }

        @Override
        public void deleteSyncData() {
            contacts.clear();
            callLogs.clear();
            smses.clear();
            contactsSyncState = 3;
            callbacks.broadcast(c -> c.onUpdateContactState(3));
        }

        @Override
        public boolean isContactDBReady() {
            return contactsSyncState == 2;
        }

        /** Latin letters pass through; anything else is kept as it is, upper-cased. */
        @Override
        public String HanziToPinyin(String name) {
            return name == null ? null : name.toUpperCase();
        }

        // ---------- A2DP music ----------

        @Override
        public boolean musicPlay() {
            return play(1);
        }

        @Override
        public boolean musicPause() {
            return play(2);
        }

        @Override
        public boolean musicStop() {
            return play(0);
        }

        @Override
        public boolean musicPrev() {
            return track(-1);
        }

        @Override
        public boolean musicNext() {
            return track(1);
        }

        @Override
        public boolean musicSeekTo(int mSec) {
            if (!isA2dpConnected()) {
                return false;
            }
            meta = copy(meta);
            meta.Pos = mSec;
            metaChanged();
            return true;
        }

        @Override
        public A2dpMetaData getMetaData() {
            return meta;
        }

        @Override
        public int[] getPlayerRepeatModeRange() {
            return new int[]{1, 2, 3};
        }

        @Override
        public int[] getPlayerShuffleModeRange() {
            return new int[]{1, 2};
        }

        @Override
        public boolean setPlayerRepeatMode(int repeatMode) {
            meta = copy(meta);
            meta.repeatMode = repeatMode;
            metaChanged();
            return true;
        }

        @Override
        public boolean setPlayerShuffleMode(int shuffleMode) {
            meta = copy(meta);
            meta.shuffleMode = shuffleMode;
            metaChanged();
            return true;
        }

        @Override
        public boolean musicSetMute(boolean enable) {
            return isA2dpConnected();
        }

        @Override
        public boolean setA2dpStreamVol(float vol) {
            return isA2dpConnected();
        }

        @Override
        public boolean getA2dpAudioPlayStatus() {
            return meta.PlayStatus == 1;
        }

        /** The phone reports new track tags or position. */
        public void updateMeta(A2dpMetaData data) {
            meta = data;
            metaChanged();
        }

        // ---------- misc ----------

        @Override
        public String getSDKVersion() {
            return "1.0";
        }

        @Override
        public void setEnableSdkLog(boolean enable) {
            sdkLog = enable;
        }

        @Override
        public int getSignalQuality() {
            // Signal, battery and operator are only the values set on these fields, and a change
            // to them is never reported. Over a real HFP link, the phone keeps signal and battery
            // current through its indicators.
            return signal;
        }

        @Override
        public int getBatteryCharge() {
            return battery;
        }

        @Override
        public String getOperatorInfo() {
            return operator;
        }

        @Override
        public void setPoundKeyFirst(boolean enabled) {
            poundKeyFirst = enabled;
        }

        @Override
        public void setBtOorMaxtime(int maxtime) {
            oorMaxtime = maxtime;
        }

        @Override
        public void setStandbyChangeBtStatus(boolean status) {
            standbyChange = status;
        }

        @Override
        public void setCustomId(int id) {
            customId = id;
        }

        // ---------- helpers ----------

        private static BtDevice find(List<BtDevice> devices, String address) {
            for (BtDevice d : devices) {
                if (d.address != null && d.address.equals(address)) {
                    return d;
                }
            }
            return null;
        }

        private static Contact party(String tel, int status) {
            Contact c = new Contact();
            c.name = tel;
            c.tel.add(tel);
            c.status = status;
            return c;
        }

        private Contact state(int status) {
            for (Contact c : calls) {
                if (c.status == status) {
                    return c;
                }
            }
            return null;
        }

        private boolean end(Contact c) {
            if (c == null) {
                return false;
            }
            calls.remove(c);
            callStateChanged();
            return true;
        }

        private void callStateChanged() {
            List<Contact> onGoing = new ArrayList<Contact>();
            List<Contact> waiting = new ArrayList<Contact>();
            for (Contact c : calls) {
                (c.status == 5 ? waiting : onGoing).add(c);
            }
            callbacks.broadcast(c -> c.onCallStateChanged(onGoing, waiting));
        }

        private boolean play(int status) {
            if (!isA2dpConnected()) {
                return false;
            }
            meta = copy(meta);
            meta.PlayStatus = status;
            meta.bA2dpAudioStream = status == 1;
            metaChanged();
            return true;
        }

        private boolean track(int step) {
            if (!isA2dpConnected() || meta.Total <= 0) {
                return false;
            }
            meta = copy(meta);
            // Prev and next only renumber the track, wrapping around Total, and rename it "Track
            // N". With a real phone, the new track's own tags come from the phone.
            meta.Track = (meta.Track - 1 + step + meta.Total) % meta.Total + 1;
            meta.Title = "Track " + meta.Track;
            meta.Pos = 0;
            metaChanged();
            return true;
        }

        private void metaChanged() {
            A2dpMetaData snapshot = meta;
            callbacks.broadcast(c -> c.onMetaDataChanged(snapshot));
        }

        private static A2dpMetaData copy(A2dpMetaData m) {
            android.os.Parcel p = android.os.Parcel.obtain();
            try {
                m.writeToParcel(p, 0);
                p.setDataPosition(0);
                return A2dpMetaData.CREATOR.createFromParcel(p);
            } finally {
                p.recycle();
            }
        }
    }
}
