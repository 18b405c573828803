/*
 * Pairs an address with a GPS fix; the text address and country default to empty.
 */
package com.t3.common.model

class LocationInfo(val addressModel:AddressModel,
              val gpsInfo: GpsInfo,
              val address:String = "",
              val countryName:String = ""
              )
