/*
 * Screen where a user files a leave request by picking a leave type, a start and an end day from a
 * date picker, and typing a reason, then submitting through the presenter. Each chosen date is
 * kept as a Date in the tag of its time TextView, while the TextView texts drive validation. Each
 * date pick recomputes the inclusive day count and then the submit button state, and each reason
 * edit recomputes the counter and the button state. The presenter supplies the reference current
 * time used for picker defaults and clamping, and calls back into showLoading, dismissLoading and
 * showResult during the request.
 */
package com.t3.adriver.module.attendance.takeleave;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.design.button.MaterialButton;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.t3.adriver.R;
import com.t3.adriver.module.attendance.takeleave.history.TakeLeaveHistoryActivity;
import com.t3.base.mvp.BaseMvpActivity;
import com.t3.lib.data.user.UserRepository;
import com.t3.lib.utils.DateUtil;
import com.t3.lib.utils.EditTextUtil;
import com.t3.lib.utils.EmptyUtil;
import com.t3.lib.utils.KeyBoardUtil;
import com.t3.lib.utils.ToastUtil;
import com.t3.lib.view.water.WatermarkHelper;
import com.t3.lib.view.HeadView;

import java.util.Calendar;
import java.util.Date;

import javax.inject.Inject;

import org.jetbrains.annotations.Nullable;

