/*
 * Hides the soft keyboard through the system input method manager, and does nothing when an
 * argument or the manager is missing.
 */
package com.t3.lib.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * The soft keyboard.
 */
public class KeyBoardUtil {

    /** Hides the soft keyboard shown for the view. */
    public static void hideKeyboard(View view, Context context) {
        if (view == null || context == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // The view's window token selects the window whose keyboard is hidden, so the view
            // need not hold focus.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
