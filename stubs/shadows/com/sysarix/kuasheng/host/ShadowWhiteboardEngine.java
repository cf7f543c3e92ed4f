// Stands in for the whiteboard's native engine (com.tencent.tmboard.sdk.util.JniUtil over libtmboard, not to be had):
// keeps the board, its surface and the strokes drawn on it; renders nothing and sends nowhere.
package com.sysarix.kuasheng.host;

import android.view.Surface;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The board the whiteboard view opened (its type, 0 when closed), the surface size it was given, and the strokes:
 * each pointer's touch-down starts a stroke, moves add points, touch-up ends it. {@code sendWhiteBoardData} hands the
 * finished strokes on ({@link #sent()}): there is no cooperation server here, so they stay with the stand-in.
 */
@Implements(className = "com.tencent.tmboard.sdk.util.JniUtil")
public class ShadowWhiteboardEngine {
    private static int boardType;
    private static int surfaceWidth, surfaceHeight;
    private static final Map<Integer, List<float[]>> drawing = new LinkedHashMap<>();
    private static final List<List<float[]>> strokes = new ArrayList<>();
    private static final List<List<float[]>> sent = new ArrayList<>();

    @Implementation
    protected void openBoard(int type) {
        boardType = type;
    }

    @Implementation
    protected void closeBoard(boolean clearBoardData) {
        boardType = 0;
        drawing.clear();
        if (clearBoardData) {
            strokes.clear();
        }
    }

    @Implementation
    protected void initWhiteBoardSurface(Surface surface, int width, int height, float scale) {
        surfaceWidth = width;
        surfaceHeight = height;
    }

    @Implementation
    protected void releaseWhiteBoardSurface() {
        surfaceWidth = 0;
        surfaceHeight = 0;
    }

    @Implementation
    protected void tapMultiFingersDown(float x, float y, int pointer) {
        List<float[]> stroke = new ArrayList<>();
        stroke.add(new float[]{x, y});
        drawing.put(pointer, stroke);
    }

    @Implementation
    protected void tapMultiFingersMoved(float[] x, float[] y, int[] pointers) {
        for (int i = 0; i < pointers.length; i++) {
            List<float[]> stroke = drawing.get(pointers[i]);
            if (stroke != null) {
                stroke.add(new float[]{x[i], y[i]});
            }
        }
    }

    @Implementation
    protected void tapMultiFingersUp(float x, float y, int pointer) {
        List<float[]> stroke = drawing.remove(pointer);
        if (stroke != null) {
            stroke.add(new float[]{x, y});
            strokes.add(stroke);
        }
    }

    @Implementation
    protected void sendWhiteBoardData() {
        sent.addAll(strokes);
    }

    @Implementation
    protected void releasePenSpeedCanvas() {
    }

    @Implementation
    protected void updateViewRender() {
    }

    @Resetter
    public static void reset() {
        boardType = 0;
        surfaceWidth = 0;
        surfaceHeight = 0;
        drawing.clear();
        strokes.clear();
        sent.clear();
    }

    /** The open board's type (0: none). */
    public static int boardType() {
        return boardType;
    }

    /** The finished strokes on the board, each its points {x, y}. */
    public static List<List<float[]>> strokes() {
        return new ArrayList<>(strokes);
    }

    /** The strokes handed on by sendWhiteBoardData. */
    public static List<List<float[]>> sent() {
        return new ArrayList<>(sent);
    }

    /** The surface size the board draws on (0 x 0: none). */
    public static int[] surfaceSize() {
        return new int[]{surfaceWidth, surfaceHeight};
    }
}
