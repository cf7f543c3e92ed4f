/*
 * Lets the user pan and zoom an image, using behaviour inherited from MultiTouchZoomableImageView,
 * behind a fixed crop frame whose aspect ratio matches outputWidth by outputHeight, then cuts out
 * the framed area. getBoundsRect computes the frame on layout and stores it in cropRect. onDraw
 * outlines the frame and darkens everything around it, while the drag, release and gesture-end
 * hooks keep the image over it. cropBitmap maps the frame back into bitmap pixels through the
 * display matrix and scales the result to outputWidth; both export methods build on it. Both
 * output sizes must be positive before layout, or no frame exists and the whole bitmap is
 * returned.
 */
package im.yixin.b.qiye.common.ui.views.imageview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;

import im.yixin.app.qiye.common.util.file.FileCopyUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class CropImageView extends MultiTouchZoomableImageView {
    Paint maskPaint;

    Paint borderPaint;

    private Rect maskRect;

    /**
     * Target width of the cropped bitmap. Together with outputHeight it sets the frame's aspect
     * ratio.
     */
    public int outputWidth;

    public int outputHeight;

    private Rect cropRect;

    public CropImageView(Context context) {
        super(context);
        init();
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        maskPaint = new Paint();
        // Black at alpha 153 of 255 darkens the area outside the frame.
        maskPaint.setColor(Color.argb(153, 0, 0, 0));

        borderPaint = new Paint();
        borderPaint.setColor(Color.rgb(153, 153, 153));

        maskRect = new Rect();

        cropEnabled = true;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The frame is recomputed only when the bounds change, so an output size set after layout
        // has no effect until the next changed layout.
        if (changed) {
            cropRect = getBoundsRect();
        }
    }

    public final byte[] cropToJpegBytes() {
        Bitmap cropped = cropBitmap();
        if (cropped == null) {
            return null;
        }

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Encodes at quality 90. The crop is recycled afterwards unless it is the displayed bitmap
        // itself, which cropBitmap returns when there is no frame.
        cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);

        if (cropped != imageBitmap) {
            cropped.recycle();
        }

        byte[] byteArray = out.toByteArray();
        try {
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return byteArray;
    }

    public final boolean saveCroppedImage(String path) {
        Bitmap cropped = cropBitmap();
        // The third argument tells whether the crop is a separate bitmap from the displayed one.
        return FileCopyUtil.saveBitmap(cropped, path, cropped != imageBitmap);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (cropRect != null) {
            canvas.drawLine(cropRect.left, cropRect.top, cropRect.right, cropRect.top, borderPaint);
            canvas.drawLine(cropRect.left, cropRect.top, cropRect.left, cropRect.bottom, borderPaint);
            canvas.drawLine(cropRect.right, cropRect.top, cropRect.right, cropRect.bottom, borderPaint);
            canvas.drawLine(cropRect.left, cropRect.bottom, cropRect.right, cropRect.bottom, borderPaint);

            // Four rectangles cover the view above, left of, right of and below the frame.
            maskRect.set(0, 0, getRight(), cropRect.top);
            canvas.drawRect(maskRect, maskPaint);
            maskRect.set(0, cropRect.top, cropRect.left, cropRect.bottom);
            canvas.drawRect(maskRect, maskPaint);
            maskRect.set(cropRect.right, cropRect.top, getRight(), cropRect.bottom);
            canvas.drawRect(maskRect, maskPaint);
            maskRect.set(0, cropRect.bottom, getRight(), getBottom());
            canvas.drawRect(maskRect, maskPaint);
        }
    }

    @Override
    protected final Rect getBoundsRect() {
        // Example: a 600x1000 view with a 300x300 output gives ratio 1 < 1.667, so the frame is
        // limited by width. It is 500 wide with 50-pixel side margins and 500 tall, with its top
        // at 250, giving (50, 250, 550, 750). A taller output ratio takes the other branch and
        // leaves 50 pixels above and below instead.
        if (outputWidth > 0 && outputHeight > 0) {
            int w = getWidth();
            int h = getHeight();

            int with;
            int height;
            Rect rect;
            if ((float) outputHeight / (float) outputWidth < (float) h / (float) w) {
                with = w - 100;
                height = (outputHeight * with) / outputWidth;
                int y = (h - height) / 2;
                rect = new Rect(50, y, with + 50, height + y);
            } else {
                height = h - 100;
                with = (outputWidth * height) / outputHeight;
                int x = (w - with) / 2;
                rect = new Rect(x, 50, with + x, height + 50);
            }
            return rect;
        } else {
            return null;
        }
    }

    private Bitmap cropBitmap() {
        Bitmap bitmap = getImageBitmap();
        if (bitmap == null) {
            return null;
        }

        Rect rc = cropRect;

        if (rc == null) {
            return bitmap;
        }

        // Only the x scale is read, so the display matrix is assumed to scale both axes equally
        // and not to rotate.
        Matrix m = getDisplayMatrix();
        float tx = getMatrixValue(m, Matrix.MTRANS_X);
        float ty = getMatrixValue(m, Matrix.MTRANS_Y);
        float scale = getMatrixValue(m, Matrix.MSCALE_X);

        // Example: the frame (50, 250, 550, 750) with tx -50, ty 100 and scale 2 maps to x 50, y
        // 75 and a 250x250 region.
        int x = (int) ((rc.left - tx) / scale);
        int y = (int) ((rc.top - ty) / scale);
        int w = (int) (rc.width() / scale);
        int h = (int) (rc.height() / scale);

        if (x < 0) {
            x = 0;
        }
        if (y < 0) {
            y = 0;
        }

        if (w > bitmap.getWidth() - x) {
            w = bitmap.getWidth() - x;
        }
        if (h > bitmap.getHeight() - y) {
            h = bitmap.getHeight() - y;
        }

        // Trims whichever side makes the clamped region's ratio differ from
        // outputHeight/outputWidth, so the output keeps the frame's shape.
        float f = (float) outputHeight / (float) outputWidth;
        if (f < ((float) h) / w) {
            h = (int) (w * f);
        } else {
            w = (int) (h / f);
        }

        Bitmap bm = null;
        Matrix matrix = new Matrix();
        // Scales the result to outputWidth pixels wide. In the example, 300/250 gives 1.2 and a
        // 300x300 bitmap.
        float s = (float) outputWidth / w;
        matrix.setScale(s, s);

        try {
            // A region that is invalid after clamping, such as one with zero width, makes
            // createBitmap throw, and null is returned.
            bm = Bitmap.createBitmap(bitmap, x, y, w, h, matrix, false);
        } catch (Exception e) {
            return null;
        }
        return bm;
    }

    @Override
    protected final void adjustTranslation() {
        if (imageBitmap == null) {
            return;
        }

        Rect rc = cropRect;
        if (rc == null) {
            invalidate();
            return;
        }

        Matrix m = getDisplayMatrix();

        float[] leftTop = {0, 0};
        float[] rightBottom = {imageBitmap.getWidth(), imageBitmap.getHeight()};

        m.mapPoints(leftTop);
        m.mapPoints(rightBottom);

        float dx = 0f;
        float dy = 0f;

        if (leftTop[1] > rc.bottom) {
            dy = rc.bottom - leftTop[1];
        } else if (rightBottom[1] < rc.top) {
            dy = rc.top - rightBottom[1];
        }

        if (leftTop[0] > rc.right) {
            dx = rc.right - leftTop[0];
        } else if (rightBottom[0] < rc.left) {
            dx = rc.left - rightBottom[0];
        }

        postTranslate(dx, dy);
        applyDisplayMatrix(getDisplayMatrix());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean result = super.onTouchEvent(event);
        // On release during a fling, the fling is stopped only if the image already leaves part of
        // the frame uncovered; fitToBounds(false) measures this without animating. Without a
        // fling, the image is animated back at once.
        if (imageBitmap != null && event.getAction() == MotionEvent.ACTION_UP) {
            if (flinging) {
                if (fitToBounds(false)) {
                    stopFling();
                }
            } else {
                fitToBounds(true);
            }
        }
        return result;
    }

    @Override
    public final void setImage(Bitmap bm) {
        // Passes cropRect, which is still null before the first changed layout.
        super.setImageInBounds(bm, cropRect);
    }

    // Returns whether the image leaves part of the crop rect uncovered; when asked, animates it back.
    private boolean fitToBounds(boolean immediately) {
        boolean result;
        if (imageBitmap != null && cropRect != null) {
            Matrix m = getDisplayMatrix();

            float[] leftTop = {0, 0};
            float[] rightBottom = {imageBitmap.getWidth(), imageBitmap.getHeight()};

            m.mapPoints(leftTop);
            m.mapPoints(rightBottom);

            float dx = 0f;
            float dy = 0f;
            result = false;

            // Left and top edges are checked before right and bottom, so an image smaller than the
            // frame aligns to the frame's left or top. Example: an image left edge at 80 with the
            // frame left at 50 gives dx -30.
            if (leftTop[0] > cropRect.left) {
                dx = cropRect.left - leftTop[0];
                result = true;
            } else if (rightBottom[0] < cropRect.right) {
                dx = cropRect.right - rightBottom[0];
                result = true;
            }

            if (leftTop[1] > cropRect.top) {
                dy = cropRect.top - leftTop[1];
                result = true;
            } else if (rightBottom[1] < cropRect.bottom) {
                dy = cropRect.bottom - rightBottom[1];
                result = true;
            }

            if (immediately && result) {
                animateTranslate(dx, dy, 200);
            }
        } else {
            result = false;
        }
        return result;
    }

    @Override
    protected final void onGestureEnd() {
        // Moves the image back over the frame after a gesture finishes.
        fitToBounds(true);
    }
}
