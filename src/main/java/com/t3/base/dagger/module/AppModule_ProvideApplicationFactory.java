/*
 * Exposes AppModule.provideContext as a Factory<Context>. Each get goes through the static proxy,
 * which calls the module again on every request instead of caching the result, and rejects a null
 * result with a NullPointerException, so callers of get never receive null.
 */
package com.t3.base.dagger.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideApplicationFactory implements Factory<Context> {
  private final AppModule module;

  public AppModule_ProvideApplicationFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return proxyProvideApplication(module);
  }

  public static AppModule_ProvideApplicationFactory create(AppModule module) {
    return new AppModule_ProvideApplicationFactory(module);
  }

  public static Context proxyProvideApplication(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
