/*
 * Runs a form for applying for compensation: the user picks a type and one of its sub-types, a
 * start and end time within a bounded range, a reason of up to 200 characters, up to three
 * pictures and some video clips, then submits through the presenter. Pictures come from a camera
 * screen or the system album, and videos come from the system recorder and are compressed before
 * upload; both need camera and storage permission first. Each file path goes to the presenter,
 * whose callbacks write the outcome back into the slot at picIndex or videoIndex, with videoMode
 * choosing which list. Times are kept as Date tags on their text views, and each change to a
 * required field recomputes whether submit is enabled.
 */
package com.t3.adriver.module.attendance.compensation;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.ColorRes;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.Selection;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.socks.library.KLog;
import com.t3.adriver.R;
import com.t3.adriver.module.attendance.leaveList.LeaveListActivity;
import com.t3.adriver.module.camera.CameraPreviewActivity;
import com.t3.adriver.module.mine.help.feedback.module.FeedBackPicAdapter;
import com.t3.adriver.widget.videoCompress.VideoCompress;
import com.t3.base.mvp.BaseMvpFragment;
import com.t3.lib.common.dialog.CommonDialog;
import com.t3.lib.data.entity.CompensationTypeEntity;
import com.t3.lib.data.entity.PictureEntity;
import com.t3.lib.utils.DateUtil;
import com.t3.lib.utils.EditTextUtil;
import com.t3.lib.utils.EmojiFilter;
import com.t3.lib.utils.EmptyUtil;
import com.t3.lib.utils.KeyBoardUtil;
import com.t3.lib.utils.PermissionHelper;
import com.t3.lib.utils.ToastUtil;
import com.t3.lib.utils.UriUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Implements the view side of ApplyCompensationContact, so the presenter reports types, upload
 * progress and submit outcomes by calling the overridden methods near the end of this class.
 */
@SuppressWarnings(value = {"all"})
public  class ApplyCompensationFragment extends BaseMvpFragment<ApplyCompensationPresenter> implements ApplyCompensationContact.View {

    // pictureList grows by one blank add slot after each upload only while its size is below this.
    // Starting from [blank], three uploads give [p, blank], then [p, p, blank], then [p, p, p], so
    // at most three pictures.
    private final static int MAX_PICTURE_COUNT = 3;
    // Used both for the "n/200" counter and as the cut-off when longer text is pasted in.
    private final static int MAX_REASON_LENGTH = 200;

    private String TAG = ApplyCompensationFragment.class.getName();

    // The three request codes are passed to startActivityForResult, and onActivityResult tells the
    // results apart by them.
    private final int REQUEST_CAMERA = 1;
    private final int REQUEST_PICK = 3;
    private final int REQUEST_VIDEO = 2;

    // Slot of the video being captured or uploaded. startVideoCapture sets it, and the scan in
    // submitApply also overwrites it, leaving it on the last index visited.
    private int videoIndex = -1;
    // Slot of the picture being filled. It is set before the source dialog opens and read by every
    // picture branch of the presenter callbacks.
    private int picIndex = -1;
    // Set only when an empty video cell is tapped. The recorder result and the compression
    // callbacks write into this slot, while resetVideo recaptures through videoIndex without
    // changing it.
    int clickedVideoIndex;
    // When true, the shared presenter callbacks (addPicture, showInputCount, showVideo,
    // showDialog) update videoList; when false, pictureList. A camera or album photo result sets it false
    // and an accepted compressed video sets it true. Otherwise it keeps its last value.
    boolean videoMode;
    // Built on first use by showPickDialog and then reused for every later picture slot.
    private AlertDialog pickerDialog;
    // Kept in a field so the picker's own change listener can move its wheels back to server time.
    private TimePickerView timePicker;
    private List<CompensationTypeEntity> compensationTypes = new ArrayList<>();
    // Six column flags passed to setType. By default the first and last columns are hidden. A
    // January start replaces the array with one that shows the first column, and that array then
    // stays for later pickers.
    private boolean[] pickerType = new boolean[]{false, true, true, true, true, false};
    // selectedType is the index-picked entry of compensationTypes. selectedSecType is one of its
    // sub-types, and only the sub-type's uuid is sent on submit.
    private CompensationTypeEntity selectedType;
    private CompensationTypeEntity.SecondOutageCategoriesBean selectedSecType;
    private String compensationTypeUuid;
    private FeedBackPicAdapter picAdapter;
    UploadVideoAdapter videoAdapter;
    @BindView(R.id.rl_compensation_type)
    LinearLayout mLlCompensationType;

    @BindView(R.id.et_reason)
    EditText mEtReason;

    @BindView(R.id.tv_input_count)
    TextView mTvAccount;

