/*
 * Draws a marker image over each face found by the legacy camera face detector, mapping each face
 * rectangle from camera coordinates into this view's coordinates. Callers pass detection results
 * to setFaces or remove them with clearFaces. Both methods store the shared faces array and
 * request a redraw, and onDraw reads that array. Nothing is drawn while the array is null or
 * empty.
 */
package com.torrelia.im.module.business.face.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.View;

import com.torrelia.im.R;

/**
 * 面部识别视图
 */
public class FaceView extends View {
    private Context context;

    //人脸识别相关
    private Camera.Face[] faces;
    /**
     * Reused on every draw and refilled by CameraHelper.prepareMatrix before any rectangle is
     * mapped.
     */
    private Matrix matrix = new Matrix();
    private RectF rect = new RectF();
    private Drawable drawable = null;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public FaceView(Context context, AttributeSet attrs) {
        super(context, attrs);

        paint.setColor(Color.rgb(98, 212, 68));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(5f);
        paint.setAlpha(180);

        this.context = context;
        // The marker image is stretched to each face's mapped bounds in onDraw.
        drawable = getResources().getDrawable(R.mipmap.ic_face_find_2);
    }

    /**
     * 设置识别出来的人脸
     *
     * @param faces 人脸
     */
    public final void setFaces(Camera.Face[] faces) {
        this.faces = faces;
        invalidate();
    }

    /**
     * 清除人脸
     */
    public final void clearFaces() {
        faces = null;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (faces == null || faces.length <= 0) {
            return;
        }
        // The matrix is prepared from the current view size, so a resized view gets a fresh
        // mapping on the next draw.
        CameraHelper.prepareMatrix(matrix, getWidth(), getHeight());
        canvas.save();

        // With zero degrees, both the matrix and canvas rotations leave the drawing unchanged.
        float degrees = 0;
        matrix.postRotate(degrees);
        canvas.rotate(degrees);

        for (int i = 0; i < faces.length; ++i) {
            // Camera.Face.rect uses the camera driver's coordinate space, so it is copied into a
            // float rect and mapped before use.
            rect.set(faces[i].rect);
            matrix.mapRect(rect);
            // The bounds are rounded to whole pixels because Drawable bounds are integers.
            drawable.setBounds(Math.round(rect.left),
                    Math.round(rect.top),
                    Math.round(rect.right),
                    Math.round(rect.bottom));
            drawable.draw(canvas);
        }

        canvas.restore();
        super.onDraw(canvas);
    }
}
