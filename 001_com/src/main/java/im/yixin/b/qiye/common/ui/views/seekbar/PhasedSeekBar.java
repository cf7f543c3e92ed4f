/*
 * Draws a four-step selector: a row of labels, a small ring under each label, lines joining
 * neighbouring rings, "A -" at the left and "A +" at the right. init builds the paints and
 * computes every point once from dp values, onMeasure reports a fixed size from the same values,
 * and onDraw paints from the points array. A tap selects a label only when press and release land
 * on the same label, and the listener hears only real changes.
 */
package im.yixin.b.qiye.common.ui.views.seekbar;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class PhasedSeekBar extends View {

    private static final int colorGray = Color.parseColor("#999999");
    private static final int colorPurple = Color.parseColor("#7B4EE5");
    private static final int colorLight = Color.parseColor("#f8f8f8");

    //总Width
    private int measuredWidth;
    //第一个点的左侧偏移
    private float startX;
    private float lineY;
    //两侧文字边距
    private float sideMargin;
    /**
     * Replaced in init by 5dp; ringRadius becomes twice that.
     */
    private float circleRadius = 14f;
    //文字与圆点间距
    private float ringRadius;
    //默认选中
    public int selectedIndex = 1;
    //选中项中心点
    public float selectedX;
    /**
     * Set from point 1 in init; onTouchEvent does not update these.
     */
    public float selectedY;

    /**
     * Top-to-bottom height of the large text. It is also the radius of the filled selection disc
     * and the hit tolerance in indexAt.
     */
    private float textHeight;
    Paint.FontMetrics fontMetrics;

    public Point[] points;
    private Paint linePaint;
    private Paint selectedPaint;
    private Paint largetuText;
    private Paint smallText;

    /**
     * Zero until initPoints sets it to 74dp, once.
     */
    private float stepWidth;

    private String[] labels = {"小", "标准", "大", "加大"}; // 标签

    public OnCheckedListener listener;

    public PhasedSeekBar(Context context) {
        super(context);
        init();
    }

    public PhasedSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PhasedSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        //普通line
        linePaint = new Paint();
        linePaint.setColor(colorGray);
        linePaint.setStrokeWidth(2);
        linePaint.setAntiAlias(true);
        linePaint.setStyle(Paint.Style.STROKE);

        //紫色
        selectedPaint = new Paint();
        selectedPaint.setColor(colorPurple);
        selectedPaint.setStrokeWidth(2);
        selectedPaint.setAntiAlias(true);
        selectedPaint.setStyle(Paint.Style.STROKE);

        //正常文字
        largetuText = new Paint();
        largetuText.setColor(Color.GRAY);
        float textSize = dpToPx(12);
        largetuText.setTextAlign(Paint.Align.CENTER);
        largetuText.setTextSize(textSize);
        largetuText.setAntiAlias(true);
        largetuText.setStyle(Paint.Style.STROKE);

        //小文字
        smallText = new Paint();
        smallText.setColor(Color.GRAY);
        float smallTextSize = dpToPx(10);
        smallText.setTextAlign(Paint.Align.CENTER);
        smallText.setTextSize(smallTextSize);
        smallText.setAntiAlias(true);
        smallText.setStyle(Paint.Style.STROKE);

        fontMetrics = largetuText.getFontMetrics();
        textHeight = fontMetrics.bottom - fontMetrics.top;
        lineY = dpToPx(38);
        // lineY doubles as the left offset of the first point. Example at density 2: lineY and
        // startX are 76px, circleRadius 10px, ringRadius 20px, stepWidth 148px.
        startX = lineY;
        sideMargin = 5;
        circleRadius = dpToPx(5);
        ringRadius = circleRadius * 2;
        // Must run after textHeight, startX and lineY are set. The points must exist before
        // selectedX reads them.
        initPoints();

        selectedIndex = 1;
        selectedX = points[selectedIndex].x;
        selectedY = points[selectedIndex].y;
    }

    private void initPoints() {
        this.points = new Point[labels.length];
        for (int i = 0; i < labels.length; i++) {
            float fontSpace = (0 + startX) + textHeight;
            if (stepWidth == 0) {
                stepWidth = dpToPx(74);
            }
            // With the density-2 values and text height T, point 0 sits at x = 76 + T and each
            // later point 148px further right; all share y = 76 + T.
            float x = fontSpace + i * stepWidth;
            float y = lineY + textHeight;
            points[i] = new Point((int) x, (int) y);
        }
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onDraw(final Canvas canvas) {

        float lastY = points[0].y;
        // Row for the rings and side marks, below the labels by textHeight plus ringRadius plus
        // circleRadius.
        int sideY = (int) (lastY + textHeight + ringRadius + circleRadius);
        //左侧A
        largetuText.setColor(colorGray);
        float aX = sideMargin + textHeight;
        float aY = sideY + textHeight / 2 - fontMetrics.bottom;
        canvas.drawText("A", aX, aY, largetuText);
        //减号
        canvas.drawText("-", sideMargin + textHeight + 20, sideY - textHeight / 5, smallText);


        for (int i = 0; i < points.length; i++) {
            Point point = points[i];
            if (i == selectedIndex) {
                selectedPaint.setStyle(Paint.Style.FILL);
                // Filled disc behind the selected label; its label is then drawn in the light
                // colour over it.
                canvas.drawCircle(point.x, point.y, textHeight, selectedPaint);
                largetuText.setColor(colorLight);
            } else {
                largetuText.setColor(colorGray);
            }

            canvas.drawText(labels[i], point.x, point.y + textHeight / 2 - fontMetrics.bottom, largetuText);

            //画圆点，选中项用紫色
            if (i == selectedIndex) {
                selectedPaint.setStyle(Paint.Style.STROKE);
                canvas.drawCircle(point.x, sideY, circleRadius, selectedPaint);
            } else {
                selectedPaint.setStyle(Paint.Style.STROKE);
                canvas.drawCircle(point.x, sideY, circleRadius, linePaint);
            }

            if (i != 0) {
                //当前画点和上个点画线
                float lineStartX = point.x - stepWidth + circleRadius;
                float lineY = (int) (lastY + textHeight + ringRadius + circleRadius);
                float lineEndX = point.x - circleRadius;
                canvas.drawLine(lineStartX, lineY, lineEndX, lineY, linePaint);
            }
        }

        //右侧A
        largetuText.setColor(colorGray);
        float bx = measuredWidth - textHeight * 1.5f;
        float by = sideY + textHeight / 2 - fontMetrics.bottom;
        canvas.drawText("A", bx, by, largetuText);
        //加号
        canvas.drawText("+", measuredWidth - textHeight * 1.5f + 20, sideY - textHeight / 5, smallText);

        super.onDraw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Measure specs are ignored. The width is both side margins plus three step widths, one
        // for each gap between the four labels.
        measuredWidth = (int) ((startX + textHeight + sideMargin) * 2 + stepWidth * 3);

        // Height is twice lineY + textHeight + ringRadius; at density 2 with T = 30 that is 252px.
        setMeasuredDimension(measuredWidth, (int) ((lineY + textHeight + ringRadius) * 2));

    }

    //dp---->px
    private float dpToPx(float dp) {
        // Rounds to the nearest whole pixel: 38dp at density 2.75 is 104.5, plus 0.5 gives 105.
        return (int) (dp * (getResources().getDisplayMetrics().density) + 0.5f);
    }

    /**
     * Label under the finger at ACTION_DOWN, or -1; ACTION_UP compares against it.
     */
    private int pressedIndex = 1;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        int index;
        float x = event.getX();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                pressedIndex = indexAt(x);
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                index = indexAt(x);
                // ACTION_CANCEL shares this branch but never selects. A release on empty space or
                // on another label also leaves the selection alone.
                if (action == MotionEvent.ACTION_UP && index >= 0 && index == pressedIndex) {
                    if (pressedIndex != selectedIndex) {
                        selectedIndex = pressedIndex;
                        if (null != listener) {
                            listener.onChecked(selectedIndex);
                        }
                    }
                }
                break;
        }
        // Redraws on every event and always returns true, so the view keeps receiving the whole
        // gesture.
        this.invalidate();
        return true;
    }

    private int indexAt(float xTouch) {
        for (int i = 0; i < points.length; ++i) {
            // Only x is compared. Example with points at 106 and 254 and textHeight 30: a touch at
            // 130 is 24 away and returns 0, while a touch at 180 matches neither and returns -1.
            if (Math.abs(points[i].x - xTouch) <= textHeight) {
                return i;
            }
        }
        return -1;
    }


    public interface OnCheckedListener {
        public void onChecked(int index);
    }
}
