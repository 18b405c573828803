/*
 * Creates ChargingScanPresenter for injection from three providers: the fragment,
 * ChargingRepository and UserRepository. get() and provideInstance() build a new presenter on
 * every call from fresh provider lookups, while newInstance takes objects already in hand. create
 * is the static way to build the factory itself.
 */
package com.briletia.car.driver.charge.scan;

import com.t3.lib.data.charging.ChargingRepository;
import com.t3.lib.data.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChargingScanPresenter_Factory implements Factory {
	private final Provider<ChargingScanFragment> fragmentProvider;

	private final Provider<ChargingRepository> chargingRepositoryProvider;

	private final Provider<UserRepository> userRepositoryProvider;

	public ChargingScanPresenter_Factory(Provider<ChargingScanFragment> fragmentProvider, Provider<ChargingRepository> chargingRepositoryProvider, Provider<UserRepository> userRepositoryProvider) {
		this.fragmentProvider = fragmentProvider;
		this.chargingRepositoryProvider = chargingRepositoryProvider;
		this.userRepositoryProvider = userRepositoryProvider;
	}


	@Override
	public Object get() {
		return provideInstance();
	}

	public ChargingScanPresenter provideInstance() {
		// The argument order must match the presenter constructor: fragment, then charging
		// repository, then user repository.
		return new ChargingScanPresenter(fragmentProvider.get(), chargingRepositoryProvider.get(), userRepositoryProvider.get());
	}

	public static ChargingScanPresenter_Factory create(Provider<ChargingScanFragment> fragmentProvider, Provider<ChargingRepository> chargingRepositoryProvider, Provider<UserRepository> userRepositoryProvider) {
		return new ChargingScanPresenter_Factory(fragmentProvider, chargingRepositoryProvider, userRepositoryProvider);
	}

	public static ChargingScanPresenter newInstance(ChargingScanFragment fragment, ChargingRepository chargingRepository, UserRepository userRepository) {
		return new ChargingScanPresenter(fragment, chargingRepository, userRepository);
	}
}
