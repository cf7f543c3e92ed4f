package com.sysarix.kuasheng.func.richtext.htmltextview;

import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.sysarix.kuasheng.common.kit.log.KyLog;

import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads the &lt;img src&gt; of HTML shown in a TextView from the network. getDrawable returns an empty
 * placeholder at once; when the image has been downloaded it is put into the placeholder (scaled to
 * the TextView's width when matchParentWidth) and the TextView is laid out again.
 */
public class HtmlHttpImageGetter implements HtmlSys.ImageGetter {

    private static final String TAG = "HtmlHttpImageGetter";
    private static final ExecutorService LOADER = Executors.newFixedThreadPool(2);

    private final WeakReference<TextView> containerReference;
    private final boolean matchParentWidth;

    public HtmlHttpImageGetter(TextView textView, boolean matchParentWidth) {
        this.containerReference = new WeakReference<>(textView);
        this.matchParentWidth = matchParentWidth;
    }

    @Override
    public Drawable getDrawable(String source) {
        final UrlDrawable urlDrawable = new UrlDrawable();
        LOADER.execute(() -> {
            Drawable drawable = fetchDrawable(source);
            TextView container = containerReference.get();
            if (drawable == null || container == null) {
                return;
            }
            container.post(() -> {
                float scale = getScale(container, drawable);
                urlDrawable.setBounds(0, 0, (int) (drawable.getIntrinsicWidth() * scale),
                        (int) (drawable.getIntrinsicHeight() * scale));
                drawable.setBounds(urlDrawable.getBounds());
                urlDrawable.drawable = drawable;
                container.invalidate();
                // Setting the same text again makes the layout take the image's new bounds.
                container.setText(container.getText());
            });
        });
        return urlDrawable;
    }

    private Drawable fetchDrawable(String source) {
        TextView container = containerReference.get();
        if (source == null || container == null) {
            return null;
        }
        try (InputStream is = new URL(source).openStream()) {
            return new BitmapDrawable(container.getResources(), is);
        } catch (Exception e) {
            KyLog.e(TAG, "load image " + source + " failed: " + e, true);
            return null;
        }
    }

    private float getScale(TextView container, Drawable drawable) {
        float width = drawable.getIntrinsicWidth();
        if (!matchParentWidth || width <= 0 || container.getWidth() <= 0) {
            return 1f;
        }
        return (container.getWidth() - container.getPaddingLeft() - container.getPaddingRight()) / width;
    }

    private static class UrlDrawable extends BitmapDrawable {
        private Drawable drawable;

        @Override
        public void draw(Canvas canvas) {
            if (drawable != null) {
                drawable.draw(canvas);
            }
        }
    }
}
