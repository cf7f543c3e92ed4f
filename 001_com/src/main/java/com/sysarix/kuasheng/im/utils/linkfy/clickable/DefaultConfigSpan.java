/*
 * Draws text without underline and, on click, forwards a caller-chosen type string and the value
 * to an ILinkClick callback with an empty action list. Unlike DefaultSpan, it never inspects the
 * value to choose actions. When ViewClickUtil.isFastDoubleClick returns true or the value is null,
 * the click is only recorded with ClickTracker.
 */
package com.sysarix.kuasheng.im.utils.linkfy.clickable;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.sysarix.kuasheng.common.kit.util.ViewClickUtil;
import com.sysarix.kuasheng.im.utils.linkfy.ILinkClick;
import com.umeng.analytics.autotrack.ClickTracker;

import java.util.ArrayList;

public class DefaultConfigSpan extends ClickableSpan {

    private String number;
    private Context context;
    private String types;
    private int color;
    private ILinkClick mLinkClick;

    /**
     * 普通文本
     *
     * @param context
     * @param types
     * @param number
     */
    public DefaultConfigSpan(Context context, String types, String number) {
        // Color 0 keeps the inherited link color, and a null callback leaves clicks only tracked.
        this(context, types, number, 0, null);
    }

    public DefaultConfigSpan(Context context, String types, String number, int color, ILinkClick linkClick) {
        this.context = context;
        this.types = types;
        this.number = number;
        this.color = color;
        this.mLinkClick = linkClick;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
        // Here color is a resource id resolved through the context; 0 means no override.
        if (color != 0)
            ds.setColor(context.getResources().getColor(color));
    }

    @Override
    public void onClick(View widget) {
        if (ViewClickUtil.isFastDoubleClick(widget)) {
            ClickTracker.trackViewOnClick(widget);
            return;
        }
        if (number == null) {
            ClickTracker.trackViewOnClick(widget);
            return;
        }
        if (mLinkClick != null) {
            ArrayList<String> list = new ArrayList<>();
            mLinkClick.onClick(context, types, number, list);
        }

        ClickTracker.trackViewOnClick(widget);
    }
}
