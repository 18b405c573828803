/*
 * Stand-in for Android-PickerView (com.contrarywind:Android-PickerView, package
 * com.bigkoo.pickerview), not served by any registry: only the members this project calls. A
 * bottom dialog (layout res/layout/stubs_pickerview_time.xml: btnCancel, tvTitle, btnSubmit) with
 * one NumberPicker wheel per shown field, kept inside the range; moving a wheel reports the time
 * to the OnTimeSelectChangeListener, the submit button hands it to the OnTimeSelectListener and
 * closes the picker.
 */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.t3.adriver.R;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final TimePickerBuilder.Options mOptions;
    private final View mContent;
    private final NumberPicker[] mWheels = new NumberPicker[6];
    private final Calendar mStart;
    private final Calendar mEnd;
    private final Calendar mCurrent = Calendar.getInstance();
    private Dialog mDialog;

    public TimePickerView(TimePickerBuilder.Options options) {
        mOptions = options;
        mStart = Calendar.getInstance();
        mEnd = Calendar.getInstance();
        if (options.startDate != null && options.endDate != null
                && !options.startDate.after(options.endDate)) {
            mStart.setTimeInMillis(options.startDate.getTimeInMillis());
            mEnd.setTimeInMillis(options.endDate.getTimeInMillis());
        } else {
            mStart.clear();
            mStart.set(1900, Calendar.JANUARY, 1, 0, 0, 0);
            mEnd.clear();
            mEnd.set(2100, Calendar.DECEMBER, 31, 23, 59, 59);
        }
        mContent = LayoutInflater.from(options.context).inflate(R.layout.stubs_pickerview_time, null);
        TextView title = mContent.findViewById(R.id.tvTitle);
        title.setText(options.textContentTitle);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, options.textSizeTitle);
        if (options.textColorTitle != null) {
            title.setTextColor(options.textColorTitle);
        }
        TextView cancel = mContent.findViewById(R.id.btnCancel);
        TextView submit = mContent.findViewById(R.id.btnSubmit);
        if (options.textColorCancel != null) {
            cancel.setTextColor(options.textColorCancel);
        }
        if (options.textColorConfirm != null) {
            submit.setTextColor(options.textColorConfirm);
        }
        if (options.bgColorTitle != null) {
            mContent.findViewById(R.id.rv_topbar).setBackgroundColor(options.bgColorTitle);
        }
        LinearLayout wheels = mContent.findViewById(R.id.timepicker);
        if (options.bgColorWheel != null) {
            wheels.setBackgroundColor(options.bgColorWheel);
        }
        for (int i = 0; i < 6; i++) {
            NumberPicker wheel = new NumberPicker(options.context);
            wheel.setWrapSelectorWheel(false);
            wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            wheel.setOnValueChangedListener((picker, oldVal, newVal) -> onWheelChanged());
            mWheels[i] = wheel;
            boolean shown = options.type != null && i < options.type.length && options.type[i];
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
            wheels.addView(wheel, lp);
            wheel.setVisibility(shown ? View.VISIBLE : View.GONE);
            if (shown && options.isCenterLabel && label(i).length() > 0) {
                TextView unit = new TextView(options.context);
                unit.setText(label(i));
                unit.setGravity(Gravity.CENTER);
                wheels.addView(unit, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }
        cancel.setOnClickListener(v -> dismiss());
        submit.setOnClickListener(v -> {
            if (mOptions.timeSelectListener != null) {
                // The view argument is always null in this stub, while Android-PickerView passes
                // the clicked submit view.
                mOptions.timeSelectListener.onTimeSelect(currentDate(), null);
            }
            dismiss();
        });
        setDate(options.date);
    }

    private String label(int index) {
        return mOptions.labels != null && index < mOptions.labels.length && mOptions.labels[index] != null
                ? mOptions.labels[index] : "";
    }

    /** Moves the wheels to this time (clamped to the range); null means now. */
    public void setDate(Calendar date) {
        mCurrent.setTimeInMillis(date != null ? date.getTimeInMillis() : System.currentTimeMillis());
        clampAndRefresh();
    }

    public View findViewById(int id) {
        return mContent.findViewById(id);
    }

    public boolean isShowing() {
        return mDialog != null && mDialog.isShowing();
    }

    public void show() {
        if (isShowing()) {
            return;
        }
        if (mContent.getParent() instanceof ViewGroup) {
            ((ViewGroup) mContent.getParent()).removeView(mContent);
        }
        mDialog = new Dialog(mOptions.context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(mContent);
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.show();
    }

    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }

    private Date currentDate() {
        return mCurrent.getTime();
    }

    private void onWheelChanged() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(Calendar.YEAR, mWheels[0].getValue());
        c.set(Calendar.MONTH, mWheels[1].getValue() - 1);
        int maxDay = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        c.set(Calendar.DAY_OF_MONTH, Math.min(mWheels[2].getValue(), maxDay));
        c.set(Calendar.HOUR_OF_DAY, mWheels[3].getValue());
        c.set(Calendar.MINUTE, mWheels[4].getValue());
        c.set(Calendar.SECOND, mWheels[5].getValue());
        mCurrent.setTimeInMillis(c.getTimeInMillis());
        clampAndRefresh();
        if (mOptions.timeSelectChangeListener != null) {
            mOptions.timeSelectChangeListener.onTimeSelectChanged(currentDate());
        }
    }

    /** Keeps the time in range and gives each wheel the values possible for the fields above it. */
    private void clampAndRefresh() {
        if (mCurrent.before(mStart)) {
            mCurrent.setTimeInMillis(mStart.getTimeInMillis());
        } else if (mCurrent.after(mEnd)) {
            mCurrent.setTimeInMillis(mEnd.getTimeInMillis());
        }
        boolean atStart = true;
        boolean atEnd = true;
        for (int i = 0; i < 6; i++) {
            int field = FIELDS[i];
            int offset = field == Calendar.MONTH ? 1 : 0;
            int min = atStart ? mStart.get(field) + offset : mCurrent.getActualMinimum(field) + offset;
            int max = atEnd ? mEnd.get(field) + offset : mCurrent.getActualMaximum(field) + offset;
            int value = mCurrent.get(field) + offset;
            NumberPicker wheel = mWheels[i];
            wheel.setDisplayedValues(null);
            wheel.setMinValue(min);
            wheel.setMaxValue(max);
            if (!mOptions.isCenterLabel && label(i).length() > 0) {
                String[] shown = new String[max - min + 1];
                for (int v = min; v <= max; v++) {
                    shown[v - min] = (v < 10 && i > 0 ? "0" + v : String.valueOf(v)) + label(i);
                }
                wheel.setDisplayedValues(shown);
            }
            wheel.setValue(value);
            atStart = atStart && value == min;
            atEnd = atEnd && value == max;
        }
    }
}
