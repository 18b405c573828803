/*
 * Shows a full-screen dialog that cannot be cancelled and asks the user to accept the user terms.
 * Tapping agree stores true in SP under IS_AGREE_AGREEMENT_KEY and dismisses the dialog. Tapping
 * disagree only opens a notice, so this dialog stays up until the user agrees. The privacy and
 * service-agreement links open web pages through two small listener classes. Within this class
 * dismiss is called only from the agree path, so a listener set through withDismissListener runs
 * after the flag has been written.
 */
package com.t3.adriver.module.launch;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;

import com.t3.adriver.R;
import com.t3.lib.common.dialog.CounterBaseDialog;
import com.t3.lib.utils.AppManager;
import com.t3.lib.utils.SP;

public class UserAgreementDialog extends Dialog {
    /**
     * Key under which the agreement choice is stored as true in SP once the user agrees.
     */
    public static final String IS_AGREE_AGREEMENT_KEY = "LaunchActivity#IS_AGREE_AGREEMENT";

    public UserAgreementDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_user_agreement);
        setupWindow();
        // With both cancel paths turned off, the back key and taps outside cannot close the dialog
        // without a choice.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        findViewById(R.id.un_agree).setOnClickListener(view -> showNotAgreedDialog(context, view));
        findViewById(R.id.agree).setOnClickListener(view -> onAgreeClicked(context, view));
        findViewById(R.id.user_privacy).setOnClickListener(new UserAgreementDialogPrivacyClickListener(this));
        findViewById(R.id.user_service_agreement).setOnClickListener(new UserAgreementDialogServiceAgreementClickListener(this));
    }

    /**
     * The notice is built on the top activity from AppManager, not on this dialog's context, and
     * it has only a left button; this dialog is left showing underneath.
     */
    private static void showNotAgreedDialog(Context context, View view) {
        new CounterBaseDialog.Builder(AppManager.getInstance().getTopActivity())
                .setTitle(context.getString(R.string.dlg_offline_title))
                .setContent(context.getString(R.string.not_agreen_hint))
                .setLeftBtnText(context.getString(R.string.dialog_know))
                .setContentNotBold(true)
                .build();
    }

    private void onAgreeClicked(Context context, View view) {
        SP sp = new SP(context);
        // The flag is written before dismiss, so a dismiss listener that reads SP already sees
        // true.
        sp.put(IS_AGREE_AGREEMENT_KEY, true);
        dismiss();
    }

    private void setupWindow() {
        // A transparent background and a MATCH_PARENT layout let the content layout fill the whole
        // screen.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        // Below KitKat the window goes fullscreen; from KitKat on, the status and navigation bars
        // are made translucent instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION, WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        getWindow().getAttributes().flags = WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR;
    }

    /**
     * Returns this for chaining, as in new UserAgreementDialog(ctx).withDismissListener(l).show().
     */
    public UserAgreementDialog withDismissListener(DialogInterface.OnDismissListener listener) {
        setOnDismissListener(listener);
        return this;
    }
}
