/*
 * Drives the appointment form. initView reads the uuid and the accident and change flags from the
 * arguments, and the presenter is asked for garages. showGarageList stores them and silently
 * preselects the first, which loads its time slots. The user then picks a shop and a slot from
 * pickers; each pick re-checks whether submit is enabled. Submit sends either a new or a changed
 * appointment, and the presenter answers through the Contact.View callbacks. The shared lists
 * garages and shopTimes decide which pickers may open.
 */
package com.t3.adriver.module.maintenance.appointment;

import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.t3.adriver.R;
import com.t3.adriver.module.attendance.compensation.BottomTimeManager;
import com.t3.adriver.widget.dialog.TimeManager;
import com.t3.base.mvp.BaseMvpFragment;
import com.t3.lib.common.dialog.CommonDialog;
import com.t3.lib.data.entity.GarageEntity;
import com.t3.lib.data.entity.MaintainShopTime;
import com.t3.lib.data.entity.MaintenanceTimeEntity;
import com.t3.lib.utils.SP;
import com.t3.lib.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class AppointmentDetailFragment extends BaseMvpFragment<AppointmentDetailPresenter> implements AppointmentDetailContact.View {

    @BindView(R.id.tv_appointment_info)
    TextView mAppointmentInfoTv;
    @BindView(R.id.tv_maintenance_time)
    TextView mAppointmentTimeTv;
    @BindView(R.id.tv_maintenance_shop)
    TextView mAppointmentShopTv;
    @BindView(R.id.tv_maintenance_address)
    TextView mAppointmentAddressTv;
    @BindView(R.id.fma_tv_time)
    TextView mTimeTv;
    @BindView(R.id.ll_maintenance_time)
    LinearLayout mAppointmentTimeLl;
    @BindView(R.id.ll_maintenance_shop)
    LinearLayout mAppointmentShopLl;
    @BindView(R.id.tv_maintenance_confirmed)
    AppCompatTextView mSubmit;

    @Inject
    public SP sp;

    private String uuid;
    /**
     * Starts at 0 before any garage is chosen. selectShop compares against it to decide whether to
     * clear the chosen time, and it is sent as decimal text.
     */
    private int shopId;
    private String timeLabel;
    /**
     * Second element of the time picker's result, sent unchanged with either submission.
     */
    private String timeType;
    private Calendar calendar;
    private List<MaintenanceTimeEntity> maintenanceTimes = new ArrayList<>();
    private List<GarageEntity> garages = new ArrayList<>();
    private List<MaintainShopTime> shopTimes = new ArrayList<>();
    private boolean isChange = false;//是否是改派单
    public String changeId;//改派单ID
    private boolean isAccident;
    private String TAG = "AppointmentDetailFragment";


    /**
     * Uses the same keys as the activity's intent. Android keeps fragment arguments when the
     * fragment is recreated, so initView can read them back.
     */
    public static AppointmentDetailFragment newInstance(String uuid, boolean isAccidentFix, boolean isChangeAppointment) {
        AppointmentDetailFragment fragment = new AppointmentDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("intent_uuid", uuid);
        bundle.putBoolean(AppointmentDetailActivity.INTENT_APPOINT_TYPE, isAccidentFix);
        bundle.putBoolean(AppointmentDetailActivity.INTENT_APPOINT_CHANGE, isChangeAppointment);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_maintenance_appointment;
    }

    @Override
    protected void initView(@NotNull android.view.View view, @Nullable Bundle savedInstanceState) {
        ButterKnife.bind(this, view);
        Bundle arguments = getArguments();
        uuid = arguments.getString("intent_uuid");
        isAccident = arguments.getBoolean(AppointmentDetailActivity.INTENT_APPOINT_TYPE, false);
        isChange = arguments.getBoolean(AppointmentDetailActivity.INTENT_APPOINT_CHANGE, false);
        // The shop picker refuses to open until garages have arrived, the time picker until
        // shop times have too.
        presenter.loadShops(uuid);
        // Accident repairs relabel the time row; showTimePicker makes the same choice for the
        // picker title.
        if (isAccident) {
            mTimeTv.setText(R.string.accident_fix_time);
        }
        bindClickListeners();

    }

    private void bindClickListeners() {
        mAppointmentShopLl.setOnClickListener(this::onShopClick);
        mAppointmentTimeLl.setOnClickListener(this::onTimeClick);
        mSubmit.setOnClickListener(this::onSubmitClick);
    }

    private void onSubmitClick(android.view.View view) {
        submit();
    }

    private void onTimeClick(android.view.View view) {
        showTimePicker();
    }

    private void onShopClick(android.view.View view) {
        showShopPicker();
    }

    private void submit() {
        // Disabled at once so a second tap cannot send twice. showSubmitError turns it back on; on
        // success the dialog closes the activity.
        mSubmit.setEnabled(false);
        // Only the text before the first space is sent: a label "A B" sends "A", and an empty
        // label sends "".
        String[] time = mAppointmentTimeTv.getText().toString().split(" ");
        if (isChange) {//改派单的提交
            // For a change, the id is read from SP under "maintenance_change" on each submit and
            // kept in the public changeId field.
            changeId = sp.getString("maintenance_change");
            // shopId goes out as its decimal text, e.g. 12 becomes "12".
            presenter.submitChangeAppointment(changeId, "" + shopId, time[0], timeType);
        } else {
            presenter.submitAppointment(uuid, "" + shopId, time[0], timeType);
        }
    }

    private void updateSubmitState() {
        // Submit needs both a shop name and a time text. The init path of selectShop leaves the
        // shop text blank, so a preselected garage alone keeps submit disabled.
        boolean selectedAll = !TextUtils.isEmpty(mAppointmentShopTv.getText().toString())
                && !TextUtils.isEmpty(mAppointmentTimeTv.getText().toString());
        mSubmit.setEnabled(selectedAll);
    }

    private void showTimePicker() {
        // The time picker needs at least one garage and one slot. Otherwise a toast is shown.
        if (garages.size() < 1 || shopTimes.size() < 1) {
            ToastUtil.getInstance().showById(R.string.maintenance_no_shop);
            return;
        }
        // The label chosen here becomes the picker title and matches the row label set in
        // initView.
        if (isAccident) {
            timeLabel = getString(R.string.accident_fix_time);
        } else {
            timeLabel = getString(R.string.maintenance_time);
        }
        // Receives the shopTimes list field, which showShopTimes clears and refills when another
        // shop's slots arrive.
        new TimeManager(getActivity(), shopTimes, timeLabel, this::onTimeSelected).show();
    }

    private void onTimeSelected(String[] time) {
        // The result has at least two strings: [0] is the shown text, later split in submit, and
        // [1] is the time type.
        mAppointmentTimeTv.setText(time[0]);
        timeType = time[1];
        updateSubmitState();
    }

    private void showShopPicker() {
        // The shop picker needs only garages; slots are not required here.
        if (garages.size() < 1) {
            ToastUtil.getInstance().showById(R.string.maintenance_no_shop);
            return;
        }

        // BottomTimeManager reports the chosen row index as an Object, unboxed in onShopSelected.
        new BottomTimeManager(getActivity(), garages, this::onShopSelected).show();
    }

    private void onShopSelected(Object o) {
        // position indexes garages as filled by showGarageList.
        int position = (Integer) o;
        GarageEntity entity = garages.get(position);
        selectShop(entity, false);
    }

    private void selectShop(GarageEntity entity, boolean init) {
        // The check runs before shopId is assigned. Picking the same shop again keeps the chosen
        // time; a different one clears it. On the first call shopId is 0, so the time is cleared
        // unless the garage id is 0.
        if (shopId != entity.getId()) {//更换了维修店铺就清空预约时间
            mAppointmentTimeTv.setText("");
        }
        shopId = entity.getId();
        // init true is the silent preselection from showGarageList: the id is stored and slots
        // load, but name and address stay blank until the user picks.
        if (init) {
            mAppointmentShopTv.setText("");
            mAppointmentAddressTv.setText("");
        } else {
            mAppointmentShopTv.setText(entity.getGarageName());
            mAppointmentAddressTv.setText(entity.getAddress());
        }

        // Accident repairs fetch slots through a separate presenter call; both calls answer
        // through showShopTimes.
        if (isAccident) {
            presenter.loadAccidentShopTimes("" + shopId);
        } else {
            presenter.loadShopTimes("" + shopId);
        }
        // Re-evaluated after the possible clear above, so changing shop disables submit until a
        // new time is picked.
        updateSubmitState();
    }

    /**
     * Both loading callbacks are left empty, so no progress indicator appears.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showSuccessDialog(String message) {
        CommonDialog.Builder builder = new CommonDialog.Builder(getActivity());
        builder.setContent(message);
        builder.setRightBtnText(getString(R.string.dialog_know));
        // Confirming the success dialog closes the whole activity, which ends the flow.
        builder.setRightClickCallBack(this::onSuccessConfirmed);
        builder.build();
    }

    private void onSuccessConfirmed(String s) {
        finishActivity();
    }

    @Override
    public void showSubmitError(String message) {
        // Re-enables submit so the user can retry. This dialog sets no click callback, so the
        // screen stays open.
        mSubmit.setEnabled(true);
        CommonDialog.Builder builder = new CommonDialog.Builder(getActivity());
        builder.setContent(message);
        builder.setRightBtnText(getString(R.string.dialog_know));
        builder.build();
    }

    @Override
    public void showShopTimes(List<MaintainShopTime> list) {
        // Cleared and refilled in place. An empty answer leaves shopTimes empty, and the time
        // picker then shows the no-shop toast.
        shopTimes.clear();
        shopTimes.addAll(list);
    }

    /**
     * Chooses a default slot. Slots whose end hour is not after the current hour are dropped; at
     * 15h, 09:00-12:00 goes (12-15 ≤ 0) and 14:00-18:00 stays (18-15 = 3). The first remaining
     * slot is formatted as year-month-day begin-end and its timeType recorded.
     */
    private void applyDefaultTime(List<MaintainShopTime> list) {
        shopTimes.clear();
        shopTimes.addAll(list);
        List<MaintainShopTime> finalList = new ArrayList<>();

        finalList.addAll(list);
        if (list.size() > 0) {
            calendar = Calendar.getInstance();
            int day = calendar.get(Calendar.DATE);
            long currTime = calendar.get(Calendar.HOUR_OF_DAY);
            for (int position = 0; position < shopTimes.size(); position++) {
                MaintainShopTime timeInfo = shopTimes.get(position);
                long start = parseHour(timeInfo.beginTime);
                long end = parseHour(timeInfo.endTime);
                // Only hours count: a slot ending at 15:30 is parsed as 15 and is dropped from 15h
                // on.
                if (end - currTime <= 0) {
                    finalList.remove(timeInfo);
                }
            }
            // If every slot has ended today, all slots are restored and the day moves forward by
            // one, wrapping to 1 after the month's last day.
            if (finalList.size() < 1) {
                finalList.addAll(shopTimes);
                if (day < getDaysInMonth()) {//判断是否月末
                    day += 1;
                } else {
                    day = 1;
                }
            }

            // Calendar.MONTH is zero-based, hence the +1.
            int month = calendar.get(Calendar.MONTH) + 1;
            int year = calendar.get(Calendar.YEAR);
            StringBuilder sb = new StringBuilder();
            // Zero padding: month 3 gives "-03", month 11 gives "-11"; the day is padded the same
            // way.
            if (month < 10) {
                sb.append(year).append("-0").append(month);
            } else {
                sb.append(year).append("-").append(month);
            }
            if (day < 10) {
                sb.append("-0").append(day);
            } else {
                sb.append("-").append(day);
            }

            sb.append(" ").append(finalList.get(0).beginTime).append("-").append(finalList.get(0).endTime);
            timeType = finalList.get(0).timeType;
            updateSubmitState();
        }
    }

    @Override
    public void showGarageList(List<GarageEntity> list) {
        // Appends without clearing, and the first entry becomes the silent preselection. An empty
        // list leaves no shop and no slots, so both pickers show the no-shop toast.
        garages.addAll(list);
        if (list.size() > 0) {
            selectShop(list.get(0), true);
        }
    }

    /**
     * 显示信息 dialog
     */
    void showInfoDialog(String content) {
        CommonDialog.Builder builder = new CommonDialog.Builder(getActivity());
        builder.setContent(content);
        builder.setRightBtnText("我知道了");
        // Not cancelable, so the button is the only way out, and it finishes the activity.
        builder.setCancelable(false);
        builder.setRightClickCallBack(this::onInfoConfirmed);
        builder.build();

    }

    private void onInfoConfirmed(String s) {
        getActivity().finish();
    }

    private static int parseHour(String timeInfo) {
        // Takes the text before the first colon: "09:30" gives 9. Text without a colon is parsed
        // whole, and non-numeric text throws NumberFormatException.
        String[] times = timeInfo.split(":");
        return Integer.parseInt(times[0]);
    }

    private int getDaysInMonth() {
        com.haibin.calendarview.Calendar calendarBean = new com.haibin.calendarview.Calendar();
        // The bean is filled only so isLeapYear can see the year. It reads calendar, which
        // applyDefaultTime sets before calling.
        calendarBean.setYear(calendar.get(Calendar.YEAR));
        calendarBean.setMonth(calendar.get(Calendar.MONTH) + 1);
        calendarBean.setDay(calendar.get(Calendar.DATE));
        // The month is 1-based here. February gives 29 when the bean reports a leap year and 28
        // otherwise, and the remaining months give 30.
        switch (calendar.get(Calendar.MONTH) + 1) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                return 31;
            case 2:
                if (calendarBean.isLeapYear()) {
                    return 29;
                } else {
                    return 28;
                }
            default:
                return 30;

        }
    }

    private void finishActivity() {
        // Shared by the success dialog; closing the activity also removes this fragment.
        getActivity().finish();
    }
}
