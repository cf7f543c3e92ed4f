package com.sysarix.kuasheng.im.utils.linkfy.clickable;

import android.content.Context;

/**
 * Span for a training-site (Gensee) link: holds the room part of the address after the site
 * prefix; like the other URL spans it removes the underline and tracks the tap.
 */
public class GenseeSpan extends LinkUrlSpan {

    public GenseeSpan(Context context, String url) {
        super(context, url, 0);
    }
}
