/*
 * Hands the raw params string to the site service's playLiveHikVideo without parsing it here, so
 * the service does all reading of fields.
 */
package com.sysarix.kuasheng.biz.h5.action;

import com.sysarix.kuasheng.api.ISiteService;
import com.sysarix.kuasheng.biz.h5.core.JsAction;
import com.sysarix.kuasheng.router.PluginService;

/**
 * 海康视频播放 实时监控播放
 */
public class VideoMonitorLiveHikVideoAction extends JsAction {
    @Override
    public void execute() {
        String params = jsMessage.params;
        try {
            ISiteService service = PluginService.getService(ISiteService.class);
            service.playLiveHikVideo(activity, params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
