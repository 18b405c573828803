/*
 * Supplies TimHelper's three injected fields from a BaseAppComponent. The builder must be given
 * the app component before build(). inject() then reads the user repository, SP and config
 * repository from it and writes them into the helper through TimHelper_MembersInjector's static
 * setters.
 */
package com.t3.lib.common;

import com.t3.lib.base.app.dagger.BaseAppComponent;

import dagger.internal.Preconditions;

public final class DaggerTimHelperComponent implements TimHelperComponent {
  private final BaseAppComponent appComponent;

  private DaggerTimHelperComponent(BaseAppComponent appComponentParam) {
    this.appComponent = appComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(TimHelper helper) {
    injectMembers(helper);
  }

  private TimHelper injectMembers(TimHelper instance) {
    // Values are fetched from the app component on every inject call, in the order user
    // repository, SP, config repository. A null from any getter throws NullPointerException with
    // this message, and any later fields stay unset.
    TimHelper_MembersInjector.setUserRepository(instance, Preconditions.checkNotNull(appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"));
    TimHelper_MembersInjector.setSp(instance, Preconditions.checkNotNull(appComponent.getSP(), "Cannot return null from a non-@Nullable component method"));
    TimHelper_MembersInjector.setConfigRepository(instance, Preconditions.checkNotNull(appComponent.getConfigRepository(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private BaseAppComponent appComponent;

    private Builder() {
    }

    public Builder baseAppComponent(BaseAppComponent appComponent) {
      // Null is rejected here, so a null component fails at this call rather than in build().
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public TimHelperComponent build() {
      // Throws IllegalStateException if baseAppComponent(...) was never called.
      Preconditions.checkBuilderRequirement(appComponent, BaseAppComponent.class);
      return new DaggerTimHelperComponent(appComponent);
    }
  }
}
