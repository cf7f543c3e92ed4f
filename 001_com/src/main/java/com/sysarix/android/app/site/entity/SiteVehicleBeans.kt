package com.sysarix.android.app.site.entity

/** Last reported state of a vehicle (vms.console.vehicle.getLastPlaceByCarNOs); signal is the device's signal strength. */
class MarketLastplaceInfo {
    var plateNumber: String? = null
    var signal: String = ""
}

/** Road distance from a vehicle to its next destination, in metres (vms.console.location.getvehicledestinationdistance). */
class VehicleDistanceInfo {
    var totalLength: Double? = null
}

/** A vehicle found by vms.console.vehicle.searchVehicleData, with its device and video channels. */
class SearchVehicle {
    var onLine: Int = 0
    var accStatus: String? = null
    var deviceSn: String? = null
    var videoBeanChannelList: MutableList<VideoChannel> = mutableListOf()

    class VideoChannel {
        var channelCode: String? = null
        var channelNo: String = ""
        var channelName: String? = null
    }
}
