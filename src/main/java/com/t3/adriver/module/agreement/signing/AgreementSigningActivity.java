/*
 * Hosts the agreement signing screen, reachable through the ARouter path /app/sign: it inflates
 * its layout, binds the watermark view and places an AgreementSigningFrament, which does the
 * signing work, in the fragment container.
 */
package com.t3.adriver.module.agreement.signing;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.t3.adriver.R;
import com.t3.lib.base.BaseActivity;

@Route(path = "/app/sign")
public class AgreementSigningActivity extends BaseActivity {

    @BindView(R.id.iv_watermark_bg)
    ImageView mIvWaterMarkBg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement_signing);
        ButterKnife.bind(this);
        addFragment(R.id.fragment_container, new AgreementSigningFrament());
    }

    @Override
    protected ImageView getWaterMarkView() {
        return mIvWaterMarkBg;
    }
}
