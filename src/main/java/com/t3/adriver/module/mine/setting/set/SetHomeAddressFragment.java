/*
 * Drives the home address screen. Tapping the photo opens a dialog that offers the camera or the
 * system gallery, and tapping the address row opens the address search. A picked image goes to the
 * presenter, which gets an upload token and then has the view compress and upload the file. The
 * returned entity's publicUrl is loaded into the photo view. An address chosen in the search
 * replaces the address text. Results arrive through onActivityResult, and some are relayed by the
 * host activity.
 */
package com.t3.adriver.module.mine.setting.set;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.t3.adriver.R;
import com.t3.adriver.module.camera.CameraPreviewActivity;
import com.t3.base.mvp.BaseMvpFragment;
import com.t3.lib.data.entity.AddressEntity;
import com.t3.lib.data.entity.DriverInfoPicUploadEntity;
import com.t3.lib.utils.GlideUtil;
import com.t3.lib.utils.ToastUtil;
import com.t3.lib.utils.UriUtil;
import com.briletia.car.driver.order.search.SearchAddressActivity;

import java.io.File;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class SetHomeAddressFragment extends BaseMvpFragment<SetHomeAddressPresenter> implements SetHomeAddressContact.View {

	/**
	 * Request codes checked in onActivityResult: the camera code goes to the camera screen and the
	 * pick code goes to the gallery intent.
	 */
	private final int cameraRequestCode = 0x01;
	private final int pickRequestCode   = 0x03;

	/**
	 * Built on first use and reused on later taps, so its listeners are bound only once.
	 */
	private AlertDialog dialog;

	@BindView(R.id.tv_address)
	TextView mTvAddress;

	@BindView(R.id.iv_home_photo)
	ImageView mIvHome;
	@BindView(R.id.ll_name_address)
	RelativeLayout mLlHome;

	public static SetHomeAddressFragment newInstance() {
		SetHomeAddressFragment fragment = new SetHomeAddressFragment();
		Bundle args = new Bundle();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_set_home_address;
	}

	@Override
	protected void initView(@NotNull android.view.View rootView, @Nullable Bundle savedInstanceState) {
		// Fills the @BindView fields, and the listeners must be bound after this because they use
		// those fields.
		ButterKnife.bind(this,rootView);
		bindListeners();
	}

	private void bindListeners() {
		mIvHome.setOnClickListener(this::onHomePhotoClick);
		mLlHome.setOnClickListener(this::onAddressClick);
	}

	private void onHomePhotoClick(android.view.View view) {
		showPicDialog();
	}

	private void onAddressClick(android.view.View view) {
		SearchAddressActivity.start(this, true);
	}

	private void showPicDialog() {
		if (dialog == null) {
			android.view.View dialogView = getLayoutInflater().inflate(R.layout.dialog_feedback_pic_upload, null);
			dialogView.findViewById(R.id.tv_camera).setOnClickListener(this::onCameraClick);
			dialogView.findViewById(R.id.tv_sys_pic_lib).setOnClickListener(this::onPickClick);

			AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
			builder.setCancelable(true).setCustomTitle(dialogView);
			dialog = builder.create();
		}
		dialog.show();
	}

	private void onCameraClick(android.view.View view) {
		openCamera();
		// Dismisses after launching, and the same dialog instance is shown again on the next tap.
		dialog.dismiss();
	}

	private void onPickClick(android.view.View view) {
		pickFromGallery();
		dialog.dismiss();
	}

	/**
	 * 选择系统图库图片
	 */
	private void pickFromGallery() {
		Intent pickIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		pickIntent.setType("image/*");
		// Starting an intent that no app can handle throws ActivityNotFoundException, so a toast
		// is shown instead.
		if (canResolveIntent(pickIntent)) {
			startActivityForResult(pickIntent, pickRequestCode);
		} else {
			ToastUtil.getInstance().showById(R.string.feedback_no_sys_lib_hint);
		}
	}

	private void openCamera() {
		CameraPreviewActivity.start(getActivity(), true, cameraRequestCode);
	}

	private boolean canResolveIntent(Intent intent) {
		if (intent == null) {
			return false;
		}
		return intent.resolveActivity(getActivity().getPackageManager()) != null;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == cameraRequestCode && resultCode == Activity.RESULT_OK) {
			// The camera path is read from CameraPreviewActivity.videoUri and not from data, so
			// this branch does not check data for null.
			presenter.requestToken(CameraPreviewActivity.videoUri);
		} else if (requestCode == pickRequestCode && resultCode == Activity.RESULT_OK && data != null) {
			Uri uri = data.getData();
			String path = UriUtil.getPath(getContext(), uri);
			onPicPathSelected(path);
		} else if (requestCode == 289 && resultCode == Activity.RESULT_OK && data != null) {
			AddressEntity addressEntity = (AddressEntity) data.getSerializableExtra("intent_get_location_ok");
			mTvAddress.setText(addressEntity.address);
		}
	}

	private void onPicPathSelected(String path) {
		File file = new File(path);
		// Only a path that points at an existing file starts the token request; otherwise the pick
		// is dropped silently.
		if (file.exists()) {
			presenter.requestToken(path);
		}
	}

	@Override
	public void uploadPic(String token, String path) {
		// Called once the presenter has a token and a compressed path; the upload result comes
		// back through showUploadResult.
		presenter.uploadDriverImage(new File(path), token);
	}

	@Override
	public void compressPic(String token, String path) {
		presenter.compressAndUpload(token, path);
	}

	@Override
	public void showUploadResult(DriverInfoPicUploadEntity uploadEntity) {
		GlideUtil.loadImage(getActivity(), uploadEntity.publicUrl, mIvHome);
	}

	@Override
	public void dismissLoading() {

	}

	@Override
	public void showError(String error) {

	}

	@Override
	public void showHint(String message) {

	}
}
