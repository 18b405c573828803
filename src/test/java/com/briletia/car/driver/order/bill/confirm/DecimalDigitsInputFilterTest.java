/*
 * Checks DecimalDigitsInputFilter by typing into a real EditText one character per append, so the
 * filter judges each keystroke against the text already there. The no-argument filter only limits
 * digits. The second constructor also takes a callback, the bill page and a number, and refuses
 * input that does not stay below the page's totalFare.
 */
package com.briletia.car.driver.order.bill.confirm;

import static org.junit.Assert.assertEquals;

import android.text.InputFilter;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The fare fields of the bill page: at most three integer digits and two decimals, one keystroke at a time. */
@RunWith(RobolectricTestRunner.class)
public class DecimalDigitsInputFilterTest {

    /**
     * Appending one character at a time, instead of setting the whole string, is what makes each
     * filter call see a single inserted key.
     */
    private static String type(InputFilter filter, String keys) {
        EditText field = new EditText(RuntimeEnvironment.getApplication());
        field.setFilters(new InputFilter[]{filter});
        for (char key : keys.toCharArray()) {
            field.getText().append(String.valueOf(key));
        }
        return field.getText().toString();
    }

    @Test
    public void keepsThreeIntegerDigitsAndTwoDecimals() {
        InputFilter filter = new DecimalDigitsInputFilter();
        // "1234.456" becomes "123.45": the fourth integer digit is refused, then the third
        // decimal.
        assertEquals("123.45", type(filter, "1234.456"));
        assertEquals("12", type(filter, "1a2-"));
        // A digit typed after a leading zero is dropped, so "05.5" keeps "0.5"; a leading dot is
        // dropped, so ".7" gives "7".
        assertEquals("0.5", type(filter, "05.5"));
        assertEquals("7", type(filter, ".7"));
    }

    @Test
    public void reliefFareMustStayBelowTheTripFare() {
        BillConfirmFragment page = new BillConfirmFragment();
        page.totalFare = 50;
        int[] limits = new int[1];
        // The callback counts refusals. With totalFare 50, typing "50" keeps "5" because the "0"
        // would reach 50, so the counter ends at 1; "49.9" stays below 50 and is kept whole.
        InputFilter filter = new DecimalDigitsInputFilter(() -> limits[0]++, page, 5);

        assertEquals("49.9", type(filter, "49.9"));
        assertEquals("5", type(filter, "50"));
        assertEquals(1, limits[0]);
    }

    @Test
    public void aSecondDotIsRefused() {
        assertEquals("12.5", type(new DecimalDigitsInputFilter(), "12.5."));
        BillConfirmFragment page = new BillConfirmFragment();
        page.totalFare = 50;
        assertEquals("4.5", type(new DecimalDigitsInputFilter(() -> { }, page, 5), "4.5."));
    }

    @Test
    public void deletingTheZeroBeforeTheDotKeepsTheDot() {
        BillConfirmFragment page = new BillConfirmFragment();
        EditText field = new EditText(RuntimeEnvironment.getApplication());
        field.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(() -> { }, page, 1)});
        field.getText().append("0");
        field.getText().append(".");
        // Deleting the "0" from "0." also passes through the filter, as an empty replacement, and
        // the dot must survive on its own.
        field.getText().delete(0, 1);
        assertEquals(".", field.getText().toString());
    }
}
