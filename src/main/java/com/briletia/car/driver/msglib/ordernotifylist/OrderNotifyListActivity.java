/*
 * Hosts the order notification list fragment under a header whose right-hand text toggles a manage
 * mode. onCreate sets the layout and calls initView, which binds views, registers with EventBus,
 * places the fragment and wires the header click. Each click flips mIsManager, swaps the header
 * text and passes the new state to selectAllListener, which onAttachFragment sets when the
 * attached fragment implements OnSelectAllClickListener. A UserEvent of type 8 resets manage mode,
 * and onDestroy undoes the EventBus registration.
 */
package com.briletia.car.driver.msglib.ordernotifylist;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.t3.lib.base.BaseDaggerV1Activity;
import com.t3.lib.event.UserEvent;
import com.t3.lib.view.HeadView;
import com.briletia.car.driver.msglib.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.Nullable;

public class OrderNotifyListActivity extends BaseDaggerV1Activity{

    private static final String NOTIFY_TYPE = "notifyType";

    public static void start(Context context) {
        Intent intent = new Intent(context, OrderNotifyListActivity.class);
        context.startActivity(intent);
    }

    private ImageView watermarkBg;
    private FrameLayout fragmentContainer;
    private HeadView headView;

    /**
     * Receives the manage-mode state: true when entering manage mode, false when leaving it.
     */
    public interface OnSelectAllClickListener {
        void setSelectAll(boolean b);
    }

    private OrderNotifyListFragment orderFragment;
    private OnSelectAllClickListener selectAllListener;
    /**
     * Starts false, so the first header click enters manage mode.
     */
    private boolean mIsManager = false;


    @Override
    protected ImageView getWaterMarkView() {
        return this.watermarkBg;
    }

    /**
     * Runs on the main thread because it changes the header view; only type 8 is handled, and any
     * other type leaves the state as it is.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(UserEvent event) {
        switch (event.type) {
            case 8:
                headView.setRightTxt(getResources().getString(R.string.notify_list_manage_notify));
                mIsManager = false;
                break;
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        // Only a fragment implementing the interface is stored; the header click calls
        // selectAllListener without a null check, so such a fragment must be attached before the
        // first click.
        if (fragment instanceof OnSelectAllClickListener) {
            this.selectAllListener = (OnSelectAllClickListener) fragment;
        }
        super.onAttachFragment(fragment);
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notify_list);

        initView();

    }


    private void initView() {
        headView = (HeadView) findViewById(R.id.head_view);
        fragmentContainer = (FrameLayout) findViewById(R.id.fragment_container);
        watermarkBg = (ImageView) findViewById(R.id.iv_watermark_bg);
        // Registration here is paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        headView.setTitle(getResources().getString(R.string.notify_center_order));
        if (orderFragment == null) {
            orderFragment = OrderNotifyListFragment.newInstance();
            replaceFragment(R.id.fragment_container, orderFragment);
        }

        headView.setRightTxt(getResources().getString(R.string.notify_list_manage_notify));

        headView.setRightTxtVisibility(true);
        // Text and state always change together, so the header text shows the action the next
        // click will take.
        headView.setOnRightClickListener(v -> {
            Resources resources = getResources();
            if (!mIsManager) {
                headView.setRightTxt(resources.getString(R.string.notify_list_cancel_manage_notify));
                //改变
                mIsManager = true;

                selectAllListener.setSelectAll(mIsManager);
            } else {
                headView.setRightTxt(resources.getString(R.string.notify_list_manage_notify));
                //改变
                mIsManager = false;

                selectAllListener.setSelectAll(mIsManager);
            }

        });

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
