/*
 * A placeholder that covers a web view and switches between a hidden loading state, an
 * empty-content state and two error states with a reload action. Each show method sets the frame's
 * own visibility through the superclass, bypassing the overridden setVisibility, then arranges the
 * inner layout, the loading animation, the text, the image and the reload button. The empty image
 * and text are kept in fields and applied only by showEmptyView. The error views overwrite the
 * image and text with fixed resources. Reload needs a DWebView from emptyViewInit first; until
 * then a tap on reload does nothing.
 */
package com.t3.webview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.t3.common.utils.LogExtKt;
import com.t3.webview.callback.EmptyViewListener;
import com.t3.widget.T3LoadingView;

public class EmptyView extends FrameLayout implements EmptyViewListener {

    private Context mContext;

    private ImageView mEmptyImageView;

    private TextView mEmptyTextView;

    private TextView mReLoadTextView;

    T3LoadingView mTwoBallLoading;

    LinearLayout mEmptyLayout;

    /**
     * The empty-state image and text come from the XML attributes or the setters. When one is null
     * or empty, showEmptyView leaves the view's current image or text in place.
     */
    private Drawable mEmptyDrawable;
    private String mEmptyString;

    private final String TAG = "T3_WebView_EmptyView";

    /**
     * Set by emptyViewInit; the reload click does nothing while it is null.
     */
    DWebView mDWebView;
    public EmptyView(@NonNull Context context) {
        this(context, null);
    }

    public EmptyView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmptyView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mContext = context;

        LayoutInflater.from(mContext).inflate(R.layout.common_empty_view, this);
        // The layout is inflated into this frame first, so the findViewById lookups below find its
        // children. The typed array is recycled once both attribute values have been read.
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.EmptyView);
        mEmptyImageView = findViewById(R.id.empty_image_view);
        mEmptyTextView = findViewById(R.id.empty_text_view);
        mReLoadTextView = findViewById(R.id.to_reload);
        mTwoBallLoading = findViewById(R.id.loading);
        mEmptyLayout = findViewById(R.id.ll_empty_layout);

        // A missing emptyPic attribute gives 0, which keeps the layout's own image and leaves
        // mEmptyDrawable null.
        int drawableId = typedArray.getResourceId(R.styleable.EmptyView_emptyPic, 0);
        if (drawableId != 0) {
            mEmptyDrawable = mContext.getResources().getDrawable(drawableId);
            mEmptyImageView.setImageResource(drawableId);
        }

        String text = typedArray.getString(R.styleable.EmptyView_emptyText);
        if (!TextUtils.isEmpty(text)) {
            mEmptyString = text;
            mEmptyTextView.setText(text);
        }
        typedArray.recycle();

        // The view starts hidden, with the loading animation already running inside the hidden
        // frame.
        showNullView();

        mReLoadTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDWebView != null) {
                    // bypass the overridden setVisibility so the empty content is not shown again
                    EmptyView.super.setVisibility(View.VISIBLE);
                    // Hides the empty content so that only the loading animation shows while the
                    // page reloads.
                    mEmptyLayout.setVisibility(GONE);
                    mTwoBallLoading.startLoading();
                    mDWebView.reload();
                }
            }
        });
    }

    /**
     * The setters only store the value; it reaches the views on the next showEmptyView.
     */
    public void setEmptyImage(@DrawableRes int resId) {
        mEmptyDrawable = mContext.getResources().getDrawable(resId);
    }

    public void setEmptyImage(Drawable mEmptyDrawable) {
        this.mEmptyDrawable = mEmptyDrawable;
    }

    public void setEmptyText(@StringRes int resId) {
        mEmptyString = mContext.getString(resId);
    }

    public void setEmptyText(String str) {
        mEmptyString = str;
    }

    /**
     * Every value other than VISIBLE, including INVISIBLE, goes to showNullView and so ends in
     * GONE.
     */
    @Override
    @Deprecated
    public void setVisibility(int visibility) {
        if (visibility == View.VISIBLE) {
            showEmptyView();
        } else {
            showNullView();
        }
    }

    @Override
    public void emptyViewInit(DWebView dWebView) {
        LogExtKt.log(TAG, "emptyViewInit");
        this.mDWebView = dWebView;
    }

    @Override
    public void showNullView() {
        LogExtKt.log(TAG, "showNullView");
        // Hides the whole frame; the inner layout is reset to visible and the animation keeps
        // running underneath.
        super.setVisibility(GONE);
        mEmptyLayout.setVisibility(VISIBLE);
        mTwoBallLoading.startLoading();
    }

    @Override
    public void showEmptyView() {
        LogExtKt.log(TAG, "showEmptyView");
        super.setVisibility(VISIBLE);
        mEmptyLayout.setVisibility(VISIBLE);
        mTwoBallLoading.stopLoading();
        // With no stored text, the text view keeps its current text and visibility, which may be
        // the message from an earlier error view.
        if (!TextUtils.isEmpty(mEmptyString)) {
            mEmptyTextView.setText(mEmptyString);
            mEmptyTextView.setVisibility(VISIBLE);
        }

        // Likewise, a null stored drawable leaves whatever image was last set, for example the
        // no-network image.
        if (mEmptyDrawable != null) {
            mEmptyImageView.setImageDrawable(mEmptyDrawable);
        }

        mReLoadTextView.setVisibility(GONE);
    }

    @Override
    public void showLoadErrorView() {
        LogExtKt.log(TAG, "showLoadErrorView");
        super.setVisibility(VISIBLE);
        mEmptyLayout.setVisibility(VISIBLE);
        mTwoBallLoading.stopLoading();
        // Unlike showEmptyView, both error views show the reload button and replace the text and
        // image with fixed resources. The stored empty drawable field is left unchanged.
        mReLoadTextView.setVisibility(VISIBLE);
        mEmptyTextView.setVisibility(View.VISIBLE);
        mEmptyTextView.setText(R.string.load_error);
        mEmptyImageView.setImageResource(R.drawable.common_no_network);
    }

    @Override
    public void showNetErrorView() {
        // Same steps as showLoadErrorView except for the message string.
        LogExtKt.log(TAG, "showNetErrorView");
        super.setVisibility(VISIBLE);
        mEmptyLayout.setVisibility(VISIBLE);
        mTwoBallLoading.stopLoading();
        mReLoadTextView.setVisibility(VISIBLE);
        mEmptyTextView.setVisibility(View.VISIBLE);
        mEmptyTextView.setText(R.string.network_loading_exception);
        mEmptyImageView.setImageResource(R.drawable.common_no_network);
    }
}
