/*
 * Declares a Dagger module with no provider methods, so it contributes no bindings.
 */
package com.briletia.car.driver.pushlib;

@dagger.Module
public class Module {
}
