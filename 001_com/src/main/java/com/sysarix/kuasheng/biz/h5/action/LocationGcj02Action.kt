/*
 * Returns the device location to the page without converting the coordinates, unlike the
 * gcj02_To_Bd09 step in LocationAction. execute requests the fine and coarse location permissions.
 * On a grant, location() asks the map service, parses the result into a LocationModel and replies
 * via mJsApi.callJS. A refusal only shows a warning toast.
 */
package com.sysarix.kuasheng.biz.h5.action

import android.Manifest
import com.alibaba.fastjson.JSONObject
import com.sysarix.kuasheng.api.IMapService
import com.sysarix.kuasheng.biz.h5.core.JsAction
import com.sysarix.kuasheng.biz.h5.core.JsResult
import com.sysarix.kuasheng.biz.h5.model.LocationBo
import com.sysarix.kuasheng.biz.h5.model.LocationModel
import com.sysarix.kuasheng.common.kit.util.GsonUtils
import com.sysarix.kuasheng.common.kit.util.RxPermissionsManager
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.router.PluginService

/**
 * Description: 提供地理位置信息 (返回的是国测局加密后的坐标)
 *
 */
class LocationGcj02Action : JsAction() {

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
            // Null or empty input sets code -1000 and leaves model null, so the page receives an
            // empty LocationBo with that code.
            val code = if (null == it || it.isEmpty()) -1000 else 0
            val model: LocationModel? = if (code == 0) GsonUtils.fromJson(it, LocationModel::class.java) else null
            val latitude = model?.latitude
            val longitude = model?.longitude
            val locationBo = LocationBo()
            if (model != null) {
                // Values are stored as their plain string form, e.g. a parsed 31.2 becomes "31.2".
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
