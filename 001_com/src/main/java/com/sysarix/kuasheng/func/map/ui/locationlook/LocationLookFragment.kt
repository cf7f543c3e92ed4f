/*
 * Shows one place, passed in through the fragment arguments, as a marker on an AMap map with its
 * address and coordinates, and hands navigation to an installed external map app. onCreateView
 * reads the arguments, sets up the MapView, starts a location request and wires the buttons. The
 * marker and the texts wait for onMapLoaded, which fills mLocationPoint. The location callback
 * keeps the device position in mMyLocationPoint for the locate button and as a navigation
 * fallback. Navigation runs through navigation and toMapApp to a direct launch or a selection
 * dialog, and onDestroyView closes the dialogs and the MapView.
 */
package com.sysarix.kuasheng.func.map.ui.locationlook

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.amap.api.location.AMapLocation
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.UiSettings
import com.amap.api.maps.model.BitmapDescriptor
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.MyLocationStyle
import com.sysarix.kuasheng.common.kit.taskflow.Utils
import com.sysarix.kuasheng.common.kit.util.GPSUtil
import com.sysarix.kuasheng.common.kit.util.StringUtils
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.func.map.R
import com.sysarix.kuasheng.func.map.databinding.FragmentLocationLookBinding
import com.sysarix.kuasheng.func.map.utils.AMapLocationUtil
import com.sysarix.kuasheng.func.map.utils.MyLocationListener
import com.umeng.analytics.autotrack.ClickTracker
import com.umeng.analytics.autotrack.FragmentTracker

/**
 * Acts as its own map-loaded, location and click listener, so every callback reads and writes the
 * fields below on this one instance.
 */
