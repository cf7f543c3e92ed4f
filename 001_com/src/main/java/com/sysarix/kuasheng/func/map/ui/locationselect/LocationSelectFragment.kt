/*
 * Lets the user pick a place on an AMap map and returns its latitude, longitude and title to the
 * calling activity. A marker pinned to the screen centre marks the pick. When a camera move
 * finishes, the centre is reverse-geocoded, its address becomes the first list row, and a nearby
 * POI search fills the rest. The isItemClickAction flag makes the move that follows a row tap or a
 * chosen search result skip this lookup. mLatLonPoint is written by location fixes, reverse
 * geocoding and search results, and poiSearch uses it as its search centre.
 */
package com.sysarix.kuasheng.func.map.ui.locationselect

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Point
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.amap.api.location.AMapLocation
import com.amap.api.maps.AMap
import com.amap.api.maps.AMapOptions
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.MyLocationStyle
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import com.autonavi.amap.mapcore.Inner_3dMap_location
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.showWarn
import com.sysarix.kuasheng.common.ui.routerhelper.startForResult
import com.sysarix.kuasheng.func.map.LocationKyeManager
import com.sysarix.kuasheng.func.map.R
import com.sysarix.kuasheng.func.map.databinding.FragmentLocationSelectBinding
import com.sysarix.kuasheng.func.map.utils.AMapLocationUtil
import com.sysarix.kuasheng.func.map.utils.MyLocationListener
import com.umeng.analytics.autotrack.ClickTracker
import com.umeng.analytics.autotrack.FragmentTracker

import java.io.Serializable

/**
 * Acts as its own listener for map, geocode, POI, click, list and location callbacks, so every
 * asynchronous answer lands in a method of this class and shares its fields.
 */
