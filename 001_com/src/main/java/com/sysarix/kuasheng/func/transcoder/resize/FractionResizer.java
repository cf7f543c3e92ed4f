package com.sysarix.kuasheng.func.transcoder.resize;

import android.util.Size;

/**
 * Scales both sides by a fraction in (0, 1].
 */
public class FractionResizer implements Resizer {
    private final float mFraction;

    public FractionResizer(float fraction) {
        if (fraction <= 0 || fraction > 1) {
            throw new IllegalArgumentException("Fraction must be > 0 and <= 1");
        }
        mFraction = fraction;
    }

    @Override
    public Size getOutputSize(Size inputSize) {
        int width = (int) (mFraction * inputSize.getWidth());
        int height = (int) (mFraction * inputSize.getHeight());
        return new Size(width, height);
    }
}
