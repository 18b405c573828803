package com.t3.track

import android.content.Context
import android.text.TextUtils
import com.t3.track.database.TrackDao
import com.t3.track.database.TrackDatabase
import com.t3.track.utils.log
import java.util.Locale

/**
 * The constructor is private, so instances come only from getOrCreate or setInstance.
 */
class TrackManager private constructor() {

    private var context: Context? = null

    /** 数据埋点的服务器地址 */
    var host: String = defaultHost
        private set

    /** 数据埋点定时上传频率 */
    private var interval: Long = defaultInterval

    /** 每次定时上传的数据条数 */
    private var batchSize: Int = defaultBatchSize

    /** 用户相关信息存放容器 */
    private val baseParams = HashMap<String,Any>()

    /** 每次埋点的自定义数据 */
    private val customParams = HashMap<String,Any>()

    /** 数据库访问接口 */
    private var trackDao: TrackDao? = null

    /** 数据埋点辅助类 */
    private var helper: TrackHelper? = null

    /**
     * 初始化配置
     * @param context 上下文
     * @param client 客户端类型
     * @param channel 渠道标识
     * @param host 数据埋点的服务器地址
     * @param interval 定时上传时间间隔 ： 单位：s
     * @param batchSize 每次上传的数据条数
     */
    fun init(context: Context, client: Int, channel: String,host : String =  defaultHost, interval: Long? = defaultInterval, batchSize: Int? = defaultBatchSize) {
        log(String.format(Locale.getDefault(), "client: %d",client))
        this.baseParams["client"] = client
        // An empty channel leaves any channel stored by an earlier call in place.
        if (!TextUtils.isEmpty(channel))this.baseParams["channel"] = channel
        this.context = context
        if (this.host != host) {
            this.host = host
        }
        // A null interval or batch size keeps the current value, which is the default unless set
        // by an earlier call.
        if (interval != null) {
            this.interval = interval
        }
        if (null != batchSize) {
            this.batchSize = batchSize
        }
        this.trackDao = TrackDatabase.create(context).getTrackDao()
        // trackDao was assigned on the line above, so the !! cannot throw here.
        this.helper = TrackHelper.create(context, this.baseParams, this.customParams, trackDao!!)
        // The interval is in seconds, so the default 5L * 60L means uploading every 300 s.
        this.helper?.start(this.interval,this.batchSize)
    }

    /**
     * 配置用户数据
     * @param uuid 设备ID
     * @param userId 用户id
     * @param mobile 手机号
     * @param loginStatus 登陆状态
     *
     */
    fun setUserInfo(uuid: String, userId: String, mobile: String,loginStatus: String) {
        log(String.format(Locale.getDefault(), "uuid: %s, userId: %s, mobile: %s",uuid,userId,mobile))
        this.baseParams["clientId"] = uuid
        this.baseParams["userId"] = userId
        this.baseParams["mobile"] = mobile
        // This throws NumberFormatException when loginStatus is not an integer string, after the
        // other three fields are already stored.
        this.baseParams["loginStatus"] = loginStatus.toInt()
    }

    /**
     * 配置用户数据
     * @param riskDeviceToken 设备ID
     */
    fun setRiskDeviceToken(riskDeviceToken: String) {
        log(String.format(Locale.getDefault(), "riskDeviceToken: %s",riskDeviceToken))
        this.baseParams["riskDeviceToken"] = riskDeviceToken
    }

    /**
     * 配置自定义数据
     * @param customInfo 根据这里存放自定义的Map<String, Any>
     */
    fun setCustomInfo(customInfo: Map<String, Any>?) {
        log(String.format(Locale.getDefault(), "customInfo: %s",customInfo))
        // Entries are merged: a repeated key replaces its old value, no key is ever removed, and a
        // null map changes nothing.
        customInfo?.let {
            this.customParams.putAll(customInfo)
        }
    }

    /**
     * 事件打点
     *
     * @param page 参考页面地址 及 注册时返回的数据 精确到页面级别
     * @param event 事件类型: 参考TrackEvent的分类
     * @param key 当前页面及区域埋点  精确到具体的事件
     * @param common 公共参数: 如果有此事件专用的公共参数 请定义在这里  无的话  可以为空
     * @param custom  自定义参数: 针对具体业务的自定义参数
     * @param immediately 是否直接上传  默认false
     */
    fun trackEvent(
        page: String,
        event: TrackEvent,
        key: String? = null,
        common: Map<String, Any?>? = null,
        custom: Map<String, Any?>? = null,
        immediately: Boolean = false
    ) {
        // Before init, helper is null and the event is silently dropped.
        this.helper?.insertData(page, event, key, common, custom, immediately)
    }

    /**
     * 立即上传数据
     */
    fun flush() {
        // This does nothing before init.
        this.helper?.uploadNow()
    }

    companion object {

        /** 数据埋点的服务器地址 */
        const val defaultHost = "http://passenger.track.example"


        /** 每次定时上传的数据条数 */
        const val defaultBatchSize = 30

        /** 数据埋点定时上传频率 */
        const val defaultInterval = 5L * 60L //5分钟上传一次

        private var instance: TrackManager? = null

        fun getInstance(): TrackManager? {
            return instance
        }

        /**
         * After passing null, the next getOrCreate builds a new manager that has no configuration
         * until init is called.
         */
        fun setInstance(instance: TrackManager?) {
            this.instance = instance
        }

        /**
         * The lock is taken only while no instance exists, so at most one manager is created here.
         */
        fun getOrCreate(context: Context?): TrackManager? {
            if (getInstance() == null) {
                synchronized(TrackManager::class.java) {
                    if (getInstance() == null) {
                        setInstance(TrackManager())
                    }
                }
            }
            return getInstance()
        }
    }

}
