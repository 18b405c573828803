/*
 * Groups the order activity and fragment injector modules so one include installs both.
 */
package com.briletia.car.driver.order;

import dagger.Module;

@Module(includes = {OrderActivityModules.class, OrderFragmentModules.class})
public abstract class OrderModules {

}
