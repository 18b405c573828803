/*
 * Adapts a list of tag strings for a FlowLayout, inflating one TextView per tag from the layout id
 * given at construction.
 */
package com.briletia.car.driver.order.evaluate;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.t3.lib.view.flowlayout.FlowLayout;
import com.t3.lib.view.flowlayout.TagAdapter;

import java.util.List;

public class OrderEvaluateAdapter extends TagAdapter<String> {
    private int layoutId;
    private LayoutInflater inflater;

    public OrderEvaluateAdapter(Context context, @LayoutRes int layoutId, List<String> data) {
        super(data);
        this.inflater = LayoutInflater.from(context);
        this.layoutId = layoutId;
    }

    @Override
    public View getView(FlowLayout parent, int position, String tagName) {
        // The layout's root must be a TextView or this cast fails; attachToRoot false leaves
        // adding the view to the FlowLayout.
        final TextView tv = (TextView) inflater.inflate(layoutId, parent, false);
        tv.setText(tagName);
        return tv;
    }

}
