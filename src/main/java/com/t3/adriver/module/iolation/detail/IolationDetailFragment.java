/*
 * Shows one violation record and lets the user open the apply edit or apply detail screen for it.
 * initView binds views, registers with EventBus, reads the key from the arguments and asks the
 * presenter to load it. The presenter answers through showDetail, which fills texts and toggles
 * section visibility. Both click handlers and the AgreementEvent reload reuse the same stored key,
 * and onDestroy undoes the EventBus registration.
 */
package com.t3.adriver.module.iolation.detail;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.t3.adriver.R;
import com.t3.adriver.module.iolation.apply.detail.ApplyDetailActivity;
import com.t3.adriver.module.iolation.apply.edit.IolationApplyEditActivity;
import com.t3.adriver.widget.upload.SelectPhotoVideoListView;
import com.t3.base.mvp.BaseMvpFragment;
import com.t3.lib.data.entity.IolationListEntity;
import com.t3.lib.event.AgreementEvent;
import com.t3.lib.utils.DateUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 违章详情
 */
public class IolationDetailFragment extends BaseMvpFragment<IolationDetailPresenter> implements
    IolationDetailContract.View {

  @BindView(R.id.tv_iolation_title)
  AppCompatTextView mTvTitle;
  @BindView(R.id.tv_iolation_time)
  AppCompatTextView mTvTime;
  @BindView(R.id.tv_iolation_amount)
  AppCompatTextView mTvAmount;
  @BindView(R.id.tv_iolation_pics)
  AppCompatTextView mTvIolationPics;
  @BindView(R.id.tv_iolation_video)
  AppCompatTextView mTvIolationVideos;
  @BindView(R.id.tv_iolation_detail)
  AppCompatTextView mTvDetail;
  @BindView(R.id.tv_apply_status)
  AppCompatTextView mTvApplyStatus;
  @BindView(R.id.tv_apply)
  AppCompatTextView mTvApply;
  @BindView(R.id.tv_apply_tips)
  AppCompatTextView mTvApplyTips;
  @BindView(R.id.tv_iolation_creat_time)
  AppCompatTextView mTvCreatTime;
  @BindView(R.id.iv_arrow_right)
  ImageView mIvArrow;
  @BindView(R.id.rv_pics)
  SelectPhotoVideoListView mPics;
  @BindView(R.id.rv_video)
  SelectPhotoVideoListView mVideos;
  /**
   * Key read once from the arguments in initView; an empty string when absent or null.
   */
  private String dataKey;

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_iolation_detail;
  }

  @Override
  protected void initView(@NotNull View rootView, @Nullable Bundle savedInstanceState) {
    ButterKnife.bind(this, rootView);
    // Must stay paired with the unregister in onDestroy, or the bus keeps a reference to this
    // fragment and keeps delivering events.
    EventBus.getDefault().register(this);
    dataKey = getArguments().getString(IolationDetailActivity.EXTRA_KEY_DATA, "");
    getPresenter().loadDetail(dataKey);

    mTvApply.setOnClickListener(this::onApplyClick);
    mTvApplyTips.setOnClickListener(this::onApplyTipsClick);
  }

  private void onApplyClick(View view) {
    Intent intent = new Intent(getContext(), IolationApplyEditActivity.class);
    // The literal equals IolationDetailActivity.EXTRA_KEY_DATA, so both target screens receive the
    // key under the same name.
    intent.putExtra("key_data", dataKey);
    startActivity(intent);
  }

  private void onApplyTipsClick(View view) {
    Intent intent = new Intent(getContext(), ApplyDetailActivity.class);
    intent.putExtra("key_data", dataKey);
    startActivity(intent);
  }

  @Override
  public void showDetail(IolationListEntity detail) {
    mTvTitle.setText(detail.getAllViolationItem());
    mTvTime.setText(DateUtil.formatMillis(detail.violationTime, "yyyy-MM-dd"));
    // Same violationTime as the date line above, formatted with month, day, hour and minute
    // instead.
    mTvCreatTime.setText(DateUtil.formatMillis(detail.violationTime, "MM月dd日 HH:mm"));
    // Concatenating with an empty string turns the forfeit value into text for setText.
    mTvAmount.setText(detail.forfeit + "");
    mTvDetail.setText(detail.violationContent);
    // A null or empty list hides both the section label and the list. Otherwise the adapter
    // receives the list and visibility is left as it was.
    if (detail.imageList == null || detail.imageList.size() == 0) {
      mTvIolationPics.setVisibility(View.GONE);
      mPics.setVisibility(View.GONE);
    } else {
      mPics.getUploadImagesAdapter().setImageList(detail.imageList);
    }
    if (detail.videoList == null || detail.videoList.size() == 0) {
      mTvIolationVideos.setVisibility(View.GONE);
      mVideos.setVisibility(View.GONE);
    } else {
      mVideos.getUploadImagesAdapter().setVideoList(detail.videoList);
    }
    // showButton alone decides whether the apply action is visible.
    if (detail.showButton) {
      mTvApply.setVisibility(View.VISIBLE);
    } else {
      mTvApply.setVisibility(View.GONE);
    }
    // appeal status: 0 none, 1 processing, 2 succeeded, 3 failed
    switch (detail.appealStatus) {
      // Status 0 hides the status text, tips link and arrow together. Any code outside 0 to 3
      // falls to default and leaves their visibility unchanged.
      case 0: {
        mTvApplyStatus.setVisibility(View.GONE);
        mTvApplyTips.setVisibility(View.GONE);
        mIvArrow.setVisibility(View.GONE);
      }
      break;
      case 1: {
        mTvApplyStatus.setVisibility(View.VISIBLE);
        mTvApplyTips.setVisibility(View.VISIBLE);
        mIvArrow.setVisibility(View.VISIBLE);
        mTvApplyStatus.setText("申诉处理中");
        // Each non-zero case shows the same three views and differs only in the status text and
        // colour resource.
        mTvApplyStatus.setTextColor(getContext().getResources().getColor(R.color.color_3a7cf0));
      }
      break;
      case 2: {
        mTvApplyStatus.setVisibility(View.VISIBLE);
        mTvApplyTips.setVisibility(View.VISIBLE);
        mIvArrow.setVisibility(View.VISIBLE);
        mTvApplyStatus.setText("申诉成功");
        mTvApplyStatus.setTextColor(getContext().getResources().getColor(R.color.color_00c927));
      }
      break;
      case 3: {
        mTvApplyStatus.setVisibility(View.VISIBLE);
        mTvApplyTips.setVisibility(View.VISIBLE);
        mIvArrow.setVisibility(View.VISIBLE);
        mTvApplyStatus.setText("申诉失败");
        mTvApplyStatus.setTextColor(getContext().getResources().getColor(R.color.color_ff0b56));
      }
      break;
      default:
        break;
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onAgreementEvent(AgreementEvent event) {
    // Reloads the detail with the stored key whenever an AgreementEvent is posted. Delivery on the
    // main thread lets showDetail touch views.
    getPresenter().loadDetail(dataKey);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }
}
