/*
 * Holds one WeChat SDK client for the process and uses it to send login authorization and release
 * mini program launch requests. init must run first: getApi, getAppId and both send methods throw
 * RuntimeException until a client and appId exist.
 */
package com.t3.wechat

import android.content.Context
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

object WeChatApi {
    private var wxApi: IWXAPI? = null
    private const val authScope = "snsapi_userinfo"
    private const val authState = "wx_request"
    private var appId = ""
    private const val notInitMessage = "crateWxApi first"

    fun init(context: Context, appId: String) {
        // Repeating init with the same appId keeps the current client; a different appId creates
        // and registers a new one.
        if (appId != this.appId) {
            this.appId = appId
            wxApi = WXAPIFactory.createWXAPI(context, appId)
            wxApi?.registerApp(appId)
        }
    }

    fun getApi(): IWXAPI =
        wxApi ?: throw RuntimeException(notInitMessage)

    /**
     * An empty appId marks the uninitialised state, matching the null client check in getApi.
     */
    fun getAppId() =
        if (appId.isEmpty()) throw RuntimeException(notInitMessage) else appId

    fun sendAuthRequest() {
        val req = SendAuth.Req()
        req.scope = authScope
        req.state = authState
        getApi().sendReq(req)
    }

    @JvmOverloads
    fun launchMiniProgram(miniId: String, path: String = "") {
        val req = WXLaunchMiniProgram.Req()
        req.userName = miniId
        req.path = path
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
        getApi().sendReq(req)
    }

}
