package com.sysarix.android.app.site.data.net.req

/** Live video channels of a vehicle (vms.adapter.vedio.realtime). */
class LivingReqInfo {
    var vehicleNo: String? = null
    var deviceType: String? = null
}

/** Recorded video of a vehicle between two times (vms.adapter.video.getHisVideoListByTime). */
class VedioListReqInfo {
    var deviceType: Int? = null
    var vehicleNo: String? = null
    var startTime: String? = null
    var endTime: String? = null
}

/** Drivers of a vehicle (vms.transport.vehicle.getDriverByCarNO); startTime only for business type "2". */
class DriverListReqInfo {
    var businessType: String? = null
    var plateNumber: String? = null
    var startTime: String? = null
}

/** Vehicle search (vms.console.vehicle.searchVehicleData). */
class SearchVehicleReqInfo {
    var queryValue: String? = null
    var queryFlag: String? = null
    var accFlag: String? = null
}

/** Feedback about a vehicle's video channel (vms.transport.videoFeedback.save). */
class AbnormalFeedbackReqInfo {
    var plateNumber: String? = null
    var videoChannel: String? = null
    var feedbackType: String? = null
    var reason: String? = null
}
