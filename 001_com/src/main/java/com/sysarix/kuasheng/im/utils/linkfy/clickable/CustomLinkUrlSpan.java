/*
 * A link span whose click hands its URL to an ILinkClick callback. Drawing is inherited from
 * LinkUrlSpan, so color is a plain color value, not a resource id.
 */
package com.sysarix.kuasheng.im.utils.linkfy.clickable;

import android.content.Context;
import android.view.View;

import com.sysarix.kuasheng.common.kit.util.ViewClickUtil;
import com.sysarix.kuasheng.im.utils.linkfy.ILinkClick;
import com.umeng.analytics.autotrack.ClickTracker;

public class CustomLinkUrlSpan extends LinkUrlSpan {

    private ILinkClick mLinkClick;

    public CustomLinkUrlSpan(Context context, String url, int color, ILinkClick linkClick) {
        super(context, url, color);
        this.mLinkClick = linkClick;
    }

    @Override
    public void onClick(View widget) {
        if (ViewClickUtil.isFastDoubleClick(widget)) {
            ClickTracker.trackViewOnClick(widget);
            return;
        }
        if (mLinkClick != null) {
            // Only the inherited context and url carry data; the type and the action list are
            // passed as null.
            mLinkClick.onClick(context, null, url, null);
        }

        ClickTracker.trackViewOnClick(widget);
    }
}
