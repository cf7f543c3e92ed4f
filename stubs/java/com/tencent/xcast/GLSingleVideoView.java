// Stand-in for the media engine's video view com.tencent.xcast.GLSingleVideoView (native renderer, not served):
// a frame layout holding a TextureView whose surface it binds to its own root view through the tree's
// XCSingleVideoBasic, which keeps the stream id and the view's settings. The engine draws no video here.
package com.tencent.xcast;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.TextureView;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public class GLSingleVideoView extends FrameLayout implements TextureView.SurfaceTextureListener {
    /** Every live view, so that the meeting screen's pause, resume and end reach them all. */
    private static final Set<GLSingleVideoView> views = Collections.newSetFromMap(new WeakHashMap<>());
    private static boolean forceUseNewView;

    private final XCSingleVideoBasic render = new XCSingleVideoBasic();
    private XCRootView.ScaleType scaleType = XCRootView.ScaleType.XC_SCALE_TYPE_CENTER_INSIDE;

    public GLSingleVideoView(Context context) {
        this(context, null);
    }

    public GLSingleVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TextureView textureView = new TextureView(context);
        textureView.setSurfaceTextureListener(this);
        addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        synchronized (views) {
            views.add(this);
        }
    }

    public String getViewId() {
        return render.getViewId();
    }

    public void setViewId(String viewId) {
        render.setViewId(viewId);
    }

    public void setVideoViewEvent(IRenderControl.VideoViewEvent event) {
        render.setVideoViewEvent(event);
    }

    public void setVideoViewBounds(int left, int top, int right, int bottom) {
        render.setVideoViewBounds(left, top, right, bottom);
    }

    public void setVideoViewMirrored(boolean mirrored) {
        render.setVideoViewMirrored(mirrored);
    }

    public XCRootView.ScaleType getVideoViewScale() {
        return scaleType;
    }

    public void setVideoViewScale(XCRootView.ScaleType scale) {
        scaleType = scale;
        render.setVideoViewScale(scale);
    }

    @Override
    public void setBackgroundColor(int color) {
        super.setBackgroundColor(color);
        render.setBackgroundColor(color);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        render.onSurfaceCreated(surface, width, height);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        render.onSurfaceChanged(surface, width, height);
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        render.onSurfaceDestroyed();
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    private static ArrayList<GLSingleVideoView> liveViews() {
        synchronized (views) {
            return new ArrayList<>(views);
        }
    }

    public static void onPause() {
        for (GLSingleVideoView v : liveViews()) {
            v.render.onPause();
        }
    }

    public static void onResume() {
        for (GLSingleVideoView v : liveViews()) {
            v.render.onResume();
        }
    }

    /** The meeting's video ends: each view lets go of its stream. */
    public static void onDestroy() {
        for (GLSingleVideoView v : liveViews()) {
            v.render.clearContent();
        }
    }

    public static void setForceUseNewView(boolean force) {
        forceUseNewView = force;
    }
}
