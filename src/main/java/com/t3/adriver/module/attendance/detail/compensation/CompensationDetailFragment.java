/*
 * Fragment that shows one time-compensation application and lets the user cancel it while it is
 * under review. initView binds the views, reads the uuid argument, sets up horizontal image and
 * video lists, asks the presenter for the detail and wires the submit button to a confirmation
 * dialog. The presenter answers through showDetail, which fills the text fields, hides empty
 * sections, refills the URL lists behind both adapters and styles the status by
 * compensationStatus. Confirming the dialog disables the button and requests the cancel.
 * onCancelSuccess then hides the button, while showCancelError re-enables it and toasts the
 * message.
 */
package com.t3.adriver.module.attendance.detail.compensation;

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
import com.t3.adriver.module.attendance.image.VideoActivity;
import com.t3.base.mvp.BaseMvpFragment;
import com.t3.lib.common.dialog.CommonDialog;
import com.t3.lib.data.entity.TimeCompensationDetailEntity;
import com.t3.lib.utils.DateUtil;
import com.t3.lib.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class CompensationDetailFragment extends BaseMvpFragment<CompensationPresenter> implements CompensationContact.View {
    @BindView(R.id.tv_compensation_type)
    TextView mTvCompensationType;
    @BindView(R.id.tv_compensation_status)
    TextView mTvCompensationStatus;
    @BindView(R.id.ll_compensation_status)
    LinearLayout mLLCompensationStatus;
    @BindView(R.id.tv_compensation_days)
    TextView mTvHours;
    @BindView(R.id.tv_submit_time)
    TextView mTvCommitTime;
    @BindView(R.id.tv_compensation_start_time)
    TextView mTvStartTime;
    @BindView(R.id.tv_compensation_end_time)
    TextView mTvEdnTime;
    @BindView(R.id.tv_line_reason)
    View mTvReasonLine;
    @BindView(R.id.tv_type_reason)
    TextView mTvReasonType;
    @BindView(R.id.tv_compensation_reason)
    TextView mTvReason;
    @BindView(R.id.compensation_photo)
    TextView mTvPhoto;
    @BindView(R.id.compensation_video)
    TextView mTvVideo;
    @BindView(R.id.ll_pic_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_video_list)
    RecyclerView mVideoRecyclerView;
    @BindView(R.id.btn_submit)
    TextView mTvSubmit;

    @BindView(R.id.space)
    Space mSpace;
    @BindView(R.id.layout_check_reason)
    View mLayoutApplyRemark;
    @BindView(R.id.tv_check_reason)
    TextView mTvApplyRemark;
    /**
     * Both adapters use the same class and item layout and differ in the list they wrap and their
     * third constructor argument, 1 for images and 2 for videos.
     */
    private LeaveImageAdaper imageAdaper;
    private LeaveImageAdaper videoAaper;

    /**
     * Read from the arguments in initView; loadDetail and cancelApply both use it.
     */
    private String uuid;

    /**
     * 新建Fragment对象
     *
     * @return CompensationDetailFragment
     */
    public static CompensationDetailFragment newInstance(final String uuid) {
        // Stored under the key "uuid", the same key initView reads; a fragment made without these
        // arguments would get null from getArguments() there.
        CompensationDetailFragment fragment = new CompensationDetailFragment();
        Bundle args = new Bundle();
        args.putString("uuid", uuid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_compensation_detail;
    }

    @Override
    protected void initView(@NotNull View view, @Nullable Bundle savedInstanceState) {
        // Must run before initAdapters and the click listener, since both use bound views.
        ButterKnife.bind(this, view);
        uuid = getArguments().getString("uuid");
        // Adapters are attached before loadDetail, so showDetail always has adapters to notify,
        // whenever the response arrives.
        initAdapters();
        presenter.loadDetail(uuid);
        mTvSubmit.setOnClickListener(this::onSubmitClick);
    }

    private void onSubmitClick(final View view) {
        showCancelDialog();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void showCancelDialog() {
        // Only the right button gets a callback, and that callback leads to cancelApply.
        CommonDialog.Builder builder = new CommonDialog.Builder(getActivity());
        builder.setTitle(getString(R.string.cancel_apply));
        builder.setContent(getString(R.string.apply_compensation_hint));
        builder.setRightBtnText(getString(R.string.change_submit));
        builder.setRightClickCallBack(this::onDialogConfirm);
        builder.setLeftBtnText(getString(R.string.dlg_offline_btn_cancel));
        builder.build();
    }

    /**
     * The string passed by the dialog callback is ignored; only the stored uuid is sent.
     */
    private void onDialogConfirm(final String reason) {
        cancelApply();
    }

    private void cancelApply() {
        // Disabling stops repeat taps while the request is in flight; showCancelError enables the
        // button again, and onCancelSuccess hides it.
        mTvSubmit.setEnabled(false);
        presenter.cancelApply(uuid);
    }

    private void initAdapters() {
        // Built over the imageUrls field, which showDetail later refills before calling
        // notifyDataSetChanged.
        imageAdaper = new LeaveImageAdaper(R.layout.item_image, imageUrls, 1);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mRecyclerView.setAdapter(imageAdaper);
        imageAdaper.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int pos) {
                // The clicked position indexes imageUrls directly, so the list and the adapter
                // must stay in step.
                ImageActivity.launch(getActivity(), imageUrls.get(pos));

            }
        });

        videoAaper = new LeaveImageAdaper(R.layout.item_image, videoUrls, 2);
        mVideoRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mVideoRecyclerView.setAdapter(videoAaper);
        videoAaper.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // Same as the image list, but opens the video screen with the URL at position i.
                VideoActivity.launch(getActivity(), videoUrls.get(i));

            }
        });
    }

    @Override
    public void showDetail(final TimeCompensationDetailEntity data) {
        mTvCompensationType.setText(data.getSecondLevelCompensationTypeName());
        // The numeric time gets a fixed hours suffix; for example 8 is shown as "8小时".
        mTvHours.setText(data.getCompensationTime() + "小时");
        // Only the date part of the create time is shown, in yyyy-MM-dd form.
        mTvCommitTime.setText(DateUtil.formatByPattern("yyyy-MM-dd", data.getCreateTime()));
        mTvStartTime.setText(data.getBeginDateForCompensation());
        mTvEdnTime.setText(data.getEndDateForCompensation());
        // A null or empty remark hides the divider, the label and the text together.
        if (TextUtils.isEmpty(data.getRemark())) {
            mTvReasonLine.setVisibility(View.GONE);
            mTvReasonType.setVisibility(View.GONE);
            mTvReason.setVisibility(View.GONE);
        } else {
            mTvReason.setText(data.getRemark());
        }

        // The list is replaced, not appended to. A null or empty list hides the list and its
        // heading instead.
        if (data.getPicsForCompensationUrls() != null && data.getPicsForCompensationUrls().size() > 0) {
            imageUrls.clear();
            imageUrls.addAll(data.getPicsForCompensationUrls());
            imageAdaper.notifyDataSetChanged();
        } else {
            mRecyclerView.setVisibility(View.GONE);
            mTvPhoto.setVisibility(View.GONE);
        }
        if (data.getVideoForCompensationUrls() != null && data.getVideoForCompensationUrls().size() > 0) {
            videoUrls.clear();
            videoUrls.addAll(data.getVideoForCompensationUrls());
            videoAaper.notifyDataSetChanged();
        } else {
            mVideoRecyclerView.setVisibility(View.GONE);
            mTvVideo.setVisibility(View.GONE);
        }

        // The apply-remark block and its spacer are always shown or hidden together.
        if(!TextUtils.isEmpty(data.getApplyRemark())){
            mLayoutApplyRemark.setVisibility(View.VISIBLE);
            mSpace.setVisibility(View.VISIBLE);
            mTvApplyRemark.setText(data.getApplyRemark());
        }else{
            mLayoutApplyRemark.setVisibility(View.GONE);
            mSpace.setVisibility(View.GONE);
        }
        // The status label text comes from the entity; updateStatus below only sets the color and
        // background.
        mTvCompensationStatus.setText(data.getCompensationStatusStatus());
        // Status 1 shows the cancel button and status 2 hides it. Statuses 3 to 6 and any other
        // value only restyle, so the button keeps whatever visibility it already had.
        switch (data.compensationStatus) {
            case 1: {
                updateStatus(R.string.leave_status_under, R.color.blue_3a7cf0, R.drawable.shape_leave_text_bg_under_check);
                mTvSubmit.setText(R.string.cancel_apply);
                mTvSubmit.setVisibility(View.VISIBLE);
                break;
            }
            case 2: {
                updateStatus(R.string.leave_status_agree, R.color.color_00c927, R.drawable.shape_leave_text_bg_agree);
                mTvSubmit.setVisibility(View.GONE);
                break;
            }
            case 3: {
                updateStatus(R.string.leave_status_refuse, R.color.red_ff004f, R.drawable.shape_leave_text_bg_refuse);
                break;
            }
            // Statuses 4, 5 and 6 share one grey style. The default branch passes the same string
            // resource but uses blue.
            case 4:
            case 5:
            case 6: {
                updateStatus(R.string.leave_status_back, R.color.color_333333, R.drawable.shape_leave_text_bg_normal);
                break;
            }
            default:
                updateStatus(R.string.leave_status_back, R.color.blue_3a7cf0, R.drawable.shape_leave_text_bg_normal);
        }
    }

    @Override
    public void onCancelSuccess() {
        // After a cancel, the screen takes the same grey style as statuses 4 to 6 and the button
        // is hidden, so it cannot be tapped again.
        mTvCompensationStatus.setText(R.string.leave_status_back);
        mTvSubmit.setVisibility(View.GONE);
        updateStatus(R.string.leave_status_back, R.color.color_333333, R.drawable.shape_leave_text_bg_normal);
    }

    @Override
    public void showCancelError(String msg) {
        // Enabled again so the user can retry after a failed cancel.
        mTvSubmit.setEnabled(true);
        ToastUtil.getInstance().show(msg);
    }
    @Override
    public void showNotice(String s) {

    }

    private void updateStatus(@StringRes int statusResId, @ColorRes int textColorResId, @DrawableRes int bgResId) {
        mTvCompensationStatus.setTextColor(getColor(textColorResId));
        mLLCompensationStatus.setBackgroundResource(bgResId);
    }
    /**
     * Needs an attached fragment, because it resolves the color against getContext().
     */
    public int getColor(@ColorRes int id) {
        return ContextCompat.getColor(getContext(), id);
    }
    /**
     * Backing lists for the two adapters. They are created with the fragment, so initAdapters can
     * hand them over before any data arrives.
     */
    List<String> imageUrls = new ArrayList<>();
    List<String> videoUrls = new ArrayList<>();
}
