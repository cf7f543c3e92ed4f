package com.sysarix.kuasheng.common.ui.widget.xpopup.core;

import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;

/**
 * Where and how a popup is shown, filled in by XPopup.Builder: the view it is attached to (or
 * watched for its position), the touch point, offsets in px, the window's decor view it is added
 * to, and for team popups the view whose top edge the popup aligns to.
 */
public class PopupInfo {
    public View atView;
    public View watchView;
    public PointF touchPoint;
    public int offsetX;
    public int offsetY;
    public ViewGroup decorView;
    public boolean isTeam;
    public View alignView;
    public boolean dismissOnTouchOutside = true;

    public View getAtView() {
        return atView;
    }
}
