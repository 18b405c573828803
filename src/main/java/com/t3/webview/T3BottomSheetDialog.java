/*
 * A bottom sheet dialog that, unless told otherwise, sizes its window to full width and to the
 * screen height minus the status bar height.
 */
package com.t3.webview;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.view.ViewGroup;

import io.reactivex.annotations.NonNull;

public class T3BottomSheetDialog extends BottomSheetDialog {

    public T3BottomSheetDialog(@NonNull Context context) {
        super(context);
    }

    public T3BottomSheetDialog(@NonNull Context context, int theme) {
        super(context, theme);
    }

    protected T3BottomSheetDialog(@NonNull Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public boolean isNeedSetStatusBar() {
        return isNeedSetStatusBar;
    }

    public void setNeedSetStatusBar(boolean needSetStatusBar) {
        isNeedSetStatusBar = needSetStatusBar;
    }

    /**
     * Read only in onCreate, so it must be set before the dialog is first shown to take effect.
     */
    private boolean isNeedSetStatusBar = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (isNeedSetStatusBar()) {
            int statusBarHeight = getStatusBarHeight(getContext());
            // Example: heightPixels 1920 and a status bar of 72 give 1848. A zero result falls
            // back to MATCH_PARENT.
            int statusLayoutHeight = getContext().getResources().getDisplayMetrics().heightPixels - statusBarHeight;
            if (statusLayoutHeight == 0) {
                statusLayoutHeight = ViewGroup.LayoutParams.MATCH_PARENT;
            }
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, statusLayoutHeight);
        }
    }

    /**
     * 获取状态栏的高度
     */
    private static int getStatusBarHeight(Context context) {
        int statusBarHeight = 0;
        Resources res = context.getResources();
        // Looks up the platform's status_bar_height dimension. When it is not found, 0 is returned
        // and the window gets the full screen height.
        int resourceId = res.getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = res.getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }

}
