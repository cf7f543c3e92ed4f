/*
 * A span for an OA code that draws without underline. On click it offers only the OA query label,
 * with the code, to an ILinkClick callback. When isFastDoubleClick returns true or the code is
 * null, it returns early. Every path records the click once with ClickTracker.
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

public class OaSpan extends ClickableSpan {

    private String number;
    private Context context;
    private int color;
    private ILinkClick mLinkClick;

    /**
     * Private, so only this class can build a span with color 0 and no callback, whose clicks are
     * only tracked.
     */
    private OaSpan(Context context, String number) {
        this(context, number, 0, null);
    }

    public OaSpan(Context context, String number, int color, ILinkClick linkClick) {
        this.context = context;
        this.number = number;
        this.color = color;
        this.mLinkClick = linkClick;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
        // color is a resource id resolved through the context; 0 keeps the inherited link color.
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
        ArrayList<String> list = new ArrayList<>();
        list.add("查询OA申请编码");
        if (mLinkClick != null) {
            mLinkClick.onClick(context, null, number, list);
        }

        ClickTracker.trackViewOnClick(widget);
    }
}
