package com.torrelia.im.module.widget.dialog;

/**
 * Told which row of a list dialog was tapped.
 */
public interface DialogItemListener {
    void dialogItemClick(int item);
}
