/*
 * Registers itself with JsActionManager and asks AudioManger to stop the current recording. Any
 * exception is printed, and nothing is sent back to JS from here.
 */
package com.sysarix.kuasheng.biz.h5.action;

import com.sysarix.kuasheng.biz.h5.core.JsAction;
import com.sysarix.kuasheng.biz.h5.core.JsActionManager;
import com.sysarix.kuasheng.biz.h5.tools.AudioManger;

public class RecordStopAction extends JsAction {
    @Override
    public void execute() {
        JsActionManager.addAction(this);
        try {
            AudioManger.getInstance().stopRecord();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
