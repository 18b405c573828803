/*
 * String keys shared by the code that puts a navigation extra and the code that reads it. Readers
 * match on the string value, so both sides must use the same constant, and changing a value breaks
 * every reader that still expects the old one. FlutterPageRoute uses the Flutter and common title
 * and URL keys when it builds ARouter routes.
 */
package com.t3.lib.config;

/**
 * des: 跳转传值统一类
 */
public class ExtraKey {

    public final static String EXTRA_IS_LISTENING_ORDER = "extra_is_listening_order";//监听订单变化
    public final static String LOGIN_EXTRA_KEY = "";
    public final static String LOGIN_EXTRA_KEY_MSG = "login_extra_key_msg";
    public final static String LOGIN_EXTRA_KEY_SWITCH_ACCOUNT = "extra_switch_account";//切换账号登录
    public final static String ORDER_ROUTE_KEY_ORDER_IS_UNCOMPLETE = "order_un_complete";
    public final static String ORDER_ROUTE_KEY_ORDER_DATA = "order_data";
    /** 订单uuid */
    public final static String ORDER_KEY_ORDER_UUID = "orderUuid";

    //图片上传信息
    public final static String INTENT_PHOTO_TYPE="intent_photo_type";//图片类型
    public final static String INTENT_PHOTO_ENTITY="intent_photo_rntity";//图片信息

    public final static String KEY_DATA = "key_data";

    //消息转发参数
    public static final String MESSAGE_CONVERSATION_EXTRA_KEY_PASSENGER_PHONE_NUM = "message_conversation_extra_key_passenger_phone_num";//乘客手机号
    public static final String MESSAGE_CONVERSATION_EXTRA_KEY_CONVERSATION_PEER ="message_conversation_extra_key_conversation_peer" ;//发送消息的对象 乘客InvitorUuid
    public static final String MESSAGE_CONVERSATION_EXTRA_KEY_CONVERSATION_TYPE = "message_conversation_extra_key_conversation_type";//会话类型
    public final static String MESSAGE_CONVERSATION_EXTRA_KEY_IS_ENABLE_SEND_MSG = "message_conversation_extra_key_is_enable_send_msg";//是否能够发送消息













    //flutter
    public final static String KEY_FLUTTER_URL="flutter";//页面的名字
    /**
     * FlutterPageRoute puts the fastjson-serialized params under this key for both the
     * /app/flutter and /app/codriver routes, and puts the page name under KEY_FLUTTER_URL for
     * /app/flutter only.
     */
    public final static String KEY_FLUTTER_PARAMS="flutter_params";//要传递的参数
    /**
     * openPage reads exts only to choose the platform and never forwards them under this key.
     */
    public final static String KEY_FLUTTER_EXTS_PARAMS="flutter_exts_params";//flutter参数

    /**
     * FlutterPageRoute sends the title and URL of the /web/common page under these two keys.
     */
    public static final String COMMON_KEY_TITLE = "common_key_title";
    public static final String COMMON_KEY_URL = "common_key_url";
    public static final String COMMON_KEY_DATA = "common_key_data";
    public static final String COMMON_KEY_EXTRA_DATA = "common_key_extra_data";
    public static final String COMMON_KEY_SIGN = "common_key_sign";
    /** 启动模式 */
    public static final String COMMON_KEY_LAUNCH = "common_key_launch";
    /**true:监护 false:接单**/
    public static final String COMMON_KEY_UP = "isUpDriver";
    public static final String COMMON_KEY_IS_BACKABLE="common_key_is_backable";
    public static final String COMMON_KEY_FIRST_DIALOG = "common_first_dialog";
    public static final String KEY_COMPENSATORY_REST="key_compensatory_rest";//调休起止时间


    //成对出现
    //首页切换城市
    public final static String KEY_PEER="peer";
    public final static String KEY_CODE="key_code";
    ///////////////////////////////////////////////////////////////////////////
    // 测评
    ///////////////////////////////////////////////////////////////////////////
    public static final String INDEX = "index";

    ///////////////////////////////////////////////////////////////////////////
    // 电话号码
    ///////////////////////////////////////////////////////////////////////////
    public static final String KEY_PHONENUM="phonenum";
    /**是否是代叫车*/
    public static final String KEY_IS_CHARTER = "isCharter";
    /**
     * This is a different key from MESSAGE_CONVERSATION_EXTRA_KEY_IS_ENABLE_SEND_MSG, so a reader
     * of one does not see a value put under the other.
     */
    public static final String KEY_IS_ABLE_SEND_MSG = "isAbleSendMsg";
    /**订单起点位置*/
    public static final String KEY_START_POINT = "startPoint";
    /**订单终点位置*/
    public static final String KEY_END_POINT = "endPoint";
    /**到达目的地-微商测单-填写地址*/
    public static final String KEY_END_ADDRESS = "endAddress";


}
