/*
 * Draws a loading indicator made of two equilateral triangles, one pointing right and one pointing
 * left, whose centers sit on the vertices of a hexagon computed in onMeasure. setProgress switches
 * to state 2 and spreads the triangles apart horizontally in proportion to a pull amount.
 * doRotateIn animates that spread back to zero through the two listener classes and then calls
 * startSpinning. In state 3, onDraw becomes an animation loop: each frame rotates the canvas,
 * eases both triangles between hexagon vertices across three phases, advances a frame counter and
 * posts another invalidate. Positions live in firstX/Y and secondX/Y, which reset, updateTriangles
 * and onDraw all write.
 */
package im.yixin.b.qiye.common.ui.views;

import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import im.yixin.qiye.R;

/**
 * 加载动画
 */

public class TrigleLoadingView extends View {

    // Drawing
    private Context context;
    private Paint firstPaint;
    private Paint secondPaint;
    /**
     * Hexagon vertices around the view center, filled in onMeasure: 0 left, 1 upper left, 2 upper
     * right, 3 right, 4 lower right, 5 lower left. All are (0,0) until the first measure.
     */
    private PointF[] points = new PointF[6];

    // Two triangles
    private float firstX;
    /**
     * Centers of the right-pointing (first) and left-pointing (second) triangles; both draw
     * methods read them.
     */
    private float firstY;
    private float secondX;
    private float secondY;
    // 1: loading, 2: 滑动, 3: 松开后旋转
    public int state = 1;
    /**
     * Horizontal spread from 0 to 1, written by setProgress and by the animator listener and read
     * by updateTriangles.
     */
    public float progress = 0f;
    /**
     * Called when phase 1 of the spin finishes, so once every three phases, if set.
     */
    public RotateEndListener rotateListener;//回到原点Listener

    // Attributes
    private int color = Color.WHITE;
    /**
     * Triangle side length as a fraction of half the smaller view dimension.
     */
    private float ratio = 0.6f;

    // Size
    private float size = 0f;

    /**
     * Shared by both draw methods; each resets it before building its triangle.
     */
    private Path path = new Path();

    // Animation
    private final long cycleDuration = 120L;
    /**
     * Within one phase the triangles hold still for the first 38 units of elapsedTime, ease over
     * the next 44, and hold again until the phase ends after 120.
     */
    private final long segmentDuration = 38L;
    /**
     * Added to the long elapsedTime each frame; the compound assignment truncates, so elapsedTime
     * grows by 3 per frame (0, 3, 6 …) and a phase lasts 41 frames.
     */
    private float speed = 3.3f;
    /**
     * Canvas rotation in degrees; it decreases every spinning frame and is only zeroed by reset.
     */
    private float rotation;
    private long elapsedTime;
    /**
     * 0, 1 or 2; selects which hexagon vertices the triangles travel between.
     */
    private int phase;

    private static final float SQRT3 = (float) Math.sqrt(3);

    public interface RotateEndListener {
        void onRotateEnd();
    }

    public TrigleLoadingView(Context context) {
        super(context);
        init(context, null);
    }

