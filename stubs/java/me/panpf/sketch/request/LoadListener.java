// Stand-in for the Sketch image library (me.panpf.sketch, not served on Maven Central): only the members the preview calls.
package me.panpf.sketch.request;

public interface LoadListener {
    void onStarted();
    void onCompleted(LoadResult result);
    void onError(ErrorCause cause);
    void onCanceled(CancelCause cause);
}
