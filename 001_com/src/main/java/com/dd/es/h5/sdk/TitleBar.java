/*
 * Composite view that inflates its own layout into itself and exposes setters for the title text
 * and for the back, close and more click listeners. Every constructor runs the same init, so the
 * child fields are set before any setter can be called.
 */
package com.dd.es.h5.sdk;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class TitleBar extends RelativeLayout {

    private TextView title;

    private ImageView back;

    private ImageView close;

    private TextView more;

    public TitleBar(Context context) {
        super(context);
        init(context);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Passing attachToRoot true makes the inflated views children of this layout, which is why
        // findViewById on this view finds them.
        LayoutInflater.from(getContext()).inflate(R.layout.es_title_bar, this, true);
        title = (TextView) findViewById(R.id.title_bar_title);
        back = (ImageView) findViewById(R.id.title_bar_back);
        close = (ImageView) findViewById(R.id.title_bar_close);
        more = (TextView) findViewById(R.id.title_bar_more);
    }

    public void setTitle(String titleStr) {
        // Relies on init having found the title view, since the setter calls it directly.
        title.setText(titleStr);
    }

    public void setBackListener(View.OnClickListener listener) {
        back.setOnClickListener(listener);
    }

    public void setCloseListener(View.OnClickListener listener) {
        close.setOnClickListener(listener);
    }

    public void setMoreListener(View.OnClickListener listener) {
        more.setOnClickListener(listener);
    }
}
