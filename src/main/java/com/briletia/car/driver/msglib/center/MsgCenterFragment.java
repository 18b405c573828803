package com.briletia.car.driver.msglib.center;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.t3.base.mvp.BaseMvpFragment;
import com.t3.lib.data.entity.MsgCenterEntity;
import com.t3.lib.data.entity.MsgCenterItemEntity;
import com.t3.lib.data.entity.OrderNotifyEntity;
import com.t3.lib.utils.TrackUtil;
import com.briletia.car.driver.msglib.R;
import com.briletia.car.driver.msglib.generalnotifylist.NotifyListActivity;
import com.briletia.car.driver.msglib.imnotifylist.ConversationListActivity;
import com.briletia.car.driver.msglib.ordernotifylist.OrderNotifyListActivity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 消息中心fragment
 */

public class MsgCenterFragment extends BaseMvpFragment<MsgCenterPresenter> implements MsgCenterContract.View {


    public static MsgCenterFragment newInstance() {
        return new MsgCenterFragment();
    }

    private LinearLayout policyLayout;
    private TextView policyRedPoint;
    private TextView policySummary;
    private LinearLayout orderLayout;
    private TextView orderRedPoint;
    private TextView orderSummary;
    private LinearLayout chatLayout;
    private TextView chatRedPoint;
    private TextView chatSummary;
    private LinearLayout trainLayout;
    private TextView trainRedPoint;
    private TextView trainSummary;
    private LinearLayout otherLayout;
    private TextView otherRedPoint;
    private TextView otherSummary;
    /**
     * This must run from initView before any show method. The show methods write to these fields
     * without null checks. All five entries share onEntryClick, which dispatches on the view id.
     */
    private void bindViews(View view) {
        policyLayout = view.findViewById(R.id.ll_policy);
        policyRedPoint = view.findViewById(R.id.tv_policy_notify_red_point);
        policySummary = view.findViewById(R.id.tv_policy_notify_summary);
        orderLayout = view.findViewById(R.id.ll_order);
        orderRedPoint = view.findViewById(R.id.tv_order_notify_red_point);
        orderSummary = view.findViewById(R.id.tv_order_notify_summary);
        chatLayout = view.findViewById(R.id.ll_chat);
        chatRedPoint = view.findViewById(R.id.tv_chat_notify_red_point);
        chatSummary = view.findViewById(R.id.tv_chat_notify_summary);
        trainLayout = view.findViewById(R.id.ll_train);
        trainRedPoint = view.findViewById(R.id.tv_train_notify_red_point);
        trainSummary = view.findViewById(R.id.tv_train_notify_summary);
        otherLayout = view.findViewById(R.id.ll_other);
        otherRedPoint = view.findViewById(R.id.tv_other_notify_red_point);
        otherSummary = view.findViewById(R.id.tv_other_notify_summary);
        policyLayout.setOnClickListener(this::onEntryClick);
        orderLayout.setOnClickListener(this::onEntryClick);
        chatLayout.setOnClickListener(this::onEntryClick);
        otherLayout.setOnClickListener(this::onEntryClick);
        trainLayout.setOnClickListener(this::onEntryClick);
    }

