/*
 * Builds the form for a leave request, a supplement request or, when the hosting activity's intent
 * carries a non-empty "uuid" extra, a cancellation of an existing leave, and hands the filled-in
 * fields to the presenter. initView reads the mode, relabels or hides rows, and wires the reason
 * box, type picker, calendar and submit button. Pictures live in the pictures list shown by
 * picAdapter: picking a slot records currentPicIndex, the camera or gallery yields a file path
 * passed to the presenter, and later view callbacks write the upload state back into a slot.
 * updateSubmitState decides when the submit button is enabled.
 */
package com.t3.adriver.module.attendance.leave;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.ColorRes;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.Selection;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.socks.library.KLog;
import com.t3.adriver.R;
import com.t3.adriver.module.attendance.calendar.AttendanceCalendarActivity;
import com.t3.adriver.module.attendance.compensation.BottomTimeManager;
import com.t3.adriver.module.attendance.detail.LeaveDetailActivity;
import com.t3.adriver.module.attendance.leaveList.LeaveListActivity;
import com.t3.adriver.module.camera.CameraPreviewActivity;
import com.t3.adriver.module.mine.help.feedback.module.FeedBackPicAdapter;
import com.t3.base.mvp.BaseMvpFragment;
import com.t3.lib.common.dialog.CommonDialog;
import com.t3.lib.data.entity.LeaveTypeEntity;
import com.t3.lib.data.entity.PictureEntity;
import com.t3.lib.data.entity.SupplementLeaveTypeEntity;
import com.t3.lib.utils.EditTextUtil;
import com.t3.lib.utils.EmojiFilter;
import com.t3.lib.utils.PermissionHelper;
import com.t3.lib.utils.ToastUtil;
import com.t3.lib.utils.UriUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * @file com.t3.adriver.module.attendance.leave
 * @fileoverview 假单主页 - 主页面
 * @describe class
 */
public class AskForLeaveFragment extends BaseMvpFragment<AskForLeavePresenter> implements AskForLeaveContact.View {
  /**
   * Request modes passed to newInstance; leaveType is compared against TYPE_LEAVE and
   * TYPE_SUPPLEMENT, and any other value, including the default 0, falls past both branches.
   */
  public static final int TYPE_LEAVE = 1;
  public static final int TYPE_SUPPLEMENT = 2;
  public static final int TYPE_OTHER = 3;

  /**
   * The views below are filled by AskForLeaveFragment_ViewBinding when initView calls
   * ButterKnife.bind, and are set back to null when that binding is unbound.
   */
  @BindView(R.id.et_reason)
  EditText mEtContent;

  //计算总字数
  @BindView(R.id.tv_input_count)
  TextView mTvAccount;

  @BindView(R.id.bt_submit)
  AppCompatButton mBtnPush;

  @BindView(R.id.ll_pic_update)
  RecyclerView mLlPicUpdate;

  @BindView(R.id.txt_leave_type)
  TextView mLeaveTypeTV;

  @BindView(R.id.tv_type_name)
  TextView mLeaveTypeNameTV;

  @BindView(R.id.rl_ask_for_leave_type)
  LinearLayout mLeaveTypeLL;

  @BindView(R.id.rl_ask_for_leave_time)
  LinearLayout mLeaveTimeLL;

  @BindView(R.id.tv_leave_time_name)
  TextView mLeaveTimeNameTV;

  @BindView(R.id.tv_reason_name)
  TextView mReasonNameTV;

  @BindView(R.id.line2)
  View line2;

  @BindView(R.id.line1)
  View line1;

  /**
   * Shows the chosen day count as "<n>天"; non-empty text here is one of the conditions
   * updateSubmitState requires outside cancellation mode.
   */
  @BindView(R.id.txt_leave_time)
  TextView mLeaveTymeTV;

