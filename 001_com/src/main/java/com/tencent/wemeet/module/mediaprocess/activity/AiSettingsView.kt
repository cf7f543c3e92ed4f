/*
 * Shows the in-meeting beauty settings panel and keeps it in step with a view model in both
 * directions. Values arrive through methods marked @VMProperty: item lists, the current type and
 * level per tab, the switch state and pendant download progress. They are stored in fields and
 * drawn into three RecyclerViews that share one adapter class. Taps, tab changes and seekbar moves
 * go back as numbered actions through viewModel.handle. The selected tab (mSelectBeautyType) and
 * the current type of each tab decide which list, seekbar, tips and highlight are shown.
 * onFinishInflate must run first, because every later method uses binding and the lateinit
 * adapters it creates.
 */
package com.tencent.wemeet.module.mediaprocess.activity

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.mediaprocess.R
import com.tencent.wemeet.module.mediaprocess.databinding.WmActivityUserFaceBeautyBinding
import com.tencent.wemeet.module.mediaprocess.view.BeautyDownloadCircleProgress
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.GlideLoader
import com.tencent.wemeet.sdk.util.ImageTarget
import com.tencent.wemeet.sdk.util.WeMeetImageEngine
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.setChecked
import com.tencent.wemeet.sdk.view.setOnUserCheckedChangedListener
import com.umeng.analytics.autotrack.ClickTracker

/**
 * A ConstraintLayout that binds its own inflated children, becomes the MVVM view for the settings
 * view model, and handles tab-label and reset clicks itself through View.OnClickListener.
 */
