// Stand-in for the Sketch image library (me.panpf.sketch, not served on Maven Central): only the members the preview calls.
package me.panpf.sketch.request;

public enum CancelCause { BE_CANCELLED, ON_DETACHED_FROM_WINDOW, BE_REPLACED_ON_SET_DRAWABLE, BE_REPLACED }
