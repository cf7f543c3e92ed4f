/*
 * Draws a rounded speech bubble with a triangular leg behind its children, with a gray shadowed
 * outline and a white fill. The leg triangle is built once at construction. Each onDraw reserves a
 * PADDING-wide strip on the leg's side, adds the rounded rectangle and, unless the leg is hidden,
 * the triangle turned and moved to that side, then paints the path twice. setBubbleParams and
 * setHideLeg only store state for the next draw. The size constants are public static fields
 * shared by every instance, and init overwrites MIN_LEG_DISTANCE for all of them.
 */
package com.sysarix.kuasheng.common.ui.widget.xpopup;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.sysarix.kuasheng.common.kit.util.AppGlobals;
import com.sysarix.kuasheng.common.ui.R;
import com.sysarix.kuasheng.common.ui.widget.xpopup.util.ScreenUtil;

/**
 * 描述: 自定义气泡样式
 */
public class BubbleRelativeLayout extends RelativeLayout {
    public static float CORNER_RADIUS = 24;
    public static int PADDING = 20; // Transparent padding on the content
    public static float STROKE_WIDTH = 6;
    /**
     * Resolved once when the class loads, from the application context rather than per view.
     */
    public static int SHADOW_COLOR = ContextCompat.getColor(AppGlobals.get(), R.color.gray10);
    private boolean isHideLeg = false;
    private Paint mFillPaint = null; // Paint for the fill
    private final Path mBubbleLegPrototype; // Path of the bubble leg prototype
    private final Path mPath;
    private final Paint mPaint; // Paint for the bubble and stroke
    public static int LEG_HALF_BASE = 30;
    public static float MIN_LEG_DISTANCE = 40;
    /**
     * Requested distance of the leg from the bubble's start edge; renderBubbleLegMatrix clamps it.
     */
    private float mBubbleLegOffset;
    private BubbleLegOrientation mBubbleOrientation;


    public BubbleRelativeLayout(Context context) {
        this(context, null);
    }

    public BubbleRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BubbleRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mFillPaint = null;
        this.mPath = new Path();
        this.mBubbleLegPrototype = new Path();
        // Flag 4 is Paint.DITHER_FLAG.
        this.mPaint = new Paint(4);
        this.mBubbleLegOffset = 0.0F;
        this.mBubbleOrientation = BubbleLegOrientation.TOP;
        this.init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // The field is static, so each new instance rewrites the value shared by all bubbles with
        // 23 dp in pixels for the current density.
        MIN_LEG_DISTANCE = ScreenUtil.dp2px(context, 23.0F);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setLayoutParams(lp);
        this.mPaint.setColor(SHADOW_COLOR);
        this.mPaint.setStyle(Paint.Style.FILL);
        this.mPaint.setStrokeCap(Paint.Cap.BUTT);
        this.mPaint.setAntiAlias(true);
        this.mPaint.setStrokeWidth(STROKE_WIDTH);
        this.mPaint.setStrokeJoin(Paint.Join.MITER);
        if (Build.VERSION.SDK_INT >= 11) {
            // setShadowLayer on shapes needs a software layer to render under hardware
            // acceleration.
            this.setLayerType(LAYER_TYPE_SOFTWARE, this.mPaint);
        }

        // Copied before setShadowLayer below, so the white fill paint casts no shadow.
        this.mFillPaint = new Paint(this.mPaint);
        this.mFillPaint.setColor(Color.parseColor("#FFFFFF"));
        if (Build.VERSION.SDK_INT >= 11) {
            // This second call replaces the layer paint set just above, and the layer stays
            // software.
            this.setLayerType(LAYER_TYPE_SOFTWARE, this.mFillPaint);
        }

