/*
 * Activity routed at /app/codriver that only hosts the co-driver map screen. It inflates a
 * container layout and, on first creation, puts a FrindDriverMapFragment into it.
 */
package com.t3.adriver.module.finddriver;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.t3.adriver.R;
import com.t3.base.mvp.BaseMvpActivity;

/**
 * 找副驾：地图上的主驾 / 副驾匹配，内容在FrindDriverMapFragment
 */
@Route(path = "/app/codriver")
public class FindDriverActivity extends BaseMvpActivity<FindDriverPresenter> {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_driver);
        // On recreation the fragment manager restores the existing fragment. Adding one only when
        // savedInstanceState is null avoids a second copy.
        if (savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.fragment_container, new FrindDriverMapFragment());
            transaction.commit();
        }
    }
}
