/*
 * Hosts the conversation list screen: it inflates the layout, caches the header and watermark
 * views, registers on the default EventBus and places a ConversationListFragment in the container.
 * Taps on the header's right-hand text flip a manage flag and pass each new value to the attached
 * fragment through OnSelectAllClickListener. A UserEvent of type 8 resets the flag and label, and
 * a TimEvent of type 4 hides that text. The EventBus registration in onCreate is paired with the
 * unregistration in onDestroy.
 */
package com.briletia.car.driver.msglib.imnotifylist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.t3.lib.base.BaseDaggerV1Activity;
import com.t3.lib.event.TimEvent;
import com.t3.lib.event.UserEvent;
import com.t3.lib.view.HeadView;
import com.briletia.car.driver.msglib.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.Nullable;

public class ConversationListActivity extends BaseDaggerV1Activity {

    private ConversationListFragment fragment;
    private HeadView headView;
    private FrameLayout fragmentContainer;
    private boolean manageMode = false;
    private OnSelectAllClickListener selectAllListener;
    private ImageView watermarkBg;
    private ImageView watermarkBg2;

    /**
     * Starts the screen with a plain explicit intent that carries no extras.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, ConversationListActivity.class);
        context.startActivity(starter);
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        // Keeps whichever attached fragment implements the listener; the header click handler
        // calls this field, so such a fragment must be attached before the first tap.
        if (fragment instanceof OnSelectAllClickListener) {
            selectAllListener = (OnSelectAllClickListener) fragment;
        }
        super.onAttachFragment(fragment);
    }

    /**
     * Only caches view references, so it must run after setContentView; every later use of
     * headView depends on it.
     */
    private void showWaterMark() {
        headView = findViewById(R.id.head_view);
        fragmentContainer = findViewById(R.id.fragment_container);
        watermarkBg = findViewById(R.id.iv_watermark_bg);
        watermarkBg2 = findViewById(R.id.iv_watermark_bg2);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(UserEvent userEvent) {
        // Type 8 is posted by the fragment after a successful delete; it restores the manage label
        // and clears the flag so the next tap enters manage mode again.
        switch (userEvent.type) {
            case 8:
                headView.setRightTxt(getResources().getString(R.string.notify_list_manage_notify));
                manageMode = false;
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTimEvent(TimEvent timEvent) {
        // Type 4 hides the manage text; only onCreate makes it visible again.
        switch (timEvent.type) {
            case 4:
                headView.setRightTxtVisibility(false);
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conversation_list);
        showWaterMark();
        EventBus.getDefault().register(this);
        headView.setTitle(getResources().getString(R.string.notify_center_chat));
        // The field starts out null on each new activity instance, so this creates and inserts the
        // list fragment; attaching it runs onAttachFragment, which sets selectAllListener.
        if (fragment == null) {
            fragment = ConversationListFragment.newInstance();
            replaceFragment(R.id.fragment_container, fragment);
        }
        headView.setRightTxt(getResources().getString(R.string.notify_list_manage_notify));
        headView.setRightTxtVisibility(true);
        // Each tap flips manageMode, swaps the label between manage and cancel, and passes the new
        // value on: the first tap sends true, the second sends false.
        headView.setOnRightClickListener(view -> {
            if (!manageMode) {
                headView.setRightTxt(getResources().getString(R.string.notify_list_cancel_manage_notify));
                manageMode = true;
                selectAllListener.onManageModeChanged(manageMode);
            } else {
                headView.setRightTxt(getResources().getString(R.string.notify_list_manage_notify));
                manageMode = false;
                selectAllListener.onManageModeChanged(manageMode);
            }
        });
    }

    @Override
    protected ImageView getWaterMarkView() {
        // Supplies the first watermark image to the base activity.
        return watermarkBg;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate, so events stop reaching a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Lets the activity tell its list fragment that manage mode was switched on or off.
     */
    public interface OnSelectAllClickListener {
        void onManageModeChanged(boolean manageMode);
    }
}
