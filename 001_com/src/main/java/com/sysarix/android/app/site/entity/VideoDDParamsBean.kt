package com.sysarix.android.app.site.entity

import com.galravio.bysk.entity.Search
import com.galravio.bysk.entity.User
import com.galravio.bysk.entity.Vehicle

/**
 * What the DD (BSJ terminal) player keeps about the vehicle it shows: the terminal, the user the
 * BSJ services act for, the recorded-video search, and the vehicle's video channels.
 */
class VideoDDParamsBean {
    var mVehicle = Vehicle()
    var mUser = User()
    var mData = Search.Data()
    var videoChannelList: MutableList<CarBean>? = null
}

/**
 * The BSJ account of a vehicle search (the msg of vms.console.vehicle.searchVehicleData, as JSON).
 */
class DDParamBean {
    var userName: String? = null
    var token: String? = null
    var deviceTypeName: String? = null
    var deviceTypeCode: Int = 0
}
