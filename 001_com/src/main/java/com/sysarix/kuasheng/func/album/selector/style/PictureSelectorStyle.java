package com.sysarix.kuasheng.func.album.selector.style;

/**
 * Look of the selector screen.
 */
public class PictureSelectorStyle {
    /** the selected items show their order number instead of a tick */
    public boolean isSelectNumberStyle;
    public int statusBarColor;
    public int titleBarBackgroundColor;
    public int completeTextColor;
}
