// Stand-in for the media engine's SurfaceTexture drawer com.tencent.xcast.SurfaceTextureDrawer (native renderer,
// not served): holds the texture holder it draws from; it has no shaders, so a draw copies no pixels.
package com.tencent.xcast;

public class SurfaceTextureDrawer {
    private SurfaceTextureHolder holder;
    private final boolean rotate;

    public SurfaceTextureDrawer(SurfaceTextureHolder holder, boolean mirror, boolean rotate) {
        this.holder = holder;
        this.rotate = rotate;
    }

    public void draw(int width, int height, int x, int y, int rotation, int flags) {
    }

    public void release() {
        holder = null;
    }
}