  /**
   * updateReasonCount shows the count against this limit and cuts longer text back to it.
   */
  private static final int MAX_REASON_LENGTH = 200;
  /**
   * showPictureStatus appends a new empty slot only while the list holds fewer than this many
   * entries.
   */
  private static final int MAX_PICTURES = 3;
  /**
   * Bundle key written by newInstance and read back in initView.
   */
  private static final String EXTRA_LEAVE_TYPE = "leave_type";
  /**
   * Value of currentPicIndex until selectPicture records a real slot position.
   */
  private static final int NO_INDEX = -1;

  //请求类型 1 请假申请 2 补假申请
  private int leaveType;

  //请假类型
  private int selectedLeaveType;

  //补假类型
  private int selectedSupplementType;

  private String uploadKey;

  //开始时间
  private String startTime;

  //结束时间
  private String endTime;

  //请假天数
  private int attendanceDays;

  /**
   * Individual days returned by the calendar under "attendance_list_days"; only the TYPE_LEAVE
   * submit branch passes them on.
   */
  private ArrayList<String> attendanceDayList;

  //照片的上传结果
  ArrayList<PictureEntity> pictures;

  //假单id,如果不为空就是销假
  private String leaveUuid;

  //图片选择器对话框
  private AlertDialog pictureDialog;

  //图片上传适配器
  private FeedBackPicAdapter picAdapter;
  private final int leaveCodeOne = 1;
  private final int leaveCodeTwo = 2;
//  选择的图片
  private int currentPicIndex = NO_INDEX;

//  请假类型列表
  private List<LeaveTypeEntity> leaveTypes = new ArrayList<>();

//  补假类型列表
  private List<SupplementLeaveTypeEntity> supplementTypes = new ArrayList<>();

//  权限助手类
  private PermissionHelper permissionHelper = new PermissionHelper(this);

  /**
   * Stores the request mode in the arguments, which initView reads back with a default of 0.
   */
  public static AskForLeaveFragment newInstance(int type) {
    AskForLeaveFragment fragment = new AskForLeaveFragment();
    Bundle bundle = new Bundle();
    bundle.putInt(EXTRA_LEAVE_TYPE, type);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_ask_for_leave;
  }

  @Override
  protected void initView(@NotNull View root, @Nullable Bundle savedInstanceState) {
    // Binding has to come first so the view fields used by setupLabels and the listeners below are
    // no longer null.
    ButterKnife.bind(this, root);
    // Requires arguments to be set, as newInstance does.
    leaveType = getArguments().getInt(EXTRA_LEAVE_TYPE, 0);
    // A non-empty value switches to cancellation mode, which setupLabels, updateSubmitState,
    // submitLeave and navigateAfterSubmit each check.
    leaveUuid = getActivity().getIntent().getStringExtra("uuid");
    setupLabels();
    setupPicList();
    // setFilters replaces any existing filters with the emoji filter; the 200-character cap is not
    // a filter but is enforced in updateReasonCount.
    mEtContent.setFilters(new InputFilter[]{new EmojiFilter()});
    mEtContent.setOnTouchListener(this::onReasonTouch);
    // textChanges also emits the current text on subscribe, so the button state and counter start
    // in sync; every later change, including the truncating setText in updateReasonCount, runs
    // both again.
    RxTextView.textChanges(mEtContent).subscribe(this::onReasonTextChanged);
    //  请假类型选择
    mLeaveTypeLL.setOnClickListener(this::onLeaveTypeClick);
    //  时间选择
    mLeaveTimeLL.setOnClickListener(this::onLeaveTimeClick);
    // 提交 点击事件
    mBtnPush.setOnClickListener(this::onSubmitClick);
  }

  /**
   * 触摸输入框时，输入框可滚动则不让父布局拦截事件
   */
  private boolean onReasonTouch(View v, MotionEvent event) {
    // The parent is asked not to intercept only while the text can scroll, so a drag scrolls the
    // reason box instead of the page; on ACTION_UP interception is allowed again. Returning false
    // still lets the EditText handle the touch itself.
    if (EditTextUtil.canScroll(mEtContent)) {
      mEtContent.getParent().requestDisallowInterceptTouchEvent(true);
      if (event.getAction() == MotionEvent.ACTION_UP) {
        mEtContent.getParent().requestDisallowInterceptTouchEvent(false);
      }
    }
    return false;
  }

