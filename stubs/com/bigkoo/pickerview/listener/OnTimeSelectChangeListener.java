/*
 * Stand-in for Android-PickerView (com.contrarywind:Android-PickerView, package
 * com.bigkoo.pickerview), not served by any registry: only the members this project calls. Called with the wheels' time each time a wheel moves.
 */
package com.bigkoo.pickerview.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
