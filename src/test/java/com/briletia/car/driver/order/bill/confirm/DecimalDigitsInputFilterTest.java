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
        assertEquals("123.45", type(filter, "1234.456"));
        assertEquals("12", type(filter, "1a2-"));
        assertEquals("0.5", type(filter, "05.5"));
        assertEquals("7", type(filter, ".7"));
    }

    @Test
    public void reliefFareMustStayBelowTheTripFare() {
        BillConfirmFragment page = new BillConfirmFragment();
        page.totalFare = 50;
        int[] limits = new int[1];
        InputFilter filter = new DecimalDigitsInputFilter(() -> limits[0]++, page, 5);

        assertEquals("49.9", type(filter, "49.9"));
        assertEquals("5", type(filter, "50"));
        assertEquals(1, limits[0]);
    }
}
