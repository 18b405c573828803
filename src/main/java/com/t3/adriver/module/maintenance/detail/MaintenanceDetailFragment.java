/*
 * Shows one maintenance order and drives its entry and leave confirmations. initView reads the
 * uuid from the arguments and asks the presenter for the detail. showDetail fills the text views
 * and uses orderStatus to decide which of the change link, submit button, approval image and
 * detail block are shown. The submit button sends confirmIn or confirmLeave and is disabled while
 * that request runs; only the error callbacks enable it again directly. Each later resume, and
 * closing the leave dialog, queries the detail again so the screen follows the order's current
 * state.
 */
package com.t3.adriver.module.maintenance.detail;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.t3.adriver.R;
import com.t3.adriver.module.maintenance.appointment.AppointmentDetailActivity;
import com.t3.base.mvp.BaseMvpFragment;
import com.t3.lib.common.dialog.CommonDialog;
import com.t3.lib.data.entity.MaintenanceDetailEntity;
import com.t3.lib.utils.SP;
import com.t3.lib.utils.ToastUtil;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 汽车保养详情
 */
public class MaintenanceDetailFragment extends BaseMvpFragment<MaintenanceDetailPresenter> implements MaintenanceDetailContact.View {



    @BindView(R.id.tv_car_number)
    TextView mTvCarNumber;
    @BindView(R.id.tv_maintenance_id)
    TextView mTvMaintenanceID;
    @BindView(R.id.tv_maintenance_time)
    TextView mTvMaintenanceTime;
    @BindView(R.id.tv_maintenance_shop)
    TextView mTvMaintenanceShop;
    @BindView(R.id.tv_maintenance_address)
    TextView mTvMaintenanceAddress;
    @BindView(R.id.tv_maintenance_project)
    TextView mTvMaintenanceProject;
    @BindView(R.id.tv_maintenance_fixing)
    TextView mTvMaintenanceFixUp;
    @BindView(R.id.tv_maintenance_work_time)
    TextView mTvMaintenanceWorkTime;
    @BindView(R.id.tv_maintenance_spend)
    TextView mTvMaintenanceSpend;
    /**
     * Order uuid from the arguments, used by every presenter call and by the maintenance_change
     * entry.
     */
    private String uuid;
    /**
     * Set only by showDetail, so it stays null until the first detail arrives, and openAppointment
     * passes whatever value it holds.
     */
    private String orderNum;
    /**
     * Set in initView, which has just made a query, so that the next onResume returns without
     * fetching the same detail a second time.
     */
    private boolean skipNextResume;
    @BindView(R.id.tv_car_status)
    TextView mTvCarStatus;
    @BindView(R.id.tv_car_info)
    TextView mTvCarInfo;
    @BindView(R.id.ll_maintenance_detail)
    LinearLayout mLlDetail;
    @BindView(R.id.tv_maintenance_confirmed)
    AppCompatTextView mSubmit;
    @BindView(R.id.tv_maintenance_change)
    AppCompatTextView mTvMaintenanceChange;
    @BindView(R.id.iv_approval)
    ImageView ivApproval;

    /**
     * Read from the arguments with a default of 0; showDetail goes by the entity's orderStatus
     * rather than this value.
     */
    private int maintenanceStatus;
    public static final int STATUS_PENDING_ARRIVAL = 1;
    public static final int STATUS_ARRIVED = 2;

    @Inject
    public SP sp;

    public MaintenanceDetailFragment() {

    }


    /**
     * The uuid and status travel in the arguments Bundle, which Android restores when it recreates
     * the fragment, whereas values set in a constructor would be lost; initView reads them back
     * with the same keys.
     */
    public static MaintenanceDetailFragment newInstance(String uuid, int maintenanceStatus) {
        MaintenanceDetailFragment detailFragment = new MaintenanceDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("intent_uuid", uuid);
        bundle.putInt(MaintenanceDetailActivity.INTENT_MAINTENANCE_STATUS, maintenanceStatus);
        detailFragment.setArguments(bundle);
        return detailFragment;
    }


    @Override
    protected void initView(@NotNull View view, @Nullable Bundle savedInstanceState) {
        ButterKnife.bind(this, view);
        skipNextResume = true;
        Bundle arguments = getArguments();
        uuid = arguments.getString("intent_uuid");
        maintenanceStatus = arguments.getInt(MaintenanceDetailActivity.INTENT_MAINTENANCE_STATUS, 0);
        // The presenter answers through showDetail, or on failure through showFinishMessage, which
        // closes the screen.
        presenter.queryDetail(uuid);
        bindClickListeners();
    }

