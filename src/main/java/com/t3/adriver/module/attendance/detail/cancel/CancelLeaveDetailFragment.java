/*
 * Shows one leave record together with its cancellation data and lets the user open the leave form
 * for it. newInstance stores the record id in the arguments. initView reads the id, binds the
 * views, sets up a horizontal picture list and wires the submit button. Every onResume asks the
 * injected presenter to load the detail, which comes back through showDetail to fill the texts,
 * pictures, badges and status colors. showMessage shows a one-button dialog that closes the host
 * activity.
 */
package com.t3.adriver.module.attendance.detail.cancel;

import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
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

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class CancelLeaveDetailFragment extends BaseMvpFragment<CancelLeaveDetailPresenter> implements
        CancelLeaveDetailContact.View {
    @BindView(R.id.tv_call_back_status)
    TextView mTvCallBackStatus;
    @BindView(R.id.tv_leave_reason)
    TextView mTvCallBackReason;
    @BindView(R.id.ll_pic_list)
    RecyclerView mRecyclerView;
    private LeaveImageAdaper imageAdapter;
    /**
     * The same list object is given to imageAdapter, so showDetail refills it in place and then
     * notifies the adapter rather than making a new adapter.
     */
    List<String> picUrls = new ArrayList<>();
    @BindView(R.id.tv_leave_type)
    TextView mTvLeaveType;
    @BindView(R.id.tv_leave_days)
    TextView mTvLeaveDays;
    @BindView(R.id.tv_submit_time)
    TextView mTvSubmitTime;
    @BindView(R.id.tv_leave_time)
    TextView mTvLeaveTime;
    @BindView(R.id.btn_submit)
    TextView mTvSubmit;
    @BindView(R.id.flcbd_tv_photo)
    TextView mTvPhoto;
    @BindView(R.id.iv_agree)
    ImageView mTvAgree;
    @BindView(R.id.tv_leave_status)
    TextView mTvLeaveStatus;
    @BindView(R.id.ll_leave_status)
    LinearLayout mLLLeaveStatus;
    @BindView(R.id.space)
    Space mSpace;
    @BindView(R.id.layout_check_reason)
    View mLayoutApplyRemark;
    @BindView(R.id.tv_check_reason)
    TextView mTvApplyRemark;

    private String uuid;

    /**
     * The id is stored under "uuid", the same key that initView reads back.
     */
    public static CancelLeaveDetailFragment newInstance(String uuid) {
        CancelLeaveDetailFragment fragment = new CancelLeaveDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("uuid", uuid);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override protected int getLayoutId() {
        return R.layout.fragment_leave_call_back_detail;
    }

    @Override protected void initView(@NotNull View rootView, @Nullable Bundle savedInstanceState) {
        ButterKnife.bind(this, rootView);
        // getArguments() is non-null only when the fragment was made through newInstance; a
        // fragment created any other way throws here.
        uuid = getArguments().getString("uuid");
        initRecyclerView();
        mTvSubmit.setOnClickListener(v -> onSubmitClick(v));
    }

    private void onSubmitClick(View v) {
        openAskForLeave();
    }

    private void initRecyclerView() {
        // Passing 1 selects the image branch of LeaveImageAdaper, so every URL is loaded through
        // Glide and not through the video thumbnail loader.
        imageAdapter = new LeaveImageAdaper(R.layout.item_image, picUrls, 1);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mRecyclerView.setAdapter(imageAdapter);
        imageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes picUrls directly because the adapter is backed by that same
                // list.
                ImageActivity.launch(getActivity(),picUrls.get(position));
            }
        });
    }

    private void openAskForLeave() {
        // The button opens the leave form for this record's id whatever label showDetail has given
        // it.
        AskForLeaveActivity.launchForUuid(getContext(), uuid);
    }

    @Override public void onResume() {
        super.onResume();
        // Loading here rather than in initView makes the detail reload each time the fragment
        // comes back to the front, for example after returning from the leave form or the image
        // viewer.
        presenter.loadDetail(uuid);
    }

    @Override public void showDetail(LeaveDetailEntity entity) {
        mTvCallBackStatus.setText(entity.getOffsetLeaveStatusName());
        mTvCallBackReason.setText(entity.getOffsetLeaveReason());

        mTvLeaveType.setText(entity.getLeaveTypeName());
        // The raw day count from the entity is shown with the 天 suffix appended; for example, 1.5
        // shows as "1.5天".
        mTvLeaveDays.setText(entity.getLeaveTotalDays() + "天");
        mTvSubmitTime.setText(DateUtil.formatByPattern("yyyy-MM-dd", entity.getCreateTime()));
        mTvLeaveTime.setText(entity.getBeginDateForLeave() + "~" + entity.getEndDateForLeave());
        // The list is refilled only when there are pictures; otherwise the list and its label are
        // hidden, and this method never sets them back to VISIBLE.
        if (entity.getPicsForOffsetUrls() != null && entity.getPicsForOffsetUrls().size() > 0) {
            picUrls.clear();
            picUrls.addAll(entity.getPicsForOffsetUrls());
            imageAdapter.notifyDataSetChanged();
        } else {
            mRecyclerView.setVisibility(View.GONE);
            mTvPhoto.setVisibility(View.GONE);
        }
        // This method only ever makes the submit button visible, never hides it, so its starting
        // visibility comes from the layout; the status switch below can also show it.
        if (entity.getCanOffsetLeave()) {
            mTvSubmit.setVisibility(View.VISIBLE);
        }
        // The agree image is shown only when offsetLeaveStatus equals 2; like the button, it is
        // never hidden here.
        if (2 == entity.offsetLeaveStatus) {
            mTvAgree.setVisibility(View.VISIBLE);
        }
        // The remark block and the spacer above it are shown or hidden together, depending on
        // whether a remark is present.
        if (!TextUtils.isEmpty(entity.getApplyRemark())) {
            mLayoutApplyRemark.setVisibility(View.VISIBLE);
            mSpace.setVisibility(View.VISIBLE);
            mTvApplyRemark.setText(entity.getApplyRemark());
        } else {
            mLayoutApplyRemark.setVisibility(View.GONE);
            mSpace.setVisibility(View.GONE);
        }

        int leaveStatus = entity.leaveStatus;
        mTvLeaveStatus.setText(entity.getLeaveStatusName());
        // leaveStatus chooses the label color and background. Status 1 always shows the button
        // with the call_back_leave label. Status 2 sets the cancel_leave label and shows the
        // button only if the record can be offset. Statuses 4 and 5 give color_333333 on the
        // normal background. An unknown code such as 0 falls to default, which gives blue on the
        // normal background.
        switch (leaveStatus) {
            case 1:
                updateStatusView(R.string.leave_status_under, R.color.blue_3a7cf0, R.drawable.shape_leave_text_bg_under_check);
                mTvSubmit.setText(R.string.call_back_leave);
                mTvSubmit.setVisibility(View.VISIBLE);
                break;
            case 2:
                updateStatusView(R.string.leave_status_agree, R.color.color_00c927, R.drawable.shape_leave_text_bg_agree);
                mTvSubmit.setText(R.string.cancel_leave);
                if (entity.getCanOffsetLeave()) {
                    mTvSubmit.setVisibility(View.VISIBLE);
                }
                break;
            case 3:
                updateStatusView(R.string.leave_status_refuse, R.color.red_ff004f, R.drawable.shape_leave_text_bg_refuse);
                break;
            case 4:
            case 5:
                updateStatusView(R.string.leave_status_back, R.color.color_333333, R.drawable.shape_leave_text_bg_normal);
                break;
            case 6:
                updateStatusView(R.string.leave_status_agree, R.color.color_00c927, R.drawable.shape_leave_text_bg_agree);
                break;
            default:
                updateStatusView(R.string.leave_status_back, R.color.blue_3a7cf0, R.drawable.shape_leave_text_bg_normal);
                break;
        }
    }

    /**
     * Sets the label's text color and its container's background; the label text itself was
     * already set from getLeaveStatusName.
     */
    private void updateStatusView(int statusTextRes, int colorRes, int backgroundRes) {
        mTvLeaveStatus.setTextColor(getColor(colorRes));
        mLLLeaveStatus.setBackgroundResource(backgroundRes);
    }

    /**
     * Needs the fragment to be attached, since it resolves the color through getContext().
     */
    public int getColor(@ColorRes int colorRes) {
        return ContextCompat.getColor(getContext(), colorRes);
    }

    @Override public void showMessage(String message) {
        CommonDialog.Builder builder = new CommonDialog.Builder(getActivity());
        builder.setContent(message);
        builder.setLeftBtnText(getString(R.string.dialog_know));
        // The single button finishes the host activity, so any message shown here also closes the
        // detail screen.
        builder.setLeftClickCallBack(message1 -> onDialogConfirm(message1));
        builder.build();
    }

    private void onDialogConfirm(String message) {
        getActivity().finish();
    }

    @Override public void onCancelDone() {

    }
}
