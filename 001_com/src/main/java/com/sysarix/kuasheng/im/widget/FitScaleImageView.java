/*
 * Image view that lets the platform FIT_CENTER logic pick a scale, then rewrites the translation
 * of that image matrix so the picture is pinned to a chosen corner, edge centre or the middle. The
 * anchor comes from setFitScaleType and is applied on each draw, just before the base class paints
 * with the adjusted matrix.
 */
package com.sysarix.kuasheng.im.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;

import androidx.appcompat.widget.AppCompatImageView;

public class FitScaleImageView extends AppCompatImageView {
    private String TAG = getClass().getName();

    /**
     * The nine anchors the image can be pinned to; every value has its own branch in onDraw.
     */
    public enum FitScaleType {
        FIT_LEFT_TOP(0), FIT_LEFT_BOTTOM(1), FIT_RIGHT_TOP(2), FIT_RIGHT_BOTTOM(3), FIT_CENTER_HORIZONTAL_TOP(4), FIT_CENTER_HORIZONTAL_BOTTOM(5), FIT_CENTER_VERTICAL_LEFT(6), FIT_CENTER_VERTICAL_RIGHT(7), FIT_CENTER(8);
        final int nativeInt;

        FitScaleType(int i) {
            this.nativeInt = i;
        }
    }

    /**
     * Read on every onDraw, so a change takes effect on the next redraw.
     */
    private FitScaleType mFitScaleType = FitScaleType.FIT_CENTER;

    public FitScaleImageView(Context context) {
        this(context, null);
    }

    public FitScaleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FitScaleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Forces the base scale mode on each draw, so the matrix read next carries the FIT_CENTER
        // scale that the translation below is laid over.
        setScaleType(ScaleType.FIT_CENTER);
        Matrix m = getImageMatrix();
        Drawable d = getDrawable();
        if (d != null && m != null) {
            // The nine values of a 3x3 matrix; only the scale and translation entries are read or
            // changed here.
            float[] imgVal = new float[9];
            m.getValues(imgVal);
            Rect bd = d.getBounds();
            // When the view is larger than the drawable bounds in both directions, the scale is
            // reset to 1, so a small image keeps its bounds size instead of being enlarged.
            if (getWidth() > bd.width() && getHeight() > bd.height()) {
                imgVal[Matrix.MSCALE_X] = 1f;
                imgVal[Matrix.MSCALE_Y] = 1f;
            }
            // Rendered size of the image. For example, with a 100x50 drawable in a 400x300 view,
            // the scale is 1, so the size is 100x50 and FIT_CENTER moves it to (150, 125).
            float scaleWidth = bd.width() * imgVal[Matrix.MSCALE_X];
            float scaleHeight = bd.height() * imgVal[Matrix.MSCALE_Y];
            // Each branch sets only the translation, placing the scaled image against the left/top
            // edge (0), the centre (half the leftover space) or the right/bottom edge (all of the
            // leftover space).
            switch (mFitScaleType) {
                case FIT_CENTER_HORIZONTAL_TOP:
                    imgVal[Matrix.MTRANS_X] = (getWidth() - scaleWidth) / 2;
                    imgVal[Matrix.MTRANS_Y] = 0;
                    m.setValues(imgVal);
                    break;
                case FIT_CENTER_HORIZONTAL_BOTTOM:
                    imgVal[Matrix.MTRANS_X] = (getWidth() - scaleWidth) / 2;
                    imgVal[Matrix.MTRANS_Y] = getHeight() - scaleHeight;
                    m.setValues(imgVal);
                    break;
                case FIT_CENTER_VERTICAL_LEFT:
                    imgVal[Matrix.MTRANS_X] = 0;
                    imgVal[Matrix.MTRANS_Y] = (getHeight() - scaleHeight) / 2;
                    m.setValues(imgVal);
                    break;
                case FIT_CENTER_VERTICAL_RIGHT:
                    imgVal[Matrix.MTRANS_X] = getWidth() - scaleWidth;
                    imgVal[Matrix.MTRANS_Y] = (getHeight() - scaleHeight) / 2;
                    m.setValues(imgVal);
                    break;
                case FIT_LEFT_TOP:
                    imgVal[Matrix.MTRANS_X] = 0;
                    imgVal[Matrix.MTRANS_Y] = 0;
                    m.setValues(imgVal);
                    break;
                case FIT_LEFT_BOTTOM:
                    imgVal[Matrix.MTRANS_X] = 0;
                    imgVal[Matrix.MTRANS_Y] = getHeight() - scaleHeight;
                    m.setValues(imgVal);
                    break;
                case FIT_RIGHT_TOP:
                    imgVal[Matrix.MTRANS_X] = getWidth() - scaleWidth;
                    imgVal[Matrix.MTRANS_Y] = 0;
                    m.setValues(imgVal);
                    break;
                case FIT_RIGHT_BOTTOM:
                    imgVal[Matrix.MTRANS_X] = getWidth() - scaleWidth;
                    imgVal[Matrix.MTRANS_Y] = getHeight() - scaleHeight;
                    m.setValues(imgVal);
                    break;
                case FIT_CENTER:
                    imgVal[Matrix.MTRANS_X] = (getWidth() - scaleWidth) / 2;
                    imgVal[Matrix.MTRANS_Y] = (getHeight() - scaleHeight) / 2;
                    m.setValues(imgVal);
                    break;
            }
            Log.e(TAG, "MSCALE_X=" + imgVal[Matrix.MSCALE_X] + ",MSCALE_Y=" + imgVal[Matrix.MSCALE_Y] + ",MTRANS_X=" + imgVal[Matrix.MTRANS_X] + ",MTRANS_Y=" + imgVal[Matrix.MTRANS_Y] + ",,bd=" + bd.toString() + ",cw=" + (getWidth()) + ",ch=" + (getHeight()) + ",scaleWidth=" + scaleWidth + ",scaleHeight=" + scaleHeight);
        }
        // Runs last, so the base class draws with the matrix values just written.
        super.onDraw(canvas);
    }

    /**
     * Takes effect when the view next redraws, since the anchor is only read in onDraw.
     */
    public void setFitScaleType(FitScaleType fitScaleType) {
        this.mFitScaleType = fitScaleType;
    }
}
