/*
 * Dagger factory for AppointmentDetailPresenter. It holds one provider for the fragment and one
 * for the repository, and it reads both on every get(), so each call builds a new presenter.
 */
package com.t3.adriver.module.maintenance.appointment;

import com.t3.lib.data.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppointmentDetailPresenter_Factory
  implements Factory<AppointmentDetailPresenter>
{
  private final Provider<AppointmentDetailFragment> fragmentProvider;
  private final Provider<UserRepository> repositoryProvider;
  
  public AppointmentDetailPresenter_Factory(Provider<AppointmentDetailFragment> fragmentProvider, Provider<UserRepository> repositoryProvider)
  {
    this.fragmentProvider = fragmentProvider;
    this.repositoryProvider = repositoryProvider;
  }
  
  public static AppointmentDetailPresenter_Factory create(Provider<AppointmentDetailFragment> fragmentProvider, Provider<UserRepository> repositoryProvider)
  {
    // Only stores the two providers. No provider is read until get() is called.
    return new AppointmentDetailPresenter_Factory(fragmentProvider, repositoryProvider);
  }
  
  /**
   * Builds a presenter straight from ready instances, bypassing the providers.
   */
  public static AppointmentDetailPresenter newInstance(AppointmentDetailFragment fragment, UserRepository repository)
  {
    return new AppointmentDetailPresenter(fragment, repository);
  }
  
  @Override
  public AppointmentDetailPresenter get()
  {
    // The fragment is obtained before the repository, matching the constructor's parameter order.
    return new AppointmentDetailPresenter(this.fragmentProvider.get(), this.repositoryProvider.get());
  }
}
