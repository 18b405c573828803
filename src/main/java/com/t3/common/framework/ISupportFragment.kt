/*
 * Contract for fragments that can consume back presses, on top of INetChangeProtocol.
 */
package com.t3.common.framework

import com.t3.common.utils.INetChangeProtocol

interface ISupportFragment:INetChangeProtocol {
    /**
     * 处理返回
     */
    fun onBackPressed():Boolean
}
