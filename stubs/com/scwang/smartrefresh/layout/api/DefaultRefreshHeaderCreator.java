/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), not served by any
 * registry: only the members this project uses. Makes the header of a layout that has none of its own.
 */
package com.scwang.smartrefresh.layout.api;

import android.content.Context;
import android.support.annotation.NonNull;

public interface DefaultRefreshHeaderCreator {
    @NonNull
    RefreshHeader createRefreshHeader(@NonNull Context context, @NonNull RefreshLayout layout);
}
