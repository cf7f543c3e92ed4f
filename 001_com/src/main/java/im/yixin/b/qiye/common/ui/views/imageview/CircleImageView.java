/*
 * Draws its image clipped to a circle, or to a rectangle with corners of radius 8, over an
 * optional fill colour and under an optional border. Every image setter turns its input into a
 * bitmap and calls updateShader, and so does a size change. updateShader builds a centre-crop
 * bitmap shader for the current view size and stores the radii and rectangles that onDraw later
 * reads. The scale type is fixed at CENTER_CROP, and a ready flag holds back shader setup until
 * construction has finished.
 */
package im.yixin.b.qiye.common.ui.views.imageview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import im.yixin.qiye.R;

public class CircleImageView extends ImageView {

    private static final Bitmap.Config BITMAP_CONFIG = Bitmap.Config.ARGB_8888;

    private final static ScaleType SCALE_TYPE = ScaleType.CENTER_CROP;

    protected Bitmap bitmap;

    private BitmapShader shader;

    private int bitmapWidth;

    private int bitmapHeight;

    /**
     * Radius of the image shape: half the shorter side of imageRect in circle mode, otherwise a
     * fixed 8 used as the corner radius. Subclasses read it when drawing on top.
     */
    protected float radius;

    private float borderRadius;

    private ColorFilter colorFilter;

    /**
     * Stays false until setup runs at the end of a constructor. Any updateShader call made
     * earlier, such as one from an image setter run by the ImageView constructor, only sets
     * pendingSetup.
     */
    private boolean ready;

    private boolean pendingSetup;

    protected final Paint bitmapPaint = new Paint();

    private final RectF imageRect = new RectF();

    private final RectF viewRect = new RectF();

    private final Matrix shaderMatrix = new Matrix();

    private final Paint borderPaint = new Paint();

    private final Paint backgroundPaint = new Paint();

    private int borderColor = Color.BLACK;

    private int borderWidth = 0;

    private int backgroundColor = Color.TRANSPARENT;

    private boolean circle = false;

    private boolean borderOverlay;

    public CircleImageView(Context context) {
        super(context);

        setup();
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Defaults when attributes are absent: no border, a black border colour, no overlay,
        // rounded-rectangle mode and a transparent fill.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleImageView, defStyle, 0);

        borderWidth = a.getDimensionPixelSize(R.styleable.CircleImageView_civ_border_width, 0);
        borderColor = a.getColor(R.styleable.CircleImageView_civ_border_color, Color.BLACK);
        borderOverlay = a.getBoolean(R.styleable.CircleImageView_civ_border_overlay, false);

        circle = a.getBoolean(R.styleable.CircleImageView_civ_circle, false);

        backgroundColor = a.getColor(R.styleable.CircleImageView_civ_fill_color, Color.TRANSPARENT);

        a.recycle();

        setup();
    }

    private void setup() {
        // Goes straight to the superclass, because the setScaleType override below only checks its
        // argument and never applies it.
        super.setScaleType(SCALE_TYPE);
        ready = true;

        if (pendingSetup) {
            updateShader();
            pendingSetup = false;
        }
    }

    @Override
    public void setAdjustViewBounds(boolean adjustViewBounds) {
        if (adjustViewBounds) {
            throw new IllegalArgumentException("adjustViewBounds not supported.");
        }
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        bitmap = drawableToBitmap(getDrawable());
        updateShader();
    }

