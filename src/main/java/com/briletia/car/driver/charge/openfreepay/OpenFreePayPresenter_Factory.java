/*
 * Builds OpenFreePayPresenter instances for dependency injection, pulling the activity and the
 * UserRepository from their providers each time get() is called.
 */
package com.briletia.car.driver.charge.openfreepay;

import com.t3.lib.data.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OpenFreePayPresenter_Factory implements Factory {
	private final Provider<OpenFreePayActivity> activityProvider;

	private final Provider<UserRepository> userRepositoryProvider;

	public OpenFreePayPresenter_Factory(Provider<OpenFreePayActivity> activityProvider, Provider<UserRepository> userRepositoryProvider) {
		this.activityProvider = activityProvider;
		this.userRepositoryProvider = userRepositoryProvider;
	}


	@Override
	public Object get() {
		return provideInstance();
	}

	/**
	 * Each call queries both providers again, so whether the same activity or repository comes
	 * back depends on how those providers are scoped.
	 */
	public OpenFreePayPresenter provideInstance() {
		return new OpenFreePayPresenter(activityProvider.get(), userRepositoryProvider.get());
	}

	public static OpenFreePayPresenter_Factory create(Provider<OpenFreePayActivity> activityProvider, Provider<UserRepository> userRepositoryProvider) {
		return new OpenFreePayPresenter_Factory(activityProvider, userRepositoryProvider);
	}

	/**
	 * Builds a presenter from objects already in hand, bypassing the providers.
	 */
	public static OpenFreePayPresenter newInstance(OpenFreePayActivity view, UserRepository userRepository) {
		return new OpenFreePayPresenter(view, userRepository);
	}
}
