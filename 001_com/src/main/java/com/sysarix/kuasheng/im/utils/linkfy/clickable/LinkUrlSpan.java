/*
 * Base span for links. It removes the underline, paints color directly as a color value when it is
 * nonzero, and on click only records the event with ClickTracker. CustomLinkUrlSpan overrides
 * onClick to forward the url.
 */
package com.sysarix.kuasheng.im.utils.linkfy.clickable;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.sysarix.kuasheng.common.kit.util.ViewClickUtil;
import com.umeng.analytics.autotrack.ClickTracker;

public class LinkUrlSpan extends ClickableSpan {
    /**
     * url and context are protected so subclasses can hand them to their own click handling.
     */
    protected String url;
    private String linkRex = "([a-zA-Z0-9_-]+(\\.[a-zA-Z0-9_-]+)+(\\.[a-zA-Z_-]+))|([a-zA-Z0-9_-]+(\\.[a-zA-Z_-]+)+)";
    private String emailRex = "([a-zA-Z0-9_-]+@[a-zA-Z0-9_-]+(\\.[a-zA-Z0-9_-]+)+(\\.[a-zA-Z_-]+))|([a-zA-Z0-9_-]+@[a-zA-Z0-9_-]+(\\.[a-zA-Z_-]+)+)";
    protected Context context;
    /**
     * 颜色
     */
    private int color;

    /**
     * Package-private, so only classes in this package can build it without a color. color then
     * stays 0 and the default link color is kept.
     */
    LinkUrlSpan(Context context, String url) {
        this.url = url;
        this.context = context;
    }

    public LinkUrlSpan(Context context, String url, int color) {
        this(context, url);
        this.color = color;
    }

    @Override
    public void onClick(View widget) {
        if (ViewClickUtil.isFastDoubleClick(widget)) {
            ClickTracker.trackViewOnClick(widget);
            return;
        }

        ClickTracker.trackViewOnClick(widget);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setUnderlineText(false);/*去除下划线*/
        if (color != 0)
            ds.setColor(color);
    }
}
