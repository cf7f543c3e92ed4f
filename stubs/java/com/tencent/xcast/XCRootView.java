// Stand-in for the media engine's root view com.tencent.xcast.XCRootView (native renderer, not served): keeps the
// root view, the surface bound to it and each video view placed on it with its settings (area, mirror, rotation,
// scale, background). No video streams reach it here, so it renders nothing and reports no video size.
package com.tencent.xcast;

import android.graphics.Rect;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.WeakHashMap;

public class XCRootView {
    public enum ScaleType {
        XC_SCALE_TYPE_AUTO, XC_SCALE_TYPE_CENTER_INSIDE, XC_SCALE_TYPE_CENTER_CROP, XC_SCALE_TYPE_FIT, XC_SCALE_TYPE_CENTER
    }

    public enum Rotation {
        XC_ROTATION_0, XC_ROTATION_90, XC_ROTATION_180, XC_ROTATION_270
    }

    /** A video stream placed on the root view. */
    static final class VideoView {
        final Rect area = new Rect();
        boolean mirrored;
        ScaleType scaleType = ScaleType.XC_SCALE_TYPE_CENTER_INSIDE;
    }

    /** The video each size listener follows. */
    private static final Map<IRenderControl.VideoViewEvent, String> sizeListeners = new WeakHashMap<>();

    private String rootViewId = "";
    private boolean created;
    private boolean paused;
    private int background;
    private Rotation rotation = Rotation.XC_ROTATION_0;
    private Object surface;
    private int surfaceWidth;
    private int surfaceHeight;
    private final Map<String, VideoView> videos = new LinkedHashMap<>();

    public synchronized boolean createRootView(String id, int backgroundColor) {
        rootViewId = id;
        background = backgroundColor;
        created = true;
        return true;
    }

    public synchronized void destroyRootView() {
        videos.clear();
        surface = null;
        created = false;
    }

    public synchronized String getRootViewId() {
        return rootViewId;
    }

    public synchronized boolean addVideoView(String videoId, Rect area) {
        if (!created || videos.containsKey(videoId)) {
            return false;
        }
        VideoView v = new VideoView();
        v.area.set(area);
        videos.put(videoId, v);
        return true;
    }

    public synchronized boolean removeVideoView(String videoId) {
        return videos.remove(videoId) != null;
    }

    public synchronized void bindRootSurface(Object surface, int width, int height) {
        this.surface = surface;
        surfaceWidth = width;
        surfaceHeight = height;
    }

    public synchronized void unbindRootSurface() {
        surface = null;
        surfaceWidth = 0;
        surfaceHeight = 0;
    }

    public synchronized void pause() {
        paused = true;
    }

    public synchronized void resume() {
        paused = false;
    }

    public static void registerSizeChangeListener(IRenderControl.VideoViewEvent listener, String videoId) {
        synchronized (sizeListeners) {
            sizeListeners.put(listener, videoId);
        }
    }

    public static void updateSizeChangeListener(IRenderControl.VideoViewEvent listener, String videoId) {
        registerSizeChangeListener(listener, videoId);
    }

    public static void unregisterSizeChangeListener(IRenderControl.VideoViewEvent listener) {
        synchronized (sizeListeners) {
            sizeListeners.remove(listener);
        }
    }

    /** A set of changes to one root view, applied together by commit; a video's settings need bindVideoView first. */
    public static class Config {
        private final XCRootView root;
        private String videoId;
        private String newVideoId;
        private Rect area;
        private Boolean mirrored;
        private ScaleType scaleType;
        private Rotation rotation;
        private Integer background;

        public Config(XCRootView root) {
            this.root = root;
        }

        public void bindVideoView(String videoId) {
            this.videoId = videoId;
        }

        public void setNewVideoId(String id) {
            newVideoId = id;
        }

        public void setArea(Rect area) {
            this.area = new Rect(area);
        }

        public void setMirrored(boolean mirrored) {
            this.mirrored = mirrored;
        }

        public void setScaleType(ScaleType scaleType) {
            this.scaleType = scaleType;
        }

        public void setRotation(Rotation rotation) {
            this.rotation = rotation;
        }

        public void setBackgroundColor(int color) {
            background = color;
        }

        /** False when a bound video is not on the root view, or a renamed one's new id is taken. */
        public boolean commit() {
            synchronized (root) {
                if (!root.created) {
                    return false;
                }
                if (rotation != null) {
                    root.rotation = rotation;
                }
                if (background != null) {
                    root.background = background;
                }
                if (videoId == null) {
                    return true;
                }
                VideoView v = root.videos.get(videoId);
                if (v == null) {
                    return false;
                }
                if (newVideoId != null) {
                    if (root.videos.containsKey(newVideoId)) {
                        return false;
                    }
                    root.videos.remove(videoId);
                    root.videos.put(newVideoId, v);
                }
                if (area != null) {
                    v.area.set(area);
                }
                if (mirrored != null) {
                    v.mirrored = mirrored;
                }
                if (scaleType != null) {
                    v.scaleType = scaleType;
                }
                return true;
            }
        }
    }
}
