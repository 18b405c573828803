/*
 * Holds the relative request paths the app uses for its server endpoints, as public static final
 * String constants with no methods and no state. None carries a scheme or host, so each only
 * becomes a full address once joined to one. The paths fall into prefix families: api/driver/v1
 * for most driver features, api/common/v1 for shared ones, api/driver/app/v1/driver for claims,
 * penalties and maintenance, resource/driver/api/v1 for attendance, exams and contracts, plus
 * api/charger, api/im/v1, api/simAuthControl/v1, api/driver/hot/v1 and bare file paths. Eight
 * order paths hold an {apiPath} segment that has to be filled in before use.
 */
package com.t3.lib.config;

/**
 * Every field is a compile-time String constant, so Java copies each value into the classes that
 * read it; after editing a path here, those callers must be recompiled as well, or they keep
 * sending the old path.
 */
public class URLHelper {

    /**
     * Shares the api/driver/v1/stat/new prefix with PATH_STAT_RECORD further down, so a change to
     * that server segment touches both constants.
     */
    public static final String PATH_GET_TODAY_STATATIC_INFO = "api/driver/v1/stat/new/todayStat";
    public static final String GET_NEARBY_STATION_LIST = "api/driver/v1/getNearbyStationList";
    public static final String GET_RECHARGE_MILEAGE = "api/driver/v1/getDriverPowerNotice";


