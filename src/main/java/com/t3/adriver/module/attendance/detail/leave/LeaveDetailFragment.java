/*
 * Shows one leave record and lets the user either withdraw it or open the leave form for it. When
 * the view is created, the fragment binds its views, reads the uuid argument, prepares a
 * horizontal picture list and asks the presenter to load the record. The presenter later calls
 * back showLeaveDetail, showLeaveCanceled or showError. The status code stored from the loaded
 * record decides both the status styling and what the submit button does: status 1 opens a confirm
 * dialog that leads to a cancel request, and any other value launches AskForLeaveActivity with the
 * same uuid. The submit button is disabled while a cancel request is in flight and is re-enabled
 * only by showError.
 */
package com.t3.adriver.module.attendance.detail.leave;

import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.t3.adriver.R;
import com.t3.adriver.module.attendance.detail.LeaveImageAdaper;
import com.t3.adriver.module.attendance.image.ImageActivity;
import com.t3.adriver.module.attendance.leave.AskForLeaveActivity;
import com.t3.base.mvp.BaseMvpFragment;
import com.t3.lib.common.dialog.CommonDialog;
import com.t3.lib.data.entity.LeaveDetailEntity;
import com.t3.lib.utils.DateUtil;
import com.t3.lib.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 请假、销假的共同界面
 */
