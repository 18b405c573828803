/*
 * Implements ReceiverComponent by taking the UserRepository from a BaseAppComponent each time a
 * receiver is injected. A Builder must be given the BaseAppComponent before build. Each inject
 * then passes the repository to the matching MembersInjector static method, which writes the
 * receiver's field.
 */
package com.t3.lib.receiver;

import com.t3.lib.base.app.dagger.BaseAppComponent;

import dagger.internal.Preconditions;

public final class DaggerReceiverComponent implements ReceiverComponent {
  private final BaseAppComponent baseAppComponent;

  private DaggerReceiverComponent(BaseAppComponent baseAppComponentParam) {

    this.baseAppComponent = baseAppComponentParam;
  }

  public static ReceiverComponent.Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(NetworkChangeReceiver networkChangeReceiver) {
    injectNetworkChangeReceiver(networkChangeReceiver);
  }

  @Override
  public void inject(SystemVolumeReceiver systemVolumeReceiver) {
    injectSystemVolumeReceiver(systemVolumeReceiver);
  }

  private NetworkChangeReceiver injectNetworkChangeReceiver(NetworkChangeReceiver instance) {
    // The repository is fetched from the base component on every inject call, with no caching
    // here. A null result throws instead of leaving the field empty.
    NetworkChangeReceiver_MembersInjector.injectUserRepository(instance, Preconditions.checkNotNull(baseAppComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private SystemVolumeReceiver injectSystemVolumeReceiver(SystemVolumeReceiver instance) {
    SystemVolumeReceiver_MembersInjector.injectUserRepository(instance, Preconditions.checkNotNull(baseAppComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private static final class Builder implements ReceiverComponent.Builder {
    private BaseAppComponent baseAppComponent;

    @Override
    public ReceiverComponent.Builder baseAppComponent(BaseAppComponent baseAppComponent) {
      return setBaseAppComponent(baseAppComponent);
    }

    public DaggerReceiverComponent.Builder setBaseAppComponent(BaseAppComponent baseAppComponentParam) {
      // Rejects null at once, so a missing component is caught when it is set rather than during
      // injection.
      this.baseAppComponent = Preconditions.checkNotNull(baseAppComponentParam);
      return this;
    }

    @Override
    public ReceiverComponent build() {
      // Fails if baseAppComponent was never called, since the component has no other source for
      // the repository.
      Preconditions.checkBuilderRequirement(baseAppComponent, BaseAppComponent.class);
      return new DaggerReceiverComponent(baseAppComponent);
    }
  }
}
