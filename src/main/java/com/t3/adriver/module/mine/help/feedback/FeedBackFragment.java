/*
 * Builds the driver feedback screen: a single-choice issue tag list loaded through the presenter,
 * a content box capped at 200 characters, contact name and phone prefilled from the stored driver,
 * and three picture slots. Picking a picture from the camera or the gallery marks the remembered
 * slot as loading and hands its path to the presenter. The view callbacks then either forward the
 * compressed file or signature to the next presenter call, or mark the slot failed; a successful
 * upload stores the returned URL in picPath1..3. Submitting is refused while any slot is still
 * loading.
 */
package com.t3.adriver.module.mine.help.feedback;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.ColorRes;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.Selection;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.socks.library.KLog;
import com.t3.adriver.R;
import com.t3.adriver.module.camera.CameraPreviewActivity;
import com.t3.adriver.module.mine.help.feedback.module.FeedBackPicAdapter;
import com.t3.base.mvp.BaseMvpFragment;
import com.t3.lib.data.amap.AMapManager;
import com.t3.lib.data.entity.DriverEntity;
import com.t3.lib.data.entity.FeedbackSendEntity;
import com.t3.lib.data.entity.FeedbackTagEntity;
import com.t3.lib.data.entity.PictureEntity;
import com.t3.lib.data.entity.PictureSignEntity;
import com.t3.lib.data.user.UserRepository;
import com.t3.lib.utils.EditTextUtil;
import com.t3.lib.utils.EmojiFilter;
import com.t3.lib.utils.ExceptionUtil;
import com.t3.lib.utils.PermissionHelper;
import com.t3.lib.utils.ToastUtil;
import com.t3.lib.utils.UriUtil;
import com.t3.lib.utils.text.RegUtils;
import com.t3.lib.view.flowlayout.FlowLayout;
import com.t3.lib.view.flowlayout.TagAdapter;
import com.t3.lib.view.flowlayout.TagFlowLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class FeedBackFragment extends BaseMvpFragment<FeedbackPresenter> implements FeedbackContract.View {
    private static final int MAX_CONTENT_LENGTH = 200;
    private static final int MAX_PIC_COUNT = 3;

    private final int PIC_INDEX_FIRST = 1;
    private final int PIC_INDEX_SECOND = 2;

    /**
     * Same value as Activity.RESULT_OK; both the camera and the gallery branches of
     * handleActivityResult compare against it.
     */
    private static final int RESULT_OK = -1;
    @Inject
    UserRepository userRepository;
    @Inject
    AMapManager aMapManager;
    private KProgressHUD progressHud;
    @BindView(R.id.cl_root)
    ConstraintLayout clRoot;
    @BindView(R.id.id_refresh_layout)
    SmartRefreshLayout mIdRefreshLayout;
    @BindView(R.id.tag_flowLayout)
    TagFlowLayout mTagFlowLayout;
    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.tv_count)
    TextView mTvAccount;
    @BindView(R.id.ll_pic_update)
    RecyclerView mLlPicUpdate;
    @BindView(R.id.et_username)
    EditText mEtUsername;
    @BindView(R.id.et_mobile)
    EditText mEtMobile;

    @BindView(R.id.btn_push)
    TextView mBtnPush;
    private PermissionHelper permissionHelper = new PermissionHelper(this);
    private AlertDialog picDialog;
    /**
     * Slot (0..2) chosen by the last add click; camera and gallery results are applied to this
     * slot, so it stays -1 until a slot has been tapped.
     */
    private int clickedPicPosition = -1;
    /**
     * Uploaded picture URLs per slot, sent as fbPicture1..3; an empty string means no picture, and
     * clearPic restores that value.
     */
    private String picPath1 = "";
    private String picPath2 = "";
    private String picPath3 = "";
    /**
     * A slot's flag is false only while it is LOADING, and submitFeedback refuses to send while
     * any of the three is false.
     */
    private volatile boolean pic1Ready = true, pic2Ready = true, pic3Ready = true;
    private FeedBackPicAdapter picAdapter;
    private TagAdapter<FeedbackTagEntity> tagAdapter;
    /**
     * Positions of the chosen tags within tagAdapter, as reported by the flow layout, not server
     * ids; null until a selection is made and reset to null whenever the tags reload.
     */
    private Set<Integer> selectedTagIds;
    private View.OnClickListener popupClickListener = this::onPopupItemClick;

    /**
     * Handles both rows of the picture-source dialog, and the dialog is dismissed whichever row
     * was tapped.
     */
    private void onPopupItemClick(View v) {
        switch (v.getId()) {
            case R.id.tv_sys_pic_lib:
                openSystemPicker();
                break;
            case R.id.tv_camera:
                openCamera();
                break;
        }
        if (picDialog != null) {
            picDialog.dismiss();
        }
    }

    public static FeedBackFragment newInstance() {
        return new FeedBackFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_feed_back;
    }

    @Override
    protected void initView(@NotNull View rootView, @Nullable Bundle savedInstanceState) {
        ButterKnife.bind(this, rootView);

        setupInputs();
        loadFeedbackTags();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Set once the fragment is attached and its activity exists, so the window pans instead of
        // resizing when the keyboard opens over the form.
        adjustSoftInput();
    }

    @Override
    public void onDestroyView() {
        // Presenter work is disposed and the progress HUD dismissed before the base class tears
        // down the views.
        presenter.dispose();
        hideProgress();
        super.onDestroyView();
    }

    private void adjustSoftInput() {
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    private void setupInputs() {
        // The stored driver entity is dereferenced directly, so it must be present before the view
        // is built.
        DriverEntity driverEntity = userRepository.getDriverEntity();
        String username = driverEntity.name;
        String phone = driverEntity.mobile;

        // Pull-down only reloads the tag list; load-more is switched off.
        mIdRefreshLayout.finishRefresh();
        mIdRefreshLayout.setEnableLoadMore(false);
        mIdRefreshLayout.setOnRefreshListener(this::onRefresh);

        //用户名输入
        mEtUsername.setText(username);
        // setFilters replaces any filters the field already had, so only the emoji filter applies
        // to the name field.
        mEtUsername.setFilters(new InputFilter[]{new EmojiFilter()});

        //手机号码输入
        mEtMobile.setText(phone);

        //反馈内容输入
        mEtContent.setFilters(new InputFilter[]{new EmojiFilter()});

        mEtContent.setOnTouchListener(this::onContentTouch);

        // Each text change, including the truncating setText in updateContentCount, refreshes both
        // the submit button and the counter.
        RxTextView.textChanges(mEtContent)
                .subscribe(this::onContentChanged);

        // Limits the tag list to one selection, which is why submitFeedback reads only the first
        // selected position.
        mTagFlowLayout.setMaxSelectCount(1);

        initPicAdapter();
    }

    private void onRefresh(@NonNull RefreshLayout refreshLayout) {
        loadFeedbackTags();
    }

    //滚动EditText中的文字
    private boolean onContentTouch(View v, MotionEvent event) {
        // While the text can scroll, ancestors are told not to intercept the touch so a drag
        // scrolls the text rather than the refresh layout; the hold is released on ACTION_UP.
        // Returning false leaves normal EditText handling in place.
        if (EditTextUtil.canScroll(mEtContent)) {
            mEtContent.getParent().requestDisallowInterceptTouchEvent(true);
            if (event.getAction() == MotionEvent.ACTION_UP) {
                mEtContent.getParent().requestDisallowInterceptTouchEvent(false);
            }
        }
        return false;
    }

    private void onContentChanged(CharSequence charSequence) throws Exception {
        updateSubmitButton();
        updateContentCount(charSequence);
    }


    private void updateContentCount(CharSequence charSequence) {
        String content = charSequence.toString();
        int length = content.length();
        // For example, 12 characters gives "12/200" (the separator is "/" on Android); the counter
        // turns red at 200 or more.
        String sb = length + File.separator + MAX_CONTENT_LENGTH;
        mTvAccount.setText(sb);
        mTvAccount.setTextColor(getColorCompat(length >= MAX_CONTENT_LENGTH ? R.color.red : R.color.text_6b7886));
        //当文字数量大于最大输入数时再截取
        if (length > MAX_CONTENT_LENGTH) {
            // Pasting 230 characters keeps the first 200. That setText fires textChanges again
            // with length 200, which only recolours the counter, and the cursor is then moved to
            // the end.
            String substring = content.substring(0, MAX_CONTENT_LENGTH);
            mEtContent.setText(substring);
            Selection.setSelection(mEtContent.getText(), mEtContent.getText().length());
        }
    }

    private void loadFeedbackTags() {
        presenter.loadFeedbackTags();
    }

    private void initPicAdapter() {

        ArrayList<PictureEntity> pictureEntities = new ArrayList<>();

        // Seeds one empty PictureEntity per slot so that positions 0..2 exist for every later
        // getData().get(position).
        for (int i = 0; i < MAX_PIC_COUNT; i++) {
            PictureEntity pictureEntity = new PictureEntity();

            pictureEntities.add(pictureEntity);
        }
        picAdapter = new FeedBackPicAdapter(R.layout.item_feedback_upload_pic_root, pictureEntities);

        picAdapter.setOnItemChildClickListener(this::onPicItemChildClick);

        mLlPicUpdate.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mLlPicUpdate.setAdapter(picAdapter);
    }

    private void onPicItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The cancel icon empties a slot, and the placeholder view (cl_init) starts adding a
        // picture to it.
        switch (view.getId()) {
            case R.id.iv_pic_cancel:
                clearPic(position);
                break;
            case R.id.cl_init:
                onPicAddClick(position);
                break;
        }
    }

    private void onPicAddClick(int position) {
        // Stored before any permission prompt so that the later activity result lands in this
        // slot.
        clickedPicPosition = position;

        List<String> missingPermissions = getMissingPermissions();

        if (missingPermissions.isEmpty()) {
            showPicDialog();
        } else {
            requestPicPermissions();
        }
    }

    private void requestPicPermissions() {
        // Passes showPicDialog and finishActivity to PermissionHelper as the two outcomes,
        // together with a rationale message.
        permissionHelper.requestPermissions(new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
        }, this::showPicDialog, this::finishActivity, "需要拍照权限和存储权限才能正常使用应用");
    }

    private void finishActivity() {
        getActivity().finish();
    }

    private void showPicDialog() {
        AlertDialog.Builder builder;
        // The dialog is built lazily on first use, with the inflated layout as its custom title,
        // and reused on later taps.
        if (picDialog == null) {
            View inflate = getLayoutInflater().inflate(R.layout.dialog_feedback_pic_upload, null);

            inflate.findViewById(R.id.tv_camera).setOnClickListener(popupClickListener);
            inflate.findViewById(R.id.tv_sys_pic_lib).setOnClickListener(popupClickListener);

            builder = new AlertDialog.Builder(getActivity());

            builder.setCancelable(true)
                    .setCustomTitle(inflate);

            picDialog = builder.create();
        }
        picDialog.show();
    }

    private void openCamera() {
        CameraPreviewActivity.start(getActivity(), true, 1);
    }

    private void openSystemPicker() {

        final Intent intent;
        intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        // Request code 2 routes the result to the gallery branch of handleActivityResult; when no
        // app handles ACTION_PICK for images, a hint toast is shown instead.
        if (canResolveIntent(intent)) {
            final int requestCode = 2;
            startActivityForResult(intent, requestCode);
        } else {
            ToastUtil.getInstance().showById(R.string.feedback_no_sys_lib_hint);
        }
    }

    private boolean canResolveIntent(Intent intent) {
        if (intent == null) {
            return false;
        }
        PackageManager packageManager = getActivity().getPackageManager();
        // resolveActivity returns null when no installed activity matches the intent.
        ComponentName cn = intent.resolveActivity(packageManager);
        return (cn != null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        handleActivityResult(requestCode, resultCode, data);
    }

    private void handleActivityResult(int requestCode, int resultCode, Intent data) {
        KLog.d("requestCode : " + requestCode + " ;resultCode = " + resultCode + " ;data!= null : " + (data != null));
        // Code 1 takes the file path from CameraPreviewActivity.videoUri, and code 2 turns the
        // picked content Uri into a file path with UriUtil. Results with any other result code are
        // ignored.
        if (requestCode == 1 && resultCode == RESULT_OK) {

            String videoUri = CameraPreviewActivity.videoUri;

            handlePicPath(videoUri);

        } else if (requestCode == 2 && resultCode == RESULT_OK) {
            if (data == null) {
                return;
            }
            Uri selectImgUri = data.getData();

            String path = UriUtil.getPath(getContext(), selectImgUri);

            handlePicPath(path);
        }
    }

    private void handlePicPath(String path) {
        File file = new File(path);

        // A missing file marks the slot NOT_EXIST and stops there. An existing file marks the slot
        // LOADING, which clears its ready flag, and its path goes to the presenter for compression
        // together with the slot index.
        PictureEntity.Statu statu = file.exists() ? PictureEntity.Statu.LOADING : PictureEntity.Statu.NOT_EXIST;
        setPicState(null, clickedPicPosition, statu);
        if (file.exists()) {
            updatePicReady(clickedPicPosition, statu);
            presenter.compressPicture(path, clickedPicPosition);
        }
    }

    private List<String> getMissingPermissions() {
        List<String> missingPermissions = new ArrayList<>();
        // Before API 23 permissions are granted at install time, so the list stays empty there and
        // the dialog opens directly.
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

    //清除图片
    private void clearPic(int position) {
        // Resets the slot to INIT with no path, and empties its stored URL so that submit sends an
        // empty string for it.
        PictureEntity pictureEntity = (PictureEntity) picAdapter.getData().get(position);
        pictureEntity.setPath(null);
        pictureEntity.setLoad(PictureEntity.Statu.INIT);
        picAdapter.setData(position, pictureEntity);
        picAdapter.notifyItemChanged(clickedPicPosition);

        switch (position) {
            case 0:
                picPath1 = "";
                break;
            case 1:
                picPath2 = "";
                break;
            case 2:
                picPath3 = "";
                break;
        }

    }

    @OnClick({R.id.btn_push})
    public void onClick(View view) {
        if (view.getId() == R.id.btn_push) {
            submitFeedback();
        }
    }

    private void submitFeedback() {

        String content = mEtContent.getText().toString();
        String contactPhone = mEtMobile.getText().toString();

        // Any slot still LOADING blocks sending until its upload succeeds or fails.
        if (!(pic1Ready && pic2Ready && pic3Ready)) {
            ToastUtil.getInstance().showById(R.string.feedback_pic_is_loading);
            return;
        }

        if (!TextUtils.isEmpty(contactPhone)) {
            if (!RegUtils.isMobile(contactPhone)) {
                ToastUtil.getInstance().showById(R.string.feedback_pls_input_correct_mobile);
                return;
            }
        } else {
            ToastUtil.getInstance().showById(R.string.feedback_pls_input_correct_mobile);
        }

        String tagLabel = null;
        // Only the first selected position is read; with no selection the title stays null.
        if (selectedTagIds != null && selectedTagIds.size() > 0) {

            for (Integer selectedTagId : selectedTagIds) {
                FeedbackTagEntity entity = tagAdapter.getItem(selectedTagId);
                tagLabel = entity.getTagLabel();
                break;
            }
        }

        String contactName = mEtUsername.getText().toString();

        if (TextUtils.isEmpty(contactName)) {
            ToastUtil.getInstance().showById(R.string.feedback_pls_input_correct_name);
            return;
        }

        DriverEntity driverEntity = userRepository.getDriverEntity();

        AMapLocation lastLocation = aMapManager.getLastLocation();

        // The city falls back to an empty string when no location has been recorded yet.
        String currentCity = "";
        if (lastLocation != null) {
            currentCity = lastLocation.getCity();
        }

        // Driver identity comes from the stored profile, while contactName and contactPhone come
        // from the editable fields, so both sets of values are sent.
        String operator = driverEntity.agentUuid;
        String name = driverEntity.name;
        String telephone = driverEntity.mobile;

        FeedbackSendEntity sendEntity = new FeedbackSendEntity();
        sendEntity.setToken(userRepository.getToken());
        sendEntity.setTitle(tagLabel);
        sendEntity.setContent(content);
        sendEntity.setFbPicture1(picPath1);
        sendEntity.setFbPicture2(picPath2);
        sendEntity.setFbPicture3(picPath3);
        sendEntity.setContactName(contactName);
        sendEntity.setContactPhone(contactPhone);
        sendEntity.setCityOrigin(currentCity);
        sendEntity.setOperator(operator);
        sendEntity.setName(name);
        sendEntity.setTelephone(telephone);

        presenter.submitFeedback(sendEntity);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissionHelper != null) {
            // Forwards the results to PermissionHelper, which received the grant and denial
            // callbacks in requestPicPermissions.
            permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    private void updateSubmitButton() {
        // The button needs non-empty content and at least one selected tag. It is re-evaluated on
        // each text change, on each tag selection and when the tags reload.
        boolean enableSubmit = !TextUtils.isEmpty(mEtContent.getText().toString())
                && selectedTagIds != null && selectedTagIds.size() > 0
                ;
        mBtnPush.setEnabled(enableSubmit);
    }

    @Override
    public void showFeedbackTags(List<FeedbackTagEntity> data) {
        setupTagFlow(data);
    }

    public void finishRefresh() {
        // mIdRefreshLayout is null once the binding has been unbound, so the call is skipped then.
        if (mIdRefreshLayout != null) {
            mIdRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void showCompressedPicture(String path, int picIndex) {
        File file = new File(path);
        // Hands the compressed file to the presenter for upload, keeping the same slot index.
        presenter.uploadPicture(file, picIndex);
    }

    @Override
    public void onCompressError(int picIndex) {
        // A failed compression marks the slot LOAD_FAIL, which also sets its ready flag again so
        // submitting is no longer blocked by it.
        setPicState(null, picIndex, PictureEntity.Statu.LOAD_FAIL);
    }

    @Override
    public void showPictureSign(String signature, PictureSignEntity signEntity, int picIndex) {
        // Passes the signature and the sign data straight back to the presenter for the same slot.
        presenter.savePictureSign(signature, signEntity, picIndex);
    }

    @Override
    public void onPictureSignError(int picIndex) {
        setPicState(null, picIndex, PictureEntity.Statu.LOAD_FAIL);
    }

    private void setPicState(final String path, final int position, PictureEntity.Statu statu) {
        // The model is updated at once, but the item redraw is posted through View.post so it runs
        // on the UI thread. The ready flag is updated immediately.
        PictureEntity pictureEntity = (PictureEntity) picAdapter.getData().get(position);

        pictureEntity.setPath(path);
        pictureEntity.setLoad(statu);
        picAdapter.getData().set(position, pictureEntity);

        mLlPicUpdate.post(() -> refreshPicItem(position));

        updatePicReady(position, statu);
    }

    private void refreshPicItem(int position) {
        picAdapter.notifyItemChanged(position);
    }

    private void updatePicReady(int position, PictureEntity.Statu statu) {
        // Only LOADING counts as not ready, so any other status lets submit proceed; positions
        // outside 0..2 change nothing.
        switch (position) {
            case 0:
                pic1Ready = statu != PictureEntity.Statu.LOADING;
                break;
            case 1:
                pic2Ready = statu != PictureEntity.Statu.LOADING;
                break;
            case 2:
                pic3Ready = statu != PictureEntity.Statu.LOADING;
                break;
        }
    }

    @Override
    public void updatePictureStatus(String picUrl, int picIndex, PictureEntity.Statu status) {
        KLog.d("onOssPicLoadSuccess : ");
        // Stores the uploaded URL for the slot that submitFeedback sends, then marks the slot
        // LOAD_SUCCESS with the URL as its path.
        switch (picIndex) {
            case 0:
                picPath1 = picUrl;
                break;
            case 1:
                picPath2 = picUrl;
                break;
            case 2:
                picPath3 = picUrl;
                break;
        }

        setPicState(picUrl, picIndex, PictureEntity.Statu.LOAD_SUCCESS);
    }

    @Override
    public void onUploadError(int index) {
        KLog.d("onOssPicLoadFail : ");
        // A failed upload marks the slot LOAD_FAIL, which frees the ready flag but leaves that
        // slot's stored URL unchanged.
        setPicState(null, index, PictureEntity.Statu.LOAD_FAIL);
    }

    @Override
    public void onFeedbackSubmitted() {
        // After a successful submit, a toast is shown and the hosting activity is closed.
        ToastUtil.getInstance().show(getResources().getString(R.string.push_success));

        getActivity().finish();
    }

    @Override
    public void onCompressedPath(int picIndex, String compressedPath) {
        ExceptionUtil.showToast(compressedPath);
    }

    private void setupTagFlow(List<FeedbackTagEntity> data) {
        // The old selection is cleared and the button disabled before the adapter is replaced,
        // because the stored positions refer to the previous list.
        selectedTagIds = null;
        updateSubmitButton();
        tagAdapter = new TagAdapter<FeedbackTagEntity>(data) {
            @Override
            public View getView(FlowLayout parent, int position, FeedbackTagEntity t) {
                TextView textView = (TextView) getActivity().getLayoutInflater().inflate(R.layout.item_feedback_issue_tag, parent, false);
                String tagLabel = t.getTagLabel();
                KLog.d("tagLabel : " + tagLabel);
                textView.setText(tagLabel);
                return textView;
            }
        };

        // Old tag views are removed before the new adapter is attached, and the select listener is
        // set again for the new adapter.
        mTagFlowLayout.removeAllViews();
        mTagFlowLayout.setAdapter(tagAdapter);
        mTagFlowLayout.setOnSelectListener(this::onTagsSelected);
    }

    private void onTagsSelected(Set<Integer> selectPosSet) {
        this.selectedTagIds = selectPosSet;
        updateSubmitButton();
    }

    private int getColorCompat(@ColorRes int resId) {
        return ContextCompat.getColor(getContext(), resId);
    }

    public void showProgress(boolean cancelable) {
        // The HUD is created lazily with the given cancelable flag and needs an attached activity.
        // Because hideProgress drops the instance, the next call builds a new HUD with whatever
        // flag is passed then.
        if (progressHud == null && getActivity() != null) {
            progressHud = KProgressHUD.create(getActivity())
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setAnimationSpeed(2)
                    .setDimAmount(0.5f)
                    .setCancellable(cancelable);
        }

        if (progressHud != null && !progressHud.isShowing()) {
            progressHud.show();
        }
    }

    public void hideProgress() {
        // Dismisses the HUD and drops the instance only when it is showing; a HUD that is not
        // showing is kept.
        if (progressHud != null && progressHud.isShowing()) {
            progressHud.dismiss();
            progressHud = null;
        }
    }
}
