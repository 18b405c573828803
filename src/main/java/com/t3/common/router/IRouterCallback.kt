/*
 * Callback contract for receiving routed events, keyed by reported classes.
 */
package com.t3.common.router

interface IRouterCallback {
    fun responseByRouter(clazz: Class<*>, body: RouterBody?)

    /**路由注册标识*/
    fun moduleNameByRouter(): Array<Class<*>>?
}
