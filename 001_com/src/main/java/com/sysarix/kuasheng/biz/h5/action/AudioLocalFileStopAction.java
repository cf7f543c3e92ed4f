/*
 * Stops whatever the shared `AudioManger` instance is playing. No reply is sent to JS, and any
 * exception is only logged.
 */
package com.sysarix.kuasheng.biz.h5.action;

import com.sysarix.kuasheng.biz.h5.core.JsAction;
import com.sysarix.kuasheng.biz.h5.tools.AudioManger;
import com.sysarix.kuasheng.common.kit.log.KyLog;

public class AudioLocalFileStopAction extends JsAction {
    @Override
    public void execute() {
        try {
            AudioManger.getInstance().stopPlay();
        }catch (Exception e){
            KyLog.e(TAG,"execute e:"+e);
        }
    }
}
