/*
 * Immutable fix whose data-class equality and copy cover all five values.
 */
package com.t3.common.model

data class GpsInfo(
    val longitude: Double,
    val latitude: Double,
    val altitude: Double,
    val speed: Float,
    val bearing: Float)