    // 车辆围栏位置
    public static final String GET_VEHICLE_FENCE_POSITION = "api/common/v1/getDriverQueueRank";
    // 车辆围栏
    public static final String GET_ELECTRONIC_FENCE = "api/driver/v1/getElectronicFence";
    // 查看媒质资源
    public static final String GET_VIEW_MEDIA = "file/get/imageUrl/";
    // 获取token
    public static final String GET_IMAGE_TOKEN = "api/driver/v1/bond/getToken";
    // 获取验证码
    public static final String GET_IMAGE_CAPTCHA = "api/common/v1/getImageCaptcha";
    // 校验图形验证码
    public static final String VERIFY_IMAGE_CAPTCHA = "api/common/v1/verifyImageCaptchaNoSms";
    // 首页信息
    public static final String GET_LOGIN_INFO = "api/driver/v1/loginInfo";
    // 设置为换电站
    public static final String SET_CHANGE_STATION = "api/driver/v1/setChargeStation";
    /**
     * Belongs to the resource/driver/api/v1/vigen family, like the leave and rest constants
     * further down such as GET_DRIVER_APPLY_FOR_LEAVE, rather than the api/driver/v1 family of the
     * constants around it.
     */
    public static final String GET_DRIVER_CANCEL_FOR_LEAVE = "resource/driver/api/v1/vigen/cancelForLevel";
    // 司机上下班状态
    public static final String PATH_WORK_ON = "api/driver/v1/work/on";
    /**
     * Pairs with PATH_WORK_ON; the two differ only in the last segment, on versus off.
     */
    public static final String PATH_WORK_OFF = "api/driver/v1/work/off";
    // 返单计算路线：计算路线完成后，则上传路线信息
    public static final String PATH_REPORT_CALCULATE_ROUTE = "api/driver/v1/uploadNavigateChange";
    // 订单详情
    public final static String PATH_ORDER_DETAIL = "api/driver/v1/route/detail";
    /**
     * Same route segment as PATH_ORDER_DETAIL, but the last segment is baseinfo instead of detail.
     */
    public final static String PATH_ORDER_DETAIL_INTERVAL = "api/driver/v1/route/baseinfo";
    // 订单抢单类型
    public final static String PATH_ORDER_GRAB = "api/driver/v1/route/{apiPath}/grab";
    // 订单确认接驾类型
    public final static String PATH_ORDER_GETON = "api/driver/v1/route/{apiPath}/geton";
    // 订单途经路线
    public final static String PATH_ORDER_CONFIRM_LINE = "api/driver/v1/route/{apiPath}/confirmLine";
    // 取人
    public final static String PATH_ORDER_PICKUP_PAS = "api/driver/v1/route/{apiPath}/pickUpPas";
    // 事件上报
    public static final String REPORT_PICK_UP = "api/driver/v1/reminder/remoteCancelReminder";
    /**
     * Like the grab, geton, confirmLine and pickUpPas paths above, it holds the literal {apiPath}
     * segment, which has to be replaced with a concrete value before the request is sent; used
     * unreplaced, the braces would go into the address as they stand.
     */
    public final static String PATH_ORDER_CONFIRM_FARE = "api/driver/v1/route/{apiPath}/confirmFare";
    /**
     * Also an {apiPath} template, with getRealtimeFare as the final segment.
     */
    public final static String PATH_ORDER_GET_REALTIME_FARE = "api/driver/v1/route/{apiPath}/getRealtimeFare";
    public final static String PATH_ORDER_ARRIVE = "api/driver/v1/route/{apiPath}/arrive";
    /**
     * Fixed path with no {apiPath} segment, unlike the fare and arrive paths just above, so it is
     * used exactly as written.
     */
    public final static String PATH_ORDER_COURSE_DEVIATION = "api/driver/v1/route/courseDeviation";
    /**
     * Fixed route path, like courseDeviation above and reassign below.
     */
    public final static String PATH_ORDER_RECOVERY_RECEIPT = "api/driver/v1/route/recoveryReceipt";
    public final static String PATH_ORDER_REASSIGNMENT = "api/driver/v1/route/reassign";
    /**
     * Last of the {apiPath} templates; of all the constants here, only grab, geton, confirmLine,
     * pickUpPas, confirmFare, getRealtimeFare, arrive and depart carry it.
     */
    public final static String PATH_ORDER_DEPART = "api/driver/v1/route/{apiPath}/depart";
    /**
     * Fixed path for the order record list under the route segment.
     */
    public final static String PATH_ORDER_LIST_RECORD = "api/driver/v1/route/record";
    /**
     * Sits under pay/cash rather than route, even though its name starts with PATH_ORDER.
     */
    public final static String PATH_ORDER_TRADEURL = "api/driver/v1/pay/cash/tradeUrl";
    // 实时单相应接口
    public final static String PATH_ROUTE_REALINFO = "api/driver/v1/route/realInfo";
    /**
     * Counterpart of PATH_ROUTE_REALINFO, with car in place of route.
     */
    public final static String PATH_CAR_REALINFO = "api/driver/v1/car/realInfo";
    // 首页导航
    public static final String PATH_NAVIGATION = "api/driver/v1/navigation";
    // 实时订单抢单
    public static final String PATH_REALTIME_ORDER_GRAB = "api/driver/v2/route/grab";
    // 司机基本信息
    public static final String PATH_GET_ACCOUNT_INFO = "api/driver/v1/account/info";
    /**
     * The setting and appointSetting paths share the api/driver/v1/account prefix with
     * PATH_GET_ACCOUNT_INFO above.
     */
    public static final String PATH_GET_ACCOUNT_SETTING_INFO = "api/driver/v1/account/setting/info";
    public static final String PATH_GET_ACCOUNT_APPOINT_SETTING = "api/driver/v1/account/appointSetting";
    /**
     * Differs from PATH_SIGNAGREEMENT on the next line only in its second segment, driver versus
     * common, so choosing the wrong constant reaches a different path.
     */
    public static final String PATH_GET_DRIVER_PROTOCOL = "api/driver/v1/protocol/driver/signagreement";
    public static final String PATH_SIGNAGREEMENT = "api/common/v1/protocol/driver/signagreement";
    /**
     * Edit and add for the home address differ only in the last segment, edit versus add.
     */
    public final static String PATH_HOME_ADDRESS_EDIT = "api/driver/v1/account/address/edit";
    public final static String PATH_ADD_HOME_ADDRESS = "api/driver/v1/account/address/add";
    public static final String PATH_GET_RECOMMEND = "api/driver/v1/activity/getRecommendActivity";
    /**
     * Token path under account/oss; PATH_UPLOAD_PICS further down uses the same account/oss
     * prefix.
     */
    public static final String PATH_OSS_TOKEN = "api/driver/v1/account/oss/token";
    // 帮助与反馈问题列表
    public static final String PATH_FEEDBACK_TAGLIST = "api/common/v1/feedback/getProblemtagList";
    /**
     * Submits feedback under the driver account segment, while the tag list above comes from the
     * common prefix.
     */
    public static final String PATH_FEEDBACK_ADD = "api/driver/v1/account/feedback/add";
    /**
     * Record list under the violation segment of api/driver/v1.
     */
    public static final String PATH_VIOLATION = "api/driver/v1/violation/record";
    // 理赔司机端
    public static final String QUERY_INTERNAL_IMG_URL = "api/driver/app/v1/common/getInternalImgUrl";

