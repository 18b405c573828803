/*
 * Supplies an AdapterView list with rows built from Tip search results, each showing the tip's
 * name and its district and address text, with a check icon on at most one selected row. Rows are
 * recycled: a ViewHolder kept in the row's tag holds the looked-up child views, so a reused row
 * skips the id lookups.
 */
package com.t3.adriver.module.mine.setting.address;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.amap.api.services.help.Tip;
import com.t3.adriver.R;

import java.util.List;

public class SearchResultAdapter extends BaseAdapter {

	private Context                     context;
	private List<Tip>                   tips;
	/**
	 * -1 marks no selection; positions start at 0, so no row matches it and every icon stays
	 * invisible.
	 */
	private int                         selectedPosition = -1;

	public SearchResultAdapter(Context context, List<Tip> tips) {
		this.context = context;
		this.tips = tips;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the list shows no rows.
		return tips == null ? 0 : tips.size();
	}

	@Override
	public Object getItem(int position) {
		return getTip(position);
	}

	public Tip getTip(int position) {
		return tips == null ? null : tips.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		ViewHolder holder;
		if (view == null) {
			view = View.inflate(context, R.layout.item_search_result, null);
			holder = new ViewHolder();
			holder.name = (AppCompatTextView) view.findViewById(R.id.tv_name);
			holder.address = (AppCompatTextView) view.findViewById(R.id.tv_address);
			holder.address = (AppCompatTextView) view.findViewById(R.id.tv_address);
			holder.selectedIcon = (AppCompatImageView) view.findViewById(R.id.iv_selected);
			holder.divider = view.findViewById(R.id.divider_search_result);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}

		Tip tip = tips.get(position);
		holder.name.setText(tip.getName());
		// District and address are joined with no separator, so "DistrictA" and "Road 1" show as
		// "DistrictARoad 1".
		holder.address.setText(tip.getDistrict() + tip.getAddress());
		// Hides the divider under the last row only; with 3 tips, only row 2 has no divider.
		holder.divider.setVisibility(position == getCount() - 1 ? View.GONE : View.VISIBLE);
		if (selectedPosition == position) {
			holder.selectedIcon.setVisibility(View.VISIBLE);
		} else {
			holder.selectedIcon.setVisibility(View.INVISIBLE);
		}

		return view;
	}

	public int getSelectedPosition() {
		return selectedPosition;
	}

	public void setSelectedPosition(int selectedPosition) {
		this.selectedPosition = selectedPosition;
		// Redraws the visible rows, so the old row loses its icon and the new row gains it.
		notifyDataSetChanged();
	}

	private static class ViewHolder {

		private AppCompatTextView  name;
		private AppCompatTextView  address;
		private AppCompatImageView selectedIcon;
		private View               divider;

	}
}
