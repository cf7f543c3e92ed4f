/*
 * Displays sticker images in image views from one of three sources: files in the app's assets for
 * system categories, downloads through ImageLoadHelper for other categories, and GIF decoding for
 * animated stickers shown in a StickerImageView. The shorter load overloads fill in defaults and
 * all reach the full load. loadInSession makes the same choice but adds a failure image and a 100
 * dp size on failure. The local path from StickerManager is both the asset path and the save path
 * handed to the downloader, and downloaded GIFs are decoded again from that path. ImageLoadingImpl
 * shows and hides the progress bar and tags the view with whether loading completed.
 */
package im.yixin.b.qiye.module.sticker.loader;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.download.ImageDownloader;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import com.sysarix.lib.util.DensityUtil;
import im.yixin.b.qiye.model.image.ImageLoadHelper;
import im.yixin.b.qiye.module.sticker.helper.StickerHelper;
import im.yixin.b.qiye.module.sticker.model.StickerManager;
import im.yixin.b.qiye.module.sticker.view.StickerImageView;
import im.yixin.qiye.R;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifDrawableBuilder;

public class Loader {
    private static final String TAG = "Loader";
    /**
     * volatile makes the instance written inside the lock visible to threads that read it in the
     * unlocked first check.
     */
    private static volatile Loader instance;

    public static Loader getInstance() {
        if (instance == null) {
            synchronized (Loader.class) {
                if (instance == null) {
                    instance = new Loader();
                }
            }
        }
        return instance;
    }

    private Loader() {

    }

    /**
     * Passes no progress bar, url or suffix; the null suffix becomes jpg in the full load, so the
     * still-image branch runs.
     */
    public void load(ImageView imageView, String category, String name) {
        load(imageView, null, category, name, null, null);
    }

    public void load(ImageView imageView, ProgressBar progressBar, String category, String name, String url, String suffix) {
        // GIF stickers animate by default: "GIF" or "gif" gives startAuto true, while "png" or a
        // null suffix gives false.
        load(imageView, progressBar, category, name, url, suffix, (suffix == null ? false : suffix.equalsIgnoreCase("gif")));
    }

    public void load(ImageView imageView, ProgressBar progressBar, String category, String name, String url, String suffix, boolean startAuto) {
        // Defaults to a synchronous download and does not clear the view before loading.
        load(imageView, true, false, progressBar, category, name, url, suffix, startAuto);
    }

    public void load(ImageView imageView, boolean syncDownload, boolean resetViewBeforeLoading, final ProgressBar progressBar, String category, String name, String url, String suffix,
                     final boolean startAuto) {
        // A null or empty suffix is treated as jpg, so the still-image branch is taken.
        if (TextUtils.isEmpty(suffix)) {
            suffix = "jpg";
        }
        // TIFF is not decoded: the view gets a placeholder, the progress bar is hidden, and no
        // load starts.
        if (suffix.equalsIgnoreCase("tiff")) {
            imageView.setImageResource(R.drawable.unsupport_sticker);
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
            return;
        }
        final String path = StickerManager.getInstance().getPath(category, name);

        // Animation needs both a StickerImageView and a gif suffix; a plain ImageView with a gif
        // goes through the still-image branch.
        boolean isGif = (imageView instanceof StickerImageView && suffix.equalsIgnoreCase("gif"));
        if (isGif) {
            // System categories read the file straight from the app's assets at path; other
            // categories are downloaded from url.
            if (StickerHelper.isSystem(category)) {
                GifDrawableBuilder gifDrawable = new GifDrawableBuilder().from(imageView.getContext().getAssets(), path);
                showGif((StickerImageView) imageView, gifDrawable, startAuto);
            } else {
                Map<String, String> extraForDownloader = new HashMap<>(1);
                extraForDownloader.put("extra_sticker_save_path", path);
                // The displayer ignores the decoded bitmap and builds a GifDrawable from the file
                // at path, the same path given to the downloader as extra_sticker_save_path, so
                // the animation comes from that file.
                ImageLoadHelper.load(url, imageView, syncDownload, new DisplayImageOptions.Builder().resetViewBeforeLoading(resetViewBeforeLoading)
                        .displayer(new BitmapDisplayer() {
                            @Override
                            public void display(Bitmap bitmap, ImageAware imageAware, LoadedFrom loadedFrom) {
                                showGif((StickerImageView) imageAware.getWrappedView(), new GifDrawableBuilder().from(path), startAuto);
                            }
                        })
                        .extraForDownloader(extraForDownloader).build(), getImageLoadingListener(progressBar));
            }
        } else {
            // 普通图片直接用ImageLoader加载
            if (StickerHelper.isSystem(category)) {
                // Asset loads are started without a listener, so no callback would hide the
                // progress bar; it is hidden up front instead.
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
                ImageLoadHelper.load(ImageDownloader.Scheme.ASSETS.wrap(path), imageView);
            } else {
                Map<String, String> extraForDownloader = new HashMap<>(1);
                extraForDownloader.put("extra_sticker_save_path", path);
                // Unlike the GIF branch, still images are also cached in memory.
                ImageLoadHelper.load(url, imageView, syncDownload, new DisplayImageOptions.Builder().resetViewBeforeLoading(resetViewBeforeLoading).cacheInMemory(true)
                        .extraForDownloader(extraForDownloader).build(),
                                                    getImageLoadingListener(progressBar));
            }
        }
    }

