// Stand-in for the Flutter engine (io.flutter embedding v2), which is not rebuilt here: no Dart
// runs; a page is hosted by name in a plain view, and the platform channels carry their messages
// on the platform side (a message sent on a channel reaches the handler set for that name).
package io.flutter.embedding.android;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/** The view a Flutter page draws in; here it shows the page's name and arguments. */
public class FlutterView extends FrameLayout {

    public enum RenderMode {
        surface, texture
    }

    public enum TransparencyMode {
        opaque, transparent
    }

    private final TextView pageText;

    public FlutterView(Context context, RenderMode renderMode, TransparencyMode transparencyMode) {
        super(context);
        if (transparencyMode != TransparencyMode.transparent) {
            setBackgroundColor(0xFFFFFFFF);
        }
        pageText = new TextView(context);
        pageText.setGravity(Gravity.CENTER);
        addView(pageText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Shows the page (its route name and arguments). */
    public void showPage(String page, Object arguments) {
        pageText.setText(arguments == null ? page : page + "\n" + arguments);
    }

    public CharSequence getPageText() {
        return pageText.getText();
    }
}
