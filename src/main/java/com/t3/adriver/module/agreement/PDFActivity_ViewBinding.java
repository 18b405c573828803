/*
 * ButterKnife binding that assigns every @BindView field of a PDFActivity from the given root view
 * and clears the fields again on unbind. The constructor looks up each id with
 * findRequiredViewAsType, which fails when a view is missing or has the wrong type. unbind nulls
 * the same fields and drops the target, so a second call throws.
 */
package com.t3.adriver.module.agreement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;
import com.t3.adriver.R;
import com.t3.lib.view.HeadView;

public class PDFActivity_ViewBinding<T extends PDFActivity> implements Unbinder {
    /**
     * Kept until unbind; null afterwards marks the binding as cleared.
     */
    protected T target;

    @UiThread
    public PDFActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.mIvWaterMarkBg = Utils.findRequiredViewAsType(source, R.id.iv_watermark_bg, "field 'mIvWaterMarkBg'", ImageView.class);
        target.mPDFView = Utils.findRequiredViewAsType(source, R.id.pdfview, "field 'mPDFView'", PDFView.class);
        target.mHeadView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'mHeadView'", HeadView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressBar'", ProgressBar.class);
        target.mRlProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mRlProgress'", RelativeLayout.class);
        target.mTVCurrentPage = Utils.findRequiredViewAsType(source, R.id.tv_current_num, "field 'mTVCurrentPage'", TextView.class);
        target.mTVTotalPage = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'mTVTotalPage'", TextView.class);
        target.mTVCurrentPercent = Utils.findRequiredViewAsType(source, R.id.tv_current_progress, "field 'mTVCurrentPercent'", TextView.class);
        target.mTvClassHint = Utils.findRequiredViewAsType(source, R.id.tv_class_hint, "field 'mTvClassHint'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind fails fast instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing the fields means the activity no longer holds these views after unbind.
        target.mIvWaterMarkBg = null;
        target.mPDFView = null;
        target.mHeadView = null;
        target.progressBar = null;
        target.mRlProgress = null;
        target.mTVCurrentPage = null;
        target.mTVTotalPage = null;
        target.mTVCurrentPercent = null;
        target.mTvClassHint = null;

        this.target = null;
    }
}