@WemeetModule(name = "media_process")
class AiSettingsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(
    context,
    attrs,
    defStyleAttr
), MVVMStatefulView, View.OnClickListener {
    companion object {
        /**
         * Used as the span count of the vertical GridLayoutManager in portrait, so each beauty,
         * filter and pendant grid shows six items per row.
         */
        const val PORTRAIT_GRID_ROW_COUNT = 6

        /**
         * Red-dot path set on the promote view once both this view and that view have a view model
         * attached.
         */
        private const val NEW_TAG_PATH =
            "setting://app.inmeeting.setting.beauty_tab.pendant"

        // 美颜项与滤镜类型
        private const val BEAUTY_ITEM_RESET_FILTER_NONE = 0
        /**
         * These values are the keys of mBeautyIconMap and are matched against
         * BeautyListItemInfo.type (converted to Int) when a beauty row is bound.
         */
        private const val BEAUTY_ITEM_NATURE_FILTER_NORMAL = 1
        private const val BEAUTY_ITEM_WHITNESS_FILTER_YINGHONG = 2
        private const val BEAUTY_ITEM_RUDDY_FILTER_YUNSHANG = 3
        private const val BEAUTY_ITEM_EYE_SCALE_FILTER_CHUNZHEN = 4
        private const val BEAUTY_ITEM_FACE_SLIM_FILTER_BAILAN = 5
        private const val BEAUTY_ITEM_FACE_BEAUTY_FILTER_YUANQI = 6
        private const val BEAUTY_ITEM_FACE_V_FILTER_CHAOTUO = 7
        private const val BEAUTY_ITEM_CHIN_FILTER_XIANGFEN = 8
        private const val BEAUTY_ITEM_FACE_SHORT_FILTER_WHITE = 9
        private const val BEAUTY_ITEM_NOSE_SLIM_FILTER_LANGMAN = 10
        private const val BEAUTY_ITEM_EYE_LIGHTEN_FILTER_QINGXIN = 11
        private const val BEAUTY_ITEM_TOOTH_WHITEN_FILTER_WEIMEI = 12
        private const val BEAUTY_ITEM_WRINKLE_REMOVE_FILTER_FENNEN = 13
        private const val BEAUTY_ITEM_POUNCH_REMOVE_FILTER_HUAIJIU = 14
        private const val BEAUTY_ITEM_SMILE_LINE_REMOVE_FILTER_LANDIAO = 15
        private const val BEAUTY_ITEM_FORE_HEAD_FILTER_QINGLIANG = 16
        private const val BEAUTY_ITEM_EYE_DISTANCE_FILTER_RIXI = 17
        /**
         * Items 18 to 22 have no filter counterpart; the filter icon map stops at key 17.
         */
        private const val BEAUTY_ITEM_EYE_ANGLE = 18
        private const val BEAUTY_ITEM_MOUTH_SHAPE = 19
        private const val BEAUTY_ITEM_NOSE_WING = 20
        private const val BEAUTY_ITEM_NOSE_POSITION = 21
        private const val BEAUTY_ITEM_LIPS_THICKNESS = 22
    }

    /**
     * Computed on every read; it names the app-level view model this view attaches to, and no
     * other metadata is supplied.
     */
    override val viewModelMetadata: ViewModelMetadata
        get() = ViewModelMetadata.ofApp(51)

    /**
     * Makes onLayout place the seek text only once after inflation and once after each
     * configuration change, rather than on every layout pass.
     */
    private var mHasLayout = false
    /**
     * Set only by getBeautyFilterVersion; it selects the lite or weighted layout and changes which
     * seekbar the getters below measure.
     */
    private var mIsLiteVersion = false
    private lateinit var mBeautyAdapter: BeautyAdapter
    private lateinit var mFilterAdapter: BeautyAdapter
    private lateinit var mPendantAdapter: BeautyAdapter
    /**
     * Bound in onFinishInflate from this view's own children; readable from outside but set only
     * here.
     */
    lateinit var binding: WmActivityUserFaceBeautyBinding
        private set
    private var mBeautyList: ArrayList<BeautyListItemInfo>? = null
    private var mFilterList: ArrayList<BeautyListItemInfo>? = null
    private var mPendantList: ArrayList<BeautyListItemInfo>? = null
    /**
     * Type 0 hides or blanks the beauty seekbar. The value is compared with each row's type to
     * pick the highlighted beauty item.
     */
    private var mWeightBeautyType = 1L // 标准版美颜类型
    private var mFilterType = 1L // 滤镜类型
    private var mPendantType = 1L // 特效类型
    /**
     * Used directly as seekbar progress, unlike the weighted levels, which are multiplied by
     * max/10.
     */
    private var mLiteBeautyLevel = 50 // 美颜简化版等级
    /**
     * Kept on a 0–10 scale; it is turned into progress as level * max / 10 wherever it is shown.
     */
    private var mWeightBeautyLevel = 6 // 美颜标准版等级
    private var mFilterLevel = 5 // 滤镜等级
    private var mUseDefaultBeauty = true // 是否选择默认美颜
    /**
     * Backing field for the selected tab. onClick writes it directly and then refreshes by hand,
     * while selectBeautyType goes through the refreshing setter.
     */
    private var mSelectBeautyType : BeautyType = BeautyType.Beauty

    internal var selectBeautyType: BeautyType
        get() = mSelectBeautyType
        set(value) {
            // Every assignment redraws the tab, even when the value is unchanged.
            mSelectBeautyType = value
            handleShowBeautyOrFilter()
        }

    /**
     * Same value as isLiteVersion(); both read mIsLiteVersion.
     */
    val inLiteVersion
        get() = mIsLiteVersion
    private var mTotalSwitchIsOpen = true // 美颜总开关是否打开
    private var mShowFilterTab = true    // 是否展示滤镜页签
    private var mShowPendantTab = true
    /**
     * Stored only when the context is a BeautyViewCallback; otherwise updateImmersiveMode returns
     * before touching it.
     */
    internal  var immersive = true

    @VMProperty(name = 100333)
    fun updateImmersiveMode(immersive: Boolean) {
        // The cast uses context, while the other callbacks below cast activity. If the cast fails,
        // neither the flag nor the callback is updated.
        val callback = this.context as? BeautyViewCallback ?: return
        this.immersive = immersive
        callback.handleEnterImmersiveMode(immersive)
    }

    /**
     * Forwards the camera id to the hosting activity. The update is dropped when that activity
     * does not implement BeautyViewCallback.
     */
    @VMProperty(name = 100314)
    fun updateCamera(cameraID: String) {
        val callback = this.activity as? BeautyViewCallback ?: return
        callback.handleCameraUpdate(cameraID)
    }

    @VMProperty(name = 100313)
    fun updateLiteBeautyLevel(level: Int) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "level = $level", null, "unknown_file", "unknown_method", 0)
        mLiteBeautyLevel = level
        // Applied without scaling, so the lite seekbar's range is assumed to match the level range
        // the view model sends.
        binding.inBeautyVersionLiteLayout.seekBeautyLevelSimple.progress = level
    }

    @VMProperty(name = 100319)
    fun updateMirrorHorizSwitch(mirror: Boolean) {
        val callback = this.activity as? BeautyViewCallback ?: return
        callback.handleHorizSwitchUpdate(mirror)
    }

    /**
     * Stored only; the value is read back through isFrontCamera(). Until the first update it stays
     * at its default of true.
     */
    @VMProperty(name = 100326)
    fun updateCameraFrontFlag(isFront: Boolean) {
        mIsFrontCamera = isFront
    }

    /**
     * Switches between the lite and weighted layouts. It also shows or hides the total-switch
     * label and checkbox, which exist only in the weighted mode.
     */
    @VMProperty(name = 100329)
    fun getBeautyFilterVersion(liteVersion: Boolean) {
        mIsLiteVersion = liteVersion
        findViewById<View>(R.id.inBeautyVersionLiteLayout).visibility = if (mIsLiteVersion) View.VISIBLE else View.GONE
        findViewById<View>(R.id.inBeautyVersionWeightLayout).visibility =
            if (mIsLiteVersion) View.GONE else View.VISIBLE
        // Only the weighted mode sends this extra action after switching layouts.
        if (!mIsLiteVersion) {
            viewModel.handle(27)
        }

        binding.tvTotalSwitch.visibility = if (mIsLiteVersion) View.GONE else View.VISIBLE
        binding.cbTotalSwitch.visibility = if (mIsLiteVersion) View.GONE else View.VISIBLE
    }

    /**
     * Rebuilds all three lists from one map. show_type 1, 2 and 3 tags each row as beauty, filter
     * or pendant, and onBindViewHolder and the click handler branch on that tag. Levels always
     * start at 0, and only pendants carry an icon_path. Each list is handed to its adapter without
     * a notify call. The redraw comes from handleShowBeautyOrFilter at the end, which notifies
     * only the adapter of the selected tab.
     */
    @VMProperty(name = 100325)
    fun updateWeightBeautyInfo(newInfo: Variant.Map) {
        val beautyList = ArrayList<BeautyListItemInfo>()
        // max_value and min_value come as doubles and are cut to Int by truncation, so 9.9 becomes
        // 9.
        for (beauty in newInfo.get("beauty_list").asList()) {
            val item = beauty.asMap()
            val info = BeautyListItemInfo(
                item.getInteger("type"),
                item.getDouble("max_value").toInt(),
                item.getDouble("min_value").toInt(),
                item.getString("title"),
                0,
                "",
                item.getBoolean("in_use"),
                1,
            )
            beautyList.add(info)
        }
        mBeautyList = beautyList
        mBeautyAdapter.setData(beautyList)

        val filterList = ArrayList<BeautyListItemInfo>()
        for (filter in newInfo.get("filter_list").asList()) {
            val item = filter.asMap()
            val info = BeautyListItemInfo(
                item.getInteger("type"),
                item.getDouble("max_value").toInt(),
                item.getDouble("min_value").toInt(),
                item.getString("title"),
                0,
                "",
                item.getBoolean("in_use"),
                2,
            )
            filterList.add(info)
        }
        mFilterList = filterList
        mFilterAdapter.setData(filterList)


        val pendantList = ArrayList<BeautyListItemInfo>()
        for (filter in newInfo.get("pendant_list").asList()) {
            val item = filter.asMap()
            val info = BeautyListItemInfo(
                item.getInteger("type"),
                item.getDouble("max_value").toInt(),
                item.getDouble("min_value").toInt(),
                item.getString("title"),
                0,
                item.getString("icon_path"),
                item.getBoolean("in_use"),
                3,
            )
            pendantList.add(info)
        }
        mPendantList = pendantList
        mPendantAdapter.setData(pendantList)

        // A missing key means the tab is shown; only an explicit false hides it.
        mShowFilterTab = if (newInfo.has("is_filter_switch_show")) newInfo.getBoolean("is_filter_switch_show") else true
        mShowPendantTab = if (newInfo.has("is_pendant_switch_show")) newInfo.getBoolean("is_pendant_switch_show") else true
        LoggerHolder.log(6, LogTag.DEFAULT.name, "mShowFilterTab = $mShowFilterTab mShowFilterTab = $mShowFilterTab", null, "unknown_file", "unknown_method", 0)
        LoggerHolder.log(6, LogTag.DEFAULT.name, "mShowPendantTab = $mShowPendantTab mShowPendantTab = $mShowPendantTab", null, "unknown_file", "unknown_method", 0)
        // The fallback runs before the visibility updates, so a hidden selected tab is already
        // switched to Beauty when the tab views are hidden and redrawn.
        fallBackWillNotDisplay()
        updateFilterVisibility(this)
        updatePendantVisibility(this)
        handleShowBeautyOrFilter()
    }

    /**
     * Hides or shows every entry point to the filter tab together: the immersive toolbox button,
     * the tab label and its tips.
     */
    private fun updateFilterVisibility(aiSettingsView: AiSettingsView) {
        aiSettingsView.binding.inImmersiveToolsBox.acolFilterToolBox.visibility = if (aiSettingsView.mShowFilterTab) View.VISIBLE else View.GONE
        aiSettingsView.binding.inBeautyVersionWeightLayout.tvBeginFilterLabel.visibility = if (aiSettingsView.mShowFilterTab) View.VISIBLE else View.GONE
        aiSettingsView.binding.inBeautyVersionWeightLayout.filterTips.visibility = if (aiSettingsView.mShowFilterTab) View.VISIBLE else View.GONE
    }

    /**
     * Pendant counterpart of updateFilterVisibility, driven by mShowPendantTab.
     */
    private fun updatePendantVisibility(aiSettingsView: AiSettingsView) {
        aiSettingsView.binding.inImmersiveToolsBox.acolPendantToolBox.visibility =
            if (aiSettingsView.mShowPendantTab) View.VISIBLE else View.GONE
        aiSettingsView.binding.inBeautyVersionWeightLayout.tvBeginPendantLabel.visibility =
            if (aiSettingsView.mShowPendantTab) View.VISIBLE else View.GONE
        aiSettingsView.binding.inBeautyVersionWeightLayout.pendantTips.visibility =
            if (aiSettingsView.mShowPendantTab) View.VISIBLE else View.GONE
    }


    /**
     * Moves the selection back to Beauty when the selected tab has been hidden. Going through the
     * setter also redraws the panel. Only one tab can be selected, so at most one branch fires.
     */
    private fun fallBackWillNotDisplay() {
        if (selectBeautyType == BeautyType.Pendant && !mShowPendantTab) {
            selectBeautyType = BeautyType.Beauty
            return
        }
        if (selectBeautyType == BeautyType.Filter && !mShowFilterTab) {
            selectBeautyType = BeautyType.Beauty
            return
        }
    }

    /**
     * Finds the BeautyType whose type equals the given tab. An unknown value, such as one matching
     * no enum entry, falls back to Beauty, and a tab that is switched off also falls back to
     * Beauty.
     */
    @VMProperty(name = 100334)
    fun updateEnterTab(tab: Int) {
        val type = BeautyType.values().firstOrNull { it.type == tab }
        selectBeautyType = type ?: BeautyType.Beauty
        fallBackWillNotDisplay()
    }

    /**
     * Download state of one pendant; downloadProgress is passed straight to the progress circle
     * while isDownloading is true.
     */
    data class PendantDownInfo(val isDownloading: Boolean, val isDownloadNeed: Boolean, val downloadProgress: Double)

    /**
     * Keyed by pendant type. Each update overwrites the entries for the types it contains, and no
     * entry is ever removed, so a type missing from later updates keeps its last state.
     */
    private var mPendantDownloadInfo = mutableMapOf<Long, PendantDownInfo>()

    /**
     * Merges the incoming states into mPendantDownloadInfo, then rebinds only the rows whose type
     * changed. If another tab is selected, no row is refreshed now; the rows pick up the stored
     * state when they are next bound.
     */
    @VMProperty(name = 100324)
    fun updateDownloadProgress(pendantDownInfos: Variant.List) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "updateDownloadProgress $pendantDownInfos", null, "unknown_file", "unknown_method", 0)

        val needUpdatedPendants = mutableSetOf<Long>()
        for (pendantDownInfo in pendantDownInfos) {
            val element = pendantDownInfo.asMap()
            val pendantType = element["type"].asInteger()
            mPendantDownloadInfo[pendantType] = PendantDownInfo(
                element["downloading"].asBoolean(),
                element["download_needed"].asBoolean(),
                element["download_progress"].asDouble(),
            )
            needUpdatedPendants.add(pendantType)
        }

        if (mSelectBeautyType == BeautyType.Pendant) {
            needUpdatedPendants.forEach { pendantType ->
                val pos = mPendantAdapter.findPositionByType(pendantType)
                // A type that is not in the current pendant list has no row, so findPositionByType
                // returns -1 and the type is skipped.
                if (pos < 0) {
                    return@forEach
                }
                // The pendant list has no item animator, so these frequent single-row changes
                // rebind without a change animation.
                mPendantAdapter.notifyItemChanged(pos, null)
            }
        }
    }

    /**
     * Without beauty_current_level, only the seekbar is hidden, and the stored type and level stay
     * as they were. With a level, both are stored, but the seekbar and list are touched only when
     * the Beauty tab is selected. Otherwise the stored values are applied by
     * handleShowBeautyOrFilter when the tab opens.
     */
    @VMProperty(name = 100322)
    fun updateWeightBeautyLevel(beautyInfo: Variant.Map) {
        var type = beautyInfo.getInteger("beauty_current_type")
        val binding = binding.inBeautyVersionWeightLayout
        val levelSeekbar = binding.seekBeautyLevel
        if (beautyInfo.has("beauty_current_level")) {
            val level = beautyInfo.getDouble("beauty_current_level").toInt()
            // Integer arithmetic maps the 0–10 level onto the seekbar range. With max 100, level 6
            // gives 60; with max 15, level 3 gives 45 / 10 = 4.
            val progress = level * (levelSeekbar.max) / 10
            LoggerHolder.log(6, LogTag.DEFAULT.name, "type = $type  level = $level", null, "unknown_file", "unknown_method", 0)
            mWeightBeautyType = type
            mWeightBeautyLevel = level
            if (mSelectBeautyType == BeautyType.Beauty) {
                levelSeekbar.progress = progress
                // Type 0 hides the slider here with GONE, while handleShowBeautyOrFilter uses
                // INVISIBLE for the same case.
                levelSeekbar.visibility = if (type == 0L) View.GONE else View.VISIBLE
                mBeautyAdapter.notifyDataSetChanged()
            }
        } else {
            // No Slider Seekbar
            levelSeekbar.visibility = View.GONE
        }
    }

    /**
     * Works like updateWeightBeautyLevel but for the filter tab. The slider is hidden when the
     * optional filter_slider_hidden flag is true or when the type is 0.
     */
    @VMProperty(name = 100321)
    fun updateFilterLevel(filterInfo: Variant.Map) {
        var type = filterInfo.getInteger("filter_current_type").toInt()
        val binding = binding.inBeautyVersionWeightLayout
        val levelSeekbar = binding.seekFilterLevel
        if (filterInfo.has("filter_current_level")) {
            val level = filterInfo.getDouble("filter_current_level").toInt()
            // true 时隐藏滑杆
            var hideSlider = if (filterInfo.has("filter_slider_hidden")) filterInfo.getBoolean("filter_slider_hidden") else false
            if (type == 0) {
                hideSlider = true
            }
            LoggerHolder.log(6, LogTag.DEFAULT.name, "type = $type  level = $level  show = $hideSlider", null, "unknown_file", "unknown_method", 0)
            mFilterType = type.toLong()
            mFilterLevel = level
            if (mSelectBeautyType == BeautyType.Filter) {
                // INVISIBLE keeps the slider's space in the layout, so the rows below do not move
                // when the slider is hidden.
                levelSeekbar.visibility = if (hideSlider) View.INVISIBLE else View.VISIBLE
                levelSeekbar.progress = level * (levelSeekbar.max) / 10
                mFilterAdapter.notifyDataSetChanged()
            }
        } else {
            // No Slider Seekbar
            levelSeekbar.visibility = View.GONE
        }
    }

    /**
     * Pendants have no level, so only the current type is stored and the whole pendant list is
     * rebound to move the highlight.
     */
    @VMProperty(name = 100323)
    fun updatePendantLevel(pendantInfo: Variant.Map) {
        val type = pendantInfo.getInteger("pendant_current_type").toInt().toLong()
        mPendantType = type
        mPendantAdapter.notifyDataSetChanged()
    }

    @VMProperty(name = 100327)
    fun onWeightBeautyOpenOrClose(switchInfo: Variant.Map) {
        val isOpen = switchInfo.get("is_switch_on").asBoolean()
        LoggerHolder.log(6, LogTag.DEFAULT.name, "isopen = $isOpen  mTotalSwitchIsOpen =  $mTotalSwitchIsOpen  cbTotalSwitch = ${binding.cbTotalSwitch.isChecked}", null, "unknown_file", "unknown_method", 0)
        // The checkbox is updated only when the incoming state differs from the cached one, so a
        // repeated identical update leaves it alone.
        if (mTotalSwitchIsOpen != isOpen) {
            mTotalSwitchIsOpen = isOpen
            binding.cbTotalSwitch.setChecked(isOpen, false)
        }
    }

    /**
     * Only row 0 is refreshed, and only while the Beauty tab is selected.
     */
    @VMProperty(name = 100331)
    fun onWeightBeautyIsUseDefaultValue(isDefault: Boolean) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "isdefault = $isDefault", null, "unknown_file", "unknown_method", 0)
        mUseDefaultBeauty = isDefault
        if (mSelectBeautyType == BeautyType.Beauty) {
            mBeautyAdapter.notifyItemChanged(0)
        }
    }


    /**
     * Holds the views of one list row for all three tabs. The last four are nullable and accessed
     * with ?., so the row still binds if the layout lacks them.
     */
    class BeautyItemHolder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById(R.id.ivBeautyListPic)
        val title: TextView = view.findViewById(R.id.tvBeautyListTxt)
        val layout: ViewGroup = view.findViewById(R.id.clBeautyistLayout)

        val selectAmbient: ImageView? = view.findViewById(R.id.ivSelected)
        val selectWhiteDot: View? = view.findViewById(R.id.vSelectedWhiteDot)
        val downloadTag: ImageView? = view.findViewById(R.id.ivBeautyNeedDownload)
        val downloadCircle: BeautyDownloadCircleProgress? = view.findViewById(R.id.ivBeautyDownloadingCircle)
    }

    /**
     * One row in any of the three lists. show_type (1 beauty, 2 filter, 3 pendant) chooses the
     * icon source and the click action. is_in_use drives the white dot, separately from the
     * highlighted selection.
     */
    data class BeautyListItemInfo(
        val type: Long,
        val max_value: Int,
        val min_value: Int,
        val title: String,
        var level: Int,
        var icon_path: String,
        var is_in_use: Boolean,
        var show_type: Int
    )

    /**
     * Portrait uses a vertical grid of PORTRAIT_GRID_ROW_COUNT columns for each list; any other
     * orientation uses a single horizontal row. New managers are created on every call, so the
     * lists are laid out again from scratch.
     */
    private fun updateRecyclerViewLayoutManagerByOrientation(orientation: Configuration) {
        if (orientation.orientation == Configuration.ORIENTATION_PORTRAIT) {
            binding.inBeautyVersionWeightLayout.rvBeautyList.layoutManager =
                GridLayoutManager(context, PORTRAIT_GRID_ROW_COUNT, GridLayoutManager.VERTICAL, false)
            binding.inBeautyVersionWeightLayout.rvFilterList.layoutManager =
                GridLayoutManager(context, PORTRAIT_GRID_ROW_COUNT, GridLayoutManager.VERTICAL, false)
            binding.inBeautyVersionWeightLayout.rvPendantList.layoutManager =
                GridLayoutManager(context, PORTRAIT_GRID_ROW_COUNT, GridLayoutManager.VERTICAL, false)
        } else {
            binding.inBeautyVersionWeightLayout.rvBeautyList.layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            binding.inBeautyVersionWeightLayout.rvFilterList.layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            binding.inBeautyVersionWeightLayout.rvPendantList.layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        }
    }

    /**
     * Default of true until updateCameraFrontFlag first runs.
     */
    private var mIsFrontCamera = true

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Binding must happen first, because everything below reaches views through it.
        binding = WmActivityUserFaceBeautyBinding.bind(this)
        (activity as? UserFaceBeautyActivity)?.mActivityUserFaceBeauty = this
        // Layout managers are set before the adapters are attached. The filter and pendant lists
        // start GONE, so only the beauty list shows until handleShowBeautyOrFilter runs.
        updateRecyclerViewLayoutManagerByOrientation(resources.configuration)
        mBeautyAdapter = BeautyAdapter()
        binding.inBeautyVersionWeightLayout.rvBeautyList.adapter = mBeautyAdapter
        mFilterAdapter = BeautyAdapter()
        binding.inBeautyVersionWeightLayout.rvFilterList.adapter = mFilterAdapter
        binding.inBeautyVersionWeightLayout.rvFilterList.visibility = View.GONE
        mPendantAdapter = BeautyAdapter()
        binding.inBeautyVersionWeightLayout.rvPendantList.adapter = mPendantAdapter
        binding.inBeautyVersionWeightLayout.rvPendantList.visibility = View.GONE
        // Turns off change animations on the pendant list, which updateDownloadProgress refreshes
        // row by row.
        binding.inBeautyVersionWeightLayout.rvPendantList.itemAnimator = null
        // Camera switching goes through a throttled listener with a 1000 argument. The action
        // carries is_need_report set to true.
        binding.ivSwitchCamera.setOnThrottleClickListener(1000) {
            val p = Variant.CREATOR.newMap()
            p.set("is_need_report", true)
            viewModel.handle(23, p)
        }
        // These five views share onClick, which tells them apart by id.
        binding.inBeautyVersionLiteLayout.beautyLiteReset.setOnClickListener(this)
        binding.inBeautyVersionWeightLayout.tvBeginTimeLabel.setOnClickListener(this)
        binding.inBeautyVersionWeightLayout.tvBeginFilterLabel.setOnClickListener(this)
        binding.inBeautyVersionWeightLayout.tvBeginPendantLabel.setOnClickListener(this)
        binding.inBeautyVersionWeightLayout.tvResetBeauty.setOnClickListener(this)
        // Sends the new checked state as a boolean action, then records the click with the click
        // tracker.
        binding.cbTotalSwitch.setOnUserCheckedChangedListener { button, isChecked ->
            viewModel.handle(24, Variant.CREATOR.ofBoolean(isChecked))
            ClickTracker.trackViewOnClick(button)
        }
    }

    /**
     * The red-dot setup is posted, so it runs after the current message has finished rather than
     * inside the attach call.
     */
    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)

        post {
            binding.inBeautyVersionWeightLayout.ivBeautyPropsPromote.redDotBackgroundResource = R.drawable.wm_lab_new
            // The path is set only when the promote view has its own view model attached;
            // otherwise only its background is set.
            if (binding.inBeautyVersionWeightLayout.ivBeautyPropsPromote.isViewModelAttached()) {
                binding.inBeautyVersionWeightLayout.ivBeautyPropsPromote.setRedDotPath(NEW_TAG_PATH)
            }
        }
    }

    /**
     * A single inner adapter class serves all three lists. While binding, it reads the outer
     * view's selected tab, current types and pendant download map, so changes to those fields show
     * only after a notify call.
     */
    private inner class BeautyAdapter : RecyclerView.Adapter<BeautyItemHolder>() {
        /**
         * Set only by setData and declared lateinit, so each instance must receive setData before
         * getItemCount, findPositionByType or binding reads it.
         */
        private lateinit var data: List<BeautyListItemInfo>

        /**
         * Built-in icons for beauty rows. A type with no entry falls back to the nature-beauty
         * icon in onBindViewHolder.
         */
        private val mBeautyIconMap = mapOf(
            BEAUTY_ITEM_RESET_FILTER_NONE to R.drawable.wm_icon_beauty_none,
            BEAUTY_ITEM_NATURE_FILTER_NORMAL to R.drawable.wm_user_nature_beauty,
            BEAUTY_ITEM_WHITNESS_FILTER_YINGHONG to R.drawable.wm_user_beauty_whitness,
            BEAUTY_ITEM_RUDDY_FILTER_YUNSHANG to R.drawable.wm_user_beauty_ruddy,
            BEAUTY_ITEM_EYE_SCALE_FILTER_CHUNZHEN to R.drawable.wm_user_beauty_eye_scale,
            BEAUTY_ITEM_FACE_SLIM_FILTER_BAILAN to R.drawable.wm_user_beauty_face_slim,
            BEAUTY_ITEM_FACE_BEAUTY_FILTER_YUANQI to R.drawable.wm_user_beauty_face_beauty,
            BEAUTY_ITEM_FACE_V_FILTER_CHAOTUO to R.drawable.wm_user_beauty_face_v,
            BEAUTY_ITEM_CHIN_FILTER_XIANGFEN to R.drawable.wm_user_beauty_chin,
            BEAUTY_ITEM_FACE_SHORT_FILTER_WHITE to R.drawable.wm_user_beauty_face_short,
            BEAUTY_ITEM_NOSE_SLIM_FILTER_LANGMAN to R.drawable.wm_user_beauty_nose_slim,
            BEAUTY_ITEM_EYE_LIGHTEN_FILTER_QINGXIN to R.drawable.wm_user_beauty_eye_lighten,
            BEAUTY_ITEM_TOOTH_WHITEN_FILTER_WEIMEI to R.drawable.wm_user_beauty_tooth_whiten,
            BEAUTY_ITEM_WRINKLE_REMOVE_FILTER_FENNEN to R.drawable.wm_user_beauty_wrinkle_remove,
            BEAUTY_ITEM_POUNCH_REMOVE_FILTER_HUAIJIU to R.drawable.wm_user_beauty_pounch_remove,
            BEAUTY_ITEM_SMILE_LINE_REMOVE_FILTER_LANDIAO to R.drawable.wm_user_beauty_smile_line_remove,
            BEAUTY_ITEM_FORE_HEAD_FILTER_QINGLIANG to R.drawable.wm_user_beauty_fore_head,
            BEAUTY_ITEM_EYE_DISTANCE_FILTER_RIXI to R.drawable.wm_user_beauty_eye_distance,
            BEAUTY_ITEM_EYE_ANGLE to R.drawable.wm_user_beauty_eye_angle,
            BEAUTY_ITEM_MOUTH_SHAPE to R.drawable.wm_user_beauty_mouth_shape,
            BEAUTY_ITEM_NOSE_WING to R.drawable.wm_user_beauty_nose_wing,
            BEAUTY_ITEM_NOSE_POSITION to R.drawable.wm_user_beauty_nose_position,
            BEAUTY_ITEM_LIPS_THICKNESS to R.drawable.wm_user_beauty_lips_thickness,
        )

        /**
         * Built-in icons for filter rows with types 0 to 17. A type with no entry falls back to
         * the normal filter icon.
         */
        private val mFilterIconMap = mapOf(
            0 to R.drawable.wm_filter_origin,
            1 to R.drawable.wm_filter_normal,
            2 to R.drawable.wm_filter_yinghong,
            3 to R.drawable.wm_filter_yunshang,
            4 to R.drawable.wm_filter_chunzhen,
            5 to R.drawable.wm_filter_bailan,
            6 to R.drawable.wm_filter_yuanqi,
            7 to R.drawable.wm_filter_chaotuo,
            8 to R.drawable.wm_filter_xiangfen,
            9 to R.drawable.wm_filter_white,
            10 to R.drawable.wm_filter_langman,
            11 to R.drawable.wm_filter_qingxin,
            12 to R.drawable.wm_filter_weimei,
            13 to R.drawable.wm_filter_fennen,
            14 to R.drawable.wm_filter_huaijiu,
            15 to R.drawable.wm_filter_landiao,
            16 to R.drawable.wm_filter_qingliang,
            17 to R.drawable.wm_filter_rixi,
        )

        /**
         * Replaces the list reference without notifying; callers trigger the redraw afterwards.
         */
        fun setData(dataList: List<BeautyListItemInfo>) {
            this.data = dataList
        }

        /**
         * Linear scan that returns the first index whose type matches, or -1 when none does. For a
         * list with types [0, 5, 9], type 9 gives 2 and type 4 gives -1.
         */
        fun findPositionByType(type: Long): Int {
            for ((index, item) in this@BeautyAdapter.data.withIndex()) {
                if (item.type == type) {
                    return index
                }
            }
            return -1
        }


        /**
         * Every row of every list inflates the same item layout; viewType is not used.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BeautyItemHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.wm_beauty_list_item_layout, parent, false)
            return BeautyItemHolder(view)
        }

        override fun getItemCount(): Int {
            return data.size
        }

        override fun onBindViewHolder(holder: BeautyItemHolder, position: Int) {
            val item = data[position]

            val type = item.type.toInt()
            val iconShowType = item.show_type

            // loadIcon
            val iconShowResId = when (iconShowType) {
                // A result of 0 means there is no built-in drawable. That happens for a pendant of
                // any type other than 0 and for an unknown show_type; those rows load their icon
                // from the file path instead.
                1 /* Beauty */ -> {
                    mBeautyIconMap[type] ?: R.drawable.wm_user_nature_beauty
                }
                2 /* Filter*/ -> {
                    mFilterIconMap[type] ?: R.drawable.wm_filter_normal
                }
                3 /* Pendant */ -> {
                    if (type == 0) R.drawable.wm_icon_beauty_none else 0
                }

                else -> 0
            }

            if (iconShowResId != 0) {
                holder.icon.setImageResource(iconShowResId)
            } else {
                runCatching {
                    (GlideLoader as WeMeetImageEngine).loadImage(
                        context,
                        "file://" + item.icon_path,
                        ImageTarget(holder.icon, 0)
                    )
                }.onFailure {
                    LoggerHolder.log(6, LogTag.DEFAULT.name, "fetch icon_path fail -> $it", null, "unknown_file", "unknown_method", 0)
                }
            }

            // The white dot follows in_use from the view model's list, not the locally tracked
            // current type, so it can differ from the highlight.
            val isSelected = item.is_in_use
            holder.selectWhiteDot?.visibility = if (isSelected) View.VISIBLE else View.INVISIBLE

            // loadText
            if (type != 0) {
                // Type 0 rows show a fixed string resource instead of the list title; both
                // branches below choose the same resource.
                holder.title.text = item.title
            } else {
                if (item.show_type == 1) {
                    holder.title.text = resources.getString(R.string.wm_schedule_succ_no_value)
                } else {
                    holder.title.text = resources.getString(R.string.wm_schedule_succ_no_value)
                }
            }

            // Only pendant rows look up download state. A row without an entry hides both the tag
            // and the circle, which matters because holders are reused between rows.
            val pendantDownloadInfo = if (iconShowType == 3) mPendantDownloadInfo[item.type] else null
            if (pendantDownloadInfo != null) {
                val isDownloading = pendantDownloadInfo.isDownloading
                holder.downloadTag?.visibility = if (pendantDownloadInfo.isDownloadNeed) View.VISIBLE else View.GONE
                holder.downloadCircle?.visibility = if (isDownloading) View.VISIBLE else View.GONE
                if (isDownloading) {
                    holder.downloadCircle?.progress = pendantDownloadInfo.downloadProgress
                }
            } else {
                holder.downloadTag?.visibility = View.GONE
                holder.downloadCircle?.visibility = View.GONE
            }

            // onItemClick
            holder.layout.setOnClickListener {
                // Runs on tap with the item captured at bind time. The local current type is set
                // before the action is sent and the adapter is notified at once, so the highlight
                // moves without waiting for the view model to echo the change.
                if (item.show_type == 1) {
                    val p = Variant.CREATOR.newMap()
                    p.set("beauty_current_type", item.type)
                    p.set("is_user_action", true)
                    mWeightBeautyType = item.type
                    viewModel.handle(20, p)
                    mBeautyAdapter.notifyDataSetChanged()
                } else if (item.show_type == 2) {
                    val p = Variant.CREATOR.newMap()
                    p.set("filter_current_type", item.type)
                    p.set("is_user_action", true)
                    mFilterType = item.type
                    viewModel.handle(18, p)
                    mFilterAdapter.notifyDataSetChanged()
                } else if (item.show_type == 3) {
                    val p = Variant.CREATOR.newMap()
                    p.set("pendant_current_type", item.type)
                    p.set("is_user_action", true)
                    mPendantType = item.type
                    viewModel.handle(22, p)
                    mPendantAdapter.notifyDataSetChanged()
                }

                ClickTracker.trackViewOnClick(it)
            }


            // onSelectItem
            val isCurrentSelected =
                mSelectBeautyType == BeautyType.Beauty && mWeightBeautyType == item.type ||
                    mSelectBeautyType == BeautyType.Filter && mFilterType == item.type ||
                    mSelectBeautyType == BeautyType.Pendant && mPendantType == item.type
            // Type numbers overlap across the lists, since both icon maps use 0 to 17. Checking
            // the tab as well stops a filter row of type 3 from turning blue just because the
            // beauty type is also 3.
            if (isCurrentSelected) {
                holder.title.setTextColor(ContextCompat.getColor(context, R.color.wm_b10))
            } else {
                holder.title.setTextColor(ContextCompat.getColor(context, R.color.wm_white))

            }
            holder.selectAmbient?.visibility = if (isCurrentSelected) View.VISIBLE else View.INVISIBLE

            // Filter rows use the circular highlight; beauty and pendant rows use the
            // rounded-rectangle one.
            if (isCurrentSelected) {
                holder.selectAmbient?.setImageResource(
                    if (mSelectBeautyType == BeautyType.Filter) R.drawable.wm_iv_beauty_selected_ambient_circle else R.drawable.wm_iv_beauty_selected_ambient_round_rectange
                )
            }
        }
    }

    /**
     * This and the next two methods each send one action to the view model with no other work:
     * none, an int, or a boolean.
     */
    fun previewCamera() {
        viewModel.handle(0)
    }

    fun setFaceBeauty(beauty: Int) {
        viewModel.handle(7, Variant.CREATOR.ofInt(beauty))
    }

    fun bkgBlurSwitch(isOpen: Boolean) {
        viewModel.handle(1, Variant.CREATOR.ofBoolean(isOpen))
    }

    /**
     * Rebuilds the layout managers for the new orientation. It clears mHasLayout and requests
     * layout so that onLayout places the seek text again at the new sizes.
     */
    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        newConfig?.let {
            updateRecyclerViewLayoutManagerByOrientation(it)
        }
        mHasLayout = false
        requestLayout()
    }

    /**
     * Seekbar width and left edge are only valid after layout, which is why the label is placed
     * here instead of in onFinishInflate. The lite seekbar takes its level as progress directly,
     * while the weighted one scales it by max/10.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (!mHasLayout) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "onlayout", null, "unknown_file", "unknown_method", 0)
            mHasLayout = true
            if (mIsLiteVersion) {
                val seekBar = binding.inBeautyVersionLiteLayout.seekBeautyLevelSimple
                val textSeekBar = binding.inBeautyVersionLiteLayout.seekTextSimple
                textSeekBar.text = mLiteBeautyLevel.toString()
                calSeekTextLocation(textSeekBar, mLiteBeautyLevel)
                seekBar.progress = mLiteBeautyLevel
            } else {
                val seekBar = binding.inBeautyVersionWeightLayout.seekBeautyLevel
                val textSeekBar = binding.inBeautyVersionWeightLayout.seekText
                textSeekBar.text = mWeightBeautyLevel.toString()
                calSeekTextLocation(textSeekBar, mWeightBeautyLevel)
                seekBar.progress = mWeightBeautyLevel * (seekBar.max) / 10
            }
        }
    }

    /**
     * In weighted mode with the Pendant tab selected, this and the next two getters return 0,
     * since that tab has no seekbar.
     */
    private fun getSeekBarWidth() : Int {
        return if (mIsLiteVersion)
            binding.inBeautyVersionLiteLayout.seekBeautyLevelSimple.width
        else if (mSelectBeautyType == BeautyType.Beauty)
            binding.inBeautyVersionWeightLayout.seekBeautyLevel.width
        else if (mSelectBeautyType == BeautyType.Filter)
            binding.inBeautyVersionWeightLayout.seekFilterLevel.width
        else 0
    }

    private fun getSeekBarLeft() : Int {
        return if (mIsLiteVersion)
            binding.inBeautyVersionLiteLayout.seekBeautyLevelSimple.left
        else if (mSelectBeautyType == BeautyType.Beauty)
            binding.inBeautyVersionWeightLayout.seekBeautyLevel.left
        else if (mSelectBeautyType == BeautyType.Filter)
            binding.inBeautyVersionWeightLayout.seekFilterLevel.left
        else 0
    }

    private fun getSeekBarMax() : Int {
        return if (mIsLiteVersion)
            binding.inBeautyVersionLiteLayout.seekBeautyLevelSimple.max
        else if (mSelectBeautyType == BeautyType.Beauty)
            binding.inBeautyVersionWeightLayout.seekBeautyLevel.max
        else if (mSelectBeautyType == BeautyType.Filter)
            binding.inBeautyVersionWeightLayout.seekFilterLevel.max
        else 0
    }

    /**
     * Unlike the other getters, this ignores the selected tab; the weighted layout has one seek
     * text shared by both sliders.
     */
    private fun getSeekTextWidth() : Int {
        return if (mIsLiteVersion)
            binding.inBeautyVersionLiteLayout.seekTextSimple.width
        else
            binding.inBeautyVersionWeightLayout.seekText.width
    }

    /**
     * Places the label over the thumb. scale is the usable track width (width minus 16 dp on each
     * side) divided by max. The label starts at the bar's left edge plus the padding, minus half
     * its own width. Example: width 600, padding 48, max 100, left 20, text width 40 gives scale
     * 5.04 and a start of 48, so level 50 lands at x = 48 + 252 = 300.
     */
    fun calSeekTextLocation(textSeek: TextView, level: Int) {
        val paddingSize = DimenUtil.dp2px(16F)
        // The filter slider's position is offset by one step back, to match the +1 that
        // handleSeekbarTextShow adds to the filter progress before calling here.
        if (!mIsLiteVersion && mSelectBeautyType == BeautyType.Filter) {
            val scale = (getSeekBarWidth() - paddingSize * 2) / getSeekBarMax().toFloat()
            val paddingLeft = getSeekBarLeft() - getSeekTextWidth() / 2 + paddingSize
            textSeek.x = paddingLeft + scale * (level - 1)
        } else {
            val scale = (getSeekBarWidth() - paddingSize * 2) / getSeekBarMax().toFloat()
            val paddingLeft = getSeekBarLeft() - getSeekTextWidth() / 2 + paddingSize
            textSeek.x = paddingLeft + scale * level
        }
    }

    /**
     * Every tracked click ends here. The tab labels write the backing field directly, redraw, and
     * then report the new tab's type. Both reset buttons send the same action with an empty map.
     */
    override fun onClick(v: View) {
        if (v.id == R.id.beautyLiteReset) {
            val p = Variant.CREATOR.newMap()
            viewModel.handle(26, p)
        } else if (v.id == R.id.tvBeginTimeLabel) {
            mSelectBeautyType = BeautyType.Beauty
            handleShowBeautyOrFilter()
            viewModel.handle(37, Variant.CREATOR.ofInt(mSelectBeautyType.type))
        } else if (v.id == R.id.tvBeginFilterLabel) {
            mSelectBeautyType = BeautyType.Filter
            handleShowBeautyOrFilter()
            viewModel.handle(37, Variant.CREATOR.ofInt(mSelectBeautyType.type))
        } else if (v.id == R.id.tvBeginPendantLabel) {
            // The pendant tab sends one more action before the shared tab-change action. It
            // redraws only after both have been sent.
            mSelectBeautyType = BeautyType.Pendant
            viewModel.handle(36)
            viewModel.handle(37, Variant.CREATOR.ofInt(mSelectBeautyType.type))

            handleShowBeautyOrFilter()
        } else if (v.id == R.id.tvResetBeauty) {
            // Reset acts only in the Beauty tab; the button is hidden in the other tabs by
            // handleShowBeautyOrFilter.
            when (mSelectBeautyType) {
                BeautyType.Beauty -> {
                    val p = Variant.CREATOR.newMap()
                    viewModel.handle(26, p)
                }
                else -> {}
            }
        }

        ClickTracker.trackViewOnClick(v)
    }

    /**
     * Central redraw for the selected tab. It sets both seekbars' visibility and progress from the
     * stored type and level, notifies that tab's adapter, and then switches tips, label alpha (1.0
     * selected, 0.5 otherwise) and list visibility so that exactly one list is shown.
     */
    private fun handleShowBeautyOrFilter() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "handleShowBeautyOrFilter mSelectMenuIndex = $mSelectBeautyType", null, "unknown_file", "unknown_method", 0)
        binding.inBeautyVersionWeightLayout.run {
            when(mSelectBeautyType) {
                BeautyType.Beauty-> {
                    seekBeautyLevel.visibility = if (mWeightBeautyType == 0L) View.INVISIBLE else View.VISIBLE
                    seekFilterLevel.visibility = View.GONE

                    tvResetBeauty.visibility = View.VISIBLE

                    // Same 0–10 to seekbar-range scaling as updateWeightBeautyLevel; with max 100,
                    // level 6 restores progress 60.
                    val progress = mWeightBeautyLevel * (seekBeautyLevel.max) / 10
                    seekBeautyLevel.progress = progress
                    mBeautyAdapter.notifyDataSetChanged()
                }
                BeautyType.Filter -> {
                    seekBeautyLevel.visibility = View.GONE
                    seekFilterLevel.visibility = if (mFilterType == 0L) View.INVISIBLE else View.VISIBLE
                    tvResetBeauty.visibility = View.GONE
                    mFilterAdapter.notifyDataSetChanged()

                    val progress = mFilterLevel * (seekFilterLevel.max) / 10
                    seekFilterLevel.progress = progress
                }
                BeautyType.Pendant -> {
                    seekBeautyLevel.visibility = View.INVISIBLE
                    seekFilterLevel.visibility = View.INVISIBLE

                    tvResetBeauty.visibility = View.GONE
                    // Opening the pendant tab triggers the promote view's own click handling each
                    // time.
                    ivBeautyPropsPromote.performClick()
                    mPendantAdapter.notifyDataSetChanged()
                }
                else -> {}
            }

            beautyTips.visibility = if (mSelectBeautyType == BeautyType.Beauty) View.VISIBLE else View.INVISIBLE
            filterTips.visibility = if (mSelectBeautyType == BeautyType.Filter) View.VISIBLE else View.INVISIBLE
            pendantTips.visibility = if (mSelectBeautyType == BeautyType.Pendant) View.VISIBLE else View.INVISIBLE
            tvBeginTimeLabel.alpha = if (mSelectBeautyType == BeautyType.Beauty) 1.0f else 0.5f
            tvBeginFilterLabel.alpha = if (mSelectBeautyType == BeautyType.Filter) 1.0f else 0.5f
            tvBeginPendantLabel.alpha = if (mSelectBeautyType == BeautyType.Pendant) 1.0f else 0.5f

            tvOnlyBeautyLabel.visibility = View.GONE

            rvBeautyList.visibility = if (mSelectBeautyType == BeautyType.Beauty) View.VISIBLE else View.GONE
            rvFilterList.visibility = if (mSelectBeautyType == BeautyType.Filter) View.VISIBLE else View.GONE
            rvPendantList.visibility = if (mSelectBeautyType == BeautyType.Pendant) View.VISIBLE else View.GONE
        }
    }

    /**
     * Sends a new slider value to the action for the selected tab. In the Beauty tab, lite mode
     * uses setFaceBeauty and weighted mode sends the type with the level. Changes in the Pendant
     * tab are ignored.
     */
    fun handleProgressChange(progress: Int) {
        when (mSelectBeautyType) {
            BeautyType.Filter -> {
                setFilterTypeAndLevel(progress)
            }
            BeautyType.Beauty -> {
                if (!mIsLiteVersion) {
                    setWeightBeautyTypeAndLevel(progress)
                } else {
                    setFaceBeauty(progress)
                }
            }
            else -> {}
        }
    }

    /**
     * Writes the value as the label text and moves the label to match. Lite and weighted modes
     * differ only in which label they update.
     */
    fun handleSeekbarTextChange(progress: Int) {
        val vl = progress.toString()
        if (!mIsLiteVersion) {
            val textSeek = binding.inBeautyVersionWeightLayout.seekText
            textSeek.text = progress.toString()
            calSeekTextLocation(textSeek, progress)
        } else {
            val textSeek = binding.inBeautyVersionLiteLayout.seekTextSimple
            textSeek.text = vl
            calSeekTextLocation(textSeek, progress)
        }
    }

    /**
     * Shows or hides both labels and then repositions the active one from its seekbar's current
     * progress.
     */
    fun handleSeekbarTextShow(visible: Int) {
        binding.inBeautyVersionWeightLayout.seekText.visibility = visible
        binding.inBeautyVersionLiteLayout.seekTextSimple.visibility = visible

        if (mIsLiteVersion) {
            handleSeekbarTextChange(binding.inBeautyVersionLiteLayout.seekBeautyLevelSimple.progress)
        } else if (mSelectBeautyType == BeautyType.Beauty) {
            handleSeekbarTextChange(binding.inBeautyVersionWeightLayout.seekBeautyLevel.progress)
        } else {
            // The filter label shows progress plus one, and calSeekTextLocation subtracts one
            // again. So progress 4 reads "5" while the label sits at the step-4 position.
            handleSeekbarTextChange((binding.inBeautyVersionWeightLayout.seekFilterLevel.progress) + 1)
        }

        // Hiding the label in the weighted Beauty tab commits the value. It sends the current type
        // together with the raw seekbar progress as a double.
        if (!mIsLiteVersion && visible == View.INVISIBLE) {
            if (mSelectBeautyType == BeautyType.Beauty) {
                val p = Variant.CREATOR.newMap()
                p.set("beauty_current_type", mWeightBeautyType.toInt())
                p.set("beauty_current_level", binding.inBeautyVersionWeightLayout.seekBeautyLevel.progress.toDouble())
                viewModel.handle(28, p)
            }
        }
    }

    // 美颜
    fun setWeightBeautyTypeAndLevel(level: Int) {
        // Sends the stored beauty type with the given level as a double. The type is not taken
        // from the slider, so it must already be set by a row tap or an update.
        val p = Variant.CREATOR.newMap()
        p.set("beauty_current_type", mWeightBeautyType)
        p.set("beauty_current_level", level.toDouble())
        LoggerHolder.log(6, LogTag.DEFAULT.name, "mWeightBeautyType = $mWeightBeautyType  level = $level", null, "unknown_file", "unknown_method", 0)
        viewModel.handle(21, p)
    }

    // 滤镜
    fun setFilterTypeAndLevel(level: Int) {
        // Filter counterpart of setWeightBeautyTypeAndLevel; it pairs the given level with the
        // stored mFilterType.
        val p = Variant.CREATOR.newMap()
        p.set("filter_current_type", mFilterType)
        p.set("filter_current_level", level.toDouble())
        LoggerHolder.log(6, LogTag.DEFAULT.name, "setFilterTypeAndLevel level = $level  type = $mFilterType", null, "unknown_file", "unknown_method", 0)
        viewModel.handle(19, p)
    }

    /**
     * Sends the requested immersive state as a map. The local immersive flag changes only when the
     * view model answers through updateImmersiveMode.
     */
    fun handleChangeImmersive(isImmersive: Boolean) {
        val p = Variant.CREATOR.newMap()
        p.set("immersive", isImmersive)
        viewModel.handle(35, p)
    }

    /**
     * Same value as the inLiteVersion property.
     */
    fun isLiteVersion() : Boolean {
        return mIsLiteVersion
    }

    /**
     * Returns the last value from updateCameraFrontFlag, or true before any update.
     */
    fun isFrontCamera() : Boolean {
        return mIsFrontCamera
    }
}
