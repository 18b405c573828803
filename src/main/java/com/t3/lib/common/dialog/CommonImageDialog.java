/*
 * Shows a centred dialog with an optional title, text content, a remote image and up to two
 * buttons, as a support DialogFragment. Texts, the image URL and the flags go into the arguments
 * Bundle through newInstance. Gravity and the click callbacks are fields set afterwards.
 * onCreateView inflates, wires and binds views, and onStart sizes and configures the window.
 * Builder creates, configures and shows the instance in one call.
 */
package com.t3.lib.common.dialog;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.AppCompatButton;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.t3.car.driver.base.lib.R;
import com.t3.lib.utils.GlideUtil;

public class CommonImageDialog extends DialogFragment implements View.OnClickListener {
    private static final String TITLE_KEY = "title";
    private static final String CONTENT_KEY = "content";
    private static final String CONTENT_URL_KEY = "content_url";
    private static final String LEFT_BTN_TEXT_KEY = "leftBtnText";
    private static final String RIGHT_BTN_TEXT_KEY = "rightBtnText";
    private static final String IS_CANCEL_KEY = "isCancel";
    private static final String IS_BOLD_KEY = "isBold";
    public static final String TAG = CommonImageDialog.class.getSimpleName();
    private TextView titleView;
    private TextView contentView;
    private ImageView contentImageView;
    private AppCompatButton cancelButton;
    private AppCompatButton confirmButton;
    private LinearLayout operatorLayout;
    private LeftClickCallBack leftClickCallBack;
    private RightClickCallBack rightClickCallBack;
    private int gravity = Gravity.CENTER_HORIZONTAL;


    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public void setLeftClickCallBack(LeftClickCallBack leftClickCallBack) {
        this.leftClickCallBack = leftClickCallBack;
    }

    public void setRightClickCallBack(RightClickCallBack rightClickCallBack) {
        this.rightClickCallBack = rightClickCallBack;
    }

