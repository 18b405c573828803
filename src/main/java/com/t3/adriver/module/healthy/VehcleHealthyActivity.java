/*
 * Hosts the health-report screens in one container and routes presenter results to them. It starts
 * on the checked screen when the intent carries an entity under EXTRA_KEY_DATE, and on the entry
 * screen otherwise. Which of the three fragment fields are set records how the editor was reached
 * and decides where back goes. The view callbacks continue the editor's photo chain: a compressed
 * path leads to loadToken, a token to uploadHealthyImage, and an uploaded id and url go back to
 * the editor, while errors dismiss its loading indicator.
 */
package com.t3.adriver.module.healthy;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.t3.adriver.R;
import com.t3.base.mvp.BaseMvpActivity;
import com.t3.lib.data.entity.DriverHealthyInfoEntity;
import com.t3.lib.utils.ToastUtil;
import com.t3.lib.view.HeadView;

import java.io.File;

public class VehcleHealthyActivity extends BaseMvpActivity<VehcleHealthyPresenter> implements VehcleHealthyContract.View {


    public static final String EXTRA_KEY_DATE = "KEY_DATE";
    /**
     * The non-null fields pair up: entry plus editor means the editor came from the entry screen,
     * and checked plus editor means it came from the checked screen.
     */
    private ReportedEntranceFragment entranceFragment;
    private HealthyEditorFragment editorFragment;
    private HealthyCheckedFragment checkedFragment;
    private HeadView headView;
    /**
     * Last entity shown on the checked screen; back from the editor rebuilds that screen from it.
     */
    private DriverHealthyInfoEntity healthyInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vehcle_healthy);
        headView = (HeadView) findViewById(R.id.head_view);
        if (getIntent().getParcelableExtra(EXTRA_KEY_DATE) != null) {
            healthyInfo = getIntent().getParcelableExtra(EXTRA_KEY_DATE);
            headView.setTitle("健康车");
            checkedFragment = HealthyCheckedFragment.newInstance(healthyInfo);
            replaceFragment(checkedFragment);
        } else {
            headView.setTitle("健康车");
            entranceFragment = new ReportedEntranceFragment();
            replaceFragment(entranceFragment);
        }
        headView.setOnLeftClickListener(this::onLeftClick);
    }

    private void onLeftClick(View v) {
        // An editor reached from the entry returns to a new entry. An editor reached from the
        // checked screen returns to a checked screen rebuilt from the last shown healthyInfo.
        // Anything else finishes the activity.
        if (editorFragment != null && entranceFragment != null) {
            editorFragment = null;
            entranceFragment = null;
            headView.setTitle("健康车");
            entranceFragment = new ReportedEntranceFragment();
            replaceFragment(entranceFragment);
        } else if (checkedFragment != null && editorFragment != null) {
            checkedFragment = null;
            editorFragment = null;
            headView.setTitle("健康车");
            checkedFragment = HealthyCheckedFragment.newInstance(healthyInfo);
            replaceFragment(checkedFragment);
        } else {
            finish();
        }
    }

    public void showReportFragment() {
        if (editorFragment != null) {
            editorFragment = null;
        }
        headView.setTitle("健康报备");
        // The new editor has no arguments, so its form starts empty. entranceFragment is left set
        // so that back returns to the entry screen.
        editorFragment = new HealthyEditorFragment();
        replaceFragment(editorFragment);
    }

    public void showEditorFragment(DriverHealthyInfoEntity healthyInfo) {
        if (editorFragment != null) {
            editorFragment = null;
        }
        headView.setTitle("健康报备");
        // Prefills the editor from the given entity. checkedFragment stays set, so back rebuilds
        // the checked screen.
        editorFragment = HealthyEditorFragment.newInstance(healthyInfo);
        replaceFragment(editorFragment);
    }

    @Override
    public void showCompressedImage(String filePath) {
        // Next step after compression: fetch an upload token for the compressed file.
        presenter.loadToken(filePath);
    }

    @Override
    public void showCompressError() {
        if(editorFragment!=null){
            editorFragment.dismissUploadLoading();
        }
    }

    @Override
    public void showToken(String token, String filePath) {
        File file = new File(filePath);
        // The upload starts only if the compressed file still exists.
        if (file.exists()) {
            presenter.uploadHealthyImage(file, token);
        }
    }

    @Override
    public void showUploadError() {

    }

    @Override
    public void showError(String message) {
        ToastUtil.getInstance().show(message);
        // Errors and toasts also end the editor's loading indicator so it isn't left showing after
        // a failed step.
        if(editorFragment!=null){
            editorFragment.dismissUploadLoading();
        }
    }

    @Override
    public void showUploadedImage(String id, String url) {
        // Results that arrive while no editor is recorded are dropped.
        if(editorFragment!=null){
            editorFragment.onPicUploaded(id,url);
        }
    }

    @Override
    public void showToast(String message) {
        ToastUtil.getInstance().show(message);
        if(editorFragment!=null){
            editorFragment.dismissUploadLoading();
        }
    }

    @Override
    public void showReportSuccess() {
        if(editorFragment!=null){
            editorFragment.onSubmitSuccess();
        }
    }


    @Override
    public void showDriverCardInfo(DriverHealthyInfoEntity data) {
        // All fields are cleared, so neither back pair matches and back from here finishes the
        // activity. The entity is kept for later rebuilds.
        editorFragment = null;
        entranceFragment = null;
        checkedFragment = null;
        healthyInfo = data;
        headView.setTitle("健康车");
        checkedFragment = HealthyCheckedFragment.newInstance(data);
        replaceFragment(checkedFragment);
    }

    private void replaceFragment(Fragment fragment) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.setCustomAnimations(R.anim.fragment_right_in, R.anim.fragment_left_out);
        ft.replace(R.id.fragment_container, fragment);
        // commitAllowingStateLoss lets the swap happen even after the activity state has been
        // saved, at the cost that it may be lost if the activity is recreated.
        ft.commitAllowingStateLoss();
    }

    @Override
    protected boolean onBackPressedImpl() {
        // System back follows the same routing as the header's left button.
        if (editorFragment != null && entranceFragment != null) {
            editorFragment = null;
            entranceFragment = null;
            headView.setTitle("健康车");
            entranceFragment = new ReportedEntranceFragment();
            replaceFragment(entranceFragment);
        } else if (checkedFragment != null && editorFragment != null) {
            checkedFragment = null;
            editorFragment = null;
            headView.setTitle("健康车");
            checkedFragment = HealthyCheckedFragment.newInstance(healthyInfo);
            replaceFragment(checkedFragment);
        } else {
            finish();
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (getSupportFragmentManager().getFragments() != null && getSupportFragmentManager().getFragments().size() > 0) {
            // Passes every result to each attached fragment; the editor's camera results depend on
            // this, because the camera was started from the activity.
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }
}
