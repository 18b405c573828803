/*
 * Runs the apply screen: a date header, a four-column grid of application modules, fleet
 * attendance figures and three ranking shortcuts. When the view is created, it binds the views,
 * wires the click handlers and fills the grid from the presenter's configuration JSON. It then
 * asks the presenter to load data, indices and the driver. The View callbacks fill in the
 * statistics, refilter the grid by the driver's role, and show the fleet panel only for admins. A
 * grid tap routes by the entry's flags to a native screen, to a Flutter page through ARouter, or
 * to a web page with driver details appended as query parameters.
 */
package com.t3.adriver.module.apply;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.socks.library.KLog;
import com.t3.adriver.R;
import com.t3.adriver.module.attendance.calendar.AttendanceCalendarActivity;
import com.t3.adriver.module.finddriver.FindDriverActivity;
import com.t3.adriver.module.home.HomeActivity;
import com.t3.adriver.module.iolation.list.IolationListActivity;
import com.t3.adriver.module.maintenance.home.MaintenanceHomeActivity;
import com.t3.adriver.module.vehiclemanager.service.VehicleManagerActivity;
import com.t3.adriver.module.web.common.WebActivity;
import com.t3.base.mvp.BaseMvpFragment;
import com.t3.lib.api.ApiConfig;
import com.t3.lib.data.OnLineStatus;
import com.t3.lib.data.entity.ApplyConfigEntity;
import com.t3.lib.data.entity.ApplyEntity;
import com.t3.lib.data.entity.ApplyItemEntity;
import com.t3.lib.data.entity.DayStatisticsEntity;
import com.t3.lib.data.entity.DriverEntity;
import com.t3.lib.data.entity.IndexStatisticsEntity;
import com.t3.lib.utils.DateUtil;
import com.t3.lib.utils.LogExtHelper;
import com.t3.lib.utils.SP;
import com.t3.lib.utils.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ApplyFragment extends BaseMvpFragment<ApplyPresenter> implements ApplyContract.View {

    private static final String TAG = "ApplyFragment";

    public static ApplyFragment newInstance() {
        return new ApplyFragment();
    }

    @BindView(R.id.tv_time)
    AppCompatTextView mTvTime;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_fleet_statistics_time)
    TextView mTvStatisticsTime;
    @BindView(R.id.tv_fleet_attendance)
    TextView mTvFleetAttendance;
    @BindView(R.id.tv_rest)
    TextView mTvRest;
    @BindView(R.id.tv_leave)
    TextView mTvLeave;
    @BindView(R.id.tv_miner)
    TextView mTvMiner;
    @BindView(R.id.tv_ranking_by_stream)
    TextView mTvRankingStream;
    @BindView(R.id.tv_order_ranking)
    TextView mTvOrderRanking;
    @BindView(R.id.tv_online_duration)
    TextView mTvOnlineDuration;
    @BindView(R.id.ll_bg_attendance_statistics)
    LinearLayout mStatistics;
    @BindView(R.id.in_fleet_management)
    ConstraintLayout mFleetManagement;
    @BindView(R.id.ll_order_ranking)
    LinearLayout mOrderRanking;
    @BindView(R.id.ll_ranking_by_stream)
    LinearLayout mRankingByStream;
    @BindView(R.id.ll_online_duration)
    LinearLayout mOnlineDuration;
    /**
     * Backs the adapter. setNewData receives this same list, so onItemClick can index it by
     * adapter position. It is created in initTime and refilled in place by showApplyConfig.
     */
    private List<ApplyEntity> applyList;
    private ApplyAdapter adapter = new ApplyAdapter();
    /**
     * Role used to filter modules; it stays 1 until a driver entity supplies chiefDeputyDriver.
     */
    private int driverRole = 1;
    SP sp;
    private ApplyItemEntity currentItem;
    private ApplyItemEntity pendingItem;


    @Override
    protected int getLayoutId() {
        return R.layout.fragmen_apply;
    }

    @Override
    protected void initView(@NotNull android.view.View view, @Nullable Bundle savedInstanceState) {
        // Binding must come before initListeners, which uses the bound RecyclerView and layouts.
        ButterKnife.bind(this, view);
        // Also fills the grid for the first time, through initTime and loadApplyList.
        initListeners();
        sp = new SP(getActivity());
        // Requests data from the presenter; the display methods below take the results.
        presenter.loadData();
        presenter.refreshIndex();
        // Reads the role again after the loads, so later filtering in showApplyConfig uses it.
        // Without a driver entity, the current value is kept.
        if (presenter.getDriverEntity() != null) {
            driverRole = presenter.getDriverEntity().chiefDeputyDriver;
        }
        presenter.refreshDriver();
    }

    private void initListeners() {
        // Four module cells per row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        mRecyclerView.setAdapter(adapter);
        initTime();
        adapter.setOnItemClickListener(this::onItemClick);
        mStatistics.setOnClickListener(ApplyFragment::onStatisticsClick);
        // The three ranking rows open the same Flutter page and differ only in the index sent as
        // JSON: 0 here, 1 for cash flow, 2 for online duration. For example, this row sends
        // {"index":0} as flutter_params.
        mOrderRanking.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                Map map = new HashMap();
                map.put("index", 0);
                ARouter.getInstance()
                        .build("/app/flutter")
                        .withString("flutter", "carListRankPage")
                        .withString("flutter_params", new Gson().toJson(map))
                        .navigation();
            }
        });
        mRankingByStream.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                Map map = new HashMap();
                map.put("index", 1);
                ARouter.getInstance()
                        .build("/app/flutter")
                        .withString("flutter", "carListRankPage")
                        .withString("flutter_params", new Gson().toJson(map))
                        .navigation();
            }
        });
        mOnlineDuration.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                Map map = new HashMap();
                map.put("index", 2);
                ARouter.getInstance()
                        .build("/app/flutter")
                        .withString("flutter", "carListRankPage")
                        .withString("flutter_params", new Gson().toJson(map))
                        .navigation();
            }
        });
    }

    private void onItemClick(BaseQuickAdapter mAdapter, android.view.View view, int position) {
        // position indexes applyList directly, which works because the adapter holds that same
        // list.
        ApplyEntity entity = applyList.get(position);
        // Web and Flutter are not exclusive for an entry without nativeFlag. When both linkUrl and
        // flutterFlag are set, the web page opens and the Flutter route is also navigated.
        if (TextUtils.isEmpty(entity.nativeFlag)) {//跳h5
            if (!TextUtils.isEmpty(entity.linkUrl)) {
                openApplyLink(entity);
            }

            if (!TextUtils.isEmpty(entity.flutterFlag)) {//跳flutter
                // This flag is served by a native activity instead of the Flutter route, and the
                // method returns before ARouter is used.
                if (TextUtils.equals(entity.flutterFlag, "mainDriverFindListPage")) {
                    startActivity(new Intent(getContext(), FindDriverActivity.class));
                    return;
                }
                ARouter.getInstance()
                        .build("/app/flutter")
                        .withString("flutter", entity.flutterFlag)
                        .navigation();
            }

        } else { //跳native
            // Flags are matched exactly; an unrecognised flag does nothing.
            switch (entity.nativeFlag) {
                case "CarManager":
                    // Passes the driver's plate number, or an empty string when there is no driver
                    // entity.
                    VehicleManagerActivity.start(getActivity(), getPlateNum(), 1);
                    break;
                case "ChargeStation":
                    LogExtHelper.log(TAG, "进入充电站点");
                    // Navigates only when hosted by HomeActivity, which supplies the online
                    // status. The charging page is told whether the driver is currently ONLINE.
                    if (getActivity() instanceof HomeActivity) {
                        OnLineStatus statues = ((HomeActivity) getActivity()).getOnlineStatus();
                        ARouter.getInstance()
                                .build("/charging/home")
                                .withBoolean("extra_is_listening_order", statues == OnLineStatus.ONLINE)
                                .navigation();
                    }
                    break;
                case "Maintenance":
                    LogExtHelper.log(TAG, "进入车辆维保");
                    MaintenanceHomeActivity.start(getContext());
                    break;
                case "Addentance":
                    LogExtHelper.log(TAG, "进入考勤助手");
                    AttendanceCalendarActivity.start(getActivity(), 0, "");
                    break;
                case "Violation":
                    LogExtHelper.log(TAG, "违规及申诉");
                    Intent intent = new Intent(getContext(), IolationListActivity.class);
                    startActivity(intent);
                    break;

            }

        }
    }


    /**
     * Static because it uses nothing from the fragment; it opens the attendance Flutter page.
     */
    private static void onStatisticsClick(android.view.View view) {
        ARouter.getInstance()
                .build("/app/flutter")
                .withString("flutter", "attendancePage")
                .navigation();
    }

    /**
     * 显示日期并加载申请列表
     */
    @SuppressLint("ResourceType")
    private void initTime() {
        applyList = new ArrayList<>();
        // Example: 5 March gives "3月5日 " followed by the full weekday name in the default locale.
        Date date = new Date(System.currentTimeMillis());
        String time = DateUtil.format2(date, "M月d日 ") + new SimpleDateFormat("EEEE").format(date);
        mTvTime.setText(time);
        // Must follow the list creation above, because loadApplyList appends to applyList without
        // clearing it.
        loadApplyList();
    }

    /**
     * Returns an empty string rather than null when the presenter has no driver.
     */
    private String getPlateNum() {
        DriverEntity entity = getPresenter().getDriverEntity();
        if (entity != null) {
            return entity.plateNum;
        }
        return "";
    }

    /**
     * Refreshes the role from the driver entity when one is available. An empty JSON string leaves
     * the grid empty. Otherwise an entry is kept when its driverRole contains the current role:
     * role 1 keeps an entry listing 1 and 2, and drops one listing only 2.
     */
    private void loadApplyList() {
        String json = presenter.getApplyConfigJson();
        if (presenter.getDriverEntity() != null) {
            driverRole = presenter.getDriverEntity().chiefDeputyDriver;
        }

        if (TextUtils.isEmpty(json)) {
            return;
        }
        ApplyConfigEntity entity = new Gson().fromJson(json, ApplyConfigEntity.class);
        if (entity != null && entity.list != null) {
            for (ApplyEntity applyEntity : entity.list) {
                if (applyEntity.driverRole.contains(driverRole)) {
                    applyList.add(applyEntity);
                }
            }
            adapter.setNewData(applyList);
        }
    }

    private void goToRecommend() {
        LogExtHelper.log(TAG, "go2Recommend : 跳转到推荐页面");
        DriverEntity driverEntity = getPresenter().getDriverEntity();
        String uuid = driverEntity.uuid;
        String cityCode = driverEntity.cityCode;
        String city = driverEntity.city;
        String url = ApiConfig.getRecommendPrizeUrl() + "?uuid=" + uuid + "&cityID=" + cityCode + "&city=" + city;
        KLog.d(TAG, url);
        Log.e("test", "============== url:" + url);
        WebActivity.start(getActivity(), url, "推荐有奖");
    }

    @Override
    public void showDriver(DriverEntity driver) {
        // Changes the role used by the next showApplyConfig; the grid already shown is not
        // refiltered here.
        driverRole = driver.chiefDeputyDriver;
        presenter.refreshDriver();
    }

    @Override
    public void showApplyConfig(ApplyConfigEntity config) {
        // Cleared in place because the adapter holds this same list; the refill keeps only the
        // entries that match driverRole.
        applyList.clear();
        if (config != null && config.list != null) {
            for (ApplyEntity applyEntity : config.list) {
                if (applyEntity.driverRole.contains(driverRole)) {
                    applyList.add(applyEntity);
                }
            }
            adapter.setNewData(applyList);
        }

    }

    @Override
    public void showDayStatistics(DayStatisticsEntity dayStatistics) {
        // A null result leaves the previous figures on screen.
        if (dayStatistics == null) {
            return;
        }

        mTvStatisticsTime.setText(dayStatistics.getDutyDate());
        mTvFleetAttendance.setText(String.valueOf(dayStatistics.getNormalNumber()));
        mTvRest.setText(String.valueOf(dayStatistics.getRestNumber()));
        mTvLeave.setText(String.valueOf(dayStatistics.getLeaveNumber()));
        mTvMiner.setText(String.valueOf(dayStatistics.getAbsenteeismNumber()));

    }

    @Override
    public void showIndexStatistics(IndexStatisticsEntity indexStatistics) {
        if (indexStatistics == null) {
            return;
        }

        // Each ranking is shown after the str_today prefix.
        mTvRankingStream.setText(getString(R.string.str_today) + indexStatistics.getCashFlowRanking());
        mTvOrderRanking.setText(getString(R.string.str_today) + indexStatistics.getFinishOrdRanking());
        mTvOnlineDuration.setText(getString(R.string.str_today) + indexStatistics.getOnlineRanking());
    }

    @Override
    public void setFleetManagementVisible(int isAdmin) {
        // Only the value 1 counts as admin. It shows the fleet panel, requests the configuration
        // for today's date and triggers a config refresh. Any other value hides the panel and
        // loads nothing.
        if (isAdmin == 1) {
            mFleetManagement.setVisibility(android.view.View.VISIBLE);
            presenter.loadApplyConfig(TimeUtils.getCurrentDate());
            presenter.refreshConfig();
        } else {
            mFleetManagement.setVisibility(android.view.View.GONE);
        }
    }

    /**
     * 功能模块的跳转地址
     *
     * @param applyEntity 功能模块
     */
    private void openApplyLink(ApplyEntity applyEntity) {
        // Example: link path "/a" with paramList ["uuid", "type"] gives host + "/a?uuid=<driver
        // uuid>&type=1". The first parameter takes "?" and every later one takes "&".
        String h5CommonHost = ApiConfig.getH5HostUrl();
        String linkUrl = h5CommonHost + applyEntity.linkUrl;
        DriverEntity driverEntity = getPresenter().getDriverEntity();
        // With no parameters, the bare host plus path is opened.
        if (applyEntity.paramList != null && applyEntity.paramList.size() != 0) {
            for (int i = 0; i < applyEntity.paramList.size(); i++) {
                if (i == 0) {
                    linkUrl = linkUrl + "?" + buildParam(applyEntity.paramList.get(i), driverEntity);
                } else {
                    linkUrl = linkUrl + "&" + buildParam(applyEntity.paramList.get(i), driverEntity);
                }
            }
        }
        WebActivity.start(getActivity(), linkUrl, applyEntity.title);
    }

    /**
     * 获取跳转参数
     */
    private String buildParam(String param, DriverEntity driverEntity) {
        // Each key maps to one driver field, except "type", which is a constant. Any other key
        // returns an empty string, and its separator still stays in the URL. Every listed key
        // except "type" reads driverEntity, so the entity must be non-null for those keys.
        switch (param) {
            case "uuid":
                return "uuid=" + driverEntity.uuid;
            case "cityID":
                return "cityID=" + driverEntity.cityCode;
            case "city":
                return "city=" + driverEntity.city;
            case "agentUuid":
                return "agentUuid=" + driverEntity.agentUuid;
            case "driverNo":
                return "driverNo=" + driverEntity.driverNO;
            case "type":
                return "type=1";
        }
        return "";
    }

    /**
     * 版本比较
     */
    private boolean isVersionOutdated(String upgradeVersion) {
        if (TextUtils.equals(upgradeVersion, "2.1.9.1")) {
            return true;
        }

        String[] localVersion = upgradeVersion.split("\\.");
        String[] upgradeNewVersion = "2.1.9.1".split("\\.");
        if (TextUtils.equals(upgradeNewVersion[0], localVersion[0])) {
            if (TextUtils.equals(upgradeNewVersion[1], localVersion[1])) {
                if (TextUtils.equals(upgradeNewVersion[2], localVersion[2])) {
                    return false;
                }
                return Integer.parseInt(upgradeNewVersion[2]) > Integer.parseInt(localVersion[2]);
            }
            return Integer.parseInt(upgradeNewVersion[1]) > Integer.parseInt(localVersion[1]);

        }
        return Integer.parseInt(upgradeNewVersion[0]) > Integer.parseInt(localVersion[0]);
    }
}
