/*
 * Shows the driver's maintenance home, asking the presenter for the service list on every resume
 * and rebuilding the page in showMaintainInfo. Entries of category 1 and category 6 each get an
 * inflated card, and the entity is kept in maintenanceInfo or fixInfo for that card's click
 * handlers. The names of all other entries are joined into one hint line added at the bottom. Each
 * card's status color is picked from the entity's type via getTypeName before its text is set from
 * getMsg(). Its links open appointment, history or web report screens, while showEmpty shows the
 * loading layout's empty state instead.
 */
package com.t3.adriver.module.maintenance.home;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.t3.adriver.R;
import com.t3.adriver.module.maintenance.ahistory.AccidentHistoryActivity;
import com.t3.adriver.module.maintenance.appointment.AppointmentDetailActivity;
import com.t3.adriver.module.maintenance.fhistory.FixHistoryActivity;
import com.t3.adriver.module.maintenance.mhistory.MaintenanceHistoryActivity;
import com.t3.adriver.module.web.common.WebActivity;
import com.t3.base.mvp.BaseMvpFragment;
import com.t3.lib.api.ApiConfig;
import com.t3.lib.data.entity.DriverEntity;
import com.t3.lib.data.entity.MaintainInfoEntity;
import com.t3.lib.data.user.UserRepository;

import ezy.ui.layout.LoadingLayout;

import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * @desc 维保首页
 */

public class MaintenanceHomeFragment extends BaseMvpFragment<MaintenanceHomePresenter> implements MaintenanceHomeContact.View {

    /**
     * Container that showMaintainInfo clears and refills with cards on each load.
     */
    @BindView(R.id.fmh_add_view)
    LinearLayout mLlParent;

    /**
     * Hidden when data arrives and shown only for the empty state.
     */
    @BindView(R.id.id_loading_layout)
    LoadingLayout mLoadingLayout;

    /**
     * Injected apart from the presenter; read only to build the accident report URL.
     */
    @Inject
    UserRepository userRepository;
    /**
     * Last category-1 entry of the latest list, read by the maintenance card's click handler; not
     * cleared when a new list lacks such an entry.
     */
    private MaintainInfoEntity maintenanceInfo;
    /**
     * Last category-6 entry, used the same way by the fix card's click handler.
     */
    private MaintainInfoEntity fixInfo;

    public static MaintenanceHomeFragment newInstance() {
        MaintenanceHomeFragment fragment = new MaintenanceHomeFragment();
        Bundle args = new Bundle();
        // The bundle is empty and getArguments is not read in this class.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_maintanence_home;
    }

    @Override
    protected void initView(@NotNull View view, @Nullable Bundle savedInstanceState) {
        // Binds the two container fields before any load callback can use them.
        ButterKnife.bind(this, view);
    }

    private void openFixAppointment() {
        // Opens the appointment only when the entry exists and its type is 0; the boolean passed
        // is true here and false in openMaintenanceAppointment.
        if (fixInfo != null) {
            if (fixInfo.getType() == 0) {
                AppointmentDetailActivity.start(getActivity(), fixInfo.getOrderNum(), true);
            }
        }
    }


    private void openMaintenanceAppointment() {
        if (maintenanceInfo != null) {
            if (maintenanceInfo.getType() == 0) {
                AppointmentDetailActivity.start(getActivity(), maintenanceInfo.getOrderNum(), false);
            }
        }
    }