  private void onReasonTextChanged(CharSequence charSequence) throws Exception {
      updateSubmitState();
      updateReasonCount(charSequence);
  }

  /**
   * 点击请假/补假类型时
   * @param view
   */
  private void onLeaveTypeClick(View view) {
    showLeaveTypePicker();
  }

  /**
   * 点击选择时间时
   * @param view
   */
  private void onLeaveTimeClick(View view) {
    openAttendanceCalendar();
  }

  /**
   * 点击提交时
   * @param view
   */
  private void onSubmitClick(View view) {
    submitLeave();
  }

  private void setupLabels() {
    //  销假模式
    if (!TextUtils.isEmpty(leaveUuid)) {
      setViewsGone(mLeaveTypeLL, mLeaveTimeLL, line1, line2);
      mReasonNameTV.setText(R.string.ask_for_offset_reason);
      mBtnPush.setText(R.string.commit);
      mEtContent.setHint(R.string.cancel_apply_hint);
    } else if (leaveType == TYPE_SUPPLEMENT) {
      mLeaveTypeNameTV.setText(R.string.ask_for_supplement_type);
      mLeaveTimeNameTV.setText(R.string.ask_for_supplement_time);
      mReasonNameTV.setText(R.string.ask_for_compensation_reason);
      mEtContent.setHint(R.string.supplement_apply_hint);
    }
  }

  //  隐藏传入的view
  public void setViewsGone(View... views) {
    for (int i = 0; i < views.length; i++) {
      views[i].setVisibility(View.GONE);
    }
  }

  ///////////////////////////////////////////////////////////////////////////
  // 以下为功能方法
  ///////////////////////////////////////////////////////////////////////////
  private void submitLeave() {
    // Disabled before the checks to block a second tap; showToast, showWarning and
    // showSubmitSuccess enable it again.
    mBtnPush.setEnabled(false);
    List<String> imgList = new ArrayList<>();
    //  收集已上传图片的uuid
    for (PictureEntity picture : pictures) {
      //  如果不是空的和没成功
      if (!TextUtils.isEmpty(picture.getUuid()) && !picture.isUploadSuccess()) {
        ToastUtil.getInstance().showToast("有图片上传中，请稍后再试");
        return;
      }
      if (!TextUtils.isEmpty(picture.getUuid())) {
        imgList.add(picture.getUuid());
      }
    }

    // The branch follows leaveType first, so the uuid branch is reached only when leaveType is
    // neither TYPE_LEAVE nor TYPE_SUPPLEMENT.
    if (leaveType == TYPE_LEAVE) {
      ((AskForLeavePresenter) presenter).submitSupplement(selectedLeaveType, startTime, endTime, attendanceDays, attendanceDayList, mEtContent.getText().toString(), imgList);
    } else if (leaveType == TYPE_SUPPLEMENT) {
      ((AskForLeavePresenter) presenter).submitLeave(selectedSupplementType, startTime, endTime, attendanceDays, mEtContent.getText().toString(), imgList);
    } else if (!TextUtils.isEmpty(leaveUuid)) {
      ((AskForLeavePresenter) presenter).submitOffsetWithImages(leaveUuid, mEtContent.getText().toString(), imgList);
    }
  }

  //  打开日历
  private void openAttendanceCalendar() {
    // Only the last flag differs between modes, true for TYPE_LEAVE; the picked range comes back
    // through onActivityResult under AttendanceCalendarActivity.REQUEST_CODE.
    if (leaveType == TYPE_LEAVE) {
      AttendanceCalendarActivity.start(this, AskForLeaveFragment.TYPE_LEAVE, "yyyy-MM-dd", true);
    } else {
      AttendanceCalendarActivity.start(this, AskForLeaveFragment.TYPE_LEAVE, "yyyy-MM-dd", false);
    }
  }

