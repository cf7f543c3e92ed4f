/*
 * Wraps remote site, video, vehicle, driver and office-monitoring calls as suspend functions. Each
 * function hands a dotted method name, a request body and sometimes a header map to the inherited
 * requestObj or requestList helpers, and returns whatever that helper returns for the stated
 * element type. Most requests pass a typed request object through unchanged. The office and
 * employee searches instead build an ordered map, where later puts overwrite earlier keys. The
 * class holds no state, so calls may be made in any order.
 */
package com.sysarix.android.app.site.data.net

import com.sysarix.android.app.site.Utils
import com.sysarix.android.app.site.data.net.req.AbnormalFeedbackReqInfo
import com.sysarix.android.app.site.data.net.req.DriverListReqInfo
import com.sysarix.android.app.site.data.net.req.FeedbackListReqInfo
import com.sysarix.android.app.site.data.net.req.HisVedioReqInfo
import com.sysarix.android.app.site.data.net.req.LastPlaceByCarNOsReqInfo
import com.sysarix.android.app.site.data.net.req.LivingReqInfo
import com.sysarix.android.app.site.data.net.req.SearchVehicleReqInfo
import com.sysarix.android.app.site.data.net.req.SiteCameraInfo
import com.sysarix.android.app.site.data.net.req.SiteSearchInfo
import com.sysarix.android.app.site.data.net.req.SurveillanceVideoEmployeeInfo
import com.sysarix.android.app.site.data.net.req.SurveillanceVideoEmployeePageRow
import com.sysarix.android.app.site.data.net.req.SurveillanceVideoEmployeeReqInfo
import com.sysarix.android.app.site.data.net.req.SurveillanceVideoInfo
import com.sysarix.android.app.site.data.net.req.SurveillanceVideoReqInfo
import com.sysarix.android.app.site.data.net.req.VedioListReqInfo
import com.sysarix.android.app.site.data.net.req.VediovControlReqInfo
import com.sysarix.android.app.site.entity.CarBean
import com.sysarix.android.app.site.entity.DriverByTimeBean
import com.sysarix.android.app.site.entity.FeedBackDetailBean
import com.sysarix.android.app.site.entity.MarketLastplaceInfo
import com.sysarix.android.app.site.entity.SearchVehicle
import com.sysarix.android.app.site.entity.VehicleDistanceInfo
import com.sysarix.kuasheng.common.http.api.BaseRepository

/**
 * Stateless: every function only forwards to BaseRepository. Header maps differ by call: some pass
 * Utils.getHeadersMap(), some an empty map, and serviceToken passes no headers argument at all.
 */
class SiteRepository : BaseRepository() {

    /**
     * 获取海康视频token
     */
    suspend fun serviceToken(indexCode:String) = requestObj<Any>(
        method = "ims.site.route.hikvision.serviceToken",
        request = mutableMapOf<String, Any>().apply {
            // The request body is a one-entry map holding only the given indexCode.
            this["indexCode"] = indexCode
        }
    )

    /**
     * 历史视频
     */
    suspend fun getHisVedio(req: HisVedioReqInfo) = requestObj<Any>(
        method = "vms.adapter.vedio.getHisVedio", request = req, headers = Utils.getHeadersMap()
    )

    /**
     * 查当日视频列表
     */
    suspend fun getHisVideoListByTime(req: VedioListReqInfo) = requestObj<Any>(
        method = "vms.adapter.video.getHisVideoListByTime", request = req, headers = Utils.getHeadersMap()
    )

    /**
     * 实时视频
     */
    suspend fun getRealTime(req: LivingReqInfo) = requestList<CarBean>(
        method = "vms.adapter.vedio.realtime", request = req, headers = Utils.getHeadersMap()
    )

    /**
     * 视频回放控制
     */
    suspend fun playbackControl(req: VediovControlReqInfo) = requestObj<Any>(
        method = "vms.adapter.vedio.playbackControl", request = req, headers = mutableMapOf()
    )

    /**
     * 保存视频异常反馈
     */
    suspend fun saveAbnormalFeedback(req: AbnormalFeedbackReqInfo) = requestObj<Any>(
        method = "vms.transport.videoFeedback.save", request = req, headers = mutableMapOf()
    )

    /**
     * 视频反馈回显
     */
    suspend fun getFeedBackList(req: FeedbackListReqInfo) = requestList<FeedBackDetailBean>(
        method = "vms.transport.videoFeedback.getFeedbackRecord", request = req, headers = Utils.getHeadersMap()
    )

    /**
     * 按车牌号获取车辆最后位置
     */
    suspend fun getLastPlaceByCarNOs(req: LastPlaceByCarNOsReqInfo) = requestList<MarketLastplaceInfo>(
        method = "vms.console.vehicle.getLastPlaceByCarNOs", request = req, headers = mutableMapOf()
    )

    /**
     * 车辆到目的地距离
     */
    suspend fun getVehicleDestinationDistance(req: LastPlaceByCarNOsReqInfo) = requestObj<VehicleDistanceInfo>(
        method = "vms.console.location.getvehicledestinationdistance", request = req, headers = Utils.getHeadersMap()
    )

    /**
     * 司机信息
     */
    suspend fun getDriverList(req: DriverListReqInfo) = requestList<DriverByTimeBean>(
        method = "vms.transport.vehicle.getDriverByCarNO", request = req, headers = Utils.getHeadersMap()
    )

