/*
 * Stand-in for AndroidPdfViewer (com.github.barteksc:android-pdf-viewer, package
 * com.github.barteksc.pdfviewer), not served in a version that fits (the served fork needs
 * androidx): only the members this project calls. fromFile(...)...load() opens the file with
 * android.graphics.pdf.PdfRenderer and shows its pages one after another (vertically, or
 * horizontally with swipeHorizontal), each scaled by the FitPolicy and rendered when it comes into
 * view. Dragging scrolls (while swipe is enabled), a fling keeps it going, pageSnap settles on a
 * whole page, pageFling moves one page per fling, autoSpacing gives each page a whole screen and
 * a double tap (enableDoubletap) zooms in or back out. The listeners hear the load, page changes
 * and scrolling.
 */
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.util.Log;
import android.util.LruCache;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageScrollListener;
import com.github.barteksc.pdfviewer.util.FitPolicy;

import java.io.File;
import java.io.IOException;

public class PDFView extends View {

    private static final String TAG = "PDFView";
    /**
     * Every load gets 8 dp between pages. The library's page spacing defaults to 0 and is set
     * through Configurator.spacing, which this stub lacks.
     */
    private static final float SPACING_DP = 8;

    private PdfRenderer renderer;
    private ParcelFileDescriptor descriptor;
    private float[] pageWidths = new float[0];
    private float[] pageHeights = new float[0];
    private float[] pageStarts = new float[0];
    private float docLength;
    private float offset;
    private float zoom = 1f;
    private int currentPage = -1;
    private boolean swipeEnabled = true;
    private Configurator config;
    private Configurator pending;
    private final Paint pagePaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final OverScroller scroller;
    private final GestureDetector gestures;
    private final LruCache<Integer, Bitmap> cache = new LruCache<Integer, Bitmap>(6) {
        @Override
        protected void entryRemoved(boolean evicted, Integer key, Bitmap oldValue, Bitmap newValue) {
            oldValue.recycle();
        }
    };

    public PDFView(Context context, AttributeSet set) {
        super(context, set);
        setBackgroundColor(Color.LTGRAY);
        scroller = new OverScroller(context);
        // Only drag, fling and double tap are handled: there is no pinch zoom, and a drag moves
        // only along the scroll axis. After a double-tap zoom, the part of a page wider than the
        // view cannot be panned into sight, while the library pinch-zooms and pans both ways.
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                scroller.forceFinished(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                if (!swipeEnabled) {
                    return false;
                }
                moveTo(offset + (horizontal() ? dx : dy));
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                if (!swipeEnabled) {
                    return false;
                }
                float velocity = horizontal() ? vx : vy;
                if (config != null && config.pageFling) {
                    int target = currentPage + (velocity < 0 ? 1 : -1);
                    scrollToPage(Math.max(0, Math.min(target, pageStarts.length - 1)));
                } else {
                    scroller.fling(0, (int) offset, 0, (int) -velocity, 0, 0, 0, (int) maxOffset());
                    postInvalidateOnAnimation();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (config == null || !config.enableDoubletap) {
                    return false;
                }
                // This toggles between 1x and 2x and jumps to the start of the current page. The
                // library steps through its mid and max zoom (1.75 and 3 by default) and zooms
                // around the tapped point.
                zoom = zoom > 1f ? 1f : 2f;
                layoutPages();
                moveTo(pageStart(currentPage));
                return true;
            }
        });
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    /** Whether dragging may move the document. */
    public void setSwipeEnabled(boolean enableSwipe) {
        swipeEnabled = enableSwipe;
    }

    private boolean horizontal() {
        return config != null && config.swipeHorizontal;
    }

