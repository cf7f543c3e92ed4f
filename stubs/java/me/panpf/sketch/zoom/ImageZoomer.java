// Stand-in for the Sketch image library (me.panpf.sketch, not served on Maven Central): only the members the preview calls.
package me.panpf.sketch.zoom;

public class ImageZoomer {
    private final BlockDisplayer blockDisplayer = new BlockDisplayer();

    public BlockDisplayer getBlockDisplayer() { return blockDisplayer; }
}
