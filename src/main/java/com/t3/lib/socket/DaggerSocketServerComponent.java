/*
 * Builds a SocketServerComponent from a BaseAppComponent, and on inject hands a SocketServer the
 * user repository that the app component returns. Builder.baseAppComponent must get a non-null
 * value before build. If getUserRepository returns null, inject throws a NullPointerException with
 * the quoted message.
 */
package com.t3.lib.socket;

import com.t3.lib.base.app.dagger.BaseAppComponent;

import dagger.internal.Preconditions;

public final class DaggerSocketServerComponent implements SocketServerComponent {
  private final BaseAppComponent appComponent;

  private DaggerSocketServerComponent(BaseAppComponent builder) {
    this.appComponent = builder;

  }

  public static Builder builder() {
    return new Builder();
  }


  @Override
  public void inject(SocketServer socketServer) {
    injectSocketServer(socketServer);
  }

  /**
   * The repository is read on each inject call, so each SocketServer gets whatever
   * getUserRepository returns at that moment.
   */
  private SocketServer injectSocketServer(SocketServer instance) {
    SocketServer_MembersInjector.injectUserRepository(instance, Preconditions.checkNotNull(appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private BaseAppComponent baseAppComponent;

    private Builder() {
    }

    public Builder baseAppComponent(BaseAppComponent baseAppComponent) {
      this.baseAppComponent = Preconditions.checkNotNull(baseAppComponent);
      return this;
    }

    public SocketServerComponent build() {
      // build throws IllegalStateException if baseAppComponent was never called.
      Preconditions.checkBuilderRequirement(baseAppComponent, BaseAppComponent.class);
      return new DaggerSocketServerComponent(baseAppComponent);
    }
  }
}
