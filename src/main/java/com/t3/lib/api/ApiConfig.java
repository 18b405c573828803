/*
 * Keeps the app's server and web-page addresses as static strings that start out empty and are
 * filled by three independent setters. setHostUrl builds the four driver-side API bases from one
 * host, setMonitorBaseUrl builds the monitor API base, and setWebBaseUrl builds every web-page
 * address. Each value is the given host with a fixed path appended, so a getter returns an empty
 * string until its setter has run, and calling a setter again replaces the earlier values. The API
 * base fields are public and non-final, so code elsewhere can also overwrite them directly.
 */
package com.t3.lib.api;

import com.t3.lib.config.AppConfig;

/**
 * Only static members; the private constructor prevents instances.
 */
public final class ApiConfig {
    private ApiConfig()
    {
        super();
    }

    /**
     * Returns the value built by setMonitorBaseUrl, or an empty string before that call.
     */
    public static String getMonitorApiUrl()
    {
        return monitorApiBaseUrl;
    }

    /**
     * Each fixed path begins and ends with a slash, so a host given with a trailing slash yields a
     * double slash, e.g. "H/" becomes "H//driver-app-api/".
     */
    public static final String driverApiPath = "/driver-app-api/";
    public static final String resourceDriverApiPath = "/resource-driver-app-api/";
    public static final String maintainDriverApiPath = "/maintain-driver-app-api/";
    public static final String openChargingApiPath = "/open-charging-app-api/";

    /**
     * Composed bases read by the getters below; they stay empty until setHostUrl or
     * setMonitorBaseUrl runs.
     */
    public static String driverApiBaseUrl = "";
    public static String resourceDriverApiBaseUrl = "";
    public static String openChargingApiBaseUrl = "";
    public static String maintainDriverApiBaseUrl = "";
    public static String monitorApiBaseUrl = "";
    public static final String monitorApiPath = "/monitor-app-api/";
    private static String hostUrl = "";
    private static String reserveUrl;
    private static String extraUrl = "";
    /**
     * Rebuilds the four driver-side bases by plain concatenation, e.g. host "H" gives
     * driverApiBaseUrl "H/driver-app-api/"; the monitor base is not touched here and needs
     * setMonitorBaseUrl.
     */
    public static void setHostUrl(String mHost) {
        hostUrl = mHost;

        driverApiBaseUrl = hostUrl +driverApiPath;
        resourceDriverApiBaseUrl = hostUrl + resourceDriverApiPath;
        maintainDriverApiBaseUrl =  hostUrl + maintainDriverApiPath;
        openChargingApiBaseUrl = hostUrl + openChargingApiPath;
    }

    /**
     * Derives each web-page address from the given host plus a fixed page path, e.g. "H" gives
     * aboutUrl "H/t3-driver/#/about"; the host stored by setHostUrl is not used here, so the two
     * hosts may differ.
     */
    public static void setWebBaseUrl(String mHost) {
        recommendPrizeUrl = mHost +"/t3-webapp-open/#/driver_recomment_prize";
        serviceFractUrl = mHost + "/t3-driver/#/serviceFract";
        newHandUrl = mHost + "/t3-driver/#/new_hand";
        aboutUrl = mHost + "/t3-driver/#/about";
        monthIncomeUrl = mHost + "/t3-driver/driverPay.html#/monthIncome";
        runningWaterUrl = mHost + "/t3-driver/driverPay.html#/runningWater";
        entryInformationUrl = mHost + "/t3-driver/driverPay.html#/entryInformation";
        incomeQueryUrl = mHost + "/t3-driver/driverPay.html#/incomeQuery";
        trendUrl = mHost + "/t3-driver/driverPay.html#/trend";
        attendanceRuleUrl = mHost + "/t3-driver/driverPay.html#/attendanceRule";
        consultFeedbackUrl = mHost + "/t3-driver/#/consultFeedback";
        maintenanceEditUrl = mHost + "/t3-webapp-maintain/#/driver_maintenance_edit";
        ruleAgreement1Url = mHost +"/t3-driver/law.html#/ruleNameDetail?agreementType=1";
        ruleAgreement2Url = mHost +"/t3-driver/law.html#/ruleNameDetail?agreementType=2";
        homeRuleUrl = mHost +"/t3-driver/law.html#/homeRule";
        promotionsUrl = mHost +"/t3-driver/#/promotions";
        schoolUrl = mHost +"/t3-driver/driverPay.html#/school";
        noSecretPayRuleUrl = mHost +"/t3-driver/#/noSecretPay/rule";
        dailyHomeUrl = mHost +"/t3-driver/daily.html#/dailyHome";
        examUrl = mHost +"/t3-driver/driverPay.html#/exam";
        taskUrl = mHost +"/t3-driver/task.html#/task";
        contractUrl = mHost +"/t3-driver/contract.html#/contract";
    }

