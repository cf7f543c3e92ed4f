package com.sysarix.kuasheng.common.ui.badgeview;

/**
 * Told when the user drags a badge away, which hides it.
 */
public interface BGADragDismissDelegate {
    void onDismiss(BGABadgeTextView badge);
}
