package com.t3.common.annotation

/**
 * 网络状态注解
 */
@Target(AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.SOURCE)
annotation class NetState
