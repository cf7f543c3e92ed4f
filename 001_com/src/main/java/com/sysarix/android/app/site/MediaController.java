package com.sysarix.android.app.site;

/**
 * The video player's control bar; its speed buttons report to an {@link OnClickSpeedAdjustListener}.
 */
public class MediaController {

    /** Told which speed button was tapped: normal, faster or slower. */
    public interface OnClickSpeedAdjustListener {
        void onClickNormal();

        void onClickFaster();

        void onClickSlower();
    }
}
