package com.sysarix.kuasheng.common.ui.widget.xpopup;

import android.content.Context;
import android.graphics.Point;
import android.graphics.PointF;
import android.view.View;

import com.sysarix.kuasheng.common.ui.widget.xpopup.core.BasePopupView;
import com.sysarix.kuasheng.common.ui.widget.xpopup.core.PopupInfo;

/**
 * Entry to the popups: XPopup.Builder(context).watchView(view, point).asCustom(popup).show()
 * shows a custom popup placed against the view (or, without one, the point).
 */
public final class XPopup {

    private XPopup() {
    }

    public static class Builder {
        private final PopupInfo popupInfo = new PopupInfo();
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        /** The view the popup is placed against, and the point it was touched at (window px). */
        public Builder watchView(View view, Point point) {
            popupInfo.watchView = view;
            popupInfo.touchPoint = point == null ? null : new PointF(point.x, point.y);
            return this;
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.popupInfo = popupInfo;
            return popupView;
        }
    }
}
