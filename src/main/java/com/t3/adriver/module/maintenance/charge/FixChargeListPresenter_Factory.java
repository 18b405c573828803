/*
 * Dagger factory for FixChargeListPresenter. It pairs an activity provider with a repository
 * provider, and each get() reads both and returns a new presenter.
 */
package com.t3.adriver.module.maintenance.charge;

import com.t3.lib.data.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FixChargeListPresenter_Factory
  implements Factory<FixChargeListPresenter>
{
  private final Provider<FixChargeListActivity> activityProvider;
  private final Provider<UserRepository> repositoryProvider;
  
  public FixChargeListPresenter_Factory(Provider<FixChargeListActivity> activityProvider, Provider<UserRepository> repositoryProvider)
  {
    this.activityProvider = activityProvider;
    this.repositoryProvider = repositoryProvider;
  }
  
  public static FixChargeListPresenter_Factory create(Provider<FixChargeListActivity> activityProvider, Provider<UserRepository> repositoryProvider)
  {
    return new FixChargeListPresenter_Factory(activityProvider, repositoryProvider);
  }
  
  /**
   * Builds the presenter from already obtained instances, without touching any provider.
   */
  public static FixChargeListPresenter newInstance(FixChargeListActivity activity, UserRepository repository)
  {
    return new FixChargeListPresenter(activity, repository);
  }
  
  @Override
  public FixChargeListPresenter get()
  {
    // The activity is fetched before the repository, in the constructor's parameter order.
    return new FixChargeListPresenter(this.activityProvider.get(), this.repositoryProvider.get());
  }
}
