/*
 * Shows one rest request and lets the user revoke or cancel it. initView reads the
 * RestDetailEntity from the arguments, renders it at once and asks the presenter to reload it by
 * uuid; showDetail stores the reply and renders again. The submit button builds a confirmation
 * dialog chosen by status, and confirming asks the presenter to cancel the request. On success,
 * showSubmitSuccess builds a dialog whose button finishes the host activity and posts a
 * list-update event.
 */
package com.t3.adriver.module.attendance.reset.detail;

import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.t3.adriver.R;
import com.t3.base.mvp.BaseMvpFragment;
import com.t3.lib.common.dialog.CommonDialog;
import com.t3.lib.data.entity.RestDetailEntity;
import com.t3.lib.event.UpdateListEvent;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ResetDetailFragment extends BaseMvpFragment<ResetDetailPresenter>
        implements ResetDetailContract.View {

    @BindView(R.id.space)
    Space mSpace;
    @BindView(R.id.ll_check_reason)
    LinearLayout mLLApplyRemark;
    @BindView(R.id.tv_check_reason)
    TextView mTvApplyRemark;
    @BindView(R.id.reset_time)
    AppCompatTextView mTvRestTime;
    @BindView(R.id.commit_time)
    AppCompatTextView mTvCommitTime;
    @BindView(R.id.bt_submit)
    AppCompatTextView mBtSubmit;
    @BindView(R.id.tv_apply_status)
    AppCompatTextView mTvApplyStatus;
    @BindView(R.id.tv_reset_tips)
    AppCompatTextView mTvResetTips;
    @BindView(R.id.ly_status)
    LinearLayout mLyStatus;


    /**
     * Stores the entity under "common_key_data", the same key ResetDetailActivity reads from its
     * intent; initView reads it back from these arguments.
     */
    public static ResetDetailFragment newInstance(RestDetailEntity restDetail) {
        ResetDetailFragment resetDetailFragment = new ResetDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("common_key_data", restDetail);
        resetDetailFragment.setArguments(bundle);
        return resetDetailFragment;
    }

    /**
     * The displayed entity. It starts as the argument value and each showDetail replaces it, so
     * bindDetail and the submit handlers act on the latest one.
     */
    private RestDetailEntity restDetail;

    @Override
    protected void initView(@NotNull View view, @Nullable Bundle savedInstanceState) {
        ButterKnife.bind(this, view);
        restDetail = getArguments().getParcelable("common_key_data");
        mBtSubmit.setOnClickListener(this::onSubmitClick);
        // Rendering right after the request means the passed-in entity appears first. Whether the
        // reply comes before or after this line, the final rendering shows the newest entity,
        // because showDetail stores it before binding.
        presenter.queryDetail(restDetail.uuid);
        bindDetail();
    }

    /**
     * Only status 1 and status 2 open a dialog. For the other listed statuses bindDetail hides the
     * button, so a click does nothing.
     */
    private void onSubmitClick(View view) {
        if (restDetail.status == 1) {
            showRevokeDialog();
        } else if (restDetail.status == 2) {
            showCancelRestDialog();
        }
    }

    /**
     * Writes the stored entity into the views. Both times are set as given, and the remark row and
     * its spacer are shown together only for a non-empty remark; TextUtils.isEmpty treats null as
     * empty. The status picks the label, colours and which of the button and tips are visible, and
     * among the listed statuses only 2 shows the tips. Any other status leaves these as the layout
     * or the previous binding set them.
     */
    private void bindDetail() {
        mTvCommitTime.setText(restDetail.createTime);
        mTvRestTime.setText(restDetail.restTime);
        if (!TextUtils.isEmpty(restDetail.applyRemark)) {
            mLLApplyRemark.setVisibility(View.VISIBLE);
            mSpace.setVisibility(View.VISIBLE);
            mTvApplyRemark.setText(restDetail.applyRemark);
        } else {
            mLLApplyRemark.setVisibility(View.GONE);
            mSpace.setVisibility(View.GONE);
        }
        // 1: pending, 2: approved, 3/5: rejected, 4/9: revoked
        switch (restDetail.status) {
            case 1:
                mTvApplyStatus.setText("待审批");
                mTvApplyStatus.setTextColor(getContext().getResources().getColor(R.color.color_3a7cf0));
                mLyStatus.setBackgroundResource(R.drawable.shape_reset_detail_pending_bg);
                mBtSubmit.setText("撤销休息申请");
                mBtSubmit.setVisibility(View.VISIBLE);
                mTvResetTips.setVisibility(View.GONE);
                break;
            case 2:
                mTvApplyStatus.setText("已通过");
                mTvResetTips.setVisibility(View.VISIBLE);
                mTvApplyStatus.setTextColor(getContext().getResources().getColor(R.color.color_00c927));
                mLyStatus.setBackgroundResource(R.drawable.shape_reset_detail_pass_bg);
                mBtSubmit.setText("取消休息");
                mBtSubmit.setVisibility(View.VISIBLE);
                break;
            case 3:
            case 5:
                mTvApplyStatus.setText("审批未通过");
                mTvApplyStatus.setTextColor(getContext().getResources().getColor(R.color.color_ff004f));
                mLyStatus.setBackgroundResource(R.drawable.shape_reset_detail_unpass_bg);
                mBtSubmit.setVisibility(View.GONE);
                mTvResetTips.setVisibility(View.GONE);
                break;
            case 4:
            case 9:
                mTvApplyStatus.setText("已撤销");
                mTvApplyStatus.setTextColor(getContext().getResources().getColor(R.color.color_666666));
                mLyStatus.setBackgroundColor(getContext().getResources().getColor(R.color.white));
                mBtSubmit.setVisibility(View.GONE);
                mTvResetTips.setVisibility(View.GONE);
                break;
        }
    }


    /**
     * Builds the confirmation for a pending request. Its confirm button calls revokeApply, and no
     * callback is set for the left button here.
     */
    private void showRevokeDialog() {
        new CommonDialog.Builder(getActivity())
                .setTitle("撤销休息申请")
                .setContent("取消后，休息申请将撤销")
                .setRightBtnText(getString(R.string.sure))
                .setRightClickCallBack(this::revokeApply)
                .setLeftBtnText(getString(R.string.cancel))
                .build();
    }

    /**
     * The string the dialog passes is not used; the id sent is the uuid of the stored entity.
     */
    private void revokeApply(String uuid) {
        getPresenter().cancelApply(restDetail.uuid);
    }

    /**
     * Works like showRevokeDialog but carries the title for an approved request; confirming leads
     * to the same cancelApply call.
     */
    private void showCancelRestDialog() {
        new CommonDialog.Builder(getActivity())
                .setTitle("取消休息")
                .setContent("取消后，休息申请将撤销")
                .setRightBtnText(getString(R.string.sure))
                .setRightClickCallBack(this::cancelRest)
                .setLeftBtnText(getString(R.string.cancel))
                .build();
    }

    /**
     * Also ignores its argument and sends the stored uuid, so both dialogs end in the same
     * request.
     */
    private void cancelRest(String uuid) {
        getPresenter().cancelApply(restDetail.uuid);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_reset_detail;
    }

    /**
     * Called for a successful query. It replaces the entity rather than merging, so every rendered
     * field comes from the reply.
     */
    @Override
    public void showDetail(RestDetailEntity restDetail) {
        this.restDetail = restDetail;
        bindDetail();
    }

    /**
     * Called after a cancel returns code 200; the dialog's button runs finishAndNotify.
     */
    @Override
    public void showSubmitSuccess() {
        new CommonDialog.Builder(getActivity())
                .setTitle("提交成功")
                .setRightBtnText(getString(R.string.dialog_know))
                .setRightClickCallBack(this::finishAndNotify)
                .build();
    }

    /**
     * Finishes the host activity, then posts UpdateListEvent(0) on the default EventBus so any
     * subscriber can refresh.
     */
    private void finishAndNotify(String uuid) {
        getActivity().finish();
        EventBus.getDefault().post(new UpdateListEvent(0));
    }
}
