package com.sysarix.kuasheng.common.ui.widget.xpopup.enums;

/**
 * How a popup's content enters and leaves: ScaleAlphaFromCenter grows from its centre while it
 * fades in, and shrinks back while it fades out.
 */
public enum PopupAnimation {
    ScaleAlphaFromCenter
}
