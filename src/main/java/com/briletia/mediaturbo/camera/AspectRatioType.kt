package com.briletia.mediaturbo.camera

/**
 * The preview's aspect ratio, long side over short side. FULL takes the screen's own ratio, so the
 * preview fills the screen.
 */
enum class AspectRatioType(val ratio: Float) {
    RATIO_4_3(4f / 3f),
    RATIO_16_9(16f / 9f),
    FULL(0f)
}
