/*
 * A span for a waybill number that draws without underline. On click it offers only the waybill
 * query label, with the number, to an ILinkClick callback. It returns early when isFastDoubleClick
 * returns true, and every path records the click once with ClickTracker.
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

public class WaybillSpan extends ClickableSpan {

    private String number;
    private Context context;
    private int color;
    private ILinkClick mLinkClick;

    /**
     * Private; color 0 keeps the inherited link color, and a null callback leaves clicks only
     * tracked.
     */
    private WaybillSpan(Context context, String number) {
        this(context, number, 0, null);
    }

    public WaybillSpan(Context context, String number, int color, ILinkClick linkClick) {
        this.context = context;
        this.number = number;
        this.color = color;
        this.mLinkClick = linkClick;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
        // color is a resource id resolved through the context.
        if (color != 0)
            ds.setColor(context.getResources().getColor(color));
    }

    @Override
    public void onClick(View widget) {
        if (ViewClickUtil.isFastDoubleClick(widget)) {
            ClickTracker.trackViewOnClick(widget);
            return;
        }
        ArrayList<String> list = new ArrayList<>();
        list.add("查询运单号");
        if (mLinkClick != null) {
            mLinkClick.onClick(context, null, number, list);
        }

        ClickTracker.trackViewOnClick(widget);
    }
}
