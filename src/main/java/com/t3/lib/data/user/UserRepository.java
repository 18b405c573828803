/*
 * Keeps the session in two stores: plain values and JSON objects go into mSP under the KEY_*
 * names, while the token, user info, driver entity and city go through mLocalSource. Each request
 * method builds a ModelNetMap from a path, the caller's tag and named parameters. The path is
 * either relative or prefixed with ApiConfig's resource or maintain base URL. The method returns
 * what sendRequest returns. Handlers built with this can reach the repository; Relay subclasses
 * hold only the callback. mIsRefreshToken lets one token refresh go out at a time, and logout()
 * blanks both stores and drops the client's "token" parameter.
 */
package com.t3.lib.data.user;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.t3.lib.api.ApiConfig;
import com.t3.lib.config.IConstants;
import com.t3.lib.config.URLHelper;
import com.t3.lib.data.DriverLocationEntity;
import com.t3.lib.data.amap.AMapManager;
import com.t3.lib.data.entity.AchievementsEntity;
import com.t3.lib.data.entity.ApplyConfigEntity;
import com.t3.lib.data.entity.AttendaceCalendarEntity;
import com.t3.lib.data.entity.CancelOrderFlagEntity;
import com.t3.lib.data.entity.CheckServiceCardData;
import com.t3.lib.data.entity.CompensatoryRestRulesEntity;
import com.t3.lib.data.entity.DayStatisticsEntity;
import com.t3.lib.data.entity.DiverAgreementEntity;
import com.t3.lib.data.entity.DriverAgreementContentEntity;
import com.t3.lib.data.entity.DriverAuthStatusEntity;
import com.t3.lib.data.entity.DriverEntity;
import com.t3.lib.data.entity.DriverHealthyInfoEntity;
import com.t3.lib.data.entity.DriverInfoEntity;
import com.t3.lib.data.entity.DriverInfoPicUploadEntity;
import com.t3.lib.data.entity.DriverSignEntity;
import com.t3.lib.data.entity.ExamAppHomeResEntity;
import com.t3.lib.data.entity.FeedbackSendEntity;
import com.t3.lib.data.entity.FeedbackTagEntity;
import com.t3.lib.data.entity.FileInfoEntity;
import com.t3.lib.data.entity.FixDetailEntity;
import com.t3.lib.data.entity.FixPayDetailEntity;
import com.t3.lib.data.entity.ForceRestEntity;
import com.t3.lib.data.entity.GarageEntity;
import com.t3.lib.data.entity.HeatMapEntity;
import com.t3.lib.data.entity.HomeIsHaveNotReadNotifyEntify;
import com.t3.lib.data.entity.HomePageUnReadNotify;
import com.t3.lib.data.entity.HomeSalaryEntity;
import com.t3.lib.data.entity.HomeSignEntity;
import com.t3.lib.data.entity.HomeTaskEntity;
import com.t3.lib.data.entity.IdentifyCodeResult;
import com.t3.lib.data.entity.ImageEntity;
import com.t3.lib.data.entity.IndexStatisticsEntity;
import com.t3.lib.data.entity.LeaveDetailEntity;
import com.t3.lib.data.entity.LeaveTypeEntity;
import com.t3.lib.data.entity.MainDriverEntity;
import com.t3.lib.data.entity.MaintainInfoEntity;
import com.t3.lib.data.entity.MaintainShopTime;
import com.t3.lib.data.entity.MaintenanceDetailEntity;
import com.t3.lib.data.entity.MaintenanceEntity;
import com.t3.lib.data.entity.MsgCenterEntity;
import com.t3.lib.data.entity.NotifyEntity;
import com.t3.lib.data.entity.PayDepositResult;
import com.t3.lib.data.entity.PhoneEntity;
import com.t3.lib.data.entity.PushEntity;
import com.t3.lib.data.entity.RecommendActivityEntity;
import com.t3.lib.data.entity.RestDetailEntity;
import com.t3.lib.data.entity.ScopeListEntity;
import com.t3.lib.data.entity.SecretFreeStatusEntity;
import com.t3.lib.data.entity.SupplementLeaveDetailEntity;
import com.t3.lib.data.entity.SupplementLeaveTypeEntity;
import com.t3.lib.data.entity.TakeLeaveHistoryEntity;
import com.t3.lib.data.entity.TimeCompensationDetailEntity;
import com.t3.lib.data.entity.UnconnectedRecordFormEntity;
import com.t3.lib.data.entity.VehicleFencePositionEntity;
import com.t3.lib.data.entity.VoiceConfigEntity;
import com.t3.lib.data.entity.WorkOnEntity;
import com.t3.lib.data.user.local.UserLocalSource;
import com.t3.lib.data.user.remote.UserRemoteSource;
import com.t3.lib.data.vo.SettingInfoVO;
import com.t3.lib.event.SocketEvent;
import com.t3.lib.network.NetCallback;
import com.t3.lib.network.PageResponse;
import com.t3.lib.network.RetrofitRequestTool;
import com.t3.lib.utils.SP;
import com.t3.network.NetProvider;
import com.t3.network.common.ModelNetMap;
import com.t3.network.common.NetResponse;

import com.t3.lib.data.entity.ReportAccidentEntity;
import com.t3.lib.data.entity.CompensationTypeEntity;
import com.t3.lib.data.entity.ResetApplyListEntity;
import com.t3.lib.data.entity.TimeCompensationEntity;
import com.t3.lib.data.entity.SupplementLeaveEntity;
import com.t3.lib.data.entity.LeaveEntity;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The driver's session and account: what is kept on the device (tokens, driver number and type,
 * the driver entity, per-order and per-screen flags, all in SP so they outlive a restart) and the
 * driver's requests to the API server. Each request is one ModelNetMap sent through the shared
 * NetProvider client; its answer goes to a named NetResponse (the *NetResponse and
 * UserRepository*Relay helpers beside this class, or a Relay below) that stores what the session
 * needs and hands every stage on to the caller's NetCallback.
 */
@Singleton
public class UserRepository {

    /**
     * Keys into mSP. Ints are read back through getInt and lists through getList, so a key must
     * always be written and read with the same type.
     */
    private static final String KEY_DRIVER_TOKEN = "driver_token";
    private static final String KEY_SYSTEM_ID = "system_id";
    private static final String KEY_DRIVER_IDENTITY = "driver_identity";
    private static final String KEY_DRIVER_NO = "driver_no";
    private static final String KEY_DRIVER_TYPE = "driver_type";
    private static final String KEY_ROAD_RESCUE_MOBILE = "road_rescue_mobile";
    private static final String KEY_ACCOUNT = "account";
    private static final String KEY_APPLY_CONFIG = "apply_config";
    private static final String KEY_BUSINESS_TYPE = "business_type";
    private static final String KEY_CANCEL_FLAGS = "cancel_order_flags";
    /**
     * Holds one order uuid at a time; saving another replaces it, and getIsNeedUploadDistance
     * compares against it.
     */
    private static final String KEY_CURRENT_ORDER_ID = "current_order_id";
    /**
     * A prefix, not a full key: each order's calls sit under the prefix plus the order uuid, so
     * order "A1" uses "phone_call_A1" and no two orders share a list. A null uuid gives
     * "phone_call_null".
     */
    private static final String KEY_PHONE_CALL = "phone_call_";
    private static final String KEY_INTERVAL_TIME = "interval_time";
    private static final String KEY_PUSH_ENTITY = "push_entity";
    private static final String KEY_REST_SPEECH_FLAG = "rest_speech_flag";
    private static final String KEY_VOICE_CONFIG = "voice_config";
    private static final String KEY_AGREEMENTS = "driver_agreements";
    private static final String KEY_SYSTEM_VOLUME = "system_volume_size";
    private static final String KEY_IMMOBILIZATION_VOLUME = "immobilization_volume_size";
    private static final String KEY_SCREEN_STATUE = "screen_statue";

    /**
     * Injected stores. mLocalSource supplies the token, user info, driver entity and city;
     * mRemoteSource is used here only for its Context when the location manager is first made; mSP
     * holds every KEY_* value.
     */
    UserLocalSource mLocalSource;
    UserRemoteSource mRemoteSource;
    SP mSP;
    /** True while a token refresh is on its way; RefreshTokenNetResponse sets it back. */
    boolean mIsRefreshToken;
    /** Made on the first location lookup, so its location client starts only when needed. */
    private AMapManager mAMapManager;

    /**
     * The class is scoped as a singleton, so within its injection component one instance, and one
     * refresh flag, serves every caller.
     */
    @Inject
    public UserRepository(UserLocalSource localSource, UserRemoteSource remoteSource, SP sp) {
        mLocalSource = localSource;
        mRemoteSource = remoteSource;
        mSP = sp;
    }

    // ---------------------------------------------------------------- session kept on the device

    public DriverEntity getUserInfo() {
        // isLogin tests this value rather than getDriverEntity; logout passes null to both
        // setters.
        return mLocalSource.getUserInfo();
    }

    public DriverEntity getDriverEntity() {
        return mLocalSource.getDriverEntity();
    }

    public void setDriverEntity(DriverEntity driverEntity) {
        mLocalSource.setDriverEntity(driverEntity);
    }

    /** The driver's uuid from the stored entity; null when no driver is stored. */
    public String getLocalDriverUuid() {
        // Gives null instead of throwing when no driver is stored, so callers must check before
        // using the uuid.
        DriverEntity entity = getDriverEntity();
        return entity == null ? null : entity.uuid;
    }

    public String getCity() {
        return mLocalSource.getCity();
    }

    /** The city code of the last location fix, else the stored driver's city code. */
    public String getCityCode() {
        // The fix wins only when its city code is non-empty. A fix with an empty code falls
        // through to the stored entity, and with no usable fix and no entity the result is null.
        // The first call may create the location manager.
        AMapLocation location = getLastLocation();
        if (location != null && !TextUtils.isEmpty(location.getCityCode())) {
            return location.getCityCode();
        }
        DriverEntity entity = getDriverEntity();
        return entity == null ? null : entity.cityCode;
    }

    /** The last location fix, or null when there is none. */
    public LatLng getLatLng() {
        AMapLocation location = getLastLocation();
        // A new LatLng is built from the fix on each call; no fix gives null, not a 0,0 point.
        return location == null ? null : new LatLng(location.getLatitude(), location.getLongitude());
    }

    public void setNetworkStatus(boolean isNetworkDisconnect) {
        mLocalSource.setNetworkStatus(isNetworkDisconnect);
    }

    public String getToken() {
        return mLocalSource.getToken();
    }

    public void saveToken(String token) {
        // Written through RetrofitRequestTool into mSP but read back by getToken through
        // mLocalSource; logout calls this with "" to end the session.
        RetrofitRequestTool.saveToken(mSP, token);
    }

    /** The token of the payment platform's session (see DriverMobileNetResponse). */
    public String getDriverToken() {
        return mSP.getString(KEY_DRIVER_TOKEN);
    }

    public void saveDiverToken(String driverToken) {
        mSP.putString(KEY_DRIVER_TOKEN, driverToken);
    }

    public String getSystemId() {
        return mSP.getString(KEY_SYSTEM_ID);
    }

    public void saveSystemId(String systemId) {
        mSP.putString(KEY_SYSTEM_ID, systemId);
    }