class LocationLookFragment : Fragment(), AMap.OnMapLoadedListener, MyLocationListener,
    View.OnClickListener {

    /**
     * Argument keys for the arguments Bundle; initArgs reads LAT and LNG as doubles and ADDRESS as
     * a string.
     */
    companion object {
        const val ADDRESS = "address"
        const val LAT = "lat"
        const val LNG = "lng"

        /**
         * Returns a fragment with no arguments, so unless arguments are set afterwards, the marker
         * lands at 0.0, 0.0.
         */
        fun newInstance(): LocationLookFragment {
            return LocationLookFragment()
        }
    }

    private var mBinding: FragmentLocationLookBinding? = null
    private var mMap: AMap? = null

    /**
     * Destination point, null until addMarker runs from onMapLoaded.
     */
    private var mLocationPoint: LatLng? = null
    /**
     * Last successful device fix; stays null until the location callback reports errorCode 0.
     */
    private var mMyLocationPoint: LatLng? = null
    /**
     * Codes passed to showNormalDialog to pick which install tip to show.
     */
    private var TYPE_AMAP = 0//高德地图
    private val TYPE_BAIDU = 1//百度地图

    /**
     * These defaults stay 0.0 when there is no arguments Bundle or a key is absent.
     */
    private var mLat: Double = 0.0
    private var mLng: Double = 0.0
    private var mAddress: String? = ""
    /**
     * Kept so a new dialog can dismiss the previous one and onDestroyView can close whatever is
     * still open.
     */
    private var mMapSelectDialog: MapSelectDialog.Builder? = null
    private var mNormalDialog: MapTipDialog.Builder? = null

    /**
     * Runs before initMapLogic, so the values are in place when onMapLoaded later reads mLat, mLng
     * and mAddress.
     */
    private fun initArgs() {
        val bundle = arguments
        if (bundle != null) {
            mLat = bundle.getDouble(LAT, 0.0)
            mLng = bundle.getDouble(LNG, 0.0)
            mAddress = bundle.getString(ADDRESS)
        }
    }

    private fun initMapLogic(savedInstanceState: Bundle?) {
        // The MapView must receive onCreate before its map is read in initMap, and later lifecycle
        // calls are forwarded in onResume, onPause and onDestroyView.
        mBinding?.mMapView?.onCreate(savedInstanceState)
        // The callback for this request, onLocationListener, only stores the fix in
        // mMyLocationPoint.
        initLocation()
        initMap()
        initUiSetting()
    }

    /**
     * The copy button is wired separately, inside onMapLoaded.
     */
    private fun initEvents() {
        mBinding?.ivLocationPoint?.setOnClickListener(this)
        mBinding?.ivLocationLookNavigation?.setOnClickListener(this)
    }

    private fun initLocation() {
        AMapLocationUtil.getLocation(this)
    }

    /**
     * The camera starts at a fixed point at zoom 18 and moves to the destination once onMapLoaded
     * runs.
     */
    private fun initMap() {
        mMap = mBinding?.mMapView?.map
        val latLng = LatLng(22.543651, 114.059661)
        mMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 18f))
        mMap?.setOnMapLoadedListener(this)
    }

    /**
     * Hides the built-in zoom, compass, scale and my-location controls; the layout's own locate
     * button drives the my-location view instead.
     */
    private fun initUiSetting() {
        mMap?.let {
            val uiSettings: UiSettings = it.uiSettings
            uiSettings.isZoomControlsEnabled = false
            uiSettings.isCompassEnabled = false
            uiSettings.isScaleControlsEnabled = false
            uiSettings.logoPosition = 2
            uiSettings.isMyLocationButtonEnabled = false
        }
    }

    /**
     * addMarker must run before the camera move, because it is what sets mLocationPoint, which the
     * camera move reads.
     */
    override fun onMapLoaded() {
        addMarker(mLat, mLng)
        mMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(mLocationPoint, 18f))
        mBinding?.tvLocationLookName?.text = mAddress
        val contentStr1 = "$mLat"
        val contentStr2 = "$mLng"
        // For mLat 30.5 and mLng 120.25, the label shows the latitude label and "30.5" on one line
        // and the longitude label and "120.25" on the next, while copyStr is "30.5,120.25".
        val contentStr = "纬度 $contentStr1" + "\n经度 " + contentStr2
        val copyStr = "$contentStr1,$contentStr2"
        mBinding?.tvLatLngContent?.text = contentStr
        // Copies the plain comma-separated pair, not the labelled two-line text.
        mBinding?.tvCopy?.setOnClickListener {
            StringUtils.copyTextValue(copyStr)
            ClickTracker.trackViewOnClick( it,)
        }
    }

    /**
     * Null or failed results are ignored, so mMyLocationPoint keeps the previous good fix, or
     * stays null.
     */
    override fun onLocationListener(location: AMapLocation?) {
        if (location != null) {
            if (location.errorCode == 0) {
                mMyLocationPoint = LatLng(location.latitude, location.longitude)
            }
        }
    }

    /**
     * Only the two wired buttons have actions; any other id still reaches the click tracker.
     */
    override fun onClick(v: View) {
        when (v.id) {
            // Turns on the my-location layer first, then animates to the stored fix; with no fix
            // yet, the camera stays where it is.
            R.id.iv_location_point -> {
                addMyLocation()
                moveLocation()
            }
            R.id.iv_location_look_navigation -> {
                navigation()
            }
            else -> {
            }
        }
        ClickTracker.trackViewOnClick( v,)
    }

    /**
     * Sets mLocationPoint as a side effect, which navigation relies on. Each call adds another
     * marker rather than moving an existing one.
     */
    private fun addMarker(lat: Double, lng: Double) {
        mLocationPoint = LatLng(lat, lng)
        val descriptor: BitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.icon_map_mark)
        val markerOptions: MarkerOptions = MarkerOptions()
            .position(mLocationPoint)
            .icon(descriptor)
            .draggable(true)
        mMap?.addMarker(markerOptions)
    }

    /**
     * Fully transparent stroke and fill colours keep the accuracy circle invisible while the
     * position icon is shown.
     */
    private fun addMyLocation() {
        val myLocationStyle = MyLocationStyle()
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE)
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0))
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0))
        myLocationStyle.showMyLocation(true)
        mMap?.myLocationStyle = myLocationStyle
        mMap?.isMyLocationEnabled = true
    }

    private fun moveLocation() {
        mMyLocationPoint?.let {
            mMap?.animateCamera(
                CameraUpdateFactory.newLatLngZoom(
                    mMyLocationPoint,
                    18f
                )
            )
        }
    }

    /**
     * Prefers the marker point; before the map has loaded, it falls back to the device fix, and
     * with neither it shows a warning toast instead of launching anything.
     */
    private fun navigation() {
        val lat = mLocationPoint?.latitude
        val lng = mLocationPoint?.longitude
        val latLng: LatLng?
        if (lat != null && lng != null) {
            latLng = LatLng(lat, lng)
            toMapApp(latLng)
        } else {
            val myLat = mMyLocationPoint?.latitude
            val myLng = mMyLocationPoint?.longitude
            if (myLat != null && myLng != null) {
                latLng = LatLng(myLat, myLng)
                toMapApp(latLng)
            } else {
                ToastUtil.showWarn("经纬度数据异常")
            }
        }
    }

    /**
     * A null point, or one with either coordinate exactly 0.0, becomes 0.0, 0.0. With exactly one
     * map app installed it launches that app directly; with none or both installed it opens the
     * selection dialog.
     */
    private fun toMapApp(latLng: LatLng?) {
        val end: LatLng
        end = if (latLng == null || latLng.latitude == 0.0 || latLng.longitude == 0.0) {
            LatLng(0.0, 0.0)
        } else {
            latLng
        }

        val mapList = hasApp()
        if (mapList.size == 1) {
            // These labels must match the ones hasApp adds, or a single installed app leads to no
            // action at all.
            when (mapList[0]) {
                "高德地图" -> {
                    startAmap(end)
                }
                "百度地图" -> {
                    startBaidu(end)
                }
            }
        } else {
            showSelectMapDialog(end)
        }
    }

    /**
     * Returns the labels of the installed map apps, with TYPE_BAIDU's app first when both are
     * present.
     */
    private fun hasApp(): List<String> {
        val appList = mutableListOf<String>()
        //检测百度地图
        if (Utils.isAvilible(requireContext(), "com.baidu.BaiduMap")) {
            appList.add("百度地图")
        }
        //检测高德地图
        if (Utils.isAvilible(requireContext(), "com.autonavi.minimap")) {
            appList.add("高德地图")
        }
        return appList
    }

    /**
     * Each choice checks again whether that app is installed and falls back to its install tip if
     * it is not.
     */
    private fun showSelectMapDialog(latLng: LatLng) {
        dismissSelectMapDialog()
        mMapSelectDialog = MapSelectDialog.Builder(requireActivity())
        mMapSelectDialog?.setOnClickListener(View.OnClickListener { v ->
            if (v.id == R.id.tv_map_gaode) {
                if (Utils.isAvilible(requireContext(), "com.autonavi.minimap")) {
                    startAmap(latLng)
                } else {
                    showNormalDialog(TYPE_AMAP)
                }
            } else if (v.id == R.id.tv_map_baidu) {
                if (Utils.isAvilible(requireContext(), "com.baidu.BaiduMap")) {
                    startBaidu(latLng)
                } else {
                    showNormalDialog(TYPE_BAIDU)
                }
            }
            ClickTracker.trackViewOnClick( v)
        })?.show()
    }

    /**
     * Clearing the field makes repeated calls, including the one from onDestroyView, do nothing.
     */
    private fun dismissSelectMapDialog() {
        if (mMapSelectDialog != null) {
            mMapSelectDialog?.dismiss()
            mMapSelectDialog = null
        }
    }

    /**
     * A launch failure is only logged, and no tip is shown, unlike in startBaidu.
     */
    private fun startAmap(latLng: LatLng) {
        try {
            val uri = Uri.parse("androidamap://route?sourceApplication=amap&sname=我的位置&dlat=" + latLng.latitude + "&dlon=" + latLng.longitude + "&dev=0&m=1&t=0")
            val intent = Intent()
            intent.data = uri
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Converts the point with GPSUtil.gcj02_To_Bd09 and passes elements 0 and 1 of its result as a
     * driving destination. Any exception, such as an ActivityNotFoundException when no app handles
     * the URI, shows the install tip.
     */
    fun startBaidu(latLng: LatLng) {
        try {
            val doubles =
                GPSUtil.gcj02_To_Bd09(latLng.latitude, latLng.longitude)
            val uri =
                Uri.parse("baidumap://map/direction?destination=${doubles[0]},${doubles[1]}&mode=driving")
            val intent = Intent()
            intent.data = uri
            startActivity(intent)
        } catch (e: Exception) {
            showNormalDialog(TYPE_BAIDU)
        }
    }

    /**
     * Dismisses the selection dialog first, so the tip replaces it. A type other than TYPE_AMAP or
     * TYPE_BAIDU shows nothing.
     */
    private fun showNormalDialog(type: Int) {
        dismissSelectMapDialog()
        if (type == TYPE_AMAP) {
            mNormalDialog = MapTipDialog.Builder(requireActivity())
            mNormalDialog!!.setTitle("提示")
                .setContent("您手机尚未安装高德地图，建议安装高德地图导航！")
                .setLeftText("取消")
                .setRightText("安装")
                .setOnNormalListener(object : MapTipDialog.OnNormalListener {
                    override fun onCancel() {
                    }

                    override fun onConfirm() {
                        //跳转到应用市场安装高德地图
                        try {
                            // If no app store handles the market URI, startActivity throws and the
                            // web page is opened instead; a failure there is not caught.
                            val uri: Uri =
                                Uri.parse("market://details?id=com.autonavi.minimap")
                            val intent = Intent(Intent.ACTION_VIEW, uri)
                            startActivity(intent)
                        } catch (e: Exception) {
                            val uri: Uri =
                                Uri.parse("http://sj.qq.com/myapp/detail.htm?apkName=com.autonavi.minimap")
                            val intent = Intent(Intent.ACTION_VIEW, uri)
                            startActivity(intent)
                        }
                    }
                })
                .show()
        } else if (type == TYPE_BAIDU) {
            mNormalDialog = MapTipDialog.Builder(requireActivity())
            mNormalDialog!!.setTitle("提示")
                .setContent("您手机尚未安装百度地图，建议安装百度地图导航！")
                .setLeftText("取消")
                .setRightText("安装")
                .setOnNormalListener(object : MapTipDialog.OnNormalListener {
                    override fun onCancel() {
                    }

                    override fun onConfirm() {
                        //跳转到应用市场安装百度地图
                        try {
                            // Same store-then-web fallback as for the TYPE_AMAP tip.
                            val uri: Uri =
                                Uri.parse("market://details?id=com.baidu.BaiduMap")
                            val intent = Intent(Intent.ACTION_VIEW, uri)
                            startActivity(intent)
                        } catch (e: Exception) {
                            val uri: Uri =
                                Uri.parse("http://sj.qq.com/myapp/detail.htm?apkName=com.baidu.BaiduMap")
                            val intent = Intent(Intent.ACTION_VIEW, uri)
                            startActivity(intent)
                        }
                    }
                })
                .show()
        }
    }

    /**
     * Same clear-and-null pattern as dismissSelectMapDialog; only onDestroyView calls it.
     */
    private fun dismissNormalDialog() {
        if (mNormalDialog != null) {
            mNormalDialog?.dismiss()
            mNormalDialog = null
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentLocationLookBinding.inflate(inflater, container, false)
        // The binding must exist first: initMapLogic and initEvents reach the views only through
        // mBinding.
        initArgs()
        initMapLogic(savedInstanceState)
        initEvents()
        return mBinding!!.root
    }

    override fun onResume() {
        super.onResume()
        mBinding?.mMapView?.onResume()
        FragmentTracker.trackFragmentResume(this)
    }

    override fun onPause() {
        super.onPause()
        mBinding?.mMapView?.onPause()
        FragmentTracker.trackFragmentPause(this)
    }

    /**
     * The MapView is destroyed while mBinding still references it. Clearing mBinding afterwards
     * turns later binding accesses through safe calls into no-ops.
     */
    override fun onDestroyView() {
        dismissSelectMapDialog()
        dismissNormalDialog()
        mBinding?.mMapView?.onDestroy()
        mBinding = null
        super.onDestroyView()
    }

    /**
     * This override and the two below only forward visibility and view-creation events to the
     * analytics tracker after calling super.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTracker.trackOnHiddenChanged(this, hidden)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FragmentTracker.onFragmentViewCreated(this, view, savedInstanceState)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTracker.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }
}
