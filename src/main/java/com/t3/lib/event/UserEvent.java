/*
 * User and UI interaction event with up to three payload objects beside the code. Codes run from 1
 * to 19 with 12 unassigned, and no two constants share a value. Values 1 to 4 also appear in other
 * event classes, so receivers must check the class.
 */
package com.t3.lib.event;

public class UserEvent extends BaseEvent {


    /**
     * Single-payload form; by the note on POPWINDOWS_ISSHOWING, that code also needs a second
     * payload and so uses the two-payload constructor.
     */
    public UserEvent(int code, Object mine) {
        super(code, mine);
    }

    /**
     * Two-payload form; data2 reaches BaseEvent as its extra value.
     */
    public UserEvent(int code, Object data1, Object data2) {
        super(code, data1, data2);
    }

    /**
     * Three-payload form, passed to BaseEvent in order.
     */
    public UserEvent(int code, Object data1, Object data2, Object data3) {
        super(code, data1, data2, data3);
    }

    /**
     * Code-only form, for signals such as LOGOUT (2) or POPWINDOWS_CLOSED (10).
     */
    public UserEvent(int code) {
        super(code);
    }

    /**
     * 登陆成功
     */
    public final static int LOGIN = 1;
    /**
     * 登出
     */
    public final static int LOGOUT = 2;
    /**
     * 重置密码成功
     */
    public final static int RESET_PWD_SUCCESS = 3;
    /**
     * 账号被挤下线
     */
    public final static int ACCOUNT_WAS_CREATED = 4;
    /**
     * 图表 选择年后刷新界面
     */
    public final static int SELECT_YEAR_OF_STAT_LIST = 5;
    /**
     * 添加或者修改之后，刷新或者取消选中之前的
     */
    public final static int ADD_OR_MODIFY_HOME_ADDRESS = 6;
    /**
     * 充电桩列表筛选界面
     */
    public final static int CHARGE_PILE_LIST_FILTER_CONDITIONS = 13;
    /**
     * 开启多选模式
     */
    public final static int MULTI_SELECT_MODE = 7;
    /**
     * 取消多选模式
     */
    public final static int CANCEL_MULTI_SELECT_MODE = 8;
    /**
     * popwindow是否在显示,第一个mine表示是否展示，第二个data表示是否请求关闭
     */
    public final static int POPWINDOWS_ISSHOWING = 9;
    /**
     * popwindow关闭了
     */
    public final static int POPWINDOWS_CLOSED = 10;
    /**
     * popwindow请求关闭
     */
    public final static int POPWINDOWS_REQCLOSE = 11;
    /**
     * 选择上下车地点或者城市界面与主界面交互的结果
     */
    public final static int SELECT_LOCATION_OR_CITY_LOCATION_RESULT = 14;
    /**
     * 三个eidtext 的，三个输入点的具体输入框
     */
    public final static int SELECT_LOCATION_OR_CITY_ENTER_KEY_CODE = 15;
    /**
     * 具体选择了上下车地点
     */
    public final static int SELECT_LOCATION_OR_CITY_SELECT_LOCATION = 16;
    /**
     * 具体选择了城市
     */
    public final static int SELECT_LOCATION_OR_CITY_SELECT_CITY = 17;
    /**
     * 键盘正在显示
     */
    public final static int SELECT_LOCATION_OR_CITY_SHOWING_KETBORD = 18;
    /**
     * 需要收起键盘
     */
    public final static int SELECT_LOCATION_OR_CITY_CLOSE_KETBORD = 19;

}
