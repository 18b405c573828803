/*
 * Enumerates the device kinds, from a default one to the server side.
 */
package com.t3.socket.common

enum class DeviceType {
    DEFAULT, //默认
    PASSENGER,
    DRIVER,
    VEHICLE,
    SERVER //服务端

}