    /**
     * The claim paths from here on use api/driver/app/v1, which has an extra app segment compared
     * with the api/driver/v1 family.
     */
    public static final String QUERY_PIC_URL = "api/driver/app/v1/common/getImgUrl";

    /**
     * Order and record queries by driver both sit under driver/accident.
     */
    public static final String QUERY_ORDER_DRIVER = "api/driver/app/v1/driver/accident/queryOrderByDriver";

    public static final String QUERY_RECORD_DRIVER = "api/driver/app/v1/driver/accident/queryRecordByDriver";

    /**
     * Ends in listGaragePeriodTime, the same final segment as GET_MAINTENANCE_TIME_LIST, but it
     * sits under accident instead of maintain.
     */
    public static final String GET_ACCIDENT_TIME_LIST = "api/driver/app/v1/driver/accident/listGaragePeriodTime";
    /**
     * The three penalty paths share api/driver/app/v1/driver/penalty and differ only in their last
     * segment: queryPayInfo, pay and payOrder.
     */
    public static final String QUERY_PAY_INFO = "api/driver/app/v1/driver/penalty/queryPayInfo";
    public static final String PENALTY_PAY = "api/driver/app/v1/driver/penalty/pay";
    public static final String PENALTY_PAY_ORDER = "api/driver/app/v1/driver/penalty/payOrder";
    /**
     * Accident detail, also under driver/accident like the query paths above.
     */
    public static final String GET_ACCIDENT_DETAIL = "api/driver/app/v1/driver/accident/getAccidentDetail";

    // 违章列表
    public static final String GET_IOLATION_LIST = "api/driver/v1/order/getDriverOrderList";
    // 违章详情
    public static final String GET_IOLATION_DETAIL = "api/driver/v1/order/getDriverOrderDetail";
    //申述列表
    public static final String GET_IOLATION_APPLY = "api/driver/v1/order/getDriverOrderAppeal";
    //申述详情
    public static final String GET_IOLATION_APPLY_DETAIL = "api/driver/v1/order/getDriverOrderAppealDetail";
    //订单概览
    public static final String GET_ORDER_DETAIL = "api/driver/app/v1/driver/accident/getOrderDetail";
    //根据vin查车厂信息
    public static final String MARRY_RULE_BY_VIN = "api/driver/app/v1/driver/maintain/marryRuleByVin";
    //代理商唯一码查车厂信息
    public static final String GET_MAINTENANCE_GARAGE = "api/driver/app/v1/driver/maintain/listGarageByOrderNum";
    //确认入厂
    public static final String GET_MAINTENANCE_IN = "api/driver/app/v1/driver/maintain/arriveConfirm";
    //确认离厂
    public static final String GET_MAINTENANCE_CONFIRM_LEAVE = "api/driver/app/v1/driver/maintain/leaveConfirm";
    //变更预约
    public static final String GET_MAINTENANCE_CHANGE_APPOINTMENT = "api/driver/app/v1/driver/maintain/driverRevision";
    //确认预约
    public static final String GET_MAINTENANCE_CONFIRM_APPOINTMENT = "api/driver/app/v1/driver/maintain/confirmAppoint";
    //进厂凭证
    public static final String GET_MAINTENANCE_DETAIL = "api/driver/app/v1/driver/maintain/getMaintainRecordDetail";
    //最近维保信息
    public static final String GET_MAINTENANCE_HOME = "api/driver/app/v1/driver/maintain/lastMaintainInfo";
    //可预约时间
    public static final String GET_MAINTENANCE_TIME_LIST = "api/driver/app/v1/driver/maintain/listGaragePeriodTime";
    // 维修列表
    public static final String GET_MAINTENANCE_LIST = "api/driver/app/v1/driver/maintain/queryMaintainRecord";

