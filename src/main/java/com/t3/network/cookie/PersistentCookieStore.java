/*
 * Contract for a store that loads, saves and removes OkHttp cookies, where loading may fail with
 * I/O or class-resolution errors.
 */
package com.t3.network.cookie;

import java.io.IOException;
import java.util.Collection;
import java.util.List;

import okhttp3.Cookie;

import org.jetbrains.annotations.NotNull;

public interface PersistentCookieStore {

    @NotNull
    List<Cookie> loadCookies() throws IOException, ClassNotFoundException;

    void saveCookies(@NotNull Collection<Cookie> cookies);

    void removeCookies(@NotNull Collection<Cookie> cookies);

}
