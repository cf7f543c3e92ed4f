// Stand-in for the media engine's texture-holder interface com.tencent.xcast.GLTextureHolder (not served).
package com.tencent.xcast;

public interface GLTextureHolder {
    int lockTexture();

    void unlockTexture();

    int getTexTarget();
}
