/*
 * Declares five environment constants, LOCAL through PRODUCT, carrying no extra data.
 */
package com.t3.common.model

/**
 * 运行环境，按名称存入偏好设置（appEnvironment）
 */
enum class EnvironmentType {
    LOCAL,
    DEVELOP,
    TEST,
    HOTFIX,
    PRODUCT
}