    public TrigleLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public TrigleLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public TrigleLoadingView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        this.context = context;
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TrigleLoadingView);
        // first attribute of the styleable: triangle color
        color = ta.getColor(0, Color.WHITE);
        ta.recycle();

        firstPaint = createPaint(color);
        secondPaint = createPaint(color);
        // The points must exist before startSpinning runs reset, which reads them.
        for (int i = 0; i < points.length; i++) {
            points[i] = new PointF(0, 0);
        }
        // The view starts out spinning; this reset sees only (0,0) points, and onMeasure resets
        // again with real vertices.
        startSpinning();
    }

    private static Paint createPaint(int color) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(color);
        // Rounds the triangle corners with a 5 px radius.
        CornerPathEffect cornerPathEffect = new CornerPathEffect(5);
        paint.setPathEffect(cornerPathEffect);
        return paint;
    }

    /**
     * Returns to the start of phase 0 with no rotation and no spread, with the first triangle on
     * vertex 0 (left) and the second on vertex 3 (right).
     */
    public final void reset() {
        progress = 0f;
        elapsedTime = 0L;
        rotation = 0f;
        phase = 0;
        firstX = points[0].x;
        firstY = points[0].y;
        secondX = points[3].x;
        secondY = points[3].y;
    }

    private void drawFirstTriangle(Canvas canvas) {
        path.reset();
        // The apex lies √3·size/3 to the right of the center, which is the circumradius of a
        // triangle with side size, and the vertical base of length size lies √3·size/6 to the
        // left.
        path.moveTo(firstX + SQRT3 * size / 3, firstY);
        path.lineTo(firstX - SQRT3 * size / 6, firstY + size / 2);
        path.lineTo(firstX - SQRT3 * size / 6, firstY - size / 2);
        path.close();
        canvas.drawPath(path, firstPaint);
    }

    private void drawSecondTriangle(Canvas canvas) {
        path.reset();
        // Mirror image of the first triangle: the apex points left and the base lies to the right.
        path.moveTo(secondX - SQRT3 * size / 3, secondY);
        path.lineTo(secondX + SQRT3 * size / 6, secondY + size / 2);
        path.lineTo(secondX + SQRT3 * size / 6, secondY - size / 2);
        path.close();
        canvas.drawPath(path, secondPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int w = getMeasuredWidth();
        int h = getMeasuredHeight();
        // Integer division happens before the float conversion, e.g. a 101x80 view gives radius 40
        // and size 24.
        float radius = Math.min(w, h) / 2;

        size = ratio * radius;

        float originX = w / 2;
        float originY = h / 2;
        // The vertices lie on a circle of radius radius/√3 about the center; for radius 60, vertex
        // 0 is 34.6 px left of center and vertex 1 is 17.3 px left and 30 px up.
        points[0].set(originX - SQRT3 * radius / 3, originY);
        points[1].set(originX - SQRT3 * radius / 6, originY - radius / 2);
        points[2].set(originX + SQRT3 * radius / 6, originY - radius / 2);
        points[3].set(originX + SQRT3 * radius / 3, originY);
        points[4].set(originX + SQRT3 * radius / 6, originY + radius / 2);
        points[5].set(originX - SQRT3 * radius / 6, originY + radius / 2);

        // Puts the triangles on their start vertices now that the vertices are known.
        reset();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // A hidden view draws nothing, and in state 3 this also ends the self-posted redraw loop,
        // since postInvalidate is not reached.
        if (getVisibility() != View.VISIBLE) {
            return;
        }

        // States 1 and 2 draw at the stored positions without animating; any other state draws
        // nothing.
        switch (state) {
            case 1:
            case 2:
                drawFirstTriangle(canvas);
                drawSecondTriangle(canvas);
                break;

            case 3:
                canvas.save();
                // Draws with the positions computed in the previous frame; the code below computes
                // the positions for the next frame.
                canvas.rotate(rotation, getWidth() / 2, getHeight() / 2);
                drawFirstTriangle(canvas);
                drawSecondTriangle(canvas);
                canvas.restore();
                float x1 = 0;
                float y1 = 0;
                float x2 = 0;
                float y2 = 0;
                float x3 = 0;
                float y3 = 0;
                float x4 = 0;
                float y4 = 0;

                // Each phase moves the first triangle from (x1,y1) to (x2,y2) and the second from
                // (x3,y3) to (x4,y4). Phase 0 takes them 0→4 and 3→1, phase 1 takes them 4→2 and
                // 1→5, and phase 2 takes them 2→0 and 5→3, so after three phases both are back
                // where reset put them.
                switch (phase) {
                    case 0:
                        x1 = points[0].x;
                        y1 = points[0].y;
                        x2 = points[4].x;
                        y2 = points[4].y;
                        x3 = points[3].x;
                        y3 = points[3].y;
                        x4 = points[1].x;
                        y4 = points[1].y;
                        break;

                    case 1:
                        x1 = points[4].x;
                        y1 = points[4].y;
                        x2 = points[2].x;
                        y2 = points[2].y;
                        x3 = points[1].x;
                        y3 = points[1].y;
                        x4 = points[5].x;
                        y4 = points[5].y;
                        break;

                    case 2:
                        x1 = points[2].x;
                        y1 = points[2].y;
                        x2 = points[0].x;
                        y2 = points[0].y;
                        x3 = points[5].x;
                        y3 = points[5].y;
                        x4 = points[3].x;
                        y4 = points[3].y;
                        break;

                }

                // interpolate
                if (elapsedTime <= segmentDuration) {
                    // Opening hold: the triangles stay on their start vertices.
                    firstX = x1;
                    firstY = y1;
                    secondX = x3;
                    secondY = y3;
                } else if (elapsedTime > segmentDuration) {
                    // With t from 0 to 44, 1936 is 44² and 85184 is 44³, so each coordinate is
                    // start + (end − start)·(3s² − 2s³) with s = t/44, an ease-in-out curve; at t
                    // = 22 it is exactly halfway.
                    if (elapsedTime <= segmentDuration + 44) {
                        float t = (elapsedTime - segmentDuration);
                        firstX = 3f * t * t * (x2 - x1) / 1936 + x1 + -2f * t * t * t * (x2 - x1) / 85184;
                        firstY = 3f * t * t * (y2 - y1) / 1936 + y1 + -2f * t * t * t * (y2 - y1) / 85184;
                        secondX = 3f * t * t * (x4 - x3) / 1936 + x3 + -2f * t * t * t * (x4 - x3) / 85184;
                        secondY = 3f * t * t * (y4 - y3) / 1936 + y3 + -2f * t * t * t * (y4 - y3) / 85184;
                    } else {
                        // Past 82 units the triangles stay on their end vertices until the phase
                        // ends.
                        firstX = x2;
                        firstY = y2;
                        secondX = x4;
                        secondY = y4;
                    }
                }

                // rotate
                if (elapsedTime <= cycleDuration / 2) {
                    // Both operands are long, so elapsedTime / cycleDuration is 0 here and each
                    // frame subtracts 1.5 degrees.
                    rotation -= elapsedTime / cycleDuration + 1.5f;
                } else {
                    // The first term is always 0 and the quotient is 0 below 120, so this also
                    // subtracts 1.5 degrees, except at elapsedTime 120, where a quotient of 1
                    // makes it 0.5.
                    rotation -= elapsedTime * 0L - elapsedTime / cycleDuration + 1.5f;
                }

                // elapsedTime
                elapsedTime += speed;

                // reach the end
                if (elapsedTime > cycleDuration) {
                    // A phase ends once elapsedTime passes 120; the listener fires as phase 1
                    // ends, before phase advances to 2.
                    elapsedTime = 0L;
                    if (phase == 1 && rotateListener != null) {
                        rotateListener.onRotateEnd();
                    }
                    // Wraps 2 back to 0.
                    phase = (phase + 1) % 3;
                }

                // Schedules the next frame; the loop continues while state is 3 and the view stays
                // visible.
                postInvalidate();
                break;
        }
    }

    /**
     * Pushes the triangles outward from their reset vertices by progress times half of (width −
     * half the smaller dimension). E.g. a 200x100 view gives min 50 and distance 75, so progress
     * 0.5 moves each triangle 37.5 px outward. The state is left unchanged.
     */
    final void updateTriangles() {
        int min = Math.min(getWidth(), getHeight()) / 2;
        int distance = (getWidth() - min) / 2;
        float offset = distance * progress;

        firstX = points[0].x - offset;
        secondX = points[3].x + offset;
        firstY = points[0].y;
        secondY = points[3].y;
        postInvalidate();
    }

    /**
     * Maps any non-negative pull to [0, 1) with 2/π·atan, so growth slows as the pull grows: 1
     * gives 0.5 and 3 gives about 0.8. Switching to state 2 also stops the spinning redraw loop.
     */
    public final void setProgress(float progress) {
        if (progress < 0) {
            progress = 0;
        }
        state = 2;
        this.progress = (float) ((2f / Math.PI) * Math.atan(progress));
        updateTriangles();
    }

    /**
     * Restarts the spin from phase 0 at the reset vertices and triggers the first frame of the
     * onDraw loop.
     */
    public final void startSpinning() {
        state = 3;
        reset();
        this.postInvalidate();
    }

    /** After the pull is let go: the triangles slide back from where the pull left them, then spin. */
    public final void doRotateIn() {
        // Starts from the current progress, so the slide continues from where setProgress left the
        // triangles; the state stays unchanged until the end listener calls startSpinning.
        ValueAnimator animator = ValueAnimator.ofFloat(progress, 0f);
        animator.addUpdateListener(new TrigleLoadingView$1(this));
        animator.addListener(new TrigleLoadingView$2(this));
        animator.start();
    }
}
