package com.briletia.car.driver.charge;

import dagger.Module;

/**
 * The charging part's injections: its activities and its fragments.
 */
@Module(
        includes = {ChargeActivityModules.class, ChargeFragmentModules.class}
)
public abstract class ChargeModules {
}
