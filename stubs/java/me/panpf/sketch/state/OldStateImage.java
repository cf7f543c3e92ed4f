// Stand-in for the Sketch image library (me.panpf.sketch, not served on Maven Central): only the members the preview calls.
package me.panpf.sketch.state;

/** Loading image that keeps the view's current drawable on screen. */
public class OldStateImage implements StateImage {
}