  //  显示假类型
  private void showLeaveTypePicker() { // 如果是请假类型
    if (leaveType == TYPE_LEAVE) {
      // 如果请假类型列表大于0
      if (leaveTypes.size() > 0) {
        new BottomTimeManager(getActivity(), leaveTypes,
          this::onLeaveTypeSelected).show();
      } else {
        ToastUtil.getInstance().showToast("正在获取请假类型，请稍后重试");
        presenter.loadLeaveTypes();
      }
    } // 如果补假
    else if (leaveType == TYPE_SUPPLEMENT) {
      if (supplementTypes.size() > 0) {
        new BottomTimeManager(getActivity(), supplementTypes,
          this::onSupplementTypeSelected).show();
      } else {
        ToastUtil.getInstance().showToast("正在获取补假类型，请稍后重试");
        presenter.loadSupplementTypes();
      }
    }
  }

  //  获取选择的假列表类型
  private void onLeaveTypeSelected(Object index) {
    // The picker reports a position in the list it was given, so it indexes straight into
    // leaveTypes; the code goes to submitLeave and the name into the label that updateSubmitState
    // checks on its next run.
    LeaveTypeEntity typeEntity = leaveTypes.get((Integer) index);
    selectedLeaveType = typeEntity.leaveType;
    mLeaveTypeTV.setText(typeEntity.leaveTypeName);
  }

  //  获取补假选择的类型
  private void onSupplementTypeSelected(Object index) {
    // Same mapping as onLeaveTypeSelected, against supplementTypes.
    SupplementLeaveTypeEntity typeEntity = supplementTypes.get((Integer) index);
    selectedSupplementType = typeEntity.supplementLeaveType;
    mLeaveTypeTV.setText(typeEntity.supplementLeaveTypeName);
  }

  //  提交状态显示
  private void updateSubmitState() {
    String reason = mEtContent.getText().toString();
    boolean isComplete = true;
//    销假模式 uuid是否为空
    if (TextUtils.isEmpty(leaveUuid)) {
      if (TextUtils.isEmpty(reason) || TextUtils.isEmpty(mLeaveTypeTV.getText().toString())
        || TextUtils.isEmpty(mLeaveTymeTV.getText().toString())) {
        isComplete = false;
      }
    } else {
      isComplete = !TextUtils.isEmpty(reason);
    }
    mBtnPush.setEnabled(isComplete);
  }

  /**
   * 限制输入字数
   * @param charSequence
   */
  private void updateReasonCount(CharSequence charSequence) {
    String content = charSequence.toString();
    int length = content.length();
    //  设置字数显示提示
    mTvAccount.setText(length + File.separator + MAX_REASON_LENGTH);
    mTvAccount.setTextColor(getColorValue(length >= MAX_REASON_LENGTH ? R.color.red : R.color.text_6b7886));
    //  当输入数量大于最大字数
    if (length > MAX_REASON_LENGTH) {
      //  截取字符串
      content = content.substring(0, MAX_REASON_LENGTH);
      mEtContent.setText(content);
      Selection.setSelection(mEtContent.getText(), mEtContent.getText().length());
    }
  }

//  显示图片添加列表
  private void setupPicList() {
    // The list starts with one empty PictureEntity that acts as the add slot; code below changes
    // pictures and then calls notifyDataSetChanged to redraw the row.
    pictures = new ArrayList<>();
    pictures.add(new PictureEntity());
    picAdapter = new FeedBackPicAdapter(R.layout.item_feedback_upload_pic_root, pictures);
    picAdapter.setOnItemChildClickListener(this::onPicChildClick);
    mLlPicUpdate.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
    mLlPicUpdate.setAdapter(picAdapter);
  }

  //  图片子类点击事件
  private void onPicChildClick(BaseQuickAdapter adapter, View view, int position) {
    // cl_init is the slot body and iv_pic_cancel its delete icon; other child ids are ignored.
    switch (view.getId()) {
      // 选择图片
      case R.id.cl_init:
        selectPicture(position);
        break;
// 删除图片
      case R.id.iv_pic_cancel:
        removePic(position);
        break;
    }
  }

