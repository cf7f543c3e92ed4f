// Stand-in for the Sketch image library (me.panpf.sketch, not served on Maven Central): only the members the preview calls.
package me.panpf.sketch.request;

import me.panpf.sketch.state.StateImage;

/** Options of a view's displays: GIF decoding and the image shown while loading. */
public class DisplayOptions {
    private boolean decodeGifImage;
    private StateImage loadingImage;

    public DisplayOptions setDecodeGifImage(boolean decodeGifImage) {
        this.decodeGifImage = decodeGifImage;
        return this;
    }

    public boolean isDecodeGifImage() { return decodeGifImage; }

    public DisplayOptions setLoadingImage(StateImage loadingImage) {
        this.loadingImage = loadingImage;
        return this;
    }

    public StateImage getLoadingImage() { return loadingImage; }
}
