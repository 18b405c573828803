/*
 * Declares callbacks that supply a non-null client id and receive connect and kick-out events, the
 * kick-out carrying a message id and data.
 */
package com.t3.socket.listener2;

import org.jetbrains.annotations.NotNull;

public interface SocketCallback {

    @NotNull
    String getClientId();

    void onConnected();

    void onKickOut(@NotNull String messageId, @NotNull String data);
}
