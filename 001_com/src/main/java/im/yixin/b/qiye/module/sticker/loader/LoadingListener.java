/*
 * Callbacks for the start, failure, completion and cancellation of a load, each given its path.
 */
package im.yixin.b.qiye.module.sticker.loader;

public interface LoadingListener {
    public void onLoadingStarted(String path);

    public void onLoadingFailed(String path);

    public void onLoadingCompleted(String path);

    public void onLoadingCancelled(String path);
}
