/*
 * Builds a bottom-anchored action sheet. build() inflates the layout and creates the Dialog, the
 * chained setters adjust the title and cancel behaviour, addItem queues rows, and show() turns the
 * queued rows into views before displaying the dialog. build() must run first, because every
 * setter and show() use the views or the Dialog it creates. Rows are laid out only inside show(),
 * so the title and all items must be set before that call. A row click passes the row's 1-based
 * position to its listener and then dismisses the sheet.
 */
package com.t3.lib.common.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.t3.car.driver.base.lib.R;
import com.t3.lib.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class ActionSheetCommonDialog {
    private Context context;
    Dialog sheetDialog;
    private Display display;
    private LinearLayout contentLayout;
    private ScrollView scrollView;
    /**
     * Read only by populateItems to choose row backgrounds, so setTitle must come before show() to
     * have any effect on them.
     */
    private boolean titleShown = false;
    private TextView titleView;
    private TextView cancelView;
    /**
     * Stays null until the first addItem call; items keep insertion order and duplicates are
     * allowed.
     */
    private List<SheetItem> items;

    public ActionSheetCommonDialog(Context context) {
        this.context = context;
        // The context must supply a WindowManager; its default display is kept for the sheet's
        // minimum width and for the scroll-height cap in populateItems.
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    /**
     * Creates the views and the Dialog that setTitle, setCancelable, setCanceledOnTouchOutside and
     * show all use, so it must be called before any of them.
     */
    public ActionSheetCommonDialog build() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_actionsheet, null);
        Point point = new Point();
        display.getSize(point);
        // Makes the sheet at least as wide as the display in pixels.
        view.setMinimumWidth(point.x);
        scrollView = view.findViewById(R.id.scroll_view);
        contentLayout = view.findViewById(R.id.content_layout);
        titleView = view.findViewById(R.id.tv_title);
        cancelView = view.findViewById(R.id.tv_cancel);
        cancelView.setOnClickListener(view1 -> onCancelClick(view1));
        sheetDialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        sheetDialog.setContentView(view);
        Window dialogWindow = sheetDialog.getWindow();
        DisplayMetrics dm = new DisplayMetrics();
        //获取屏幕宽、高用
        ((Activity)context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        dialogWindow.setGravity(Gravity.BOTTOM);
        // Stretches the window to full width and keeps the height already in its attributes;
        // together with bottom gravity, the sheet sits along the bottom edge.
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, dialogWindow.getAttributes().height);
        return this;
    }

    /**
     * Bound to the cancel view; it closes the sheet without calling any item listener.
     */
    private void onCancelClick(View view) {
        sheetDialog.dismiss();
    }

    public ActionSheetCommonDialog setTitle(String title) {
        titleShown = true;
        titleView.setVisibility(View.VISIBLE);
        titleView.setText(title);
        return this;
    }

    public ActionSheetCommonDialog setCancelable(boolean cancelable) {
        sheetDialog.setCancelable(cancelable);
        return this;
    }

    public ActionSheetCommonDialog setCanceledOnTouchOutside(
            boolean canceledOnTouchOutside) {
        sheetDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        return this;
    }

    /**
     * Only records the item; no row view exists until show() runs populateItems. A null color is
     * drawn as Red.
     */
    public ActionSheetCommonDialog addItem(String strItem, SheetItemColor color, OnSheetItemClickListener listener) {
        if (items == null) {
            items = new ArrayList<>();
        }
        items.add(new SheetItem(strItem, color, listener));
        return this;
    }

    /**
     * Turns each queued SheetItem into a 58dp row with centered 18sp text and a 0.5dp divider
     * inset 16dp on each side, picks a background drawable from the row's position, and wires its
     * click.
     */
    private void populateItems() {
        // With no items, no rows are added and the sheet shows only the title, if set, and cancel.
        if (items == null || items.size() <= 0) {
            return;
        }

        int size = items.size();

        // With seven or more rows, the scroll view height is fixed at half the display height (a
        // 1920-pixel-tall display gives 960), so the list scrolls instead of growing; six or fewer
        // rows keep the layout's own height.
        if (size >= 7) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) scrollView.getLayoutParams();
            Point point = new Point();
            display.getSize(point);
            params.height = point.y / 2;
            scrollView.setLayoutParams(params);
        }

        // i runs from 1 to size and index captures this 1-based value for the click, so the first
        // row reports 1, not 0.
        for (int i = 1; i <= size; i++) {
            final int index = i;
            SheetItem sheetItem = items.get(i-1);
            String strItem = sheetItem.text;
            SheetItemColor color = sheetItem.color;
            final OnSheetItemClickListener listener = sheetItem.listener;
            RelativeLayout layout = new RelativeLayout(context);
            int height = DisplayUtil.dp2px(context, 58f);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            layout.setLayoutParams(layoutParams);
            TextView textView = new TextView(context);
            textView.setText(strItem);
            textView.setTextSize(18);
            RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params1.addRule(RelativeLayout.CENTER_IN_PARENT);
            textView.setLayoutParams(params1);
            layout.addView(textView);
            TextView divideLine = new TextView(context);
            RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, DisplayUtil.dp2px(context, 0.5f));
            params1.addRule(RelativeLayout.CENTER_IN_PARENT);
            params2.leftMargin = DisplayUtil.dp2px(context, 16f);
            params2.rightMargin = DisplayUtil.dp2px(context, 16f);
            divideLine.setLayoutParams(params2);
            divideLine.setBackgroundColor(Color.parseColor("#E6E6E6"));
            layout.addView(divideLine);
            // A lone row uses the bottom drawable under a title and the single drawable without
            // one.
            if (size == 1) {
                if (titleShown) {
                    layout.setBackgroundResource(R.drawable.actionsheet_bottom_selector);
                } else {
                    layout.setBackgroundResource(R.drawable.actionsheet_single_selector);
                }
            } else {
                // With a title shown, i is never below 1, so only the last row gets the bottom
                // drawable and every earlier row gets the middle one; three rows give middle,
                // middle, bottom.
                if (titleShown) {
                    if (i < 1 || i >= size) {
                        layout.setBackgroundResource(R.drawable.actionsheet_bottom_selector);
                    } else {
                        layout.setBackgroundResource(R.drawable.actionsheet_middle_selector);
                    }

                } else {
                    // Without a title, three rows give top, middle, bottom.
                    if (i == 1) {
                        layout.setBackgroundResource(R.drawable.actionsheet_top_selector);
                    } else if (i < size) {
                        layout.setBackgroundResource(R.drawable.actionsheet_middle_selector);
                    } else {
                        layout.setBackgroundResource(R.drawable.actionsheet_bottom_selector);
                    }

                }
            }
            if (color == null) {
                textView.setTextColor(Color.parseColor(SheetItemColor.Red.getColorValue()));
            } else {
                textView.setTextColor(Color.parseColor(color.getColorValue()));
            }

            layout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The listener runs first, then the sheet closes whatever the listener did.
                    listener.onClick(index);
                    sheetDialog.dismiss();
                }
            });

            contentLayout.addView(layout);
        }

    }

    public void show() {
        populateItems();
        sheetDialog.show();
    }

    public interface OnSheetItemClickListener {
        void onClick(int which);
    }

    /**
     * Preset text colors as hex strings that populateItems passes to Color.parseColor.
     */
    public enum SheetItemColor {
        Blue("#037BFF"), Red("#ff5145"), Black("#333333");

        private String colorValue;

        SheetItemColor(String value) {
            colorValue = value;
        }

        public String getColorValue() {
            return colorValue;
        }

        /**
         * Enum constants are shared, so this changes the color for every later row that uses the
         * constant anywhere in the process.
         */
        public void setColorValue(String colorValue) {
            this.colorValue = colorValue;
        }
    }

    /**
     * Holds the arguments of one addItem call; being non-static, each instance also refers to its
     * enclosing dialog.
     */
    public class SheetItem {
        String text;
        OnSheetItemClickListener listener;
        SheetItemColor color;

        public SheetItem(String text, SheetItemColor color,
                         OnSheetItemClickListener listener) {
            this.text = text;
            this.color = color;
            this.listener = listener;
        }
    }
}
