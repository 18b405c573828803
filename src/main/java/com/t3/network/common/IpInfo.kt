/*
 * Holds an IP address with its country, region, city and carrier names and their codes. The fields
 * stay private and are read through getters with different names.
 */
package com.t3.network.common

data class IpInfo(private val ip : String,
                  private val country : String,
                  private val region : String,
                  private val region_id : String,
                  private val city : String,
                  private val city_id : String,
                  private val isp : String,
                  private val isp_id : String) {

    fun getAddress() : String {
        return ip
    }

    fun getNation() : String {
        return country
    }

    fun getProvince() : String {
        return region
    }

    /**
     * Returns region_id, the code that goes with the region name returned by getProvince.
     */
    fun getRegionCode() : String {
        return region_id
    }

    fun getCityName() : String {
        return city
    }

    fun getCityCode() : String {
        return city_id
    }

    fun getOperator() : String {
        return isp
    }

    fun getIspCode() : String {
        return isp_id
    }

}
