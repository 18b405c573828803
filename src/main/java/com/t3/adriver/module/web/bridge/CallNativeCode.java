/*
 * Message.what codes that JsBridgeApi attaches to each H5 call. sendMessageToWeb sets only what
 * and obj on the Message, so this number is all a handler has to tell one request from another,
 * and each value must stay distinct. The values are not in order: most sit in 21–54, UPLOAD_FILE
 * and FACE_DETECT use 290 and 292, and getStationNav sends 101 with no constant here. Check every
 * existing value before picking a new one.
 */
package com.t3.adriver.module.web.bridge;

/**
 * 描述: JsBridgeApi中传给Handler的数据类型
 * 说明: int Integer的最大值 2147483647 10位数
 */

public class CallNativeCode {

    /**
     * 弹出分享
     */
    public final static int SHARE = 21;

    /**
     * 上传文件
     */
    public final static int UPLOAD_FILE = 290;

    /**
     * Sent by JsBridgeApi.faceDetect; like UPLOAD_FILE it lies outside the 21–54 range.
     */
    public final static int FACE_DETECT = 292;
    /**
     * 弹出接单
     */
    public final static int POP_TAKE_ORDER = 22;

    /**
     * 接单跳转登录
     */
    public final static int TO_LOGIN = 23;

    /**
     * 签署成功
     */
    public final static int SIGN_SUCCESS = 24;

    /**
     * 签署失败
     */
    public final static int SIGN_FAILED = 25;

    public final static int CODE_32 = 32;

    /**
     * 上传图片
     */
    public final static int UPLOAD_IMAGE = 33;

    /**
     * 上传通用图片
     */
    public final static int UPLOAD_COMMON_IMAGE = 39;

    /**
     * 上传视频
     */
    public final static int UPLOAD_VIDEO = 34;

    /**
     * 播放视频(可控制播放时间段)
     */
    public final static int PLAY_VIDEO_BY_TIME = 35;

    /**
     * 预览图片
     */
    public final static int PREVIEW_IMAGE = 36;

    /**
     * 获取用户坐标
     */
    public final static int USER_LOCATION = 37;

    /**
     * 返航首页
     */
    public final static int BACK_HOME = 38;

    /**
     * 同意司机协议
     */
    public final static int AGREE_DRIVER_PROTOCOL = 40;
    /**
     * 扫描PDF合同
     */
    public final static int SCAN_PDF = 41;
    /**
     * 按进度扫描PDF合同
     */
    public final static int SCAN_PDF_BY_PROGRESS = 54;
    /**
     * 自定义 上传图片
     */
    public final static int CUSTOM_UPLOAD_IMAGE = 48;
    /**
     * 保存图片到系统相册
     */
    public final static int SAVE_IMAGE_TO_LIBRARY = 49;
    /**
     * 用户选择位置
     */
    public final static int USER_SELECT_LOCATION = 50;
    /**
     * 由H5调用. 获取一些Native App的信息
     */
    public final static int NATIVE_INFO = 51;
    /**
     * 由H5调用. 自定义 多张图片上传
     */
    public final static int CUSTOM_UPLOAD_MUTITUDE_IMAGE = 52;
    /**
     * 由H5调用. track上报
     */
    public final static int TRACK = 53;


}
