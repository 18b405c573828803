/*
 * Stand-in for LoadingLayout (com.github.czy1121:loadinglayout, package ezy.ui.layout), not
 * served by any registry: only the members this project calls. A FrameLayout whose XML child is
 * the content; it switches between that content and its loading, empty and error views (layouts
 * res/layout/stubs_loadinglayout_*.xml: iv_loading and loading_text, empty_text, error_text and
 * retry_button), showing one at a time.
 */
package ezy.ui.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.t3.adriver.R;

public class LoadingLayout extends FrameLayout {

    private View mContentView;
    private View mLoadingView;
    private View mEmptyView;
    private View mErrorView;
    private OnClickListener mRetryListener;

    public LoadingLayout(Context context) {
        this(context, null);
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = LayoutInflater.from(context);
        mLoadingView = inflater.inflate(R.layout.stubs_loadinglayout_loading, this, false);
        mEmptyView = inflater.inflate(R.layout.stubs_loadinglayout_empty, this, false);
        mErrorView = inflater.inflate(R.layout.stubs_loadinglayout_error, this, false);
        mErrorView.findViewById(R.id.retry_button).setOnClickListener(v -> {
            if (mRetryListener != null) {
                mRetryListener.onClick(v);
            }
        });
        for (View v : new View[]{mLoadingView, mEmptyView, mErrorView}) {
            v.setVisibility(GONE);
            addView(v);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The XML child (added after the three state views) is the content.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mLoadingView && child != mEmptyView && child != mErrorView) {
                mContentView = child;
                break;
            }
        }
    }

    public LoadingLayout setEmptyText(String value) {
        ((TextView) mEmptyView.findViewById(R.id.empty_text)).setText(value);
        return this;
    }

    public LoadingLayout setErrorText(String value) {
        ((TextView) mErrorView.findViewById(R.id.error_text)).setText(value);
        return this;
    }

    public LoadingLayout setLoadingText(String value) {
        ((TextView) mLoadingView.findViewById(R.id.loading_text)).setText(value);
        return this;
    }

    /** Called when the error view's retry button is clicked. */
    public LoadingLayout setRetryListener(OnClickListener listener) {
        mRetryListener = listener;
        return this;
    }

    public void showLoading() {
        show(mLoadingView);
    }

    public void showEmpty() {
        show(mEmptyView);
    }

    public void showError() {
        show(mErrorView);
    }

    public void showContent() {
        show(mContentView);
    }

    private void show(View target) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility(child == target ? VISIBLE : GONE);
        }
    }
}
