// Stand-in for the Sketch image library (me.panpf.sketch, not served on Maven Central): only the members the preview calls.
package me.panpf.sketch.zoom;

/** Large-image block display; paused while the page is not visible. */
public class BlockDisplayer {
    private boolean pause;

    public boolean isPause() { return pause; }
    public void setPause(boolean pause) { this.pause = pause; }
}
