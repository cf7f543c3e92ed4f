package com.sysarix.kuasheng.func.richtext.htmltextview;

import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

/**
 * Shows rich-text (HTML) content in a plain TextView.
 */
public class RichTextUtil {

    private RichTextUtil() {
    }

    /**
     * True for null or blank HTML, and for HTML with neither visible text nor an image, such as the
     * editor's empty "&lt;p&gt;&lt;br&gt;&lt;/p&gt;".
     */
    public static boolean isEmpty(String html) {
        if (TextUtils.isEmpty(html) || TextUtils.isEmpty(html.trim())) {
            return true;
        }
        if (html.toLowerCase().contains("<img")) {
            return false;
        }
        return TextUtils.isEmpty(HtmlSys.fromHtml(html).toString().trim());
    }

    /**
     * Formats html with the builder's listeners and shows it, with clickable links, tags and
     * mentions.
     */
    public static void setTextViewSpanned(TextView textView, String html, HtmlFormatterBuilder builder) {
        textView.setText(HtmlFormatter.setHtml(builder, html));
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