    /**
     * Reached only through Builder. Null strings are stored as-is, and bindData treats them as
     * absent.
     */
    private static CommonImageDialog newInstance(String title, String content, boolean isBold, String leftBtnText,
                                                 String rightBtnText, String contentUrl, boolean isCancel) {
        CommonImageDialog dialog = new CommonImageDialog();
        Bundle args = new Bundle();
        args.putString(TITLE_KEY, title);
        args.putString(CONTENT_KEY, content);
        args.putString(LEFT_BTN_TEXT_KEY, leftBtnText);
        args.putString(RIGHT_BTN_TEXT_KEY, rightBtnText);
        args.putBoolean(IS_CANCEL_KEY, isCancel);
        args.putBoolean(IS_BOLD_KEY, isBold);
        args.putString(CONTENT_URL_KEY, contentUrl);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // With no Dialog instance the fragment is switched out of dialog mode, so it does not try
        // to use a missing window.
        if (getDialog() == null) {
            setShowsDialog(false);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Removing the title bar must be requested before the dialog gets its content view, so it
        // is done here.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_common_image, container, false);
        bindViews(view);
        setListeners();
        bindData();
        return view;
    }

    private void bindViews(View view) {
        titleView = (TextView) view.findViewById(R.id.tv_title);
        contentView = (TextView) view.findViewById(R.id.tv_content);
        contentImageView = (ImageView) view.findViewById(R.id.iv_content);
        cancelButton = (AppCompatButton) view.findViewById(R.id.btn_cancel);
        confirmButton = (AppCompatButton) view.findViewById(R.id.btn_confirm);
        operatorLayout = (LinearLayout) view.findViewById(R.id.rl_operator);
    }

    private void setListeners() {
        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }

    /**
     * Called from onStart on every start. Width is 80% of display width, truncated, e.g. 720
     * pixels gives 576. Height is kept from the window's current attributes. The transparent
     * background lets the layout's shape show, and cancelable defaults to false from the Builder.
     */
    protected void setupWindow() {
        getDialog().setCancelable(getArguments().getBoolean(IS_CANCEL_KEY));
        getDialog().getWindow().setGravity(Gravity.CENTER);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // 调整dialog宽度（保留原本高度）

        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        getDialog().getWindow().setLayout((int) (dm.widthPixels * 0.8), getDialog().getWindow().getAttributes().height);
    }

    /**
     * Each optional part hides its view when it is missing: the title and content when null or
     * empty, the image when the URL is null or empty. A button is hidden only when its text is
     * null.
     */
    private void bindData() {
        try {
            // An exception while binding the title is printed and the rest still binds.
            String title = getArguments().getString(TITLE_KEY);
            if (TextUtils.isEmpty(title)) {
                titleView.setVisibility(View.GONE);
            } else {
                titleView.setText(title);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        String content = getArguments().getString(CONTENT_KEY);
        if (TextUtils.isEmpty(content)) {
            contentView.setText(contentView.getText().toString());
            contentView.setVisibility(View.GONE);
        } else {
            // Gravity and bold styling apply only when there is content, and gravity must be set
            // before onCreateView for it to apply here.
            contentView.setGravity(gravity);
            contentView.setText(content);
            if (getArguments().getBoolean(IS_BOLD_KEY, false)) {
                contentView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                contentView.setTextColor(getResources().getColor(R.color.color_000000));
            }
        }

        String contentUrl = getArguments().getString(CONTENT_URL_KEY);
        if (TextUtils.isEmpty(contentUrl)) {
            contentImageView.setVisibility(View.GONE);
        } else {
            // The image loads through GlideUtil into the view, using the activity as context.
            GlideUtil.loadImage(getActivity(), contentUrl, contentImageView);
        }


        if (getArguments().getString(LEFT_BTN_TEXT_KEY) == null) {
            cancelButton.setVisibility(View.GONE);
        } else {
            cancelButton.setText(getArguments().getString(LEFT_BTN_TEXT_KEY));
        }
        if (getArguments().getString(RIGHT_BTN_TEXT_KEY) == null) {
            confirmButton.setVisibility(View.GONE);
        } else {
            confirmButton.setText(getArguments().getString(RIGHT_BTN_TEXT_KEY));
        }
        // Unlike CommonDialog this layout has no divider, so only the case with both buttons
        // hidden acts, and it hides the whole button bar.
        if (cancelButton.getVisibility() == View.GONE && confirmButton.getVisibility() == View.VISIBLE) {

        } else if (cancelButton.getVisibility() == View.VISIBLE && confirmButton.getVisibility() == View.GONE) {

        } else if (cancelButton.getVisibility() == View.GONE && confirmButton.getVisibility() == View.GONE) {
            operatorLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        setupWindow();
    }


    /**
     * Each button passes its current label to its callback before dismissing. Dismissal happens
     * only when a dialog is attached.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_cancel) {
            if (leftClickCallBack != null) {
                leftClickCallBack.dialogLeftBtnClick(cancelButton.getText().toString());
            }
            if (getDialog() != null) {
                dismiss();
            }
        } else if (id == R.id.btn_confirm) {
            if (rightClickCallBack != null) {
                rightClickCallBack.dialogRightBtnClick(confirmButton.getText().toString());
            }
            if (getDialog() != null) {
                dismiss();
            }
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }

    /**
     * Collects settings and shows the dialog inside build(). Gravity and callbacks go onto the
     * instance as fields and everything else goes into arguments.
     */
    public static class Builder {
        private FragmentActivity activity;
        private String title;
        private String content;
        private String contentUrl;
        private String leftBtnText;
        private String rightBtnText;
        private LeftClickCallBack leftClickCallBack;
        private RightClickCallBack rightClickCallBack;
        private boolean bold;
        private boolean cancelable;
        private int gravity = Gravity.CENTER_HORIZONTAL;


        public Builder(FragmentActivity activity) {
            this.activity = activity;
        }


        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder setContentUrl(String contentUrl) {
            this.contentUrl = contentUrl;
            return this;
        }

        public Builder setLeftBtnText(String leftBtnText) {
            this.leftBtnText = leftBtnText;
            return this;
        }

        public Builder setRightBtnText(String rightBtnText) {
            this.rightBtnText = rightBtnText;
            return this;
        }

        public Builder setLeftClickCallBack(LeftClickCallBack leftClickCallBack) {
            this.leftClickCallBack = leftClickCallBack;
            return this;
        }

        public Builder setRightClickCallBack(RightClickCallBack rightClickCallBack) {
            this.rightClickCallBack = rightClickCallBack;
            return this;
        }

        public Builder setBold(boolean bold) {
            this.bold = bold;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * The returned dialog is already added; calling show on it again would add the same
         * fragment twice.
         */
        public CommonImageDialog build() {
            CommonImageDialog dialog = CommonImageDialog.newInstance(title, content, bold, leftBtnText, rightBtnText, contentUrl, cancelable);
            dialog.setGravity(gravity);
            dialog.setLeftClickCallBack(leftClickCallBack);
            dialog.setRightClickCallBack(rightClickCallBack);
            dialog.show(activity.getSupportFragmentManager(), TAG);
            return dialog;
        }


    }

    public interface LeftClickCallBack {
        void dialogLeftBtnClick(String btnText);
    }

    public interface RightClickCallBack {
        void dialogRightBtnClick(String btnText);
    }
}
