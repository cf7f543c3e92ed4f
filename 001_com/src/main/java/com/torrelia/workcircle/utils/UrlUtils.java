package com.torrelia.workcircle.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.URLSpan;
import android.util.Patterns;

import java.util.regex.Matcher;

/**
 * Marks the web addresses in a post or comment as links.
 */
public class UrlUtils {

    public static SpannableStringBuilder formatUrlString(String contentStr) {
        SpannableStringBuilder sp = new SpannableStringBuilder();
        if (TextUtils.isEmpty(contentStr)) {
            return sp;
        }
        sp.append(contentStr);
        Matcher m = Patterns.WEB_URL.matcher(contentStr);
        while (m.find()) {
            String url = m.group();
            if (!url.matches("(?is)[a-z][a-z0-9+.-]*://.*")) {
                url = "http://" + url;
            }
            sp.setSpan(new URLSpan(url), m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return sp;
    }
}