    @Override
    public void showMaintainInfo(List<MaintainInfoEntity> list) {
        // Hides the loading layout so the rebuilt cards are visible.
        mLoadingLayout.setVisibility(View.GONE);
        // Clears earlier cards, since onResume reloads on every return to the screen and would
        // otherwise stack duplicates.
        mLlParent.removeAllViews();
        StringBuilder bottom_hint = new StringBuilder();
        // Each matching entry adds its own card, so two category-1 entries give two cards and
        // maintenanceInfo keeps the second.
        for (MaintainInfoEntity maintainInfoEntity : list) {
            if (1 == maintainInfoEntity.getCategory()) {
                maintenanceInfo = maintainInfoEntity;
                addMaintenanceView();
            } else if (6 == maintainInfoEntity.getCategory()) {
                fixInfo = maintainInfoEntity;
                addFixView();
            } else {
                // Example: entries of other categories named A and B build "A、B、" here.
                bottom_hint.append(maintainInfoEntity.getName());
                bottom_hint.append("、");
            }
        }

        if (bottom_hint.length() > 0) {
            // Drops the trailing separator, turning "A、B、" into "A、B"; the length check guards an
            // empty builder, where deleteCharAt(-1) would throw.
            bottom_hint.deleteCharAt(bottom_hint.length() - 1);
        }

        String bottomHint = bottom_hint.toString();
        // The hint row is added only when the joined names are non-empty, so a list holding only
        // category 1 and 6 entries gets no hint.
        if (!TextUtils.isEmpty(bottomHint)) {
            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View addView = inflater.inflate(R.layout.include_maintanence_home_hint, null);
            TextView tvBottomHint = addView.findViewById(R.id.tv_bottom_hint);
            // The fixed suffix tells the driver these services are open and need the newest app
            // version.
            tvBottomHint.setText(bottomHint + "维保服务已经开放，请升级最新版本体验");
            mLlParent.addView(addView);
        }
    }


    @Override
    public void showEmpty() {
        mLoadingLayout.setEmptyText("暂无维保服务开放");
        mLoadingLayout.setVisibility(View.VISIBLE);
        mLoadingLayout.showEmpty();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so coming back from an appointment, history or report screen
        // refreshes the cards.
        presenter.loadMaintainInfo();
    }

    private void addFixView() {
        // Inflated with a null parent and then appended to mLlParent below.
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View addView = inflater.inflate(R.layout.include_fix, null);
        TextView tvFixStatus = addView.findViewById(R.id.tv_fix_status);
        TextView tvAccidentHistory = addView.findViewById(R.id.tv_accident_history);
        TextView tvAccidentCommitHistory = addView.findViewById(R.id.tv_accident_commit_history);
        TextView tvReport = addView.findViewById(R.id.tv_report);

        tvFixStatus.setOnClickListener(this::onFixStatusClick);
        tvAccidentHistory.setOnClickListener(this::onFixHistoryClick);
        tvAccidentCommitHistory.setOnClickListener(this::onAccidentHistoryClick);
        DriverEntity driverEntity = userRepository.getDriverEntity();
        // Example: plate P and driver id D give the base URL plus "?plateNum=P&driverUuid=D"; the
        // values are appended without URL encoding.
        String url = ApiConfig.getMaintenanceEditUrl() + "?plateNum=" + driverEntity.plateNum + "&driverUuid=" + driverEntity.uuid;
        // The lambda captures the URL built above, so a change to the driver entity reaches the
        // link only after the next reload rebuilds the card.
        tvReport.setOnClickListener((view) -> {
            onReportClick(url, view);
        });
        mLlParent.addView(addView);


        // getTypeName maps the entity's type to a status case; -1 falls to the isNoMaintaining
        // check below.
        int i = fixInfo.getTypeName(fixInfo.getType());
        if (i != -1) {
            switch (i) {
                case 1:
                    // Shows the last visit's time and store only when isNoMaintaining holds and a
                    // last-visit record exists.
                    if (fixInfo.isNoMaintaining() && fixInfo.getLastInfoMaintainVo() != null) {
                        tvFixStatus.setText(fixInfo.getLastInfoMaintainVo().getMaintainTime() + "于"
                                + fixInfo.getLastInfoMaintainVo().getStoreName() + "完成处理");
                    } else {
                        tvFixStatus.setText(R.string.maintenance_complete);
                    }
                    tvFixStatus.setTextColor(getColorValue(R.color.color_666666));
                    break;
                case 2:
                    tvFixStatus.setText(R.string.fix_new_bill);
                    tvFixStatus.setTextColor(getColorValue(R.color.color_000000));
                    break;
                case 3:
                    tvFixStatus.setText(R.string.accident_wait_fix);
                    tvFixStatus.setTextColor(getColorValue(R.color.color_666666));
                    break;
                case 4:
                    if (fixInfo.getLastInfoMaintainVo() != null ||
                            !TextUtils.isEmpty(fixInfo.getSubscribOutShopTime())) {
                        // The expected pickup time here comes from the entity itself, not from the
                        // last-visit record.
                        tvFixStatus.setText("维修中，预计" + fixInfo.getSubscribOutShopTime() + "可提车");
                    } else {
                        tvFixStatus.setText(R.string.accident_fixing);
                    }
                    tvFixStatus.setTextColor(getColorValue(R.color.color_666666));
                    break;
                default:
                    break;

            }
        } else {
            if (fixInfo.isNoMaintaining()) {
                tvFixStatus.setText(R.string.maintenance_dont_need_fix);
                tvFixStatus.setTextColor(getColorValue(R.color.color_666666));
            }
        }
        // Sets the text to getMsg(), replacing the text chosen above; only the color set in the
        // switch stays in effect.
        tvFixStatus.setText(fixInfo.getMsg());
    }

