package com.t3.common.annotation

/**
 * 空构造，让类在 Java 层也可以用new()构建实例
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.BINARY)
annotation class OpenNoArgs
