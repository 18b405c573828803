/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), not served by any
 * registry: only the members this project uses. It holds a header, the content and a footer
 * (from its XML children, or made by the default creators). Pulling the content down past the
 * header's height and letting go starts a refresh and calls the OnRefreshListener; pulling it up
 * past the footer's height (or, with auto load-more, scrolling a RecyclerView to its end) starts
 * a load-more and calls the OnLoadMoreListener. finishRefresh/finishLoadMore end them and move
 * the header or footer back out of sight.
 */
package com.scwang.smartrefresh.layout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshInternal;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static DefaultRefreshHeaderCreator sHeaderCreator;
    private static DefaultRefreshFooterCreator sFooterCreator;

    private static final float DRAG_RATE = 0.5f;
    private static final int REBOUND_DURATION = 250;

    protected RefreshHeader mRefreshHeader;
    protected RefreshFooter mRefreshFooter;
    protected View mContent;

    protected boolean mEnableRefresh = true;
    protected boolean mEnableLoadMore = false;
    protected boolean mManualLoadMore = false;
    protected boolean mEnableAutoLoadMore = true;
    protected boolean mEnableLoadMoreWhenContentNotFull = true;
    protected boolean mFooterNoMoreData = false;

    protected OnRefreshListener mRefreshListener;
    protected OnLoadMoreListener mLoadMoreListener;

    protected RefreshState mState = RefreshState.None;
    protected int mSpinner;
    protected int mHeaderHeight;
    protected int mFooterHeight;

    private final int mTouchSlop;
    private float mTouchY;
    private boolean mIsBeingDragged;
    private boolean mDraggingDown;
    private ValueAnimator mReboundAnimator;
    private RecyclerView mWatchedRecycler;

    private final RefreshKernel mKernel = () -> SmartRefreshLayout.this;

    private final RecyclerView.OnScrollListener mAutoLoadMore = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            if (dy > 0 && mEnableAutoLoadMore && canLoadMore() && mState == RefreshState.None
                    && !recyclerView.canScrollVertically(1)) {
                startLoadMore();
            }
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        float density = getResources().getDisplayMetrics().density;
        // The header defaults to 60dp here, while SmartRefreshLayout 1.x starts its header at
        // 100dp; the footer's 60dp matches the library.
        mHeaderHeight = (int) (60 * density + 0.5f);
        mFooterHeight = (int) (60 * density + 0.5f);
        setClipChildren(true);
        // Only four srl attributes are read here; the library also reads others from XML, such as
        // srlHeaderHeight, srlFooterHeight and srlPrimaryColor, which this stub silently ignores.
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, com.t3.adriver.R.styleable.SmartRefreshLayout);
            mEnableRefresh = ta.getBoolean(com.t3.adriver.R.styleable.SmartRefreshLayout_srlEnableRefresh, mEnableRefresh);
            if (ta.hasValue(com.t3.adriver.R.styleable.SmartRefreshLayout_srlEnableLoadMore)) {
                mManualLoadMore = true;
                mEnableLoadMore = ta.getBoolean(com.t3.adriver.R.styleable.SmartRefreshLayout_srlEnableLoadMore, false);
            }
            mEnableAutoLoadMore = ta.getBoolean(com.t3.adriver.R.styleable.SmartRefreshLayout_srlEnableAutoLoadMore, mEnableAutoLoadMore);
            mEnableLoadMoreWhenContentNotFull = ta.getBoolean(
                    com.t3.adriver.R.styleable.SmartRefreshLayout_srlEnableLoadMoreWhenContentNotFull,
                    mEnableLoadMoreWhenContentNotFull);
            ta.recycle();
        }
    }

    public static void setDefaultRefreshHeaderCreator(@NonNull DefaultRefreshHeaderCreator creator) {
        sHeaderCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(@NonNull DefaultRefreshFooterCreator creator) {
        sFooterCreator = creator;
    }

    // ---- children ----

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader && mRefreshHeader == null) {
                mRefreshHeader = (RefreshHeader) child;
            } else if (child instanceof RefreshFooter && mRefreshFooter == null) {
                mRefreshFooter = (RefreshFooter) child;
            } else if (mContent == null) {
                mContent = child;
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mContent == null) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (!(child instanceof RefreshInternal)) {
                    mContent = child;
                    break;
                }
            }
        }
        if (mRefreshHeader == null) {
            setRefreshHeader(sHeaderCreator != null
                    ? sHeaderCreator.createRefreshHeader(getContext(), this)
                    : new ClassicsHeader(getContext()));
        }
        if (mRefreshFooter == null) {
            RefreshFooter footer = sFooterCreator != null
                    ? sFooterCreator.createRefreshFooter(getContext(), this)
                    : new ClassicsFooter(getContext());
            mRefreshFooter = footer;
            addView(footer.getView(), new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            footer.onInitialized(mKernel, mFooterHeight, mFooterHeight * 2);
            footer.setNoMoreData(mFooterNoMoreData);
        }
        RecyclerView recycler = findRecycler(mContent);
        if (recycler != mWatchedRecycler) {
            if (mWatchedRecycler != null) {
                mWatchedRecycler.removeOnScrollListener(mAutoLoadMore);
            }
            mWatchedRecycler = recycler;
            if (recycler != null) {
                recycler.addOnScrollListener(mAutoLoadMore);
            }
        }
    }

    @Override
    public SmartRefreshLayout setRefreshHeader(@NonNull RefreshHeader header) {
        if (mRefreshHeader != null) {
            removeView(mRefreshHeader.getView());
        }
        mRefreshHeader = header;
        View view = header.getView();
        LayoutParams lp = view.getLayoutParams();
        addView(view, 0, lp != null ? lp : new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // The maximum drag passed on is twice the height, while the library's default maximum drag
        // rate is 2.5 times the height.
        header.onInitialized(mKernel, mHeaderHeight, mHeaderHeight * 2);
        moveSpinner(mSpinner);
        return this;
    }

    private static RecyclerView findRecycler(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findRecycler(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The view whose scroll position decides whether a pull may start. */
    private View scrollTarget() {
        View target = findScrollable(mContent);
        return target != null ? target : mContent;
    }

    private static View findScrollable(View view) {
        if (view == null || view.getVisibility() != VISIBLE) {
            return null;
        }
        if (view instanceof RecyclerView || view instanceof AbsListView || view instanceof ScrollView
                || view instanceof WebView || view instanceof android.support.v4.widget.NestedScrollView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findScrollable(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    // ---- measure / layout ----

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int contentHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            boolean edge = mRefreshHeader != null && child == mRefreshHeader.getView()
                    || mRefreshFooter != null && child == mRefreshFooter.getView();
            int childWidthSpec = getChildMeasureSpec(widthMeasureSpec,
                    getPaddingLeft() + getPaddingRight() + lp.leftMargin + lp.rightMargin, lp.width);
            if (edge) {
                int childHeightSpec = lp.height > 0
                        ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                        : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
                child.measure(childWidthSpec, childHeightSpec);
                if (mRefreshHeader != null && child == mRefreshHeader.getView()) {
                    mHeaderHeight = Math.max(child.getMeasuredHeight(), 1);
                } else {
                    mFooterHeight = Math.max(child.getMeasuredHeight(), 1);
                }
            } else {
                int childHeightSpec = getChildMeasureSpec(heightMeasureSpec,
                        getPaddingTop() + getPaddingBottom() + lp.topMargin + lp.bottomMargin, lp.height);
                child.measure(childWidthSpec, childHeightSpec);
                contentHeight = Math.max(contentHeight, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
            }
        }
        int measuredHeight = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? contentHeight + getPaddingTop() + getPaddingBottom() : height;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(measuredHeight, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int height = b - t;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int left = getPaddingLeft() + lp.leftMargin;
            if (mRefreshHeader != null && child == mRefreshHeader.getView()) {
                child.layout(left, -child.getMeasuredHeight(), left + child.getMeasuredWidth(), 0);
            } else if (mRefreshFooter != null && child == mRefreshFooter.getView()) {
                child.layout(left, height, left + child.getMeasuredWidth(), height + child.getMeasuredHeight());
            } else {
                int top = getPaddingTop() + lp.topMargin;
                child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            }
        }
        moveSpinner(mSpinner);
    }

    // ---- touch ----

    private boolean canPullDown() {
        View target = scrollTarget();
        return mEnableRefresh && (target == null || !target.canScrollVertically(-1));
    }

    private boolean canLoadMore() {
        return mEnableLoadMore && !mFooterNoMoreData;
    }

    private boolean canPullUp() {
        if (!mEnableLoadMore) {
            return false;
        }
        View target = scrollTarget();
        if (target == null) {
            return mEnableLoadMoreWhenContentNotFull;
        }
        boolean atEnd = !target.canScrollVertically(1);
        boolean notFull = atEnd && !target.canScrollVertically(-1);
        return atEnd && (!notFull || mEnableLoadMoreWhenContentNotFull);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mState != RefreshState.None || !isEnabled()) {
            return mIsBeingDragged;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchY = ev.getY();
                mIsBeingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mTouchY;
                if (dy > mTouchSlop && canPullDown()) {
                    startDrag(true, ev.getY());
                } else if (dy < -mTouchSlop && canPullUp()) {
                    startDrag(false, ev.getY());
                }
                break;
            default:
                mIsBeingDragged = false;
                break;
        }
        return mIsBeingDragged;
    }

    private void startDrag(boolean down, float y) {
        mIsBeingDragged = true;
        mDraggingDown = down;
        mTouchY = y;
        if (mReboundAnimator != null) {
            mReboundAnimator.cancel();
        }
        setState(down ? RefreshState.PullDownToRefresh : RefreshState.PullUpToLoad);
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchY = ev.getY();
                return mState == RefreshState.None && isEnabled() && (mEnableRefresh || mEnableLoadMore);
            case MotionEvent.ACTION_MOVE: {
                float dy = ev.getY() - mTouchY;
                if (!mIsBeingDragged) {
                    if (mState != RefreshState.None) {
                        return false;
                    }
                    if (dy > mTouchSlop && canPullDown()) {
                        startDrag(true, ev.getY());
                    } else if (dy < -mTouchSlop && canPullUp()) {
                        startDrag(false, ev.getY());
                    }
                    return true;
                }
                int spinner = (int) (dy * DRAG_RATE);
                // The pull is clamped to twice the header or footer height, not the library's
                // default of 2.5 times.
                spinner = mDraggingDown ? Math.max(0, Math.min(spinner, mHeaderHeight * 2))
                        : Math.min(0, Math.max(spinner, -mFooterHeight * 2));
                moveSpinner(spinner);
                if (mDraggingDown) {
                    setState(spinner >= mHeaderHeight ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
                    mRefreshHeader.onMoving(true, spinner / (float) mHeaderHeight, spinner, mHeaderHeight, mHeaderHeight * 2);
                } else if (!mFooterNoMoreData) {
                    setState(-spinner >= mFooterHeight ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
                    mRefreshFooter.onMoving(true, -spinner / (float) mFooterHeight, -spinner, mFooterHeight, mFooterHeight * 2);
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mIsBeingDragged) {
                    mIsBeingDragged = false;
                    onRelease();
                    return true;
                }
                return false;
            default:
                return mIsBeingDragged;
        }
    }

    private void onRelease() {
        if (mState == RefreshState.ReleaseToRefresh) {
            setState(RefreshState.RefreshReleased);
            mRefreshHeader.onReleased(this, mHeaderHeight, mHeaderHeight * 2);
            startRefresh();
        } else if (mState == RefreshState.ReleaseToLoad) {
            setState(RefreshState.LoadReleased);
            mRefreshFooter.onReleased(this, mFooterHeight, mFooterHeight * 2);
            startLoadMore();
        } else {
            setState(mDraggingDown ? RefreshState.PullDownCanceled : RefreshState.PullUpCanceled);
            animateSpinner(0, RefreshState.None);
        }
    }

    private void startRefresh() {
        setState(RefreshState.Refreshing);
        animateSpinner(mHeaderHeight, null);
        if (mRefreshHeader != null) {
            mRefreshHeader.onStartAnimator(this, mHeaderHeight, mHeaderHeight * 2);
        }
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        setState(RefreshState.Loading);
        animateSpinner(-mFooterHeight, null);
        if (mRefreshFooter != null) {
            mRefreshFooter.onStartAnimator(this, mFooterHeight, mFooterHeight * 2);
        }
        if (mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore(this);
        }
    }

    // ---- spinner ----

    protected void moveSpinner(int spinner) {
        mSpinner = spinner;
        for (int i = 0; i < getChildCount(); i++) {
            // Every child, header and footer included, is shifted by the same offset whatever
            // getSpinnerStyle returns, while the library places the header and footer according to
            // their SpinnerStyle (translate, scale, fixed behind and so on).
            getChildAt(i).setTranslationY(spinner);
        }
        // The header shows only while pulled down or refreshing, the footer while pulled up or
        // loading; back at rest (after finishRefresh/finishLoadMore) both are out of sight.
        if (mRefreshHeader != null) {
            mRefreshHeader.getView().setVisibility(spinner > 0 ? VISIBLE : INVISIBLE);
        }
        if (mRefreshFooter != null) {
            mRefreshFooter.getView().setVisibility(spinner < 0 ? VISIBLE : INVISIBLE);
        }
    }

    private void animateSpinner(int to, final RefreshState endState) {
        if (mReboundAnimator != null) {
            mReboundAnimator.cancel();
        }
        if (mSpinner == to) {
            if (endState != null) {
                setState(endState);
            }
            return;
        }
        mReboundAnimator = ValueAnimator.ofInt(mSpinner, to);
        mReboundAnimator.setDuration(REBOUND_DURATION);
        mReboundAnimator.addUpdateListener(a -> moveSpinner((Integer) a.getAnimatedValue()));
        // SmartRefreshLayout 1.x configures its rebound with a settable duration and interpolator;
        // here the duration is fixed and the interpolator is left at the ValueAnimator default.
        mReboundAnimator.addListener(new AnimatorListenerAdapter() {
            private boolean canceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                canceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!canceled && endState != null) {
                    setState(endState);
                }
            }
        });
        mReboundAnimator.start();
    }

    protected void setState(RefreshState state) {
        RefreshState old = mState;
        if (old == state) {
            return;
        }
        mState = state;
        if (mRefreshHeader != null && (state.isHeader() || state == RefreshState.None)) {
            mRefreshHeader.onStateChanged(this, old, state);
        }
        if (mRefreshFooter != null && (state.isFooter() || state == RefreshState.None)) {
            mRefreshFooter.onStateChanged(this, old, state);
        }
    }

    // ---- RefreshLayout ----

    @Override
    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        mManualLoadMore = true;
        mEnableLoadMore = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableAutoLoadMore(boolean enabled) {
        mEnableAutoLoadMore = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableLoadMoreWhenContentNotFull(boolean enabled) {
        mEnableLoadMoreWhenContentNotFull = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    /** Also turns load-more on, unless setEnableLoadMore was called before. */
    @Override
    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        if (listener != null && !mManualLoadMore) {
            mEnableLoadMore = true;
        }
        return this;
    }

    @Override
    public SmartRefreshLayout setNoMoreData(boolean noMoreData) {
        mFooterNoMoreData = noMoreData;
        if (mRefreshFooter != null) {
            mRefreshFooter.setNoMoreData(noMoreData);
        }
        return this;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        return finishRefresh(true);
    }

    @Override
    public SmartRefreshLayout finishRefresh(boolean success) {
        if (mState == RefreshState.Refreshing || mState == RefreshState.RefreshReleased) {
            int delay = mRefreshHeader != null ? mRefreshHeader.onFinish(this, success) : 0;
            setState(RefreshState.RefreshFinish);
            postDelayed(() -> {
                if (mState == RefreshState.RefreshFinish) {
                    animateSpinner(0, RefreshState.None);
                }
            }, Math.max(delay, 0));
        }
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMore() {
        return finishLoadMore(true);
    }

    @Override
    public SmartRefreshLayout finishLoadMore(boolean success) {
        return finishLoadMore(success, false);
    }

    @Override
    public SmartRefreshLayout finishLoadMoreWithNoMoreData() {
        return finishLoadMore(true, true);
    }

    private SmartRefreshLayout finishLoadMore(boolean success, boolean noMoreData) {
        if (mState == RefreshState.Loading || mState == RefreshState.LoadReleased) {
            int delay = mRefreshFooter != null ? mRefreshFooter.onFinish(this, success) : 0;
            setState(RefreshState.LoadFinish);
            postDelayed(() -> {
                if (mState == RefreshState.LoadFinish) {
                    animateSpinner(0, RefreshState.None);
                }
            }, Math.max(delay, 0));
        }
        if (noMoreData) {
            setNoMoreData(true);
        }
        return this;
    }

    @Override
    public SmartRefreshLayout closeHeaderOrFooter() {
        if (mState == RefreshState.Refreshing || mState == RefreshState.RefreshReleased) {
            finishRefresh();
        } else if (mState == RefreshState.Loading || mState == RefreshState.LoadReleased) {
            finishLoadMore();
        } else if (mSpinner != 0) {
            animateSpinner(0, RefreshState.None);
        }
        return this;
    }

    /** Shows the header and starts a refresh (once attached), as if pulled; false if it cannot. */
    @Override
    public boolean autoRefresh() {
        if (mState != RefreshState.None || !mEnableRefresh) {
            return false;
        }
        setState(RefreshState.RefreshReleased);
        post(() -> {
            if (mState == RefreshState.RefreshReleased) {
                startRefresh();
            }
        });
        return true;
    }
}