    /**
     * Makes the same source choice as the full load. For downloads, a failure shows
     * load_sticker_failed and the listener resizes the view to 100 dp.
     */
    public void loadInSession(ImageView imageView, boolean syncDownload, boolean resetViewBeforeLoading,
                              final ProgressBar progressBar, String category, String name, String url, String suffix, final boolean startAuto) {
        if (TextUtils.isEmpty(suffix)) {
            suffix = "jpg";
        }
        if (suffix.equalsIgnoreCase("tiff")) {
            imageView.setImageResource(R.drawable.unsupport_sticker);
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
            return;
        }
        final String path = StickerManager.getInstance().getPath(category, name);

        boolean isGif = (imageView instanceof StickerImageView && suffix.equalsIgnoreCase("gif"));
        if (isGif) {
            if (StickerHelper.isSystem(category)) {
                GifDrawableBuilder gifDrawable = new GifDrawableBuilder().from(imageView.getContext().getAssets(), path);
                showGif((StickerImageView) imageView, gifDrawable, startAuto);
            } else {
                Map<String, String> extraForDownloader = new HashMap<>(1);
                extraForDownloader.put("extra_sticker_save_path", path);
                ImageLoadHelper.load(url, imageView, syncDownload, new DisplayImageOptions.Builder().showImageOnFail(R.drawable.load_sticker_failed).resetViewBeforeLoading(resetViewBeforeLoading)
                        .displayer(new BitmapDisplayer() {
                            @Override
                            public void display(Bitmap bitmap, ImageAware imageAware, LoadedFrom loadedFrom) {
                                showGif((StickerImageView) imageAware.getWrappedView(), new GifDrawableBuilder().from(path), startAuto);
                            }
                        })
                        .extraForDownloader(extraForDownloader).build(), getImageLoadingListener(progressBar, true));
            }
        } else {
            // 普通图片直接用ImageLoader加载
            if (StickerHelper.isSystem(category)) {
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
                ImageLoadHelper.load(ImageDownloader.Scheme.ASSETS.wrap(path), imageView);
            } else {
                Map<String, String> extraForDownloader = new HashMap<>(1);
                extraForDownloader.put("extra_sticker_save_path", path);
                ImageLoadHelper.load(url, imageView, syncDownload,
                                                    new DisplayImageOptions.Builder()
                                                            .resetViewBeforeLoading(resetViewBeforeLoading)
                                                            .showImageOnFail(R.drawable.load_sticker_failed)
                                                            .cacheInMemory(true)
                                                            .extraForDownloader(extraForDownloader)
                                                            .build(),
                                                    getImageLoadingListener(progressBar, true));
            }
        }
    }

    private ImageLoadingListener getImageLoadingListener(final ProgressBar progressBar) {
        return new ImageLoadingImpl(progressBar, false);
    }

    private ImageLoadingListener getImageLoadingListener(final ProgressBar progressBar, boolean showImgOnFailed) {
        return new ImageLoadingImpl(progressBar, showImgOnFailed);
    }

    /**
     * Progress-bar and view-tag callbacks used by every downloaded load; asset loads pass no
     * listener.
     */
    static class ImageLoadingImpl implements ImageLoadingListener {

        /**
         * Held weakly so a pending load does not keep the progress bar alive; null when no bar was
         * given, and each callback checks both cases.
         */
        private WeakReference<ProgressBar> pbRef;
        private boolean showImgOnFialed;

        public ImageLoadingImpl(ProgressBar p, boolean showImgFailed) {
            showImgOnFialed = showImgFailed;
            if (p != null) {
                pbRef = new WeakReference<>(p);
            }
        }

        @Override
        public void onLoadingStarted(String imageUri, View view) {
            if (pbRef != null && pbRef.get() != null) {
                pbRef.get().setVisibility(View.VISIBLE);
            }
            // The view's tag holds a Boolean: false while loading, set to true in
            // onLoadingComplete; failure and cancellation leave it false.
            view.setTag(Boolean.valueOf(false));
        }

        @Override
        public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
            if (pbRef != null && pbRef.get() != null) {
                pbRef.get().setVisibility(View.GONE);
            }
            if (showImgOnFialed) {
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                int dp100 = DensityUtil.dip2px(100f);
                // Layout is reset only when the size differs, which avoids a needless relayout.
                // Example: at density 3, 100 dp is 300 px, so a 300 x 300 view is left alone.
                if (dp100 != layoutParams.width || dp100 != layoutParams.height) {
                    layoutParams.width = dp100;
                    layoutParams.height = dp100;
                    view.setLayoutParams(layoutParams);
                }
            }
        }

        @Override
        public void onLoadingComplete(String imageUri, View view, android.graphics.Bitmap loadedImage) {
            if (pbRef != null && pbRef.get() != null) {
                pbRef.get().setVisibility(View.GONE);
            }
            view.setTag(Boolean.valueOf(true));
        }

        @Override
        public void onLoadingCancelled(String imageUri, View view) {
            if (pbRef != null && pbRef.get() != null) {
                pbRef.get().setVisibility(View.GONE);
            }
        }
    }

    private void showGif(StickerImageView imageView, GifDrawableBuilder gifDrawable, boolean startAuto) {
        if (gifDrawable == null) {
            return;
        }
        try {
            // build can throw IOException, such as when the file at path cannot be read; the error
            // is printed and the view is left unchanged.
            GifDrawable drawable = gifDrawable.build();
            if (startAuto) {
                // The GifDrawable itself is set, so it animates in the view.
                imageView.setImageDrawable(drawable);
            } else {
                // 不自动播放时只显示当前帧
                imageView.setImageBitmap(drawable.getCurrentFrame());
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
