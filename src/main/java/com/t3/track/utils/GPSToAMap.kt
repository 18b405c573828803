/*
 * Converts a WGS-84 GPS latitude and longitude to the offset coordinates used by AMap. transform
 * shifts the point relative to 105°E, 35°N and feeds it to transformLat and transformLon for
 * offsets in metres. It then scales those offsets to degrees using the ellipsoid constants below.
 * Points that outOfChina puts outside its bounding box are returned unchanged.
 */
package com.t3.track.utils

import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * 将 GPS（WGS-84）坐标转换为高德地图坐标
 */
class GPSToAMap{

  val pi = 3.14159265358979324
  val earthRadius = 6378245.0
  val eccentricity = 0.00669342162296594323

  fun transform(latitude: Double, longitude: Double): DoubleArray {
    val result = DoubleArray(2)
    if (!outOfChina(latitude, longitude)) {
      var normalizedLongitude = longitude - 105.0
      var normalizedLatitude = latitude - 35.0
      var deltaLatitude = transformLat(normalizedLongitude, normalizedLatitude)
      var deltaLongitude = transformLon(normalizedLongitude, normalizedLatitude)
      // The input latitude in radians; it sets the curvature scale at this point.
      var midLatitude = latitude / 180.0 * pi
      // Here the variable is reused to hold 1 - e²·sin²φ, and the next line sets
      // normalizedLatitude to its square root.
      normalizedLongitude = 1.0 - eccentricity * sin(midLatitude) * sin(midLatitude)
      normalizedLatitude = sqrt(normalizedLongitude)
      // Divides by the meridian radius of curvature a(1-e²)/(1-e²sin²φ)^1.5, turning the metre
      // offset into degrees of latitude.
      deltaLatitude = deltaLatitude * 180.0 / (earthRadius * (1.0- eccentricity) / (normalizedLongitude * normalizedLatitude) * pi)
      // Uses the parallel radius a/√(1-e²sin²φ)·cosφ, so the same metre offset gives more degrees
      // of longitude nearer the poles.
      deltaLongitude = deltaLongitude * 180.0 / (earthRadius / normalizedLatitude * cos(midLatitude) * pi)
      midLatitude = latitude + deltaLatitude
      deltaLongitude = longitude + deltaLongitude
      result[0] = midLatitude
      result[1] = deltaLongitude
    } else {
      result[0] = latitude
      result[1] = longitude
    }
    return result
  }


  fun transformLat(x: Double, y: Double): Double {
    var ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * sqrt(abs(x))
    ret += (20.0 * sin(6.0 * x * pi) + 20.0 * sin(2.0 * x * pi)) * 2.0 / 3.0
    ret += (20.0 * sin(y * pi) + 40.0 * sin(y / 3.0 * pi)) * 2.0 / 3.0
    ret += (160.0 * sin(y / 12.0 * pi) + 320 * sin(y * pi / 30.0)) * 2.0 / 3.0
    return ret
  }

  fun transformLon(x: Double, y: Double): Double {
    var ret = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * sqrt(abs(x))
    ret += (20.0 * sin(6.0 * x * pi) + 20.0 * sin(2.0 * x * pi)) * 2.0 / 3.0
    ret += (20.0 * sin(x * pi) + 40.0 * sin(x / 3.0 * pi)) * 2.0 / 3.0
    ret += (150.0 * sin(x / 12.0 * pi) + 300.0 * sin(x / 30.0 * pi)) * 2.0 / 3.0
    return ret
  }

  fun outOfChina(lat: Double, lon: Double): Boolean {
    // Rectangular box only, so for example (lat 10, lon 130) counts as inside.
    return (lon < 72.004 || lon > 137.8347) || (lat < 0.8293 || lat > 55.8271)
  }

}
