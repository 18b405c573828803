/*
 * Dialog-styled activity that shows a title, a message and one or two buttons passed in as Intent
 * extras by start. After onCreate removes the title bar, it inflates the layout, blocks dismissal
 * by an outside touch, sizes the window and wires the buttons. A type of 22 shows only the left
 * button. The left button stores a flag in SP and closes. The right button opens the given URL in
 * WebActivity and closes.
 */
package com.t3.adriver.module.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.t3.adriver.R;
import com.t3.adriver.module.web.common.WebActivity;
import com.t3.lib.config.IConstants;
import com.t3.lib.utils.SP;

import org.jetbrains.annotations.Nullable;

public class OverallSituationActivity extends Activity {

    /**
     * Each argument goes into an extra whose key must match the one initViews reads. The button
     * texts use the keys "common_key_extra_data" and "common_first_dialog", and type uses
     * "extra_is_listening_order".
     */
    public static void start(Context context, String title, String content, String url, String leftButtonText, String rightButtonText, int type) {
        Intent intent = new Intent(context, OverallSituationActivity.class);
        intent.putExtra("common_key_title", title);
        intent.putExtra("common_key_data", content);
        intent.putExtra("common_key_url", url);
        intent.putExtra("common_key_extra_data", leftButtonText);
        intent.putExtra("common_first_dialog", rightButtonText);
        intent.putExtra("extra_is_listening_order", type);
        context.startActivity(intent);
    }

    /**
     * Created in initViews and used only by the left-button handler.
     */
    private SP spHelper;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView. Android throws if a feature is
        // requested after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.overall_situation_layout);
        // Taps outside the window do not close it, so the user has to leave through one of the
        // buttons.
        setFinishOnTouchOutside(false);
        setDialogWidth();
        initViews();
    }

    private void initViews() {
        spHelper = new SP(this);
        String title = getIntent().getStringExtra("common_key_title");
        String content = getIntent().getStringExtra("common_key_data");
        String url = getIntent().getStringExtra("common_key_url");
        String leftButtonText = getIntent().getStringExtra("common_key_extra_data");
        String rightButtonText = getIntent().getStringExtra("common_first_dialog");
        // A missing type extra reads as 0, which keeps both buttons visible.
        int type = getIntent().getIntExtra("extra_is_listening_order", 0);

        TextView tvTitle = findViewById(R.id.dialog_title);
        TextView tvContent = findViewById(R.id.dialog_content);
        TextView tvLeftButton = findViewById(R.id.dialog_cancel_button);
        TextView tvRightButton = findViewById(R.id.dialog_confirm_button);
        View line = findViewById(R.id.view_line);
        tvTitle.setText(title);
        tvContent.setText(content);
        tvLeftButton.setText(leftButtonText);
        tvRightButton.setText(rightButtonText);

        // Type 22 is the only value that hides the divider and the right button.
        if (type == 22) {
            line.setVisibility(View.GONE);
            tvRightButton.setVisibility(View.GONE);
        } else {
            line.setVisibility(View.VISIBLE);
            tvRightButton.setVisibility(View.VISIBLE);
        }

        tvLeftButton.setOnClickListener(this::onCancelClick);
        // The URL is read once here and captured by the lambda for the confirm tap.
        tvRightButton.setOnClickListener(v -> onConfirmClick(url, v));
    }

    /**
     * Stores true under RECORD_STATUS_LATE_NIGHT_SERVICE_CARD before closing the dialog.
     */
    private void onCancelClick(View v) {
        spHelper.put(IConstants.RECORD_STATUS_LATE_NIGHT_SERVICE_CARD, true);
        finish();
    }

    /**
     * Opens the captured URL with the late-night service card string as the page title, using the
     * application context, then closes the dialog.
     */
    private void onConfirmClick(String url, View v) {
        WebActivity.start(getApplicationContext(), url, getString(R.string.str_late_night_service_card));
        finish();
    }

    private void setDialogWidth() {
        Display d = getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
        WindowManager.LayoutParams p = getWindow().getAttributes();//获取对话框当前的参数值

        // The window width is 80% of the display width, truncated to an int. For example, a 1080
        // px wide display gives 864 px.
        p.width = (int) (d.getWidth() * 0.8);    //宽度设置为屏幕的0.8
        getWindow().setAttributes(p);     //设置生效
        getWindow().setGravity(Gravity.CENTER); //设置位置
    }
}
