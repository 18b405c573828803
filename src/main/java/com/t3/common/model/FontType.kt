/*
 * Three font size modes, ordered SMALL, STANDARD, LARGE, carrying no values.
 */
package com.t3.common.model

/**
 * 应用字体大小模式，见 setAppFontMode
 */
enum class FontType {
    SMALL,
    STANDARD,
    LARGE
}
