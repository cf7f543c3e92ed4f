package com.sysarix.kuasheng.func.transcoder.resize;

import android.util.Size;

/**
 * Keeps the size it is given.
 */
public class PassThroughResizer implements Resizer {
    @Override
    public Size getOutputSize(Size inputSize) {
        return inputSize;
    }
}
