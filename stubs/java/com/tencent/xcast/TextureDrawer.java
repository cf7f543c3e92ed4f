// Stand-in for the media engine's texture drawer com.tencent.xcast.TextureDrawer (native renderer, not served):
// sets up its EGL context and surface and allocates the input and output textures; it has no shaders, so a
// draw copies no pixels: it only presents the output surface.
package com.tencent.xcast;

import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.view.Surface;

import com.tencent.avlab.sdk.XcastVariant;

import java.util.ArrayList;
import java.util.List;

public class TextureDrawer {
    private static final GLId GLID = new GLES20IdImpl();
    private EGLCore context;
    private boolean hasSurface;
    private final List<Integer> textures = new ArrayList<>();

    public boolean setup(boolean inputOES, Surface surface) {
        EGLCore ctx = new EGLCore();
        if (!ctx.createContext(EGLUtil.getOffscreenContext(), true) || !ctx.createSurface(surface)) {
            ctx.release();
            return false;
        }
        context = ctx;
        hasSurface = surface != null;
        return true;
    }

    public int getInputTexture(int width, int height, boolean oes) {
        int target = oes ? GLES11Ext.GL_TEXTURE_EXTERNAL_OES : GLES20.GL_TEXTURE_2D;
        int tex = GLID.generateTexture();
        GLID.setTextureParameters(tex, target, GLES20.GL_TEXTURE0);
        textures.add(tex);
        return tex;
    }

    public int getOutputTexture(int width, int height) {
        int tex = GLID.generateTexture();
        GLID.setTextureParameters(tex, GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE1);
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width, height, 0,
                GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);
        textures.add(tex);
        return tex;
    }

    public void drawTexture(int input, int output, int width, int height, boolean oes) {
        present();
    }

    public void drawTexture(int input, int output, int inWidth, int inHeight, int outWidth, int outHeight, boolean oes) {
        present();
    }

    public void drawTexture(int input, int output, int inWidth, int inHeight, int outWidth, int outHeight, boolean oes, long timestampNs) {
        present();
    }

    public void drawTexture(int input, XcastVariant params) {
        present();
    }

    private void present() {
        if (context != null && hasSurface) {
            context.swapBuffers();
        }
    }

    public void destroy() {
        if (context == null) {
            return;
        }
        int[] ids = new int[textures.size()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = textures.get(i);
        }
        if (ids.length > 0) {
            GLID.glDeleteTextures(ids.length, ids, 0);
        }
        textures.clear();
        context.release();
        context = null;
    }
}
