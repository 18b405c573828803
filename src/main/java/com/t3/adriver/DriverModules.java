/*
 * Groups the fragment and activity injector modules into one includable module.
 */
package com.t3.adriver;

import dagger.Module;

@Module(includes = {DriverFragmentModules.class, DriverActivityModules.class})
public abstract class DriverModules {


}
