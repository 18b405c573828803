package com.briletia.car.driver.login;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.t3.base.mvp.BaseMvpFragment;
import com.t3.lib.data.entity.DriverSignEntity;
import com.t3.lib.data.entity.VehicleAgreementInfoEntity;
import com.t3.lib.network.RetrofitRequestTool;
import com.t3.lib.utils.LoadingHelper;
import com.t3.lib.utils.SP;
import com.t3.lib.utils.ToastUtil;
import com.briletia.car.driver.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The login form: phone number, the image captcha that guards the SMS request, the SMS code (or,
 * for accounts of the third-party pay platform, the password) and the login button. A stored
 * driver that has entered the fleet logs in by token after pay login.
 */
public class LoginFragment extends BaseMvpFragment<LoginPresenter> implements LoginContract.View {

    private static final String ARG_SWITCH_ACCOUNT = "extra_switch_account";

    /**
     * Set by LoginFragment_MembersInjector, so it stays package-visible.
     */
    SP sp;

    private EditText phoneEdit;
    private EditText imageCodeEdit;
    private ImageView imageCodeView;
    private EditText codeEdit;
    private TextView getCodeView;
    private Button loginButton;

    /**
     * The random token that came with the image captcha; the SMS request sends it back.
     */
    private String random;
    private CountDownTimer countDownTimer;
    private LoadingHelper loadingHelper;
    private boolean switchAccount;

    public static LoginFragment newInstance(boolean switchAccount) {
        LoginFragment fragment = new LoginFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(ARG_SWITCH_ACCOUNT, switchAccount);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.login_fragment;
    }

    @Override
    protected void initView(@NotNull View view, @Nullable Bundle savedInstanceState) {
        switchAccount = getArguments() != null && getArguments().getBoolean(ARG_SWITCH_ACCOUNT);
        phoneEdit = view.findViewById(R.id.login_et_phone);
        imageCodeEdit = view.findViewById(R.id.login_et_image_code);
        imageCodeView = view.findViewById(R.id.login_iv_image_code);
        codeEdit = view.findViewById(R.id.login_et_code);
        getCodeView = view.findViewById(R.id.login_tv_get_code);
        loginButton = view.findViewById(R.id.login_btn_login);

        // Switching account starts from an empty phone field; otherwise the last account is shown.
        if (!switchAccount && !TextUtils.isEmpty(presenter.getAccount())) {
            phoneEdit.setText(presenter.getAccount());
        }
        imageCodeView.setOnClickListener(v -> presenter.requestImageVerifyCode(getPhone()));
        getCodeView.setOnClickListener(v -> requestSmsCode());
        loginButton.setOnClickListener(v -> presenter.login(getPhone(), codeEdit.getText().toString().trim()));
    }

    private String getPhone() {
        return phoneEdit.getText().toString().trim();
    }

    /**
     * Without a loaded captcha the captcha is fetched first; the SMS request needs its random.
     */
    private void requestSmsCode() {
        if (TextUtils.isEmpty(getPhone())) {
            showTip(R.string.login_empty_phone);
            return;
        }
        if (TextUtils.isEmpty(random)) {
            presenter.requestImageVerifyCode(getPhone());
            return;
        }
        String imageCode = imageCodeEdit.getText().toString().trim();
        if (TextUtils.isEmpty(imageCode)) {
            showTip(R.string.login_empty_image_code);
            return;
        }
        presenter.requestVerifyCode(getPhone(), imageCode, random);
    }

    public void showTip(int resId) {
        ToastUtil.getInstance().showById(resId);
    }

    public void showLoading(boolean cancelable) {
        if (loadingHelper == null) {
            loadingHelper = new LoadingHelper();
        }
        loadingHelper.show(getActivity(), cancelable);
    }

    @Override
    public void hideLoading() {
        if (loadingHelper != null) {
            loadingHelper.dismiss();
        }
    }

    public void onRequestFinished() {
        hideLoading();
    }

    @Override
    public void showErrorMessage(String verifyCode) {
        ToastUtil.getInstance().show(verifyCode);
    }

    @Override
    public void onSignResult(DriverSignEntity sign, int type) {
        onSignCompleted();
    }

    /**
     * imageCode is the captcha picture as Base64; random is kept for the SMS request.
     */
    @Override
    public void onVerifyCodeLoaded(String rand, String token) {
        random = rand;
        imageCodeEdit.setText("");
        Bitmap bitmap = null;
        if (!TextUtils.isEmpty(token)) {
            try {
                byte[] bytes = Base64.decode(token.substring(token.indexOf(',') + 1), Base64.DEFAULT);
                bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            } catch (IllegalArgumentException e) {
                bitmap = null;
            }
        }
        if (bitmap != null) {
            imageCodeView.setImageBitmap(bitmap);
        }
        imageCodeEdit.requestFocus();
    }

    /**
     * The captcha is used once: the next SMS request needs a new one.
     */
    @Override
    public void onVerifyCodeSent() {
        random = null;
        showTip(R.string.login_code_sent);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = presenter.createCountDownTimer(getCodeView);
        countDownTimer.start();
        codeEdit.requestFocus();
    }

    @Override
    public void onLoginSuccess() {
        // the presenter asks for the agreements to sign next; their answer routes on
        hideLoading();
    }

    /**
     * Nothing to sign: an updated vehicle-use agreement is shown, else the driver goes home.
     */
    @Override
    public void showVehicleAgreement(VehicleAgreementInfoEntity entity) {
        if (entity.resumeStatus != 1) {
            onLoginVerified();
            return;
        }
        ARouter.getInstance().build("/app/use_agreement").navigation();
    }

    @Override
    public void onLoginVerified() {
        hideLoading();
        ARouter.getInstance().build("/app/home").navigation();
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * Called with the refresh token of a fresh login; the token is kept where the network layer
     * reads it.
     */
    @Override
    public void showToast(String message) {
        if (sp != null && !TextUtils.isEmpty(message)) {
            RetrofitRequestTool.saveRefreshToken(sp, message);
        }
    }

    @Override
    public void showSignAgreement() {
        ARouter.getInstance().build("/app/sign").navigation();
    }

    @Override
    public void showRegisterRequired() {
        hideLoading();
        showTip(R.string.login_not_registered);
    }

    /**
     * Pay login passed: the driver's entry into the fleet is checked before the token login.
     */
    @Override
    public void setLoading(int showLoading) {
        presenter.checkEntry();
    }

    @Override
    public void onSignCompleted() {
        showTip(R.string.login_sign_success);
    }

    @Override
    public void onSignFailed() {
        showTip(R.string.login_sign_failed);
    }

    @Override
    public void onDestroyView() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        hideLoading();
        super.onDestroyView();
    }
}
