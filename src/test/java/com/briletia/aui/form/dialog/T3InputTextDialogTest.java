/*
 * Checks that T3InputTextDialog ignores confirm while the text is blank, shows a character count,
 * and on confirm closes and passes the trimmed text to OnInputListener.
 */
package com.briletia.aui.form.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.briletia.aui.form.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class T3InputTextDialogTest {

    @Test
    public void countsTheCharactersLeftAndHandsOverTheTrimmedText() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<String> inputs = new ArrayList<>();
        T3InputTextDialog inputDialog = new T3InputTextDialog(activity, new T3InputTextDialog.OnInputListener() {
            @Override
            public void onInput(String content) {
                inputs.add(content);
            }
        }, null);
        inputDialog.show();
        // ShadowDialog.getLatestDialog returns the dialog just shown, and its views are looked up
        // from it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText input = dialog.findViewById(R.id.t3_dialog_input_et);

        input.setText("   ");
        dialog.findViewById(R.id.t3_layout_confirm).performClick();
        // Three spaces trim to empty, so confirm leaves the dialog open.
        assertTrue("blank text does not confirm", dialog.isShowing());

        input.setText("  hello ");
        // The count label is read right after setText, so it is updated by the text change itself,
        // without any confirm.
        assertEquals("45", ((TextView) dialog.findViewById(R.id.t3_input_text_count)).getText().toString());
        dialog.findViewById(R.id.t3_layout_confirm).performClick();

        assertFalse(dialog.isShowing());
        // The leading and trailing spaces of "  hello " are removed before the listener gets the
        // text.
        assertEquals("hello", inputs.get(inputs.size() - 1));
    }
}
