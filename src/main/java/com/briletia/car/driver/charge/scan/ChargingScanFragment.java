/*
 * Lets a driver reach a charge pile's detail page either by scanning a code with the camera or by
 * typing a code after choosing a brand. The inputMode flag switches between these two states,
 * changes which views show, and starts or stops spotting on the ZBarView. Lifecycle methods keep
 * the scanner in step with that state. A successful scan or a confirmed code opens
 * ChargeWebActivity with the stored user's uuid and finishes the host activity. Brands are
 * requested through presenter3 until a non-empty list is cached; after that, the dialog reuses the
 * cached list.
 */
package com.briletia.car.driver.charge.scan;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.alibaba.fastjson.JSONObject;
import com.socks.library.KLog;
import com.t3.base.mvp.BaseMvpFragment;
import com.t3.lib.data.entity.BrandListEntity;
import com.t3.lib.data.entity.DriverEntity;
import com.t3.lib.data.user.UserRepository;
import com.t3.lib.utils.EmptyUtil;
import com.t3.lib.utils.KeyBoardUtil;
import com.t3.lib.utils.ToastUtil;
import com.briletia.car.driver.charge.R;
import com.briletia.car.driver.charge.nativewithh5.ChargeWebActivity;
import com.briletia.car.driver.charge.scan.brand.BrandDialogFragment;

