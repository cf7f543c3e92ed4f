/*
 * Draws a scanning band: a radial gradient, sized from the first nonzero measured width, is
 * shifted down 10 pixels per frame and redrawn about every 10 ms. onSizeChanged builds the shader
 * and matrix once, onDraw moves the band and schedules the next frame, and drawViewfinder or
 * setPosition set the band's offset.
 */
package com.ky.android.photo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/**
 * This view is overlaid on top of the camera preview. It draws a radial
 * gradient band that moves down the view as a scanning animation.
 */
public final class ViewfinderView extends View {

	protected static final long ANIMATION_DELAY = 10L;

	private RadialGradient radialGradient;
	private Matrix mGradientMatrix;
	private float laserLinePosition = 0;

	private final float[] position = { 0, 0.02f, 0.7f, 1.0f };
	private final int[] colors = { 0xFFA27AFF, 0xFFA27AFF, 0x4F9F99FF, 0x00B1ABFF };

	float hornH = 5;
	float lineW = 2;
	/**
	 * Evaluates to 1.5, trimmed off the right edge of the drawn rectangle.
	 */
	float pad = (hornH - lineW) / 2;
	float linearGradientHeight = 0;
	private int mViewWidth = 0;
	private final Paint paint;

	public ViewfinderView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint = new Paint();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		if (mViewWidth == 0) {
			mViewWidth = this.getMeasuredWidth();
			// For a 500 px width, the band is 400 px tall and the gradient is centered at y=200
			// with a 400 px radius.
			linearGradientHeight = mViewWidth * 0.8f;
			if (mViewWidth > 0) {
				laserLinePosition = 0;
				radialGradient = new RadialGradient(this.getMeasuredWidth() / 2, laserLinePosition + linearGradientHeight / 2, this.getMeasuredWidth() * 0.8f, colors, position,
						Shader.TileMode.CLAMP);
				paint.setShader(radialGradient);
				mGradientMatrix = new Matrix();
			}
		}
	}

	@Override
	public void onDraw(Canvas canvas) {
		// Advance the band and wrap back to the top once it reaches the bottom
		laserLinePosition += 10;
		// Wraps once the band would pass the padded content height; with height 1000, no padding
		// and a 400 px band, it resets at 600.
		if (laserLinePosition >= this.getMeasuredHeight() - this.getPaddingTop() - this.getPaddingBottom() - linearGradientHeight) {
			laserLinePosition = 0;
		}
		mGradientMatrix.setTranslate(0, laserLinePosition);
		radialGradient.setLocalMatrix(mGradientMatrix);
		canvas.drawRect(this.getPaddingLeft(), laserLinePosition - linearGradientHeight, this.getMeasuredWidth() - pad, linearGradientHeight / 2 + laserLinePosition, paint);
		postInvalidateDelayed(ANIMATION_DELAY);
	}

	public void drawViewfinder() {
		laserLinePosition = 0;
		invalidate();
	}

	/**
	 * Takes effect on the next frame, since nothing invalidates here.
	 */
	public void setPosition(int position) {
		laserLinePosition = position;
	}
}
