/*
 * Tests T3ClearEditText. The right compound drawable works as a clear icon: it appears once the
 * focused field holds text, and an ACTION_UP on it empties the field and notifies
 * ITextContentChangeListener. With the is_mobile attribute set, digits are grouped 3-4-4 with
 * spaces, both when typed one by one and when set at once.
 */
package com.briletia.aui.form.edittext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Editable;
import android.view.MotionEvent;

import com.briletia.aui.form.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class T3ClearEditTextTest {

    @Test
    public void tapOnTheClearIconEmptiesTheField() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        T3ClearEditText editText = new T3ClearEditText(activity);
        activity.setContentView(editText);
        final List<String> changes = new ArrayList<>();
        editText.setITextContentChangeListener(new T3ClearEditText.ITextContentChangeListener() {
            @Override
            public void onTextChanged(Editable content) {
                changes.add(content.toString());
            }
        });
        // Lets the activity lay out the view before its drawables are read.
        shadowOf(Looper.getMainLooper()).idle();
        // getCompoundDrawables returns left, top, right and bottom, so index 2 is the right-hand
        // icon.
        assertNull("no icon while empty", editText.getCompoundDrawables()[2]);
        // The field gets focus before text, so the icon check runs on a focused field that holds
        // text.
        editText.requestFocus();
        editText.setText("abc");
        assertNotNull(editText.getCompoundDrawables()[2]);

        Rect rect = new Rect();
        editText.getGlobalVisibleRect(rect);
        long now = SystemClock.uptimeMillis();
        // onTouchEvent is called directly with a lone ACTION_UP, 10 px left of the visible right
        // edge, where the clear icon is drawn.
        editText.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, rect.right - 10, rect.centerY(), 0));

        assertEquals("", editText.getText().toString());
        assertNull(editText.getCompoundDrawables()[2]);
        // The listener's last value is the emptied text.
        assertEquals("", changes.get(changes.size() - 1));
    }

    @Test
    public void mobileNumbersAreGroupedThreeFourFour() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        T3ClearEditText editText = new T3ClearEditText(activity,
                Robolectric.buildAttributeSet().addAttribute(R.attr.is_mobile, "true").build());
        activity.setContentView(editText);
        editText.requestFocus();

        List<String> typed = new ArrayList<>();
        for (char digit : "13812345678".toCharArray()) {
            // Each digit is inserted at the cursor, as typing does, and the text is recorded after
            // each one. After the fourth digit, "1381" reads "138 1".
            editText.getText().insert(editText.getSelectionEnd(), String.valueOf(digit));
            typed.add(editText.getText().toString());
        }
        assertEquals("138 1", typed.get(3));
        assertEquals("138 1234 5", typed.get(7));
        assertEquals("138 1234 5678", typed.get(10));
        // "138 1234 5678" is 13 characters with its two spaces, and the cursor stays at the end.
        assertEquals(13, editText.getSelectionEnd());

        // Setting all 11 digits at once gives the same grouping as typing them.
        editText.setText("13812345678");
        assertEquals("pasted at once", "138 1234 5678", editText.getText().toString());
    }
}