  //  选取图片
  private void selectPicture(int index) {
    // Recorded before the camera opens because the camera result and the failure callbacks write
    // into the slot at currentPicIndex.
    currentPicIndex = index;
//    获取缺少的权限
    List<String> permissions = getMissingCameraPermissions();
//  没有缺少的权限就直接打开相机
    if (permissions.isEmpty()) {
      openCameraPreview();
    } else {
      requestCameraPermissions();
    }
  }

  //  选取照片弹窗
  private void showPicChooserDialog() {
    // Built on first use and kept, so later calls only show the same dialog again.
    if (pictureDialog == null) {
      View contentView = getLayoutInflater().inflate(R.layout.dialog_feedback_pic_upload, null);
      contentView.findViewById(R.id.tv_camera).setOnClickListener(this::openCamera);
      contentView.findViewById(R.id.tv_sys_pic_lib).setOnClickListener(this::openSysPicLib);
      AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
      builder.setCancelable(true)
        .setCustomTitle(contentView);
      pictureDialog = builder.create();
    }
    pictureDialog.show();
  }

//  打开相机
  private void openCamera(View view) {
    openCameraPreview();
  }

//  打开系统图库
  private void openSysPicLib(View view) {
    openSystemGallery();
  }

  //  打开系统相册
  private void openSystemGallery() {
    // Request code 2 matches the gallery branch in onActivityResult; the resolvability check
    // avoids starting an intent no app can handle.
    Intent sysPicLib = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
    sysPicLib.setType("image/*");
    if (isIntentResolvable(sysPicLib)) {
//  打开相册
      startActivityForResult(sysPicLib, 2);
    } else {
      ToastUtil.getInstance().showToastRes(R.string.feedback_no_sys_lib_hint);
    }
  }
  //  打开相机预览
  private void openCameraPreview() {
    CameraPreviewActivity.start(getActivity(), true, 1);
  }
  //  判断是否有能处理该intent的应用
  private boolean isIntentResolvable(Intent intent) {
    if (intent == null) {
      return false;
    }
    // resolveActivity returns null when no installed app can handle the intent.
    return intent.resolveActivity(getActivity().getPackageManager()) != null;
  }

  //  activity结果返回
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Three results are told apart by request code: 1 for the camera, 2 for the gallery, and the
    // calendar's own code.
    super.onActivityResult(requestCode, resultCode, data);
//    如果是相机返回
    if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
      // The camera result marks the current slot LOADING and hands the path held in
      // CameraPreviewActivity.videoUri to the same presenter entry that handlePic uses for gallery
      // picks.
      pictures.get(currentPicIndex).setLoad(PictureEntity.Statu.LOADING);
      picAdapter.notifyDataSetChanged();
      presenter.cancelLeave(CameraPreviewActivity.videoUri);

    }
//    相册返回
    else if (requestCode == 2 && resultCode == Activity.RESULT_OK && data != null) {
      Uri originalUri = data.getData();
//      将uri转换成文件路径
      String picPath = UriUtil.getPath(getContext(), originalUri);
      handlePic(picPath);
    } // 日历选取时间返回
    else if (requestCode == AttendanceCalendarActivity.REQUEST_CODE && data != null) {
      startTime = data.getStringExtra("start_time");
      endTime = data.getStringExtra("end_time");
      attendanceDays = data.getIntExtra("attendance_days", 0);
      attendanceDayList = data.getStringArrayListExtra("attendance_list_days");
      mLeaveTymeTV.setText(attendanceDays + "天");
      updateSubmitState();
    }
  }
//  处理图片
  private void handlePic(String picPath) {
    KLog.d("wdf", "handlePic..." + picPath);
    // A path whose file does not exist is dropped and the slot keeps its current state.
    if(new File(picPath).exists()){
      presenter.cancelLeave(picPath);
    }
  }
//  获取颜色
  private int getColorValue(@ColorRes int colorRes) {
    return ContextCompat.getColor(getContext(), colorRes);
  }

