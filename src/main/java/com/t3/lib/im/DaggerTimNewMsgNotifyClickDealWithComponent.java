/*
 * Dagger component implementation that fills a notification-tap activity's user repository from a
 * BaseAppComponent. A caller gets the Builder, supplies the BaseAppComponent, builds, then calls
 * inject. The component keeps that dependency and asks it for a UserRepository on every inject.
 */
package com.t3.lib.im;

import com.t3.lib.base.app.dagger.BaseAppComponent;

import dagger.internal.Preconditions;

public final class DaggerTimNewMsgNotifyClickDealWithComponent implements TimNewMsgNotifyClickDealWithComponent {
  private final BaseAppComponent baseAppComponent;

  private DaggerTimNewMsgNotifyClickDealWithComponent(BaseAppComponent builder) {
    this.baseAppComponent = builder;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(TimNewMsgNotifyClickDealWithActivity activity) {
    injectTimNewMsgNotifyClickDealWithActivity(activity);
  }

  private TimNewMsgNotifyClickDealWithActivity injectTimNewMsgNotifyClickDealWithActivity(TimNewMsgNotifyClickDealWithActivity instance) {
    // Reads the repository from the dependency at inject time and throws NullPointerException with
    // this message if the dependency returns null.
    TimNewMsgNotifyClickDealWithActivity_MembersInjector.injectUserRepository(instance, Preconditions.checkNotNull(baseAppComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private BaseAppComponent baseAppComponent;

    private Builder() {
    }

    public Builder baseAppComponent(BaseAppComponent baseAppComponent) {
      // Rejects a null argument here, before build is reached.
      this.baseAppComponent = Preconditions.checkNotNull(baseAppComponent);
      return this;
    }

    public TimNewMsgNotifyClickDealWithComponent build() {
      // Throws IllegalStateException when baseAppComponent was never called.
      Preconditions.checkBuilderRequirement(baseAppComponent, BaseAppComponent.class);
      return new DaggerTimNewMsgNotifyClickDealWithComponent(baseAppComponent);
    }
  }
}
