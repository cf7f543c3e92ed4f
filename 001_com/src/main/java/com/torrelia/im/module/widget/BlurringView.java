/*
 * Paints a blurred copy of the view held in blurTarget, under a tinted overlay. On each draw it
 * renders the target into a downsampled bitmap, blurs it with RenderScript's intrinsic blur, and
 * draws the result scaled back up and shifted to the target's position. Bitmaps, canvas and
 * allocations are rebuilt only when the target size, the downsample factor or the dirty flag
 * changes. Detaching destroys the RenderScript context; attaching creates it again and marks the
 * view dirty so the allocations are rebuilt.
 */
package com.torrelia.im.module.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.util.AttributeSet;
import android.view.View;

import com.torrelia.im.R;

public class BlurringView extends View {

    private RenderScript renderScript;

    private ScriptIntrinsicBlur blurScript;

    private int blurRadius;

    private boolean dirty;
    private int lastHeight;
    private int lastWidth;

    private int downsampleFactor;
    private int overlayColor;

    private Bitmap inputBitmap;
    private Bitmap outputBitmap;

    private Canvas bitmapCanvas;

    private Allocation inputAllocation;
    private Allocation outputAllocation;

    private View blurTarget;

    public BlurringView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Resources resources = getResources();
        int defaultBlurRadius = resources.getInteger(R.integer.default_blur_radius);
        int defaultDownsampleFactor = resources.getInteger(R.integer.default_downsample_factor);
        int defaultOverlayColor = resources.getColor(R.color.default_overlay_color);

        renderScript = RenderScript.create(context);
        blurScript = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));

        // Attribute index 0 is the blur radius, 1 the downsample factor and 2 the overlay color,
        // each falling back to its resource default.
        TypedArray a = context.obtainStyledAttributes(attrs, im.yixin.qiye.R.styleable.PxBlurringView);
        blurRadius = a.getInt(0, defaultBlurRadius);
        blurScript.setRadius(blurRadius);

        int downsampleFactor = a.getInt(1, defaultDownsampleFactor);
        if (downsampleFactor <= 0) {
            throw new IllegalArgumentException("Downsample factor must be greater than 0.");
        }
        // The field starts at 0, so any valid factor marks the view dirty and the first draw
        // builds its buffers.
        if (this.downsampleFactor != downsampleFactor) {
            this.downsampleFactor = downsampleFactor;
            this.dirty = true;
        }

        overlayColor = a.getColor(2, defaultOverlayColor);

        a.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no target nothing is drawn at all, not even the overlay color.
        if (blurTarget == null) {
            return;
        }
        final int width = blurTarget.getWidth();
        final int height = blurTarget.getHeight();

        boolean canRunScript = true;

        if (bitmapCanvas == null
                || dirty
                || lastWidth != width
                || lastHeight != height) {
            dirty = false;
            lastWidth = width;
            lastHeight = height;

            // Example: a 1080 x 720 target with factor 4 gives 270 x 180, which the next two lines
            // turn into 272 x 184.
            int scaledWidth = width / downsampleFactor;
            int scaledHeight = height / downsampleFactor;

            // Round the scaled size up to the next multiple of 4.
            scaledWidth = scaledWidth - scaledWidth % 4 + 4;
            scaledHeight = scaledHeight - scaledHeight % 4 + 4;

            // Bitmaps are replaced only when the rounded size changes; a dirty pass at the same
            // size keeps them and rebuilds just the canvas and allocations.
            if (outputBitmap == null
                    || outputBitmap.getWidth() != scaledWidth
                    || outputBitmap.getHeight() != scaledHeight) {
                inputBitmap = Bitmap.createBitmap(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);
                if (inputBitmap == null) {
                    canRunScript = false;
                } else {
                    outputBitmap = Bitmap.createBitmap(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);
                    if (outputBitmap == null) {
                        canRunScript = false;
                    }
                }
            }

            if (canRunScript) {
                bitmapCanvas = new Canvas(inputBitmap);
                // Scaling by 1/factor lets the target draw at full size while landing in the
                // smaller bitmap.
                bitmapCanvas.scale(1f / downsampleFactor, 1f / downsampleFactor);

                if (inputAllocation != null) {
                    inputAllocation.destroy();
                }
                if (outputAllocation != null) {
                    outputAllocation.destroy();
                }
                // Old allocations are destroyed first; the output allocation copies the input's
                // type, so both match the bitmap's size and format.
                inputAllocation = Allocation.createFromBitmap(renderScript, inputBitmap,
                        Allocation.MipmapControl.MIPMAP_NONE,
                        Allocation.USAGE_SCRIPT);
                outputAllocation = Allocation.createTyped(renderScript, inputAllocation.getType());
            }
        }

        if (canRunScript) {
            // Clears the previous frame's pixels before the target draws again, using a solid
            // ColorDrawable background as the fill and transparent for any other background.
            if (blurTarget.getBackground() != null && blurTarget.getBackground() instanceof ColorDrawable) {
                inputBitmap.eraseColor(((ColorDrawable) blurTarget.getBackground()).getColor());
            } else {
                inputBitmap.eraseColor(Color.TRANSPARENT);
            }
            // Draw the view into the bitmap.
            blurTarget.draw(bitmapCanvas);

            inputAllocation.copyFrom(inputBitmap);
            blurScript.setInput(inputAllocation);
            blurScript.forEach(outputAllocation);
            outputAllocation.copyTo(outputBitmap);

            canvas.save();
            // getX and getY are positions within each view's parent, so this offset aligns the
            // image with the target when both share a parent; scaling by the factor undoes the
            // downsampling.
            canvas.translate(blurTarget.getX() - this.getX(), blurTarget.getY() - this.getY());
            canvas.scale(downsampleFactor, downsampleFactor);
            canvas.drawBitmap(outputBitmap, 0, 0, null);
            canvas.restore();
        }

        // The tint covers the blur on every frame, including frames where a bitmap could not be
        // created.
        canvas.drawColor(overlayColor);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (renderScript == null) {
            renderScript = RenderScript.create(getContext());
            blurScript = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
            blurScript.setRadius(blurRadius);
            // Setting dirty forces the next draw to rebuild the allocations against the new
            // RenderScript context.
            dirty = true;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (renderScript != null) {
            // After destroy the script objects are unusable. They are recreated when this
            // instance is reattached.
            renderScript.destroy();
            renderScript = null;
            blurScript = null;
            inputAllocation = null;
            outputAllocation = null;
        }
    }
}
