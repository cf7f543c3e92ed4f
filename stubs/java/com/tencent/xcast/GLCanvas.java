// Stand-in for the media engine's canvas interface com.tencent.xcast.GLCanvas (native renderer, not served):
// the members the tree's BasicTexture calls.
package com.tencent.xcast;

public interface GLCanvas {
    void drawTexture(BasicTexture texture, int x, int y, int width, int height);

    boolean unloadTexture(BasicTexture texture);
}
