/*
 * Fills ChargingScanFragment's injected fields from providers: first the base classes' android
 * injector and presenter, then the fragment's own userRepository and presenter3. injectMembers
 * must run before the fragment uses either field, since nothing shown here sets them any other
 * way. Each static inject method assigns one field and can also be called on its own.
 */
package com.briletia.car.driver.charge.scan;

import com.t3.base.dagger.BaseDaggerFragment_MembersInjector;
import com.t3.base.mvp.BaseMvpFragment_MembersInjector;
import com.t3.lib.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class ChargingScanFragment_MembersInjector implements MembersInjector<ChargingScanFragment> {
	private final Provider<DispatchingAndroidInjector<Object>> dispatchingInjector;

	private final Provider<ChargingScanPresenter> presenter;

	private final Provider<UserRepository> userRepository;

	public ChargingScanFragment_MembersInjector(Provider<DispatchingAndroidInjector<Object>> dispatchingInjector, Provider<ChargingScanPresenter> presenter, Provider<UserRepository> userRepository) {
		this.dispatchingInjector = dispatchingInjector;
		this.presenter = presenter;
		this.userRepository = userRepository;
	}


	public static MembersInjector<ChargingScanFragment> create(Provider<DispatchingAndroidInjector<Object>> dispatchingInjector, Provider<ChargingScanPresenter> presenter, Provider<UserRepository> userRepository) {
		return new ChargingScanFragment_MembersInjector(dispatchingInjector, presenter, userRepository);
	}

	@Override
	public void injectMembers(ChargingScanFragment chargingScanFragment) {
		// presenter.get() is called separately for the base-class field and for presenter3. The
		// two fields hold the same object only if that provider returns one instance each time.
		BaseDaggerFragment_MembersInjector.injectAndroidInjector(chargingScanFragment, dispatchingInjector.get());
		BaseMvpFragment_MembersInjector.injectPresenter(chargingScanFragment, presenter.get());
		injectUserRepository(chargingScanFragment, userRepository.get());
		injectPresenter(chargingScanFragment, presenter.get());
	}

	public static void injectUserRepository(ChargingScanFragment chargingScanFragment, UserRepository userRepository) {
		chargingScanFragment.userRepository = userRepository;
	}

	public static void injectPresenter(ChargingScanFragment chargingScanFragment, ChargingScanPresenter presenter) {
		chargingScanFragment.presenter3 = presenter;
	}
}
