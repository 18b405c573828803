/*
 * Checks that a vendor push token reaches IM only once the driver is logged in. The device brand
 * is set to HUAWEI, HUAWEIPushReceiver is registered for the registration action, and IM is logged
 * out. Push registration then runs through ThirdTimRegisterHelper. The stored token is read from
 * TIMManager's private offlinePushTokens map, first before login, where it must be absent, and
 * then after login and uploadToken, where it must carry the Huawei business id.
 */
package com.briletia.car.driver.timlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Looper;

import com.briletia.car.driver.timlib.receiver.HUAWEIPushReceiver;
import com.briletia.car.driver.timlib.receiver.ThirdPushTokenMgr;
import com.briletia.car.driver.timlib.receiver.ThirdTimRegisterHelper;
import com.huawei.hms.support.api.push.PushReceiver;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMOfflinePushToken;

import java.lang.reflect.Field;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

/** A vendor push token reaches IM, so IM messages come through the vendor channel. */
@RunWith(RobolectricTestRunner.class)
public class VendorTokenTest {

    @SuppressWarnings("unchecked")
    private static TIMOfflinePushToken imToken(String user) throws Exception {
        // The token map is private and keyed by IM user, so it is read by reflection. The result
        // is null when nothing has been stored for that user.
        Field field = TIMManager.class.getDeclaredField("offlinePushTokens");
        field.setAccessible(true);
        return ((Map<String, TIMOfflinePushToken>) field.get(TIMManager.getInstance())).get(user);
    }

    private static void imLogin(String user) {
        TIMManager.getInstance().login(user, "sig", new TIMCallBack() {
            @Override public void onError(int code, String desc) { }
            @Override public void onSuccess() { }
        });
        // Idling the main looper lets the login work and any callbacks posted by it finish before
        // the caller checks the token.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void huaweiTokenIsUploadedOnceImIsLoggedIn() throws Exception {
        // The brand is the one the register helper and push stack see on this run.
        ShadowBuild.setBrand("HUAWEI");
        Context app = RuntimeEnvironment.getApplication();
        app.registerReceiver(new HUAWEIPushReceiver(), new IntentFilter(PushReceiver.ACTION_REGISTRATION));
        // Logging out first ensures no user from an earlier test is still logged in when
        // registration runs.
        TIMManager.getInstance().logout(null);
        Activity launch = Robolectric.buildActivity(Activity.class).setup().get();

        // The helper is initialized with a launched activity before registerPush is called on its
        // instance.
        ThirdTimRegisterHelper.initialize(launch);
        ThirdTimRegisterHelper.getInstance().registerPush();
        shadowOf(Looper.getMainLooper()).idle();
        // not logged in yet: the token waits
        assertNull(imToken("drv-1"));

        imLogin("drv-1");
        // Uploading again after login is what puts the token under drv-1. The test expects a
        // 32-character token with the HW_PUSH_BUZID business id.
        ThirdPushTokenMgr.getInstance().uploadToken();
        shadowOf(Looper.getMainLooper()).idle();
        TIMOfflinePushToken uploaded = imToken("drv-1");
        assertEquals(ThirdPushTokenMgr.HW_PUSH_BUZID, uploaded.getBussid());
        assertEquals(32, uploaded.getToken().length());
    }
}
