/*
 * Shows a seven-column grid of consecutive days that starts a given number of days from now, and
 * lets the user pick days by tapping or dragging. setCalendarData must run first. It builds the
 * day entities, pads the first row with blank entries so the first day falls under its weekday
 * column, marks preselected days and hands the list to the adapter. A tap toggles a day and
 * reports it through calendarTimeListener, a tap on a day's time row reports onTimeClick, and
 * dragging only adds days while selectable is true. The remaining public methods read or change
 * the adapter's list in place.
 */
package com.briletia.aui.form.multicalendar;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.briletia.aui.form.R;
import com.briletia.aui.form.multicalendar.helper.DragSelectTouchListener;
import com.briletia.aui.form.multicalendar.helper.ViewPosition;

import java.util.ArrayList;
import java.util.List;

public class T3MultiCalendarView extends FrameLayout {

    private ConstraintLayout weekLayout;
    RecyclerView recyclerView;
    MultiCalendarAdapter adapter;
    private DragSelectTouchListener dragListener;
    ICalendarView.OnCalendarTimeListener calendarTimeListener;
    private DividerItemDecoration divider;
    private GridLayoutManager layoutManager;
    public static final int DAYS_PER_WEEK = 7;
    public static final int DAY_COUNT = 30;
    private int dayCount = DAY_COUNT;

    /**
     * The list from the last setCalendarData call, holding the same entity objects the adapter
     * copied, so selection changes made through the adapter show up here; it is null until
     * setCalendarData runs.
     */
    List<MultiDayTimeEntity> entities;
    private boolean readOnly = false;
    /**
     * Only onSelectPosition checks this; tap toggling in onItemClick does not.
     */
    private boolean selectable =true;

    public T3MultiCalendarView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public T3MultiCalendarView(@NonNull Context context) {
        this(context, null);
    }