    private void bindClickListeners() {
        mTvMaintenanceChange.setOnClickListener(v -> onChangeClick(v));
    }

    private void onChangeClick(View view) {
        openAppointment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_maintenance_detail;
    }


    /**
     * The presenter calls this only with a non-null entity and code 200.
     */
    @Override
    public void showDetail(MaintenanceDetailEntity detailEntity) {
        orderNum = detailEntity.getOrderNum();
        mTvCarNumber.setText(detailEntity.getPlateNum());
        mTvMaintenanceTime.setText(detailEntity.getSubscribeDate() + " " + detailEntity.getBeginTime() + "-" + detailEntity.getEndTime());
        mTvMaintenanceID.setText(detailEntity.getOrderNum());
        mTvMaintenanceShop.setText(detailEntity.getStoreName());
        mTvMaintenanceAddress.setText(detailEntity.getStoreAdress());
        mTvMaintenanceWorkTime.setText(detailEntity.getWorkingHours() + "小时");
        mTvMaintenanceSpend.setText(detailEntity.getTotalCost());
        // Joins the project names with 、 and then drops the trailing separator, so {A, B} becomes
        // A、B. A null or empty list leaves the view's earlier text in place.
        if (detailEntity.getProjectList() != null && detailEntity.getProjectList().length > 0) {
            StringBuilder builder = new StringBuilder();
            for (String canshuStr : detailEntity.getProjectList()) {
                builder.append(canshuStr);
                builder.append("、");
            }
            // The length check above ensures at least one separator was appended, so there is
            // always a character to delete.
            builder.deleteCharAt(builder.length() - 1);
            mTvMaintenanceProject.setText(builder.toString());
        }

        // Same join for the parts names.
        if (detailEntity.getPartsList() != null && detailEntity.getPartsList().length > 0) {
            StringBuilder builder = new StringBuilder();
            for (String canguanStr : detailEntity.getPartsList()) {
                builder.append(canguanStr);
                builder.append("、");
            }
            builder.deleteCharAt(builder.length() - 1);
            mTvMaintenanceFixUp.setText(builder.toString());
        }

        // 根据订单状态切换按钮和详情区域的显示
        switch (detailEntity.orderStatus) {
            // Each case changes only the views it names, so a view hidden by one refresh stays
            // hidden when a later refresh lands in a case that does not mention it. Status 1 shows
            // the button but keeps it disabled, so it cannot send a request.
            case 1:
                mTvMaintenanceChange.setVisibility(View.VISIBLE);
                mTvCarInfo.setVisibility(View.GONE);
                mLlDetail.setVisibility(View.GONE);

                mSubmit.setVisibility(View.VISIBLE);
                mSubmit.setEnabled(false);
                break;
            // Status 2 makes the button confirm entry and sets a new click listener on every
            // refresh.
            case 2:
                mTvMaintenanceChange.setVisibility(View.VISIBLE);
                mSubmit.setText(R.string.maintenance_confirm_enter);
                mSubmit.setEnabled(true);
                mSubmit.setOnClickListener(v -> onConfirmClick(v));
                mTvCarInfo.setVisibility(View.GONE);
                mLlDetail.setVisibility(View.GONE);
                break;
            // Statuses 3 and 4 hide the button and show the approval image.
            case 3:
                mSubmit.setVisibility(View.GONE);
                ivApproval.setVisibility(View.VISIBLE);
                mTvMaintenanceChange.setVisibility(View.VISIBLE);
                mTvCarInfo.setVisibility(View.GONE);
                mLlDetail.setVisibility(View.GONE);
                break;

            case 4:
                ivApproval.setVisibility(View.VISIBLE);
                mTvMaintenanceChange.setVisibility(View.VISIBLE);
                mSubmit.setVisibility(View.GONE);
                mTvCarInfo.setVisibility(View.GONE);
                mLlDetail.setVisibility(View.GONE);
                break;

            // Status 5 hides the button and the detail block but leaves the change link and car
            // info as they were.
            case 5:
                mSubmit.setVisibility(View.GONE);
                mLlDetail.setVisibility(View.GONE);

                break;

            // Status 6 makes the same button call doConfirmLeave; the new listener replaces any
            // entry listener set by an earlier status 2 refresh.
            case 6://可出厂
                mSubmit.setText(R.string.maintenance_ok_to_out);
                mSubmit.setVisibility(View.VISIBLE);
                mSubmit.setEnabled(true);
                mSubmit.setOnClickListener(v -> onOutClick(v));

                break;
            // Statuses 7 and 8 remove both actions but leave car info and the detail block as they
            // were.
            case 7:
            case 8:
                mTvMaintenanceChange.setVisibility(View.GONE);
                mSubmit.setVisibility(View.GONE);
                break;
            // Any other code, including 0, hides the change link, the button, the car info and the
            // detail block, but does not touch the approval image.
            default:
                mTvMaintenanceChange.setVisibility(View.GONE);
                mSubmit.setVisibility(View.GONE);
                mTvCarInfo.setVisibility(View.GONE);
                mLlDetail.setVisibility(View.GONE);
                break;
        }
        // Color.parseColor throws IllegalArgumentException unless the string is a format it
        // accepts, such as #FF8800.
        mTvCarStatus.setTextColor(Color.parseColor(detailEntity.getStatusStrColor()));
        mTvCarStatus.setText(detailEntity.orderStatusName);

    }

