/*
 * Bottom navigation bar with four tabs, inflated into this layout and driven by one click handler
 * per tab. Each handler rewrites the look of every tab so that one appears selected, then reports
 * that tab's index, 0 to 3, to the registered OnSelectTabListener. The home tab signals selection
 * by showing a separate selected icon and hiding its normal icon and label. The other three signal
 * it by disabling their icon and label and drawing the label in fake bold.
 */
package com.t3.adriver.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.t3.adriver.R;

public class HomeBottomTabView extends LinearLayout {
    private LinearLayout homeLayout;
    private AppCompatImageView homeSelectedIcon;
    private AppCompatImageView homeIcon;
    private AppCompatTextView homeText;

    private LinearLayout applyLayout;
    private AppCompatImageView applyIcon;
    private AppCompatTextView applyText;

    private LinearLayout mapLayout;
    private AppCompatImageView mapIcon;
    private AppCompatTextView mapText;

    private LinearLayout mineLayout;
    private AppCompatImageView mineIcon;
    private AppCompatTextView mineText;

    /**
     * Optional; while it is null, clicks still update the tabs but notify no one.
     */
    private OnSelectTabListener listener;

    public interface OnSelectTabListener{
        void onSelectTab(int position);
    }

    /**
     * Leaves every tab field null, because only the attribute constructors inflate and bind the
     * layout.
     */
    public HomeBottomTabView(Context context) {
        super(context);
    }

    public HomeBottomTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HomeBottomTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_bottom_tab, this);

        homeLayout = (LinearLayout) findViewById(R.id.ly_home);
        homeSelectedIcon = (AppCompatImageView) findViewById(R.id.iv_seleted_home);
        homeIcon = (AppCompatImageView) findViewById(R.id.iv_home);
        homeText = (AppCompatTextView) findViewById(R.id.tv_home);

        applyLayout = (LinearLayout) findViewById(R.id.ly_apply);
        applyIcon = (AppCompatImageView) findViewById(R.id.iv_apply);
        applyText = (AppCompatTextView) findViewById(R.id.tv_apply);

        mapLayout = (LinearLayout) findViewById(R.id.ly_map);
        mapIcon = (AppCompatImageView) findViewById(R.id.iv_map);
        mapText = (AppCompatTextView) findViewById(R.id.tv_map);

        mineLayout = (LinearLayout) findViewById(R.id.ly_mine);
        mineIcon = (AppCompatImageView) findViewById(R.id.iv_mine);
        mineText = (AppCompatTextView) findViewById(R.id.tv_mine);

        // The initial state matches selectHome, but it sets no bold flags and does not call the
        // listener, so the first selection callback comes from a click.
        homeSelectedIcon.setVisibility(VISIBLE);
        homeIcon.setVisibility(GONE);
        homeText.setVisibility(GONE);

        applyIcon.setEnabled(true);
        applyText.setEnabled(true);

        mapIcon.setEnabled(true);
        mapText.setEnabled(true);

        mapIcon.setEnabled(true);
        mineIcon.setEnabled(true);
        mineText.setEnabled(true);

        // The method references fit View.OnClickListener, whose onClick takes the clicked View;
        // the handlers ignore that argument.
        homeLayout.setOnClickListener(this::selectHome);
        applyLayout.setOnClickListener(this::selectApply);
        mapLayout.setOnClickListener(this::selectMap);
        mineLayout.setOnClickListener(this::selectMine);
    }

    /**
     * Each selector sets the state of every tab rather than only undoing the previous one, so the
     * result does not depend on which tab was selected before. Clicking an already selected tab
     * reapplies its state and notifies the listener again.
     */
    private void selectHome(View view) {
        homeSelectedIcon.setVisibility(VISIBLE);
        homeIcon.setVisibility(GONE);
        homeText.setVisibility(GONE);

        applyIcon.setEnabled(true);
        applyText.setEnabled(true);

        mapIcon.setEnabled(true);
        mapText.setEnabled(true);

        mapIcon.setEnabled(true);
        mineIcon.setEnabled(true);
        mineText.setEnabled(true);

        applyText.getPaint().setFakeBoldText(false);
        mapText.getPaint().setFakeBoldText(false);
        mineText.getPaint().setFakeBoldText(false);

        if (listener != null) {
            listener.onSelectTab(0);
        }
    }

    /**
     * A disabled icon and label mark this tab as selected, while home returns to its plain
     * icon-and-label form.
     */
    private void selectApply(View view) {
        homeSelectedIcon.setVisibility(GONE);
        homeIcon.setVisibility(VISIBLE);
        homeText.setVisibility(VISIBLE);
        applyIcon.setEnabled(false);
        applyText.setEnabled(false);
        mapIcon.setEnabled(true);
        mapText.setEnabled(true);
        mineIcon.setEnabled(true);
        mineText.setEnabled(true);

        applyText.getPaint().setFakeBoldText(true);
        mapText.getPaint().setFakeBoldText(false);
        mineText.getPaint().setFakeBoldText(false);

        if (listener != null) {
            listener.onSelectTab(1);
        }
    }

    private void selectMap(View view) {
        homeSelectedIcon.setVisibility(GONE);
        homeIcon.setVisibility(VISIBLE);
        homeText.setVisibility(VISIBLE);
        applyIcon.setEnabled(true);
        applyText.setEnabled(true);
        mapIcon.setEnabled(false);
        mapText.setEnabled(false);
        mineIcon.setEnabled(true);
        mineText.setEnabled(true);

        applyText.getPaint().setFakeBoldText(false);
        mapText.getPaint().setFakeBoldText(true);
        mineText.getPaint().setFakeBoldText(false);

        if (listener != null) {
            listener.onSelectTab(2);
        }
    }

    private void selectMine(View view) {
        homeSelectedIcon.setVisibility(GONE);
        homeIcon.setVisibility(VISIBLE);
        homeText.setVisibility(VISIBLE);
        applyIcon.setEnabled(true);
        applyText.setEnabled(true);
        mapIcon.setEnabled(true);
        mapText.setEnabled(true);
        mineIcon.setEnabled(false);
        mineText.setEnabled(false);

        applyText.getPaint().setFakeBoldText(false);
        mapText.getPaint().setFakeBoldText(false);
        mineText.getPaint().setFakeBoldText(true);

        if (listener != null) {
            listener.onSelectTab(3);
        }
    }

    /**
     * Replaces any earlier listener; passing null stops notifications.
     */
    public void setOnSelectTabListener(OnSelectTabListener listener) {
        this.listener = listener;
    }
}
