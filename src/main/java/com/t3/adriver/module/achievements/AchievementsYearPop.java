/*
 * Popup listing three years, the given one and the two before it, that reports the tapped year to
 * a listener and then closes itself. The constructor stores the year and calls initView, which
 * inflates the layout, finds the three labels and fills them through setYear; setYear therefore
 * works only after initView has found the views.
 */
package com.t3.adriver.module.achievements;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.t3.adriver.R;

public class AchievementsYearPop extends PopupWindow {

    private TextView currentYearView;
    private TextView lastYearView;
    private TextView beforeLastYearView;
    private String year;
    private OnYearClickListener yearClickListener;
    /**
     * Shared by all three labels. The year is read back from the label's text, so the listener
     * receives exactly what setYear wrote. With no listener set, a tap does nothing and the popup
     * stays open.
     */
    private View.OnClickListener clickListener = view -> {
        if (view instanceof TextView && yearClickListener != null) {
            yearClickListener.onYearClick(((TextView) view).getText().toString());
            dismiss();
        }
    };

    public AchievementsYearPop(Context context, String currentYear) {
        super(context);
        this.year = currentYear;
        initView(context);
    }

    public void setOnYearClickListener(OnYearClickListener yearClickListener) {
        this.yearClickListener = yearClickListener;
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_achievements_year, null);
        currentYearView = view.findViewById(R.id.tv_current_year);
        lastYearView = view.findViewById(R.id.tv_last_year);
        beforeLastYearView = view.findViewById(R.id.tv_before_last_year);
        currentYearView.setOnClickListener(clickListener);
        lastYearView.setOnClickListener(clickListener);
        beforeLastYearView.setOnClickListener(clickListener);
        // Must come after the findViewById calls, because setYear writes into those views.
        setYear(year);
        setFocusable(true);
        // An empty ColorDrawable background together with focusable and outside-touchable lets a
        // touch outside the content close the popup.
        setBackgroundDrawable(new ColorDrawable());
        setOutsideTouchable(true);
        setWidth((int) context.getResources().getDimension(R.dimen.dp82));
        setContentView(view);
    }

    public void setYear(String year) {
        this.year = year;
        currentYearView.setText(this.year);
        // year must parse as a decimal long, or Long.parseLong throws NumberFormatException.
        // Example: "10" gives "9" and "8".
        lastYearView.setText(String.valueOf(Long.parseLong(this.year) - 1));
        beforeLastYearView.setText(String.valueOf(Long.parseLong(this.year) - 2));
    }

    interface OnYearClickListener {
        void onYearClick(String year);
    }
}
