/*
 * Each bean's target is turned into an upper-case Latin key, cached per target, and its letter
 * comes from the key's first character. setSourceData sorts the beans by letter and key and
 * rebuilds the letter list. onDraw spaces the letters evenly down the padded height, and a touch
 * maps its y offset to one letter, which is shown in the hint and scrolled to through the layout
 * manager. sourceDatas and the layout manager must describe the same list, because positions are
 * looked up in one and scrolled in the other.
 */
package com.t3.lib.indexlib.IndexBar.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.t3.lib.data.bean.BaseIndexPinyinBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Side bar of index letters for a list of BaseIndexPinyinBean. A bean's letter is the first letter
 * of its target's pinyin (Latin letters as they are), upper case, or "#" for anything else.
 * setSourceData sorts the list in place by letter ("#" last), then by pinyin. Touching a letter
 * shows it in the hint view and scrolls the list to the first bean with that letter; lifting the
 * finger hides the hint. With needRealIndex only the letters present in the data are shown,
 * otherwise A-Z and "#".
 */
public class IndexBar extends View {
    /**
     * Used as the starting letter list and as the full list when needRealIndex is false; "#" comes
     * last, matching the sort order.
     */
    private static final String[] DEFAULT_INDEX = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
            "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    /**
     * Static, so every IndexBar and every caller of getIndexTag share it; entries are never
     * removed, and all access goes through the synchronized getPinyin.
     */
    private static final Map<String, String> PINYIN_CACHE = new HashMap<>();
    /**
     * Created on first use inside getPinyin and then reused for every later call; typed Object and
     * cast where it is used.
     */
    private static Object transliterator;

    private List<String> indexDatas = new ArrayList<>();
    private List<? extends BaseIndexPinyinBean> sourceDatas = new ArrayList<>();
    /**
     * Read only inside setSourceData, so it has to be set before the data for it to take effect.
     */
    private boolean needRealIndex;
    private TextView hintTextView;
    private LinearLayoutManager layoutManager;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Index into indexDatas of the highlighted letter, or -1 while no finger is down.
     */
    private int pressedIndex = -1;

    public IndexBar(Context context) {
        this(context, null);
    }

