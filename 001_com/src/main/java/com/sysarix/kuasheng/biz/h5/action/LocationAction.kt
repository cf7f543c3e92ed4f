/*
 * Returns the device location to the page, with coordinates converted by GPSUtil.gcj02_To_Bd09.
 * execute first requests the fine and coarse location permissions. Only when they are granted does
 * location() ask the map service for a fix, parse it and reply through mJsApi.callJS. A refusal
 * shows a warning toast and sends no reply.
 */
package com.sysarix.kuasheng.biz.h5.action

import android.Manifest
import com.alibaba.fastjson.JSONObject
import com.sysarix.kuasheng.api.IMapService
import com.sysarix.kuasheng.biz.h5.core.JsAction
import com.sysarix.kuasheng.biz.h5.core.JsResult
import com.sysarix.kuasheng.biz.h5.model.LocationBo
import com.sysarix.kuasheng.biz.h5.model.LocationModel
import com.sysarix.kuasheng.common.kit.util.GPSUtil
import com.sysarix.kuasheng.common.kit.util.GsonUtils
import com.sysarix.kuasheng.common.kit.util.RxPermissionsManager
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.router.PluginService

/**
 * Description: 提供地理位置信息
 *
 */
@Deprecated(message = "")
class LocationAction : JsAction() {

    override fun execute() {
        RxPermissionsManager.get({
            if (it) {
                location()
            } else {
                ToastUtil.showWarn("你拒绝使用定位权限,定位功能无法继续使用.")
            }
        }, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    }

    private fun location() {
        PluginService.getService(IMapService::class.java).location {
            // A null result, or one whose string form is empty, gives code -1000 and an empty
            // LocationBo in the reply. Any other result gives code 0.
            val code = if (null == it || it.toString().isEmpty()) -1000 else 0
            val locationBo = LocationBo()
            if (code == 0) {
                val model = GsonUtils.fromJson(it, LocationModel::class.java)
                // The converted array is read as index 0 for latitude and index 1 for longitude,
                // and both are stored as strings.
                val location = GPSUtil.gcj02_To_Bd09(model.latitude, model.longitude)
                val latitude = location[0]
                val longitude = location[1]
                locationBo.latitude = String.format(latitude.toString())
                locationBo.longitude = String.format(longitude.toString())
            }
            val result = JsResult.create(jsMessage)
            result.data = locationBo
            result.code = code
            val response = JSONObject.toJSONString(result)
            mJsApi.callJS(response)
        }
    }
}
