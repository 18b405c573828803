/*
 * Shows a bottom sheet with a title, cancel and confirm buttons, and one scroll wheel per column
 * of a WheelConfig. The constructor loads the layout, wires the buttons and builds the wheels, and
 * callers then fill each wheel through setItems or updateItems. Each wheel change goes to the
 * SelectorListener together with this dialog, so the listener can refill other columns. The change
 * is also stored in an index array, and confirm hands that array to the listener before the sheet
 * closes.
 */
package com.t3.adriver.widget.dialog;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.t3.adriver.R;
import com.t3.lib.view.wheel.adapter.ArrayWheelAdapter;
import com.t3.lib.view.wheel.hh.WheelView;
import com.t3.webview.T3BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;

public class TimeBottomDialog extends T3BottomSheetDialog {

    private final WheelConfig config;
    private final SelectorListener listener;
    private int[] selectedIndexes;
    private List<WheelView> wheelViews;

    public TimeBottomDialog(@NonNull Context context,
                            WheelConfig config,
                            SelectorListener listener) {
        super(context);
        setContentView(R.layout.dialog_bottom_select_time);
        getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
        // Opens the sheet whole: on a short screen the collapsed sheet's peek height cuts the wheels.
        BottomSheetBehavior.from(getWindow().findViewById(R.id.design_bottom_sheet)).setState(BottomSheetBehavior.STATE_EXPANDED);
        this.config = config;
        this.listener = listener;
        // Allocated before initWheels, because each wheel's change listener writes into this
        // array; with one slot per column, a confirm before any wheel moves reports all zeros.
        selectedIndexes = new int[config.getColumns()];
        initViews();
        initWheels();
    }

    private void initViews() {
        ((TextView) findViewById(R.id.dialog_title)).setText(config.getTitle());
        findViewById(R.id.dialog_cancel_button).setOnClickListener(this::onCancelClicked);
        findViewById(R.id.dialog_confirm_button).setOnClickListener(this::onConfirmClicked);
    }

    private void onCancelClicked(View view) {
        if (listener != null) {
            listener.onCancel();
        }
        dismiss();
    }

    private void onConfirmClicked(View view) {
        if (listener != null) {
            // Passes the live array, not a copy, holding whatever the wheel-change callbacks last
            // stored.
            listener.onConfirmed(selectedIndexes);
        }

        dismiss();
    }

    private void initWheels() {
        LinearLayout wheelContainer = (LinearLayout) findViewById(R.id.wheel_container);
        wheelViews = new ArrayList<>();
        for (int i = 0; i < config.getColumns(); i++) {
            WheelView wheelView = new WheelView(getContext());
            LinearLayout.LayoutParams lp =
                    new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, config.getWeights()[i]);
            wheelView.setLayoutParams(lp);
            wheelContainer.addView(wheelView);
            wheelViews.add(wheelView);
            // A per-iteration copy, so each lambda reports its own column instead of the loop
            // variable.
            final int columnIndex = i;
            wheelView.addChangingListener((wheel, oldValue, newValue)
                    -> onWheelChanged(columnIndex, wheel, oldValue, newValue));
        }

        // Runs after the loop because setWheelForeground only touches wheels already in
        // wheelViews.
        setWheelForeground(R.drawable.transport_line);
    }

    private void onWheelChanged(int columnIndex, WheelView wheel, int oldValue, int newValue) {
        if (listener != null) {
            // The listener runs before the index is stored, so during the callback selectedIndexes
            // still holds this column's previous position and the new one arrives as itemIndex.
            listener.onWheelSelected(columnIndex, newValue, this);
        }
        selectedIndexes[columnIndex] = newValue;
    }

    public void setItems(int columnIndex, List<String> items, int selected) {
        // The adapter is replaced before the position is set, so selected indexes the new items;
        // columnIndex must be below the column count or wheelViews.get throws.
        WheelView wheel = wheelViews.get(columnIndex);
        String[] stringItems = items.toArray(new String[items.size()]);
        wheel.setViewAdapter(new ArrayWheelAdapter<>(getContext(), stringItems));
        wheel.setCurrentItem(selected);
    }

    public void updateItems(int columnIndex, List<String> items) {
        WheelView wheel = wheelViews.get(columnIndex);
        // A position at or past the new last index moves to that last index, e.g. position 5 with
        // three new items becomes 2; an empty list gives 0 through Math.max.
        if(wheel.getCurrentItem()>=items.size()-1){
            wheel.setCurrentItem(Math.max(items.size()-1,0));
        }
        String[] stringItems = items.toArray(new String[items.size()]);
        wheel.setViewAdapter(new ArrayWheelAdapter<>(getContext(), stringItems));
    }

    public void setWheelForeground(@DrawableRes int drawableResId) {
        for (WheelView wheelView : wheelViews) {
            wheelView.setWheelForeground(drawableResId);
        }
    }


    public interface ISelectorDialog {
        void setItems(int columnIndex, List<String> items);

        void setItemsSelected(int columnIndex, List<String> items, int selected);
    }

    public interface SelectorListener {
        void onCancel();

        void onWheelSelected(int column, int itemIndex, TimeBottomDialog object);

        void onConfirmed(int[] selectedIndexes);
    }

    /**
     * Built only through Builder, as the constructor is private; initWheels reads one weight per
     * column, so weights shorter than columns make it throw ArrayIndexOutOfBoundsException.
     */
    public static class WheelConfig {

        private final int columns;
        private final String title;
        private int[] weights;

        private WheelConfig(int columns, String title, int[] weights) {
            this.columns = columns;
            this.title = title;
            this.weights = weights;
        }

        public int getColumns() {
            return columns;
        }

        public String getTitle() {
            return title;
        }

        public int[] getWeights() {
            return weights;
        }

        public static class Builder {
            private int columns;
            private String title;

            private int[] weights;

            public Builder(int columns, String title) {
                this.columns = columns;
                this.title = title;
            }

            public WheelConfig build() {
                // Without setWeights every column gets weight 1, so three columns get {1, 1, 1}
                // and equal widths.
                if (weights == null) {
                    weights = new int[columns];
                    for (int i = 0; i < weights.length; i++) {
                        weights[i] = 1;
                    }
                }
                return new WheelConfig(columns, title, weights);
            }

            public Builder setWeights(int[] weights) {
                // Stores the caller's array as it is; a null array fails at the length check with
                // a NullPointerException.
                this.weights = weights;
                if (this.weights.length != columns) {
                    new Error("weights 长度必须是 columns");
                }
                return this;
            }
        }
    }
}