    private void onConfirmClick(View v) {
        doConfirmIn();
    }

    private void onOutClick(View v) {
        doConfirmLeave();
    }

    /**
     * Records the order uuid under maintenance_change through sp, then opens the appointment
     * screen with orderNum, which is null if no detail has arrived yet.
     */
    private void openAppointment() {
        sp.putString("maintenance_change", uuid);
        AppointmentDetailActivity.start(getActivity(), orderNum, false, true);
    }

    /**
     * Skips exactly one resume after initView, then queries again on every later resume, such as
     * returning from the appointment screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (skipNextResume) {
            skipNextResume = false;
            return;
        }
        //每次可见的时候都要刷新
        presenter.queryDetail(uuid);
    }

    /**
     * 用户确认离厂按钮
     */
    private void doConfirmLeave() {
        // Disabled first so that another tap cannot send a second request while this one runs.
        mSubmit.setEnabled(false);
        presenter.confirmLeave(uuid);
    }

    /**
     * 用户确认进厂按钮
     */
    private void doConfirmIn() {
        // Same guard as in doConfirmLeave.
        mSubmit.setEnabled(false);
        presenter.confirmIn(uuid);
    }

    /**
     * Closing the hosting activity also removes this fragment, so nothing is shown after the
     * toast.
     */
    @Override
    public void showFinishMessage(String toastText) {
        ToastUtil.getInstance().show(toastText);
        getActivity().finish();
    }

    /**
     * In the presenter, only confirmIn's success path calls this, and it reuses the error dialog
     * builder.
     */
    @Override
    public void showDialog(String message) {
        showErrorDialog(message);
    }

    public void showErrorDialog(String message) {
        CommonDialog.Builder builder = new CommonDialog.Builder(getActivity());
        builder.setContent(message);
        builder.setRightBtnText(getString(R.string.dialog_know));
        builder.setBold(true);
        // Tapping the dialog button only changes the label. The button stays disabled until the
        // error path or a refresh in status 2 or 6 enables it again.
        builder.setRightClickCallBack(this::setConfirmedLabel);
        builder.build();
    }

    /**
     * The button text passed in is ignored.
     */
    private void setConfirmedLabel(String rightClickContent) {
        mSubmit.setText(R.string.maintenance_confirm_enter_already);
    }

    /**
     * Enables the button that doConfirmIn disabled, so the user can retry.
     */
    @Override
    public void showConfirmError(String message) {
        mSubmit.setEnabled(true);
        ToastUtil.getInstance().show(message);
    }

    /**
     * Unlike the entry dialog, closing this one queries the detail again, so the screen shows
     * whatever status the order now has.
     */
    @Override
    public void showLeaveDialog(String wordDialogTips) {
        CommonDialog.Builder builder = new CommonDialog.Builder(getActivity());
        builder.setContent(wordDialogTips);
        builder.setRightBtnText(getString(R.string.dialog_know));
        builder.setBold(true);
        builder.setRightClickCallBack(this::refreshOnDialogClose);
        builder.build();
    }

    private void refreshOnDialogClose(String rightClickContent) {
        presenter.queryDetail(uuid);
    }

    /**
     * Does the same for the leave request as showConfirmError does for the entry request.
     */
    @Override
    public void showLeaveError(String message) {
        mSubmit.setEnabled(true);
        ToastUtil.getInstance().show(message);
    }

    private int getColor(@ColorRes int colorRes) {
        return ContextCompat.getColor(getActivity(), colorRes);
    }

}