//  获取未授予的相机和存储权限
  private List<String> getMissingCameraPermissions() {
    List<String> missingPermissions = new ArrayList<>();
    // Runtime permissions apply only from Android 6 on; below that nothing is reported missing.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
      if (getActivity().checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED) {
        missingPermissions.add(Manifest.permission.CAMERA);
      }
      if (getActivity().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
        missingPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
      }
    }
    return missingPermissions;
  }

//  申请相机权限
  private void requestCameraPermissions() {
      // Both permissions are requested even if only one is missing; on grant the camera opens, on
      // denial the hosting activity is finished, and the text is the message given to the helper.
      permissionHelper.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA},
        this::openCameraPreview,
        this::finishActivity,
        "需要拍照权限和存储权限才能正常使用应用");
  }

  private void finishActivity() {
    getActivity().finish();
  }

//  删除图片
  private void removePic(int index) {
    // When no empty add slot is left after removal, an empty one is appended, so the list never
    // ends up empty.
    pictures.remove(index);

    // E.g. removing B from [A, B, C] leaves [A, C], whose last entry has a uuid, so an empty slot
    // is appended; removing A from [A, empty] leaves [empty] and nothing is added.
    if (pictures.size() < 1 || !TextUtils.isEmpty(pictures.get(pictures.size() - 1).getUuid())) {
      pictures.add(new PictureEntity());
    }
    picAdapter.notifyDataSetChanged();
  }

