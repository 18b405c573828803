/*
 * Shows the driver's profile screen as the contract's View. It fills labels and the avatar from a
 * DriverInfoEntity and toggles the driver panel from a DriverEntity. When expiry data arrives it
 * opens the vehicle-use agreement. Clicks lead to the payment history, the entry-information web
 * page, the presenter's vehicle-deposit action or the verification route. The presenter is
 * injected into BaseMvpFragment; a KProgressHUD is built lazily and dismissed when the view is
 * destroyed.
 */
package com.t3.adriver.module.account.center;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.makeramen.roundedimageview.RoundedImageView;
import com.t3.adriver.R;
import com.t3.adriver.module.agreement.use.VehicleUseAgreementActivity;
import com.t3.adriver.module.deposit.payhistory.PayHistoryActivity;
import com.t3.adriver.module.web.common.WebActivity;
import com.t3.base.mvp.BaseMvpFragment;
import com.t3.lib.api.ApiConfig;
import com.t3.lib.data.entity.DriverEntity;
import com.t3.lib.data.entity.DriverInfoEntity;
import com.t3.lib.data.entity.ExpiredTimeEntity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class DriverCenterFragment extends BaseMvpFragment<DriverCenterPresenter> implements DriverCenterContract.View {
   @BindView(R.id.fl_verify)
   FrameLayout flVerify;
   @BindView(R.id.iv_go_auth)
   ImageView ivGoAuth;
   /**
    * Null until showProgress runs with an attached activity. It is reset to null when dismissed
    * while showing, so the next showProgress builds a new HUD with its own cancelable flag.
    */
   private KProgressHUD progressHud;
   @BindView(R.id.iv_driver_face)
   RoundedImageView mIvDriverFace;
   @BindView(R.id.ly_driver_show)
   LinearLayout mLyDriverShow;
   @BindView(R.id.tv_car_model)
   TextView mTvCarModel;
   @BindView(R.id.tv_certificate)
   TextView mTvCertificate;
   @BindView(R.id.tv_driver_no)
   TextView mTvDriverNo;
   @BindView(R.id.tv_driver_phone)
   TextView mTvDriverPhone;
   @BindView(R.id.tv_gender)
   TextView mTvGender;
   @BindView(R.id.tv_name)
   TextView mTvName;
   @BindView(R.id.tv_plate_num)
   TextView mTvPlateNum;
   @BindView(R.id.tv_verify_status)
   TextView tvVerifyStatus;

   public static DriverCenterFragment newInstance() {
      return new DriverCenterFragment();
   }

   @Override
   protected int getLayoutId() {
      return R.layout.fragment_driver_center;
   }

   @Override
   protected void initView(@NotNull View view, @Nullable Bundle savedInstanceState) {
      // Binds the @BindView fields against the inflated view; the show methods depend on this
      // having run.
      ButterKnife.bind(this, view);
   }

   @Override
   public void showDriverInfo(DriverInfoEntity driverInfoEntity) {
      // Null or empty text fields leave each label's earlier text in place rather than clearing
      // it.
      this.updateAuthStatus(driverInfoEntity);
      if (!TextUtils.isEmpty(driverInfoEntity.name)) {
         this.mTvName.setText(driverInfoEntity.name);
      }

      if (!TextUtils.isEmpty(driverInfoEntity.face)) {
         Glide.with(this.getContext()).load(driverInfoEntity.face).placeholder(R.drawable.ic_home_header_default).error(R.drawable.ic_home_header_default).into(this.mIvDriverFace);
      }

      // sex values 0 and 1 both show 男; any other value, such as 2, shows 女.
      String sex = driverInfoEntity.sex == 0 || driverInfoEntity.sex == 1 ? "男" : "女";

      this.mTvGender.setText(sex);
      if (!TextUtils.isEmpty(driverInfoEntity.driverNo)) {
         this.mTvDriverNo.setText(driverInfoEntity.driverNo);
      }

      if (!TextUtils.isEmpty(driverInfoEntity.mobile)) {
         this.mTvDriverPhone.setText(driverInfoEntity.mobile);
      }

      if (!TextUtils.isEmpty(driverInfoEntity.carModel)) {
         this.mTvCarModel.setText(driverInfoEntity.carModel);
      }

      if (!TextUtils.isEmpty(driverInfoEntity.plateNum)) {
         this.mTvPlateNum.setText(driverInfoEntity.plateNum);
      }

      // certificate 1 shows 有 and 0 shows 无; any other value leaves the label unchanged.
      if (driverInfoEntity.certificate == 1) {
         this.mTvCertificate.setText("有");
      } else if (driverInfoEntity.certificate == 0) {
         this.mTvCertificate.setText("无");
      }

      // 0 is View.VISIBLE and 8 is View.GONE, so chiefDeputyDriver 0 or 1 shows the panel and
      // other values hide it. When the presenter has no DriverEntity, visibility is left as it
      // was.
      DriverEntity driverEntity = this.presenter.getDriverEntity();
      if (driverEntity != null) {
         this.mLyDriverShow.setVisibility(driverEntity.chiefDeputyDriver == 0 || driverEntity.chiefDeputyDriver == 1 ? 0 : 8);
      }

   }

   @Override
   public void showExpiredTime(ExpiredTimeEntity timeEntity) {
      // Passes reNewMessage under "key_data" and needPopup under "common_key_sign". The agreement
      // screen opens on every call, whatever those values are.
      Intent intent = new Intent(this.getActivity(), VehicleUseAgreementActivity.class);
      intent.putExtra("key_data", timeEntity.reNewMessage);
      intent.putExtra("common_key_sign", timeEntity.needPopup);
      this.startActivity(intent);
   }

   public void updateAuthStatus(DriverInfoEntity info) {
      // States 1 and 2 hide the go-auth arrow, and other states never make it visible again, so
      // once hidden it stays hidden for this view. The status text is refreshed on every call.
      switch(info.driverAuthState) {
      case 1:
      case 2:
         this.ivGoAuth.setVisibility(View.GONE);
         break;
      default:
         break;
      }
      this.tvVerifyStatus.setText(info.authStatusString());
   }

   @Override
   public void showDriver(DriverEntity driverEntity) {
      // Here only chiefDeputyDriver 1 shows the panel; 0 hides it, unlike in showDriverInfo.
      this.mLyDriverShow.setVisibility(driverEntity.chiefDeputyDriver == 1 ? 0 : 8);
   }

   @OnClick({2131362955, 2131362249, 2131362607, 2131363343, 2131362209})
   public void onClick(View view) {
      // Both tv_deposit and iv_pay_deposit_history open the payment history. The other ids are
      // checked in turn, and a view matching none of them does nothing.
      if (view.getId() != R.id.tv_deposit && view.getId() != R.id.iv_pay_deposit_history) {
         if (view.getId() == R.id.rl_driver_info) {
            WebActivity.start(this.getActivity(), ApiConfig.getEntryInformationUrl(), "入职信息");
         } else if (view.getId() == R.id.tv_vehicle_deposit) {
            this.getPresenter().openVehicleDeposit();
         } else if (view.getId() == R.id.iv_go_auth) {
            ARouter.getInstance().build("/app/VerifiedStartActivity").navigation();
         }
      } else {
         PayHistoryActivity.start(this.getActivity());
      }

   }

   @Override
   public void onDestroyView() {
      // The HUD is dismissed before super.onDestroyView so it does not stay on screen over views
      // that are gone.
      this.dismissProgress();
      super.onDestroyView();
   }

   public void showProgress(boolean isCancelable) {
      // getActivity is null while detached; then no HUD is built and nothing is shown.
      // isCancelable only takes effect when a HUD is first built.
      if (this.progressHud == null && this.getActivity() != null) {
         this.progressHud = KProgressHUD.create(this.getActivity()).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE).setAnimationSpeed(2).setDimAmount(0.5F).setCancellable(isCancelable);
      }

      // Showing is skipped when the HUD is already visible, so repeated calls do not show it
      // twice.
      if (this.progressHud != null && !this.progressHud.isShowing()) {
         this.progressHud.show();
      }

   }

   public void dismissProgress() {
      // A HUD that exists but is not showing is kept, and the next showProgress reuses it with its
      // earlier cancelable setting.
      if (this.progressHud != null && this.progressHud.isShowing()) {
         this.progressHud.dismiss();
         this.progressHud = null;
      }

   }
}
