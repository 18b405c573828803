/*
 * Mutable address holder whose fields all default to empty strings; @JvmOverloads gives Java
 * callers constructors that omit trailing arguments.
 */
package com.t3.common.model

class AddressModel @JvmOverloads constructor(var provinceName: String = "",
                   var cityName: String = "",
                   var cityCode: String = "",
                   var areaName: String = "",
                   var areaCode: String = ""
)
