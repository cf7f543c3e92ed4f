/*
 * Base fragment for a camera video screen: subclasses supply the view model and the actual start
 * and stop of a player, and this class connects the activity-wide camera list to a channel list, a
 * title label strip and the player controls. Each new camera list goes into channelDatas and the
 * channel adapter. Each change of currentPlayChannelIndex marks the chosen camera as playing and
 * updates the title labels. If the fragment is visible, it then fetches a token through
 * viewModel.getToken and passes it to startPlayer. Orientation changes switch between a 186dp
 * portrait layout and a full-screen landscape layout, and visibility changes start or stop
 * playback.
 */
package com.sysarix.android.app.site.ui.surveillance.fragment

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.gson.JsonObject
import com.dalsabex.opensdk.play.BasePlayer
import com.dalsabex.opensdk.play.PlayerI
import com.sysarix.android.app.site.data.net.req.SiteCameraInfo
import com.sysarix.android.app.site.databinding.FragmentSurveillanceVideoPlayBinding
import com.sysarix.android.app.site.ui.surveillance.VideoChannelListBinder
import com.sysarix.android.app.site.ui.surveillance.viewmodel.BaseHikViewModel
import com.sysarix.android.app.site.ui.surveillance.viewmodel.HikVideoPlaybackViewModel
import com.sysarix.android.app.site.ui.surveillance.viewmodel.SurveillanceViewModel
import com.sysarix.android.app.site.utils.FeedBackUtil
import com.sysarix.android.app.site.utils.FileUtil
import com.sysarix.android.app.site.utils.ScreenUtils
import com.sysarix.android.app.site.widget.autohideview.HikPlayerControlView
import com.sysarix.kuasheng.api.IUserService
import com.sysarix.kuasheng.common.http.api.beJsonObject
import com.sysarix.kuasheng.common.http.api.getJsonObject
import com.sysarix.kuasheng.common.http.api.getString
import com.sysarix.kuasheng.common.kit.executor.KyExecutor
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.KyDisplayUtil
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.common.ui.BaseFragment
import com.sysarix.kuasheng.common.ui.recyclerview.adapter.KyeMultiTypeAdapter
import com.sysarix.kuasheng.module.api.IWorkService
import com.sysarix.kuasheng.router.PluginService
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.util.Calendar
import org.json.JSONException
import org.json.JSONObject

/**
 * 海康摄像机播放fragment基类
 */
abstract class BaseHikVideoFragment : BaseFragment() {

    /**
     * Called once from load; the result must exist before initBundle, because initBundle writes
     * isBack into it.
     */
    abstract fun initViewModels(): BaseHikViewModel

    lateinit var binding: FragmentSurveillanceVideoPlayBinding // view绑定
    lateinit var viewModel: BaseHikViewModel // viewmodel
    lateinit var activityViewModel: SurveillanceViewModel // viewmodel

    /**
     * Read by the capture and sound callbacks, which do nothing while it is null.
     */
    open var player: PlayerI? = null // 摄像机播放器
    var basePlayer: BasePlayer? = null
    var surfaceView: SurfaceView? = null

    /**
     * Set after the first visibility change has run lazyLoad; destroy resets it, so lazyLoad would
     * run again on a later visibility change.
     */
    protected var isInit = false

    /**
     * Makes destroy run its cleanup at most once, whether it is reached from onPause while
     * finishing or from onDestroy.
     */
    private var isDestroyedd = false

    var fromAppModuleId: String? = null


    /**
     * Replaces any earlier arguments; initBundle reads them back during load, so this must be
     * called before the fragment reaches onActivityCreated.
     */
    fun setParams(isBack: Boolean, fromAppModuleId: String?) {
        arguments = Bundle().apply {
            putBoolean(ISBACK, isBack)
            putString("fromAppModuleId", fromAppModuleId)
        }

    }

