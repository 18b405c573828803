package com.t3.lib.data.user.remote;

import android.content.Context;

import javax.inject.Inject;

/**
 * The remote side of the user data: it holds the Context that the repository's device lookups
 * (last location) need; the requests themselves go through NetProvider.
 */
public class UserRemoteSource {
    private final Context mContext;

    @Inject
    public UserRemoteSource(Context context) {
        mContext = context;
    }

    public Context getContext() {
        return mContext;
    }
}
