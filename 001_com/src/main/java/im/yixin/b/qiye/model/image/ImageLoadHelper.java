package im.yixin.b.qiye.model.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.download.ImageDownloader;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.io.File;

import im.yixin.b.qiye.model.account.AccountHelper;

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

    /** loads url's picture for no view; the listener gets it */
    public static void loadImage(String url, DisplayImageOptions options, ImageLoadingListener listener) {
        loader(AccountHelper.getContext()).loadImage(url, options, listener);
    }

    /** loads url's picture into the given target (e.g. a NonViewAware of a fixed size) */
    public static void loadImageToAware(String url, ImageAware aware, DisplayImageOptions options,
                                        ImageLoadingListener listener) {
        loader(AccountHelper.getContext()).displayImage(url, aware, options, listener);
    }

    /** whether the loader knows where to fetch url from (http, https, file, content, assets, drawable) */
    public static boolean isLoadableUrl(String url) {
        return url != null && ImageDownloader.Scheme.ofUri(url) != ImageDownloader.Scheme.UNKNOWN;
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

    /** the path of url's disk-cached file, or null when it is not cached */
    public static String getLocalPath(String url) {
        File file = getCachedFile(url);
        return file == null ? null : file.getAbsolutePath();
    }
}
