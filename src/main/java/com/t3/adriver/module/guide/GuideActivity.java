/*
 * First-use guide. A ViewPager shows one center-cropped image for each PAGES entry, and the enter
 * button is shown only on the last page. Tapping the button routes to /app/home and finishes this
 * activity, so back does not return to the guide.
 */
package com.t3.adriver.module.guide;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.t3.adriver.R;
import com.t3.lib.base.BaseDaggerV1Activity;

/**
 * The first-use guide: a few pages swiped through; the button on the last page opens the home
 * screen.
 */
public class GuideActivity extends BaseDaggerV1Activity {

    /**
     * The array order is the page order. getCount and the last-page check both use its length, so
     * adding an image needs no other change.
     */
    private static final int[] PAGES = {R.drawable.adriver1_guide_1, R.drawable.adriver1_guide_2, R.drawable.adriver1_guide_3};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        ViewPager pager = findViewById(R.id.vp_guide);
        View enter = findViewById(R.id.tv_guide_enter);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return PAGES.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the page view itself as its key, so an identity
                // comparison is enough.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView page = new ImageView(container.getContext());
                page.setScaleType(ImageView.ScaleType.CENTER_CROP);
                page.setImageResource(PAGES[position]);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removes the view that instantiateItem added when the pager drops a page that is
                // no longer near the current one.
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // With three pages, only position 2 shows the button. This listener is added after
                // the adapter and does not fire for the initial page, so the button's starting
                // visibility is whatever the layout sets.
                enter.setVisibility(position == PAGES.length - 1 ? View.VISIBLE : View.GONE);
            }
        });
        enter.setOnClickListener(v -> {
            ARouter.getInstance().build("/app/home").navigation();
            // Finishing here keeps the guide out of the back stack.
            finish();
        });
    }
}
