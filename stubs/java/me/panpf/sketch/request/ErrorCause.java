// Stand-in for the Sketch image library (me.panpf.sketch, not served on Maven Central): only the members the preview calls.
package me.panpf.sketch.request;

public enum ErrorCause { URI_INVALID, URI_NO_SUPPORT, DOWNLOAD_FAIL, DECODE_FAIL }
