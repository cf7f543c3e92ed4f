/*
 * Shows a countdown as text, one step per second, then clears the text and tells a listener when
 * it reaches zero. For example, start(3, "%d", l) shows 3, then 2 and then 1, one second apart.
 * After the third second the text is cleared and l is called.
 */
package im.yixin.b.qiye.module.todo.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 倒数3,2,1
 */

public class CounterDownView extends TextView {
    private int mCountValue;
    private Handler mHandler = new Handler();


    public CounterDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CounterDownView(Context context) {
        this(context, null);
    }

    public CounterDownView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public void start(int countValue, final String format, final OnCountOverListener listener) {
        this.mCountValue = countValue;
        setText(String.format(format, countValue));
        // Each tick reposts the same Runnable for another second until the count drops to zero or
        // below. A starting value of 0 or less is still shown first, then cleared after one
        // second.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mCountValue--;
                if (mCountValue <= 0) {
                    setText("");
                    if (listener != null) {
                        listener.onCountOver();
                    }
                } else {
                    setText(String.format(format, mCountValue));
                    mHandler.postDelayed(this, 1000);
                }
            }
        }, 1000);
    }

    public interface OnCountOverListener {
        void onCountOver();
    }


    @Override
    protected void onDetachedFromWindow() {
        // Drops every pending tick, so the text and listener are never touched after the view
        // leaves the window.
        mHandler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }
}
