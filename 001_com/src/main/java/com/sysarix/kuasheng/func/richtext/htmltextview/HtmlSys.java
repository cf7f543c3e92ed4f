package com.sysarix.kuasheng.func.richtext.htmltextview;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spanned;

/**
 * The rich-text module's entry to the system HTML converter (android.text.Html), with its own
 * ImageGetter type for &lt;img&gt; sources.
 */
public class HtmlSys {

    private HtmlSys() {
    }

    /**
     * Supplies the drawable for an &lt;img src&gt;; null leaves the image out.
     */
    public interface ImageGetter {
        Drawable getDrawable(String source);
    }

    public static Spanned fromHtml(String source) {
        return fromHtml(source, Html.FROM_HTML_MODE_LEGACY, null, null);
    }

    public static Spanned fromHtml(String source, int flags) {
        return fromHtml(source, flags, null, null);
    }

    public static Spanned fromHtml(String source, int flags, ImageGetter imageGetter, Html.TagHandler tagHandler) {
        Html.ImageGetter getter = imageGetter == null ? null : imageGetter::getDrawable;
        return Html.fromHtml(source == null ? "" : source, flags, getter, tagHandler);
    }
}
