package im.yixin.b.qiye.model.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.io.File;

/**
 * The older screens' picture loading through Universal Image Loader, set up on first use.
 */
public class ImageLoadHelper {

    private static ImageLoader loader(Context context) {
        ImageLoader loader = ImageLoader.getInstance();
        if (!loader.isInited()) {
            loader.init(ImageLoaderConfiguration.createDefault(context.getApplicationContext()));
        }
        return loader;
    }

    private static DisplayImageOptions placeholder(int resId) {
        return new DisplayImageOptions.Builder().showImageOnLoading(resId).showImageForEmptyUri(resId)
                .showImageOnFail(resId).cacheInMemory(true).cacheOnDisk(true).build();
    }

    public static void displayImage(String url, ImageView view) {
        loader(view.getContext()).displayImage(url, view);
    }

    public static void displayImage(String url, ImageView view, DisplayImageOptions options) {
        loader(view.getContext()).displayImage(url, view, options);
    }

    public static void displayImage(String url, ImageView view, int placeholderResId) {
        displayImage(url, view, placeholder(placeholderResId));
    }

    public static void display(String url, ImageView view, int placeholderResId) {
        displayImage(url, view, placeholderResId);
    }

    /** shrink: decode at the view's size rather than the picture's. */
    public static void display(String url, ImageView view, boolean shrink, DisplayImageOptions options,
                               ImageLoadingListener listener) {
        loader(view.getContext()).displayImage(url, new ImageViewAware(view, shrink), options, listener);
    }

    public static void loadImage(String url, ImageView view) {
        displayImage(url, view);
    }

    public static void load(String url, ImageView view) {
        displayImage(url, view);
    }

    public static void load(String url, ImageView view, boolean sync, DisplayImageOptions options) {
        load(url, view, sync, options, null);
    }

    /** sync: the picture is loaded on the calling thread and set before this returns. */
    public static void load(String url, ImageView view, boolean sync, DisplayImageOptions options,
                            ImageLoadingListener listener) {
        ImageLoader loader = loader(view.getContext());
        if (!sync) {
            loader.displayImage(url, view, options, listener);
            return;
        }
        Bitmap bitmap = loader.loadImageSync(url, options);
        if (bitmap != null) {
            view.setImageBitmap(bitmap);
        }
        if (listener != null) {
            listener.onLoadingComplete(url, view, bitmap);
        }
    }

    /** The disk-cached file of url, or null when it is not cached (or nothing was loaded yet). */
    public static File getCachedFile(String url) {
        ImageLoader loader = ImageLoader.getInstance();
        if (!loader.isInited() || url == null) {
            return null;
        }
        File file = loader.getDiskCache().get(url);
        return file != null && file.exists() ? file : null;
    }
}
