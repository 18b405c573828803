/*
 * Row of five star icons that shows a rating. The constructor reads the filled and empty star
 * drawables from styled attributes, init inflates a container and draws a zero rating, and each
 * setLevel call rebuilds the whole row.
 */
package com.t3.adriver.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.t3.adriver.R;

public class Start extends RelativeLayout {
    /**
     * A single params object shared by every star, giving each star a right margin of
     * padding_large.
     */
    private LinearLayout.LayoutParams starParams;

    private int selectedStarRes;
    private int emptyStarRes;

    private LinearLayout container;

    private static final int MAX_LEVEL = 5;

    public Start(Context context) {
        this(context, null);
    }

    public Start(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Start(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedArray typedAttrs = context.obtainStyledAttributes(attrs, R.styleable.Start);
        // Index 1 is the filled star and index 0 the empty one, each with a bundled default
        // drawable.
        selectedStarRes = typedAttrs.getResourceId(1, R.drawable.ic_public_star_light);
        emptyStarRes = typedAttrs.getResourceId(0, R.drawable.ic_public_star_gray);
        typedAttrs.recycle();

        init();
    }

    private void init() {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.view_start_level, null);
        starParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        starParams.setMargins(0, 0, (int)getContext().getResources().getDimension(R.dimen.padding_large), 0);
        container = (LinearLayout) contentView.findViewById(R.id.ll);
        addView(contentView);
        setLevel(0);
    }

    public void setLevel(double level) {
        // Ratings above MAX_LEVEL are ignored, and the current stars stay as they are.
        if (level > MAX_LEVEL) {
            return;
        }

        // Clearing first means repeated calls replace the row instead of appending to it.
        container.removeAllViews();

        // Fractions are truncated: 3.7 gives 3 filled and 2 empty stars, and 0.5 gives 0 filled
        // and 5 empty, the same row as the zero branch.
        int intLevel = (int)level;
        if (level == 0.0) {
            for (int i = 0; i < MAX_LEVEL; i++) {
                ImageView star = new ImageView(getContext());
                star.setLayoutParams(starParams);
                star.setImageResource(emptyStarRes);

                container.addView(star);
            }
        } else {
            for (int i = 0; i < intLevel; i++) {
                ImageView star = new ImageView(getContext());
                star.setLayoutParams(starParams);
                star.setImageResource(selectedStarRes);

                container.addView(star);
            }

            for (int i = 0; i < MAX_LEVEL - intLevel; i++) {
                ImageView star = new ImageView(getContext());
                star.setLayoutParams(starParams);
                star.setImageResource(emptyStarRes);

                container.addView(star);
            }
        }
    }
}
