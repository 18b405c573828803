package com.briletia.car.driver.msglib;

import dagger.Module;

/**
 * 通知模块各种需求注入管理
 */
@Module(
  includes = {
      MessageFragmentMudules.class,
      MeaasageActivityMudules.class
  }
)
public abstract class MessageModules {



}
