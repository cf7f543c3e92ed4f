/*
 * Callback reporting an image URI's load progress as current out of total.
 */
package im.yixin.b.qiye.module.sticker.loader;

public interface LoadingProgressListener {
    public void onProgressUpdate(String imageUri, int current, int total);
}