    /**
     * Single rule lookup directly under api/driver/v1.
     */
    public static final String COMPENSATORY_REST_RULES = "api/driver/v1/restRules";
    // 查询驾驶员在线协议
    public static final String QUERY_DRIVER_AGREEMENT = "api/driver/v1/agreement/queryDriverAgreements";
    //查询待签署协议
    public static final String QUERY_DRIVER_LOGINED_AGREEMENT = "api/driver/v1/agreement/queryNeedSignAgreements";
    //司机签订电子版的协议
    public static final String SIGN_AGREEMENT = "api/driver/v1/agreement/signAgreement";
    //司机端维度盘点汇总
    public static final String STATISTIC_INDEX = "api/driver/v1/statistic/indexStatistics";

    //查询驾驶员绑定关系
    public static final String PATH_CHECK_RECENT_RELATION = "api/common/v1/protocol/driver/checkRecentRelation";
    // 请假类型
    public static final String GET_DRIVER_LEAVE_TYPE = "resource/driver/api/v1/vigen/queryLeaveType";
    // 请假列表
    public static final String GET_DRIVER_QUERY_LEAVE = "resource/driver/api/v1/vigen/queryLeaves";
    // 请假详情
    public static final String GET_DRIVER_LEAVE_DETAIL = "resource/driver/api/v1/vigen/queryLeaveDetail";
    // 补假类型
    public static final String GET_DRIVER_SUPPLEMENT_LEAVE_TYPE = "resource/driver/api/v1/vigen/querySupplementLeaveType";
    // 补假列表
    public static final String GET_DRIVER_QUERY_SUPPLEMENT_LEAVE = "resource/driver/api/v1/vigen/querySupplementLeaves";
    // 补假详情
    public static final String GET_DRIVER_SUPPLEMENT_LEAVE_DETAIL = "resource/driver/api/v1/vigen/querySupplementLeaveDetail";
    // 补假申请
    public static final String GET_DRIVER_APPLY_FOR_SUPPLEMENT_LEAVE = "resource/driver/api/v1/vigen/applyForSupplementLeave";
    // 补假取消
    public static final String GET_DRIVER_CANCEL_SUPPLEMENT_LEAVE = "resource/driver/api/v1/vigen/cancelForSupplementLevel";
    // 调休申请
    public static final String GET_DRIVER_APPLY_FOR_OFF_SETLEAVE = "resource/driver/api/v1/vigen/applyForOffsetLeave";
    // 调休列表
    public static final String GET_DRIVER_QUERY_COMPENSATION = "resource/driver/api/v1/vigen/queryTimeCompensations";
    // 调休详情
    public static final String GET_DRIVER_COMPENSATION_DETAIL = "resource/driver/api/v1/vigen/queryTimeCompensationDetail";
    // 调休类型
    public static final String GET_DRIVER_COMPENSATION_LEAVE_TYPE = "resource/driver/api/v1/vigen/queryCompensationType";
    // 考勤取消申请
    public static final String GET_DRIVER_CANCEL_COMPENSATION = "resource/driver/api/v1/vigen/cancelForTimeCompensation";
    // 调休申请
    public static final String GET_DRIVER_APPLY_COMPENSATION = "resource/driver/api/v1/vigen/applyForTimeCompensation";
    // 请假
    public static final String GET_DRIVER_APPLY_FOR_LEAVE = "resource/driver/api/v1/vigen/applyForLeave";
    // 校验司机班次
    public static final String GET_DRIVER_CHECK_DRIVER_SHIFT = "resource/driver/api/v1/vigen/checkDriverShift";
    // 我要报班
    public final static String GET_DRIVER_RESET_LIST = "resource/driver/api/v1/vigen/queryRests";
    // 我要报班详情
    public final static String GET_DRIVER_RESET_DETAIL = "resource/driver/api/v1/vigen/restDetail";
    //申请报班
    public final static String GET_DRIVER_APPLY_CHOOSSE_RESRT_DATE = "resource/driver/api/v1/vigen/applyRest";
    // 申请取消
    public final static String GET_DRIVER_CANCEL_RESET_APPLY = "resource/driver/api/v1/vigen/cancelRest";
    // 考试token
    public final static String GET_EXAM_TOKEN = "resource/driver/api/v1/exam/getToken";
    /**
     * Sibling of GET_EXAM_TOKEN: the same getToken final segment, but under vigen instead of exam.
     */
    public final static String GET_RESORCE_TOKEN = "resource/driver/api/v1/vigen/getToken";
    // 首页考勤
    public final static String GET_DRIVER_ATTENDANCE = "resource/driver/api/v1/vigen/queryDriverAttendanceCalendar";
    /**
     * Holds exactly the same path as GET_DRIVER_ATTENDANCE on the line above, so both names reach
     * one endpoint; they are still two constants, so editing one leaves the other unchanged.
     */
    public final static String GET_DRIVER_NO_CHOOSE_RESET_DATE = "resource/driver/api/v1/vigen/queryDriverAttendanceCalendar";
    //查询当前主驾信息
    public final static String GET_MAIN_DRIVER_LIST = "resource/driver/api/v1/around/driver";
    //设置主驾意愿
    public final static String SET_MAIN_DRIVER_INTENTION = "resource/driver/api/v1/intention/add";
    //查询司机的基本信息
    public final static String GET_DRIVER_LOCATION_INFO = "resource/driver/api/v1/around/driver/self";
    //查询副驾用户
    public final static String GET_CO_DRIVER_LIST = "resource/driver/api/v1/around/deputyDriver";
    //我要约副驾
    public final static String SEND_TO_CO_DRIVER_MESSAGE = "resource/driver/api/v1/invite/msg/send";
    //获取副驾的呼叫虚拟号码
    public final static String GET_CO_DRIVER_PHONE = "resource/driver/api/v1/invite/vphone/get";
    // 签约续签
    public final static String GET_DRIVER_SIGN = "resource/driver/api/v1/deposit/driverSign";
    /**
     * Day statistics under the attendance segment of api/driver/v1, separate from the vigen
     * attendance calendar paths.
     */
    public static final String ATTENDANCE_DAY = "api/driver/v1/attendance/dayStatistics";
    /**
     * Log upload sits under api/common/v1 and not under the bare file upload paths.
     */
    public static final String PATH_LOAD_FILE = "api/common/v1/upload/logFile";
    /**
     * Login and PATH_LOGIN_OUT further down share the api/driver/v1/login prefix.
     */
    public static final String PATH_LOGIN_BY_CODE = "api/driver/v1/login/login";
    /**
     * Shares checkToRest with CHECK_SERVICE_CARD_INFO near the end.
     */
    public static final String PATH_FORCE_REST_CHECK = "api/driver/v1/checkToRest/check";
    /**
     * The three simAuthControl paths use their own api/simAuthControl/v1 prefix, with no driver
     * segment.
     */
    public static final String PATH_QUERY_DRIVER_AUTH_STATE = "api/simAuthControl/v1/queryDriverAuthState";
    public static final String PATH_QUERY_DRIVER_AUTH_CODE = "api/simAuthControl/v1/validateData";
    public static final String PATH_QUERY_DRIVER_AUTH = "api/simAuthControl/v1/driverAuth";
    // 电子信封协议
    public static final String CHECKING_CONTRACT_STATUS = "resource/driver/api/v1/onlineContract/checkingDriverContractStatus";
    /**
     * This group and CHECKING_CONTRACT_STATUS share resource/driver/api/v1/onlineContract and
     * differ only in the final segment.
     */
    public static final String GET_AGREEMENT_CREATE = "resource/driver/api/v1/onlineContract/create";
    public static final String GET_AGREEMENT_QUEREY_INFO = "resource/driver/api/v1/onlineContract/queryInfo";
    public static final String GET_AGREEMENT_QUERY_STATUS = "resource/driver/api/v1/onlineContract/queryStatus";
    public static final String GET_AGREEMENT_IS_SIGNING = "resource/driver/api/v1/onlineContract/isSigned";
    /**
     * Renew and cancel act on a contract under the same onlineContract prefix as create.
     */
    public static final String GET_AGREEMENT_RENEW = "resource/driver/api/v1/onlineContract/renew";
    public static final String GET_AGREEMENT_CANCEL = "resource/driver/api/v1/onlineContract/cancel";
    public static final String GET_AGREEMENT_CURRENT_CONTRACT = "resource/driver/api/v1/onlineContract/queryCurrentContract";
    public static final String GET_AGREEMENT_CURRENT_URL_ID = "resource/driver/api/v1/onlineContract/queryUrlById";
    /**
     * Last of the onlineContract family.
     */
    public static final String GET_AGREEMENT_EXPIRED_TIME = "resource/driver/api/v1/onlineContract/getExpiredTime";