    public void saveDriverIdentity(int identity) {
        // Kept as an int; logout puts null under this key.
        mSP.put(KEY_DRIVER_IDENTITY, identity);
    }

    public String getDriverNo() {
        return mSP.getString(KEY_DRIVER_NO);
    }

    public void saveDriverNo(String driverNo) {
        mSP.putString(KEY_DRIVER_NO, driverNo);
    }

    public int getDriverType() {
        // Read through getInt, so a missing value, as after logout's null, reads as 0 rather than
        // failing on unboxing.
        return getInt(KEY_DRIVER_TYPE);
    }

    public void saveDriverType(int type) {
        mSP.put(KEY_DRIVER_TYPE, type);
    }

    public String getRoadRescueMobile() {
        return mSP.getString(KEY_ROAD_RESCUE_MOBILE);
    }

    public void saveRoadRescueMobile(String mobile) {
        mSP.putString(KEY_ROAD_RESCUE_MOBILE, mobile);
    }

    /** The account (mobile) last logged in with, kept after logout to fill the login form. */
    public String getAccount() {
        return mSP.getString(KEY_ACCOUNT);
    }

    public void saveAccount(String account) {
        mSP.putString(KEY_ACCOUNT, account);
    }

    /** The company configuration as JSON, as saveApplyConfig stored it. */
    public String getApplyConfig() {
        return mSP.getString(KEY_APPLY_CONFIG);
    }

    public void saveApplyConfig(String applyConfigJson) {
        mSP.putString(KEY_APPLY_CONFIG, applyConfigJson);
    }

    public int getBusinessType() {
        // Read through getInt: 0 when nothing was stored.
        return getInt(KEY_BUSINESS_TYPE);
    }

    public void saveBusinessType(int businessType) {
        mSP.put(KEY_BUSINESS_TYPE, businessType);
    }

    /** The per-product-line cancel flags; empty when none were stored. */
    public List<CancelOrderFlagEntity> getCancel() {
        // getList returns a fresh mutable list on each call, so callers may change it, but changes
        // are kept only once they are passed back to saveCancel.
        return getList(KEY_CANCEL_FLAGS, CancelOrderFlagEntity[].class);
    }

    public void saveCancel(List<CancelOrderFlagEntity> cancelOrderFlags) {
        // Saves the whole list under one key; nothing is merged with what was stored before.
        mSP.putObject(KEY_CANCEL_FLAGS, cancelOrderFlags);
    }

    public void saveCurrentOrderId(String orderUuid) {
        mSP.putString(KEY_CURRENT_ORDER_ID, orderUuid);
    }

    /** True until the order is the current one, that is until its distance was uploaded. */
    public boolean getIsNeedUploadDistance(String orderUuid) {
        // TextUtils.equals treats nulls alike. Example: with "A" stored, asking for "A" gives
        // false and asking for "B" gives true. With nothing stored, a null uuid gives false.
        return !TextUtils.equals(orderUuid, mSP.getString(KEY_CURRENT_ORDER_ID));
    }

    /** The unanswered calls kept for an order; empty when none were kept. */
    public List<UnconnectedRecordFormEntity> getPhoneCall(String orderUuid) {
        // Each order has its own key, so reading one order never shows another order's calls.
        return getList(KEY_PHONE_CALL + orderUuid, UnconnectedRecordFormEntity[].class);
    }

    public void savePhoneCall(String orderUuid, List<UnconnectedRecordFormEntity> callLogs) {
        // Replaces the order's whole list; to add one call, read it with getPhoneCall, add, then
        // save.
        mSP.putObject(KEY_PHONE_CALL + orderUuid, callLogs);
    }

    public void removePhone(String orderUuid) {
        // Puts null under the order's key; getPhoneCall then gives an empty list whenever the
        // stored object comes back null.
        mSP.put(KEY_PHONE_CALL + orderUuid, null);
    }

    public int getIntervalTime() {
        // Through getInt, so an unset interval reads as 0 seconds.
        return getInt(KEY_INTERVAL_TIME);
    }

    public void saveIntervalTime(int seconds) {
        mSP.put(KEY_INTERVAL_TIME, seconds);
    }

    public PushEntity getPushEntity() {
        return mSP.getObject(KEY_PUSH_ENTITY, PushEntity.class);
    }

    /** A null entity clears the stored one. */
    public void savePushEntity(PushEntity pushEntity) {
        mSP.putObject(KEY_PUSH_ENTITY, pushEntity);
    }

    public int getRestSpeechFlag() {
        // Through getInt: 0 when no flag was saved.
        return getInt(KEY_REST_SPEECH_FLAG);
    }

    public void saveRestSpeechFlag(int flag) {
        mSP.put(KEY_REST_SPEECH_FLAG, flag);
    }

    public VoiceConfigEntity getVoiceConfig() {
        return mSP.getObject(KEY_VOICE_CONFIG, VoiceConfigEntity.class);
    }

    public void saveVoiceConfig(VoiceConfigEntity voiceConfig) {
        mSP.putObject(KEY_VOICE_CONFIG, voiceConfig);
    }

    /** Keeps the driver's online agreements as the server listed them. */
    public void saveAgreement(List<DriverAgreementContentEntity> agreements) {
        mSP.putObject(KEY_AGREEMENTS, agreements);
    }

    /** The system volume in percent, as SystemVolumeReceiver reports it. */
    public void setSystemVolumeSize(int percent) {
        mSP.put(KEY_SYSTEM_VOLUME, percent);
    }

    public void setImmobilizationVolumeSize(int percent) {
        mSP.put(KEY_IMMOBILIZATION_VOLUME, percent);
    }

    public void setScreenStatue(boolean keepScreenOn) {
        mSP.put(KEY_SCREEN_STATUE, keepScreenOn);
    }

    /** The server time in milliseconds as text; empty when none is known. */
    public String getSysTime() {
        return RetrofitRequestTool.getSysTime(mSP);
    }

    /** Logged in while a token and a driver are stored. */
    public boolean isLogin() {
        // Both parts must hold. A blank token with a stored driver counts as logged out, and so
        // does a token with no user info.
        return !TextUtils.isEmpty(getToken()) && getUserInfo() != null;
    }

    /**
     * Called when the server says the token expired (4012): starts one refresh of the session's
     * token with its refresh token, unless one is on its way already. The payment platform's
     * token is refreshed when that is the session's token (see DriverMobileNetResponse). Returns
     * true while a refresh is on its way.
     */
    public boolean isTokenExpired() {
        // Later calls while a refresh is out return at once, so several 4012 answers in a row
        // start only one refresh.
        if (mIsRefreshToken) {
            return true;
        }
        // Raised before sending, and while it stays raised no other refresh is sent.
        mIsRefreshToken = true;
        // Whether this stored token is blank decides which refresh token goes out; it is also
        // handed to the handler.
        String driverToken = getDriverToken();
        // The tag is null here, unlike the caller-tagged requests below.
        ModelNetMap map = new ModelNetMap(URLHelper.REFRESH_TOKEN, null);
        // A blank or null driver token sends the refresh token kept by RetrofitRequestTool;
        // otherwise it sends the one stored under MARGIN_USER_REFRESH_TOKEN.
        map.put("refreshToken", TextUtils.isEmpty(driverToken)
                ? RetrofitRequestTool.getRefreshToken(mSP) : mSP.getString(IConstants.MARGIN_USER_REFRESH_TOKEN));
        // The value from sendRequest is dropped and the method reports true either way; the result
        // reaches the app only through RefreshTokenNetResponse.
        NetProvider.Companion.getClient().sendRequest(map, new RefreshTokenNetResponse(this, driverToken));
        return true;
    }

    /**
     * Ends the session on this device: tokens, refresh tokens, driver number, type and entity
     * go; the account stays to fill the login form. The token is taken off the common headers.
     */
    public void logout() {
        // Blank strings rather than nulls for the tokens; TextUtils.isEmpty in isLogin and
        // isTokenExpired treats both as absent.
        saveToken("");
        RetrofitRequestTool.saveRefreshToken(mSP, "");
        saveDiverToken("");
        mSP.putString(IConstants.MARGIN_USER_REFRESH_TOKEN, "");
        saveDriverNo("");
        // Type and identity get null rather than 0; getDriverType still gives 0 through getInt
        // when nothing comes back.
        mSP.put(KEY_DRIVER_TYPE, null);
        mSP.put(KEY_DRIVER_IDENTITY, null);
        // Clearing user info is enough on its own to make isLogin false.
        mLocalSource.setUserInfo(null);
        mLocalSource.setDriverEntity(null);
        // Also dropped from the client, so the client no longer holds a "token" parameter from the
        // old session.
        NetProvider.Companion.getClient().removeParam("token");
        // the push socket stops speaking for the driver who left (SocketServer disconnects)
        EventBus.getDefault().post(new SocketEvent(SocketEvent.DISCONNECT));
    }

    /** Logout once the push account is gone (XGLogoutIService). */
    public void logoutApp() {
        // Same as logout(); no request goes to the server.
        logout();
    }

    private AMapLocation getLastLocation() {
        // Made once and reused; creating it needs mRemoteSource's Context.
        if (mAMapManager == null) {
            mAMapManager = new AMapManager(mRemoteSource.getContext());
        }
        return mAMapManager.getLastLocation();
    }

    private int getInt(String key) {
        // Any missing key gives 0, so a stored 0 can't be told apart from an unset value.
        Integer value = mSP.get(key);
        return value == null ? 0 : value;
    }