public class TakeLeaveActivity extends BaseMvpActivity<TakeLeavePresenter> implements
        TakeLeaveContract.View {

    /**
     * Numeric leave type codes sent to the presenter; leaveTypeIds maps the radio buttons to them.
     */
    private static final int LEAVE_TYPE_PERSONAL = 1;
    private static final int LEAVE_TYPE_SICK = 2;
    private static final int LEAVE_TYPE_NORMAL_REST = 3;
    @Inject
    UserRepository userRepository;
    @BindView(R.id.head_view)
    HeadView mHeadView;
    @BindView(R.id.rg_take_leave)
    RadioGroup mRgTakeLeave;
    @BindView(R.id.rl_start_time)
    RelativeLayout mRlStartTime;
    @BindView(R.id.tv_start_time)
    TextView mTvStartTime;
    @BindView(R.id.rl_end_time)
    RelativeLayout mRlEndTime;
    @BindView(R.id.tv_end_time)
    TextView mTvEndTime;
    @BindView(R.id.tv_days)
    TextView mTvDays;
    @BindView(R.id.et_reason)
    EditText mEtReason;
    @BindView(R.id.tv_input_count)
    TextView mTvInputCount;
    @BindView(R.id.btn_submit)
    MaterialButton mBtnSubmit;
    @BindView(R.id.iv_watermark_bg)
    ImageView mIvWaterMarkBg;
    /**
     * Holds the most recently built picker, which onTimeChanged resets, so it must refer to the
     * picker currently shown.
     */
    private TimePickerView timePickerView;
    /**
     * Built lazily by showLoading and set back to null by dismissLoading once dismissed.
     */
    private KProgressHUD progressHud;
    //请假类型
    private SparseIntArray leaveTypeIds = new SparseIntArray() {

        {
            // Keyed by radio button id; submit falls back to personal leave when the checked id is
            // not in the map, e.g. -1 when nothing is checked.
            put(R.id.rb_personal_leave, LEAVE_TYPE_PERSONAL);
            put(R.id.rb_sick_leave, LEAVE_TYPE_SICK);
            put(R.id.rb_normal_rest, LEAVE_TYPE_NORMAL_REST);
        }
    };

    /**
     * Display pattern for the chosen dates, read from resources once in onCreate; the strings sent
     * on submit use a fixed yyyy-MM-dd instead.
     */
    private String dateFormat;

    private WatermarkHelper waterMarkHelper;

    public static void start(Context context) {

        Intent intent = new Intent(context, TakeLeaveActivity.class);

        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_take_leave);
        ButterKnife.bind(this);
        initDateFormat();
        mHeadView.setRightTxtVisibility(true);
        // The header's right-hand text opens the leave history screen.
        mHeadView.getRightTextView().setOnClickListener(this::onHistoryClick);

        mEtReason.setOnTouchListener(this::onReasonTouch);
    }

    private void onHistoryClick(View v) {

        openHistory();
    }

    /**
     * 原因输入框
     */
    private boolean onReasonTouch(View v, MotionEvent event) {

        // While the reason box has content to scroll, the parent is asked not to intercept
        // touches, so a drag scrolls the text instead of the page; the request is released on
        // ACTION_UP. Returning false lets the EditText still handle the event itself.
        if (EditTextUtil.canScroll(mEtReason)) {

            mEtReason.getParent().requestDisallowInterceptTouchEvent(true);

            if (event.getAction() == MotionEvent.ACTION_UP) {

                mEtReason.getParent().requestDisallowInterceptTouchEvent(false);
            }
        }

        return false;
    }

    @Override
    protected void onResume() {

        super.onResume();

        // The watermark is drawn once per activity instance, and later resumes reuse it.
        if (waterMarkHelper == null) {

            waterMarkHelper = new WatermarkHelper();

            waterMarkHelper.show(mIvWaterMarkBg, userRepository);
        }
    }

    @Override
    protected void onDestroy() {

        // The spinner is dismissed before teardown so one started by a pending request doesn't
        // outlive the screen.
        dismissLoading();

        super.onDestroy();
    }

    private void initDateFormat() {

        dateFormat = getString(R.string.format_year_month_day);
    }

    private void openHistory() {

        TakeLeaveHistoryActivity.start(this);
    }

    @OnClick({
            R.id.rl_start_time,
            R.id.rl_end_time,
            R.id.btn_submit
    })
    public void onClick(View view) {

        switch (view.getId()) {

            // Both date rows share one picker, and showTimePicker tells them apart by the clicked
            // view's id.
            case R.id.rl_end_time:
            case R.id.rl_start_time:

                showTimePicker(view);

                break;

            case R.id.btn_submit:

                submit();

                break;
        }
    }

    /**
     * 提交
     */
    private void submit() {

        int leaveTypeCheckedId = mRgTakeLeave.getCheckedRadioButtonId();

        // Maps the checked radio id to a leave type code, with personal leave as the default.
        int leaveType = leaveTypeIds.get(leaveTypeCheckedId, LEAVE_TYPE_PERSONAL);

        // The tags hold the Dates set in onTimeSelected; the submit button is enabled only once
        // both rows have text, and that text is set together with the tag.
        Date startTime = (Date) mTvStartTime.getTag();

        Date endTime = (Date) mTvEndTime.getTag();

        String startTimeStr = DateUtil.format2(startTime, "yyyy-MM-dd");

        String endTimeStr = DateUtil.format2(endTime, "yyyy-MM-dd");

        String reason = mEtReason.getText().toString();

        // The day count is inclusive: the same start and end day gives 0 + 1 = 1, and the 1st to
        // the 3rd gives 2 + 1 = 3, matching what updateDays shows.
        getPresenter().submitLeave(leaveType, startTimeStr, endTimeStr, reason, DateUtil.daysBetween
                (startTimeStr, endTimeStr) + 1);
    }

    /**
     * 显示时间选择器
     */

    private void showTimePicker(View view) {

        KeyBoardUtil.hideKeyboard(mEtReason, this);

        // The reference time comes from the presenter, which prefers the repository's system time
        // over the device clock.
        long currentTime = getPresenter().getCurrentTime();

        Calendar currentTimeCalendar = DateUtil.calendarOf(currentTime);

        // The selectable range runs from the start of the current year to getMaxSelectableDate.
        // Days before today stay reachable on the wheels but are pushed back to today by
        // onTimeChanged and onTimeSelected.
        Calendar startTimeCalendar = DateUtil.toCalendar(DateUtil.getYearStart(currentTime));

        Calendar endTimeCalendar = getMaxSelectableDate(currentTime);

        String title = view.getId() == R.id.rl_start_time ? getString(R.string.start_time)
                : getString(R.string.end_time);

        // The callback captures the clicked row so the picked date goes to the matching field. The
        // type flags show year, month and day and hide hour, minute and second, and the label list
        // follows the same order.
        timePickerView = new TimePickerBuilder(this, (date, v) -> onTimeSelected(view, date, v))
                .setType(new boolean[]{
                        true, true, true, false, false, false
                })
                .setLabel(getString(R.string.year_unit), getString(R.string.month_unit),
                        getString(R.string.day_unit), "", "", "")
                .isCenterLabel(false)
                .setTitleText(title)
                .setTitleSize(16)
                .setTitleColor(colorOf(R.color.black_3))
                .setSubmitColor(colorOf(R.color.blue_387aeb))
                .setCancelColor(colorOf(R.color.black_9))
                .setTitleBgColor(colorOf(R.color.transparent))
                .setBgColor(colorOf(R.color.color_fafafa))
                .setDate(currentTimeCalendar)
                .setRangDate(startTimeCalendar, endTimeCalendar)
                .setDecorView((ViewGroup) null)
                .setTimeSelectChangeListener(this::onTimeChanged)
                .build();

        // Button backgrounds are restyled by looking up ids inside the picker; any failure is only
        // printed, so the picker still shows with its default styling.
        try {

            View btnCancel = timePickerView.findViewById(R.id.btnCancel);

            if (btnCancel != null) {

                btnCancel.setBackgroundResource(R.color.transparent);
            }

            View btnConfirm = timePickerView.findViewById(R.id.btnSubmit);

            if (btnConfirm != null) {

                btnConfirm.setBackgroundResource(R.color.transparent);
            }

        } catch (Exception e) {

            e.printStackTrace();
        }

        timePickerView.show();
    }

    private void onTimeSelected(View view, Date date, View v) {

        // A date on an earlier day than today, compared by formatted day so the time of day is
        // ignored, is replaced with the current time, so neither row can hold a past day.
        Date currentTime = new Date(getPresenter().getCurrentTime());

        if (isBefore(currentTime, date)) {

            date = currentTime;
        }

        if (view.getId() == R.id.rl_start_time) {

            // Text and tag are set together: updateSubmitState reads the text, while submit and
            // updateDays read the tag.
            mTvStartTime.setText(DateUtil.format2(date, dateFormat));

            mTvStartTime.setTag(date);
        } else {

            mTvEndTime.setText(DateUtil.format2(date, dateFormat));

            mTvEndTime.setTag(date);
        }

        // Days must be recomputed before the button state, because updateSubmitState requires
        // non-empty day text.
        updateDays();

        updateSubmitState();
    }

    private void onTimeChanged(Date date) {

        // While the user scrolls, a day earlier than today snaps the wheels back to the current
        // time.
        if (isBefore(new Date(getPresenter().getCurrentTime()), date)) {

            if (timePickerView != null) {

                timePickerView.setDate(DateUtil.calendarOf(getPresenter().getCurrentTime()));
            }
        }
    }

    /**
     * Returns true when date2 falls on an earlier day than date1. Both dates are formatted with
     * the same resource pattern and compared as strings, so the result is correct only for a
     * pattern whose text order matches date order, such as a fixed-width year-month-day form.
     */
    private boolean isBefore(Date date1, Date date2) {

        String format2 = getString(R.string.format_year_month_day_yyyyMMdd);

        String currentTimeStr = DateUtil.format2(date1, format2);

        String selectTimeStr = DateUtil.format2(date2, format2);

        return selectTimeStr.compareTo(currentTimeStr) < 0;
    }

    private Calendar getMaxSelectableDate(long currentTime) {

        // The upper bound is the end of the current year moved four years ahead, so a current time
        // in year Y allows picking up to the end of year Y + 4.
        Calendar calendar = DateUtil.toCalendar(DateUtil.getYearEnd(currentTime));

        calendar.add(Calendar.YEAR, 4);

        return calendar;
    }


    /**
     * Bound to the reason field's onTextChanged, so it runs on every edit.
     */
    @OnTextChanged(R.id.et_reason)
    public void textVerifyChanged(CharSequence s) {

        updateInputCount(s);

        updateSubmitState();
    }

    private void updateInputCount(CharSequence s) {

        // Counts trimmed characters, so leading and trailing spaces don't add to the shown total;
        // the 200 is only displayed here and is not enforced.
        int count = s.toString().trim().length();

        mTvInputCount.setText(String.valueOf(count) + "/200");
    }

    private void updateDays() {

        // Both tags are formatted to yyyy-MM-dd and counted by DateUtil.daysBetween; both the
        // displayed count and the submitted count add 1 to this value.
        int daysBetween = DateUtil.daysBetween(DateUtil.format2((Date) mTvStartTime.getTag(),
                "yyyy-MM-dd"), DateUtil.format2((Date) mTvEndTime.getTag(), "yyyy-MM-dd"));

        // On a negative count a toast is shown and the start date and day text are cleared, which
        // also disables submit in the updateSubmitState that follows.
        if (daysBetween < 0) {

            ToastUtil.getInstance().showById(R.string.start_time_can_not_less_than_end_time);

            mTvStartTime.setText("");

            mTvStartTime.setTag(null);

            mTvDays.setText("");
        } else if (!TextUtils.isEmpty(mTvStartTime.getText()) && !TextUtils.isEmpty(mTvEndTime
                .getText())) {

            String dayString = getString(R.string.format_day, daysBetween + 1);

            mTvDays.setText(dayString);
        }
    }


    private void updateSubmitState() {

        // The button is enabled only when the start, end and day count are present and the reason
        // has non-blank text; any one empty disables it.
        boolean isEnable = true;

        isEnable = isEnable && !EmptyUtil.isStringEmpty(mTvStartTime.getText().toString());

        isEnable = isEnable && !EmptyUtil.isStringEmpty(mTvEndTime.getText().toString());

        isEnable = isEnable && !EmptyUtil.isStringEmpty(mTvDays.getText().toString());

        isEnable = isEnable && !EmptyUtil.isStringEmpty(mEtReason.getText().toString().trim());

        mBtnSubmit.setEnabled(isEnable);
    }

    @Override
    public void showResult(String msg) {

        // Called by the presenter only on a code 200 response: it shows the server message and
        // closes the screen.
        ToastUtil.getInstance().show(msg);

        finish();
    }

    private int colorOf(@ColorRes int colorResId) {

        return ContextCompat.getColor(this, colorResId);
    }

    public void showLoading(boolean isCancelable) {

        // The cancellable flag is applied only when the HUD is built, so it stays fixed until
        // dismissLoading clears the instance.
        if (progressHud == null) {

            progressHud = KProgressHUD.create(this)

                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)

                    .setAnimationSpeed(2)

                    .setDimAmount(0.5f)

                    .setCancellable(isCancelable);
        }

        if (progressHud != null) {

            // Keeps repeated calls from showing the HUD again while it is visible.
            if (!progressHud.isShowing()) {

                progressHud.show();
            }
        }
    }

    public void dismissLoading() {

        if (progressHud != null) {

            if (progressHud.isShowing()) {

                progressHud.dismiss();

                // Cleared after dismissal so the next showLoading builds a fresh HUD with its own
                // cancellable flag.
                progressHud = null;
            }
        }
    }
}
