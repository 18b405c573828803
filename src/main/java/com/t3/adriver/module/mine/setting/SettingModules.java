/*
 * Dagger module that only includes the settings activity module.
 */
package com.t3.adriver.module.mine.setting;

import dagger.Module;

@Module(includes = SettingActivityModules.class)
public abstract class SettingModules {
}
