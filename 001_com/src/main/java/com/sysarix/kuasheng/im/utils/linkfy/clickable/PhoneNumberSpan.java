/*
 * A span for a phone-like number that draws without underline. On click it offers the waybill
 * query and call labels, in that order, to an ILinkClick callback. The number is passed exactly as
 * the constructor received it, and every click path records one ClickTracker event.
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

public class PhoneNumberSpan extends ClickableSpan {

    private String number;
    private Context context;
    private int color;
    private ILinkClick mLinkClick;

    /**
     * Private; delegates with color 0, which keeps the inherited link color, and no callback.
     */
    private PhoneNumberSpan(Context context, String number) {
        this(context, number, 0, null);
    }

    public PhoneNumberSpan(Context context, String number, int color, ILinkClick linkClick) {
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
        list.add("呼叫");
        // Without a callback, the list is dropped and the click is only tracked.
        if (mLinkClick != null) {
            mLinkClick.onClick(context, null, number, list);
        }

        ClickTracker.trackViewOnClick(widget);
    }
}
