/*
 * Collects a health report made of a temperature typed into a filtered field and up to three
 * photos in each of three categories (thermometer, disinfection, selfie). Each category is a
 * horizontal list whose trailing empty item acts as the add slot. Tapping an item records the
 * category in picType and, for a filled item, its position, then checks permissions and opens a
 * camera/album dialog. The chosen file goes to the host VehcleHealthyActivity's presenter, and the
 * result comes back through onPicUploaded, which uses that saved state to append or replace.
 * Commit sends the temperature and the three id lists once every part is filled.
 */
package com.t3.adriver.module.healthy;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.socks.library.KLog;
import com.t3.adriver.R;
import com.t3.adriver.module.camera.CameraPreviewActivity;
import com.t3.lib.base.BaseFragment;
import com.t3.lib.common.dialog.AlertWebDialog;
import com.t3.lib.data.entity.DriverHealthyInfoEntity;
import com.t3.lib.data.entity.PictureEntity;
import com.t3.lib.utils.PermissionHelper;
import com.t3.lib.utils.ToastUtil;
import com.t3.lib.utils.UriUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class HealthyEditorFragment extends BaseFragment {

    @BindView(R.id.rv_temperature_pic)
    RecyclerView mRvTemperaturePic;
    @BindView(R.id.rv_disinfection_pic)
    RecyclerView mRvDisinfectionPic;
    @BindView(R.id.rv_mask_pic)
    RecyclerView mRvMaskPic;
    @BindView(R.id.tv_commit)
    AppCompatTextView mTvCommit;
    @BindView(R.id.et_temperature)
    EditText mEtTemperature;

    /**
     * One adapter per category. Each holds the picture items followed by an empty PictureEntity
     * placeholder while fewer than MAX_PIC_COUNT pictures exist.
     */
    private HealthyUploadPicAdapter thermometerAdapter;
    private HealthyUploadPicAdapter disinfectionAdapter;
    private HealthyUploadPicAdapter selfieAdapter;

    /**
     * Ids reported for uploaded pictures. A replace overwrites the id at the tapped adapter
     * position and an add appends a new one. These lists, not the adapters, are what
     * isFormComplete checks and submitReport sends.
     */
    private List<String> thermometerImageIds = new ArrayList<>();
    private List<String> disinfectionImageIds = new ArrayList<>();
    private List<String> selfieImageIds = new ArrayList<>();

    private static final String ARGUMENT_KEY_DATA = "KEY_DATA";
    /**
     * Adapter position of the last tapped item; the add methods read it only when
     * hasExistingPicture is true.
     */
    private int currentPosition;
    /**
     * Set by the item click handlers and read by onPicUploaded after the asynchronous upload. If
     * another category is tapped before the result arrives, the result lands in that category.
     */
    private int picType = 0;//0为体温图片 1为消毒图片 2为自拍图片

    /**
     * The camera request goes out through the host activity and the album request through this
     * fragment; handleActivityResult tells the two apart by these codes.
     */
    private final int REQUEST_CODE_CAMERA = 1;
    private final int REQUEST_CODE_ALBUM = 2;
    /**
     * Bound to this fragment; its callbacks depend on results forwarded from
     * onRequestPermissionsResult.
     */
    private PermissionHelper permissionHelper = new PermissionHelper(this);
    /**
     * Built on first use by showPickDialog and reused after that.
     */
    private AlertDialog pickDialog;
    private boolean hasExistingPicture = false; // 是否已经有图片在原先位置 判断用户是直接添加照片 还是修改原来的照片 true为修改

    /**
     * Per-category limit: at 3 pictures no add placeholder is shown, so pictures can only be
     * replaced.
     */
    private static final int MAX_PIC_COUNT = 3;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_healthy_editor, container, false);
        ButterKnife.bind(this, view);
        // Arguments are present only when created through newInstance. With no entity, each list
        // starts with just the add placeholder and the temperature field stays empty.
        DriverHealthyInfoEntity healthyInfoEntity = null;
        if (getArguments() != null && getArguments().getParcelable(ARGUMENT_KEY_DATA) != null) {
            healthyInfoEntity = getArguments().getParcelable(ARGUMENT_KEY_DATA);
            mEtTemperature.setText(String.valueOf(healthyInfoEntity.temperature));
        }
        setupThermometerPics(healthyInfoEntity);
        setupDisinfectionPics(healthyInfoEntity);
        setupSelfiePics(healthyInfoEntity);
        mTvCommit.setOnClickListener(this::onCommitClicked);
        // setFilters replaces any filters already on the field with the single temperature filter.
        mEtTemperature.setFilters(new InputFilter[]{HealthyEditorFragment::filterTemperatureInput});
        return view;
    }

    /**
     * An incomplete form only shows a dialog whose button does nothing further, because isNextStep
     * is false.
     */
    private void onCommitClicked(View v) {
        if (isFormComplete()) {
            submitReport();
        } else {
            showAlertDialog("请完善信息后提交", false);
        }
    }

    /**
     * Follows the InputFilter contract: returning null accepts the typed text and returning a
     * string replaces it. An empty field given "." gets "0." instead. Input is refused when the
     * text already has one digit after the point and the cursor is at the end or one before it:
     * for "36.5", inserting at index 4 or 3 is refused, while index 2 (before the point) is
     * allowed. "36." splits to just ["36"] because split drops trailing empty parts, so one
     * decimal digit can still be typed.
     */
    private static CharSequence filterTemperatureInput(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // 判断第一个字符是否为. 如果是则变成0.
        if (dest.length() == 0 && source.equals(".")) {
            return "0.";
        }
        // 按小数点分割 小数点后已有1位且在末尾输入时返回空
        String[] splitF = dest.toString().split("\\.");
        if (splitF.length > 1 && splitF[1].length() == 1 && (dest.length() - dstart) < 2) {
            return "";
        }
        return null;
    }


    /**
     * One item is added per existing URL, then the add placeholder if fewer than MAX_PIC_COUNT: 2
     * URLs give [pic, pic, add] and 3 give [pic, pic, pic]. Existing ids are copied so that
     * unchanged pictures are still submitted.
     */
    private void setupThermometerPics(DriverHealthyInfoEntity data) {
        thermometerAdapter = new HealthyUploadPicAdapter();
        if (data != null) {
            for (String temperatureImageUrl : data.thermometerImage) {
                PictureEntity entity = new PictureEntity(temperatureImageUrl);
                thermometerAdapter.addData(entity);
            }
            if (data.thermometerImage.size() < MAX_PIC_COUNT) {
                thermometerAdapter.addData(new PictureEntity());
            }
            thermometerImageIds.addAll(data.thermometerImageId);
        } else {
            thermometerAdapter.addData(new PictureEntity());
        }
        mRvTemperaturePic.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mRvTemperaturePic.setAdapter(thermometerAdapter);
        thermometerAdapter.setOnItemClickListener(this::onThermometerItemClick);
    }

    /**
     * An item with a path is a picture to replace. An empty item is the add placeholder, so the
     * next upload is appended instead.
     */
    private void onThermometerItemClick(BaseQuickAdapter adapter, View view, int position) {
        picType = 0;
        if (!TextUtils.isEmpty(thermometerAdapter.getData().get(position).getPath())) {
            hasExistingPicture = true;
            currentPosition = position;
        } else {
            hasExistingPicture = false;
        }
        requestPicturePick(position);
    }

    /**
     * Same steps as setupThermometerPics, using the disinfection images and ids.
     */
    private void setupDisinfectionPics(DriverHealthyInfoEntity data) {
        disinfectionAdapter = new HealthyUploadPicAdapter();
        if (data != null) {
            for (String disinfection : data.disinfectionImage) {
                PictureEntity entity = new PictureEntity(disinfection);
                disinfectionAdapter.addData(entity);
            }
            if (data.disinfectionImage.size() < MAX_PIC_COUNT) {
                disinfectionAdapter.addData(new PictureEntity());
            }
            disinfectionImageIds.addAll(data.disinfectionImageId);
        } else {
            disinfectionAdapter.addData(new PictureEntity());
        }
        mRvDisinfectionPic.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mRvDisinfectionPic.setAdapter(disinfectionAdapter);
        disinfectionAdapter.setOnItemClickListener(this::onDisinfectionItemClick);
    }

    /**
     * Same as onThermometerItemClick, with picType 1.
     */
    private void onDisinfectionItemClick(BaseQuickAdapter adapter, View view, int position) {
        picType = 1;
        if (!TextUtils.isEmpty(disinfectionAdapter.getData().get(position).getPath())) {
            hasExistingPicture = true;
            currentPosition = position;
        } else {
            hasExistingPicture = false;
        }
        requestPicturePick(position);
    }

    /**
     * Same steps as setupThermometerPics, using selfieImage and shown in the rv_mask_pic list.
     */
    private void setupSelfiePics(DriverHealthyInfoEntity data) {
        selfieAdapter = new HealthyUploadPicAdapter();
        if (data != null) {
            for (String mask : data.selfieImage) {
                PictureEntity entity = new PictureEntity(mask);
                selfieAdapter.addData(entity);
            }
            if (data.selfieImage.size() < MAX_PIC_COUNT) {
                selfieAdapter.addData(new PictureEntity());
            }
            selfieImageIds.addAll(data.selfieImageId);
        } else {
            selfieAdapter.addData(new PictureEntity());
        }
        mRvMaskPic.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mRvMaskPic.setAdapter(selfieAdapter);
        selfieAdapter.setOnItemClickListener(this::onSelfieItemClick);
    }

    /**
     * Same as onThermometerItemClick, with picType 2.
     */
    private void onSelfieItemClick(BaseQuickAdapter adapter, View view, int position) {
        picType = 2;
        if (!TextUtils.isEmpty(selfieAdapter.getData().get(position).getPath())) {
            hasExistingPicture = true;
            currentPosition = position;
        } else {
            hasExistingPicture = false;
        }
        requestPicturePick(position);
    }

    /**
     * Stores the position for the later upload result. The pick dialog opens at once when nothing
     * is missing; otherwise permissions are requested first.
     */
    private void requestPicturePick(int position) {
        currentPosition = position;
        List<String> permissionList = listMissingPermissions();
        if (permissionList.isEmpty()) {//未授权的权限为空，表示所有的权限都已授予
            showPickDialog();
        } else {
            requestPermissions();
        }
    }

    /**
     * 未授予的权限列表
     */
    private List<String> listMissingPermissions() {
        // Below Android 6.0, permissions are granted at install time, so the list stays empty and
        // the dialog opens directly.
        List<String> missingPermissions = new ArrayList<>();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (getActivity().checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED) {
                missingPermissions.add(Manifest.permission.CAMERA);
            }
            if (getActivity().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
                missingPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        }
        return missingPermissions;
    }

    /**
     * 请求权限
     */
    private void requestPermissions() {
        // Both permissions are requested whichever ones are missing. The helper gets a callback
        // that opens the pick dialog, one that finishes the host activity, and the rationale text.
        permissionHelper.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                }, () -> showPickDialog(), () -> finishActivity(),
                "需要拍照权限和存储权限才能正常使用应用");
    }

    private void finishActivity() {
        getActivity().finish();
    }

    private void showPickDialog() {
        if (pickDialog == null) {

            // The camera and album choices live in a custom title view rather than dialog buttons.
            // The dialog stays open until uploadPicture dismisses it or the user cancels it.
            View titleView = getLayoutInflater().inflate(R.layout.dialog_feedback_pic_upload, null);
            titleView.findViewById(R.id.tv_camera).setOnClickListener(this::onCameraClicked);
            titleView.findViewById(R.id.tv_sys_pic_lib).setOnClickListener(this::onAlbumClicked);

            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setCancelable(true)
                    .setCustomTitle(titleView);
            pickDialog = builder.create();
        }
        pickDialog.show();
    }

    private void onAlbumClicked(View v) {
        openAlbum();
    }

    private void onCameraClicked(View v) {
        openCamera();
    }

    /**
     * 打开照相机
     */
    private void openCamera() {
        // Started from the host activity, so the result reaches this fragment only because
        // VehcleHealthyActivity.onActivityResult forwards results to every attached fragment.
        CameraPreviewActivity.start(getActivity(), true, REQUEST_CODE_CAMERA);
    }

    /**
     * 打开相册
     */
    private void openAlbum() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        // If no installed app resolves the pick intent, a toast is shown instead of starting it,
        // since startActivityForResult would otherwise throw ActivityNotFoundException.
        if (canHandleIntent(intent)) {
            startActivityForResult(intent, REQUEST_CODE_ALBUM);
        } else {
            ToastUtil.getInstance().showById(R.string.feedback_no_sys_lib_hint);
        }
    }


    private boolean canHandleIntent(Intent intent) {
        if (intent == null) {
            return false;
        }
        // Null is handled above; otherwise the result is true only when the package manager finds
        // a matching activity.
        return intent.resolveActivity(getActivity().getPackageManager()) != null;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Receives album results directly and camera results forwarded by the host activity.
        handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding here lets PermissionHelper run the callbacks passed in requestPermissions.
        permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    /**
     * 处理相机/相册返回结果
     *
     * @param requestCode code
     * @param resultCode  result
     * @param data        intent data
     */
    private void handleActivityResult(int requestCode, int resultCode, Intent data) {
        KLog.d("requestCode : " + requestCode + " ;resultCode = " + resultCode + " ;data!= null : " + (data != null));
        // Results other than RESULT_OK, such as a cancelled camera or album, are ignored and the
        // pick dialog stays as it was.
        if (requestCode == REQUEST_CODE_CAMERA && resultCode == Activity.RESULT_OK) {
            // The captured file path is read from CameraPreviewActivity's static videoUri field,
            // not from the result intent.
            uploadPicture(CameraPreviewActivity.videoUri);
        } else if (requestCode == REQUEST_CODE_ALBUM && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                Uri intentData = data.getData();
                // Turns the picked content Uri into a file path so uploadPicture can check it with
                // File.exists.
                String picPath = UriUtil.getPath(getContext(), intentData);
                uploadPicture(picPath);
            }
        }
    }

    private void uploadPicture(String picPath) {
        KLog.d("wdf", "handlePic..." + picPath);
        File file = new File(picPath);
        // Nothing happens for a missing file or a different host. Otherwise the dialog closes,
        // loading is shown and compression starts; the activity's callbacks finish the chain in
        // onPicUploaded or dismissUploadLoading.
        if (file.exists() && getActivity() instanceof VehcleHealthyActivity) {
            if (pickDialog != null && pickDialog.isShowing()) {
                pickDialog.dismiss();
            }
            ((VehcleHealthyActivity) getActivity()).showDialogLoading();
            ((VehcleHealthyActivity) getActivity()).presenter.compressImage(picPath);
        }
    }

    /**
     * Called by the activity once an upload reports an id and url. The add methods receive them as
     * (url, id), so the url becomes the item's displayed path and the id is what gets stored in
     * the id list.
     */
    public void onPicUploaded(String id, String url) {
        if (getActivity() instanceof VehcleHealthyActivity) {
            ((VehcleHealthyActivity) getActivity()).dismissDialogLoading();
        }
        // 0为体温图片 1为消毒图片 2为自拍图片
        switch (picType) {
            case 0:
                addThermometerPic(url, id);
                break;
            case 1:
                addDisinfectionPic(url, id);
                break;
            case 2:
                addSelfiePic(url, id);
                break;
        }
    }

    /**
     * Hides the host's loading indicator after a failed step and leaves the lists unchanged.
     */
    public void dismissUploadLoading() {
        if (getActivity() instanceof VehcleHealthyActivity) {
            ((VehcleHealthyActivity) getActivity()).dismissDialogLoading();
        }
    }

    public void addThermometerPic(String picPath, String url) {
        // Replace: the tapped position's id and path are overwritten and the list is redrawn.
        if (hasExistingPicture) {// 修改
            thermometerImageIds.set(currentPosition, url);
            thermometerAdapter.getData().get(currentPosition).setPath(picPath);
            thermometerAdapter.notifyDataSetChanged();
        } else {
            thermometerImageIds.add(url);
            // Removes the last item, which is the add placeholder, since the add branch is reached
            // only by tapping that placeholder.
            thermometerAdapter.remove(thermometerAdapter.getData().size() - 1);
            PictureEntity entity = new PictureEntity(picPath);
            thermometerAdapter.addData(entity);
            // The placeholder comes back only below the limit: [A, add] becomes [A, B, add], while
            // [A, B, add] becomes [A, B, C] with no placeholder.
            if (thermometerAdapter.getData().size() < MAX_PIC_COUNT) {
                thermometerAdapter.addData(new PictureEntity());
            }
        }
    }

    /**
     * Same steps as addThermometerPic, on the disinfection adapter and ids.
     */
    public void addDisinfectionPic(String picPath, String url) {
        if (hasExistingPicture) {// 修改
            disinfectionImageIds.set(currentPosition, url);
            disinfectionAdapter.getData().get(currentPosition).setPath(picPath);
            disinfectionAdapter.notifyDataSetChanged();
        } else {
            disinfectionImageIds.add(url);
            disinfectionAdapter.remove(disinfectionAdapter.getData().size() - 1);
            PictureEntity entity = new PictureEntity(picPath);
            disinfectionAdapter.addData(entity);
            if (disinfectionAdapter.getData().size() < MAX_PIC_COUNT) {
                disinfectionAdapter.addData(new PictureEntity());
            }
        }
    }

    /**
     * Same steps as addThermometerPic, on the selfie adapter and ids.
     */
    public void addSelfiePic(String picPath, String hashId) {
        if (hasExistingPicture) {// 修改
            selfieImageIds.set(currentPosition, hashId);
            selfieAdapter.getData().get(currentPosition).setPath(picPath);
            selfieAdapter.notifyDataSetChanged();
        } else {
            selfieImageIds.add(hashId);
            selfieAdapter.remove(selfieAdapter.getData().size() - 1);
            PictureEntity entity = new PictureEntity(picPath);
            selfieAdapter.addData(entity);
            if (selfieAdapter.getData().size() < MAX_PIC_COUNT) {
                selfieAdapter.addData(new PictureEntity());
            }
        }
    }

    /**
     * 提交时是否信息填完整
     */
    public boolean isFormComplete() {
        // Requires a non-empty temperature and at least one id per category. Pictures that are
        // shown but have no id do not count.
        if (TextUtils.isEmpty(mEtTemperature.getText().toString())) {
            return false;
        }
        if (thermometerImageIds.size() == 0) {
            return false;
        }
        if (disinfectionImageIds.size() == 0) {
            return false;
        }
        if (selfieImageIds.size() == 0) {
            return false;
        }
        return true;
    }

    /**
     * 提交上报
     */
    public void submitReport() {
        // Runs only when hosted by VehcleHealthyActivity. The presenter is cast to
        // VehcleHealthyPresenter to reach reportDriverCardInfo, which gets the normalized
        // temperature and the three id lists. Success comes back through the activity's
        // showReportSuccess.
        if (getActivity() instanceof VehcleHealthyActivity) {
            ((VehcleHealthyPresenter) ((VehcleHealthyActivity) getActivity()).presenter).reportDriverCardInfo(getTemperatureText(), thermometerImageIds, disinfectionImageIds, selfieImageIds);
        }
    }

    public void showAlertDialog(String message, boolean isNextStep) {
        // Shows a single "知道了" button. When isNextStep is true, pressing it makes the presenter
        // reload the driver card info, which is how a successful submit moves on.
        new AlertWebDialog.Builder(getActivity())
                .setContent(message)
                .setRightBtnText("知道了")
                .setRightClickCallBack(text -> {
                    if (isNextStep && getActivity() instanceof VehcleHealthyActivity) {
                        ((VehcleHealthyActivity) getActivity()).presenter.loadDriverCardInfo();
                    }
                }).build();
    }

    public void onSubmitSuccess() {
        showAlertDialog("提交成功", true);
    }

    public String getTemperatureText() {
        // Trims and drops a trailing point: "36." splits to ["36"] and returns "36", while "36.5"
        // splits into two parts and is kept as is.
        String temperature = mEtTemperature.getText().toString().trim();
        if (temperature.contains(".")) {
            String[] temper = temperature.split("\\.");
            if (temper.length == 1) {
                temperature = temper[0];
            }
        }
        return temperature;
    }

    public static HealthyEditorFragment newInstance(DriverHealthyInfoEntity healthyInfo) {
        // Stores the entity, which may be null, under ARGUMENT_KEY_DATA for onCreateView to
        // prefill from.
        HealthyEditorFragment editorFragment = new HealthyEditorFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(ARGUMENT_KEY_DATA, healthyInfo);
        editorFragment.setArguments(bundle);
        return editorFragment;
    }

    public void refresh() {}
}
