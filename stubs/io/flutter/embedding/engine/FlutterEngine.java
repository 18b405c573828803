// Stand-in for the Flutter engine (io.flutter embedding v2), which is not rebuilt here: no Dart
// runs; a page is hosted by name in a plain view, and the platform channels carry their messages
// on the platform side (a message sent on a channel reaches the handler set for that name).
package io.flutter.embedding.engine;

import io.flutter.embedding.engine.dart.DartExecutor;

/** One engine: here only its messenger. */
public class FlutterEngine {
    private final DartExecutor dartExecutor = new DartExecutor();

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }
}
