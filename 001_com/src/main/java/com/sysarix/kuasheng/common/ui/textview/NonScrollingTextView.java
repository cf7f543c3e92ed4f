package com.sysarix.kuasheng.common.ui.textview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView for list rows whose text takes taps through a movement method (links, @ tags): a
 * movement method makes a TextView scroll its own text, and this one never scrolls, so the row
 * always shows the text from its start.
 */
public class NonScrollingTextView extends AppCompatTextView {

    public NonScrollingTextView(Context context) {
        super(context);
    }

    public NonScrollingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NonScrollingTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void scrollTo(int x, int y) {
        // the text stays where it is
    }
}
