/*
 * A span for a meeting id that removes the underline and paints color as a raw color value when it
 * is nonzero. On click it only records the event with ClickTracker.
 */
package com.sysarix.kuasheng.im.utils.linkfy.clickable;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.sysarix.kuasheng.common.kit.util.ViewClickUtil;
import com.umeng.analytics.autotrack.ClickTracker;

public class TencentMeetingSpan extends ClickableSpan {
    protected String id;
    protected Context context;
    private int color;

    /**
     * Package-private; color stays 0, so updateDrawState keeps the inherited link color.
     */
    TencentMeetingSpan(Context context, String id) {
        this.id = id;
        this.context = context;
    }

    public TencentMeetingSpan(Context context, String id, int color) {
        this(context, id);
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
