package com.sysarix.kuasheng.func.transcoder.resize;

import android.util.Size;

/**
 * Gives the output video size for an input size; resizers of a strategy run in turn.
 */
public interface Resizer {
    Size getOutputSize(Size inputSize);
}
