/*
 * Shows one supplement-leave application and lets the user withdraw it. newInstance stores the
 * uuid in the arguments. initView then binds the views, sets up the image strip and asks the
 * injected presenter to load the record. The presenter answers through showDetail, which fills the
 * fields and styles the status badge and action button by status code. Confirming the cancel
 * dialog disables the button and asks the presenter to cancel; showCancelled or showError then
 * updates the screen.
 */
package com.t3.adriver.module.attendance.detail.supplement;

import android.os.Bundle;
import android.support.annotation.ColorRes;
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
import com.t3.base.mvp.BaseMvpFragment;
import com.t3.lib.common.dialog.CommonDialog;
import com.t3.lib.data.entity.SupplementLeaveDetailEntity;
import com.t3.lib.utils.DateUtil;
import com.t3.lib.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class SupplementDetailFragment extends BaseMvpFragment<SupplementDetailPresenter> implements SupplementDetailContact.View {
    /**
     * Record id read from the arguments in initView and reused for both the load and the cancel
     * request.
     */
    private String uuid;
    @BindView(R.id.tv_supplement_type)
    TextView mTvSupplementType;
    @BindView(R.id.tv_supplement_status)
    TextView mTvSupplementStatus;
    @BindView(R.id.ll_supplement_status)
    LinearLayout mLLSupplementStatus;
    @BindView(R.id.tv_supplement_days)
    TextView mTvSupplementDays;
    @BindView(R.id.tv_submit_time)
    TextView mTvSubmitTime;
    @BindView(R.id.tv_supplement_time)
    TextView mTvSupplementTime;
    @BindView(R.id.tv_supplement_reason)
    TextView mTvSupplementReason;
    @BindView(R.id.tv_supplement_photo)
    TextView mTvPhoto;
    @BindView(R.id.ll_pic_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.layout_check_reason)
    View mLayoutApplyRemark;
    @BindView(R.id.tv_check_reason)
    TextView mTvApplyRemark;
    @BindView(R.id.space)
    Space mSpace;
    @BindView(R.id.btn_submit)
    TextView mTvSubmit;
    /**
     * Backing list for the image strip. showDetail refills it in place before notifying the
     * adapter, and the click handler reads the URL at the tapped position from it.
     */
    List<String> imageUrls = new ArrayList<>();
    private LeaveImageAdaper imageAdapter;

    /**
     * The uuid is stored under the key "uuid", which initView reads back, so both keys must stay
     * identical.
     */
    public static SupplementDetailFragment newInstance(String uuid) {
        SupplementDetailFragment leaveDetailFragment = new SupplementDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("uuid", uuid);
        leaveDetailFragment.setArguments(bundle);
        return leaveDetailFragment;
    }

    private void initRecyclerView() {
        // Lays thumbnails out horizontally. Must run after ButterKnife.bind so mRecyclerView is
        // set, and before any showDetail call, which uses imageAdapter.
        imageAdapter = new LeaveImageAdaper(R.layout.item_image, imageUrls, 1);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mRecyclerView.setAdapter(imageAdapter);
        imageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter position indexes imageUrls directly, so tapping the third thumbnail
                // opens imageUrls.get(2).
                ImageActivity.launch(getActivity(), imageUrls.get(position));
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_supplement_detail;
    }

    @Override
    protected void initView(@NotNull View view, @Nullable Bundle savedInstanceState) {
        ButterKnife.bind(this, view);
        // Requires arguments set by newInstance; without them getArguments() returns null and this
        // line throws.
        uuid = getArguments().getString("uuid");
        initRecyclerView();

        // Loading starts only after the adapter exists, since the presenter's reply calls
        // showDetail.
        presenter.loadDetail(uuid);

        mTvSubmit.setOnClickListener(v -> onSubmitClick(v));
    }



    private void onSubmitClick(View view) {
        showCancelDialog();
    }

    private void showCancelDialog() {
        CommonDialog.Builder builder = new CommonDialog.Builder(getActivity());
        builder.setTitle(getString(R.string.cancel_apply));
        builder.setContent(getString(R.string.apply_supplement_hint_cancel_hint));
        builder.setRightBtnText(getString(R.string.change_submit));
        // Only the confirm button gets a callback here; the text it passes is ignored, and no
        // handler is set for the left button in this method.
        builder.setRightClickCallBack(text -> onCancelConfirmed(text));
        builder.setLeftBtnText(getString(R.string.dlg_offline_btn_cancel));
        builder.build();
    }

    private void onCancelConfirmed(String s) {
        cancelSupplement();
    }

    private void cancelSupplement() {
        // Disabled before the request so repeated taps cannot send a second cancel; showError
        // re-enables it and showCancelled hides it.
        mTvSubmit.setEnabled(false);
        presenter.cancelSupplement(uuid);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showDetail(SupplementLeaveDetailEntity entity) {
        mTvSupplementType.setText(entity.getSupplementLeaveTypeName());
        // Appends a day unit to the raw count, so 2 becomes "2天".
        mTvSupplementDays.setText(entity.supplementLeaveTotalDays  + "天");
        String submitTime = DateUtil.formatByPattern("yyyy-MM-dd", entity.createTime);
        mTvSubmitTime.setText(submitTime);
        mTvSupplementTime.setText(entity.beginDateForSupplementLeave + "~"+ entity.endDateForSupplementLeave);
        mTvSupplementReason.setText(entity.excuseForSupplementLeave);

        // A null or empty image list hides both the strip and its label; otherwise the shared list
        // is replaced and the adapter redrawn.
        if (entity.picsForSupplementLeaveUrls != null && entity.picsForSupplementLeaveUrls.size() > 0){
            imageUrls.clear();
            imageUrls.addAll(entity.picsForSupplementLeaveUrls);
            imageAdapter.notifyDataSetChanged();
        }else {
            mRecyclerView.setVisibility(View.GONE);
            mTvPhoto.setVisibility(View.GONE);
        }

        // The remark block and its spacer are shown or hidden together, depending on whether
        // applyRemark has text.
        if (!TextUtils.isEmpty(entity.applyRemark)){
            mLayoutApplyRemark.setVisibility(View.VISIBLE);
            mSpace.setVisibility(View.VISIBLE);
            mTvApplyRemark.setText(entity.applyRemark);
        }else {
            mLayoutApplyRemark.setVisibility(View.GONE);
            mSpace.setVisibility(View.GONE);
        }

        // The label text comes from the entity, while the switch below only picks colour,
        // background and button state.
        mTvSupplementStatus.setText(entity.getSupplementLeaveStatusName());
        // Status 1 (blue) is the only case that shows the cancel button. Status 2 is green and
        // hides it, 3 is red, 4 to 6 share grey, and any other code uses blue on the neutral
        // background. Cases 3 to 6 and the default leave the button's visibility as it was.
        switch (entity.supplementLeaveStatus){
            case 1:
                applyStatusStyle(R.string.leave_status_under, R.color.blue_3a7cf0, R.drawable.shape_leave_text_bg_under_check);
                mTvSubmit.setText(R.string.cancel_apply);
                mTvSubmit.setVisibility(View.VISIBLE);
                break;
            case 2:
                applyStatusStyle(R.string.leave_status_agree,R.color.color_00c927, R.drawable.shape_leave_text_bg_agree);
                mTvSubmit.setVisibility(View.GONE);
                break;
            case 3:
                applyStatusStyle(R.string.leave_status_refuse,R.color.red_ff004f, R.drawable.shape_leave_text_bg_refuse);
                break;
            case 4:
            case 5:
            case 6:
                applyStatusStyle(R.string.leave_status_back,R.color.color_333333, R.drawable.shape_leave_text_bg_normal);
                break;
            default:
                applyStatusStyle(R.string.leave_status_back, R.color.blue_3a7cf0, R.drawable.shape_leave_text_bg_normal);
                break;
        }
    }


    @Override
    public void showCancelled(){//取消申请后 更新界面ui样式
        // Uses the same grey style as statuses 4 to 6, and takes the label from a resource because
        // no fresh entity is loaded after cancelling.
        applyStatusStyle(R.string.leave_status_back, R.color.color_333333, R.drawable.shape_leave_text_bg_normal);
        mTvSupplementStatus.setText(R.string.leave_status_back);
        mTvSubmit.setVisibility(View.GONE);
    }

    @Override
    public void showError(String message) {
        ToastUtil.getInstance().show(message);
        // Re-enables the button disabled in cancelSupplement so the user can retry.
        mTvSubmit.setEnabled(true);
    }

    /**
     * Sets only the status text colour and the container background.
     */
    private void applyStatusStyle(int statusTextId, int colorId,int drawableId){
        mTvSupplementStatus.setTextColor(getColorValue(colorId));
        mLLSupplementStatus.setBackgroundResource(drawableId);
    }

    public int getColorValue(@ColorRes int colorId)
    {
        return ContextCompat.getColor(getContext(), colorId);
    }
}
