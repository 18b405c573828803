/*
 * Groups the test screen's modules so that one include pulls in TestActivityModules.
 */
package com.t3.adriver.module.test;

import dagger.Module;

@Module(includes = {TestActivityModules.class})
public abstract class TestModules {
}