    public IndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        paint.setTextAlign(Paint.Align.CENTER);
        // Until setSourceData is called, the bar shows the default letters.
        Collections.addAll(indexDatas, DEFAULT_INDEX);
    }

    public IndexBar setHintTextView(TextView hintTextView) {
        this.hintTextView = hintTextView;
        return this;
    }

    public IndexBar setNeedRealIndex(boolean needRealIndex) {
        this.needRealIndex = needRealIndex;
        return this;
    }

    public IndexBar setLayoutManager(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        return this;
    }

    /**
     * Sorts the caller's own list in place and notifies no adapter. Example: targets "Beijing",
     * "上海" and "1号" get the letters B, S and # and end up in that order.
     */
    public IndexBar setSourceData(List<? extends BaseIndexPinyinBean> sourceDatas) {
        this.sourceDatas = sourceDatas;
        sortByIndex(sourceDatas);
        indexDatas = new ArrayList<>();
        if (needRealIndex) {
            for (BaseIndexPinyinBean bean : sourceDatas) {
                String tag = getIndexTag(bean);
                // With needRealIndex, letters are added in the data's sorted order, each once; an
                // empty list leaves the bar empty, and onTouchEvent then ignores touches.
                if (!indexDatas.contains(tag)) {
                    indexDatas.add(tag);
                }
            }
        } else {
            Collections.addAll(indexDatas, DEFAULT_INDEX);
        }
        return this;
    }

    /** The letter a bean is listed under. */
    public static String getIndexTag(BaseIndexPinyinBean bean) {
        // A null target gives an empty key and so "#".
        String pinyin = getPinyin(bean.getTarget());
        if (pinyin.isEmpty()) {
            return "#";
        }
        // Example: the key "SHANGHAI" gives "S"; a key that starts with a digit or a symbol gives
        // "#".
        char first = Character.toUpperCase(pinyin.charAt(0));
        return first >= 'A' && first <= 'Z' ? String.valueOf(first) : "#";
    }

    /**
     * Synchronized because the cache and the transliterator are static and shared between threads.
     */
    private static synchronized String getPinyin(String target) {
        if (target == null) {
            return "";
        }
        String pinyin = PINYIN_CACHE.get(target);
        if (pinyin == null) {
            // The cache key is the untrimmed target; the stored value is the trimmed,
            // transliterated, space-free, upper-case text.
            pinyin = target.trim();
            // Any Throwable, including a missing ICU class, leaves pinyin as the trimmed target.
            try {
                if (transliterator == null) {
                    transliterator = android.icu.text.Transliterator.getInstance("Han-Latin; Latin-ASCII");
                }
                // Han-Latin writes Han characters as pinyin syllables separated by spaces,
                // Latin-ASCII strips the accent marks, and replace removes the spaces; "上海"
                // becomes "shanghai" here and "SHANGHAI" after upper-casing.
                pinyin = ((android.icu.text.Transliterator) transliterator).transliterate(pinyin).replace(" ", "");
            } catch (Throwable e) {
                // without the Han-Latin transform only Latin targets get their own letter
            }
            // Locale.ROOT keeps upper-casing the same whatever the device language is.
            pinyin = pinyin.toUpperCase(Locale.ROOT);
            PINYIN_CACHE.put(target, pinyin);
        }
        return pinyin;
    }

    private static <T extends BaseIndexPinyinBean> void sortByIndex(List<T> datas) {
        // Different letters compare alphabetically with "#" after all others; within one letter,
        // beans order by full key, and equal keys keep their order because Collections.sort is
        // stable.
        Collections.sort(datas, (a, b) -> {
            String tagA = getIndexTag(a), tagB = getIndexTag(b);
            if (!tagA.equals(tagB)) {
                return "#".equals(tagA) ? 1 : "#".equals(tagB) ? -1 : tagA.compareTo(tagB);
            }
            return getPinyin(a.getTarget()).compareTo(getPinyin(b.getTarget()));
        });
    }

    /** Position of the first bean listed under tag, or -1. */
    public int getPosByTag(String tag) {
        // A linear scan that returns the first match; on the sorted list that match is the start
        // of the letter's group.
        for (int i = 0; i < sourceDatas.size(); i++) {
            if (tag.equals(getIndexTag(sourceDatas.get(i)))) {
                return i;
            }
        }
        return -1;
    }

    private float gapHeight() {
        // Each letter gets an equal slot; for example, a height of 570 px with no padding and 27
        // letters gives slots of about 21.1 px.
        return indexDatas.isEmpty() ? 0 : (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) indexDatas.size();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float gap = gapHeight();
        Paint.FontMetrics fm = paint.getFontMetrics();
        for (int i = 0; i < indexDatas.size(); i++) {
            paint.setColor(i == pressedIndex ? Color.parseColor("#387AEB") : Color.parseColor("#666666"));
            // Puts the glyphs' vertical middle on the centre of slot i; ascent is negative, so
            // subtracting half of ascent plus descent moves the baseline down.
            float centerY = getPaddingTop() + gap * i + gap / 2 - (fm.ascent + fm.descent) / 2;
            canvas.drawText(indexDatas.get(i), getWidth() / 2f, centerY, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (indexDatas.isEmpty()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                float gap = gapHeight();
                // Example: with 20 px slots and a top padding of 10, y = 75 gives (75 - 10) / 20 =
                // 3.25, so index 3; the next line clamps touches above or below the bar to the
                // first or last letter.
                int index = gap <= 0 ? 0 : (int) ((event.getY() - getPaddingTop()) / gap);
                index = Math.max(0, Math.min(index, indexDatas.size() - 1));
                // Moving within the same slot neither scrolls again nor redraws.
                if (index != pressedIndex) {
                    pressedIndex = index;
                    onLetterPicked(indexDatas.get(index));
                    invalidate();
                }
                return true;
            default:
                // UP, CANCEL and every other action clear the highlight and hide the hint.
                pressedIndex = -1;
                if (hintTextView != null) {
                    hintTextView.setVisibility(GONE);
                }
                invalidate();
                return true;
        }
    }

    private void onLetterPicked(String letter) {
        if (hintTextView != null) {
            hintTextView.setVisibility(VISIBLE);
            hintTextView.setText(letter);
        }
        int position = getPosByTag(letter);
        // A letter that has no beans, which can happen with the default list, shows in the hint
        // but leaves the scroll position unchanged.
        if (layoutManager != null && position != -1) {
            layoutManager.scrollToPositionWithOffset(position, 0);
        }
    }
}
