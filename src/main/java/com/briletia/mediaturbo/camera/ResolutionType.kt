package com.briletia.mediaturbo.camera

/**
 * The preview's resolution, named by its short side, with the bit rate a recording at that size
 * is encoded with.
 */
enum class ResolutionType(val shortSide: Int, val bitRate: Int) {
    R_480(480, 1_500_000),
    R_720(720, 3_000_000),
    R_1080(1080, 6_000_000)
}
