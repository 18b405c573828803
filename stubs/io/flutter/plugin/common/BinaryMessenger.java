// Stand-in for the Flutter engine (io.flutter embedding v2), which is not rebuilt here: no Dart
// runs; a page is hosted by name in a plain view, and the platform channels carry their messages
// on the platform side (a message sent on a channel reaches the handler set for that name).
package io.flutter.plugin.common;

import java.nio.ByteBuffer;

/** Carries encoded messages on named channels. */
public interface BinaryMessenger {

    interface BinaryMessageHandler {
        void onMessage(ByteBuffer message, BinaryReply reply);
    }

    interface BinaryReply {
        void reply(ByteBuffer reply);
    }

    void send(String channel, ByteBuffer message);

    void send(String channel, ByteBuffer message, BinaryReply callback);

    void setMessageHandler(String channel, BinaryMessageHandler handler);
}
