package com.t3.base.mvp

/**
 * 描述：Mvp模式View顶级接口
 */
interface IBaseView<Presenter> {

    /**
     * 网络异常
     *
     * @param errorNo  错误码
     * @param errorMsg 错误信息
     */
    fun onNetException(errorNo: Int, errorMsg: String?)
}