    @BindView(R.id.ll_video_update)
    RecyclerView mLlVideoUpdate;
    // Path of the raw recording. It is also stored as the slot's uuid while compression runs, and
    // it is the input file of compressVideo.
    String videoPath;
    // Starts as one blank entry, which the adapter shows as the add cell. Upload and error
    // handlers append a blank only while the size is below two.
    ArrayList<PictureEntity> videoList;
    @BindView(R.id.rl_compensation_sec_type)
    LinearLayout mLlCompensationSecType;
    @BindView(R.id.rl_compensation_start_time)
    LinearLayout mLlCompensationStartTime;
    @BindView(R.id.rl_compensation_end_time)
    LinearLayout mLlCompensationEndTime;
    @BindView(R.id.bt_submit)
    AppCompatButton mBtnSubmit;
    @BindView(R.id.txt_compensation_type)
    TextView mTvCompensationType;
    @BindView(R.id.txt_compensation_sec_type)
    TextView mTvCompensationSecType;
    @BindView(R.id.txt_compensation_start_time)
    TextView mTvCompensationStartTime;
    @BindView(R.id.txt_compensation_end_time)
    TextView mTvCompensationEndTime;
    @BindView(R.id.ll_pic_update)
    RecyclerView mLlPicUpdate;
    private ArrayList<PictureEntity> pictureList;

    // Filled in showTimePicker and read later by the picker callback when it formats the chosen
    // date.
    String dateFormat;
    private String pendingKey;
    // Whether the pending permission request came from a video slot.
    private boolean permissionForVideo;
    // Date parts of the chosen start time, written by the start picker and used to pin the end
    // picker to that day.
    int startMonth, startDay, startYear;

    private Uri captureUri;
    // Holds the grant and deny callbacks given in requestPermissions. onRequestPermissionsResult
    // forwards system results to it so those callbacks run.
    private PermissionHelper permissionHelper = new PermissionHelper(this);

    // Creates the fragment with an empty argument bundle; nothing in the shown code reads the
    // arguments.
    public static ApplyCompensationFragment newInstance() {

        Bundle args = new Bundle();

        ApplyCompensationFragment fragment = new ApplyCompensationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_apply_compensation;
    }

    // Views must be bound before adapters and listeners use them. initAdapters must also run
    // before the text subscription, because RxTextView emits the current text on subscribe and
    // updateSubmitState reads pictureList.get(0). That first emission shows "0/200" and disables
    // submit. The loaded types come back through showCompensationTypes.
    @Override
    protected void initView(@NotNull View mRootView, @Nullable Bundle savedInstanceState) {
        ButterKnife.bind(this, mRootView);
        initAdapters();
        bindClickListeners();
        mEtReason.setFilters(new InputFilter[]{new EmojiFilter()});
        mEtReason.setOnTouchListener((v, event) -> onReasonTouch(v, event));
        RxTextView.textChanges(mEtReason).subscribe(charSequence -> onReasonChanged(charSequence));
        presenter.loadCompensationTypes();
    }

    // While the reason box can scroll, its parent is told not to steal the gesture until the
    // finger lifts, so the text scrolls instead of the page. Returning false lets the EditText
    // still handle the touch itself.
    private boolean onReasonTouch(View v, MotionEvent event) {
        if (EditTextUtil.canScroll(mEtReason)) {
            mEtReason.getParent().requestDisallowInterceptTouchEvent(true);
            if (event.getAction() == MotionEvent.ACTION_UP) {
                mEtReason.getParent().requestDisallowInterceptTouchEvent(false);
            }
        }
        return false;
    }

    private void onReasonChanged(CharSequence charSequence) throws Exception {
        updateSubmitState();
        updateReasonCount(charSequence);
    }

    // Pasting 230 characters shows "230/200" in red, cuts the text to 200 and moves the cursor to
    // the end. The setText fires textChanges again, so the counter then reads "200/200", still red
    // because the red threshold is greater than or equal to the limit.
    private void updateReasonCount(CharSequence charSequence) {
        String s = charSequence.toString();
        int length = s.length();
        String lengthStr = length + File.separator + MAX_REASON_LENGTH;
        mTvAccount.setText(lengthStr);
        int color = length >= MAX_REASON_LENGTH ? R.color.red : R.color.text_6b7886;
        mTvAccount.setTextColor(getColor(color));
        if (length > MAX_REASON_LENGTH) {
            String cut = s.substring(0, MAX_REASON_LENGTH);
            mEtReason.setText(cut);
            Selection.setSelection(mEtReason.getText(), mEtReason.getText().length());
        }
    }

    // Each row opens its picker, and the button submits. The rows are bound views, so this runs
    // after ButterKnife.bind.
    private void bindClickListeners() {
        mLlCompensationType.setOnClickListener(v -> onCompensationTypeClick(v));
        mLlCompensationSecType.setOnClickListener(v -> onSecTypeClick(v));
        mLlCompensationStartTime.setOnClickListener(v -> onStartTimeClick(v));
        mLlCompensationEndTime.setOnClickListener(v -> onEndTimeClick(v));
        mBtnSubmit.setOnClickListener(v -> onSubmitClick(v));
    }

