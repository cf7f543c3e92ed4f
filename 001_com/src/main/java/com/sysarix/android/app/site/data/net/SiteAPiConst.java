/*
 * Holds the dotted service method names used for realtime and historical video, playback control,
 * vehicle location, drivers, video feedback and site camera or employee lookups. Callers reference
 * these constants instead of literals.
 */
package com.sysarix.android.app.site.data.net;

public interface SiteAPiConst {


    /**
     * 获取实时视频
     */
    String realtime = "vms.adapter.vedio.realtime";
    String getHisVedio = "vms.adapter.vedio.getHisVedio";
    String playbackControl = "vms.adapter.vedio.playbackControl";
    String getvehicledestinationdistance = "vms.console.location.getvehicledestinationdistance";
    String getDriverList = "vms.transport.vehicle.getDriverByCarNO";
    String FEEDBACK_RECORD_LIST = "vms.transport.videoFeedback.getFeedbackRecord";
    //保存异常反馈
    String saveAbnormalFeedback = "vms.transport.videoFeedback.save";
    //海康
    String serviceToken = "ims.site.route.hikvision.serviceToken";
    //工地摄像头
    String VEDIO_SURVEILLANCE_DATA = "ims.site.siteMonitorOfficeExt.h5.officeCameraInfo";
    String VEDIO_SEARCH_VEHICLE_DATA = "vms.console.vehicle.searchVehicleData";

    String getLastPlaceByCarNOs = "vms.console.vehicle.getLastPlaceByCarNOs";
    String VEDIO_SURVEILLANCE_EMPLOYEE_DATA = "ims.site.officeEmployee.h5.search";
    String VEDIO_SURVEILLANCE_EMPLOYEE_H5 = "ims.site.officeEmployee.searchForH5";
    /**
     * This name spells video correctly, unlike getHisVedio above; the two are different strings
     * and cannot be swapped.
     */
    String getHisVideoListByTime = "vms.adapter.video.getHisVideoListByTime";
}