//  权限申请结果返回
  @Override
  public void onRequestPermissionsResult(int requestCode,
                                         @NonNull String[] permissions,
                                         @NonNull int[] grantResults) {
    // Forwarding lets the helper match the grant results and run the callbacks passed in
    // requestCameraPermissions.
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    if (permissionHelper != null) {
      permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
  }

  @Override
  public void showUploadResult(String resultKey, String path) {
    // Hands the result key on together with currentPicIndex, tying it to the slot picked last.
    presenter.submitOffset(resultKey, currentPicIndex, path);
  }

  //  图片上传失败
  @Override
  public void showError(String path) {
    // The failed slot keeps its path so the adapter can still show the picture.
    pictures.get(currentPicIndex).setLoad(PictureEntity.Statu.LOAD_FAIL);
    pictures.get(currentPicIndex).setPath(path);
    picAdapter.notifyDataSetChanged();
  }

//  显示图片状态
  @Override
  public void showPictureStatus(String uuid, String path, int index, PictureEntity.Statu status) {
    // Writes into the given index rather than currentPicIndex and marks it uploaded, which lets
    // submitLeave include its uuid.
    pictures.get(index).setUuid(uuid);
    pictures.get(index).setPath(path);
    pictures.get(index).setUploadSuccess(true);
    pictures.get(index).setLoad(status);
    // E.g. [empty] filled at 0 becomes [A, empty], while [A, B, empty] filled at 2 stays [A, B, C]
    // with no add slot.
    if (pictures.size() < MAX_PICTURES) {
      pictures.add(new PictureEntity());
    }
    picAdapter.notifyDataSetChanged();
    updateSubmitState();
  }
//  指定位置的图片上传失败
  @Override
  public void showLeaveTypeSelected(int index) {
    // Marks the slot at the given index failed, leaving its path unchanged.
    pictures.get(index).setLoad(PictureEntity.Statu.LOAD_FAIL);
    picAdapter.notifyDataSetChanged();
  }

  @Override
  public void showDetail(String key, String path) {
    // Keeps the key and starts uploading the path with it.
    this.uploadKey = key;
    presenter.uploadPicture(key, path);
  }

//    图片处理失败
  @Override
  public void showMessage(String path) {
    // Same outcome as showError: the current slot keeps the path and is marked failed.
    pictures.get(currentPicIndex).setPath(path);
    pictures.get(currentPicIndex).setLoad(PictureEntity.Statu.LOAD_FAIL);
    picAdapter.notifyDataSetChanged();
  }
//  请假提交成功弹窗
  @Override
  public void showLoading() {
    // The dialog's button runs navigateAfterSubmit; the submit button is not enabled again here
    // because confirming closes the screen.
    CommonDialog.Builder builder = new CommonDialog.Builder(getActivity());
    builder.setTitle(getString(R.string.commit_ok));
    builder.setContent(getString(R.string.commit_leave_ok_hint));
    builder.setRightBtnText(getString(R.string.dialog_know));
    builder.setRightClickCallBack(this::onLeaveSubmitConfirmed);
    builder.build();
  }

  private void onLeaveSubmitConfirmed(String text) {
    navigateAfterSubmit();
  }

//  提示信息并恢复提交按钮
  @Override
  public void showToast(String message) {
    ToastUtil.getInstance().showToast(message);
    mBtnPush.setEnabled(true);
  }

//  销假提交成功弹窗
  @Override
  public void dismissLoading() {
    // Content-only variant without a title; confirming also runs navigateAfterSubmit.
    CommonDialog.Builder builder = new CommonDialog.Builder(getActivity());
    builder.setContent(getString(R.string.commit_ok));
    builder.setRightBtnText(getString(R.string.dialog_know));
    builder.setRightClickCallBack(this::onCancelSubmitConfirmed);
    builder.build();
  }

  private void onCancelSubmitConfirmed(String text) {
    navigateAfterSubmit();
  }

//  显示提示弹窗并恢复提交按钮
  @Override
  public void showSubmitSuccess(String hint) {
    // No click callback is set, so the screen stays open and the submit button is enabled for
    // another try.
    CommonDialog.Builder builder = new CommonDialog.Builder(getActivity());
    builder.setContent(hint);
    builder.setRightBtnText(getString(R.string.dialog_know));
    builder.build();
    mBtnPush.setEnabled(true);
  }

//  补假提交成功弹窗
  @Override
  public void showEmpty() {
    // Same flow as showLoading with the supplement wording.
    CommonDialog.Builder builder = new CommonDialog.Builder(getActivity());
    builder.setTitle(getString(R.string.commit_ok));
    builder.setContent(getString(R.string.commit_supplement_ok_hint));
    builder.setRightBtnText(getString(R.string.dialog_know));
    builder.setRightClickCallBack(this::onSupplementSubmitConfirmed);
    builder.build();
  }

  private void onSupplementSubmitConfirmed(String text) {
    navigateAfterSubmit();
  }

  private void navigateAfterSubmit() {
    // 2补假 1 请假
    if (leaveType == TYPE_SUPPLEMENT) {
      LeaveListActivity.start(getActivity(), LeaveListActivity.LIST_TYPE_SUPPLEMENT);
    } else if (leaveType == TYPE_LEAVE) {
      LeaveListActivity.start(getActivity(), LeaveListActivity.LIST_TYPE_LEAVE);
    } else if (!TextUtils.isEmpty(leaveUuid)) {
      LeaveDetailActivity.start(getActivity(), 4, leaveUuid);
    }
    finishActivity();
  }

//  显示警告
  @Override
  public void showWarning(String message) {
    ToastUtil.getInstance().showToast(message);
    mBtnPush.setEnabled(true);
  }

//  显示请假类型
  @Override
  public void showLeaveTypes(List<LeaveTypeEntity> leaveTypes) {
    // Refills the existing list instead of swapping the reference, so showLeaveTypePicker reads
    // the latest load; an empty result keeps it empty and the next tap loads again.
    this.leaveTypes.clear();
    this.leaveTypes.addAll(leaveTypes);
  }
//  显示补假类型
  @Override
  public void showSupplementTypes(List<SupplementLeaveTypeEntity> leaveTypes) {
    // Same refill as showLeaveTypes, for supplementTypes.
    this.supplementTypes.clear();
    this.supplementTypes.addAll(leaveTypes);
  }

  @Override
  public void finishView() {
  }

//  页面可见时加载假期类型
  @Override
  public void onResume() {
    super.onResume();
    // Runs on every resume, e.g. after returning from the calendar, so the cached types are
    // refreshed; any mode other than TYPE_LEAVE, cancellation included, loads supplement types.
    if (leaveType == TYPE_LEAVE) {
      presenter.loadLeaveTypes();
    } else {
      presenter.loadSupplementTypes();
    }
  }
}