    private void onFixStatusClick(View view) {
        openFixAppointment();
    }

    private void onFixHistoryClick(View view) {
        FixHistoryActivity.start(getActivity());
    }

    private void onAccidentHistoryClick(View view) {
        AccidentHistoryActivity.start(getActivity());
    }

    private void onReportClick(String url, View view) {
        WebActivity.start(getActivity(), url, "事故提报");
    }


    private void addMaintenanceView() {
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Follows the same steps as addFixView, with a click area that opens history and a status
        // text that opens the appointment.
        View addView = inflater.inflate(R.layout.include_maintanence, null);
        TextView tvMaintenanceStatus = addView.findViewById(R.id.tv_maintenance_status);
        LinearLayout llMaintenanceCar = addView.findViewById(R.id.ll_maintenance_car);
        llMaintenanceCar.setOnClickListener(this::onMaintenanceCarClick);
        tvMaintenanceStatus.setOnClickListener(this::onMaintenanceStatusClick);

        mLlParent.addView(addView);


        // The mapping mirrors addFixView but adds case 5, which changes only the color.
        int i = maintenanceInfo.getTypeName(maintenanceInfo.getType());
        if (i != -1) {
            switch (i) {
                case 1:
                    if (maintenanceInfo.isNoMaintaining() && maintenanceInfo.getLastInfoMaintainVo() != null) {
                        tvMaintenanceStatus.setText(maintenanceInfo.getLastInfoMaintainVo().getMaintainTime() + "于"
                                + maintenanceInfo.getLastInfoMaintainVo().getStoreName() + "完成保养");
                    } else {
                        tvMaintenanceStatus.setText(R.string.maintenance_complete);
                    }
                    tvMaintenanceStatus.setTextColor(getColorValue(R.color.color_666666));
                    break;
                case 2:
                    tvMaintenanceStatus.setText(R.string.maintenance_new_bill);
                    tvMaintenanceStatus.setTextColor(getColorValue(R.color.color_000000));
                    break;
                case 3:
                    tvMaintenanceStatus.setText(R.string.maintenance_will);
                    tvMaintenanceStatus.setTextColor(getColorValue(R.color.color_666666));
                    break;
                case 4:
                    if (maintenanceInfo.getLastInfoMaintainVo() != null) {
                        // Here the expected pickup time comes from the last-visit record's
                        // maintain time.
                        tvMaintenanceStatus.setText("保养中，预计" + maintenanceInfo.getLastInfoMaintainVo().getMaintainTime() + "可提车");
                    } else {
                        tvMaintenanceStatus.setText(R.string.maintenance_undering);
                    }
                    tvMaintenanceStatus.setTextColor(getColorValue(R.color.color_666666));
                    break;
                case 5:
                    tvMaintenanceStatus.setTextColor(getColorValue(R.color.color_666666));
                    break;
                default:
                    break;

            }
        } else {
            if (maintenanceInfo.isNoMaintaining()) {
                tvMaintenanceStatus.setText(R.string.maintenance_dont_need_maintain);
                tvMaintenanceStatus.setTextColor(getColorValue(R.color.color_666666));
            }
        }
        // As in addFixView, getMsg() replaces the text chosen above.
        tvMaintenanceStatus.setText(maintenanceInfo.getMsg());
    }

    private void onMaintenanceCarClick(View view) {
        MaintenanceHistoryActivity.start(getActivity());
    }

    private void onMaintenanceStatusClick(View view) {
        openMaintenanceAppointment();
    }

    private int getColorValue(@ColorRes int colorId) {
        // Resolves the color resource against the host activity, so it must run while the fragment
        // is attached.
        return ContextCompat.getColor(getActivity(), colorId);
    }
}
