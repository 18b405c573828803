/*
 * Implements XgPushClickDealWithActivityComponent in the same way: the Builder requires a
 * BaseAppComponent, and inject fills the activity's repository fields from it.
 */
package com.briletia.car.driver.pushlib;

import com.t3.lib.base.BaseActivity_MembersInjector;
import com.t3.lib.base.app.dagger.BaseAppComponent;

import dagger.internal.Preconditions;

public final class DaggerXgPushClickDealWithActivityComponent implements XgPushClickDealWithActivityComponent {
    private final BaseAppComponent appComponent;

    private DaggerXgPushClickDealWithActivityComponent(BaseAppComponent appComponent) {
        this.appComponent = appComponent;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(XgPushClickDealWithActivity xgPushClickDealWithActivity) {
        injectXgPushClickDealWithActivity(xgPushClickDealWithActivity);
    }

    private XgPushClickDealWithActivity injectXgPushClickDealWithActivity(XgPushClickDealWithActivity instance) {
        // The repository is written twice, once into the field BaseActivity declares and once into
        // the activity's own userRepository2. Each value comes from a separate getUserRepository
        // call that is checked for null.
        BaseActivity_MembersInjector.injectUserRepository(instance, Preconditions.checkNotNull(appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"));
        XgPushClickDealWithActivity_MembersInjector.injectUserRepository(instance, Preconditions.checkNotNull(appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    public static final class Builder {
        private BaseAppComponent appComponent;

        private Builder() {
        }

        public Builder appComponent(BaseAppComponent appComponent) {
            // A null argument is rejected here with a NullPointerException rather than later at
            // build time.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public XgPushClickDealWithActivityComponent build() {
            // Fails with IllegalStateException if appComponent was not supplied before build.
            Preconditions.checkBuilderRequirement(appComponent, BaseAppComponent.class);
            return new DaggerXgPushClickDealWithActivityComponent(appComponent);
        }
    }
}
