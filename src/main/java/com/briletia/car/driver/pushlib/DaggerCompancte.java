/*
 * Implements Compancte. A Builder collects the required BaseAppComponent, build returns the
 * component, and inject copies that component's UserRepository into an XGLogoutIService.
 */
package com.briletia.car.driver.pushlib;

import com.t3.lib.base.app.dagger.BaseAppComponent;

import dagger.internal.Preconditions;

public final class DaggerCompancte implements Compancte {
    private final BaseAppComponent appComponent;

    private DaggerCompancte(BaseAppComponent appComponent) {
        this.appComponent = appComponent;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(XGLogoutIService logoutIService) {
        injectService(logoutIService);
    }

    private XGLogoutIService injectService(XGLogoutIService instance) {
        // checkNotNull throws a NullPointerException with this message if the app component
        // returns a null repository, so injection fails at once rather than leaving the field
        // null.
        XGLogoutIService_MembersInjector.injectUserRepository(instance, Preconditions.checkNotNull(appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    public static final class Builder {
        private BaseAppComponent appComponent;

        private Builder() {
        }

        public Builder appComponent(BaseAppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Compancte build() {
            // Throws IllegalStateException when appComponent was never called, so build cannot
            // return a component with no source for its bindings.
            Preconditions.checkBuilderRequirement(appComponent, BaseAppComponent.class);
            return new DaggerCompancte(appComponent);
        }
    }
}
