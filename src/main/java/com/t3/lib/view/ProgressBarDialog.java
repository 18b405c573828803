/*
 * Shows download progress in a dialog with no title that the user cannot close. The constructor
 * resets the bar and its label to zero. After that, setProgress updates both together, and
 * dismissDialog closes the dialog.
 */
package com.t3.lib.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.t3.car.driver.base.lib.R;

/**
 * Download progress: a horizontal bar and its percent (0-100). Not cancelable by the user.
 */
public class ProgressBarDialog extends Dialog {
    private final ProgressBar progressBar;
    private final TextView percentView;

    public ProgressBarDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.lib_dialog_progress_bar);
        progressBar = findViewById(R.id.lib_progress_bar);
        percentView = findViewById(R.id.lib_progress_percent);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setProgress(0);
    }

    /**
     * The label is the raw number followed by "%", so 42 shows "42%". The value is not clamped, so
     * a number outside 0-100 still shows as given.
     */
    public void setProgress(int progress) {
        progressBar.setProgress(progress);
        percentView.setText(progress + "%");
    }

    /**
     * Closes the dialog only while it is showing, so callers can call this whether or not it was
     * shown.
     */
    public void dismissDialog() {
        if (isShowing()) {
            dismiss();
        }
    }
}
