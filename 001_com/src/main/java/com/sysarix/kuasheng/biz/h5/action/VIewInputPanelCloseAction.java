/*
 * Handles this bridge call with an empty execute, so the call has no effect.
 */
package com.sysarix.kuasheng.biz.h5.action;

import com.sysarix.kuasheng.biz.h5.core.JsAction;

public class VIewInputPanelCloseAction extends JsAction {
    @Override
    public void execute() {

    }
}
