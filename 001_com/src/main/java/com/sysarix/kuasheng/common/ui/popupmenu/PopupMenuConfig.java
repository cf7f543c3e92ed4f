/*
 * Style codes for PopupMenuAdapter, selecting row layout and default text colour. Unlisted codes
 * behave like TYPE_BG_BLACK.
 */
package com.sysarix.kuasheng.common.ui.popupmenu;

public class PopupMenuConfig {
    public static final int TYPE_BG_BLACK = 0;
    public static final int TYPE_BG_WHITE = 1;
    public static final int TYPE_BG_WHITE_SMALL_TEXT = 2;
    public static final int TYPE_BG_WHITE_LOGIN = 3;
    public static final int TYPE_BG_LEFT = 4;
}
