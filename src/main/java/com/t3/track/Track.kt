/*
 * Static entry point for event tracking that forwards every call to one shared TrackManager. The
 * manager property reads and writes TrackManager's own instance, so Track keeps no state of its
 * own. init stores the manager returned by getOrCreate and configures it. Every other call uses a
 * safe call, so it does nothing while the manager is null.
 */
package com.t3.track

import android.content.Context

/**
 * 埋点数据采集
 * 首先init
 * 登录后调用onLogin(uuid,userId,mobile,loginStatus)
 * 自定义数据调用reportCustomInfo
 */
object Track {
    /**
     * Assigning this replaces TrackManager's shared instance, so all later Track calls reach the
     * new value, and null turns them into no-ops.
     */
    @JvmStatic
    var manager: TrackManager?
        get() = TrackManager.getInstance()
        set(value) = TrackManager.setInstance(value)

     //初始化：appId、渠道、接口域名
    @JvmStatic
    fun init(
        context: Context, appId: Int, channel: String,
        host: String = "http://passenger.example", interval: Long? = 300, batchSize: Int? = 30//上传时间间隔（秒）,批量上传阀值
    ) {
        // Track and TrackManager share one manager; each init call configures it again, and nothing
        // is flushed here.
        manager = TrackManager.getOrCreate(context)
        manager?.init(context,appId, channel, host, interval, batchSize)
    }

    /**
     * 登录成功后设置用户信息
     */
    @JvmStatic
    fun onLogin(uuid: String, userId: String, mobile: String, loginStatus: String) {
        manager?.setUserInfo(uuid, userId, mobile, loginStatus)
    }

    /** 设置riskDeviceToken */
    @JvmStatic
    fun setRiskDeviceToken(riskDeviceToken: String) {
        manager?.setRiskDeviceToken(riskDeviceToken)
    }

    /** 设置自定义信息 */
    @JvmStatic
    fun reportCustomInfo(map: Map<String, Any>?) {
        manager?.setCustomInfo(map)
    }

    @JvmStatic
    fun trackEvent(context: Context, page:String, event: TrackEvent, tag:String? = null, param: Map<String, Any>? = null, custom: Map<String, Any>? = null, immediately:Boolean) {
        manager?.trackEvent(page, event, tag, param, custom, immediately)
    }

    /** 不立即上报的事件 */
    @JvmStatic
    fun trackEvent(context: Context, page:String, event: TrackEvent, tag:String? = null, param: Map<String, Any>? = null, custom: Map<String, Any>? = null) {
        // Sends immediately = false; the other overload lets callers choose.
        trackEvent(context, page, event, tag, param, custom, false)
    }

    @JvmStatic
    fun clear() {
        // clear only delegates to the manager's flush and resets nothing in Track.
        manager?.flush()
    }
}