import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public class ChargingScanFragment extends BaseMvpFragment<ChargingScanPresenter> implements ChargingScanContract.View {
    private TextView titleView;
    private View maskView;
    private ZBarView zbarView;
    private TextView selectBrandView;
    private EditText codeEdit;
    private RelativeLayout inputCodeLayout;
    private TextView scanHintView;
    private ImageView scanInputIcon;
    private TextView scanInputText;

    /**
     * Read from the arguments in onCreate and passed to loadBrands.
     */
    private String cityCode;
    /**
     * inputMode true is the scanning state: code entry is hidden and the scan hint is visible. It
     * starts false, and initView toggles it once.
     */
    private boolean inputMode = false;
    /**
     * Not read back from zbarView. It starts false, so the first tap opens the flashlight.
     */
    private boolean lightOn;
    /**
     * Null until showBrands runs. An empty list counts as not loaded, so the next brand tap asks
     * the presenter again.
     */
    private List<BrandListEntity> brands;
    /**
     * Set only by picking a brand in the dialog. onConfirmCode will not proceed while it is empty.
     */
    private String supplierUuid;

    /**
     * Used here only to read the stored user, whose uuid is sent to the detail page.
     */
    @javax.inject.Inject
    UserRepository userRepository;
    /**
     * Filled by injectPresenter in the members injector. Brand loading goes through this field.
     */
    @javax.inject.Inject
    ChargingScanPresenter presenter3;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_charging_scan;
    }

    public static ChargingScanFragment newInstance(String cityCode) {
        ChargingScanFragment fragment = new ChargingScanFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ChargingScanActivity.EXTRA_CITY_CODE, cityCode);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // newInstance always sets an arguments bundle, so getArguments() is non-null when the
        // fragment is created that way.
        cityCode = getArguments().getString(ChargingScanActivity.EXTRA_CITY_CODE);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Only the scanning state starts spotting on resume, matching what toggleInputMode does on
        // entry.
        if (inputMode) {
            zbarView.startSpotAndShowRect();
        }
    }

    /**
     * The camera is stopped whenever the fragment stops. onResume restarts spotting only in the
     * scanning state.
     */
    @Override
    public void onStop() {
        zbarView.stopCamera();
        super.onStop();
    }

    @Override
    public void onDestroyView() {

        // Null-checked because the views may never have been looked up if the fragment was torn
        // down early.
        if ((zbarView != null)) {
            zbarView.onDestroy();
        }
        super.onDestroyView();
    }

    @Override
    public void showError(Throwable e) {
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void initViews(View root) {
        titleView = root.findViewById(R.id.tv_title);
        maskView = root.findViewById(R.id.view_mask);
        zbarView = root.findViewById(R.id.z_xing_view);
        selectBrandView = root.findViewById(R.id.tv_select_brand);
        codeEdit = root.findViewById(R.id.et_code);
        inputCodeLayout = root.findViewById(R.id.rl_input_code);
        scanHintView = root.findViewById(R.id.tv_scan_hint);
        scanInputIcon = root.findViewById(R.id.iv_scan_input_code);
        scanInputText = root.findViewById(R.id.tv_scan_input_code);

        selectBrandView.setOnClickListener(this::onViewClick);
        root.findViewById(R.id.iv_back).setOnClickListener(this::onViewClick);
        root.findViewById(R.id.tv_code_confirm).setOnClickListener(this::onViewClick);
        root.findViewById(R.id.cl_scan_input_code).setOnClickListener(this::onViewClick);
        root.findViewById(R.id.cl_scan_light).setOnClickListener(this::onViewClick);

        // Scan results arrive here. An empty result is ignored.
        zbarView.setDelegate(new QRCodeView.Delegate() {
            @Override
            public void onScanQRCodeSuccess(String result) {
                KLog.d("result:" + result);
                if (!TextUtils.isEmpty(result)) {
                    // If no user is stored, the scan is dropped without a message and the screen
                    // stays open.
                    DriverEntity userInfo = userRepository.getUserInfo();
                    if (userInfo == null) {
                        return;
                    }
                    // Scanned codes carry an empty supplier uuid; typed codes carry the chosen
                    // supplierUuid instead.
                    ChargeWebActivity.openChargePileDetail(getContext(),
                            result, "", userInfo.uuid);
                    finishActivity();
                }

            }

            @Override
            public void onScanQRCodeOpenCameraError() {
                // A camera failure only shows a toast and leaves the mode unchanged.
                showToast("相机打开错误");
            }

            @Override
            public void onCameraAmbientBrightnessChanged(boolean isDark) {
            }
        });
    }

    @Override
    protected void initView(@NotNull View view, @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        // Must come before toggleInputMode, which uses the views found here. A failure inside the
        // toggle is caught and leaves inputMode false.
        initViews(view);
        toggleInputMode();
    }

    public void onViewClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            getActivity().finish();
        } else if (id == R.id.tv_select_brand) {
            onSelectBrand();
        } else if (id == R.id.tv_code_confirm) {
            onConfirmCode();
        } else if (id == R.id.cl_scan_input_code) {
            toggleInputMode();
        } else if (id == R.id.cl_scan_light) {
            toggleLight();
        }
    }

    /**
     * With no cached brands, this only sends a request, and the dialog opens later from showBrands
     * when the reply arrives. Otherwise element 0 exists because the list is non-empty in this
     * branch.
     */
    private void onSelectBrand() {
        if (EmptyUtil.isCollectionEmpty(brands)) {
            presenter3.loadBrands(cityCode);
        } else {
            KLog.d("TAG", JSONObject.toJSONString(brands.get(0)));
            showBrandDialog(brands);
        }
    }

    /**
     * Each call builds a new dialog and wires onBrandSelected as its click callback.
     */
    private void showBrandDialog(List<BrandListEntity> brands) {
        BrandDialogFragment dialogFragment = BrandDialogFragment.newInstance();
        dialogFragment.setBrands(brands);
        dialogFragment.setOnBrandClickListener(this::onBrandSelected);
        dialogFragment.show(getFragmentManager(), "BrandDialogFragment");
    }

    private void onBrandSelected(BrandListEntity entity) {
        supplierUuid = entity.supplierUuid;
        selectBrandView.setText(entity.brandName);
    }

    /**
     * Checks run in order, brand first and then code. With both missing, only the brand toast
     * appears. The keyboard is hidden before the user lookup, so it is hidden even if no user is
     * stored.
     */
    private void onConfirmCode() {
        String code = codeEdit.getText().toString();
        if (EmptyUtil.isStringEmpty(supplierUuid)) {
            showToast(R.string.pls_select_brand);
            return;
        }

        if (EmptyUtil.isStringEmpty(code)) {
            showToast(R.string.pls_input_code);
            return;
        }
        KeyBoardUtil.hideKeyboard(codeEdit, getContext());
        DriverEntity userInfo = userRepository.getUserInfo();
        if (userInfo == null) {
            return;
        }
        ChargeWebActivity.openChargePileDetail(getContext(),
                code, supplierUuid, userInfo.uuid);
        finishActivity();
    }

    private void toggleInputMode() {
        // The flag flips first so every ternary below reads the new mode. For example, starting
        // from false, the first call sets true, hides inputCodeLayout and maskView, shows
        // scanHintView, sets the title to scan_for_recharge and starts spotting.
        inputMode = !inputMode;
        try {
            inputCodeLayout.setVisibility(inputMode ? View.GONE : View.VISIBLE);
            maskView.setVisibility(!inputMode ? View.VISIBLE : View.GONE);
            scanHintView.setVisibility(!inputMode ? View.INVISIBLE : View.VISIBLE);
            scanInputIcon.setImageResource(inputMode ? R.drawable.ic_charging_input_code : R.drawable.ic_charging_scan);
            scanInputText.setText(inputMode ? R.string.input_code : R.string.scan_for_charging);
            titleView.setText(inputMode ? R.string.scan_for_recharge : R.string.input_code);
            // Entering the scanning state hides the keyboard. Leaving it focuses the code field
            // but does not open the keyboard here.
            if (inputMode) {
                KeyBoardUtil.hideKeyboard(codeEdit, getActivity());
            } else {
                codeEdit.setFocusable(true);
                codeEdit.requestFocus();
            }

            // zbarView calls follow the mode: spotting starts on entering the scanning state and stops on leaving
            // it.
            if (zbarView != null) {
                if (inputMode) {
                    zbarView.startSpotAndShowRect();
                } else {
                    zbarView.stopSpotAndHiddenRect();
                }
            }
        } catch (Exception e) {
            // restore the previous mode if the views could not be switched
            inputMode = !inputMode;
        }
    }

    /**
     * getActivity() returns null once the fragment is detached, so this must run while the
     * fragment is attached.
     */
    final void finishActivity() {
        getActivity().finish();
    }

    /**
     * Opens the flashlight when lightOn is false and closes it when true, then flips the flag so
     * the next tap does the opposite.
     */
    private void toggleLight() {
        if (lightOn) {
            zbarView.closeFlashlight();
        } else {
            zbarView.openFlashlight();
        }
        lightOn = !lightOn;
    }


    public void showToast(String msg) {
        ToastUtil.getInstance().showToast(msg);
    }

    public void showToast(int res) {
        ToastUtil.getInstance().showToast(res);
    }

    /**
     * Called by the presenter on a 200 reply. The list is cached and the dialog opens even when
     * the list is empty.
     */
    @Override
    public void showBrands(List<BrandListEntity> brands) {
        this.brands = brands;
        showBrandDialog(this.brands);
    }
}
