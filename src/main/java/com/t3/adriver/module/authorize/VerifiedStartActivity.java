/*
 * Shows the entry screen of identity verification and sends the user on to the video recording
 * screen when the verify text is tapped.
 */
package com.t3.adriver.module.authorize;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.t3.adriver.R;
import com.t3.base.BaseActivity;

@Route(path = "/app/VerifiedStartActivity")
public class VerifiedStartActivity extends BaseActivity {

    @BindView(R.id.tv_verify)
    TextView tvVerify;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verified_start);

        // Binding must follow setContentView because it looks up tv_verify in the inflated layout;
        // tvVerify stays null until then, so the listener below depends on this order.
        ButterKnife.bind(this);
        tvVerify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/app/VerifiedVideoActivity").navigation();
            }
        });
    }
}
