/*
 * Names the string keys used for fields of a tracked record: user and client identity, device
 * identifiers and details, OS, app version, build and channel, gather time, network, location, and
 * the page, event, tag and param of each event.
 */
package com.t3.track

const val idKey = "id"
const val clientIdKey = "clientId"
const val userIdKey = "userId"
const val mobileKey = "mobile"
const val riskDeviceTokenKey = "riskDeviceToken"
const val deviceIdKey = "deviceId"
const val imeiKey = "imei"
const val imei2Key = "imei2"
const val meidKey = "meid"
const val deviceOsTypeKey = "deviceOsType"
const val deviceModelKey = "deviceModel"
const val clientKey = "client"
const val versionKey = "version"
const val buildKey = "build"
const val channelKey = "channel"
const val gatherTimeKey = "gatherTime"
const val networkKey = "network"
const val latitudeKey = "latitude"
const val longitudeKey = "longitude"
const val pageKey = "page"
const val eventKey = "event"
const val tagKey = "tag"
const val macKey = "mac"
const val deviceBrandKey = "deviceBrand"
const val osVersionKey = "osVersion"
const val simOperatorNameKey = "simOperatorName"
/**
 * Unlike the camelCase values of the other keys, this value is all lowercase.
 */
const val androidIdKey = "androidid"
const val loginStatusKey = "loginStatus"
const val paramKey = "param"