public class LeaveDetailFragment extends BaseMvpFragment<LeaveDetailPresenter>
        implements LeaveDetailContact.View {

    @BindView(R.id.tv_leave_type)
    TextView mTvLeaveType;
    @BindView(R.id.tv_leave_status)
    TextView mTvLeaveStatus;
    @BindView(R.id.ll_leave_status)
    LinearLayout mLLLeaveStatus;
    @BindView(R.id.tv_leave_days)
    TextView mTvLeaveDays;
    @BindView(R.id.tv_submit_time)
    TextView mTvSubmitTime;
    @BindView(R.id.tv_leave_time)
    TextView mTvLeaveTime;
    @BindView(R.id.tv_leave_reason)
    TextView mTvLeaveReason;
    @BindView(R.id.ll_pic_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.btn_submit)
    TextView mTvSubmit;
    @BindView(R.id.fld_tv_photo)
    TextView mTvPhoto;
    @BindView(R.id.space)
    Space mSpace;
    @BindView(R.id.layout_check_reason)
    View mLayoutApplyRemark;
    @BindView(R.id.tv_check_reason)
    TextView mTvApplyRemark;

    /**
     * Backing list handed to the image adapter and refilled in place by showLeaveDetail; item
     * clicks read the url from it by position.
     */
    List<String> mPicUrls = new ArrayList<>();
    private LeaveImageAdaper mImageAdapter;
    private String mUuid;
    /**
     * Status code of the loaded record; it stays 0 until showLeaveDetail runs, so a submit tap
     * before loading takes the non-cancel branch.
     */
    private int mLeaveStatus;

    /**
     * Stores the uuid under the key "uuid", and initView reads it back from the same key, so the
     * fragment must be created with this argument.
     */
    public static LeaveDetailFragment newInstance(String uuid) {
        LeaveDetailFragment fragment = new LeaveDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("uuid", uuid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_leave_detail;
    }

    private void initRecyclerView() {
        // The adapter is given mPicUrls, which showLeaveDetail later refills before calling
        // notifyDataSetChanged.
        mImageAdapter = new LeaveImageAdaper(R.layout.item_image, mPicUrls, 1);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mRecyclerView.setAdapter(mImageAdapter);
        mImageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ImageActivity.launch(getActivity(),mPicUrls.get(position));
            }
        });
    }

    @Override
    protected void initView(@NotNull View root, @Nullable Bundle savedInstanceState) {
        // Binding comes first because every later step here reads the bound views.
        ButterKnife.bind(this, root);
        mUuid = getArguments().getString("uuid");
        // Runs before the load request so mImageAdapter exists by the time showLeaveDetail uses
        // it.
        initRecyclerView();
        presenter.loadLeaveDetail(mUuid);
        mTvSubmit.setOnClickListener(this::onSubmitClick);
    }

    private void onSubmitClick(View v) {
        handleSubmitAction();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void handleSubmitAction() {
        // Status 1 asks for confirmation before cancelling; the dialog's right-button callback
        // leads through onCancelConfirmed to requestCancelLeave.
        if (mLeaveStatus == 1) {
            final CommonDialog.Builder builder = new CommonDialog.Builder(getActivity());
            builder.setTitle(getString(R.string.cancel_apply));
            builder.setContent(getString(R.string.apply_cancel_hint));
            builder.setRightBtnText(getString(R.string.change_submit));
            builder.setRightClickCallBack((CommonDialog.RightClickCallBack) content -> LeaveDetailFragment.this.onCancelConfirmed(content));
            builder.setLeftBtnText(getString(R.string.dlg_offline_btn_cancel));
            builder.build();
        } else {
            // Every other status, including 0 before the record has loaded, reopens the leave form
            // for this uuid.
            AskForLeaveActivity.launchForUuid(getActivity(), mUuid);
        }
    }

    private void onCancelConfirmed(String content) {
        requestCancelLeave();
    }

    private void requestCancelLeave() {
        // Disabled to block repeat taps while the request runs; showError turns it back on, and
        // showLeaveCanceled hides it instead.
        mTvSubmit.setEnabled(false);
        presenter.cancelLeave(mUuid);
    }

    @Override
    public void showLeaveDetail(LeaveDetailEntity entity) {
        mTvLeaveType.setText(entity.getLeaveTypeName());
        // Appends the day unit to the raw value, so 3 becomes "3天".
        mTvLeaveDays.setText(entity.getLeaveTotalDays() + "天");
        mTvSubmitTime.setText(DateUtil.formatByPattern("yyyy-MM-dd", entity.getCreateTime()));
        // The range is shown as begin~end, with both strings joined exactly as received.
        mTvLeaveTime.setText(entity.getBeginDateForLeave() + "~" + entity.getEndDateForLeave());
        mTvLeaveReason.setText(entity.getExcuseForLeave());
        // With at least one url, the list is replaced in place and redrawn; with a null or empty
        // list, the picture list and its label are hidden, and only this empty case changes their
        // visibility.
        if(entity.getPicsForLeaveUrls() != null && entity.getPicsForLeaveUrls().size() > 0){
            mPicUrls.clear();
            mPicUrls.addAll(entity.getPicsForLeaveUrls());
            mImageAdapter.notifyDataSetChanged();
        }else{
            mRecyclerView.setVisibility(View.GONE);
            mTvPhoto.setVisibility(View.GONE);
        }
        // Stored for handleSubmitAction, which reads it on the next tap.
        mLeaveStatus = entity.leaveStatus;
        mTvLeaveStatus.setText(entity.getLeaveStatusName());
        // The remark block and its spacer are shown or hidden together, and both follow whether
        // the remark is null or empty.
        if(!TextUtils.isEmpty(entity.getApplyRemark())){
            mLayoutApplyRemark.setVisibility(View.VISIBLE);
            mSpace.setVisibility(View.VISIBLE);
            mTvApplyRemark.setText(entity.getApplyRemark());
        }else{
            mLayoutApplyRemark.setVisibility(View.GONE);
            mSpace.setVisibility(View.GONE);
        }

        // Only statuses 1 and 2 touch the submit button's text and visibility. Status 2 shows the
        // button only when getCanOffsetLeave is true, and the other statuses leave it as the
        // layout or an earlier call set it. Statuses 4 to 6 share one style, and unknown codes get
        // the same resources except for a blue text colour.
        switch (mLeaveStatus){
            case 1:
                updateStatusStyle(R.string.leave_status_under,R.color.blue_3a7cf0,R.drawable.shape_leave_text_bg_under_check);
                mTvSubmit.setText(R.string.call_back_leave);
                mTvSubmit.setVisibility(View.VISIBLE);
                break;
            case 2:
                updateStatusStyle(R.string.leave_status_agree,R.color.color_00c927,R.drawable.shape_leave_text_bg_agree);
                mTvSubmit.setText(R.string.cancel_leave);
                if(entity.getCanOffsetLeave()){
                    mTvSubmit.setVisibility(View.VISIBLE);
                }
                break;
            case 3:
                updateStatusStyle(R.string.leave_status_refuse,R.color.red_ff004f,R.drawable.shape_leave_text_bg_refuse);
                break;
            case 4:
            case 5:
            case 6:
                updateStatusStyle(R.string.leave_status_back,R.color.color_333333,R.drawable.shape_leave_text_bg_normal);
                break;
            default:
                updateStatusStyle(R.string.leave_status_back,R.color.blue_3a7cf0,R.drawable.shape_leave_text_bg_normal);
                break;
        }
    }

    @Override
    public void showLeaveCanceled() {
        // After a successful cancel, the status is restyled and labelled with the same resources
        // used for statuses 4 to 6, and the button is hidden so it cannot be tapped again.
        updateStatusStyle(R.string.leave_status_back,R.color.color_333333,R.drawable.shape_leave_text_bg_normal);
        mTvLeaveStatus.setText(R.string.leave_status_back);
        mTvSubmit.setVisibility(View.GONE);
    }

    @Override
    public void showError(String hint) {
        // Re-enables the button that requestCancelLeave disabled, so the user can retry.
        mTvSubmit.setEnabled(true);
        ToastUtil.getInstance().show(hint);
    }

    /**
     * Sets the status text colour and the background drawable of the enclosing status block.
     */
    private void updateStatusStyle(@StringRes int strId, @ColorRes int colorId, @DrawableRes int drawableId){
        mTvLeaveStatus.setTextColor(getColor(colorId));
        mLLLeaveStatus.setBackgroundResource(drawableId);
    }

    /**
     * Resolves a colour resource against the fragment's context, so the fragment must be attached
     * when this is called.
     */
    public int getColor(@ColorRes int id) {
        return ContextCompat.getColor(getContext(), id);
    }
}
