/*
 * Shakes a view sideways by translating it 20 times the sine of fifty times the interpolated time,
 * about eight back-and-forth swings per run.
 */
package com.sysarix.kuasheng.im.widget;

import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class CustomAnimation extends Animation {
	protected void applyTransformation(float interpolatedTime, Transformation t) {
		final Matrix matrix = t.getMatrix();
		matrix.setTranslate((float) Math.sin(interpolatedTime * 50) * 20, 0);

		super.applyTransformation(interpolatedTime, t);
	}
}
