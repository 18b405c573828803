/*
 * Calls public methods by name through Java reflection, either on an instance or statically on a
 * Class. Every failure is rethrown as a plain Exception whose message is the method name.
 * Arguments are passed only when both the type array and the argument array are non-empty;
 * otherwise the no-argument method is looked up.
 */
package com.t3.common.utils

@Throws(Exception::class)
inline fun reflectPublicField() {


}

@Throws(Exception::class)
inline fun reflectPublicStaticField() {


}

/**
 * Both forms compile to static methods whose first parameter is Object, so JvmName keeps their JVM
 * signatures apart.
 */
@Throws(Exception::class)
@JvmName("reflectPublicMethodOf") inline fun <T : Any, R> T.reflectPublicMethod(methodName: String, parameterTypes: Array<Class<*>>? = null, parameters: Array<out Any>? = null): Any? = reflectPublicMethod(this as Any, methodName, parameterTypes, parameters)

@Throws(Exception::class)
inline fun reflectPublicMethod(instance: Any, methodName: String, parameterTypes: Array<Class<*>>? = null, parameters: Array<out Any>? = null): Any? {
    // getMethod finds only public methods, including inherited ones.
    val obj = Class.forName(instance.javaClass.name)
    try {
        // Example: types [String] with an empty argument array still looks up the no-argument
        // overload and fails if only the one-argument method exists.
        return if (parameterTypes == null || parameterTypes.isEmpty() || parameters == null || parameters.isEmpty()) {
            obj.getMethod(methodName).invoke(instance)
        } else {
            obj.getMethod(methodName, *parameterTypes).invoke(instance, *parameters)
        }
    } catch (e: Exception) {
        // An exception thrown by the invoked method arrives as the cause and is kept; lookup and
        // access failures carry no cause, so only the name remains.
        throw if (e.cause == null) {
            Exception(methodName)
        } else {
            Exception(methodName, e.cause)
        }
    }
}

@Throws(Exception::class)
inline fun Class<*>?.reflectPublicStaticMethod(methodName: String, parameterTypes: Array<Class<*>>? = null, parameters: Array<out Any>?): Any? {
    try {
        // A null Class returns null without any lookup.
        this ?: kotlin.run { return null }
        return if (parameterTypes == null
            || parameterTypes.isEmpty()
            || parameters == null
            || parameters.isEmpty()
        ) {
            this.getMethod(methodName).invoke(null)
        } else {
            this.getMethod(methodName, *parameterTypes).invoke(null, *parameters)
        }
    } catch (e: Exception) {
        throw if (e.cause == null) {
            Exception(methodName)
        } else {
            Exception(methodName, e.cause)
        }
    }
}
