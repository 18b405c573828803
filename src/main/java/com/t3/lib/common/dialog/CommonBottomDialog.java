/*
 * Shows a bottom-anchored dialog with a cancel and a close action as a support DialogFragment. The
 * title and content strings travel in the arguments Bundle, which onCreate reads back into fields.
 * The close callback is a plain field set before showing. The view is inflated and wired in
 * onCreateView, and the window is resized in onStart, once the dialog window exists. Builder
 * creates the instance, attaches the callback and shows it in one step.
 */
package com.t3.lib.common.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.t3.car.driver.base.lib.R;

public class CommonBottomDialog extends DialogFragment implements View.OnClickListener {
    public static final String TAG = "CommonBottomDialog";
    public static final String TITLE_KEY = "title";
    public static final String CONTENT_KEY = "content";
    public static final String LINK_KEY = "link";
    private String title;
    private String content;
    private String link;
    private TextView cancelView;
    private TextView closeView;
    private CloseClickCallBack closeClickCallBack;
    /**
     * The callback lives only in this field, not in the arguments Bundle, so it has to be set on
     * the same instance that is shown.
     */
    public void setCloseClickCallBack(CloseClickCallBack closeClickCallBack){
        this.closeClickCallBack = closeClickCallBack;
    }
    /**
     * Values go into the arguments Bundle rather than fields so the framework keeps them with the
     * fragment.
     */
    public static CommonBottomDialog newInstance(String title, String content) {
        CommonBottomDialog dialog = new CommonBottomDialog();
        Bundle args = new Bundle();
        args.putString(TITLE_KEY, title);
        args.putString(CONTENT_KEY, content);
        dialog.setArguments(args);
        return dialog;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments the fields stay null. A key missing from a Bundle also gives null.
        if (getArguments() != null) {
            this.title = getArguments().getString(TITLE_KEY);
            this.content = getArguments().getString(CONTENT_KEY);

        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // With no Dialog instance the fragment is switched out of dialog mode, so it does not try
        // to use a window that does not exist.
        if (getDialog() == null) {
            setShowsDialog(false);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Removing the title bar only takes effect if it is requested before the dialog gets its
        // content view, and onCreateView runs before that happens.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_bottom, container, false);
        bindViews(view);
        initData();
        return view;
    }

    private void initData() {

    }

    private void bindViews(View view) {
        cancelView = (TextView) view.findViewById(R.id.tv_cancel);
        closeView = (TextView) view.findViewById(R.id.tv_close);
        cancelView.setOnClickListener(this);
        closeView.setOnClickListener(this);
    }

    /**
     * The animation style is written straight into the window's attribute object; the setGravity
     * and setLayout calls after it push the attribute changes to the window. Width is the full
     * display width in pixels, e.g. 1080 on a 1080-pixel-wide screen, and height wraps the
     * content.
     */
    private void setupWindow() {
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.windowAnimations = R.style.dialogAnim;
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        getDialog().getWindow().setLayout(dm.widthPixels, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs after super.onStart so the dialog and its window already exist when they are
        // resized.
        setupWindow();
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }

    @Override
    public void onClick(View v) {
        // Both buttons end up dismissing; only the close button also fires the callback, and it
        // fires before the dismissal.
        int id = v.getId();
        if (id == R.id.tv_cancel) {
            // cancel only dismisses the dialog
        } else if (id == R.id.tv_close) {
            if (closeClickCallBack != null) {
                closeClickCallBack.closeClick();
            }
        }
        // Dismiss only when a dialog is attached, matching the non-dialog mode set in
        // onActivityCreated.
        if (getDialog() != null) {
            dismiss();
        }

    }

    public static class Builder {
        private FragmentActivity activity;
        private String title;
        private String content;
        private CloseClickCallBack closeClickCallBack;

        public Builder(FragmentActivity activity) {
            this.activity = activity;
        }


        public Builder setCloseClickCallBack(CloseClickCallBack closeClickCallBack) {
            this.closeClickCallBack = closeClickCallBack;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        /**
         * build() already shows the dialog; calling show again on the returned instance would add
         * the same fragment a second time.
         */
        public CommonBottomDialog build() {
            CommonBottomDialog dialog = CommonBottomDialog.newInstance(title, content);
            dialog.setCloseClickCallBack(closeClickCallBack);
            dialog.show(activity.getSupportFragmentManager(), CommonDialog.TAG);
            return dialog;
        }
    }

    public interface CloseClickCallBack {
        void closeClick();
    }
}
