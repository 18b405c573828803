/*
 * Callback with one no-argument method, so it signals a change without passing any data.
 */
package com.beltenor.proxy.update;

public interface IOTAChangedListener {
    void onChanged();
}