    private void onCompensationTypeClick(View v) {
        showTypePicker();
    }

    private void onSecTypeClick(View v) {
        showSecTypePicker();
    }

    private void onStartTimeClick(View v) {
        showTimePicker(mLlCompensationStartTime);
    }

    private void onEndTimeClick(View v) {
        showTimePicker(mLlCompensationEndTime);
    }

    private void onSubmitClick(View v) {
        submitApply();
    }

    // Has three outcomes. With no types loaded it toasts and reloads. With no type chosen it
    // toasts. With sub-types present it opens the list. A type whose sub-type list is empty opens
    // nothing.
    private void showSecTypePicker() {
        if (compensationTypes.size() > 0) {
            if (selectedType == null) {
                ToastUtil.getInstance().show("请选择补偿类型");
            } else if (selectedType.getSecondOutageCategories().size() > 0) {
                new BottomTimeManager(
                        getActivity(),
                        selectedType.getSecondOutageCategories(),
                        this::onSecTypeSelected).show();
            }
        } else {
            ToastUtil.getInstance().show("正在获取补偿类型，请稍后重试");
            presenter.loadCompensationTypes();
        }
    }

    // The picker returns an Integer index into the current type's sub-types. compensationTypeUuid
    // is taken from the sub-type, which is what submitApplication receives.
    private void onSecTypeSelected(Object o) {
        selectedSecType = selectedType.getSecondOutageCategories().get((Integer) o);
        compensationTypeUuid = selectedSecType.getCompensationTypeUuid();
        mTvCompensationSecType.setText(selectedSecType.getCompensationTypeName());
        updateSubmitState();
    }

    // Blank slots, those with an empty uuid, are skipped. A slot with a uuid that is not marked
    // uploadSuccess stops the submit with a toast. A video still compressing carries videoPath as
    // its uuid with uploadSuccess false, so it blocks submit until addPicture marks it done.
    private void submitApply() {
        List<String> pictureUuids = new ArrayList<>();
        for (PictureEntity entity : pictureList) {
            if (!TextUtils.isEmpty(entity.getUuid())) {
                if (!entity.isUploadSuccess()) {
                    ToastUtil.getInstance().show("有图片上传中，请稍后再试");
                    return;
                }
            }
            if (!TextUtils.isEmpty(entity.getUuid())) {
                pictureUuids.add(entity.getUuid());
            }
        }
        List<String> videoUuids = new ArrayList<>();
        for (int i = 0; i < videoList.size(); i++) {
            PictureEntity entity = videoList.get(i);
            videoIndex = i;
            if (!TextUtils.isEmpty(entity.getUuid())) {
                if (!entity.isUploadSuccess()) {
                    ToastUtil.getInstance().show("有视频上传中，请稍后再试");
                    return;
                }
            }
            if (!TextUtils.isEmpty(entity.getUuid())) {
                videoUuids.add(entity.getUuid());
            }
        }

        // Disabled before the request so a second tap cannot submit twice. showToast turns it back
        // on.
        mBtnSubmit.setEnabled(false);
        presenter.submitApplication(
                compensationTypeUuid,
                mTvCompensationStartTime.getText().toString(),
                mTvCompensationEndTime.getText().toString(),
                mEtReason.getText().toString(),
                pictureUuids,
                videoUuids
        );
    }

    // Used by the retry button of the oversize dialog. It drops the slot at videoIndex, appends a
    // blank so an add cell remains, and records again into videoIndex.
    final void resetVideo() {
        videoList.remove(videoIndex);
        videoList.add(new PictureEntity());
        startVideoCapture(videoIndex);
    }

