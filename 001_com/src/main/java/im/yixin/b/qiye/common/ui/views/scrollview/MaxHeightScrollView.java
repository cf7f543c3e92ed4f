/*
 * Limits a ScrollView's measured height. After normal measuring it measures the first child and
 * reports that child's height, capped at two thirds of a remembered maximum, or the parent-given
 * height when the child measures zero. The maximum starts at 420 and only rises, to the largest
 * parent height seen.
 */
package im.yixin.b.qiye.common.ui.views.scrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * 高度不超过最大高度2/3的ScrollView，子view为空高度时使用parent的高度
 */
public class MaxHeightScrollView extends ScrollView {

    //最大高度，取parent高度与当前值中较大者
    private int maxHeight = 420;

    private Context context;

    public MaxHeightScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 获取parent的宽高
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        // Keeps the larger value, so maxHeight never shrinks across measure passes.
        maxHeight = (height > maxHeight) ? height : maxHeight;

        System.out.println("Parent: width =" + width + ", height =" + height);
        // child view
        View childView = this.getChildAt(0);

        childView.measure(widthMeasureSpec, maxHeight);
        childView.getWidth();
        // getMeasuredHeight() holds the child's size from the measure call above.
        int childHeight = childView.getMeasuredHeight();

        // 高度不超过maxHeight的2/3
        if (childHeight != 0) {
            // Example: with maxHeight 420 the cap is 280. A 500px child yields 280, a 200px child
            // yields 200, and a 0px child leaves the parent-given height.
            if (childHeight > maxHeight * 2 / 3) {
                height = maxHeight * 2 / 3;
            } else {
                height = childHeight;
            }
        }
        setMeasuredDimension(width, height);
    }
}
