package com.torrelia.im.module.widget.dialog;

/**
 * Told which button of a dialog was tapped; by default nothing happens.
 */
public abstract class DialogClickListener {
    public void onClick(BaseType type) {
    }
}
