/*
 * Resolves the device's last known position and turns it into a province, city and district
 * address with codes. A companion init block parses assets/location.xml on a background thread
 * into mCities, a map from city name to a map of district and city names to AddressModel entries.
 * getLocation reads a last known fix from the GPS or network provider and caches it in
 * lastLocation. getLocationAddress reverse-geocodes that fix with Geocoder and looks the locality
 * and sub-locality up in mCities to fill in cityCode and areaCode. Because mCities fills
 * asynchronously, lookups made before parsing finishes find fewer or no cities and leave both
 * codes empty.
 */
package com.t3.common.utils

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Geocoder
import android.location.LocationManager
import android.support.v4.app.ActivityCompat
import android.util.Xml
import com.t3.common.contextGlobal
import com.t3.common.model.AddressModel
import com.t3.common.model.GpsInfo
import com.t3.common.model.LocationInfo
import org.xmlpull.v1.XmlPullParser
import java.io.IOException
import java.util.Locale
import java.util.concurrent.Executors

class LocationExt{
    /** 位置管理 */
    companion object {
        /**
         * Cache lifetime in milliseconds: getLocation clears lastLocation once
         * System.currentTimeMillis() minus locationCurrentTime exceeds it.
         */
        private const val LOCATION_INTERVAL = 5000
        @Volatile private var lastLocation : GpsInfo? = null
        /**
         * Reference time that getLocation subtracts from System.currentTimeMillis() to measure the
         * age of lastLocation.
         */
        private var locationCurrentTime = 0;
        /**
         * The locale is read once, when the companion initialises, so later changes to the default
         * locale do not reach this geocoder.
         */
        @SuppressLint("ConstantLocale")
        private val geoCoder = Geocoder(contextGlobal, Locale.getDefault())
        /**
         * Returns null when getLocation has no fix or the geocoder yields no address. Otherwise it
         * builds a LocationInfo from the first result even when no match is found, in which case
         * cityCode and areaCode stay empty. An IOException from Geocoder.getFromLocation
         * propagates to the caller.
         */
        @Throws(IOException::class)
        fun getLocationAddress() : LocationInfo? {
            return getLocation()?.let { location ->
                val list = geoCoder.getFromLocation(location.latitude,location.longitude,1)
                var addressModel : AddressModel? = null
                var locationInfo : LocationInfo?  = null
                if (list != null && list.isNotEmpty()){
                    var cityCode = ""
                    var areaCode = ""
                    list[0]?.let {
                        if (!it.locality.isNullOrEmpty()){
                            // Codes are looked up only when the locality names a city present in
                            // mCities; otherwise both codes stay empty.
                            mCities[it.locality]?.let { cityMap ->
                                if (cityMap.isNotEmpty()) {
                                    if (!it.subLocality.isNullOrEmpty()) {
                                        // An exact match on the district name is tried first.
                                        val model = cityMap[it.subLocality]
                                        if (model == null){
                                            // first district whose name contains the sub-locality
                                            for (entry in cityMap) {
                                                // HashMap iteration order is unspecified, so when
                                                // several district keys contain the sub-locality,
                                                // which one is chosen is not fixed. For example, a
                                                // sub-locality "X" matches a key "X District".
                                                if (entry.key.contains(list[0].subLocality)){
                                                    cityCode = entry.value.cityCode
                                                    areaCode = entry.value.areaCode
                                                    break
                                                }
                                            }
                                        }else{
                                            cityCode = model.cityCode
                                            areaCode = model.areaCode
                                        }
                                    }
                                    // Falls back to the city's own entry when no district matched
                                    // or the sub-locality was blank. The parser stores that entry
                                    // under the city name with the city's codes.
                                    if (cityCode.isEmpty() || areaCode.isEmpty()){
                                        val model = cityMap[list[0].locality]
                                        if (model != null) {
                                            cityCode = model.cityCode
                                            areaCode = model.areaCode
                                        }
                                    }

                                }
                            }
                        }


                        // Codes from the lookup are combined with names taken directly from the
                        // geocoder result; missing names become empty strings.
                        addressModel = AddressModel(list[0].adminArea ?: "",list[0].locality ?: "",cityCode,list[0].subLocality ?: "",areaCode)
                        locationInfo = LocationInfo(addressModel!!,location,list[0].getAddressLine(0) ?: "",list[0].countryName ?: "")
                    }
                }
                locationInfo
            }
        }
        fun getLocation() : GpsInfo? {
            // Only a missing cache triggers a provider query; a cached value is returned as is
            // until it ages past LOCATION_INTERVAL.
            if (lastLocation == null) {
                val mLocationManager = contextGlobal.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
                // Returns null when the location service cannot be obtained.
                mLocationManager?: return@getLocation null
                // Both fine and coarse location permissions must be granted; if either is missing,
                // no provider is queried and null is returned.
                if ((ActivityCompat.checkSelfPermission(contextGlobal, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) && (ActivityCompat.checkSelfPermission(contextGlobal, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
                    // GPS wins whenever it is enabled. If GPS is enabled but has no last known
                    // location, the network provider is not consulted and the result is null.
                    if (mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                        mLocationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)?.let {
                            // Copies longitude, latitude, altitude, speed and bearing from the
                            // platform Location into the cache.
                            lastLocation = GpsInfo(
                                it.longitude, it.latitude, it.altitude,it.speed,it.bearing
                            )
                        }
                    } else if (mLocationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                        mLocationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)?.let {
                            lastLocation = GpsInfo(
                                it.longitude, it.latitude, it.altitude,it.speed,it.bearing
                            )

                        }
                    }

                }

            }else{
                val currentTime = System.currentTimeMillis()
                // Example: with the 5000 ms interval, a gap of 5001 ms clears the cache, and the
                // recursive call re-queries the providers through the null branch.
                if (currentTime - locationCurrentTime > LOCATION_INTERVAL){
                    lastLocation = null
                    return getLocation()
                }
            }
            return lastLocation
        }
        /**
         * Element names in location.xml; a district element is filed under the most recently
         * opened city.
         */
        private const val PARSE_PROVINCE = "province"
        private const val PARSE_CITY = "city"
        private const val PARSE_AREA = "district"
        /**
         * Maps each city name to a map of district or city name to AddressModel; written only by
         * the background parser in init.
         */
        internal val mCities = HashMap<String,HashMap<String,AddressModel>>()
        init {
            // Parsing runs on a single-thread executor, so the first access to the companion
            // returns before mCities is filled.
            Executors.newSingleThreadExecutor().submit {
                tryMethod {
                    // Expects an asset named location.xml with province, city and district
                    // elements nested in that order.
                    val  mCityFile = contextGlobal.assets.open("location.xml")
                    var eventType: Int
                    var mParseName:String? = ""
                    var mParseValue : String? = ""
                    var mProvinceName = ""
                    var mCityName = ""
                    val parser = Xml.newPullParser()
                    // Collects the entries for the city currently open; it is replaced by a fresh
                    // map at each city end tag.
                    var cityMap = HashMap<String, AddressModel>()
                    // Holds the last city's model so that district elements can inherit its
                    // province, city name and cityCode.
                    var addressModel : AddressModel? = null
                    parser.setInput(mCityFile, Xml.Encoding.UTF_8.name)
                    eventType = parser.eventType
                    while (eventType != XmlPullParser.END_DOCUMENT) {
                        when (eventType) {
                            XmlPullParser.START_DOCUMENT ->{
                                // Starting the document empties any previous table.
                                mCities.clear()
                            }
                            XmlPullParser.START_TAG -> {
                                mParseName = parser.name
                                when (mParseName) {
                                    PARSE_PROVINCE -> {
                                        // The first attribute holds the province name.
                                        mProvinceName = parser.getAttributeValue(0)
                                    }
                                    PARSE_CITY -> {
                                        // Attributes by position: 0 is the city name, 1 its
                                        // areaCode and 2 its cityCode.
                                        mCityName = parser.getAttributeValue(0)
                                        addressModel = AddressModel(mProvinceName)
                                        addressModel?.let {
                                            it.cityName = mCityName
                                            // The city is also filed under its own name, with
                                            // areaName equal to the city name; this is the entry
                                            // the locality fallback in getLocationAddress finds.
                                            it.areaName = mCityName
                                            it.areaCode = parser.getAttributeValue(1)
                                            it.cityCode = parser.getAttributeValue(2)
                                            cityMap[mCityName] = it
                                        }

                                    }
                                    // District attributes: 0 is the name and 1 the areaCode. A
                                    // district seen before any city is skipped, because
                                    // addressModel is still null.
                                    PARSE_AREA -> {
                                        addressModel?.let {it1->
                                            val mAreaName = parser.getAttributeValue(0)
                                            val areaModel = AddressModel(it1.provinceName,it1.cityName,it1.cityCode,mAreaName,parser.getAttributeValue(1))
                                            cityMap[mAreaName] = areaModel
                                        }
                                    }
                                }
                            }
                            XmlPullParser.TEXT -> {
                            }
                            XmlPullParser.END_TAG -> {
                                mParseValue = parser.name
                                when (mParseValue) {
                                    PARSE_PROVINCE -> {
                                    }
                                    PARSE_CITY -> {
                                        // Publishes the open city's map under the city name; a
                                        // later city with the same name replaces the earlier map.
                                        mCities[mCityName] = cityMap
                                        cityMap = HashMap()
                                    }
                                    PARSE_AREA -> {
                                    }
                                }
                            }
                            else ->{
                            }
                        }
                        // Advances to the next event; the loop stops at END_DOCUMENT.
                        eventType = parser.next()
                    }
                }
            }
        }
    }
}
