/*
 * Lets a listener supply an INetNormal implementation, or null.
 */
package com.t3.network.common

/**
 * 网络设置监听
 **/
interface INetSettingListener {

    fun getNetNormalImpl() : INetNormal?

}
