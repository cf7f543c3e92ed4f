/*
 * An ImageView whose measured height can follow its width by a fixed ratio. A ratio of 0, the
 * default, keeps normal measuring.
 */
package com.torrelia.workcircle.view.gridimage;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.torrelia.app_work_circle.R;

public class RatioImageView extends AppCompatImageView {

    private float mRatio = 0;

    public RatioImageView(Context context) {
        super(context);
    }

    public RatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RatioImageView);
        // Only this constructor reads the ratio attribute. Views built with the other two start at
        // 0 until setRatio is called.
        mRatio = ta.getFloat(R.styleable.RatioImageView_ratio, 0);
        ta.recycle();
    }

    public RatioImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setRatio(float ratio) {
        mRatio = ratio;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        // When a ratio is set, the height becomes exactly width / ratio, cut to an int; for
        // example, width 300 and ratio 1.5 give height 200. Otherwise the parent's height spec
        // passes through unchanged.
        super.onMeasure(widthMeasureSpec,mRatio!=0?View.MeasureSpec.makeMeasureSpec((int)(width/mRatio),View.MeasureSpec.EXACTLY):heightMeasureSpec);
    }
}