    public T3MultiCalendarView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        final View view = inflate(context, R.layout.layout_aui_multi_calendar_view, this);
        recyclerView = view.findViewById(R.id.rv_calendar);
        weekLayout = view.findViewById(R.id.cl_week);
        adapter = new MultiCalendarAdapter(context);
        adapter.setListener(new MultiCalendarAdapter.OnMultiCalendarListener() {
            @Override
            public void onItemClick(View view) {
                Log.d("DragSelectTouchListener", "onItemClick: ");
                // Resolves the tapped view back to its adapter position, then flips that day's
                // selection before reporting the entity.
                int postion = recyclerView.getChildAdapterPosition(view);
                boolean selected = adapter.getEntity(postion).selected;
                adapter.setSelected(postion, !selected);
                if (calendarTimeListener != null) {
                    MultiDayTimeEntity entity = entities.get(postion);
                    calendarTimeListener.onDayClick(entity);
                }
            }

            @Override
            public void onPositionSelected(int position) {
                if (calendarTimeListener != null) {
                    MultiDayTimeEntity entity = entities.get(position);
                    calendarTimeListener.onTimeClick(entity);
                }
            }
        });
        recyclerView.setHasFixedSize(true);
        layoutManager = new GridLayoutManager(context, DAYS_PER_WEEK);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // Positions reported by the drag listener go to onSelectPosition.
        dragListener = new DragSelectTouchListener();
        recyclerView.addOnItemTouchListener(dragListener);
        dragListener.setEnabled(true);
        dragListener.setSelectListener(this::onSelectPosition);

    }

    /**
     * Only ever selects: a drag never clears a day, and with selectable false it does nothing.
     */
    private void onSelectPosition(int position) {
        Log.d("DragSelectTouchListener", "onSelectPosition: ");
        if (selectable) {
            adapter.setSelected(position, true);
        }
    }

    /**
     * Rebuilds the whole grid. dayIndex shifts the start from now by whole days, so 1 starts
     * tomorrow, and a dayCount of 0 or less keeps the previous count, 30 by default. readOnly both
     * turns off drag selection and shows the time row in every cell.
     */
    public void setCalendarData(int dayIndex, int dayCount, boolean readOnly, List<MultiDayTimeEntity> selectDays) {
        // Removes the previous divider first, so repeated calls don't stack decorations.
        if (divider != null) {
            recyclerView.removeItemDecoration(divider);
        }
        divider = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.divider_aui_line_13));
        recyclerView.addItemDecoration(divider);
        this.readOnly = readOnly;
        this.selectable = !readOnly;
        adapter.setShowTime(this.readOnly);
        if (dayCount > 0) {
            this.dayCount = dayCount;
        }

        long time = System.currentTimeMillis() + dayIndex * MultiCalendarUtils.ONE_DAY_MILLIS;
        entities = buildDays(time, this.dayCount);
        if (selectDays != null && selectDays.size() > 0) {
            for (MultiDayTimeEntity created : entities) {
                for (MultiDayTimeEntity dataSelected : selectDays) {
                    // Matches by whole-day count since the epoch, using integer division by
                    // ONE_DAY_MILLIS, so any two timestamps in the same 86,400,000 ms block count
                    // as the same day whatever their time of day.
                    if (created.dayTimestamp / MultiCalendarUtils.ONE_DAY_MILLIS == dataSelected.dayTimestamp / MultiCalendarUtils.ONE_DAY_MILLIS) {
                        created.selected = true;
                    }
                }
            }
        }
        adapter.setEntities(entities);
    }

    /**
     * Inserts weekDay - 1 blank entries at the front, with Sunday = 1. A first day on Wednesday
     * (4) gets 3 blanks and lands in the fourth column; Sunday gets none. days is never empty,
     * because this.dayCount only ever holds a positive value.
     */
    private List<MultiDayTimeEntity> buildDays(long startTimeMillis, int dayCount) {
        List<MultiDayTimeEntity> days = createDays(startTimeMillis, dayCount);
        int firstDayWeek = days.get(0).weekDay;
        int paddingCount = firstDayWeek - 1;
        if (paddingCount > 0) {
            for (int i = 0; i < paddingCount; i++) {
                MultiDayTimeEntity padding = new MultiDayTimeEntity();
                days.add(0, padding);
            }
        }
        return days;
    }

    /**
     * Computes each day from the same start plus offset i, not from the day before it.
     */
    private List<MultiDayTimeEntity> createDays(long startTimeMillis, int dayCount) {
        List<MultiDayTimeEntity> entities = new ArrayList<>();
        MultiCalendarUtils calendarUtils = new MultiCalendarUtils();
        for (int i = 0; i < dayCount; i++) {
            MultiDayTimeEntity dayTimeEntity = calendarUtils.getFutureDay(startTimeMillis, i);
            entities.add(dayTimeEntity);
        }
        return entities;
    }

    public void setCalendarTimeListener(ICalendarView.OnCalendarTimeListener calendarTimeListener) {
        this.calendarTimeListener = calendarTimeListener;
    }

    /**
     * Replaces the first entry whose dayTimestamp equals the given one and rebinds only that row;
     * a null entity, an empty list or no match leaves everything unchanged.
     */
    public void setData(MultiDayTimeEntity entity) {
        if (entity == null) {
            return;
        }
        List<MultiDayTimeEntity> entities = adapter.getEntities();
        if (entities == null || entities.size() == 0) {
            return;
        } else {
            int size = entities.size();
            for (int i = 0; i < size; i++) {
                if (entities.get(i).dayTimestamp == entity.dayTimestamp) {
                    entities.set(i,entity);
                    adapter.notifyItemChanged(i);
                    return;
                }
            }
        }
    }

    /**
     * Sets the time on every selected entry, then rebinds all rows because selected days can be
     * scattered across the grid.
     */
    public void setTimeForAllSelectedDay(int minutes) {
        List<MultiDayTimeEntity> entities = adapter.getEntities();
        if (entities == null || entities.size() == 0) {
            return;
        } else {
            int size = entities.size();
            for (int i = 0; i < size; i++) {
                if (entities.get(i).selected) {
                    entities.get(i).minuteCount = minutes;
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns null when there is no data but an empty list when nothing is selected; the
     * dayTimestamp > 0 check leaves out blank padding cells.
     */
    public List<MultiDayTimeEntity> getAllSelectData() {
        List<MultiDayTimeEntity> entities = adapter.getEntities();
        if (entities == null || entities.size() == 0) {
            return null;
        } else {
            List<MultiDayTimeEntity> selectedEntity = new ArrayList<>();
            for (MultiDayTimeEntity entity : entities) {
                if (entity.selected && entity.dayTimestamp > 0L) {
                    selectedEntity.add(entity);
                }
            }
            return selectedEntity;
        }
    }
    /**
     * Returns a new list of the same entity objects with padding entries included, or null when
     * there is no data.
     */
    public List<MultiDayTimeEntity> getAllData() {
        List<MultiDayTimeEntity> entities = adapter.getEntities();
        if (entities == null || entities.size() == 0) {
            return null;
        } else {
            List<MultiDayTimeEntity> resultEntity = new ArrayList<>();
            for (MultiDayTimeEntity entity : entities) {
                resultEntity.add(entity);
            }
            return resultEntity;
        }
    }

    /**
     * row and col are 1-based, so row 2, col 3 maps to index (2-1)*7+3-1 = 9. Returns null for
     * non-positive arguments, an index past the end, or a cell that is not laid out at the moment.
     * x is the cell's left inside the list, y adds the week header's top and height to the cell's
     * top, and rawX and rawY are screen coordinates.
     */
    public ViewPosition getCellPosition(int row, int col) {
        if (adapter == null || layoutManager == null || weekLayout == null) {
            return null;
        }
        if (row <= 0 || col <= 0) {
            return null;
        }
        int adapterIndex = (row - 1) * DAYS_PER_WEEK + col - 1;
        if (adapterIndex > adapter.getEntities().size() - 1) {
            return null;
        }
        View cell = layoutManager.findViewByPosition(adapterIndex);
        if (cell == null) {
            return null;
        }
        ViewPosition position = new ViewPosition();
        position.width = cell.getWidth();
        position.height = cell.getHeight();
        position.x = cell.getLeft();
        position.y = cell.getTop() + weekLayout.getTop() + weekLayout.getHeight();
        int[] locationOnScreen = new int[2];
        cell.getLocationOnScreen(locationOnScreen);
        position.rawX = locationOnScreen[0];
        position.rawY = locationOnScreen[1];

        return position;
    }
}
