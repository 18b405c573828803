/*
 * Dagger factory for H5Repository. One shared stateless factory instance exists, and both get and
 * newInstance create a new repository on every call.
 */
package com.t3.lib.data.h5;

import dagger.internal.Factory;

public final class H5Repository_Factory implements Factory<H5Repository> {
    private static final H5Repository_Factory INSTANCE = new H5Repository_Factory();

    @Override
    public H5Repository get() {
        return new H5Repository();
    }

    public static H5Repository_Factory create() {
        return INSTANCE;
    }

    public static H5Repository newInstance() {
        return new H5Repository();
    }
}
