/*
 * Connects a driver center fragment to its inflated layout. The constructor looks up each required
 * view by id and stores it in the fragment's fields. It attaches one debounced listener to each of
 * five clickable views, and every listener forwards to the fragment's onClick. unbind reverses
 * this. It nulls the fragment's view fields, detaches each listener and drops the target, so the
 * binding can be cleared only once. Between construction and unbind the fragment may use its view
 * fields, and clicks reach it.
 */
package com.t3.adriver.module.account.center;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.t3.adriver.R;

public class DriverCenterFragment_ViewBinding<T extends DriverCenterFragment> implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null value marks the binding as already
     * cleared.
     */
    protected T target;

    /**
     * Kept only so unbind can detach the click listener; the fragment also gets this view as an
     * ImageView.
     */
    private View ivGoAuth;

    /**
     * The deposit, history, info-row and vehicle-deposit views are bound for clicks only, so the
     * binding keeps the sole reference it needs for detaching.
     */
    private View mTvDeposit;

    private View mIvDepositHistory;

    private View mRlDriverInfo;

    private View mTvVehicleDeposit;

    /**
     * Must run on the UI thread; the fragment must be assigned before any listener is attached,
     * because each listener captures it.
     */
    @UiThread
    public DriverCenterFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // Each required lookup throws if the id is absent from source or the view has the wrong
        // type; the quoted text names the field in that error.
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mIvDriverFace = Utils.findRequiredViewAsType(source, R.id.iv_driver_face, "field 'mIvDriverFace'", RoundedImageView.class);
        target.mTvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'mTvGender'", TextView.class);
        target.mTvDriverNo = Utils.findRequiredViewAsType(source, R.id.tv_driver_no, "field 'mTvDriverNo'", TextView.class);
        target.mTvDriverPhone = Utils.findRequiredViewAsType(source, R.id.tv_driver_phone, "field 'mTvDriverPhone'", TextView.class);
        target.mTvCarModel = Utils.findRequiredViewAsType(source, R.id.tv_car_model, "field 'mTvCarModel'", TextView.class);
        target.mTvPlateNum = Utils.findRequiredViewAsType(source, R.id.tv_plate_num, "field 'mTvPlateNum'", TextView.class);
        target.mTvCertificate = Utils.findRequiredViewAsType(source, R.id.tv_certificate, "field 'mTvCertificate'", TextView.class);
        target.mLyDriverShow = Utils.findRequiredViewAsType(source, R.id.ly_driver_show, "field 'mLyDriverShow'", LinearLayout.class);
        target.tvVerifyStatus = Utils.findRequiredViewAsType(source, R.id.tv_verify_status, "field 'tvVerifyStatus'", TextView.class);
        // This view serves both as a field and as a click source, so it is looked up untyped once,
        // then cast for the field and kept raw for unbind.
        View view = Utils.findRequiredView(source, R.id.iv_go_auth, "field 'ivGoAuth' and method 'onClick'");
        target.ivGoAuth = Utils.castView(view, R.id.iv_go_auth, "field 'ivGoAuth'", ImageView.class);
        ivGoAuth = view;
        view.setOnClickListener(new DriverCenterFragmentGoAuthClickListener(this, target));

        target.flVerify = Utils.findRequiredViewAsType(source, R.id.fl_verify, "field 'flVerify'", FrameLayout.class);

        // The remaining four views back click handlers only, so no fragment field is set for them
        // and the error text mentions just the method.
        view = Utils.findRequiredView(source, R.id.tv_deposit, "method 'onClick'");
        mTvDeposit = view;
        view.setOnClickListener(new DriverCenterFragmentDepositClickListener(this, target));

        view = Utils.findRequiredView(source, R.id.iv_pay_deposit_history, "method 'onClick'");
        mIvDepositHistory = view;
        view.setOnClickListener(new DriverCenterFragmentDepositHistoryClickListener(this, target));

        view = Utils.findRequiredView(source, R.id.rl_driver_info, "method 'onClick'");
        mRlDriverInfo = view;
        view.setOnClickListener(new DriverCenterFragmentDriverInfoClickListener(this, target));

        view = Utils.findRequiredView(source, R.id.tv_vehicle_deposit, "method 'onClick'");
        mTvVehicleDeposit = view;
        view.setOnClickListener(new DriverCenterFragmentVehicleDepositClickListener(this, target));
    }

    /**
     * Subclasses that override this must call super, or the fragment keeps stale views and the
     * listeners stay attached.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call finds target already null and throws instead of failing on the nulled view
        // references below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvName = null;
        target.mIvDriverFace = null;
        target.mTvGender = null;
        target.mTvDriverNo = null;
        target.mTvDriverPhone = null;
        target.mTvCarModel = null;
        target.mTvPlateNum = null;
        target.mTvCertificate = null;
        target.mLyDriverShow = null;
        target.tvVerifyStatus = null;
        target.ivGoAuth = null;
        target.flVerify = null;

        // Detaching listeners stops clicks after unbind from reaching a fragment whose view fields
        // are now null.
        ivGoAuth.setOnClickListener(null);
        ivGoAuth = null;

        mTvDeposit.setOnClickListener(null);
        mTvDeposit = null;

        mIvDepositHistory.setOnClickListener(null);
        mIvDepositHistory = null;

        mRlDriverInfo.setOnClickListener(null);
        mRlDriverInfo = null;

        mTvVehicleDeposit.setOnClickListener(null);
        mTvVehicleDeposit = null;

        // Cleared last, so the guard above makes any later call fail fast.
        this.target = null;
    }
}