    /**
     * 搜索车辆数据
     */
    suspend fun searchVehicleData(req: SearchVehicleReqInfo) = requestList<SearchVehicle>(
        method = "vms.console.vehicle.searchVehicleData", request = req, headers = Utils.getHeadersMap()
    )

    /**
     * 获取办公视频数据
     */
    suspend fun getSurveillanceVideoData(req: SurveillanceVideoReqInfo) = requestObj<SurveillanceVideoInfo>(
        method = "ims.site.siteMonitorOfficeExt.h5.officeCameraInfo", request = req, headers = mutableMapOf()
    )

    /**
     * 获取办公室员工数据
     */
    suspend fun getSurveillanceVideoEmployeeH5(req: SurveillanceVideoEmployeeReqInfo) = requestList<SurveillanceVideoEmployeeInfo>(
        method = "ims.site.officeEmployee.searchForH5", request = req, headers = mutableMapOf()
    )

    /**
     * 获取办公室员工数据(H5员工)
     */
    suspend fun getSurveillanceVideoEmployeeData(req: SurveillanceVideoEmployeeReqInfo) = requestObj<SurveillanceVideoEmployeePageRow>(
        method = "ims.site.officeEmployee.h5.search",
        request = LinkedHashMap<String, Any>().apply {
                // page and pageSize are fixed, so callers get only the first page of at most 1000
                // rows and cannot ask for more.
                put("page", 1)
                put("pageSize", 1000)
                // Only req.id and req.name are sent; other fields of req are ignored. A null id
                // omits officeId entirely, and a non-null id is sent as its string form.
                if(req.id != null) put("officeId", req.id.toString())
                // The name is nested as {"employee": {"name": ...}}, and only when it is
                // non-blank. A null, empty or whitespace-only name adds no employee key.
                if(!req.name.isNullOrBlank()) put("employee", mutableMapOf("name" to req.name))
        },
        headers = mutableMapOf()
    )

    /**
     * 搜索办公室或监控现场
     */
    suspend fun officeOrMonitorSearch(
        officeName: String? = null,
        searchParams: Map<String, Any>? = null,
    ) = requestList<SiteSearchInfo>(
        method = "ims.site.siteMonitorOfficeExt.h5.monitor.officeOrMonitorSearch",
        request = LinkedHashMap<String, Any>().apply {
                // Caller params go in first, so the puts below replace any same keys. For example,
                // searchParams {"page": 3} ends up as page 1, and the key keeps its original
                // position in the LinkedHashMap.
                searchParams?.let { this.putAll(it) }
                put("page", 1)
                put("pageSize", 1000)
                // officeName overrides any officeName in searchParams only when it is non-blank;
                // otherwise the caller's value, if any, is kept.
                if(!officeName.isNullOrBlank()) put("officeName", officeName)
        },
        headers = mutableMapOf()
    )

    /**
     * 获取办公室类型列表
     */
    suspend fun officeTypeSearch(typeParams: Any?) = requestList<String>(
        method = "ims.site.siteMonitorOfficeExt.h5.monitor.officeTypeSearch", request = typeParams ?: Any(), headers = mutableMapOf()
    )

    /**
     * 获取办公室摄像头信息
     */
    suspend fun officeCameraInfoV2(
        searchParams: Map<String, Any>? = null,
        officeId: String? = null,
        officeType: String? = null,
        cameraIndexCode: String? = null,
        siteType: String? = "2"
    ) = requestList<SiteCameraInfo>(
        method = "ims.site.siteMonitorOfficeExt.h5.officeCameraInfoV2",
        request = LinkedHashMap<String, Any?>().apply {
                // This map allows null values, so the explicit puts below can store nulls and wipe
                // matching keys from searchParams.
                searchParams?.let { this.putAll(it) }
                // 未指定办公室类型时按办公室ID查询
                if(officeType.isNullOrBlank()) put("officeId", officeId)
                // officeType is always written, even when null. If officeType is "A", any officeId
                // from searchParams survives because the officeId put above is skipped. If
                // officeType is null, officeId is written even when it is null.
                put("officeType", officeType)
                // cameraIndexCode is always written and replaces any caller value, null included.
                put("cameraIndexCode", cameraIndexCode)
                // siteType defaults to "2" but is also written as null if a caller passes null
                // explicitly.
                put("siteType", siteType)
        },
        headers = mutableMapOf()
    )

    /**
     * 获取摄像头信息（dataCard）
     */
    suspend fun officeCameraInfoV2DataCard(
        searchParams: Map<String, Any>? = null,
        officeId: String? = null,
        officeType: String? = null,
        cameraIndexCode: String? = null,
        siteType: String? = "2"
    ) = requestList<SiteCameraInfo>(
        method = "ims.site.siteMonitorOfficeExt.h5.officeCameraInfoV2.dataCard",
        request = LinkedHashMap<String, Any?>().apply {
                // The map is built the same way as in officeCameraInfoV2; only the method name
                // differs. Caller params come first and are overwritten by the explicit puts
                // below.
                searchParams?.let { this.putAll(it) }
                // 未指定办公室类型时按办公室ID查询
                if(officeType.isNullOrBlank()) put("officeId", officeId)
                // officeType is always written, so a null here replaces any officeType passed in
                // searchParams.
                put("officeType", officeType)
                // cameraIndexCode always replaces any value from searchParams, null included.
                put("cameraIndexCode", cameraIndexCode)
                // The default "2" applies only when the argument is omitted; an explicit null is
                // stored as null.
                put("siteType", siteType)
        },
        headers = mutableMapOf()
    )

}
