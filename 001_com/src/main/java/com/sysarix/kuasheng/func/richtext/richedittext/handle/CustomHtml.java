package com.sysarix.kuasheng.func.richtext.richedittext.handle;

import android.text.Html;
import android.text.Spanned;

/**
 * HTML of the rich-text editor as a Spanned (text with its styles); the custom tags (at, file,
 * action) keep their text. Null gives an empty result.
 */
public class CustomHtml {

    private CustomHtml() {
    }

    public static Spanned fromHtml(String source) {
        return Html.fromHtml(source == null ? "" : source, Html.FROM_HTML_MODE_LEGACY);
    }
}