    /**
     * Example: "M" gives "M/monitor-app-api/".
     */
    public static void setMonitorBaseUrl(String mHost) {
        monitorApiBaseUrl = mHost + monitorApiPath;
    }
    /**
     * Web-page addresses assigned only by setWebBaseUrl; each matching getter returns the empty
     * string before that call.
     */
    private static String ruleAgreement1Url = "";
    private static String ruleAgreement2Url = "";
    private static String homeRuleUrl = "";
    private static String promotionsUrl = "";
    private static String schoolUrl = "";
    private static String noSecretPayRuleUrl = "";
    private static String examUrl = "";
    private static String taskUrl = "";
    private static String contractUrl = "";
    private static String recommendPrizeUrl = "";

    public static String getRecommendPrizeUrl() {
        return recommendPrizeUrl;
    }
    private static String serviceFractUrl = "";

    public static String getServiceFractUrl() {
        return serviceFractUrl;
    }
    // 录用须知
    private static String entryInformationUrl = "";

    public static String getEntryInformationUrl() {
        return entryInformationUrl;
    }
    // 新手导航
    private static String newHandUrl = "";

    public static String getNewHandUrl() {
        return newHandUrl;
    }
    private static String consultFeedbackUrl = "";

    public static String getConsultFeedbackUrl() {
        return consultFeedbackUrl;
    }

    // 关于
    private static String aboutUrl = "";

    public static String getAboutUrl() {
        return aboutUrl;
    }

    // 月收入概况
    private static String monthIncomeUrl = "";

    public static String getMonthIncomeUrl() {
        return monthIncomeUrl;
    }

    // 综合收入查询
    private static String incomeQueryUrl = "";

    public static String getIncomeQueryUrl() {
        return incomeQueryUrl;
    }

    // 收入趋势
    private static String trendUrl = "";

    public static String getTrendUrl() {
        return trendUrl;
    }

    // 已发放流水
    private static String runningWaterUrl = "";

    public static String getRunningWaterUrl() {
        return runningWaterUrl;
    }

    // 司机出勤奖励计提规则
    private static String attendanceRuleUrl = "";

    public static String getAttendanceRuleUrl() {
        return attendanceRuleUrl;
    }


    private static String dailyHomeUrl = "";

    public static String getDailyHomeUrl() {
        return dailyHomeUrl;
    }

    // 添加保养任务页面
    private static String maintenanceEditUrl = "";

    public static String getMaintenanceEditUrl() {
        return maintenanceEditUrl;
    }

    public static String getRuleAgreement1Url() {
        return ruleAgreement1Url;
    }

    public static String getRuleAgreement2Url() {
        return ruleAgreement2Url;
    }

    public static String getHomeRuleUrl() {
        return homeRuleUrl;
    }

    /**
     * 无感支付规则
     */
    public static String getNoSecretPayRuleUrl() {
        return noSecretPayRuleUrl;
    }

    public static String getDriverApiBaseUrl() {
        return driverApiBaseUrl;
    }
    /**
     * The raw host from setHostUrl, without any API path.
     */
    public static String getHostUrl() {
        return hostUrl;
    }
    /**
     * Unlike the other getters this reads AppConfig.H5_HOST on each call rather than state set in
     * this class, and appends a single slash.
     */
    public static String getH5HostUrl() {
        return AppConfig.H5_HOST +"/";
    }

    public static String getResourceDriverApiBaseUrl() {
        return resourceDriverApiBaseUrl;
    }

    public static String getMaintainDriverApiBaseUrl() {
        return maintainDriverApiBaseUrl;
    }

    public static String getOpenChargingApiBaseUrl() {
       return openChargingApiBaseUrl;
    }
    public static String getPromotionsUrl() {
        return promotionsUrl;
    }
    public static String getSchoolUrl() {
        return schoolUrl;
    }
    public static String getExamUrl() {
        return examUrl;
    }
    public static String getTaskUrl() {
        return taskUrl;
    }
    public static String getContractUrl() {
        return contractUrl;
    }
}
