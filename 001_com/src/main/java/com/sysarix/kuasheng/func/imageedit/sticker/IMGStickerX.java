package com.sysarix.kuasheng.func.imageedit.sticker;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

/**
 * A sticker placed on the image: its frame in image coordinates; subclasses draw inside the frame.
 */
public class IMGStickerX {
    protected RectF mFrame = new RectF();

    /** Sizes the frame to width by height, keeping its top-left corner. */
    public void onMeasure(float width, float height) {
        mFrame.set(mFrame.left, mFrame.top, mFrame.left + width, mFrame.top + height);
    }

    public void onDraw(Canvas canvas) {
    }

    /** Moves the frame so its centre is at (x, y). */
    public void moveToCenter(float x, float y) {
        mFrame.offsetTo(x - mFrame.width() / 2f, y - mFrame.height() / 2f);
    }

    public void offset(float dx, float dy) {
        mFrame.offset(dx, dy);
    }

    public boolean contains(float x, float y) {
        return mFrame.contains(x, y);
    }

    public void transform(Matrix matrix) {
        matrix.mapRect(mFrame);
    }

    public RectF getFrame() {
        return mFrame;
    }
}
