/*
 * Shows a non-cancelable call-phone dialog with a close icon and a phone entry, centered at 80% of
 * screen width. newInstance creates it with empty arguments, and show adds it through a fragment
 * transaction. onStart sizes the window after the base class has shown it. A phone tap dismisses
 * the dialog and then notifies the callback given to setCallBack.
 */
package com.t3.adriver.widget.dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.t3.adriver.R;

public class CallPhoneDialog extends DialogFragment {
    /**
     * Optional listener; when null, a phone tap only dismisses the dialog.
     */
    private PhoneClickCallBack callBack;

    public static CallPhoneDialog newInstance(){
        CallPhoneDialog instance = new CallPhoneDialog();
        Bundle args = new Bundle();
        instance.setArguments(args);
        return instance;
    }

    @Override
    public void onStart() {
        super.onStart();
        configureWindow();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Without a Dialog the fragment is switched out of dialog mode.
        if (null == getDialog()) {
            setShowsDialog(false);
        }
    }

    protected void configureWindow() {
        // Back presses and outside touches never close it; only the close icon or the phone entry
        // do.
        getDialog().setCancelable(false);
        getDialog().getWindow().setGravity(Gravity.CENTER);
        getDialog().getWindow().setBackgroundDrawable(
                new ColorDrawable(android.graphics.Color.TRANSPARENT));

        // 获得手机屏幕尺寸
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(
                displayMetrics);

        // 设置对话框的宽度和高度
        getDialog().getWindow().setLayout(
                (int) (displayMetrics.widthPixels * 0.8), getDialog()
                        .getWindow().getAttributes().height);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The title feature must be requested before the inflated view becomes the dialog content,
        // which is why it happens here.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_call_phone,container,false);
        view.findViewById(R.id.iv_close).setOnClickListener(v->onCloseClicked(v));
        view.findViewById(R.id.tv_phone).setOnClickListener(v->onPhoneClicked(v));
        return view;
    }

    private void onCloseClicked(View v) {
        dismiss();
    }

    private void onPhoneClicked(View v) {
        // Dismissal is requested before the callback runs.
        dismiss();
        if (callBack!=null){
            callBack.onPhoneClick();
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        FragmentTransaction ft = manager.beginTransaction();
        // 给当前Fragment添加一个tag，并把它添加到transaction队列中
        ft.add(this, tag);
        // 提交transaction
        ft.commitAllowingStateLoss();
    }

    public PhoneClickCallBack getCallBack() {
        return callBack;
    }

    public void setCallBack(PhoneClickCallBack callBack) {
        this.callBack = callBack;
    }

    public interface PhoneClickCallBack{
        void onPhoneClick();
        void onCancel();
    }
}
