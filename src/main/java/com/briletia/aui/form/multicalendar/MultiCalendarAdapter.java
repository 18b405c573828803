/*
 * Binds a list of MultiDayTimeEntity day cells into a RecyclerView grid. Each cell shows the day
 * number, a selected state, a tag label and an optional time row. The tag label is blank unless
 * the day is the first of a month or today. The adapter keeps its own list, filled by copying in
 * setEntities. setSelected and setRangeSelected change the entities' selected flags in place and
 * notify only the rows that changed. Taps on a cell go to OnMultiCalendarListener.onItemClick with
 * the view, and taps on the time row go to onPositionSelected with the bound position; with no
 * listener set, both do nothing.
 */
package com.briletia.aui.form.multicalendar;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.briletia.aui.form.R;

import java.util.ArrayList;
import java.util.List;

public class MultiCalendarAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<MultiDayTimeEntity> entities = new ArrayList<>();
    private boolean showTime = false;
    /**
     * onItemClick receives the tapped cell view, so the receiver must resolve its adapter
     * position; onPositionSelected receives the position captured when the row was bound.
     */
    public interface OnMultiCalendarListener {
        void onItemClick(View view);
        void onPositionSelected(int position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ViewHolder) holder,position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public MultiCalendarAdapter(Context context) {
        this.context = context;
    }

    /**
     * Copies the given elements into the existing list instead of keeping the caller's list, so
     * later changes to that list don't reach the adapter, while the entity objects themselves are
     * shared; a null argument makes addAll throw NullPointerException.
     */
    public void setEntities(List<MultiDayTimeEntity> entities) {
        if (this.entities == null) {
            this.entities = entities;
        } else {
            this.entities.clear();
            this.entities.addAll(entities);
        }
        notifyDataSetChanged();
    }

    /**
     * Rebinds all rows only when the flag actually changes, since it controls the time row of
     * every cell.
     */
    public void setShowTime(boolean showTime) {
        if (showTime != this.showTime) {
            this.showTime = showTime;
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the live internal list, so a caller that changes it must notify the adapter itself,
     * as the calendar view's setData and setTimeForAllSelectedDay do.
     */
    public List<MultiDayTimeEntity> getEntities() {
        return entities;
    }

    @NonNull
    public ViewHolder inflateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_aui_multi_calendar, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Runs on every bind and rebind, so each visibility is set in both branches; a recycled holder
     * would otherwise keep the state of the day it showed before.
     */
    public void bindViewHolder(@NonNull ViewHolder holder, final int position) {
        MultiDayTimeEntity entity = entities.get(position);
        holder.dayText.setText(String.valueOf(entity.day));
        holder.dayLayout.setSelected(entity.selected);

        // Selected cells hide the tag; unselected cells show formatDayLabel's text, which is empty
        // on most days.
        if (entity.selected) {
            holder.tagText.setVisibility(View.GONE);
        } else {
            String dayOfMonth = formatDayLabel(entity);
            holder.tagText.setText(dayOfMonth);
            holder.tagText.setVisibility(View.VISIBLE);
        }

        if (showTime) {
            holder.timeLayout.setVisibility(View.VISIBLE);

            // A minuteCount of -1 marks a day without a time; INVISIBLE rather than GONE keeps the
            // text's space in the layout, so cells with and without a time stay the same height.
            if (entity.selected && entity.minuteCount != -1) {
                holder.timeText.setVisibility(View.VISIBLE);
                holder.timeText.setText(MultiCalendarUtils.formatMinutes(entity.minuteCount));
            } else {
                holder.timeText.setVisibility(View.INVISIBLE);
            }
        } else {
            holder.timeLayout.setVisibility(View.GONE);
        }
        // A dayTimestamp of 0 marks a blank padding entry placed before the first real day; it
        // keeps its grid slot but is not shown.
        if (entity.dayTimestamp == 0) {
            holder.itemView.setVisibility(View.INVISIBLE);
        } else {
            holder.itemView.setVisibility(View.VISIBLE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(v);
                }
            }
        });
        // Captures the position passed to this bind, not a position looked up at click time.
        holder.timeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onPositionSelected(position);
                }
            }
        });

    }

    /**
     * Returns an empty string on most days. On day 1 it returns the month as a numeral from the
     * table followed by the month character; for example, month 3 gives the table's entry at index
     * 3. If the day is today, the today label replaces either result.
     */
    private String formatDayLabel(MultiDayTimeEntity entity) {
        String dayOfMonth = "";
        if (entity.day == 1) {
            dayOfMonth = MultiCalendarUtils.toChineseNumber(entity.month) + "月";
        }
        if (MultiCalendarUtils.isSameDay(entity.dayTimestamp, System.currentTimeMillis())) {
            dayOfMonth ="今天";
        }
        return dayOfMonth;
    }

    @Override
    public int getItemCount() {
        return entities == null ? 0 : entities.size();
    }

    OnMultiCalendarListener listener;

    public void setListener(OnMultiCalendarListener listener) {
        this.listener = listener;
    }


    /**
     * Sets or clears the flag on each entry from anchor through current inclusive. A negative
     * anchor or a current past the end makes it a no-op, and an anchor above current changes
     * nothing because the loop never runs. Example: anchor 3 and current 5, with only 4 already
     * selected, notifies rows 3 and 5.
     */
    public void setRangeSelected(int anchor, int current, boolean selected) {
        if (anchor < 0 || current >= entities.size()) {
            return;
        }
        if (selected) {
            selectRange(anchor, current);
        } else {
            deselectRange(anchor, current);
        }
    }

    private void selectRange(int anchor, int current) {
        for (int i = anchor; i <= current; i++) {
            MultiDayTimeEntity dateEntity = entities.get(i);
            if (!dateEntity.selected) {
                dateEntity.selected = true;
                notifyItemChanged(i);
            }
        }
    }

    private void deselectRange(int anchor, int current) {
        for (int i = anchor; i <= current; i++) {
            MultiDayTimeEntity dateEntity = entities.get(i);
            if (dateEntity.selected) {
                dateEntity.selected = false;
                notifyItemChanged(i);
            }
        }
    }

    public MultiDayTimeEntity getEntity(int position) {
        return entities.get(position);
    }

    /**
     * Writes and notifies only when the flag changes; a position out of range throws
     * IndexOutOfBoundsException from the list.
     */
    public void setSelected(int position, boolean selected) {
        if (entities.get(position).selected != selected) {
            entities.get(position).selected = selected;
            notifyItemChanged(position);
        }
    }

    /**
     * Looks up the cell's child views once per inflated item, so each bind reuses them instead of
     * calling findViewById again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout dayLayout;
        private TextView dayText;
        private FrameLayout timeLayout;
        private TextView timeText;
        private TextView tagText;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            dayLayout = itemView.findViewById(R.id.rl_day);
            dayText = itemView.findViewById(R.id.tv_day);
            timeLayout = itemView.findViewById(R.id.fl_time);
            timeText = itemView.findViewById(R.id.tv_time);
            tagText = itemView.findViewById(R.id.tv_tag);
        }
    }
}
