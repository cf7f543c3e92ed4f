package com.torrelia.im.module.widget.dialog;

/**
 * Which button of a dialog was tapped.
 */
public enum BaseType {
    OK, NO
}