    //  上传图片
    public static final String PATH_UPLOAD_PICS = "api/driver/v1/account/oss/uploadPics";
    //查询任务列表
    public final static String GET_HOME_TASK = "api/driverTask/v1/entrance";
    //储值卡控较车信息
    public final static String GET_DRIVER_CARD_INFO = "api/driver/v1/health/getDriverCardInfo";
    /**
     * Pairs with GET_DRIVER_CARD_INFO under the health segment: one reads the card info, this one
     * reports it.
     */
    public final static String GET_REPORT_DRIVER_CARD_INFO = "api/driver/v1/health/reportDriverCardInfo";
    // 获取公司配置
    public final static String GET_APPLY_CONFIG = "api/driver/v1/configoptimize/queryConfigOptimize";
    // 获取免密支付状态
    public final static String GET_SECRET_FREE_STATUS = "api/driver/v1/pay/getSecretFreeStatus";
    // 关闭免密支付
    public final static String GET_CLOSE_SECRET_FREE = "api/driver/v1/pay/closeSecretFree";
    // 获取免密支付签约字符串
    public final static String GET_SECRET_FREE_STRING = "api/driver/v1/pay/getSecretFreeString";
    // 获取行程未完成数量
    public final static String GET_NOT_FINISH_ORDER_COUNT = "api/driver/v1/route/notFinishReservationCount";
    /**
     * Shares the pay segment with the secret-free status, close and string paths just above.
     */
    public final static String GET_SINGLE_SECRET_FREE_STATUS = "api/driver/v1/pay/getSignStatusByChannel";
    /**
     * Sits under resource/driver/api/v1/salary, a segment no other constant uses.
     */
    public final static String HOME_IS_SHOW_SALARY = "resource/driver/api/v1/salary/isShowDriverReceive";
    // 获取语音播报配置
    public final static String GET_VOICE_CONFIG = "api/driver/v1/voice/queryStrategyVoiceConfig";
    // 获取待完成学习任务列表
    public final static String GET_DRIVER_LEARNING_UNDO_TASK = "resource/driver/api/v1/exam/undoTask";
    /**
     * Shares the exam prefix with GET_DRIVER_LEARNING_UNDO_TASK, GET_DRIVER_PAGE_MARK and
     * GET_STUDY_COMPLETE.
     */
    public final static String GET_DRIVER_LEARN_DETAIL = "resource/driver/api/v1/exam/learnDetail";
    //未读消息弹框
    public static final String GET_DRIVER_LAST_UNREADNOTICE = "api/driver/v1/message/getDriverLastUnreadNotice";
    //透传间隔
    public static final String GET_INTERVAL_ORDER_DETAIL_TIME = "api/driver/v1/monitor/getDriverMonitorSwitch";
    //上报热力图
    public static final String REPORT_HEAT_MAP = "api/driver/hot/v1/map/report";
    //热力图开关
    public final static String PATH_HEAT_MAP = "api/driver/hot/v1/map/record";
    /**
     * Upload paths under the bare file prefix, with no api segment; this one is private and the
     * next is public.
     */
    public static final String PATH_UPLOAD_PRIVATE = "file/upload/private";
    public static final String PATH_UPLOAD_DRIVER_FACE = "file/upload/public";
    /**
     * Record counterpart of PATH_GET_TODAY_STATATIC_INFO under stat/new.
     */
    public static final String PATH_STAT_RECORD = "api/driver/v1/stat/new/statRecord";
    /**
     * Together with PATH_UPLOAD_BATCH, one of only two paths here that begin with a slash, and the
     * only one with a driver-app-api segment before api/driver/v1.
     */
    public final static String GET_DRINK_FLAG = "/driver-app-api/api/driver/v1/drinkSelectInfo";