    private fun initBundle(bundle: Bundle?) {
        bundle?.apply {
            fromAppModuleId = getString("fromAppModuleId")
            // initRecyclerView passes this flag to the channel binder, so it must be set before
            // initView runs.
            viewModel.isBack = getBoolean(ISBACK)
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSurveillanceVideoPlayBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        load(savedInstanceState)
    }

    /**
     * The order matters: the view model first (initBundle writes into it), then the arguments (the
     * channel binder reads isBack), then the views, and the observers last, because they use the
     * adapters created in initView.
     */
    fun load(savedInstanceState: Bundle?) {
        viewModel = initViewModels()
        activityViewModel = ViewModelProvider(requireActivity()).get(SurveillanceViewModel::class.java)
        initBundle(arguments)
        initView()
        initObserve()
    }

    var errorCodeMap: JsonObject? = null

    /**
     * Reads the error code table from the app assets on the first call and caches it in
     * errorCodeMap, so later calls only do a lookup. Returns the "tips" string stored under the
     * given code. A read failure reaches the caller as an IOException.
     */
    @Throws(IOException::class)
    open fun handleErrorCode(errorCode: String?): String? {
        if (errorCodeMap == null) {//先读取文件
            val stream: InputStream? = activity?.assets?.open("hikErrorCode.json")
            val reader = BufferedReader(InputStreamReader(stream))
            val text: String = reader.readText()
            errorCodeMap = text.beJsonObject()
            reader.close()
        }

        // The table is loaded before this check, so even a first call with a null code reads the
        // file.
        if (errorCode == null) {
            return null
        }
        return errorCodeMap?.getJsonObject(errorCode)?.getString("tips")
    }

    open fun initObserve() {
        // Each new camera list replaces the channel items. A null or empty list leaves the channel
        // list empty.
        activityViewModel.infoList.observe(viewLifecycleOwner) {
            channelDatas.clear()
            if (!it.isNullOrEmpty()) {
                channelDatas.addAll(it)
            }
            channelAdapter!!.items = channelDatas
            channelAdapter!!.notifyDataSetChanged()
            // Setting a LiveData value notifies observers even when it equals the old value, so
            // the index observer runs again for the new list even if the index already was 0.
            viewModel.currentPlayChannelIndex.value = 0 //刚进来播放第一个

        }
        // The title text uses only the office name label; all three labels fill the label strip.
        viewModel.labelLD.observe(viewLifecycleOwner) { (officeType, officeName, departmentName) ->
            binding.tvFullTitle.text = officeName.name
            mLabelAdapter?.items = arrayListOf(officeType, officeName, departmentName)
            mLabelAdapter?.notifyDataSetChanged()
        }

        // Moves the isPlaying flag from the previously played entry to the newly chosen one and
        // stores the new index in lastPlayChannelIndex. Example: with 5 cameras, going from index
        // 2 to 0 clears item 2, sets item 0 and stores 0.
        viewModel.currentPlayChannelIndex.observe(viewLifecycleOwner) { index ->
            val value = activityViewModel.infoList.value
            if (value != null && !value.isNullOrEmpty()) {
                val size = value.size //更新选中状态
                // The stored index may belong to an earlier, longer list. If lastPlayChannelIndex
                // is 4 and the new list has 3 items, the clearing step is skipped.
                if (viewModel.lastPlayChannelIndex >= 0 && viewModel.lastPlayChannelIndex < size) {
                    value[viewModel.lastPlayChannelIndex].isPlaying = (false)
                }
                value[index].isPlaying = (true)
                viewModel.lastPlayChannelIndex = (index)

                channelAdapter?.notifyDataSetChanged()


                val camera = value[index]

                viewModel.labelLD.value = Triple(
                    TitleOfficeTypeLabel(camera.officeType),
                    TitleOfficeNameLabel(camera.officeName),
                    TitleLabel(camera.departmentName)
                )//更新顶部标题，摄像机所属单位名称


                // While hidden, no token is fetched; onUserVisibleChanged calls startPlayer once
                // the fragment becomes visible.
                if (isVisibleToUser) {
                    loadChannelVideo()
                }

            }

        }


        viewModel.loginError.observe(viewLifecycleOwner) {
            it?.apply { ToastUtil.showWarn(this) }
        }

        // isLoading drives the page loading indicator, while isVedioLoading below only toggles the
        // overlay on the video area.
        viewModel.isLoading.observe(viewLifecycleOwner) {
            if (it) {
                showLoading()
            } else {
                dismissLoading()
            }
        }

        viewModel.isVedioLoading.observe(viewLifecycleOwner) {
            binding.loadingView.setVisibility(if (it) View.VISIBLE else View.GONE)
        }

        // Playing puts the control into its pause state and Stop puts it into its play state; any
        // other status, such as StartPlay, leaves the control unchanged.
        viewModel.playerStatus.observe(viewLifecycleOwner) {
            if (it == BaseHikViewModel.PlayerStatus.Playing) {
                binding.hikPlayerControl.setPause(true)
            } else if (it == BaseHikViewModel.PlayerStatus.Stop) {
                binding.hikPlayerControl.setPause(false)
            }
        }

        // Selects the first camera as soon as the observers are registered. While infoList has no
        // value, the index observer does nothing until the list arrives.
        viewModel.currentPlayChannelIndex.value = 0
    }


    /**获取当前摄像机的indexCode**/
    protected fun getCurrCameraIndexCode(): String? {
        // Returns null for an empty list or an index outside 0 until count; a null index counts as
        // 0. Example: with 3 cameras and index 3, the result is null.
        val count = activityViewModel.infoList.value?.size ?: 0
        if (count == 0) {
            return null
        }
        val params = viewModel.currentPlayChannelIndex.value ?: 0
        if (params < 0 || params >= count) {//索引越界
            return null
        }


        return activityViewModel.infoList.value?.get(params)?.cameraIndexCode
    }


    /**
     * Always stops the current player first, so the old camera is stopped even when the new one
     * has no index code. Otherwise it fetches a token for that code. A null or blank token shows a
     * warning; any other token starts the player.
     */
    protected fun loadChannelVideo() {
        stopPlayer()

        val nameOf = getCurrCameraIndexCode()
        if (nameOf.isNullOrBlank()) {
            return
        }
        val token = viewModel.getToken(nameOf)

        token.subscribe { t1, _ ->
            if (t1.isNullOrBlank()) {
                KyLog.d("hik_debug", "token获取为null", true)
                ToastUtil.showWarn("设备连接异常，无法打开监控")
            } else {
                startPlayer(t1)
            }
        }

    }

    /**
     * The token form is called after a token fetch. The no-argument form is called from the pause
     * toggle and on becoming visible, where no new token is fetched.
     */
    abstract fun startPlayer(token: String)
    abstract fun startPlayer()
    abstract fun stopPlayer()

    /**
     * Both adapters stay null until initView runs, which is why the label observer uses safe
     * calls.
     */
    private var mLabelAdapter: KyeMultiTypeAdapter? = null
    private var channelAdapter: KyeMultiTypeAdapter? = null


    /** 左侧通道列表数据源 */
    private val channelDatas: MutableList<Any> = ArrayList()


    /**
     * initRecyclerView runs first and reads viewModel.isBack, so initBundle must already have run.
     */
    protected open fun initView() {
        // 初始化list
        initRecyclerView()

        initEvent()


        mLabelAdapter = KyeMultiTypeAdapter().apply {
            register(TitleOfficeTypeLabel::class.java, SiteTitleTypeLabelBinder())
            register(TitleOfficeNameLabel::class.java, SiteTitleNameLabelBinder())
            register(TitleLabel::class.java, SiteTitleLabelBinder(activity))

        }
        binding.rvTitleRecycler.adapter = mLabelAdapter
        binding.rvTitleRecycler.layoutManager = FlexboxLayoutManager(context)

    }

    /**
     * true is the portrait state: the last-location text is shown and the back layout is hidden.
     * false is the full-screen state and does the opposite.
     */
    open fun showOrHideControlArea(isShow: Boolean) {
        binding.tvLastLocation.setVisibility(if (isShow)
            View.VISIBLE
        else
            View.GONE)
        binding.layoutBack.setVisibility(if (isShow)
                View.GONE
            else
            View.VISIBLE)

    }


    /**
     * 设置通道列表数据源
     */
    private fun initRecyclerView() {

        binding.recyclerView.layoutManager = LinearLayoutManager(activity)

        channelAdapter = KyeMultiTypeAdapter().apply {

            // A click changes the index only when it differs from the current one, so tapping the
            // camera that is already playing does not reload it.
            register(SiteCameraInfo::class.java, VideoChannelListBinder(
                    viewModel.isBack,
                    onItemClickListener = { channelPosition, channelInfo ->
                        if (viewModel.currentPlayChannelIndex.value == null || viewModel.currentPlayChannelIndex.value != channelPosition) {
                            viewModel.currentPlayChannelIndex.value = (channelPosition)
                        }
                    }
                    , onFeedbackClickListener = { _, info ->

                try {
                    // The data object is nested in bizParam, and bizParam is then stored as a
                    // string in the outer object, so the work app receives it as serialized text.
                    // applyId is added only when the user service and its imUserId are available.
                    // A missing camera name becomes an empty location.
                    val bizParamObject = JSONObject()
                    bizParamObject.put("id", "IT-008")
                    bizParamObject.put("type", 1)

                    val dataJSONObject = JSONObject()
                    PluginService.getService(IUserService::class.java)?.let {
                        it.imUserId?.apply {
                            dataJSONObject.put("applyId", this.toString())
                        }
                    }
                    dataJSONObject.put("officeLocation", "")
                    dataJSONObject.put("eventType", "20")
                    dataJSONObject.put("completeTime", "")
                    dataJSONObject.put("detailLocation", info.cameraName ?: "")
                    dataJSONObject.put("applyReason", "设备故障")

                    bizParamObject.put("data", dataJSONObject)

                    val createWorkParam = JSONObject()
                    createWorkParam.put("bizParam", bizParamObject.toString())
                    PluginService.getService(IWorkService::class.java)?.startWorkApp("fab2a8fa50a7431ea43eb38e5d52890e", createWorkParam.toString(), requireActivity(), 1)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }))
        }
        channelAdapter!!.items = channelDatas

        binding.recyclerView.adapter = channelAdapter
    }


    // 初始化事件
    protected open fun initEvent() {
        // Only the orientation is requested here; the resulting configuration change lets
        // updateIsFullLayout rebuild the layout.
        binding.layoutBack.setOnClickListener {
            this@BaseHikVideoFragment.activity?.requestedOrientation = (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
        }

        // A tap on the video closes the topmost overlay first: the seek bar, then the time
        // selector. Only when neither is shown does it toggle the auto-hide controls.
        binding.frameLayout.setOnClickListener {
            if (binding.sbFullSeebar.isShown()) {
                binding.sbFullSeebar.visibility = View.GONE
            } else if (binding.hikSelTime.isShown()) {
                binding.hikSelTime.hide()
            } else {
                if (binding.autoHideView.isVisible()) {
                    binding.autoHideView.hide()
                } else {
                    binding.autoHideView.show()

                }
            }
        }


        binding.hikPlayerControl.setAutoListener(object : HikPlayerControlView.OnControlListener {

            override fun carture() {
                // The capture and save run as a task handed to KyExecutor; without a player
                // nothing is saved.
                KyExecutor.execute(0) {
                    player?.apply {
                        FileUtil.saveImage(activity, capture())
                    }
                }
            }

            override fun pause() {
                // Any status other than Stop stops playback. From Stop, the status becomes
                // StartPlay and the player restarts without a new token.
                if (viewModel.playerStatus.value != BaseHikViewModel.PlayerStatus.Stop) {
                    viewModel.playerStatus.value = (BaseHikViewModel.PlayerStatus.Stop)
                    stopPlayer()
                } else {
                    viewModel.playerStatus.value = (BaseHikViewModel.PlayerStatus.StartPlay)
                    startPlayer()
                }
            }

            override fun sound(isSound: Boolean) {
                player?.enableSound(isSound)
            }

        })













        // Builds the start time for the time selector from the selected day and the playback start
        // position in milliseconds. This handler treats the view model as
        // HikVideoPlaybackViewModel.
        binding.siteFullCalendar.setOnClickListener {
            val hikSelTime = binding.hikSelTime
            val model = (viewModel as HikVideoPlaybackViewModel)
            val calendar: Calendar = Calendar.getInstance()

            model.dayBean.value?.let {
                // Calendar months are zero-based, hence month - 1.
                calendar.set(it.year, it.month - 1, it.day)

                // Example: a position of 45,000,000 ms is 45,000 s, which gives hour 45000 / 3600
                // = 12 and minute 1800 / 60 = 30; seconds and milliseconds are zeroed. Without a
                // dayBean, the selector opens at the current time.
                val longValue: Long = (model.startPositionLD.value ?: 0L) / 1000
                calendar.set(Calendar.HOUR_OF_DAY, (longValue / 3600).toInt())
                calendar.set(Calendar.MINUTE, (longValue % 3600 / 60).toInt())
                calendar.set(Calendar.SECOND, 0)
                calendar.set(Calendar.MILLISECOND, 0)

            }

            hikSelTime.show(calendar.timeInMillis)
        }

        // The seek bar replaces the controls; a tap on the video hides it again.
        binding.siteFullSetting.setOnClickListener {
            binding.sbFullSeebar.visibility = (View.VISIBLE)
            binding.autoHideView.hide()
        }
    }

    /**
     * Adds an empty string as a single placeholder item only when there is no channel data, then
     * refreshes the list.
     */
    private fun setAdapterData() {
        if (channelDatas.size == 0) { //没有数据的时候，需要显示一个空布局
            channelDatas.clear()
            channelDatas.add("")
        }
        channelAdapter!!.notifyDataSetChanged()
    }


    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Runs after each configuration change, including the rotations requested by layoutBack
        // and onBackPressed.
        updateIsFullLayout()
    }

    /**
     * Returns early without an activity. The cast requires the video container's parent to be a
     * LinearLayout. In an orientation that is neither portrait nor landscape, only the auto-hide
     * view is reset and the params are re-applied unchanged.
     */
    private fun updateIsFullLayout() {
        if (activity == null) {
            return
        }
        val layoutParams = binding.frameLayoutCar.layoutParams
        val params = layoutParams as LinearLayout.LayoutParams

        if (ScreenUtils.isPortrait(activity)) {//竖屏状态
            ScreenUtils.cancelFullScreen(activity)

            // The portrait branch also hides the time selector and the seek bar, so no full-screen
            // overlay stays open after rotating back.
            params.height = KyDisplayUtil.dp2px(186F)
            showOrHideControlArea(true)

            this.binding.rvTitleRecycler.setVisibility(View.VISIBLE)
            binding.hikSelTime.hide()
            binding.sbFullSeebar.visibility = (View.GONE)

            binding.hikPlayerControl.setIsFull(false)//切换为竖屏

        } else if (ScreenUtils.isLandscape(context)) {//横屏，全屏
            ScreenUtils.setFullScreen(activity)
            showOrHideControlArea(false)
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
            binding.hikPlayerControl.setIsFull(true)
            this.binding.rvTitleRecycler.setVisibility(View.GONE)

        }
        binding.autoHideView.resetShow()
        // Assigning the params again makes the changed height take effect.
        binding.frameLayoutCar.layoutParams = (params)
    }


    /**
     * The first visibility change runs lazyLoad once; every change then starts or stops playback
     * to match visibility.
     */
    override fun onUserVisibleChanged(isVisibleToUser: Boolean) {
        super.onUserVisibleChanged(isVisibleToUser)

        if (!isInit) {
            lazyLoad()
            isInit = true
        }
        if (isVisibleToUser) {
            startPlayer()
        } else {
            stopPlayer()
        }

    }


    /**
     * Clears the stored feedback state and resets isInit.
     */
    private fun destroy() {
        if (isDestroyedd) {
            return
        }
        FeedBackUtil.clearFeedBackSuccesed()
        isInit = false
        isDestroyedd = true
    }


    override fun onPause() {
        super.onPause()
        // Cleanup runs here when the activity is finishing, and the flag makes the later call from
        // onDestroy do nothing.
        if (requireActivity().isFinishing) {
            destroy()
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        destroy()
    }


    protected open fun lazyLoad() {}

    /**
     * Returns true after rotating from landscape back to portrait, meaning the back press was
     * consumed; false leaves the back press to the caller.
     */
    fun onBackPressed(): Boolean {
        if (activity != null && ScreenUtils.isLandscape(context)) {
            requireActivity().requestedOrientation = (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            return true
        }
        return false
    }


    companion object {

        private val TAG: String = BaseHikVideoFragment::class.java.name

        /**
         * The argument key shared by setParams and initBundle.
         */
        const val ISBACK = "isBack"


    }


}
