/*
 * Opens the page that a tapped push notification points to. onCreate injects the repositories
 * first. Then, when a user and a token are stored and the intent carries a url, it routes to the
 * common web page with that url and the push title and finishes. Otherwise, or if routing throws,
 * it routes to the message center through openMainPage. Each resume also records a generic push
 * click event.
 */
package com.briletia.car.driver.pushlib;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.socks.library.KLog;
import com.t3.lib.base.BaseActivity;
import com.t3.lib.base.app.BaseApp;
import com.t3.lib.data.CustomPushEntity;
import com.t3.lib.data.user.UserRepository;
import com.t3.lib.utils.EmptyUtil;
import com.t3.lib.utils.TrackUtil;
import com.t3.track.Track;
import com.t3.track.TrackEvent;

import java.util.List;

import javax.inject.Inject;

public class XgPushClickDealWithActivity extends BaseActivity {

    private static final String TAG = "XGPushClickActivity";

    /**
     * These extra keys are shared with XGPushMessageReceiver and XingePushUtil, which put the url
     * and title under them.
     */
    public static final String EXTRA_CUSTOM_CONTENT = "customContent";
    public static final String EXTRA_PUSH_TITLE = "pushTitle";

    /**
     * Package-private so that XgPushClickDealWithActivity_MembersInjector and the component can
     * assign it.
     */
    @Inject
    UserRepository userRepository2;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the check below, which reads userRepository2; the component fills both
        // this field and BaseActivity's repository from the same source.
        DaggerXgPushClickDealWithActivityComponent.builder().appComponent(BaseApp.getBaseApp().getBaseAppComponent()).build().inject(this);
        // The web page opens only when all four conditions hold; a logged-out driver, a missing
        // token or an empty url extra all lead to the message center instead.
        if (getIntent()!=null&&userRepository2.getUserInfo()!=null
        &&!TextUtils.isEmpty(userRepository2.getToken())
        &&! TextUtils.isEmpty(getIntent().getStringExtra(EXTRA_CUSTOM_CONTENT))){
            try{
                KLog.d(TAG,"customContent "+getIntent().getStringExtra(EXTRA_CUSTOM_CONTENT));
                String url;
                // The extra is the page URL: the url of the push's custom content, as the
                // receivers put it, or the url HomeActivity passes.
                url=getIntent().getStringExtra(EXTRA_CUSTOM_CONTENT);
                String title=getIntent().getStringExtra(EXTRA_PUSH_TITLE);
                ARouter.getInstance().build("/web/common").withString("common_key_url", url)
                        .withString("common_key_title",title).navigation();
                KLog.d(TAG, "跳转到webview页面！" + JSON.toJSONString(getIntent().getStringExtra("customContent")));
                finish();
            }catch (Exception e){
                // Any exception from building the route or navigating falls back to the message
                // center, so the tap still leads somewhere.
                e.printStackTrace();
                KLog.d(TAG, "跳转到链接出现异常！toStart()  " + JSON.toJSONString(getIntent().getStringExtra("customContent")));
                openMainPage();
            }
        }else {
            openMainPage();
            KLog.d(TAG, "跳转到app当前页面，因为没有登录，或者没有链接。 " + JSON.toJSONString(getIntent().getStringExtra("customContent")));
        }
    }


    private void trackClick(String customContent){
        CustomPushEntity customPushEntity = JSON.parseObject(customContent).toJavaObject(CustomPushEntity.class);
        if (EmptyUtil.isObjectEmpty(customPushEntity)) {
            TrackUtil.trackPush(this, TrackEvent.CLICK, "", "", "", "", "", "");
        } else {
            TrackUtil.trackPush(this, TrackEvent.CLICK, customPushEntity.pushId, customPushEntity.url, customPushEntity.type, customPushEntity.pushTime, customPushEntity.title, customPushEntity.msg);
        }
    }

    /**
     * 若本应用有启动页，则跳转到消息中心并关闭当前页面
     */
    private void openMainPage() {
        PackageManager packageManager = getPackageManager();
        Intent intent = new Intent(Intent.ACTION_MAIN, null);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        // The query lists the launcher activities of every installed app, so only an entry whose
        // package matches this app's triggers the message center route.
        List<ResolveInfo> resolveInfoList = packageManager.queryIntentActivities(intent, 0);
        for (ResolveInfo item : resolveInfoList) {
            if (item.activityInfo.packageName.equals(getPackageName())){
                ARouter.getInstance().build("/message/msg_center").navigation();
                finish();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Recorded with an empty label on every resume, separately from the detailed exposure and
        // click events.
        Track.trackEvent(this, "push", TrackEvent.CLICK, "", null, null);

    }
}
