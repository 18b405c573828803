/*
 * RecyclerView adapter that lists cities by name, one row each from item_charge_select_city, and
 * passes the tapped city to a ClickCallBack. The list is held by reference and may be null, in
 * which case the adapter shows no rows.
 */
package com.briletia.car.driver.charge.selectcity.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.t3.lib.data.entity.CityListEntity;
import com.briletia.car.driver.charge.R;

import java.util.List;

public class CityAdapter extends RecyclerView.Adapter<CityAdapter.ViewHolder> {

    protected Context context;

    protected List<CityListEntity> cities;
    protected LayoutInflater inflater;

    ClickCallBack clickCallBack;

    public CityAdapter(Context context, List<CityListEntity> cities, ClickCallBack clickCallBack) {
        this.context = context;
        this.cities = cities;
        this.inflater = LayoutInflater.from(context);
        this.clickCallBack = clickCallBack;
    }

    public List<CityListEntity> getCities() {
        return cities;
    }

    /**
     * Only swaps the reference and returns this for chaining; the caller must notify the adapter
     * for the RecyclerView to redraw.
     */
    public CityAdapter setCities(List<CityListEntity> cities) {
        this.cities = cities;
        return this;
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {

        // attachToRoot is false because the RecyclerView adds the row view itself.
        final ViewHolder holder = new ViewHolder(inflater.inflate(R.layout.item_charge_select_city, parent, false));

        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        CityListEntity city = cities.get(position);
        holder.titleView.setText(city.cityName);

        // The listener is set on every bind because holders are recycled across positions.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The city is read from the current list at tap time, using the position captured
                // when this row was bound.
                clickCallBack.click(cities.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return cities != null ? cities.size() : 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;

        public ViewHolder(View view) {
            super(view);
            titleView = (TextView) view.findViewById(R.id.tv_title);
        }
    }

    public interface ClickCallBack {
        void click(CityListEntity cityEntity);
    }
}
