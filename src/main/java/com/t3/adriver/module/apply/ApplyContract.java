/*
 * Pairs the apply screen's presenter, which loads driver data, statistics and module
 * configuration, with the view that displays them. ApplyFragment implements View and calls the
 * Presenter methods; the display side is the show methods and setFleetManagementVisible.
 */
package com.t3.adriver.module.apply;

import com.t3.lib.data.entity.ApplyConfigEntity;
import com.t3.lib.data.entity.DayStatisticsEntity;
import com.t3.lib.data.entity.DriverEntity;
import com.t3.lib.data.entity.IndexStatisticsEntity;

public interface ApplyContract {

    interface Presenter {
        void loadData();

        void refreshDriver();

        void refreshIndex();

        void refreshConfig();

        void loadApplyConfig(String date);
    }

    interface View {
        //设置司机信息
        void showDriver(DriverEntity driver);

        //显示功能模块配置
        void showApplyConfig(ApplyConfigEntity config);

        //显示日考勤
        void showDayStatistics(DayStatisticsEntity dayStatistics);

        //显示指标统计
        void showIndexStatistics(IndexStatisticsEntity indexStatistics);

        //是否显示车队管家
        void setFleetManagementVisible(int isAdmin);
    }
}