    /**
     * This runs on the calling thread and opens each page once to read its size, so onLoad fires
     * before load() returns. The library decodes in the background and reports later. A file that
     * cannot be opened is only logged, with no error listener told.
     */
    private void open(Configurator configurator) {
        recycle();
        config = configurator;
        swipeEnabled = configurator.enableSwipe;
        try {
            descriptor = ParcelFileDescriptor.open(configurator.file, ParcelFileDescriptor.MODE_READ_ONLY);
            renderer = new PdfRenderer(descriptor);
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "cannot open " + configurator.file, e);
            recycle();
            return;
        }
        int count = renderer.getPageCount();
        pageWidths = new float[count];
        pageHeights = new float[count];
        for (int i = 0; i < count; i++) {
            try (PdfRenderer.Page page = renderer.openPage(i)) {
                pageWidths[i] = page.getWidth();
                pageHeights[i] = page.getHeight();
            }
        }
        layoutPages();
        if (configurator.onLoad != null) {
            configurator.onLoad.loadComplete(count);
        }
        int first = Math.max(0, Math.min(configurator.defaultPage, count - 1));
        currentPage = -1;
        moveTo(pageStart(first));
    }

    private void recycle() {
        cache.evictAll();
        try {
            if (renderer != null) {
                renderer.close();
            }
            if (descriptor != null) {
                descriptor.close();
            }
        } catch (IOException | RuntimeException ignored) {
            // closing anyway
        }
        renderer = null;
        descriptor = null;
        pageStarts = new float[0];
    }

    /** Screen size of each page and where each starts along the scroll axis. */
    private void layoutPages() {
        int count = pageWidths.length;
        pageStarts = new float[count];
        float spacing = SPACING_DP * getResources().getDisplayMetrics().density;
        float position = 0;
        for (int i = 0; i < count; i++) {
            pageStarts[i] = position;
            float extent = horizontal() ? scaledWidth(i) : scaledHeight(i);
            if (config.autoSpacing) {
                extent = Math.max(extent, horizontal() ? getWidth() : getHeight());
            }
            position += extent + (i < count - 1 ? spacing : 0);
        }
        docLength = position;
        cache.evictAll();
    }

    private float scale(int i) {
        float sw = getWidth() / pageWidths[i];
        float sh = getHeight() / pageHeights[i];
        FitPolicy policy = config.fitPolicy;
        float s = policy == FitPolicy.WIDTH ? sw : policy == FitPolicy.HEIGHT ? sh : Math.min(sw, sh);
        return s * zoom;
    }

    private float scaledWidth(int i) {
        return pageWidths[i] * scale(i);
    }

    private float scaledHeight(int i) {
        return pageHeights[i] * scale(i);
    }

    private float pageStart(int page) {
        return page >= 0 && page < pageStarts.length ? pageStarts[page] : 0;
    }

    private float maxOffset() {
        return Math.max(0, docLength - (horizontal() ? getWidth() : getHeight()));
    }

    private void moveTo(float newOffset) {
        offset = Math.max(0, Math.min(newOffset, maxOffset()));
        int page = pageAt(offset + (horizontal() ? getWidth() : getHeight()) / 2f);
        if (page != currentPage && page >= 0) {
            currentPage = page;
            if (config.onPageChange != null) {
                config.onPageChange.onPageChanged(page, pageStarts.length);
            }
        }
        if (config.onPageScroll != null && page >= 0) {
            float max = maxOffset();
            config.onPageScroll.onPageScrolled(page, max > 0 ? offset / max : 0f);
        }
        invalidate();
    }

    private int pageAt(float position) {
        int page = -1;
        for (int i = 0; i < pageStarts.length; i++) {
            if (pageStarts[i] <= position) {
                page = i;
            }
        }
        return pageStarts.length > 0 ? Math.max(page, 0) : -1;
    }

    private void scrollToPage(int page) {
        scroller.forceFinished(true);
        scroller.startScroll(0, (int) offset, 0, (int) (Math.min(pageStart(page), maxOffset()) - offset), 300);
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            moveTo(scroller.getCurrY());
            postInvalidateOnAnimation();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = gestures.onTouchEvent(event);
        int action = event.getActionMasked();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && config != null
                && config.pageSnap && scroller.isFinished() && currentPage >= 0) {
            scrollToPage(currentPage);
        }
        return handled || super.onTouchEvent(event);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w == 0 || h == 0) {
            return;
        }
        if (pending != null) {
            Configurator c = pending;
            pending = null;
            open(c);
        } else if (renderer != null) {
            int page = Math.max(currentPage, 0);
            layoutPages();
            moveTo(pageStart(page));
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        recycle();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (renderer == null) {
            return;
        }
        float viewLength = horizontal() ? getWidth() : getHeight();
        for (int i = 0; i < pageStarts.length; i++) {
            float start = pageStarts[i] - offset;
            float w = scaledWidth(i);
            float h = scaledHeight(i);
            float extent = horizontal() ? w : h;
            float slot = config.autoSpacing ? Math.max(extent, viewLength) : extent;
            if (start + slot < 0 || start > viewLength) {
                continue;
            }
            float along = start + (slot - extent) / 2;
            float left = horizontal() ? along : (getWidth() - w) / 2;
            float top = horizontal() ? (getHeight() - h) / 2 : along;
            Bitmap bitmap = pageBitmap(i, w, h);
            if (bitmap != null) {
                canvas.drawBitmap(bitmap, null, new RectF(left, top, left + w, top + h), pagePaint);
            }
        }
    }

    private Bitmap pageBitmap(int index, float w, float h) {
        Bitmap bitmap = cache.get(index);
        if (bitmap == null) {
            // Each page is rendered whole into one bitmap at most 2048 px wide and kept in a
            // six-page cache. A page drawn wider than that, such as 2160 px for a 1080 px view at
            // 2x, is stretched from 2048. The library renders zoomed pages in tiles at full
            // resolution.
            int bw = Math.max(1, Math.min((int) w, 2048));
            int bh = Math.max(1, (int) (h * bw / w));
            try (PdfRenderer.Page page = renderer.openPage(index)) {
                bitmap = Bitmap.createBitmap(bw, bh, Bitmap.Config.ARGB_8888);
                bitmap.eraseColor(Color.WHITE);
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                cache.put(index, bitmap);
            } catch (RuntimeException e) {
                Log.e(TAG, "cannot render page " + index, e);
                return null;
            }
        }
        return bitmap;
    }

    /** The options of one load; load() opens the document with them. */
    public class Configurator {
        private final File file;
        private int defaultPage = 0;
        private boolean enableSwipe = true;
        private boolean enableDoubletap = true;
        private boolean swipeHorizontal = false;
        private boolean autoSpacing = false;
        private boolean pageSnap = false;
        private boolean pageFling = false;
        private FitPolicy fitPolicy = FitPolicy.WIDTH;
        private OnPageScrollListener onPageScroll;
        private OnPageChangeListener onPageChange;
        private OnLoadCompleteListener onLoad;

        private Configurator(File file) {
            this.file = file;
        }

        public Configurator defaultPage(int defaultPage) {
            this.defaultPage = defaultPage;
            return this;
        }

        public Configurator enableSwipe(boolean enableSwipe) {
            this.enableSwipe = enableSwipe;
            return this;
        }

        public Configurator enableDoubletap(boolean enableDoubletap) {
            this.enableDoubletap = enableDoubletap;
            return this;
        }

        public Configurator swipeHorizontal(boolean swipeHorizontal) {
            this.swipeHorizontal = swipeHorizontal;
            return this;
        }

        public Configurator autoSpacing(boolean autoSpacing) {
            this.autoSpacing = autoSpacing;
            return this;
        }

        public Configurator pageSnap(boolean pageSnap) {
            this.pageSnap = pageSnap;
            return this;
        }

        public Configurator pageFling(boolean pageFling) {
            this.pageFling = pageFling;
            return this;
        }

        public Configurator pageFitPolicy(FitPolicy pageFitPolicy) {
            this.fitPolicy = pageFitPolicy;
            return this;
        }

        public Configurator onPageScroll(OnPageScrollListener onPageScrollListener) {
            this.onPageScroll = onPageScrollListener;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener onPageChangeListener) {
            this.onPageChange = onPageChangeListener;
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener onLoadCompleteListener) {
            this.onLoad = onLoadCompleteListener;
            return this;
        }

        /** Opens the document now, or as soon as the view has a size. */
        public void load() {
            if (getWidth() > 0 && getHeight() > 0) {
                pending = null;
                open(this);
            } else {
                pending = this;
            }
        }
    }
}