    private <T> List<T> getList(String key, Class<T[]> arrayClass) {
        // The array is copied into a new ArrayList because Arrays.asList alone is fixed-size; a
        // null array gives an empty list instead of null.
        T[] items = mSP.getObject(key, arrayClass);
        return items == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(items));
    }

    // ---------------------------------------------------------------- requests

    /**
     * 发送短信验证码
     */
    public String reqVerifyCode(String mobile, String random, String imageCode, String tag, NetCallback<IdentifyCodeResult> callback) {
        // All three values go as given, with no check; IdentifyCodeNetResponse receives this
        // repository as well as the callback.
        ModelNetMap map = new ModelNetMap(URLHelper.PATH_SEND_SMS, tag);
        map.put("mobile", mobile);
        map.put("random", random);
        map.put("imageCode", imageCode);
        return NetProvider.Companion.getClient().sendRequest(map, new IdentifyCodeNetResponse(this, callback));
    }

    /**
     * 验证码登录
     */
    public String reqLogin(String mobile, String identifyCode, String tag, NetCallback<DriverEntity> callback) {
        // A relative path, so the request goes to the client's own base. DriverNetResponse gets
        // this repository along with the callback.
        ModelNetMap map = new ModelNetMap(URLHelper.PATH_LOGIN_BY_CODE, tag);
        map.put("mobile", mobile);
        map.put("identifyCode", identifyCode);
        return NetProvider.Companion.getClient().sendRequest(map, new DriverNetResponse(this, callback));
    }

    /**
     * 第三方支付平台账号密码登录
     */
    public String reqLoginPay(String mobile, String password, String tag, NetCallback<DriverEntity> callback) {
        // The mobile is both sent and handed to DriverMobileNetResponse, so the handler still has
        // it when the answer arrives.
        ModelNetMap map = new ModelNetMap(URLHelper.PATH_BOND_LOGIN, tag);
        map.put("mobile", mobile);
        map.put("password", password);
        return NetProvider.Companion.getClient().sendRequest(map, new DriverMobileNetResponse(this, callback, mobile));
    }

    /**
     * 凭支付平台token登录
     */
    public String loginWithoutPsw(String driverToken, String mobile, String tag, NetCallback<DriverEntity> callback) {
        // Sends a payment platform token the caller already holds, not a password;
        // DriverLoginNetResponse gets this repository.
        ModelNetMap map = new ModelNetMap(URLHelper.PATH_FIRST_LOGIN, tag);
        map.put("driverToken", driverToken);
        map.put("mobile", mobile);
        return NetProvider.Companion.getClient().sendRequest(map, new DriverLoginNetResponse(this, callback));
    }

    /**
     * 退出登录
     */
    public String logout(String deviceUuid, double lng, double lat, String tag, NetCallback<Object> callback) {
        // Unlike logout(), this overload sends a request with the device uuid and a position as
        // doubles. It does not blank the local stores itself.
        ModelNetMap map = new ModelNetMap(URLHelper.PATH_LOGIN_OUT, tag);
        map.put("deviceUuid", deviceUuid);
        map.put("lng", lng);
        map.put("lat", lat);
        return NetProvider.Companion.getClient().sendRequest(map, new LogoutNetResponse(this, callback));
    }

    /**
     * 首页信息
     */
    public String getLoginInfo(String tag, NetCallback<DriverEntity> callback) {
        // DriverEntityRelay only forwards, so nothing in this class saves this DriverEntity; call
        // setDriverEntity if it must be kept.
        ModelNetMap map = new ModelNetMap(URLHelper.GET_LOGIN_INFO, tag);
        return NetProvider.Companion.getClient().sendRequest(map, new DriverEntityRelay(callback));
    }

    /**
     * 司机基本信息
     */
    public String getDriverInfo(String tag, NetCallback<DriverInfoEntity> callback) {
        // No parameters beyond the tag; DriverInfoNetResponse gets this repository.
        ModelNetMap map = new ModelNetMap(URLHelper.PATH_GET_ACCOUNT_INFO, tag);
        return NetProvider.Companion.getClient().sendRequest(map, new DriverInfoNetResponse(this, callback));
    }

    /**
     * 是否已入驻
     */
    public String checkIsEntry(String userId, String mobile, String tag, NetCallback<PayDepositResult> callback) {
        // The resource base URL is read from ApiConfig on every call, so a change there applies to
        // the next request.
        ModelNetMap map = new ModelNetMap(ApiConfig.getResourceDriverApiBaseUrl() + URLHelper.CHECK_IS_CAN_PAY, tag);
        map.put("userId", userId);
        map.put("mobile", mobile);
        return NetProvider.Companion.getClient().sendRequest(map, new PayDepositNetResponse(this, callback));
    }

    /**
     * 签约续签
     */
    public String driverSign(String tag, NetCallback<DriverSignEntity> callback) {
        // Resource base URL, no body parameters.
        ModelNetMap map = new ModelNetMap(ApiConfig.getResourceDriverApiBaseUrl() + URLHelper.GET_DRIVER_SIGN, tag);
        return NetProvider.Companion.getClient().sendRequest(map, new DriverSignNetResponse(this, callback));
    }

    /**
     * 查询待签署协议
     */
    public String queryNeedSignAgreements(String tag, NetCallback<DiverAgreementEntity> callback) {
        // DiverAgreementNetResponse gets this repository along with the callback.
        ModelNetMap map = new ModelNetMap(URLHelper.QUERY_DRIVER_LOGINED_AGREEMENT, tag);
        return NetProvider.Companion.getClient().sendRequest(map, new DiverAgreementNetResponse(this, callback));
    }

    /**
     * 司机签订电子版的协议
     */
    public String signAgreement(String tag, NetCallback<String> callback) {
        // No parameters. StringNetResponse is the same handler class used by driverAuth and
        // flutterLoadNetWork.
        ModelNetMap map = new ModelNetMap(URLHelper.SIGN_AGREEMENT, tag);
        return NetProvider.Companion.getClient().sendRequest(map, new StringNetResponse(this, callback));
    }

    /**
     * 电子信封协议状态
     */
    public String checkingDriverContractStatus(String tag, NetCallback<HomeSignEntity> callback) {
        // Resource base URL with no parameters; HomeSignNetResponse gets this repository.
        ModelNetMap map = new ModelNetMap(ApiConfig.getResourceDriverApiBaseUrl() + URLHelper.CHECKING_CONTRACT_STATUS, tag);
        return NetProvider.Companion.getClient().sendRequest(map, new HomeSignNetResponse(this, callback));
    }

    /**
     * 获取公司配置
     */
    public String getApplyConfig(String tag, NetCallback<ApplyConfigEntity> callback) {
        // Same name as getApplyConfig(), which reads the stored JSON; this overload asks the
        // server, and ApplyConfigNetResponse gets this repository.
        ModelNetMap map = new ModelNetMap(URLHelper.GET_APPLY_CONFIG, tag);
        return NetProvider.Companion.getClient().sendRequest(map, new ApplyConfigNetResponse(this, callback));
    }

    /**
     * 考勤日统计
     */
    public String getDayStatistics(String type, String tag, NetCallback<DayStatisticsEntity> callback) {
        // The type goes as a string, not an int.
        ModelNetMap map = new ModelNetMap(URLHelper.ATTENDANCE_DAY, tag);
        map.put("type", type);
        return NetProvider.Companion.getClient().sendRequest(map, new DayStatisticsNetResponse(this, callback));
    }

    /**
     * 司机端维度盘点汇总
     */
    public String getIndexStatistics(String tag, NetCallback<IndexStatisticsEntity> callback) {
        // No parameters; IndexStatisticsNetResponse gets this repository.
        ModelNetMap map = new ModelNetMap(URLHelper.STATISTIC_INDEX, tag);
        return NetProvider.Companion.getClient().sendRequest(map, new IndexStatisticsNetResponse(this, callback));
    }

    /**
     * 业绩记录
     */
    public String statList(String cursor, String driverUuid, String finished, int pageIndex, int pageSize, String tag, NetCallback<PageResponse<AchievementsEntity>> callback) {
        // Paged by pageIndex together with a cursor, not by pageNo, so pageMap can't build this
        // map.
        ModelNetMap map = new ModelNetMap(URLHelper.PATH_STAT_RECORD, tag);
        map.put("cursor", cursor);
        map.put("driverUuid", driverUuid);
        map.put("finished", finished);
        map.put("pageIndex", pageIndex);
        map.put("pageSize", pageSize);
        return NetProvider.Companion.getClient().sendRequest(map, new AchievementsNetResponse(this, callback));
    }

    /**
     * 补休规则
     */
    public String getCompensatoryRestRules(String cityCode, String tag, NetCallback<CompensatoryRestRulesEntity> callback) {
        // The city code is whatever the caller passes; nothing here falls back to getCityCode.
        ModelNetMap map = new ModelNetMap(URLHelper.COMPENSATORY_REST_RULES, tag);
        map.put("cityCode", cityCode);
        return NetProvider.Companion.getClient().sendRequest(map, new CompensatoryRestRulesNetResponse(this, callback));
    }

    /**
     * 帮助与反馈问题列表
     */
    public String getFeedbackTags(String tag, NetCallback<PageResponse<FeedbackTagEntity>> callback) {
        // No paging parameters are sent; the answer still comes as a PageResponse.
        ModelNetMap map = new ModelNetMap(URLHelper.PATH_FEEDBACK_TAGLIST, tag);
        return NetProvider.Companion.getClient().sendRequest(map, new FeedbackTagNetResponse(this, callback));
    }

    /**
     * 提交反馈
     */
    public String addFeedback(FeedbackSendEntity feedback, String tag, NetCallback<String> callback) {
        // The entity is turned into JSON and parsed back so that each of its fields becomes a
        // top-level parameter. Fields that fastjson leaves out of its JSON, such as nulls by
        // default, are not sent.
        ModelNetMap map = new ModelNetMap(URLHelper.PATH_FEEDBACK_ADD, tag);
        map.putAll(JSON.parseObject(JSON.toJSONString(feedback)));
        return NetProvider.Companion.getClient().sendRequest(map, new StringNetResponseA(this, callback));
    }

    /**
     * 是否有未读消息
     */
    public String getHomeIsHaveNotReadNotify(String tag, NetCallback<HomeIsHaveNotReadNotifyEntify> callback) {
        // No parameters; the handler gets this repository.
        ModelNetMap map = new ModelNetMap(URLHelper.PATH_MESSAGE_GET_DRIVER_NOTICE, tag);
        return NetProvider.Companion.getClient().sendRequest(map, new HomeIsHaveNotReadNotifyNetResponse(this, callback));
    }

    /**
     * 首页未读消息
     */
    public String getHomePageUnReadNotifyList(String tag, NetCallback<PageResponse<HomePageUnReadNotify>> callback) {
        // No paging parameters, though the answer is a PageResponse.
        ModelNetMap map = new ModelNetMap(URLHelper.PATH_GET_LAST_MSG_LIST, tag);
        return NetProvider.Companion.getClient().sendRequest(map, new HomePageUnReadNotifyNetResponse(this, callback));
    }

    /**
     * 通知列表
     */
    public String getNotifyList(int notifyType, int currPage, String tag, NetCallback<PageResponse<NotifyEntity>> callback) {
        // Paged by currPage and filtered by notifyType, unlike the pageNo and pageIndex lists.
        ModelNetMap map = new ModelNetMap(URLHelper.PATH_MESSAGE_GET_NOTICE_LIST, tag);
        map.put("notifyType", notifyType);
        map.put("currPage", currPage);
        return NetProvider.Companion.getClient().sendRequest(map, new NotifyNetResponse(this, callback));
    }

    /**
     * 删除通知
     */
    public String deleteNotifyByIds(String ids, String tag, NetCallback<String> callback) {
        // The ids go as one string, not a list; StringNetResponseB is also used by
        // reportDriverCardInfo.
        ModelNetMap map = new ModelNetMap(URLHelper.PATH_MESSAGE_DEl_UPDATE_MSG, tag);
        map.put("ids", ids);
        return NetProvider.Companion.getClient().sendRequest(map, new StringNetResponseB(this, callback));
    }

    /**
     * 消息已读
     */
    public String setNoticeReadStatus(String uuid, String status, String driverUuid, String tag, NetCallback<Object> callback) {
        // ObjectNetResponse is also used by addAddress and editAddress.
        ModelNetMap map = new ModelNetMap(URLHelper.PATH_MESSAGE_HAVE_READ, tag);
        map.put("uuid", uuid);
        map.put("status", status);
        map.put("driverUuid", driverUuid);
        return NetProvider.Companion.getClient().sendRequest(map, new ObjectNetResponse(this, callback));
    }

    /**
     * 未读消息弹框
     */
    public String getDriverLastUnreadNotice(String tag, NetCallback<NotifyEntity> callback) {
        // NotifyRelay forwards a single NotifyEntity to the callback unchanged.
        ModelNetMap map = new ModelNetMap(URLHelper.GET_DRIVER_LAST_UNREADNOTICE, tag);
        return NetProvider.Companion.getClient().sendRequest(map, new NotifyRelay(callback));
    }

    /**
     * 消息中心摘要
     */
    public String reqLatestMsgCenterSummary(String tag, NetCallback<MsgCenterEntity> callback) {
        // The summary handler gets this repository, unlike a Relay.
        ModelNetMap map = new ModelNetMap(URLHelper.PATH_GET_LAST_UN_READ_MSG, tag);
        return NetProvider.Companion.getClient().sendRequest(map, new UserRepositoryMsgCenterSummaryRelay(this, callback));
    }

    /**
     * 获取语音播报配置
     */
    public String getVoiceConfig(String tag, NetCallback<VoiceConfigEntity> callback) {
        // Same name as getVoiceConfig(), which reads the stored copy; this overload asks the
        // server.
        ModelNetMap map = new ModelNetMap(URLHelper.GET_VOICE_CONFIG, tag);
        return NetProvider.Companion.getClient().sendRequest(map, new VoiceConfigNetResponse(this, callback));
    }

    /**
     * 报班详情
     */
    public String queryResetDetail(String uuid, String tag, NetCallback<RestDetailEntity> callback) {
        // Resource base URL plus the record's uuid.
        ModelNetMap map = new ModelNetMap(ApiConfig.getResourceDriverApiBaseUrl() + URLHelper.GET_DRIVER_RESET_DETAIL, tag);
        map.put("uuid", uuid);
        return NetProvider.Companion.getClient().sendRequest(map, new RestDetailNetResponse(this, callback));
    }

    /**
     * 申请报班
     */
    public String applyReset(String startDate, String endDate, int type, List<String> annex, String tag, NetCallback<String> callback) {
        // The annex goes as a list; StringNetResponseC is also used by
        // getChangeElectricStationList.
        ModelNetMap map = new ModelNetMap(ApiConfig.getResourceDriverApiBaseUrl() + URLHelper.GET_DRIVER_APPLY_CHOOSSE_RESRT_DATE, tag);
        map.put("startDate", startDate);
        map.put("endDate", endDate);
        map.put("type", type);
        map.put("annex", annex);
        return NetProvider.Companion.getClient().sendRequest(map, new StringNetResponseC(this, callback));
    }

    /**
     * 取消报班
     */
    public String cancelResetApply(String uuid, String tag, NetCallback<String> callback) {
        // StringNetResponseD is also used by chooseChangeStation.
        ModelNetMap map = new ModelNetMap(ApiConfig.getResourceDriverApiBaseUrl() + URLHelper.GET_DRIVER_CANCEL_RESET_APPLY, tag);
        map.put("uuid", uuid);
        return NetProvider.Companion.getClient().sendRequest(map, new StringNetResponseD(this, callback));
    }

    /**
     * 首页考勤
     */
    public String getDriverAttendance(int year, int month, String tag, NetCallback<AttendaceCalendarEntity> callback) {
        // Year and month go as ints; AttendanceCalendarRelay only forwards.
        ModelNetMap map = new ModelNetMap(ApiConfig.getResourceDriverApiBaseUrl() + URLHelper.GET_DRIVER_ATTENDANCE, tag);
        map.put("year", year);
        map.put("month", month);
        return NetProvider.Companion.getClient().sendRequest(map, new AttendanceCalendarRelay(callback));
    }

    /**
     * 请假类型
     */
    public String queryLeaveType(String tag, NetCallback<List<LeaveTypeEntity>> callback) {
        // The answer is a plain list, not a page, passed on by LeaveTypeListRelay.
        ModelNetMap map = new ModelNetMap(ApiConfig.getResourceDriverApiBaseUrl() + URLHelper.GET_DRIVER_LEAVE_TYPE, tag);
        return NetProvider.Companion.getClient().sendRequest(map, new LeaveTypeListRelay(callback));
    }

    /**
     * 补假类型
     */
    public String querySupplementLeaveType(String tag, NetCallback<List<SupplementLeaveTypeEntity>> callback) {
        // A list answer; SupplementLeaveTypeListRelay only forwards.
        ModelNetMap map = new ModelNetMap(ApiConfig.getResourceDriverApiBaseUrl() + URLHelper.GET_DRIVER_SUPPLEMENT_LEAVE_TYPE, tag);
        return NetProvider.Companion.getClient().sendRequest(map, new SupplementLeaveTypeListRelay(callback));
    }

    /**
     * 请假申请
     */
    public String applyForLeave(int leaveType, String leaveDate, String startTime, int totalDays, List<String> affiliatedUuidList, String remark, List<String> affiliatedImgUuids, String tag, NetCallback<String> callback) {
        // Two uuid lists go out: the affiliated records and the attached images.
        // StringNetResponseF is also used by reportHeatMap.
        ModelNetMap map = new ModelNetMap(ApiConfig.getResourceDriverApiBaseUrl() + URLHelper.GET_DRIVER_APPLY_FOR_LEAVE, tag);
        map.put("leaveType", leaveType);
        map.put("leaveDate", leaveDate);
        map.put("startTime", startTime);
        map.put("totalDays", totalDays);
        map.put("affiliatedUuidList", affiliatedUuidList);
        map.put("remark", remark);
        map.put("affiliatedImgUuids", affiliatedImgUuids);
        return NetProvider.Companion.getClient().sendRequest(map, new StringNetResponseF(this, callback));
    }

    /**
     * 补假申请
     */
    public String applyForSupplementLeave(int leaveType, String startTime, String endTime, int totalDays, String remark, List<String> affiliatedImgUuids, String tag, NetCallback<String> callback) {
        // Same shape as applyForLeave without leaveDate or affiliated records, but with an end
        // time.
        ModelNetMap map = new ModelNetMap(ApiConfig.getResourceDriverApiBaseUrl() + URLHelper.GET_DRIVER_APPLY_FOR_SUPPLEMENT_LEAVE, tag);
        map.put("leaveType", leaveType);
        map.put("startTime", startTime);
        map.put("endTime", endTime);
        map.put("totalDays", totalDays);
        map.put("remark", remark);
        map.put("affiliatedImgUuids", affiliatedImgUuids);
        return NetProvider.Companion.getClient().sendRequest(map, new SecondStringNetResponse(this, callback));
    }

    /**
     * 调休申请
     */
    public String applyForOffsetLeave(String leaveUuid, String remark, List<String> affiliatedImgUuids, String tag, NetCallback<String> callback) {
        // Refers to an existing leave by its uuid; ThirdStringNetResponse is also used by
        // getSecretFreeString.
        ModelNetMap map = new ModelNetMap(ApiConfig.getResourceDriverApiBaseUrl() + URLHelper.GET_DRIVER_APPLY_FOR_OFF_SETLEAVE, tag);
        map.put("leaveUuid", leaveUuid);
        map.put("remark", remark);
        map.put("affiliatedImgUuids", affiliatedImgUuids);
        return NetProvider.Companion.getClient().sendRequest(map, new ThirdStringNetResponse(this, callback));
    }

    /**
     * 请假详情
     */
    public String queryLeaveDetail(String uuid, String tag, NetCallback<LeaveDetailEntity> callback) {
        // A single record by uuid; LeaveDetailRelay only forwards.
        ModelNetMap map = new ModelNetMap(ApiConfig.getResourceDriverApiBaseUrl() + URLHelper.GET_DRIVER_LEAVE_DETAIL, tag);
        map.put("uuid", uuid);
        return NetProvider.Companion.getClient().sendRequest(map, new LeaveDetailRelay(callback));
    }

    /**
     * 取消请假
     */
    public String cancelForLevel(String uuid, String tag, NetCallback<String> callback) {
        // Its handler class is shared with closeSecretFree.
        ModelNetMap map = new ModelNetMap(ApiConfig.getResourceDriverApiBaseUrl() + URLHelper.GET_DRIVER_CANCEL_FOR_LEAVE, tag);
        map.put("uuid", uuid);
        return NetProvider.Companion.getClient().sendRequest(map, new UserRepositoryCancelLeaveOrCloseSecretFreeRelay(this, callback));
    }

    /**
     * 补假详情
     */
    public String querySupplementLeaveDetail(String uuid, String tag, NetCallback<SupplementLeaveDetailEntity> callback) {
        // SupplementLeaveDetailRelay forwards without storing anything.
        ModelNetMap map = new ModelNetMap(ApiConfig.getResourceDriverApiBaseUrl() + URLHelper.GET_DRIVER_SUPPLEMENT_LEAVE_DETAIL, tag);
        map.put("uuid", uuid);
        return NetProvider.Companion.getClient().sendRequest(map, new SupplementLeaveDetailRelay(callback));
    }

    /**
     * 补假取消
     */
    public String cancelForSupplementLevel(String uuid, String tag, NetCallback<String> callback) {
        // Its handler class is shared with recoveryReceipt.
        ModelNetMap map = new ModelNetMap(ApiConfig.getResourceDriverApiBaseUrl() + URLHelper.GET_DRIVER_CANCEL_SUPPLEMENT_LEAVE, tag);
        map.put("uuid", uuid);
        return NetProvider.Companion.getClient().sendRequest(map, new UserRepositoryCancelSupplementLeaveOrRecoverReceiptRelay(this, callback));
    }

    /**
     * 调休详情
     */
    public String queryTimeCompensationDetail(String uuid, String tag, NetCallback<TimeCompensationDetailEntity> callback) {
        // TimeCompensationDetailRelay only forwards.
        ModelNetMap map = new ModelNetMap(ApiConfig.getResourceDriverApiBaseUrl() + URLHelper.GET_DRIVER_COMPENSATION_DETAIL, tag);
        map.put("uuid", uuid);
        return NetProvider.Companion.getClient().sendRequest(map, new TimeCompensationDetailRelay(callback));
    }

    /**
     * 调休取消
     */
    public String cancelForTimeCompensation(String uuid, String tag, NetCallback<String> callback) {
        // Its handler class is shared with tradeByCash.
        ModelNetMap map = new ModelNetMap(ApiConfig.getResourceDriverApiBaseUrl() + URLHelper.GET_DRIVER_CANCEL_COMPENSATION, tag);
        map.put("uuid", uuid);
        return NetProvider.Companion.getClient().sendRequest(map, new UserRepositoryCancelCompensationOrTradeByCashRelay(this, callback));
    }

    /**
     * 校验司机班次
     */
    public String checkDriverShift(String tag, NetCallback<Boolean> callback) {
        // The answer is a Boolean, passed on by BooleanRelay.
        ModelNetMap map = new ModelNetMap(ApiConfig.getResourceDriverApiBaseUrl() + URLHelper.GET_DRIVER_CHECK_DRIVER_SHIFT, tag);
        return NetProvider.Companion.getClient().sendRequest(map, new BooleanRelay(callback));
    }

    /**
     * 请假
     */
    public String takeLeave(int leaveType, String startTime, String endTime, String content, int daysNumber, String tag, NetCallback<String> callback) {
        // A relative path, unlike applyForLeave's resource endpoint; its handler class is shared
        // with changeAppoint.
        ModelNetMap map = new ModelNetMap(URLHelper.PATH_TAKE_LEAVE, tag);
        map.put("leaveType", leaveType);
        map.put("startTime", startTime);
        map.put("endTime", endTime);
        map.put("content", content);
        map.put("daysNumber", daysNumber);
        return NetProvider.Companion.getClient().sendRequest(map, new UserRepositoryTakeLeaveOrChangeAppointRelay(this, callback));
    }

    /**
     * 请假记录
     */
    public String takeLeaveRecord(int pageIndex, int pageSize, String tag, NetCallback<PageResponse<TakeLeaveHistoryEntity>> callback) {
        // Paged by pageIndex, like statList.
        ModelNetMap map = new ModelNetMap(URLHelper.PATH_TAKE_LEAVE_RECORD, tag);
        map.put("pageIndex", pageIndex);
        map.put("pageSize", pageSize);
        return NetProvider.Companion.getClient().sendRequest(map, new TakeLeaveHistoryPageRelay(callback));
    }

    /**
     * 资源服务token
     */
    public String getResourceToken(String tag, NetCallback<String> callback) {
        // Its handler class is shared with confirmAppoint.
        ModelNetMap map = new ModelNetMap(ApiConfig.getResourceDriverApiBaseUrl() + URLHelper.GET_RESORCE_TOKEN, tag);
        return NetProvider.Companion.getClient().sendRequest(map, new UserRepositoryResourceTokenOrConfirmAppointRelay(this, callback));
    }

    /**
     * 上传token
     */
    public String getToken(String tag, NetCallback<String> callback) {
        // Unlike getToken(), this sends a request and does not read the stored token; its handler
        // class is shared with maintenanceConfirmIn.
        ModelNetMap map = new ModelNetMap(URLHelper.GET_IMAGE_TOKEN, tag);
        return NetProvider.Companion.getClient().sendRequest(map, new UserRepositoryTokenOrConfirmMaintenanceInRelay(this, callback));
    }

    /**
     * 查询当前主驾信息
     */
    public String getMainDriverList(String tag, NetCallback<PageResponse<MainDriverEntity>> callback) {
        // No parameters; the page answer goes to a handler that holds this repository.
        ModelNetMap map = new ModelNetMap(ApiConfig.getResourceDriverApiBaseUrl() + URLHelper.GET_MAIN_DRIVER_LIST, tag);
        return NetProvider.Companion.getClient().sendRequest(map, new UserRepositoryMainDriverPageRelay(this, callback));
    }

    /**
     * 查询副驾用户
     */
    public String getCoDriverList(String tag, NetCallback<PageResponse<MainDriverEntity>> callback) {
        // Same resource base and page answer as getMainDriverList, but with its own handler class.
        ModelNetMap map = new ModelNetMap(ApiConfig.getResourceDriverApiBaseUrl() + URLHelper.GET_CO_DRIVER_LIST, tag);
        return NetProvider.Companion.getClient().sendRequest(map, new UserRepositoryCoDriverPageRelay(this, callback));
    }

    /**
     * 设置主驾意愿
     */
    public String setMainDriverIntention(String type, String tag, NetCallback<String> callback) {
        // The intention goes as a string; its handler class is shared with
        // maintenanceConfirmLeave.
        ModelNetMap map = new ModelNetMap(ApiConfig.getResourceDriverApiBaseUrl() + URLHelper.SET_MAIN_DRIVER_INTENTION, tag);
        map.put("type", type);
        return NetProvider.Companion.getClient().sendRequest(map, new UserRepositoryMainDriverIntentionOrConfirmMaintenanceLeaveRelay(this, callback));
    }

    /**
     * 查询司机的基本信息
     */
    public String getDriverLocationInfo(String tag, NetCallback<DriverLocationEntity> callback) {
        // Resource base, no parameters; the handler gets this repository.
        ModelNetMap map = new ModelNetMap(ApiConfig.getResourceDriverApiBaseUrl() + URLHelper.GET_DRIVER_LOCATION_INFO, tag);
        return NetProvider.Companion.getClient().sendRequest(map, new UserRepositoryDriverLocationRelay(this, callback));
    }

    /**
     * 我要约副驾
     */
    public String sendToCoDriverMessage(String deputyDriverUuid, String tag, NetCallback<String> callback) {
        // Its handler class is shared with pay.
        ModelNetMap map = new ModelNetMap(ApiConfig.getResourceDriverApiBaseUrl() + URLHelper.SEND_TO_CO_DRIVER_MESSAGE, tag);
        map.put("deputyDriverUuid", deputyDriverUuid);
        return NetProvider.Companion.getClient().sendRequest(map, new UserRepositoryCoDriverMessageOrPayRelay(this, callback));
    }

    /**
     * 获取副驾的呼叫虚拟号码
     */
    public String getCallPhoneNumber(String deputyDriverUuid, String tag, NetCallback<PhoneEntity> callback) {
        // Same deputyDriverUuid parameter as sendToCoDriverMessage; the answer is a PhoneEntity.
        ModelNetMap map = new ModelNetMap(ApiConfig.getResourceDriverApiBaseUrl() + URLHelper.GET_CO_DRIVER_PHONE, tag);
        map.put("deputyDriverUuid", deputyDriverUuid);
        return NetProvider.Companion.getClient().sendRequest(map, new UserRepositoryCallPhoneNumberRelay(this, callback));
    }

    /**
     * 获取待完成学习任务列表
     */
    public String getDriverLearning(String tag, NetCallback<ExamAppHomeResEntity> callback) {
        // No parameters; the handler gets this repository.
        ModelNetMap map = new ModelNetMap(ApiConfig.getResourceDriverApiBaseUrl() + URLHelper.GET_DRIVER_LEARNING_UNDO_TASK, tag);
        return NetProvider.Companion.getClient().sendRequest(map, new UserRepositoryDriverLearningRelay(this, callback));
    }

    /**
     * 学习完成
     */
    public String studyCompleted(int chapterId, int courseId, int resourceId, int totalTimes, String tag, NetCallback<ImageEntity> callback) {
        // Four ints identify the resource and report time spent; the answer is an ImageEntity.
        ModelNetMap map = new ModelNetMap(ApiConfig.getResourceDriverApiBaseUrl() + URLHelper.GET_STUDY_COMPLETE, tag);
        map.put("chapterId", chapterId);
        map.put("courseId", courseId);
        map.put("resourceId", resourceId);
        map.put("totalTimes", totalTimes);
        return NetProvider.Companion.getClient().sendRequest(map, new UserRepositoryStudyCompletedRelay(this, callback));
    }

    /**
     * 学习进度
     */
    public String pageMark(int fileId, int currentPage, int totalPage, int status, String tag, NetCallback<String> callback) {
        // Its handler class is shared with payOrder.
        ModelNetMap map = new ModelNetMap(ApiConfig.getResourceDriverApiBaseUrl() + URLHelper.GET_DRIVER_PAGE_MARK, tag);
        map.put("fileId", fileId);
        map.put("currentPage", currentPage);
        map.put("totalPage", totalPage);
        map.put("status", status);
        return NetProvider.Companion.getClient().sendRequest(map, new UserRepositoryPageMarkOrPayOrderRelay(this, callback));
    }

    /**
     * 是否显示收入
     */
    public String getIsShowSalary(String tag, NetCallback<HomeSalaryEntity> callback) {
        // Resource base with no parameters.
        ModelNetMap map = new ModelNetMap(ApiConfig.getResourceDriverApiBaseUrl() + URLHelper.HOME_IS_SHOW_SALARY, tag);
        return NetProvider.Companion.getClient().sendRequest(map, new UserRepositoryHomeSalaryRelay(this, callback));
    }

    /**
     * 查询任务列表
     */
    public String getEntrance(String tag, NetCallback<HomeTaskEntity> callback) {
        // A relative path with no parameters.
        ModelNetMap map = new ModelNetMap(URLHelper.GET_HOME_TASK, tag);
        return NetProvider.Companion.getClient().sendRequest(map, new UserRepositoryHomeTaskRelay(this, callback));
    }

    /**
     * 实名认证状态
     */
    public String queryDriverAuthState(String tag, NetCallback<DriverAuthStatusEntity> callback) {
        // Relative path; the handler gets this repository.
        ModelNetMap map = new ModelNetMap(URLHelper.PATH_QUERY_DRIVER_AUTH_STATE, tag);
        return NetProvider.Companion.getClient().sendRequest(map, new UserRepositoryDriverAuthStatusRelay(this, callback));
    }

    /**
     * 实名认证
     */
    public String driverAuth(String boothCode, String videoInfo, String tag, NetCallback<String> callback) {
        // StringNetResponse, as for signAgreement.
        ModelNetMap map = new ModelNetMap(URLHelper.PATH_QUERY_DRIVER_AUTH, tag);
        map.put("boothCode", boothCode);
        map.put("videoInfo", videoInfo);
        return NetProvider.Companion.getClient().sendRequest(map, new StringNetResponse(this, callback));
    }

    /**
     * 图片检测
     */
    public String checkDriverImage(String imageUrl, int imageWidth, int imageHeight, String sideKey, int backOrFont, String tag, NetCallback<DriverInfoPicUploadEntity> callback) {
        // Image size and side go as ints, and the side key as a string.
        ModelNetMap map = new ModelNetMap(URLHelper.PATH_PHOTO_CHECK, tag);
        map.put("imageUrl", imageUrl);
        map.put("imageWidth", imageWidth);
        map.put("imageHeight", imageHeight);
        map.put("sideKey", sideKey);
        map.put("backOrFont", backOrFont);
        return NetProvider.Companion.getClient().sendRequest(map, new DriverInfoPicUploadNetResponse(this, callback));
    }

    /**
     * 理赔图片地址
     */
    public String getInternalImgUrl(String fileId, String tag, NetCallback<FileInfoEntity> callback) {
        // Maintain base URL, not the resource one.
        ModelNetMap map = new ModelNetMap(ApiConfig.getMaintainDriverApiBaseUrl() + URLHelper.QUERY_INTERNAL_IMG_URL, tag);
        map.put("fileId", fileId);
        return NetProvider.Companion.getClient().sendRequest(map, new FileInfoRelay(callback));
    }

    /**
     * 推荐活动
     */
    public String getRecommendActivity(String tag, NetCallback<RecommendActivityEntity> callback) {
        // RecommendActivityRelay only forwards.
        ModelNetMap map = new ModelNetMap(URLHelper.PATH_GET_RECOMMEND, tag);
        return NetProvider.Companion.getClient().sendRequest(map, new RecommendActivityRelay(callback));
    }

    /**
     * 上班
     */
    public String workOn(double lng, double lat, String address, String tag, NetCallback<WorkOnEntity> callback) {
        // WorkOnRelay forwards the WorkOnEntity, which carries the go-home switch as 1 or 0.
        ModelNetMap map = new ModelNetMap(URLHelper.PATH_WORK_ON, tag);
        map.put("lng", lng);
        map.put("lat", lat);
        map.put("address", address);
        return NetProvider.Companion.getClient().sendRequest(map, new WorkOnRelay(callback));
    }

    /**
     * 下班
     */
    public String workOff(double lng, double lat, String address, String tag, NetCallback<String> callback) {
        // Same parameters as workOn; StringNetResponseA is also used by addFeedback and
        // flutterLoadResNetWork.
        ModelNetMap map = new ModelNetMap(URLHelper.PATH_WORK_OFF, tag);
        map.put("lng", lng);
        map.put("lat", lat);
        map.put("address", address);
        return NetProvider.Companion.getClient().sendRequest(map, new StringNetResponseA(this, callback));
    }

    /**
     * 车辆围栏位置
     */
    public String getVehicleFencePosition(String plateNum, String vin, String tag, NetCallback<VehicleFencePositionEntity> callback) {
        // Plate number and VIN go as given.
        ModelNetMap map = new ModelNetMap(URLHelper.GET_VEHICLE_FENCE_POSITION, tag);
        map.put("plateNum", plateNum);
        map.put("vin", vin);
        return NetProvider.Companion.getClient().sendRequest(map, new VehicleFencePositionRelay(callback));
    }

    /**
     * 储值卡控较车信息
     */
    public String getDriverCardInfo(String tag, NetCallback<DriverHealthyInfoEntity> callback) {
        // No parameters; DriverHealthyInfoRelay only forwards.
        ModelNetMap map = new ModelNetMap(URLHelper.GET_DRIVER_CARD_INFO, tag);
        return NetProvider.Companion.getClient().sendRequest(map, new DriverHealthyInfoRelay(callback));
    }

    /**
     * 上报健康信息
     */
    public String reportDriverCardInfo(String cardNum, List<String> professionalCertificatePhoto, List<String> healthCertificatePhoto, List<String> identityPhotoUrl, String tag, NetCallback<String> callback) {
        // Three photo lists go as lists; StringNetResponseB is also used by deleteNotifyByIds.
        ModelNetMap map = new ModelNetMap(URLHelper.GET_REPORT_DRIVER_CARD_INFO, tag);
        map.put("cardNum", cardNum);
        map.put("professionalCertificatePhoto", professionalCertificatePhoto);
        map.put("healthCertificatePhoto", healthCertificatePhoto);
        map.put("identityPhotoUrl", identityPhotoUrl);
        return NetProvider.Companion.getClient().sendRequest(map, new StringNetResponseB(this, callback));
    }

    /**
     * 强制休息检查
     */
    public String forceToRest(int type, String tag, NetCallback<ForceRestEntity> callback) {
        // The type goes as an int; ForceRestRelay forwards the ForceRestEntity.
        ModelNetMap map = new ModelNetMap(URLHelper.PATH_FORCE_REST_CHECK, tag);
        map.put("type", type);
        return NetProvider.Companion.getClient().sendRequest(map, new ForceRestRelay(callback));
    }

    /**
     * 巡网约车服务卡
     */
    public String checkServiceCardInfo(String tag, NetCallback<CheckServiceCardData> callback) {
        // No parameters; CheckServiceCardRelay only forwards.
        ModelNetMap map = new ModelNetMap(URLHelper.CHECK_SERVICE_CARD_INFO, tag);
        return NetProvider.Companion.getClient().sendRequest(map, new CheckServiceCardRelay(callback));
    }

    /**
     * 附近换电站
     */
    public String getChangeElectricStationList(double lat, double lng, double radius, String tag, NetCallback<String> callback) {
        // The position and radius go as doubles.
        ModelNetMap map = new ModelNetMap(URLHelper.GET_NEARBY_STATION_LIST, tag);
        map.put("lat", lat);
        map.put("lng", lng);
        map.put("radius", radius);
        return NetProvider.Companion.getClient().sendRequest(map, new StringNetResponseC(this, callback));
    }

    /**
     * 设置为换电站
     */
    public String chooseChangeStation(String lat, String lng, String cityUuid, int businessType, int statusFlag, String tag, NetCallback<String> callback) {
        // Here lat and lng go as strings, unlike the double positions in the other requests.
        ModelNetMap map = new ModelNetMap(URLHelper.SET_CHANGE_STATION, tag);
        map.put("lat", lat);
        map.put("lng", lng);
        map.put("cityUuid", cityUuid);
        map.put("businessType", businessType);
        map.put("statusFlag", statusFlag);
        return NetProvider.Companion.getClient().sendRequest(map, new StringNetResponseD(this, callback));
    }

    /**
     * 热力图
     */
    public String reqHeatMapData(String text, String tag, NetCallback<PageResponse<HeatMapEntity>> callback) {
        // HeatMapPageRelay forwards the page unchanged.
        ModelNetMap map = new ModelNetMap(URLHelper.PATH_ORDER_HEAT_MAP, tag);
        map.put("text", text);
        return NetProvider.Companion.getClient().sendRequest(map, new HeatMapPageRelay(callback));
    }

    /**
     * 上报热力图
     */
    public String reportHeatMap(String eventKey, String pageState, String deviceCode, String versionCode, String phoneCode, String osVersion, String versionName, String networkType, String networkSubtype, String ipAddress, String simOperatorName, String tag, NetCallback<String> callback) {
        // Eleven device and network strings go as given, none of them checked.
        ModelNetMap map = new ModelNetMap(URLHelper.REPORT_HEAT_MAP, tag);
        map.put("eventKey", eventKey);
        map.put("pageState", pageState);
        map.put("deviceCode", deviceCode);
        map.put("versionCode", versionCode);
        map.put("phoneCode", phoneCode);
        map.put("osVersion", osVersion);
        map.put("versionName", versionName);
        map.put("networkType", networkType);
        map.put("networkSubtype", networkSubtype);
        map.put("ipAddress", ipAddress);
        map.put("simOperatorName", simOperatorName);
        return NetProvider.Companion.getClient().sendRequest(map, new StringNetResponseF(this, callback));
    }

    /**
     * 热力图开关
     */
    public String reqScopeListData(String scopeTag, String tag, NetCallback<List<ScopeListEntity>> callback) {
        // The answer is a plain list; ScopeListRelay only forwards.
        ModelNetMap map = new ModelNetMap(URLHelper.PATH_HEAT_MAP, tag);
        map.put("scopeTag", scopeTag);
        return NetProvider.Companion.getClient().sendRequest(map, new ScopeListRelay(callback));
    }

    /**
     * 设置项
     */
    public String settingInfo(int confirmBackHomeOrder, int yueDriver, int yueDriverProcessing, int backHomeNotification, int typeOrderNotification, String tag, NetCallback<String> callback) {
        // Five int switches go together, so each call must send every setting, not only the
        // changed one.
        ModelNetMap map = new ModelNetMap(URLHelper.PATH_GET_ACCOUNT_APPOINT_SETTING, tag);
        map.put("confirmBackHomeOrder", confirmBackHomeOrder);
        map.put("yueDriver", yueDriver);
        map.put("yueDriverProcessing", yueDriverProcessing);
        map.put("backHomeNotification", backHomeNotification);
        map.put("typeOrderNotification", typeOrderNotification);
        return NetProvider.Companion.getClient().sendRequest(map, new SecondStringNetResponse(this, callback));
    }

    /**
     * 设置信息
     */
    public String getSettingInfo(String tag, NetCallback<SettingInfoVO> callback) {
        // No parameters; SettingInfoRelay forwards the SettingInfoVO.
        ModelNetMap map = new ModelNetMap(URLHelper.PATH_GET_ACCOUNT_SETTING_INFO, tag);
        return NetProvider.Companion.getClient().sendRequest(map, new SettingInfoRelay(callback));
    }

    /**
     * 添加家庭地址
     */
    public String addAddress(String addressTitle, String address, double lat, double lng, int type, String adCode, String tag, NetCallback<Object> callback) {
        // Same six parameters as editAddress; only the path differs.
        ModelNetMap map = new ModelNetMap(URLHelper.PATH_ADD_HOME_ADDRESS, tag);
        map.put("addressTitle", addressTitle);
        map.put("address", address);
        map.put("lat", lat);
        map.put("lng", lng);
        map.put("type", type);
        map.put("adCode", adCode);
        return NetProvider.Companion.getClient().sendRequest(map, new ObjectNetResponse(this, callback));
    }

    /**
     * 修改家庭地址
     */
    public String editAddress(String addressTitle, String address, double lat, double lng, int type, String adCode, String tag, NetCallback<Object> callback) {
        // Same body as addAddress, sent to the edit path.
        ModelNetMap map = new ModelNetMap(URLHelper.PATH_HOME_ADDRESS_EDIT, tag);
        map.put("addressTitle", addressTitle);
        map.put("address", address);
        map.put("lat", lat);
        map.put("lng", lng);
        map.put("type", type);
        map.put("adCode", adCode);
        return NetProvider.Companion.getClient().sendRequest(map, new ObjectNetResponse(this, callback));
    }

    /**
     * 获取免密支付状态
     */
    public String getSecretFreeStatus(String tag, NetCallback<SecretFreeStatusEntity> callback) {
        // No parameters; shares SecretFreeStatusRelay with getSingleSecretFreeStatus.
        ModelNetMap map = new ModelNetMap(URLHelper.GET_SECRET_FREE_STATUS, tag);
        return NetProvider.Companion.getClient().sendRequest(map, new SecretFreeStatusRelay(callback));
    }

    /**
     * 单渠道免密支付状态
     */
    public String getSingleSecretFreeStatus(String tag, int payType, NetCallback<SecretFreeStatusEntity> callback) {
        // The tag comes before payType in this signature, unlike the other requests.
        ModelNetMap map = new ModelNetMap(URLHelper.GET_SINGLE_SECRET_FREE_STATUS, tag);
        map.put("payType", payType);
        return NetProvider.Companion.getClient().sendRequest(map, new SecretFreeStatusRelay(callback));
    }

    /**
     * 获取免密支付签约字符串
     */
    public String getSecretFreeString(int payType, String tag, NetCallback<String> callback) {
        // payType as an int; ThirdStringNetResponse is also used by applyForOffsetLeave.
        ModelNetMap map = new ModelNetMap(URLHelper.GET_SECRET_FREE_STRING, tag);
        map.put("payType", payType);
        return NetProvider.Companion.getClient().sendRequest(map, new ThirdStringNetResponse(this, callback));
    }

    /**
     * 关闭免密支付
     */
    public String closeSecretFree(int payType, String tag, NetCallback<String> callback) {
        // Its handler class is shared with cancelForLevel.
        ModelNetMap map = new ModelNetMap(URLHelper.GET_CLOSE_SECRET_FREE, tag);
        map.put("payType", payType);
        return NetProvider.Companion.getClient().sendRequest(map, new UserRepositoryCancelLeaveOrCloseSecretFreeRelay(this, callback));
    }

    /**
     * 回收收款
     */
    public String recoveryReceipt(String orderUuid, String tag, NetCallback<String> callback) {
        // The order uuid only; its handler class is shared with cancelForSupplementLevel.
        ModelNetMap map = new ModelNetMap(URLHelper.PATH_ORDER_RECOVERY_RECEIPT, tag);
        map.put("orderUuid", orderUuid);
        return NetProvider.Companion.getClient().sendRequest(map, new UserRepositoryCancelSupplementLeaveOrRecoverReceiptRelay(this, callback));
    }

    /**
     * 现金收款
     */
    public String tradeByCash(String orderUuid, String tag, NetCallback<String> callback) {
        // Its handler class is shared with cancelForTimeCompensation.
        ModelNetMap map = new ModelNetMap(URLHelper.PATH_ORDER_TRADEURL, tag);
        map.put("orderUuid", orderUuid);
        return NetProvider.Companion.getClient().sendRequest(map, new UserRepositoryCancelCompensationOrTradeByCashRelay(this, callback));
    }

    /**
     * 最近维保信息
     */
    public String marryRuleByVin(String tag, NetCallback<PageResponse<MaintainInfoEntity>> callback) {
        // Maintain base URL with no parameters.
        ModelNetMap map = new ModelNetMap(ApiConfig.getMaintainDriverApiBaseUrl() + URLHelper.GET_MAINTENANCE_HOME, tag);
        return NetProvider.Companion.getClient().sendRequest(map, new MaintainInfoPageRelay(callback));
    }

    /**
     * 查车厂信息
     */
    public String maintenanceGarage(String uuid, String tag, NetCallback<PageResponse<GarageEntity>> callback) {
        // Maintain base URL plus a uuid; GaragePageRelay only forwards.
        ModelNetMap map = new ModelNetMap(ApiConfig.getMaintainDriverApiBaseUrl() + URLHelper.GET_MAINTENANCE_GARAGE, tag);
        map.put("uuid", uuid);
        return NetProvider.Companion.getClient().sendRequest(map, new GaragePageRelay(callback));
    }

    /**
     * 可预约时间
     */
    public String queryShopTimeList(String garageUuid, String tag, NetCallback<PageResponse<MaintainShopTime>> callback) {
        // Shares MaintainShopTimePageRelay with queryFixTimeList; only the path differs.
        ModelNetMap map = new ModelNetMap(ApiConfig.getMaintainDriverApiBaseUrl() + URLHelper.GET_MAINTENANCE_TIME_LIST, tag);
        map.put("garageUuid", garageUuid);
        return NetProvider.Companion.getClient().sendRequest(map, new MaintainShopTimePageRelay(callback));
    }

    /**
     * 维修可预约时间
     */
    public String queryFixTimeList(String garageUuid, String tag, NetCallback<PageResponse<MaintainShopTime>> callback) {
        // Same garage parameter and relay as queryShopTimeList.
        ModelNetMap map = new ModelNetMap(ApiConfig.getMaintainDriverApiBaseUrl() + URLHelper.GET_ACCIDENT_TIME_LIST, tag);
        map.put("garageUuid", garageUuid);
        return NetProvider.Companion.getClient().sendRequest(map, new MaintainShopTimePageRelay(callback));
    }

    /**
     * 变更预约
     */
    public String changeAppoint(String uuid, String appointTime, String garageUuid, String remark, String tag, NetCallback<String> callback) {
        // Same four parameters as confirmAppoint, sent to the change path; its handler class is
        // shared with takeLeave.
        ModelNetMap map = new ModelNetMap(ApiConfig.getMaintainDriverApiBaseUrl() + URLHelper.GET_MAINTENANCE_CHANGE_APPOINTMENT, tag);
        map.put("uuid", uuid);
        map.put("appointTime", appointTime);
        map.put("garageUuid", garageUuid);
        map.put("remark", remark);
        return NetProvider.Companion.getClient().sendRequest(map, new UserRepositoryTakeLeaveOrChangeAppointRelay(this, callback));
    }

    /**
     * 确认预约
     */
    public String confirmAppoint(String uuid, String appointTime, String garageUuid, String remark, String tag, NetCallback<String> callback) {
        // Its handler class is shared with getResourceToken.
        ModelNetMap map = new ModelNetMap(ApiConfig.getMaintainDriverApiBaseUrl() + URLHelper.GET_MAINTENANCE_CONFIRM_APPOINTMENT, tag);
        map.put("uuid", uuid);
        map.put("appointTime", appointTime);
        map.put("garageUuid", garageUuid);
        map.put("remark", remark);
        return NetProvider.Companion.getClient().sendRequest(map, new UserRepositoryResourceTokenOrConfirmAppointRelay(this, callback));
    }

    /**
     * 维保列表
     */
    public String queryMaintenaceList(int pageNo, int pageSize, String tag, NetCallback<PageResponse<MaintenanceEntity>> callback) {
        // Paged by pageNo on the maintain base.
        ModelNetMap map = new ModelNetMap(ApiConfig.getMaintainDriverApiBaseUrl() + URLHelper.GET_MAINTENANCE_LIST, tag);
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        return NetProvider.Companion.getClient().sendRequest(map, new MaintenancePageRelay(callback));
    }

    /**
     * 进厂凭证
     */
    public String queryMaintenaceDetail(String uuid, String tag, NetCallback<MaintenanceDetailEntity> callback) {
        // MaintenanceDetailRelay forwards the detail unchanged.
        ModelNetMap map = new ModelNetMap(ApiConfig.getMaintainDriverApiBaseUrl() + URLHelper.GET_MAINTENANCE_DETAIL, tag);
        map.put("uuid", uuid);
        return NetProvider.Companion.getClient().sendRequest(map, new MaintenanceDetailRelay(callback));
    }

    /**
     * 确认入厂
     */
    public String maintenanceConfirmIn(String uuid, String tag, NetCallback<String> callback) {
        // Shares its handler class with the no-argument-path getToken overload.
        ModelNetMap map = new ModelNetMap(ApiConfig.getMaintainDriverApiBaseUrl() + URLHelper.GET_MAINTENANCE_IN, tag);
        map.put("uuid", uuid);
        return NetProvider.Companion.getClient().sendRequest(map, new UserRepositoryTokenOrConfirmMaintenanceInRelay(this, callback));
    }

    /**
     * 确认离厂
     */
    public String maintenanceConfirmLeave(String uuid, String tag, NetCallback<String> callback) {
        // Shares its handler class with setMainDriverIntention.
        ModelNetMap map = new ModelNetMap(ApiConfig.getMaintainDriverApiBaseUrl() + URLHelper.GET_MAINTENANCE_CONFIRM_LEAVE, tag);
        map.put("uuid", uuid);
        return NetProvider.Companion.getClient().sendRequest(map, new UserRepositoryMainDriverIntentionOrConfirmMaintenanceLeaveRelay(this, callback));
    }

    /**
     * 维修记录
     */
    public String queryOrderByDriver(int pageNo, int pageSize, String tag, NetCallback<PageResponse<FixDetailEntity>> callback) {
        // Paged by pageNo on the maintain base.
        ModelNetMap map = new ModelNetMap(ApiConfig.getMaintainDriverApiBaseUrl() + URLHelper.QUERY_ORDER_DRIVER, tag);
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        return NetProvider.Companion.getClient().sendRequest(map, new FixDetailPageRelay(callback));
    }

    /**
     * 维修订单概览
     */
    public String getOrderDetail(String uuid, String tag, NetCallback<FixDetailEntity> callback) {
        // FixDetailRelay forwards one FixDetailEntity.
        ModelNetMap map = new ModelNetMap(ApiConfig.getMaintainDriverApiBaseUrl() + URLHelper.GET_ORDER_DETAIL, tag);
        map.put("uuid", uuid);
        return NetProvider.Companion.getClient().sendRequest(map, new FixDetailRelay(callback));
    }

    /**
     * 罚款支付信息
     */
    public String queryPayInfo(String uuid, String tag, NetCallback<FixPayDetailEntity> callback) {
        // Maintain base plus the order's uuid.
        ModelNetMap map = new ModelNetMap(ApiConfig.getMaintainDriverApiBaseUrl() + URLHelper.QUERY_PAY_INFO, tag);
        map.put("uuid", uuid);
        return NetProvider.Companion.getClient().sendRequest(map, new FixPayDetailRelay(callback));
    }

    /**
     * 罚款支付
     */
    public String pay(String orderUuid, String tag, NetCallback<String> callback) {
        // Shares its handler class with sendToCoDriverMessage.
        ModelNetMap map = new ModelNetMap(ApiConfig.getMaintainDriverApiBaseUrl() + URLHelper.PENALTY_PAY, tag);
        map.put("orderUuid", orderUuid);
        return NetProvider.Companion.getClient().sendRequest(map, new UserRepositoryCoDriverMessageOrPayRelay(this, callback));
    }

    /**
     * 罚款下单
     */
    public String payOrder(String orderUuid, String userPayType, String payWay, String tag, NetCallback<String> callback) {
        // Pay type and pay way go as strings; the handler class is shared with pageMark.
        ModelNetMap map = new ModelNetMap(ApiConfig.getMaintainDriverApiBaseUrl() + URLHelper.PENALTY_PAY_ORDER, tag);
        map.put("orderUuid", orderUuid);
        map.put("userPayType", userPayType);
        map.put("payWay", payWay);
        return NetProvider.Companion.getClient().sendRequest(map, new UserRepositoryPageMarkOrPayOrderRelay(this, callback));
    }

    /**
     * Flutter页面代发请求
     */
    public String flutterLoadNetWork(String path, Map<String, Object> params, String tag, NetCallback<String> callback) {
        // The caller's path is used unchanged, with no base prefix, and every entry of params is
        // copied into the map.
        ModelNetMap map = new ModelNetMap(path, tag);
        map.putAll(params);
        return NetProvider.Companion.getClient().sendRequest(map, new StringNetResponse(this, callback));
    }

    /**
     * Flutter页面代发资源服务请求
     */
    public String flutterLoadResNetWork(String path, Map<String, Object> params, String tag, NetCallback<String> callback) {
        // Same as flutterLoadNetWork, except the resource base URL is put in front of the path.
        ModelNetMap map = new ModelNetMap(ApiConfig.getResourceDriverApiBaseUrl() + path, tag);
        map.putAll(params);
        return NetProvider.Companion.getClient().sendRequest(map, new StringNetResponseA(this, callback));
    }

    // ---------------------------------------------------------------- relays

    /**
     * Hands every stage of a request on to the caller's callback as it came. The subclasses below
     * name the answer's type, which the client reads off the class to parse the answer.
     */
    // ------------------------------------------------ lists and requests of the attendance,
    // accident and authorisation screens

    /**
     * 请假列表 / 补假列表 / 时间补偿列表
     */
    public String queryLeaves(int pageNo, int pageSize, String tag, NetCallback<PageResponse<LeaveEntity>> callback) {
        // pageMap builds the map, so this request and the three below all go to the resource base
        // with pageNo and pageSize.
        return NetProvider.Companion.getClient().sendRequest(pageMap(URLHelper.GET_DRIVER_QUERY_LEAVE, pageNo, pageSize, tag), new LeavePageRelay(callback));
    }

    public String querySupplementLeaves(int pageNo, int pageSize, String tag, NetCallback<PageResponse<SupplementLeaveEntity>> callback) {
        return NetProvider.Companion.getClient().sendRequest(pageMap(URLHelper.GET_DRIVER_QUERY_SUPPLEMENT_LEAVE, pageNo, pageSize, tag), new SupplementLeavePageRelay(callback));
    }

    public String queryTimeCompensations(int pageNo, int pageSize, String tag, NetCallback<PageResponse<TimeCompensationEntity>> callback) {
        return NetProvider.Companion.getClient().sendRequest(pageMap(URLHelper.GET_DRIVER_QUERY_COMPENSATION, pageNo, pageSize, tag), new TimeCompensationPageRelay(callback));
    }

    /**
     * 报班列表
     */
    public String queryRests(int pageNo, int pageSize, String tag, NetCallback<PageResponse<ResetApplyListEntity>> callback) {
        return NetProvider.Companion.getClient().sendRequest(pageMap(URLHelper.GET_DRIVER_RESET_LIST, pageNo, pageSize, tag), new ResetApplyPageRelay(callback));
    }

    /**
     * Example: queryLeaves(2, 10, t, cb) sends pageNo 2 and pageSize 10 to the resource base plus
     * GET_DRIVER_QUERY_LEAVE, tagged t.
     */
    private ModelNetMap pageMap(String path, int pageNo, int pageSize, String tag) {
        ModelNetMap map = new ModelNetMap(ApiConfig.getResourceDriverApiBaseUrl() + path, tag);
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        return map;
    }

    /**
     * 时间补偿类型
     */
    public String queryCompensationType(String tag, NetCallback<List<CompensationTypeEntity>> callback) {
        // The answer is a plain list, passed on by CompensationTypeListRelay.
        ModelNetMap map = new ModelNetMap(ApiConfig.getResourceDriverApiBaseUrl() + URLHelper.GET_DRIVER_COMPENSATION_LEAVE_TYPE, tag);
        return NetProvider.Companion.getClient().sendRequest(map, new CompensationTypeListRelay(callback));
    }

    /**
     * 时间补偿申请
     */
    public String applyForTimeCompensation(String compensationTypeUuid, String startTime, String endTime, String remark, List<String> affiliatedImgUuids, List<String> affiliatedVideoUuids, String tag, NetCallback<String> callback) {
        // Image and video uuid lists go separately; StringRelay only forwards the answer.
        ModelNetMap map = new ModelNetMap(ApiConfig.getResourceDriverApiBaseUrl() + URLHelper.GET_DRIVER_APPLY_COMPENSATION, tag);
        map.put("compensationTypeUuid", compensationTypeUuid);
        map.put("startTime", startTime);
        map.put("endTime", endTime);
        map.put("remark", remark);
        map.put("affiliatedImgUuids", affiliatedImgUuids);
        map.put("affiliatedVideoUuids", affiliatedVideoUuids);
        return NetProvider.Companion.getClient().sendRequest(map, new StringRelay(callback));
    }

    /**
     * 事故记录列表
     */
    public String queryAccidentList(int pageNo, int pageSize, String tag, NetCallback<PageResponse<ReportAccidentEntity>> callback) {
        // Built by hand rather than with pageMap because it uses the maintain base, not the
        // resource one.
        ModelNetMap map = new ModelNetMap(ApiConfig.getMaintainDriverApiBaseUrl() + URLHelper.QUERY_RECORD_DRIVER, tag);
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        return NetProvider.Companion.getClient().sendRequest(map, new AccidentPageRelay(callback));
    }

    /**
     * 事故详情
     */
    public String getAccidentDetail(String uuid, String tag, NetCallback<ReportAccidentEntity> callback) {
        // AccidentRelay forwards one ReportAccidentEntity.
        ModelNetMap map = new ModelNetMap(ApiConfig.getMaintainDriverApiBaseUrl() + URLHelper.GET_ACCIDENT_DETAIL, tag);
        map.put("uuid", uuid);
        return NetProvider.Companion.getClient().sendRequest(map, new AccidentRelay(callback));
    }

    /**
     * 实名认证的朗读码
     */
    public String getDriverAuthCode(String tag, NetCallback<String> callback) {
        ModelNetMap map = new ModelNetMap(URLHelper.PATH_QUERY_DRIVER_AUTH_CODE, tag);
        // No parameters; the answer goes through StringRelay, which gets no repository.
        return NetProvider.Companion.getClient().sendRequest(map, new StringRelay(callback));
    }

    /**
     * Used by queryLeaves; apart from its type argument it does nothing beyond Relay.
     */
    static final class LeavePageRelay extends Relay<PageResponse<LeaveEntity>> {
        LeavePageRelay(NetCallback callback) {
            super(callback);
        }
    }

    static final class SupplementLeavePageRelay extends Relay<PageResponse<SupplementLeaveEntity>> {
        SupplementLeavePageRelay(NetCallback callback) {
            super(callback);
        }
    }

    static final class TimeCompensationPageRelay extends Relay<PageResponse<TimeCompensationEntity>> {
        TimeCompensationPageRelay(NetCallback callback) {
            super(callback);
        }
    }

    static final class ResetApplyPageRelay extends Relay<PageResponse<ResetApplyListEntity>> {
        ResetApplyPageRelay(NetCallback callback) {
            super(callback);
        }
    }

    static final class CompensationTypeListRelay extends Relay<List<CompensationTypeEntity>> {
        CompensationTypeListRelay(NetCallback callback) {
            super(callback);
        }
    }

    static final class AccidentPageRelay extends Relay<PageResponse<ReportAccidentEntity>> {
        AccidentPageRelay(NetCallback callback) {
            super(callback);
        }
    }

    static final class AccidentRelay extends Relay<ReportAccidentEntity> {
        AccidentRelay(NetCallback callback) {
            super(callback);
        }
    }

    /**
     * Used by applyForTimeCompensation and getDriverAuthCode. Unlike the String*NetResponse
     * handlers, it holds no repository.
     */
    static final class StringRelay extends Relay<String> {
        StringRelay(NetCallback callback) {
            super(callback);
        }
    }

    /**
     * Each stage is passed straight through, and there is no hook to store anything. A handler
     * that must change the session is built with this repository instead.
     */
    abstract static class Relay<T> implements NetResponse<T> {
        /**
         * Raw type, so any NetCallback fits. The match between the callback's type and T is kept
         * only by each request's signature; workOn, for example, takes NetCallback<WorkOnEntity>
         * and pairs it with WorkOnRelay.
         */
        final NetCallback callback;

        Relay(NetCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onStart(@NotNull String tag) {
            callback.onStart(tag);
        }

        @Override
        public void onSuccess(@NotNull String tag, int code, @Nullable T data, @NotNull String msg) {
            // data may be null and is passed on as it came, with the code and message.
            callback.onSuccess(tag, code, data, msg);
        }

        @Override
        public void onError(@NotNull String tag, int code, @Nullable String msg) {
            // The message may be null; it and the code go to the callback untouched.
            callback.onError(tag, code, msg);
        }

        @Override
        public void onComplete(@NotNull String tag) {
            callback.onComplete(tag);
        }
    }

    static final class AttendanceCalendarRelay extends Relay<AttendaceCalendarEntity> {
        AttendanceCalendarRelay(NetCallback callback) {
            super(callback);
        }
    }

    static final class BooleanRelay extends Relay<Boolean> {
        BooleanRelay(NetCallback callback) {
            super(callback);
        }
    }

    static final class CheckServiceCardRelay extends Relay<CheckServiceCardData> {
        CheckServiceCardRelay(NetCallback callback) {
            super(callback);
        }
    }

    /**
     * Used by getLoginInfo; it only forwards the entity and never calls setDriverEntity.
     */
    static final class DriverEntityRelay extends Relay<DriverEntity> {
        DriverEntityRelay(NetCallback callback) {
            super(callback);
        }
    }

    static final class DriverHealthyInfoRelay extends Relay<DriverHealthyInfoEntity> {
        DriverHealthyInfoRelay(NetCallback callback) {
            super(callback);
        }
    }

    static final class FileInfoRelay extends Relay<FileInfoEntity> {
        FileInfoRelay(NetCallback callback) {
            super(callback);
        }
    }

    static final class FixDetailPageRelay extends Relay<PageResponse<FixDetailEntity>> {
        FixDetailPageRelay(NetCallback callback) {
            super(callback);
        }
    }

    static final class FixDetailRelay extends Relay<FixDetailEntity> {
        FixDetailRelay(NetCallback callback) {
            super(callback);
        }
    }

    static final class FixPayDetailRelay extends Relay<FixPayDetailEntity> {
        FixPayDetailRelay(NetCallback callback) {
            super(callback);
        }
    }

    static final class ForceRestRelay extends Relay<ForceRestEntity> {
        ForceRestRelay(NetCallback callback) {
            super(callback);
        }
    }

    static final class GaragePageRelay extends Relay<PageResponse<GarageEntity>> {
        GaragePageRelay(NetCallback callback) {
            super(callback);
        }
    }

    static final class HeatMapPageRelay extends Relay<PageResponse<HeatMapEntity>> {
        HeatMapPageRelay(NetCallback callback) {
            super(callback);
        }
    }

    static final class LeaveDetailRelay extends Relay<LeaveDetailEntity> {
        LeaveDetailRelay(NetCallback callback) {
            super(callback);
        }
    }

    static final class LeaveTypeListRelay extends Relay<List<LeaveTypeEntity>> {
        LeaveTypeListRelay(NetCallback callback) {
            super(callback);
        }
    }

    static final class MaintainInfoPageRelay extends Relay<PageResponse<MaintainInfoEntity>> {
        MaintainInfoPageRelay(NetCallback callback) {
            super(callback);
        }
    }

    /**
     * Shared by queryShopTimeList and queryFixTimeList.
     */
    static final class MaintainShopTimePageRelay extends Relay<PageResponse<MaintainShopTime>> {
        MaintainShopTimePageRelay(NetCallback callback) {
            super(callback);
        }
    }

    static final class MaintenanceDetailRelay extends Relay<MaintenanceDetailEntity> {
        MaintenanceDetailRelay(NetCallback callback) {
            super(callback);
        }
    }

    static final class MaintenancePageRelay extends Relay<PageResponse<MaintenanceEntity>> {
        MaintenancePageRelay(NetCallback callback) {
            super(callback);
        }
    }

    static final class NotifyRelay extends Relay<NotifyEntity> {
        NotifyRelay(NetCallback callback) {
            super(callback);
        }
    }

    static final class RecommendActivityRelay extends Relay<RecommendActivityEntity> {
        RecommendActivityRelay(NetCallback callback) {
            super(callback);
        }
    }

    static final class ScopeListRelay extends Relay<List<ScopeListEntity>> {
        ScopeListRelay(NetCallback callback) {
            super(callback);
        }
    }

    /**
     * Shared by getSecretFreeStatus and getSingleSecretFreeStatus.
     */
    static final class SecretFreeStatusRelay extends Relay<SecretFreeStatusEntity> {
        SecretFreeStatusRelay(NetCallback callback) {
            super(callback);
        }
    }

    static final class SettingInfoRelay extends Relay<SettingInfoVO> {
        SettingInfoRelay(NetCallback callback) {
            super(callback);
        }
    }

    static final class SupplementLeaveDetailRelay extends Relay<SupplementLeaveDetailEntity> {
        SupplementLeaveDetailRelay(NetCallback callback) {
            super(callback);
        }
    }

    static final class SupplementLeaveTypeListRelay extends Relay<List<SupplementLeaveTypeEntity>> {
        SupplementLeaveTypeListRelay(NetCallback callback) {
            super(callback);
        }
    }

    static final class TakeLeaveHistoryPageRelay extends Relay<PageResponse<TakeLeaveHistoryEntity>> {
        TakeLeaveHistoryPageRelay(NetCallback callback) {
            super(callback);
        }
    }

    static final class TimeCompensationDetailRelay extends Relay<TimeCompensationDetailEntity> {
        TimeCompensationDetailRelay(NetCallback callback) {
            super(callback);
        }
    }

    static final class VehicleFencePositionRelay extends Relay<VehicleFencePositionEntity> {
        VehicleFencePositionRelay(NetCallback callback) {
            super(callback);
        }
    }

    /**
     * Used by workOn; the WorkOnEntity reaches the callback as it came.
     */
    static final class WorkOnRelay extends Relay<WorkOnEntity> {
        WorkOnRelay(NetCallback callback) {
            super(callback);
        }
    }
}
