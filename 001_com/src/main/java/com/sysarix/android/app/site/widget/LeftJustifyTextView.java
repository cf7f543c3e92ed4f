package com.sysarix.android.app.site.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sysarix.android.app.site.R;

/**
 * A row of a feedback record: its title (app:titleText) on the left in grey, its content
 * (app:contentText, or setContent) after it.
 */
public class LeftJustifyTextView extends LinearLayout {
    private final TextView titleView;
    private final TextView contentView;

    public LeftJustifyTextView(Context context) {
        this(context, null);
    }

    public LeftJustifyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        titleView = new TextView(context);
        titleView.setTextColor(Color.parseColor("#999999"));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        contentView = new TextView(context);
        contentView.setTextColor(Color.parseColor("#333333"));
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(contentView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LeftJustifyTextView);
            titleView.setText(a.getString(R.styleable.LeftJustifyTextView_titleText));
            contentView.setText(a.getString(R.styleable.LeftJustifyTextView_contentText));
            a.recycle();
        }
    }

    public void setContent(CharSequence content) {
        contentView.setText(content);
    }

    public CharSequence getContent() {
        return contentView.getText();
    }
}
