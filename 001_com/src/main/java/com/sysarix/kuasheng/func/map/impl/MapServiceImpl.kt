/*
 * Puts the map module's IMapService into action. It requests the current location, opens the
 * select and look screens, routes to navigation, and records AMap privacy consent. location asks
 * for fine and coarse permissions, lazily creates one shared LocationKyeManager, and sends its
 * result to the observer as JSON. It sends an empty string on denial or a null result.
 * locationSelect forwards only RESULT_OK data, while locationLook and locationNavigation just pack
 * coordinates and address into extras.
 */
package com.sysarix.kuasheng.func.map.impl

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.amap.api.location.AMapLocationClient
import com.sysarix.kuasheng.api.IMapService
import com.sysarix.kuasheng.common.kit.util.GsonUtils
import com.sysarix.kuasheng.common.kit.util.RxPermissionsManager
import com.sysarix.kuasheng.common.kit.util.StringUtils
import com.sysarix.kuasheng.common.ui.routerhelper.startForResult
import com.sysarix.kuasheng.func.map.LocationKyeManager
import com.sysarix.kuasheng.func.map.ui.locationlook.LocationLookActivity
import com.sysarix.kuasheng.func.map.ui.locationselect.LocationSelectActivity

class MapServiceImpl : IMapService {

    /**
     * This is created on the first granted location request and reused by later calls on this
     * instance.
     */
    var locationKyeManager: LocationKyeManager? = null

    override fun location(observer: Observer<String>) {
        RxPermissionsManager.get({
            if (it) run {
                // The Elvis operator with run creates the manager only while the field is still
                // null.
                locationKyeManager ?: kotlin.run {
                    locationKyeManager = LocationKyeManager()
                }
                // Each call subscribes anew, and the second lambda parameter is ignored, so only a
                // non-null result is turned into JSON.
                locationKyeManager?.location?.subscribe { result, _ ->
                    run {
                        //获取到结果 回调
                        if (result != null) {
                            observer?.onChanged(GsonUtils.toJson(result))
                        } else {
                            observer?.onChanged("")
                        }
                    }
                }
            } else {
                // A denied permission yields the same empty string as a null result, so the value
                // alone cannot tell the two apart.
                observer?.onChanged("")
            }
        }, ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION)

    }

    override fun locationSelect(context: FragmentActivity, observer: Observer<Intent>) {
        val intent = Intent(context, LocationSelectActivity::class.java)
        val observable = context.startForResult(intent)
        observable.subscribe({
            // Any other result code, such as a cancel, triggers no observer call.
            if (it?.resultCode == Activity.RESULT_OK) {
                observer.onChanged(it.data)
            }
        }, {

        })
    }

    override fun locationLook(
        context: Context,
        lat: Double?,
        lng: Double?,
        address: String
    ) {
        val intent = Intent(
            context,
            LocationLookActivity::class.java
        )
        intent.putExtra(LocationLookActivity.LAT, lat)
        intent.putExtra(LocationLookActivity.LNG, lng)
        intent.putExtra(LocationLookActivity.ADDRESS, address)
        context.startActivity(intent)
    }

    override fun locationNavigation(context: Activity, lat: Double, lng: Double, address: String) {
        ARouter.getInstance().build("/func_map/NavigationActivity").withDouble("extra_latitude", lat).withDouble("extra_longitude", lng).run {
            // The address extra is added only when it is non-empty, so the target sees it as
            // absent rather than blank.
            if (!StringUtils.isNullOrEmpty(address)) {
                this.withString("extra_address", address)
            }
            this.navigation(context, 0x01)
        }
    }

    override fun init(context: Context) {
        // Marks the privacy notice as shown and agreed on the AMap location client.
        AMapLocationClient.updatePrivacyShow(context, true, true)
        AMapLocationClient.updatePrivacyAgree(context, true)
    }
}
