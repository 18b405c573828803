/*
 * Snapshot request carrying the output file path, the rotation and an optional crop rectangle.
 */
package com.briletia.mediaturbo.camera.entity

import android.graphics.Rect

data class SnapInfoEntity(
    val filePath: String,
    val rotation: Int,
    val clipRect: Rect? = null
)
