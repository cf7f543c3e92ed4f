/*
 * Handles a JS message by reading its params string; execute has no other effect.
 */
package com.sysarix.kuasheng.biz.h5.action;

import com.sysarix.kuasheng.biz.h5.core.JsAction;

public class ViewInputPanelAction extends JsAction {
    @Override
    public void execute() {
        String params = jsMessage.params;
    }
}
