/*
 * Exposes AppModule.provideHandler as a Factory<Handler>. get delegates to the static proxy, which
 * calls the module on every request and throws a NullPointerException carrying the quoted message
 * if the module returns null.
 */
package com.t3.base.dagger.module;

import android.os.Handler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_GetHandlerFactory implements Factory<Handler> {
  private final AppModule module;

  public AppModule_GetHandlerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Handler get() {
    return proxyProvideHandler(module);
  }

  public static AppModule_GetHandlerFactory create(AppModule module) {
    return new AppModule_GetHandlerFactory(module);
  }

  public static Handler proxyProvideHandler(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideHandler(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