    /**
     * The bond paths share api/driver/v1/bond, as do GET_IMAGE_TOKEN and PATH_GET_ACCOUNT_ID
     * elsewhere in the class.
     */
    public static final String PATH_PAY_BOND = "api/driver/v1/bond/payBond";
    public static final String PATH_BOND_LOGIN = "api/driver/v1/bond/bondLogin";
    public static final String PATH_PAYMENT_INFO = "api/driver/v1/bond/getPaymentInfo";
    /**
     * Begins with a slash, unlike the other file upload paths such as PATH_UPLOAD_PRIVATE and
     * PATH_UPLOAD_DRIVER_PICS.
     */
    public static final String PATH_UPLOAD_BATCH = "/file/upload/batch/private";
    public static final String PATH_UPLOAD_DRIVER = "api/driver/v1/bond/imageOcr";
    public static final String PATH_UPLOAD_DRIVER_PICS = "file/upload/image/private";
    /**
     * Under the bond segment like PATH_BOND_LOGIN, with finishLogin as the final segment.
     */
    public static final String PATH_FIRST_LOGIN = "api/driver/v1/bond/finishLogin";
    /**
     * Balance, recharge and rechargePay share api/charger/account; PATH_CHARGE_PAY uses
     * api/charger/order instead.
     */
    public static final String PATH_CHARGE_BALANCE = "api/charger/account/balance";
    public static final String PATH_PAYMENT_RECORD = "api/driver/v1/bond/payment/record";
    /**
     * Leave record and apply sit under api/driver/v1/account/leave, separate from the vigen leave
     * paths above.
     */
    public static final String PATH_TAKE_LEAVE_RECORD ="api/driver/v1/account/leave/record";
    public static final String PATH_TAKE_LEAVE = "api/driver/v1/account/leave/apply";
    public static final String PATH_CHARGE_RECHARGE = "api/charger/account/recharge";
    public static final String PATH_CHARGE_RECHARGE_PAY = "api/charger/account/rechargePay";
    public static final String PATH_CHARGE_PAY = "api/charger/order/pay";
    /**
     * The message paths from here down share api/driver/v1/message and differ only in their final
     * segment.
     */
    public static final String PATH_SEARCH_IS_READ_LIST = "api/driver/v1/message/searchIsReadList";
    public static final String GET_DRIVER_PAGE_MARK = "resource/driver/api/v1/exam/pageMark";
    public static final String GET_STUDY_COMPLETE="resource/driver/api/v1/exam/studyCompleted";
    public static final String PATH_LOGIN_OUT = "api/driver/v1/login/logout";
    public static final String PATH_GET_LAST_MSG_LIST = "api/driver/v1/message/getDriverLastNoticeList";
    public static final String PATH_GET_LAST_UN_READ_MSG = "api/driver/v1/message/getLastUnReadMsg";
    /**
     * The im paths use api/im/v1, a prefix separate from the driver message paths.
     */
    public static final String PATH_CHECK_IM = "api/im/v1/checkIM";
    public static final String PATH_IM_GET_VIRTUAL_NUMBER = "api/im/v1/getVirtualNumber";
    public static final String PATH_MESSAGE_HAVE_READ = "api/driver/v1/message/haveRead";
    public static final String PATH_MESSAGE_GET_NOTICE_LIST = "api/driver/v1/message/getDriverNoticeListByType";
    public static final String PATH_MESSAGE_GET_DRIVER_NOTICE = "api/driver/v1/message/getDriverNoticeState";
    /**
     * Takes its final segment, delUpdateDriverNotice, from the same message prefix.
     */
    public static final String PATH_MESSAGE_DEl_UPDATE_MSG = "api/driver/v1/message/delUpdateDriverNotice";

