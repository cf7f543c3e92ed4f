// Stand-in for the media engine's GL object-id interface com.tencent.xcast.GLId (not served): the members the
// tree's GLES20IdImpl implements.
package com.tencent.xcast;

public interface GLId {
    int generateTexture();

    void setTextureParameters(int tex, int target, int pos);

    void glGenBuffers(int n, int[] buffers, int offset);

    void glDeleteTextures(int n, int[] textures, int offset);

    void glDeleteBuffers(int n, int[] buffers, int offset);

    void glDeleteFramebuffers(int n, int[] buffers, int offset);
}