open class LocationSelectFragment :
    Fragment(),
    AMap.OnCameraChangeListener,
    AMap.OnMapLoadedListener,
    AMap.OnMyLocationChangeListener,
    GeocodeSearch.OnGeocodeSearchListener,
    View.OnClickListener,
    PoiSearch.OnPoiSearchListener,
    OnClickItemListener,
    MyLocationListener {
    /**
     * Set in onCreateView; every other access goes through a safe call.
     */
    private var _binding: FragmentLocationSelectBinding? = null
    private val TAG = LocationSelectFragment::class.java.simpleName

    private var viewModel: LocationSelectViewModel? = null

    /**
     * Read from the MapView in initMap; null until then.
     */
    var mMap: AMap? = null

    /**
     * Written only by onLocationListener, and only from a fix whose errorCode is 0.
     */
    private var mMyLocationPoint: LatLng? = null

    /* 高德逆地址编码接口 */
    private var mGeocodeSearch: GeocodeSearch? = null
    /**
     * City from the map's own location fix, passed to the search screen to scope its results.
     */
    private var mCity: String? = null

    /* 高德poi搜索*/
    private var mPoiSearchQuery: PoiSearch.Query? = null

    /* 高德POI数据列表 */
    private val mPoiItemList: MutableList<PoiItem> = ArrayList()
    /**
     * Row shown at index 0 of the list, either the reverse-geocoded centre or the chosen search
     * result; it is replaced before each poiSearch call.
     */
    var mFirstPoiItem: PoiItem? = null                  // 第一个item数据
    /**
     * Centre of the next poiSearch and coordinate of the first row; reGeocode, each location fix
     * and each accepted search result overwrite it.
     */
    var mLatLonPoint: LatLonPoint? = null
    private var mAdapter: LocationSelectAdapter? = null
    /**
     * Becomes true on the first fix so that only that fix moves the camera; later fixes, every
     * 2000 ms per addMyLocation, only update fields.
     */
    private var isFirstLoad = false

    private var locationKyeManager: LocationKyeManager? = null

    /*当前地图上的位置*/
    private var mCurrentMyLatLng: LatLng? = null

    /* 用户数据操作记录 */
    private var isSearchAction: Boolean = false             // 是否为搜索
    private var isItemClickAction: Boolean = false          // 是否为下拉列表点击

    /**
     * Zoom for jumps to search results; the other camera moves pass 18 directly.
     */
    val MAP_ZOOM: Float = 18F

    companion object {
        fun newInstance(): LocationSelectFragment = LocationSelectFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentLocationSelectBinding.inflate(inflater, container, false)
        initTopBar()
        initMapLogic(savedInstanceState)
        initAdapter()
        initEvents()
        return _binding!!.root
    }

    private fun initTopBar() {
        // Send returns the selected row as latitude and longitude extras, cast to Serializable,
        // plus the title. With an empty list, as after clearUpdateListData while a lookup is
        // pending, nothing is returned and the screen stays open.
        _binding?.topbar?.setRightDefaultBtn("发送") {
            val size = mAdapter?.itemCount
            if (size!! > 0) {
                // The row index comes from the adapter's indexTag, which onClickItem sets; a null
                // item leaves every extra null.
                val item: PoiItem? = mAdapter?.indexTag?.let { this.mAdapter?.getItem(it) }
                val intent = Intent().apply {
                    putExtra("latitude", item?.latLonPoint?.latitude as Serializable?)
                    putExtra("longitude", item?.latLonPoint?.longitude as Serializable?)
                    putExtra("title", item?.title)
                }
                activity?.setResult(Activity.RESULT_OK, intent)
                activity?.finish()
            }
            ClickTracker.trackViewOnClick(it)
        }

        // The search button opens LocationSearchActivity with mCity, and its result arrives in the
        // subscribe block.
        _binding?.topbar?.setRightRes2(R.drawable.kye_icon_search) {
            activity?.let { activity ->
                val intent = Intent(
                    this@LocationSelectFragment.activity,
                    LocationSearchActivity::class.java
                ).apply { putExtra("city", mCity) }
                activity.startForResult(intent)
            }?.subscribe { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    val address = result.data?.getStringExtra("address")
                    val title = result.data?.getStringExtra("name")
                    // Missing extras default to 0.0. The check below accepts only positive values,
                    // so a result with lat 0.0 leaves the map and list unchanged.
                    val lng = result.data!!.getDoubleExtra("lng", 0.0)
                    val lat = result.data!!.getDoubleExtra("lat", 0.0)
                    if (lng > 0.0f && lat > 0.0f) {
                        // Set before moveCamera so that the onCameraChangeFinish ending this move
                        // keeps the search result instead of geocoding the centre again.
                        isItemClickAction = true
                        mMap?.moveCamera(
                            CameraUpdateFactory.newLatLngZoom(
                                LatLng(lat, lng),
                                MAP_ZOOM
                            )
                        )
                        mLatLonPoint = LatLonPoint(lat, lng)
                        // The chosen place becomes row 0, and the nearby POIs around it are
                        // fetched next.
                        mFirstPoiItem = PoiItem("reGeo", mLatLonPoint, title, address)   /* 第一条显示*/
                        poiSearch()
                    }
                }
            }
            ClickTracker.trackViewOnClick(it)
        }
    }

    private fun initAdapter() {
        _binding?.ivLocationPoint?.visibility = View.VISIBLE
        _binding?.rvLocationList?.layoutManager = LinearLayoutManager(activity)
        _binding?.rvLocationList?.let { list ->
            mAdapter = LocationSelectAdapter(activity)
            list.adapter = mAdapter
        }
    }

    private fun initEvents() {
        // Taps on the locate button go to onClick, and taps on list rows go to onClickItem.
        _binding?.ivLocationPoint?.setOnClickListener(this)
        mAdapter?.setOnItemClickLinstener(this)
    }

    private fun initMapLogic(savedInstanceState: Bundle?) {
        // MapView.onCreate gets the saved state before initMap reads the map; the steps after it
        // rely on mMap being set.
        _binding?.mMapView?.onCreate(savedInstanceState)
        initMap()
        initUiSetting()
        initGeo()
        initLocation()
    }

    private fun initLocation() {
        // Fixes arrive in onLocationListener through the MyLocationListener interface.
        AMapLocationUtil.getLocation(this)
    }

    private fun initGeo() {
        // This single GeocodeSearch serves every reverse lookup; its answers go to
        // onRegeocodeSearched.
        mGeocodeSearch = GeocodeSearch(activity)
        mGeocodeSearch?.setOnGeocodeSearchListener(this)
    }

    private fun initUiSetting() {

        val uiSettings = mMap?.uiSettings

        uiSettings?.isZoomControlsEnabled = false      // 缩放按钮,默认打开
        uiSettings?.isCompassEnabled = false           // 指南针
        uiSettings?.isScaleControlsEnabled = false // 比例尺

        uiSettings?.setLogoPosition(AMapOptions.LOGO_POSITION_BOTTOM_RIGHT)// logo显示在右下角

        uiSettings?.isMyLocationButtonEnabled = false   // 设置默认定位按钮

    }

    private fun initMap() {
        // The map object is read again from the current view, so a recreated view replaces the
        // old map reference.
        mMap = _binding?.mMapView?.map

        /** 创建默认的经纬度坐标 */
        val latLng = LatLng(22.543651, 114.059661)

        // 设置初始位置
        mMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 18F))
        // Load adds the centre marker and the location dot, a finished camera move starts
        // geocoding, and location changes feed location().
        mMap?.setOnMapLoadedListener(this)
        mMap?.setOnCameraChangeListener(this)
        mMap?.setOnMyLocationChangeListener(this)

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProvider(this).get(LocationSelectViewModel::class.java)
    }

    /**
     * 逆地理编码
     *
     * @param cameraPosition
     */
    private fun reGeocode(cameraPosition: CameraPosition) {
        // The camera target is the point under the centre marker.
        val latLng: LatLng = cameraPosition.target
        mLatLonPoint = LatLonPoint(latLng.latitude, latLng.longitude)
        // Radius 200 with AMAP coordinates; the answer comes back in onRegeocodeSearched.
        val query = RegeocodeQuery(mLatLonPoint, 200F, GeocodeSearch.AMAP)
        mGeocodeSearch!!.getFromLocationAsyn(query)
    }

    override fun onCameraChange(cameraPosition: CameraPosition?) {
        //位置改变
    }

    /**
     * 拖动地图完毕后会触发该回调
     * @param cameraPosition
     */
    override fun onCameraChangeFinish(cameraPosition: CameraPosition?) {
        // A camera move started by tapping a list item or picking a search result must not
        // re-geocode or clear the list; the flag is reset after every finished move, so only the
        // next move after a tap is skipped.
        if (!isItemClickAction) {
            // Emptying the list disables Send until the new lookup fills it; onPoiSearched hides
            // the progress bar again.
            clearUpdateListData()
            _binding?.pbLocationLoad?.visibility = View.VISIBLE
            if (cameraPosition != null) reGeocode(cameraPosition)
        }
        isItemClickAction = false
    }

    override fun onMapLoaded() {

        // Called only after the map has loaded, when the projection can turn the camera target
        // into screen pixels.
        addMarkerInScreenCenter()
        addMyLocation()
    }

    override fun onMyLocationChange(location: Location?) {
        if (location != null)
            // Passes longitude first to match the parameter order of location(); the city is read
            // from AMap's location subtype.
            location(location.longitude, location.latitude, (location as Inner_3dMap_location).city)
    }

    private fun location(longitude: Double, latitude: Double, city: String) {

        mCurrentMyLatLng = LatLng(latitude, longitude)
        mLatLonPoint = LatLonPoint(latitude, longitude)
        mCity = city

        if (!isFirstLoad) {
            isFirstLoad = true

            // The first fix animates the camera, and the move that follows triggers the reverse
            // geocode of that spot.
            moveLocation()
        }
    }

    private fun addMarkerInScreenCenter() {
        //屏幕中心的Marker，跟随屏幕移动
        val latLng: LatLng = mMap!!.cameraPosition.target
        // Placing the marker by pixels keeps it fixed at the screen centre while the map moves
        // under it; z-index 1 draws it above the other markers.
        val screenPosition: Point = mMap!!.projection.toScreenLocation(latLng)

        val markerOptions = MarkerOptions()
            .anchor(0.5f, 0.5f)
            .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_map_mark))
        val mmMarker: Marker = mMap!!.addMarker(markerOptions)
        mmMarker.setPositionByPixels(screenPosition.x, screenPosition.y)
        mmMarker.setZIndex(1f)
    }

    private fun addMyLocation() {

        val myLocationStyle = MyLocationStyle()
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER)//连续定位、蓝点不会移动到地图中心点，定位点依照设备方向旋转，并且蓝点会跟随设备移动
        // Fixes every 2000 ms, each delivered to onMyLocationChange.
        myLocationStyle.interval(2000L)
        // A fully transparent stroke and fill hide the accuracy circle and leave only the dot.
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0))
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0))
        myLocationStyle.showMyLocation(true)//设置是否显示定位小蓝点，用于满足只想使用定位，不想使用定位小蓝点的场景，设置false以后图面上不再有定位蓝点的概念，但是会持续回调位置信息。

        mMap?.myLocationStyle = myLocationStyle//设置定位蓝点的Style

        // Enabling starts the fixes; onClick calls this method again, which sets the same style
        // once more.
        mMap?.isMyLocationEnabled = true
    }

    /**
     * 移动到当前定位的经纬度下
     */
    private fun moveLocation() {
        // When the animation ends, onCameraChangeFinish re-geocodes the new centre. Without a fix
        // yet, the call only logs.
        if (mCurrentMyLatLng != null) mMap!!.animateCamera(
            CameraUpdateFactory.newLatLngZoom(
                mCurrentMyLatLng,
                18.0f
            )
        )
        else KyLog.d(TAG, "latLng为空", true)
    }

    override fun onGeocodeSearched(geocodeResult: GeocodeResult?, rCode: Int) {
        //地址编码操作
    }

    override fun onRegeocodeSearched(result: RegeocodeResult?, rCode: Int) {
        //逆地址编码
        if (isSearchAction) return
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            val address = result?.regeocodeAddress
            address?.let { it ->
                var name: String = it.formatAddress
                var address: String = it.formatAddress
                if (it.pois.size > 0) {
                    name = it.pois[0].title
                    address = it.pois[0].snippet
                }
                // 将当前位置添加到第一条
                mFirstPoiItem = PoiItem("reGeo", mLatLonPoint, name, address)
                poiSearch()
            }
        } else {
            KyLog.d(TAG, "onReGeocodeSearched:[rCode:$rCode]", true)
        }

        isSearchAction = false
    }

    /**
     * 开始进行poi搜索
     */
    protected fun poiSearch() {
        // Empty keyword, type and city plus a bound make this a nearby search: at most 10 results
        // from the first page, within 1000 of mLatLonPoint, ordered by distance. Each call
        // replaces mPoiSearchQuery, so onPoiSearched can drop answers to older queries.
        mPoiSearchQuery = PoiSearch.Query("", "", "")

        mPoiSearchQuery?.cityLimit = true
        mPoiSearchQuery?.pageSize = 10     // 每页10条
        mPoiSearchQuery?.pageNum = 0       // 首页从0开始

        if (mLatLonPoint != null) {
            try {
                val poiSearch = PoiSearch(activity, mPoiSearchQuery).apply {
                    setOnPoiSearchListener(this@LocationSelectFragment)
                    bound = PoiSearch.SearchBound(
                        mLatLonPoint,
                        1000,
                        true
                    ) //设置周边搜索的中心点以及区域
                }

                poiSearch.searchPOIAsyn()//异步搜索
            } catch (e: AMapException) {
                e.printStackTrace()
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_location_point -> {
                // Sets the location style again and animates to the last map fix.
                addMyLocation()
                moveLocation()
            }
        }
        ClickTracker.trackViewOnClick(v)
    }

    override fun onResume() {
        super.onResume()
        // The AMap MapView needs the fragment's resume, pause, destroy and save-state calls
        // forwarded to it.
        _binding?.mMapView?.onResume()
        // Forwards the lifecycle event to Umeng analytics tracking, as the other tracker calls
        // below do.
        FragmentTracker.trackFragmentResume(this)
    }

    override fun onPause() {
        super.onPause()
        _binding?.mMapView?.onPause()
        FragmentTracker.trackFragmentPause(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding?.mMapView?.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        _binding?.mMapView?.onSaveInstanceState(outState)
    }

    override fun onPoiSearched(poiResult: PoiResult?, resultCode: Int) {
        // The progress bar is hidden for every outcome, errors included.
        _binding?.pbLocationLoad?.visibility = View.GONE

        if (resultCode == AMapException.CODE_AMAP_SUCCESS) {
            if (poiResult?.query != null) {
                // Answers to an older query are dropped. If the user drags twice quickly, the late
                // answer to the first search does not overwrite the second.
                if (poiResult.query == mPoiSearchQuery) {
                    val poiItems: ArrayList<PoiItem> = poiResult.pois
                    if (poiItems.size > 0) {
                        updateListData(poiItems)
                        return
                    } else {
                        KyLog.d(TAG, "无搜索结果", true)
                    }
                } else {
                    KyLog.d(TAG, "无搜索结果", true)
                }
            } else {
                KyLog.d(TAG, "无搜索结果", true)
            }
        }
    }

    override fun onPoiItemSearched(poiItem: PoiItem?, resultCode: Int) {}

    private fun updateListData(poiItems: ArrayList<PoiItem>) {
        mPoiItemList.clear()
        // Scrolling to the top keeps the new row 0 in view.
        _binding?.rvLocationList?.scrollToPosition(0)

        // mFirstPoiItem comes first, then up to 10 POIs, so the list holds at most 11 rows.
        mFirstPoiItem?.let { mPoiItemList.add(it) }
        mPoiItemList.addAll(poiItems)
        mAdapter!!.setData(mPoiItemList, true)
        mAdapter!!.notifyDataSetChanged()

        isSearchAction = false
    }

    private fun clearUpdateListData() {
        // Leaves itemCount at 0, which is what makes Send do nothing.
        mPoiItemList.clear()
        mAdapter?.setData(mPoiItemList, true)
        mAdapter?.notifyDataSetChanged()
    }

    /**
     * 下拉列表数据点击回调
     */
    override fun onClickItem(position: Int) {
        // Set before animating, so the onCameraChangeFinish ending this animation leaves the list
        // and selection alone; that callback clears the flag again.
        isItemClickAction = true

        val item = mAdapter?.getItem(position)
        val latLng = item?.latLonPoint
        if (item != null && latLng != null) {
            val latLng = LatLng(latLng.latitude, latLng.longitude)

            mMap?.animateCamera(
                CameraUpdateFactory.newLatLngZoom(
                    latLng,
                    18.0f
                )
            )

            // Marks the row that Send will return.
            mAdapter?.setIndexTag(position)
        } else
            showWarn("数据坐标异常")
    }

    /**
     * 定位数据回调
     */
    override fun onLocationListener(location: AMapLocation?) {
        // errorCode 0 means a valid fix; for any other code, or a null location, only a log entry
        // is written.
        if (location != null && location.errorCode == 0)
            mMyLocationPoint = LatLng(location.latitude, location.longitude)
        else
            KyLog.d(
                TAG, "onLocationListener Error, ErrCode:"
                        + location?.errorCode + ", errInfo:"
                        + location?.errorInfo, true
            )
    }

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