    /**
     * Undone-order check and confirm share api/charger/home and differ only in the final segment.
     */
    public static final String PATH_CHARGE_UNDONE_ORDER = "api/charger/home/undoneOrder";
    public static final String PATH_CHARGE_CONFIRM_UNDONE_ORDER = "api/charger/home/confirmUndoneOrder";
    /**
     * Brand list sits under charger/station, while the area, city, unpaid-order and station-list
     * paths below sit under charger/home.
     */
    public static final String PATH_CHARGE_BRAND_LIST = "api/charger/station/brandList";
    public static final String PATH_CHARGE_AREA_LIST = "api/charger/home/areaList";
    public static final String PATH_CHARGE_CITY_LIST = "api/charger/home/cityList";
    public static final String PATH_CHARGE_UNPAY_ORDER = "api/charger/home/unPayOrderList";
    public static final String PATH_CHARGE_CHARGING_STATION_LIST = "api/charger/home/chargingStationList";


    /**
     * Ends with a slash, as GET_VIEW_MEDIA does, so a file identifier is appended directly after
     * it to form the full path.
     */
    public static final String PATH_DOWNLOAD_FILE = "file/download/";
    /**
     * Shares the api/driver/hot/v1 prefix with REPORT_HEAT_MAP and PATH_HEAT_MAP, but under route
     * instead of map.
     */
    public static final String PATH_ORDER_HEAT_MAP = "api/driver/hot/v1/route/forecast";
    public static final String PATH_MESSAGE_SEARCH_NOTICE_PAGE = "api/driver/v1/message/searchOrderNoticePage";
    /**
     * Photo check under the photo segment of api/driver/v1.
     */
    public static final String PATH_PHOTO_CHECK = "api/driver/v1/photo/check";
    public static final String PATH_MESSAGE_DELETE_ORDER_NOTICE = "api/driver/v1/message/deleteOrderNotice";
    /**
     * Registration sits under api/im/v1 with the other im paths.
     */
    public static final String PATH_REGISTER = "api/im/v1/register";
    public static final String PATH_ORDER_GET_ROUTEFAREDETAIL = "api/driver/v1/route/getRouteFareDetail";
    /**
     * The appraisal tag list comes from the common prefix, while adding an appraisal on the next
     * line goes under driver.
     */
    public static final String PATH_ORDER_EVALUATE_GET_APPRAISAL_TAG = "api/common/v1/appraisal/getAppraisalTag";
    public static final String PATH_ORDER_EVALUATE_ADD_APPRAISAL = "api/driver/v1/appraisal/addAppraisal";
    /**
     * Code sending sits under api/common/v1/identifyCode.
     */
    public static final String PATH_SEND_SMS = "api/common/v1/identifyCode/send";
    public static final String PATH_GET_ACCOUNT_ID = "api/driver/v1/bond/getAccountIdByMobile";
    public static final String PATH_ORDER_ARRIVE_POINT = "api/driver/v1/route/arrivePoint";
    /**
     * Cancel confirm and cancel check share route/cancel and differ only in the final segment.
     */
    public static final String PATH_CANCEL_ORDER = "api/driver/v1/route/cancel/confirm";
    public static final String PATH_CANCEL_ORDER_CHECK = "api/driver/v1/route/cancel/check";
    public static final String PATH_GET_VERIFY = "api/common/v1/getVerify";
    /**
     * Sits under token/system rather than message, though its name starts with PATH_MESSAGE.
     */
    public static final String PATH_MESSAGE_UPDATE_NOTICE_READ_STATUS = "api/driver/v1/token/system/updateOrderNoticeReadStatus";
    /**
     * Also named PATH_MESSAGE but sits under api/im/v1.
     */
    public static final String PATH_MESSAGE_NOTICE_READ_STATUS = "api/im/v1/selectDriverIm";
    // 系统会话列表
    public static final String PATH_SYSTEM_GET_CONVERSATION_LIST = "api/im/v1/system/getConversationList";

    // 巡网约车
    public static final String CHECK_SERVICE_CARD_INFO = "api/driver/v1/checkToRest/checkServiceCardInfo";

    /**
     * Token refresh directly under api/driver/v1.
     */
    public static final String REFRESH_TOKEN = "api/driver/v1/refreshToken";

    /**
     * Shares the deposit segment with GET_DRIVER_SIGN.
     */
    public static final String CHECK_IS_CAN_PAY = "resource/driver/api/v1/deposit/canPay";

}
