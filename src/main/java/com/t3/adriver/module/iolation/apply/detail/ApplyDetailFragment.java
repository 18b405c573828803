/*
 * Shows one appeal. newInstance stores the id in the arguments, initView binds the views and asks
 * the presenter to load it, and the presenter calls showDetail with the loaded entity. Because all
 * views are bound before loading starts, showDetail can use them. statusName maps an appeal status
 * to its label and is also used by the violation list rows.
 */
package com.t3.adriver.module.iolation.apply.detail;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.t3.adriver.R;
import com.t3.adriver.widget.upload.SelectPhotoVideoListView;
import com.t3.base.mvp.BaseMvpFragment;
import com.t3.lib.data.entity.IolationListEntity;
import com.t3.lib.utils.DateUtil;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 申诉详情：申诉理由、时间、状态与所附照片和视频
 */
public class ApplyDetailFragment extends BaseMvpFragment<ApplyDetailPresenter> {

    /**
     * The activity's EXTRA_KEY_DATA is reused as the argument key, so initView reads the id back
     * under the same name.
     */
    public static ApplyDetailFragment newInstance(String orderId) {
        ApplyDetailFragment fragment = new ApplyDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ApplyDetailActivity.EXTRA_KEY_DATA, orderId);
        fragment.setArguments(bundle);
        return fragment;
    }

    private TextView mTvContent;
    private TextView mTvTime;
    private TextView mTvStatus;
    private SelectPhotoVideoListView mPics;
    private SelectPhotoVideoListView mVideos;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_apply_detail;
    }

    @Override
    protected void initView(@NotNull View view, @Nullable Bundle savedInstanceState) {
        mTvContent = view.findViewById(R.id.tv_apply_content);
        mTvTime = view.findViewById(R.id.tv_apply_time);
        mTvStatus = view.findViewById(R.id.tv_apply_status);
        mPics = view.findViewById(R.id.rv_pics);
        mVideos = view.findViewById(R.id.rv_video);
        // If the argument is missing, "" is used and still sent to the presenter.
        presenter.loadDetail(getArguments().getString(ApplyDetailActivity.EXTRA_KEY_DATA, ""));
    }

    /**
     * appealStatus: 1 处理中 2 成功 3 失败
     */
    public static String statusName(int appealStatus) {
        // Any value that matches none of the three constants gives an empty label, so unknown
        // statuses show blank rather than failing.
        switch (appealStatus) {
            case IolationListEntity.COMPLAINTING:
                return "申诉处理中";
            case IolationListEntity.COMPLAINT_SUCCESS:
                return "申诉成功";
            case IolationListEntity.COMPLAINT_FAILD:
                return "申诉失败";
            default:
                return "";
        }
    }

    public void showDetail(IolationListEntity detail) {
        mTvContent.setText(detail.content);
        // complaintTime is treated as epoch milliseconds and shown to minute precision.
        mTvTime.setText(DateUtil.formatMillis(detail.complaintTime, "yyyy-MM-dd HH:mm"));
        mTvStatus.setText(statusName(detail.appealStatus));
        // A null or empty list hides its view entirely instead of showing an empty grid. The photo
        // and video lists are decided independently.
        if (detail.imageList == null || detail.imageList.isEmpty()) {
            mPics.setVisibility(View.GONE);
        } else {
            mPics.getUploadImagesAdapter().setImageList(detail.imageList);
        }
        if (detail.videoList == null || detail.videoList.isEmpty()) {
            mVideos.setVisibility(View.GONE);
        } else {
            mVideos.getUploadImagesAdapter().setVideoList(detail.videoList);
        }
    }
}
