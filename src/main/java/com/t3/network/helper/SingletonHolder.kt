/*
 * Declares an empty class whose only member is an empty companion object.
 */
package com.t3.network.helper

class SingletonHolder {
    companion object
}