        // Only the gray outline paint casts the shadow: radius 10, offset 5 right and 5 down.
        this.mPaint.setShadowLayer(10.0F, 5.0F, 5.0F, SHADOW_COLOR);
        this.renderBubbleLegPrototype();
        // With PADDING 20 the children get 10 px above and below.
        this.setPadding(0, (int)((float)PADDING * 0.5F), 0, (int)((float)PADDING * 0.5F));
        // A view group skips onDraw by default; the bubble is painted there.
        this.setWillNotDraw(false);
    }

    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    private void renderBubbleLegPrototype() {
        // A triangle pointing left with its tip at the origin: with PADDING 20 its corners are
        // (0,0), (20,-20) and (20,20). The matrix later turns it toward the chosen side.
        this.mBubbleLegPrototype.moveTo(0.0F, 0.0F);
        this.mBubbleLegPrototype.lineTo((float)PADDING, (float)(-PADDING));
        this.mBubbleLegPrototype.lineTo((float)PADDING, (float)PADDING);
        this.mBubbleLegPrototype.close();
    }


    public void setBubbleParams(BubbleLegOrientation bubbleOrientation, float bubbleOffset) {
        this.mBubbleLegOffset = bubbleOffset;
        this.mBubbleOrientation = bubbleOrientation;
    }

    private Matrix renderBubbleLegMatrix(float x, float y) {
        // Clamps the leg between MIN_LEG_DISTANCE and the far edge minus MIN_LEG_DISTANCE: with
        // MIN_LEG_DISTANCE 60 and width 300, offset 10 becomes 60 and offset 500 becomes 240.
        float maxLegOffset = Math.max(this.mBubbleLegOffset, MIN_LEG_DISTANCE);
        float matrixX = 0.0F;
        float matrixY = 0.0F;
        float rotation = 0.0F;
        Matrix mx = new Matrix();
        switch(this.mBubbleOrientation) {
            case TOP:
                matrixX = Math.min(x - MIN_LEG_DISTANCE, maxLegOffset);
                // Rotating by 90 points the tip up at y 0, with the base on the rectangle top at y
                // PADDING.
                rotation = 90.0F;
                break;
            case LEFT:
                matrixY = Math.min(y - MIN_LEG_DISTANCE, maxLegOffset);
                rotation = 0.0F;
                break;
            case RIGHT:
                // Rotated 180 and moved to the right edge, the tip sits at x and the base at x
                // minus PADDING.
                matrixX = x;
                matrixY = Math.min(y - MIN_LEG_DISTANCE, maxLegOffset);
                rotation = 180.0F;
                break;
            case BOTTOM:
                matrixX = Math.min(x - MIN_LEG_DISTANCE, maxLegOffset);
                // Rotated 270 and moved to the bottom edge, the tip points down at y.
                matrixY = y;
                rotation = 270.0F;
                break;
            // NONE leaves the identity matrix, so a leg that is not hidden stays at the top-left
            // origin, pointing left.
            case NONE:
        }

        // Rotation turns the triangle about its tip at the origin before the translation, so the
        // tip lands exactly on the computed point.
        mx.postRotate(rotation);
        mx.postTranslate(matrixX, matrixY);
        return mx;
    }

    protected void onDraw(Canvas canvas) {
        float w = (float)canvas.getWidth();
        float h = (float)canvas.getHeight();
        // Only the leg's side is inset by PADDING, leaving room for the triangle outside the
        // rounded rectangle.
        int pLeft = this.mBubbleOrientation == BubbleLegOrientation.LEFT ? PADDING : 0;
        int pRight = this.mBubbleOrientation == BubbleLegOrientation.RIGHT ? PADDING : 0;
        int pTop = this.mBubbleOrientation == BubbleLegOrientation.TOP ? PADDING : 0;
        int pBottom = this.mBubbleOrientation == BubbleLegOrientation.BOTTOM ? PADDING : 0;
        // The path is reused across draws; rewind clears it.
        this.mPath.rewind();
        this.mPath.addRoundRect(new RectF((float)pLeft, (float)pTop, w - (float)pRight, h - (float)pBottom), CORNER_RADIUS, CORNER_RADIUS, Path.Direction.CW);
        if (!this.isHideLeg) {
            this.mPath.addPath(this.mBubbleLegPrototype, this.renderBubbleLegMatrix(w, h));
        }

        // Clipping to the path keeps the shadow and fill from painting outside the bubble shape.
        canvas.clipPath(this.mPath);
        canvas.drawPath(this.mPath, this.mPaint);
        float sw = w - STROKE_WIDTH;
        float sh = h - STROKE_WIDTH;
        // Shrinks the fill about the center by STROKE_WIDTH in total, so a gray rim shows around
        // it: width 300 with stroke 6 scales by 0.98, about 3 px per side.
        canvas.scale(sw / w, sh / h, w / 2.0F, h / 2.0F);
        canvas.drawPath(this.mPath, this.mFillPaint);
    }

    public void setHideLeg(boolean hideLeg) {
        // Read on the next onDraw; nothing here triggers a redraw.
        this.isHideLeg = hideLeg;
    }

    public enum BubbleLegOrientation {
        /**
         *气泡方向（上左右下）
         */
        TOP,
        LEFT,
        RIGHT,
        BOTTOM,
        NONE;

        private BubbleLegOrientation() {
        }
    }
}
