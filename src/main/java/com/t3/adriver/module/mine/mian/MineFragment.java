/*
 * Shows the driver's own page: profile header, plate number, score, salary entry and agreement
 * notice, with taps leading to other screens. initView binds the views and fills the header from
 * the presenter's DriverEntity. It then asks the presenter for salary and sign data, which come
 * back through showSalary and showSign. One onClick method, reached from the per-view listeners,
 * routes each tapped id to an activity, a web page, a router path, or back to the presenter for
 * health info.
 */
package com.t3.adriver.module.mine.mian;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.socks.library.KLog;
import com.t3.adriver.R;
import com.t3.adriver.module.account.center.DriverCenterActivity;
import com.t3.adriver.module.healthy.VehcleHealthyActivity;
import com.t3.adriver.module.mine.setting.SettingActivity;
import com.t3.adriver.module.vehiclemanager.service.VehicleManagerActivity;
import com.t3.adriver.module.web.common.WebActivity;
import com.t3.adriver.widget.StarBarView;
import com.t3.base.mvp.BaseMvpFragment;
import com.t3.lib.api.ApiConfig;
import com.t3.lib.data.entity.DriverEntity;
import com.t3.lib.data.entity.DriverHealthyInfoEntity;
import com.t3.lib.data.entity.HomeSalaryEntity;
import com.t3.lib.data.entity.HomeSignEntity;
import com.t3.lib.utils.LogExtHelper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class MineFragment extends BaseMvpFragment<MinePresenter> implements MineContract.View {

    private static final String TAG = "MineFragment";
    /**
     * These fields are filled when ButterKnife.bind runs and set back to null on unbind, so they
     * hold views only between those two calls.
     */
    @BindView(R.id.riv_header)
    RoundedImageView mIvHeader;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.star_bar)
    StarBarView mStarBar;
    @BindView(R.id.tv_score)
    TextView mTvScore;
    @BindView(R.id.tv_plate_num)
    TextView mPlateNum;
    @BindView(R.id.tv_agreement_tip)
    TextView mAgreementTip;
    @BindView(R.id.ly_income)
    LinearLayout mLlSalary;

    public static MineFragment newInstance() {
        return new MineFragment();
    }

    @Override
    protected void initView(@NotNull View view, @Nullable Bundle savedInstanceState) {
        // Binding has to come before showDriverInfo, because that method writes into the bound
        // views.
        ButterKnife.bind(this, view);
        showDriverInfo();

    }
    private void showDriverInfo() {
        // With no cached driver the header views keep their layout defaults, but salary and sign
        // data are still requested below.
        DriverEntity driverEntity = getPresenter().getDriverEntity();
        if (driverEntity != null) {
            mStarBar.setStarMark(1.0F);
            mTvName.setText(driverEntity.name);
            // The default header drawable is shown while face loads and also if loading it fails.
            Glide.with(getContext())
                    .load(driverEntity.face)
                    .placeholder(R.drawable.ic_home_header_default)
                    .error(R.drawable.ic_home_header_default)
                    .into(mIvHeader);
            mPlateNum.setText(driverEntity.plateNum);
        }
        presenter.loadSalaryInfo();
        presenter.loadSignInfo();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragmen_mine;
    }

    @OnClick({R.id.riv_header, R.id.rl_info, R.id.ly_order, R.id.ly_income, R.id.ly_performance,
            R.id.fl_recommend, R.id.fl_setting, R.id.fl_about, R.id.fl_car, R.id.cl_healthy, R.id.fl_service,
            R.id.fl_agreement})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cl_healthy:
                // Health info goes through the presenter first; the health screen opens only when
                // showHealthyInfo is called with the loaded entity.
                getPresenter().loadHealthyInfo();
                break;

            // There is no break here, so a header tap runs on into the rl_info case: it writes
            // both log lines and opens DriverCenterActivity, just as an info tap does.
            case R.id.riv_header:
                LogExtHelper.log(TAG, "进入司机中心");
            case R.id.rl_info:
                LogExtHelper.log(TAG, "进入司机个人资料");
                DriverCenterActivity.start(getActivity());
                break;
            case R.id.ly_order:
                LogExtHelper.log(TAG, "goToOrderList : 跳转到订单列表");
                // Opens the order list through the router path, with a flutter extra naming the
                // page to show.
                ARouter.getInstance().build("/app/flutter")
                        .withString("flutter", "driverOrderList")
                        .navigation();

                break;
            case R.id.ly_income:
                LogExtHelper.log(TAG, "进入薪资查询");
                openSalary();
                break;
            case R.id.ly_performance:
                LogExtHelper.log(TAG, "进入业绩统计");
                openPerformance();
                break;
            case R.id.fl_recommend:
                openRecommend();
                break;

            case R.id.fl_service:
                openService();
                break;
            case R.id.fl_setting:
                LogExtHelper.log(TAG, "进入设置");
                SettingActivity.start(getActivity());
                break;
            case R.id.fl_about:
                LogExtHelper.log(TAG, "进入关于");
                WebActivity.start(getActivity(), ApiConfig.getAboutUrl(), "关于");
                break;
            case R.id.fl_car:
                LogExtHelper.log(TAG, "进入车辆管家");
                // The plate number is read back from the label that showDriverInfo filled, so it
                // is whatever that label holds if no driver was cached.
                VehicleManagerActivity.start(getActivity(), mPlateNum.getText().toString(),1);
                break;
            case R.id.fl_agreement:
                //协议管理
                openAgreement();
                break;
            default:
                break;

        }
    }

    /**
     * mTvScore is null before binding and after unbind clears it; in those windows the score is
     * dropped instead of throwing.
     */
    public void setScore(String score) {
        if (mTvScore != null) {
            mTvScore.setText(score);
        }
    }

    private void openAgreement() {
        String url = ApiConfig.getContractUrl();
        WebActivity.start(getActivity(), url, "协议管理");
    }

    private void openPerformance() {
        String url = ApiConfig.getDailyHomeUrl();
        WebActivity.start(getActivity(), url, "业绩页面");
    }

    private void openSalary() {
        String url = ApiConfig.getIncomeQueryUrl();
        WebActivity.start(getActivity(), url, "薪资查询");
    }

    /**
     * 跳转到推荐有奖
     */
    private void openRecommend() {
        LogExtHelper.log(TAG, "go2Recommend : 跳转到推荐页面");
        // Without a cached driver, the tap does nothing beyond the log line.
        DriverEntity driverEntity = getPresenter().getDriverEntity();
        if (driverEntity == null) {
            return;
        }
        String driverId = driverEntity.uuid;
        String cityId = driverEntity.cityCode;
        String cityName = driverEntity.city;
        // Values go into the query as they are: uuid d1, cityCode 320100 and city C give the base
        // URL plus ?uuid=d1&cityID=320100&city=C.
        String url = ApiConfig.getRecommendPrizeUrl() + "?uuid=" + driverId + "&cityID=" + cityId + "&city=" + cityName;
        KLog.d(TAG, url);
        WebActivity.start(getActivity(), url, "推荐有奖");
    }

    /**
     * 跳转到司机服务分
     */
    private void openService() {
        LogExtHelper.log(TAG, "go2Recommend : 跳转到司机服务分");
        String url = ApiConfig.getServiceFractUrl();
        WebActivity.start(getActivity(), url, "跳转到司机服务分");
    }

    @Override
    public void showHealthyInfo(DriverHealthyInfoEntity driverHealthyInfoEntity) {
        // 跳转到车辆健康度详情
        Intent intent = new Intent(getActivity(), VehcleHealthyActivity.class);
        // The entity travels under KEY_DATE, so its type must be Serializable or Parcelable for a
        // putExtra overload to accept it.
        intent.putExtra("KEY_DATE", driverHealthyInfoEntity);
        getActivity().startActivity(intent);
    }

    @Override
    public void showSalary(HomeSalaryEntity entity) {
        // When isShow is true the income entry is shown; when false, GONE removes it from the
        // layout instead of leaving a blank gap.
        if (entity.isShow) {
            mLlSalary.setVisibility(View.VISIBLE);
        } else {
            mLlSalary.setVisibility(View.GONE);
        }
    }

    @Override
    public void showSign(HomeSignEntity entity) {
        mAgreementTip.setText(entity.notification);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * These two methods delegate to the base fragment's dialog loading helpers.
     */
    public void showLoading() {
        showDialogLoading();
    }

    public void hideLoading() {
        dismissDialogLoading();
    }
}
