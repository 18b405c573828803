/*
 * Empty injectable class with no state or behavior, which Dagger can construct.
 */
package com.t3.lib.data.h5;

import javax.inject.Inject;

public class H5Repository {
    @Inject
    public H5Repository() {
    }
}