    /**
     * Results may arrive after the activity has started finishing. Returning early leaves a
     * hierarchy that is being torn down untouched.
     */
    @Override
    public void showMsgCenter(MsgCenterEntity msgCenterEntity) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // A null or empty list leaves all three entries unchanged, so they keep their previous
        // text and dot state.
        if (msgCenterEntity != null && msgCenterEntity.list != null && msgCenterEntity.list.size() > 0) {
            for (MsgCenterItemEntity msgCenterItemEntity : msgCenterEntity.list) {
                int noticeType = msgCenterItemEntity.noticeType;
                // Only types 1, 2 and 3 update the screen, and any other type is ignored. If two
                // items share a type, the later item wins.
                switch (noticeType) {
                    case MsgCenterActivity.POLICY_TYPE:
                        policySummary.setText(msgCenterItemEntity.noticeSubTitle);
                        // A readStatus of 1 hides the dot. Any other value, including 0, shows it.
                        if (msgCenterItemEntity.readStatus == 1) {
                            policyRedPoint.setVisibility(View.GONE);
                        } else {
                            policyRedPoint.setVisibility(View.VISIBLE);
                        }
                        break;
                    case MsgCenterActivity.TRAIN_TYPE:
                        trainSummary.setText(msgCenterItemEntity.noticeSubTitle);
                        if (msgCenterItemEntity.readStatus == 1) {
                            trainRedPoint.setVisibility(View.GONE);
                        } else {
                            trainRedPoint.setVisibility(View.VISIBLE);
                        }
                        break;
                    case MsgCenterActivity.OTHER_TYPE:
                        otherSummary.setText(msgCenterItemEntity.noticeSubTitle);
                        if (msgCenterItemEntity.readStatus == 1) {
                            otherRedPoint.setVisibility(View.GONE);
                        } else {
                            otherRedPoint.setVisibility(View.VISIBLE);
                        }
                        break;
                }
            }
        }
    }

    @Override
    public void showOrderNotify(OrderNotifyEntity orderNotifyEntity) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // A null entity leaves the order entry with its previous text and dot.
        if (orderNotifyEntity != null) {
            orderSummary.setText(orderNotifyEntity.noticeTextContent);
            if (orderNotifyEntity.readStatus == 1) {
                orderRedPoint.setVisibility(View.GONE);
            } else {
                orderRedPoint.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showChatRedPoint(boolean isShow) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // Unlike the other dots, the chat dot is hidden with INVISIBLE rather than GONE, so its
        // space in the layout is kept.
        if (isShow) {
            chatRedPoint.setVisibility(View.VISIBLE);
        } else {
            chatRedPoint.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void showChatSummary(String chatSummaryText) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // A null or empty summary shows the no-message string instead of blank text.
        if (TextUtils.isEmpty(chatSummaryText)) {
            chatSummary.setText(getResources().getString(R.string.chat_summary_no_msg));
        } else {
            chatSummary.setText(chatSummaryText);
        }

    }

     /**
      * Only the policy, train and other entries send a track event. Order and chat open their
      * screens without one.
      */
     public void onEntryClick(View view) {
        int i = view.getId();
        if (i == R.id.ll_policy) {
            TrackUtil.trackMenuClick(getContext(), MsgCenterActivity.POLICY_NOTICE_TRACK);
            NotifyListActivity.start(getContext(), MsgCenterActivity.POLICY_TYPE);


        } else if (i == R.id.ll_order) {
            OrderNotifyListActivity.start(getContext());

        } else if (i == R.id.ll_chat) {
            ConversationListActivity.start(getContext());

        } else if (i == R.id.ll_train) {
            TrackUtil.trackMenuClick(getContext(), MsgCenterActivity.TRAIN_NOTICE_TRACK);
            NotifyListActivity.start(getContext(), MsgCenterActivity.TRAIN_TYPE);

        } else if (i == R.id.ll_other) {
            TrackUtil.trackMenuClick(getContext(), MsgCenterActivity.OTHER_NOTICE_TRACK);
            NotifyListActivity.start(getContext(), MsgCenterActivity.OTHER_TYPE);

        }
        // Both loads are issued right after the next screen is started. The chat summary is
        // refreshed only in onResume.
        presenter.loadMsgCenter();
        presenter.loadOrderNotify();
    }

    @Override
    public void netChanged(int status) {

    }

    /**
     * Every resume reloads both notice sources and the chat summary, so read states changed on a
     * list screen show here on return.
     */
    @Override
    public void onResume() {
        super.onResume();
        presenter.loadMsgCenter();
        presenter.loadOrderNotify();
        presenter.loadChatSummary();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // Called before super.onDestroyView so the presenter's listener is released while the view
        // hierarchy still exists.
        presenter.unregisterListener();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void initView(@NotNull View rootView, @Nullable Bundle savedInstanceState) {
        bindViews(rootView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_msg_center;
    }
}