    @Override
    public ScaleType getScaleType() {
        return SCALE_TYPE;
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        // A null URI clears the bitmap, so onDraw then paints nothing, not even the fill.
        bitmap = (uri != null) ? drawableToBitmap(getDrawable()) : null;
        updateShader();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        bitmap = drawableToBitmap(drawable);
        updateShader();
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        if (scaleType != SCALE_TYPE) {
            throw new IllegalArgumentException(String.format("ScaleType %s not supported.", scaleType));
        }
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        bitmap = bm;
        updateShader();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateShader();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With no bitmap nothing is drawn, so the fill and border appear only together with an
        // image.
        if (null == bitmap) {
            return;
        }
        if (backgroundColor != Color.TRANSPARENT) {
            if (circle) {
                canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, backgroundPaint);
            } else {
                canvas.drawRoundRect(viewRect, radius, radius, backgroundPaint);
            }
        }
        if (circle) {
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, bitmapPaint);
        } else {
            canvas.drawRoundRect(imageRect, radius, radius, bitmapPaint);
        }
        if (borderWidth != 0) {
            if (circle) {
                canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, borderRadius, borderPaint);
            } else {
                canvas.drawRoundRect(viewRect, borderRadius, radius, borderPaint);
            }
        }
    }

    /**
     * Returns the drawable's own bitmap for a BitmapDrawable and a 2x2 bitmap for a ColorDrawable,
     * which the shader stretches. Any other drawable is rendered at its intrinsic size. A width or
     * height of -1 or 0 makes createBitmap throw, which is caught and yields null.
     */
    private static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }

        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }

        try {
            Bitmap bitmap;

            if (drawable instanceof ColorDrawable) {
                bitmap = Bitmap.createBitmap(2, 2, BITMAP_CONFIG);
            } else {
                bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), BITMAP_CONFIG);
            }

            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private void updateShader() {
        // Fields with initialisers, such as the paints, are still null while the superclass
        // constructor runs, so the work waits for setup.
        if (!ready) {
            pendingSetup = true;
            return;
        }

        int viewWidth = getWidth();
        int viewHeight = getHeight();

        // Before the first layout both sides are 0. onSizeChanged calls back here once the view
        // has a size.
        if (viewWidth == 0 && viewHeight == 0) {
            return;
        }

        if (bitmap == null) {
            invalidate();
            return;
        }

        shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);

        bitmapPaint.setAntiAlias(true);
        bitmapPaint.setShader(shader);

        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setAntiAlias(true);
        borderPaint.setColor(borderColor);
        borderPaint.setStrokeWidth(borderWidth);

        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setColor(backgroundColor);

        bitmapHeight = bitmap.getHeight();
        bitmapWidth = bitmap.getWidth();

        viewRect.set(0, 0, viewWidth, viewHeight);
        // Example: a 100x100 view with a 4-pixel border gives borderRadius 48. The stroke is
        // centred on that radius, so it spans 46 to 50 and ends at the view edge.
        borderRadius = circle ? Math.min((viewRect.height() - borderWidth) / 2, (viewRect.width() - borderWidth) / 2) : 8;

        imageRect.set(viewRect);
        if (!borderOverlay) {
            imageRect.inset(borderWidth, borderWidth);
        }

        // For the same view without overlay, imageRect is inset to 4..96, so radius is 46 and
        // meets the inner edge of the stroke.
        radius = circle ? Math.min(imageRect.height() / 2, imageRect.width() / 2) : 8;

        shaderMatrix.set(null);

        float scale;
        float dx = 0;
        float dy = 0;

        // Compares aspect ratios by cross-multiplying. A relatively wider bitmap is scaled to
        // match the height and its extra width is centred; otherwise it is scaled to match the
        // width. Example: a 200x100 bitmap in a 100x100 rect gives scale 1 and dx -50, which shows
        // its middle.
        if (bitmapWidth * imageRect.height() > imageRect.width() * bitmapHeight) {
            scale = imageRect.height() / (float) bitmapHeight;
            dx = (imageRect.width() - bitmapWidth * scale) * 0.5f;
        } else {
            scale = imageRect.width() / (float) bitmapWidth;
            dy = (imageRect.height() - bitmapHeight * scale) * 0.5f;
        }

        shaderMatrix.setScale(scale, scale);
        // Offsets become whole pixels by adding 0.5 and truncating. They are then shifted to
        // imageRect's origin so that a border inset is respected.
        shaderMatrix.postTranslate((int) (dx + 0.5f) + imageRect.left, (int) (dy + 0.5f) + imageRect.top);

        shader.setLocalMatrix(shaderMatrix);

        invalidate();
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        // Passing the same filter instance again causes no redraw. The filter affects only the
        // image paint, not the border or the fill.
        if (cf == colorFilter) {
            return;
        }

        colorFilter = cf;
        bitmapPaint.setColorFilter(colorFilter);
        invalidate();
    }
}
