// Stand-in for the Sketch image library (me.panpf.sketch, not served on Maven Central): only the members the preview calls.
package me.panpf.sketch.request;

/** Builds a load of one uri; commit starts it. */
public class LoadHelper {
    private final String uri;
    private final LoadListener listener;

    public LoadHelper(String uri, LoadListener listener) {
        this.uri = uri;
        this.listener = listener;
    }

    public LoadRequest commit() {
        LoadRequest request = new LoadRequest(uri, listener);
        request.start();
        return request;
    }
}
