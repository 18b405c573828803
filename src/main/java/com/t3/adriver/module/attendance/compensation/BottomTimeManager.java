/*
 * Shows a bottom sheet with one label per item and reports which row was tapped. show() builds the
 * labels through nameOf, fills a ListView through an ArrayAdapter and, on a tap, dismisses the
 * sheet before calling the listener with the row position.
 */
package com.t3.adriver.module.attendance.compensation;

import android.app.Activity;
import android.support.design.widget.BottomSheetDialog;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.t3.lib.data.entity.CompensationTypeEntity;
import com.t3.lib.data.entity.GarageEntity;
import com.t3.lib.data.entity.LeaveTypeEntity;
import com.t3.lib.data.entity.SupplementLeaveTypeEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部选择框：列出各项的名称，选中后把下标（Integer）交给回调
 */
public class BottomTimeManager {

    public interface OnSelectListener {
        /**
         * Receives the tapped row position boxed as an Integer, not the item itself; callers look
         * the item up in their own list.
         */
        void onSelect(Object index);
    }

    private final Activity activity;
    private final List<?> items;
    private final OnSelectListener listener;
    /**
     * Replaced on every show(); the click handler reads the field at click time, so it dismisses
     * the dialog that was shown most recently.
     */
    private BottomSheetDialog dialog;

    public BottomTimeManager(Activity activity, List<?> items, OnSelectListener listener) {
        this.activity = activity;
        this.items = items;
        this.listener = listener;
    }

    public void show() {
        List<String> names = new ArrayList<>();
        for (Object item : items) {
            names.add(nameOf(item));
        }
        ListView listView = new ListView(activity);
        listView.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, names));
        dialog = new BottomSheetDialog(activity);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            dialog.dismiss();
            // The position matches the index in items, because the names were added in the same
            // order.
            listener.onSelect(position);
        });
        dialog.setContentView(listView);
        dialog.show();
    }

    /**
     * Tests the known entity types in turn; anything else, including null, falls back to
     * String.valueOf, so null shows as "null".
     */
    static String nameOf(Object item) {
        if (item instanceof LeaveTypeEntity) {
            return ((LeaveTypeEntity) item).leaveTypeName;
        } else if (item instanceof SupplementLeaveTypeEntity) {
            return ((SupplementLeaveTypeEntity) item).supplementLeaveTypeName;
        } else if (item instanceof CompensationTypeEntity) {
            return ((CompensationTypeEntity) item).getCompensationTypeName();
        } else if (item instanceof CompensationTypeEntity.SecondOutageCategoriesBean) {
            return ((CompensationTypeEntity.SecondOutageCategoriesBean) item).getCompensationTypeName();
        } else if (item instanceof GarageEntity) {
            return ((GarageEntity) item).getGarageName();
        }
        return String.valueOf(item);
    }
}
