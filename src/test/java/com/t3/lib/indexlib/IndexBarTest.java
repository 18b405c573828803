/*
 * Checks that IndexBar sorts a list of cities in place by the first letter of each name's pinyin
 * and puts names without a letter last under "#". It also checks that touching the bar shows the
 * touched letter in a hint view and scrolls the list to the first city under that letter. The
 * layout manager is replaced by one that only records the position it is asked to scroll to, so
 * the test can read the target index directly. Touches are fed straight to onTouchEvent after a
 * manual layout gives the bar a known height.
 */
package com.t3.lib.indexlib;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.t3.lib.data.bean.BaseIndexPinyinBean;
import com.t3.lib.indexlib.IndexBar.widget.IndexBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The index bar files cities by the pinyin's first letter and scrolls to the letter touched. */
@RunWith(RobolectricTestRunner.class)
public class IndexBarTest {

    /**
     * A minimal bean whose getTarget hands back the city name, which is the text the bar files the
     * city by.
     */
    static class City extends BaseIndexPinyinBean {
        final String name;

        City(String name) {
            this.name = name;
        }

        @Override
        public String getTarget() {
            return name;
        }
    }

    /**
     * Starts at -1 so that a scroll the bar never asked for cannot pass for position 0.
     */
    private int scrolledTo = -1;

    /**
     * Builds a single-pointer event with x fixed at 10, which lies inside the 40-px-wide bar, so
     * only y picks the letter.
     */
    private static MotionEvent touch(int action, float y) {
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, action, 10, y, 0);
    }

    @Test
    public void touchingALetterShowsItAndScrollsToItsFirstCity() {
        List<City> cities = new ArrayList<>();
        for (String name : new String[]{"上海", "北京", "123", "Apple", "鞍山"}) {
            cities.add(new City(name));
        }
        IndexBar bar = new IndexBar(RuntimeEnvironment.getApplication());
        TextView hint = new TextView(RuntimeEnvironment.getApplication());
        // The setters return the bar, which is why they chain. The hint view is where the bar
        // writes the touched letter and toggles visibility. With setNeedRealIndex(true), the
        // asserts below expect only the letters the cities use, not a full alphabet.
        bar.setHintTextView(hint).setNeedRealIndex(true).setLayoutManager(
                new LinearLayoutManager(RuntimeEnvironment.getApplication()) {
                    @Override
                    public void scrollToPositionWithOffset(int position, int offset) {
                        scrolledTo = position;
                    }
                });
        // The asserts right after this read the caller's own list, so this call must reorder that
        // list rather than a copy.
        bar.setSourceData(cities);

        // sorted in place: A (an shan before apple), B, S, then "#"
        List<String> order = new ArrayList<>();
        for (City city : cities) {
            order.add(city.name);
        }
        assertEquals(Arrays.asList("鞍山", "Apple", "北京", "上海", "123"), order);

        // four letters (A, B, S, #) in 400 px: the third one is S
        bar.layout(0, 0, 40, 400);
        // With 100 px per letter, y = 250 falls in the band from 200 to 300, which is index 2,
        // "S". The first S city, 上海, sits at position 3 of the sorted list.
        bar.onTouchEvent(touch(MotionEvent.ACTION_DOWN, 250));
        assertEquals("S", hint.getText().toString());
        assertEquals(View.VISIBLE, hint.getVisibility());
        assertEquals(3, scrolledTo);

        // A move to y = 390 falls in the last band, from 300 to 400, which is "#". Its only city,
        // "123", is at position 4.
        bar.onTouchEvent(touch(MotionEvent.ACTION_MOVE, 390));
        assertEquals("#", hint.getText().toString());
        assertEquals(4, scrolledTo);
        // Lifting the finger hides the hint but does not scroll again.
        bar.onTouchEvent(touch(MotionEvent.ACTION_UP, 390));
        assertEquals(View.GONE, hint.getVisibility());
    }
}
