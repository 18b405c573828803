/*
 * Builds an injector that copies the user repository from a supplied BaseAppComponent into a
 * BaseActivity field; the builder must receive that component before build is called.
 */
package com.t3.lib.base.app;

import com.t3.lib.base.BaseActivity;
import com.t3.lib.base.BaseActivity_MembersInjector;
import com.t3.lib.base.app.dagger.BaseAppComponent;

import dagger.internal.Preconditions;

public final class DaggerBaseActivityComponent implements BaseActivityComponent {

    /**
     * Kept for the component's lifetime and never null, because the builder rejects null.
     */
    private final BaseAppComponent appComponent;

    private DaggerBaseActivityComponent(BaseAppComponent baseAppComponentBuilder) {

        this.appComponent = baseAppComponentBuilder;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(BaseActivity activity) {
        injectMembers(activity);
    }

    /**
     * Asks the app component for the repository on every injection and throws a
     * NullPointerException with the shown message if it returns null; whether successive
     * activities share an instance depends on that component's scoping.
     */
    private BaseActivity injectMembers(BaseActivity baseActivity) {
        BaseActivity_MembersInjector.injectUserRepository(baseActivity, Preconditions.checkNotNull(appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"));
        return baseActivity;
    }

    public static final class Builder {

        private BaseAppComponent appComponent;

        private Builder() {
        }

        public Builder baseAppComponent(BaseAppComponent builder) {
            // Rejects null immediately, so a missing component is reported at baseAppComponent
            // rather than at build.
            this.appComponent = Preconditions.checkNotNull(builder);
            return this;
        }

        public BaseActivityComponent build() {
            // Throws IllegalStateException if baseAppComponent was never called.
            Preconditions.checkBuilderRequirement(appComponent, BaseAppComponent.class);
            return new DaggerBaseActivityComponent(appComponent);
        }
    }
}
