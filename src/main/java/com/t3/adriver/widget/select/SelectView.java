/*
 * Shows a clickable text field with a delete control, taking its hint from the android:hint
 * attribute in XML. Clicks on the text go to the ActionListener. The delete control clears the
 * text before notifying it. setText keeps the delete control visible and the text selected only
 * while text is present.
 */
package com.t3.adriver.widget.select;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.t3.adriver.R;

public class SelectView extends LinearLayout implements View.OnClickListener {

    private static final int[] hintAttrs = {
            android.R.attr.hint
    };
    TextView textView;
    TextView deleteView;
    ActionListener actionListener;

    public SelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Values come back in the order of hintAttrs, so index 0 is the hint; recycle frees the
        // array once the string is read.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, hintAttrs);
        String hint = typedArray.getString(0);
        typedArray.recycle();
        initView(context, hint);
    }

    private void initView(Context context, String hint) {

        // Passing this as root attaches the inflated layout as children of this view, so the
        // lookups below search it.
        View root = LayoutInflater.from(context).inflate(R.layout.layout_selectview, this);
        textView = (TextView) root.findViewById(R.id.tv);
        deleteView = (TextView) root.findViewById(R.id.tvDel);
        textView.setOnClickListener(this);
        deleteView.setOnClickListener(this);
        textView.setHint(hint);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv:
                if (actionListener!=null) {
                    actionListener.onTextClicked(this);
                }
                break;
            case R.id.tvDel:
                // Clearing first means onDeleteClicked already sees empty text and a hidden delete
                // control.
                setText("");
                if (actionListener!=null) {
                    actionListener.onDeleteClicked(this);
                }
                break;
        }
    }

    public void setText(String text){
        textView.setText(text);
        // Null or empty text hides the delete control and clears the selected state, which
        // state-based styling can react to.
        if(TextUtils.isEmpty(text)){
            deleteView.setVisibility(GONE);
            textView.setSelected(false);
        }else {
            deleteView.setVisibility(VISIBLE);
            textView.setSelected(true);
        }
    }

    public void setOnActionListener(ActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public interface ActionListener{
        void onTextClicked(SelectView view);
        void onDeleteClicked(SelectView view);
    }
}