    // The start range runs from one month before the current device time up to the current device
    // time, with the wheels opened at server time. On 15 March 10:00 the range is 15 February
    // 10:00 to 15 March 10:00. On 10 January it is 10 December of the previous year to 10 January,
    // so the year column is shown.
    private void showTimePicker(View anchorView) {


        // The keyboard is hidden first, so it does not stay over the picker while it is shown.
        KeyBoardUtil.hideKeyboard(mEtReason, getActivity());

        dateFormat = getString(R.string.format_year_month_day_m);
        long serverTime = getPresenter().getServerTime();
        Calendar serverCalender = DateUtil.calendarOf(serverTime);
        Calendar startCalender = Calendar.getInstance();
        // In January the range starts in December of the previous year
        if (startCalender.get(Calendar.MONTH) == 0) {
            startCalender.set(Calendar.YEAR, startCalender.get(Calendar.YEAR) - 1);
            startCalender.set(Calendar.MONTH, 11);
            pickerType = new boolean[]{true, true, true, true, true, false};
        } else {
            startCalender.set(Calendar.MONTH, startCalender.get(Calendar.MONTH) - 1);
        }
        KLog.d("startDate", DateUtil.format2(startCalender.getTime(), dateFormat));
        Calendar endCalender = getMonthStartCalendar(serverTime);
        KLog.d("endDate", DateUtil.format2(endCalender.getTime(), dateFormat));
        String title;
        if (anchorView.getId() == R.id.rl_compensation_start_time) {
            title = getString(R.string.start_time);
        } else {

            if (TextUtils.isEmpty(mTvCompensationStartTime.getText().toString())) {
                ToastUtil.getInstance().showById(R.string.choose_start_time_first);
                return;
            }

            // The range runs from the start time to the end of the start time's day.
            startCalender.set(Calendar.MONTH, startMonth);
            startCalender.set(Calendar.DAY_OF_MONTH, startDay);
            startCalender.set(Calendar.YEAR, startYear);
            endCalender.set(Calendar.MONTH, startMonth);
            endCalender.set(Calendar.DAY_OF_MONTH, startDay);
            endCalender.set(Calendar.YEAR, startYear);
            startCalender.setTime((Date) mTvCompensationStartTime.getTag());
            endCalender.set(Calendar.HOUR_OF_DAY, endCalender.getActualMaximum(Calendar.HOUR_OF_DAY));
            endCalender.set(Calendar.MINUTE, endCalender.getActualMaximum(Calendar.MINUTE));
            title = getString(R.string.end_time);
        }

        timePicker = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {

                // A start time whose text is not before the current server time is clamped to that
                // server time. End times are kept as picked.
                Date now = new Date(getPresenter().getServerTime());
                if (isNotBefore(now, date) && anchorView.getId() == R.id.rl_compensation_start_time) {
                    date = now;
                }

                if (anchorView.getId() == R.id.rl_compensation_start_time) {
                    startMonth = DateUtil.toCalendar(date).get(Calendar.MONTH);
                    startDay = DateUtil.toCalendar(date).get(Calendar.DAY_OF_MONTH);
                    startYear = DateUtil.toCalendar(date).get(Calendar.YEAR);
                    mTvCompensationStartTime.setText(DateUtil.format2(date, dateFormat));
                    // The Date tag, not the text, is what validateTimeRange and the end picker
                    // read. The text is for display and for submit.
                    mTvCompensationStartTime.setTag(date);
                } else {
                    mTvCompensationEndTime.setText(DateUtil.format2(date, dateFormat));
                    mTvCompensationEndTime.setTag(date);
                }
                // Validation runs before the submit state is computed, because it may clear the
                // start or end text.
                validateTimeRange();
                updateSubmitState();
            }

        }).setType(pickerType)
                .setLabel(getString(R.string.year_unit), getString(R.string.month_unit), getString(R.string.day_unit), "", "", "")
                .isCenterLabel(false)
                .setTitleText(title)
                .setTitleSize(16)
                .setTitleColor(getColor(R.color.black_3))
                .setSubmitColor(getColor(R.color.blue_387aeb))
                .setCancelColor(getColor(R.color.black_9))
                .setTitleBgColor(getColor(R.color.transparent))
                .setBgColor(getColor(R.color.color_fafafa))
                .setRangDate(startCalender, endCalender)
                .setDate(serverCalender)
                .setDecorView((ViewGroup) null)
                .setTimeSelectChangeListener((OnTimeSelectChangeListener) date -> {
                    // Scrolling to a time not before server time moves the wheels back to server
                    // time while the picker is open.
                    if (isNotBefore(new Date(getPresenter().getServerTime()), date)) {
                        if (timePicker != null) {
                            timePicker.setDate(DateUtil.calendarOf(getPresenter().getServerTime()));
                        }
                    }
                })
                .build();
        // Only restyles the two button backgrounds. The null checks and the empty catch keep a
        // failed lookup from stopping show().
        try {
            View btnCancel = timePicker.findViewById(R.id.btnCancel);
            if (btnCancel != null) {
                btnCancel.setBackgroundResource(R.color.transparent);
            }
            View btnSubmit = timePicker.findViewById(R.id.btnSubmit);
            if (btnSubmit != null) {
                btnSubmit.setBackgroundResource(R.color.transparent);
            }
        } catch (Exception e) {

        }
        timePicker.show();
    }

    final void validateTimeRange() {
        // duration is in minutes from start to end and is compared with getRecoupDuration below.
        // The tags can be null when only one time has been chosen.
        int duration = DateUtil.minutesBetween((Date) mTvCompensationStartTime.getTag(), (Date) mTvCompensationEndTime.getTag());
        int days = DateUtil.daysBetween((Date) mTvCompensationStartTime.getTag(), (Date) mTvCompensationEndTime.getTag());

        // The checks run one after another, not as alternatives, so one selection can raise
        // several toasts and clear more than one field.
        if (duration < 0) {
            ToastUtil.getInstance().showById(R.string.end_time_can_not_early_than_start_time);
            mTvCompensationEndTime.setText("");
            mTvCompensationEndTime.setTag(null);
        }

        // A missing sub-type clears the start time, so a sub-type has to be chosen before either
        // time can be kept.
        if (selectedSecType == null) {
            ToastUtil.getInstance().showById(R.string.choose_compensation_type_first);
            mTvCompensationStartTime.setText("");
            mTvCompensationStartTime.setTag(null);

        } else {

            if (duration > selectedSecType.getRecoupDuration()) {

                // recoupDuration is in the same minutes as duration. Integer division rounds the
                // hours in the toast down, so a limit of 90 minutes is shown as 1.
                int hour = selectedSecType.getRecoupDuration() / 60;
                ToastUtil.getInstance().show("所选时长超出可补时长范围（" + hour + "小时），请重新选择");
                mTvCompensationEndTime.setText("");
                mTvCompensationEndTime.setTag(null);
            }
        }

        // A range longer than the day count allowed by daysBetween clears only the end time, and
        // the start time stays.
        if (days > 1) {
            ToastUtil.getInstance().showById(R.string.the_same_day);
            mTvCompensationEndTime.setText("");
            mTvCompensationEndTime.setTag(null);
        }

    }

    // Both branches keep the current month, so this returns the current device time, which becomes
    // the upper bound of the start-time range.
    private Calendar getMonthStartCalendar(long additional) {
        Calendar calendar = Calendar.getInstance();
        if (calendar.get(Calendar.MONTH) == 0) {
            calendar.set(Calendar.MONTH, 0);
        } else {
            calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH));
        }
        return calendar;
    }

    // Types are loaded once in initView. Tapping before they arrive shows a toast and requests
    // them again instead of opening an empty picker.
    private void showTypePicker() {

        if (compensationTypes.size() > 0) {
            BottomTimeManager manager = new BottomTimeManager(getActivity(), compensationTypes, this::onTypeSelected);
            manager.show();
        } else {
            ToastUtil.getInstance().show("正在获取补偿类型，请稍后重试");
            presenter.loadCompensationTypes();
        }

    }

    // The picker returns the chosen index into compensationTypes. The sub-type belongs to the
    // previous type, so it is cleared and must be chosen again.
    private void onTypeSelected(Object o) {
        selectedType = compensationTypes.get((Integer) o);
        mTvCompensationType.setText(selectedType.getCompensationTypeName());
        selectedSecType = null;
        compensationTypeUuid = null;
        mTvCompensationSecType.setText("");
        updateSubmitState();
    }

    // Each list starts with one blank PictureEntity, which shows as the add cell. Both item views
    // use the same row layout, and each adapter routes taps to its own handler.
    private void initAdapters() {
        videoList = new ArrayList<>();
        videoList.add(new PictureEntity());
        pictureList = new ArrayList<>();
        pictureList.add(new PictureEntity());

        videoAdapter = new UploadVideoAdapter(R.layout.item_feedback_upload_pic_root, videoList);
        mLlVideoUpdate.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mLlVideoUpdate.setAdapter(videoAdapter);
        videoAdapter.setOnItemChildClickListener((adapter, view, position) -> onVideoItemChildClick(adapter, view, position));

        picAdapter = new FeedBackPicAdapter(R.layout.item_feedback_upload_pic_root, pictureList);
        mLlPicUpdate.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mLlPicUpdate.setAdapter(picAdapter);
        picAdapter.setOnItemChildClickListener((adapter, view, position) -> onPicItemChildClick(adapter, view, position));
    }

    // Tapping the add cell records into that position. The cancel icon removes the clip.
    private void onVideoItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.cl_init:
                clickedVideoIndex = position;
                startVideoCapture(position);
                break;
            case R.id.iv_pic_cancel:
                removeVideoAt(position);
                break;
        }
    }

    // Tapping the add cell opens the picture source choice for that position. The cancel icon
    // removes the picture.
    private void onPicItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.cl_init:
                showPicPicker(position);
                break;
            case R.id.iv_pic_cancel:
                removePicAt(position);
                break;
        }
    }

    /**
     * 更新提交按钮状态
     */
    final void updateSubmitState() {
        // Start, end, type and sub-type texts must all be non-empty, and at least one picture must
        // be uploaded. [blank] fails because its size is 1 and its uuid is empty, while [p, blank]
        // passes on size alone. The reason and videos are not required.
        boolean submitEnabled = true;
        if (EmptyUtil.isStringEmpty(mTvCompensationStartTime.getText().toString())) {
            submitEnabled = false;
        }
        if (EmptyUtil.isStringEmpty(mTvCompensationEndTime.getText().toString())) {
            submitEnabled = false;
        }
        if (EmptyUtil.isStringEmpty(mTvCompensationSecType.getText().toString())) {
            submitEnabled = false;
        }

        if (EmptyUtil.isStringEmpty(mTvCompensationType.getText().toString())) {
            submitEnabled = false;
        }

        if (pictureList.size() < 2 && TextUtils.isEmpty(pictureList.get(0).getUuid())) {
            submitEnabled = false;
        }

        mBtnSubmit.setEnabled(submitEnabled);
    }

    // A blank is appended when the list becomes empty or its last entry has a uuid, so one add
    // cell stays. Removing index 0 from [v0, v1] gives [v1], then [v1, blank]. Submit state is not
    // recomputed because videos are not required.
    private void removeVideoAt(int position) {
        videoList.remove(position);
        if (videoList.isEmpty() || !TextUtils.isEmpty(videoList.get(videoList.size() - 1).getUuid())) {
            videoList.add(new PictureEntity());
        }
        videoAdapter.notifyDataSetChanged();
    }

    // Removing index 1 from [p0, p1, p2] gives [p0, p2], and because p2 has a uuid a blank is
    // appended. Submit state is recomputed since removal can drop the last picture.
    private void removePicAt(int position) {
        pictureList.remove(position);
        if (pictureList.isEmpty() || !TextUtils.isEmpty(pictureList.get(pictureList.size() - 1).getUuid())) {
            pictureList.add(new PictureEntity());
        }
        picAdapter.notifyDataSetChanged();
        updateSubmitState();
    }

    // Permissions are checked every time. When some are missing, permissionForVideo tells the
    // grant callback to resume with capture rather than the picture dialog.
    private void startVideoCapture(int position) {
        videoIndex = position;
        if (getMissingPermissions().isEmpty()) {
            captureVideo();
        } else {
            permissionForVideo = true;
            requestPermissions();
        }
    }

    private void captureVideo() {
        // The file name is numbered by the current videoList size. Any old file is deleted and an
        // empty one is created, so the recorder writes to a fresh file. A failed create is only
        // logged, and capture still starts.
        videoPath = Environment.getExternalStorageDirectory() + File.separator + "Acme_images" + File.separator + videoList.size() + "AcmeApply.mp4";
        File dir = new File(Environment.getExternalStorageDirectory() + File.separator + "Acme_images", videoList.size() + "AcmeApply.mp4");
        if (!dir.getParentFile().exists()) {
            dir.getParentFile().mkdirs();
        }
        if (dir.exists()) {
            dir.delete();
        }
        try {
            dir.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // From Android M on, the file is shared as a content URI through FileProvider with the
        // package name plus ".fileProvider" as authority. Older versions pass a plain file URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            captureUri = FileProvider.getUriForFile(getActivity(), getActivity().getPackageName() + ".fileProvider", dir);
        } else {
            captureUri = Uri.fromFile(dir);
        }
        Intent intent = new Intent();
        intent.setAction(MediaStore.ACTION_VIDEO_CAPTURE);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, captureUri);
        startActivityForResult(intent, REQUEST_VIDEO);
    }


    // picIndex is saved before any permission prompt, so the later result still fills the tapped
    // slot.
    private void showPicPicker(int position) {
        picIndex = position;
        if (getMissingPermissions().isEmpty()) {
            showPickDialog();
        } else {
            permissionForVideo = false;
            requestPermissions();
        }
    }

    // The custom title view holds both source options. Each option's handler dismisses the shared
    // dialog after starting its source.
    private void showPickDialog() {
        if (pickerDialog == null) {
            View rootView = getLayoutInflater().inflate(R.layout.dialog_feedback_pic_upload, null);
            rootView.findViewById(R.id.tv_camera).setOnClickListener(view -> onCameraClick(view));
            rootView.findViewById(R.id.tv_sys_pic_lib).setOnClickListener(view -> onAlbumClick(view));
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setCancelable(true).setCustomTitle(rootView);
            pickerDialog = builder.create();
        }
        pickerDialog.show();
    }

    private void onCameraClick(View view) {
        openCamera();
        pickerDialog.dismiss();
    }

    private void onAlbumClick(View view) {
        pickFromAlbum();
        pickerDialog.dismiss();
    }

    // The resolve check avoids starting an intent no installed app can handle, and shows a hint
    // instead.
    private void pickFromAlbum() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        if (canResolve(intent)) {
            startActivityForResult(intent, REQUEST_PICK);
        } else {
            ToastUtil.getInstance().showById(R.string.feedback_no_sys_lib_hint);
        }
    }


    // The same request serves pictures and videos. A grant starts video capture or opens the
    // picture source dialog, whichever asked, and a denial finishes the host activity.
    private void requestPermissions() {
        permissionHelper.requestPermissions(new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA,
                },
                () -> {
                    if (permissionForVideo) {
                        captureVideo();
                    } else {
                        showPickDialog();
                    }
                },
                () -> finishActivity(),
                "需要拍照权限和存储权限才能正常使用应用");
    }

    // Also used when permission is denied, so denial closes the whole screen.
    private void finishActivity() {
        getActivity().finish();
    }

    // CameraPreviewActivity delivers its result under REQUEST_CAMERA. The captured file is then
    // read from its static videoUri in onActivityResult.
    private void openCamera() {
        CameraPreviewActivity.start(getActivity(), true, REQUEST_CAMERA);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CAMERA && resultCode == Activity.RESULT_OK) {
            videoMode = false;
            pictureList.get(picIndex).setLoad(PictureEntity.Statu.LOADING);
            picAdapter.notifyDataSetChanged();
            presenter.loadSecondaryTypes(CameraPreviewActivity.videoUri);
        } else if (requestCode == REQUEST_PICK && resultCode == Activity.RESULT_OK) {
            if (data == null) return;
            videoMode = false;
            Uri uri = data.getData();
            String path = UriUtil.getPath(getContext(), uri);
            handlePickedFile(path);
        } else if (requestCode == REQUEST_VIDEO && resultCode == Activity.RESULT_OK) {
            // Putting videoPath in as the uuid, with uploadSuccess still false, makes submitApply
            // refuse to send until this clip's upload finishes or fails.
            videoList.get(clickedVideoIndex).setLoad(PictureEntity.Statu.LOADING);
            videoList.get(clickedVideoIndex).setUuid(videoPath);
            videoAdapter.notifyDataSetChanged();
            compressVideo();
        }
    }

    // Only an existing file is handed to the presenter. For a path with no file, nothing is
    // uploaded and the slot stays as it was.
    private void handlePickedFile(String path) {
        KLog.d("wdf", "handlePic..." + path);
        File file = new File(path);
        if (file.exists()) {
            presenter.loadSecondaryTypes(path);
        }
    }

    private void compressVideo() {
        // The output name is numbered by videoList.size and ends in "Compressed". Any previous
        // file there is deleted before compressing.
        String imgPath = Environment.getExternalStorageDirectory() + File.separator + "Acme_images" + File.separator + videoList.size() + "AcmeCompressed.mp4";
        File dir = new File(Environment.getExternalStorageDirectory() + File.separator + "Acme_images", videoList.size() + "AcmeCompressed.mp4");
        if (!dir.getParentFile().exists()) {
            dir.getParentFile().mkdirs();
        }
        if (dir.exists()) {
            dir.delete();
        }
        VideoCompress.compress(videoPath, imgPath, new VideoCompress.CompressListener() {
            @Override
            public void onCompressStart() {

            }

            @Override
            public void onCompressSuccess() {
                // Above the size limit given by getFileSize's result and the number 30, the clip
                // is not uploaded. A dialog offers to record again (resetVideo) or to cancel,
                // which empties the slot (resetVideoItem).
                if (BitmapUtil.getFileSize(imgPath, 3) > 30) {
                    CommonDialog.Builder builder = new CommonDialog.Builder(getActivity());
                    builder.setContent(getString(R.string.compensation_more));
                    builder.setRightBtnText(getString(R.string.upload_again));
                    builder.setRightClickCallBack(this::onRetryUpload);
                    builder.setLeftBtnText(getString(R.string.dlg_offline_btn_cancel));
                    builder.setLeftClickCallBack(this::onCancelUpload);
                    builder.build();

                } else {
                    // videoMode must be set before the upload, so the presenter callbacks that
                    // follow write into videoList.
                    videoMode = true;
                    presenter.loadSecondaryTypes(imgPath);
                }
            }

            private void onRetryUpload(String s) {
                resetVideo();
            }

            private void onCancelUpload(String s) {
                resetVideoItem();
            }

            @Override
            public void onCompressProgress(float percent) {

            }

            @Override
            public void onCompressError() {

                // A failed compression replaces the slot with a failed entry. The entry keeps the
                // raw path for display and has an empty uuid, so it no longer blocks submit.
                PictureEntity item = new PictureEntity();
                item.setPath(videoPath);
                item.setUuid("");
                item.setLoad(PictureEntity.Statu.LOAD_FAIL);
                videoAdapter.getData().set(clickedVideoIndex, item);
                if (videoList.size() < 2) {
                    videoList.add(new PictureEntity());
                }

                videoAdapter.notifyDataSetChanged();
            }
        });
    }

    // Turns the tapped slot back into an empty add cell, with INIT state and empty path and uuid,
    // without changing the list size.
    final void resetVideoItem() {
        PictureEntity item = new PictureEntity();
        item.setPath("");
        item.setUuid("");
        item.setLoad(PictureEntity.Statu.INIT);
        videoAdapter.getData().set(clickedVideoIndex, item);
        videoAdapter.notifyDataSetChanged();
    }

    private boolean canResolve(Intent intent) {
        if (intent == null) return false;
        return intent.resolveActivity(getActivity().getPackageManager()) != null;
    }

    // Below Android M permissions are granted at install time, so the list is always empty and
    // capture or the dialog starts directly.
    private List<String> getMissingPermissions() {
        List<String> missing = new ArrayList<>();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (getActivity().checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED) {
                missing.add(Manifest.permission.CAMERA);
            }
            if (getActivity().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
                missing.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        }
        return missing;
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissionHelper != null) {
            permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void showError(String errorMsg) {
        CommonDialog.Builder builder = new CommonDialog.Builder(getActivity());
        builder.setContent(getString(R.string.commit_ok));
        builder.setRightBtnText(getString(R.string.dialog_know));
        builder.setRightClickCallBack(this::onCommitConfirmed);
        builder.build();
    }

    private void onCommitConfirmed(String s) {
        goToLeaveList();
    }

    private void goToLeaveList() {
        LeaveListActivity.start(getActivity(), LeaveListActivity.LIST_TYPE_COMPENSATION);
        finishActivity();
    }

    @Override
    public void showToast(String s) {

        ToastUtil.getInstance().show(s);
        mBtnSubmit.setEnabled(true);
    }


    @Override
    public void showTypeName(String s, String path) {
        presenter.submitCompensation(s, picIndex, path);
    }

    @Override
    public void showSubmitResult(String filePath) {
        pictureList.get(picIndex).setLoad(PictureEntity.Statu.LOAD_FAIL);
        pictureList.get(picIndex).setPath(filePath);
        picAdapter.notifyDataSetChanged();
    }

    @Override
    public void addPicture(String path, String url, int index, PictureEntity.Statu statu) {
        if (videoMode) {
            videoList.get(index).setPath(path);
            videoList.get(index).setUuid(url);
            videoList.get(index).setUploadSuccess(true);
            videoList.get(index).setLoad(statu);
            if (videoList.size() < 2) {
                videoList.add(new PictureEntity());
            }
            videoAdapter.notifyDataSetChanged();
        } else {
            pictureList.get(index).setPath(path);
            pictureList.get(index).setUuid(url);
            pictureList.get(index).setUploadSuccess(true);
            pictureList.get(index).setLoad(statu);
            if (pictureList.size() < MAX_PICTURE_COUNT) {
                pictureList.add(new PictureEntity());
            }
            picAdapter.notifyDataSetChanged();
            updateSubmitState();
        }
    }

    @Override
    public void showInputCount(int maxCount) {
        if (videoMode) {

            videoList.get(maxCount).setLoad(PictureEntity.Statu.LOAD_FAIL);
            videoList.get(videoIndex).setUuid("");
            videoAdapter.notifyDataSetChanged();
        } else {
            pictureList.get(maxCount).setLoad(PictureEntity.Statu.LOAD_FAIL);
            picAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showVideo(String s, String imgPath) {
        pendingKey = s;

        if (videoMode) {
            presenter.submitCompensation(imgPath, videoIndex, s);
        } else {
            presenter.selectType(s, imgPath);
        }
    }

    @Override
    public void showDialog(String error) {
        if (videoMode) {
            videoList.get(videoIndex).setPath(error);
            videoList.get(videoIndex).setUuid("");
            videoList.get(videoIndex).setLoad(PictureEntity.Statu.LOAD_FAIL);
            videoAdapter.notifyDataSetChanged();
        } else {
            pictureList.get(picIndex).setPath(error);
            pictureList.get(picIndex).setLoad(PictureEntity.Statu.LOAD_FAIL);
            picAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    // Resolves a color resource against the host activity, as the reason counter and picker
    // styling need.
    private int getColor(@ColorRes int id) {
        return ContextCompat.getColor(getActivity(), id);
    }

    // Compares the two dates as text formatted with the year and format_month_day_hh. Dates that format the
    // same count as not before, and the result follows date order only as far as that text sorts
    // like the dates.
    private boolean isNotBefore(Date now, Date date) {
        // Each side is the year text followed by the format_month_day_hh text. The comparison is
        // on the joined strings, so equal text counts as not before.
        String start = DateUtil.format2(now, "yyyy") + DateUtil.format2(now, getString(R.string.format_month_day_hh));
        String end = DateUtil.format2(date, "yyyy") + DateUtil.format2(date, getString(R.string.format_month_day_hh));
        return end.compareTo(start) >= 0;
    }


    @Override
    public void showCompensationTypes(List<CompensationTypeEntity> list) {
        compensationTypes.addAll(list);
    }
}
