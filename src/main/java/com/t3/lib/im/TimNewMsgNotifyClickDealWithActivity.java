/*
 * Routing activity that sends a message-notification tap to a conversation screen or to the app's
 * launcher activity. onCreate first injects the user repository. It then checks for a logged-in
 * user and non-empty peer and phone number extras. When all hold, it navigates to the conversation
 * route and finishes; otherwise, or if navigation throws, it starts the launcher activity.
 */
package com.t3.lib.im;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.t3.lib.base.app.BaseApp;
import com.t3.lib.data.user.UserRepository;

import java.util.List;

import javax.inject.Inject;

@Route(path = "/msg_route/msg_route")
public class TimNewMsgNotifyClickDealWithActivity extends AppCompatActivity {

    @Inject
    UserRepository userRepository;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before the checks below, which read userRepository.
        DaggerTimNewMsgNotifyClickDealWithComponent.builder()
                .baseAppComponent(BaseApp.getBaseApp().getBaseAppComponent())
                .build()
                .inject(this);
        // All five conditions must pass; a null user, an empty token or a missing extra sends the
        // user to the main screen instead.
        if (getIntent() != null
                && userRepository.getUserInfo() != null
                && !TextUtils.isEmpty(userRepository.getToken())
                && !TextUtils.isEmpty(this.getIntent().getStringExtra("peer"))
                && !TextUtils.isEmpty(this.getIntent().getStringExtra("phonenum"))) {

            try {
                final String peer = this.getIntent().getStringExtra("peer");
                final String passengerPhoneNum = this.getIntent().getStringExtra("phonenum");
                // A missing isAbleSendMsg extra is forwarded as false.
                final boolean isEnableSendMsg = this.getIntent().getBooleanExtra("isAbleSendMsg",false);
                ARouter.getInstance().build("/message/conversation").withString("message_conversation_extra_key_conversation_peer", peer).withInt("message_conversation_extra_key_conversation_type", 0).withString("message_conversation_extra_key_passenger_phone_num", passengerPhoneNum).withBoolean("message_conversation_extra_key_is_enable_send_msg",isEnableSendMsg).navigation();
                // Closes this routing screen once the conversation has been requested, so it does
                // not stay on the back stack.
                finish();
            } catch (Exception e) {
                e.printStackTrace();
                // Any exception while building or navigating the route falls back to the main
                // screen.
                launchMainActivity();
            }
        } else {
            launchMainActivity();
        }
    }

    // Starts this app's launcher activity
    private void launchMainActivity() {
        PackageManager packageManager = this.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_MAIN, null);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        // Lists launcher activities on the device; the loop starts the first one belonging to this
        // package and then finishes. When none matches, nothing is started and this activity is
        // not finished.
        List<ResolveInfo> infos = packageManager.queryIntentActivities(intent, 0);
        for (ResolveInfo info : infos) {
            if (info.activityInfo.packageName.equals(getPackageName())) {
                Intent launch = new Intent();
                launch.setComponent(new ComponentName(info.activityInfo.packageName, info.activityInfo.name));
                startActivity(launch);
                finish();
                break;
            }
        }
    }
}
