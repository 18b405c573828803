/*
 * Compound label that inflates a two-text layout into itself and fills a title and a constraint
 * line from styled attributes.
 */
package com.t3.adriver.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.t3.adriver.R;

public class HealthyTextView extends LinearLayout {

    /**
     * Builds no children; only the attribute constructor inflates the layout and binds the texts.
     */
    public HealthyTextView(Context context) {
        super(context);
    }

    public HealthyTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, @Nullable AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.healthy_text_view, this);

        // Index 1 supplies the title and index 0 the constraint; a missing attribute yields null,
        // which shows as empty text.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.HealthyTextView);
        String title = typedArray.getString(1);
        String constraint = typedArray.getString(0);

        TextView titleView = findViewById(R.id.tv_title);
        TextView constraintView = findViewById(R.id.tv_constraint);

        titleView.setText(title);
        constraintView.setText(constraint);
    }
}
