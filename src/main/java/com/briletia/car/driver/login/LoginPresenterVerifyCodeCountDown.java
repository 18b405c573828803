/*
 * Drives the resend-code button from timer ticks. Each tick counts secondsLeft down by one and
 * shows it with the button disabled. When the count reaches 0, onFinish restores the resend text
 * and re-enables the button.
 */
package com.briletia.car.driver.login;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 发送验证码60秒倒计时
 */
class LoginPresenterVerifyCodeCountDown extends CountDownTimer {
    final LoginPresenter presenter;
    private final TextView view;
    /**
     * Counts ticks, not time; millisUntilFinished is never read.
     */
    private int secondsLeft = 60;

    LoginPresenterVerifyCodeCountDown(LoginPresenter presenter,
                      long millisInFuture, long countDownInterval, TextView view) {
        super(millisInFuture, countDownInterval);
        this.presenter = presenter;
        this.view = view;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // The first tick shows 59. The tick that brings the count to 0 calls onFinish directly,
        // before the 61000 ms run ends. The timer also calls onFinish itself when its time is up,
        // and both paths only set the text and enable the view.
        --this.secondsLeft;
        if (this.secondsLeft > 0) {
            if (this.view != null) {
                this.view.setText(this.secondsLeft + "秒后获取");
                this.view.setEnabled(false);
            }

        } else {
            this.onFinish();
        }
    }

    @Override
    public void onFinish() {
        if (this.view != null) {
            this.view.setText("重新获取");
            this.view.setEnabled(true);
        }

    }
}
