/*
 * Dagger module that declares no bindings of its own but includes the login, message, charge,
 * driver, setting, test and order modules.
 */
package com.t3.adriver.common;

import com.t3.adriver.DriverModules;
import com.t3.adriver.module.mine.setting.SettingModules;
import com.t3.adriver.module.test.TestModules;
import com.briletia.car.driver.charge.ChargeModules;
import com.briletia.car.driver.login.LoginModules;
import com.briletia.car.driver.msglib.MessageModules;
import com.briletia.car.driver.order.OrderModules;

import dagger.Module;

/**
 * Any component listing AppModules gets every binding from these seven modules.
 */
@Module(includes = {
        LoginModules.class,
        MessageModules.class,
        ChargeModules.class,
        DriverModules.class,
        SettingModules.class,
        TestModules.class,
        OrderModules.class
})
public
abstract class AppModules {
}
