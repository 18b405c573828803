/*
 * Stand-in for Android-PickerView (com.contrarywind:Android-PickerView, package
 * com.bigkoo.pickerview), not served by any registry: only the members this project calls. Called with the picked time when the submit button is tapped.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
