/*
 * Footer row shown under the list, made of a hint text plus the bar loading indicator and switched
 * through the IFooterListener states. It inflates its layout into itself and starts hidden. Among
 * its methods only showPullUpHint makes it visible; the other states change the text and animation
 * under whatever visibility it already has.
 */
package com.t3.lib.view.xrecyclerview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.t3.car.driver.base.lib.R;

public class XFooterView extends LinearLayout implements IFooterListener {

    private LinearLoading loadingView;
    private TextView hintText;

    public XFooterView(Context context) {
        this(context, null);
    }

    public XFooterView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XFooterView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.x_footer_view, this);

        // Fills the parent width so the footer spans the whole list row.
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        hintText = (TextView) findViewById(R.id.tv_footer);
        loadingView = (LinearLoading) findViewById(R.id.x_load_view);
        // Stays hidden until showPullUpHint, so an idle list shows no footer.
        setVisibility(GONE);
    }

    /**
     * 隐藏底部布局
     */
    @Override
    public void hide() {
        setVisibility(GONE);
    }


    @Override
    public void showPullUpHint() {
        setVisibility(VISIBLE);
        hintText.setText("上拉加载更多...");
        loadingView.stopAnimation();
    }

    @Override
    public void showLoading() {
        hintText.setText("正在加载...");
        loadingView.startAnimation();
    }

    @Override
    public void showComplete() {
        hintText.setText("加载完成");
        loadingView.stopAnimation();
    }

    @Override
    public void showError() {
        hintText.setText("加载失败");
        loadingView.stopAnimation();
    }
}
