package com.tencent.wemeet.module.account.activity

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.tencent.wemeet.components.webview.activity.GestureUIWebViewActivity
import com.tencent.wemeet.module.account.R
import com.tencent.wemeet.module.account.databinding.WmAppAboutsViewBinding
import com.tencent.wemeet.module.account.view.MenuView
import com.tencent.wemeet.module.base.R as BaseR
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.meeting.inmeeting.exported.ExportUtil
import com.tencent.wemeet.sdk.meeting.premeeting.home.view.CheckUpdateView
import com.tencent.wemeet.sdk.uikit.toast.SystemToast
import com.tencent.wemeet.sdk.uikit.toast.WmToast
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.umeng.analytics.autotrack.ClickTracker

@WemeetModule(name = "account")
class AppAboutsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet
) : ConstraintLayout(context, attrs), MVVMView<StatefulViewModel>, View.OnClickListener {

    companion object {
        /**
         * Keys that onBindUIData looks up in the UI data; the key at index i fills propList[i].
         */
        private val props = arrayOf(
            "feed_back"
        )
    }

    val binding = WmAppAboutsViewBinding.inflate(LayoutInflater.from(context), this)
    private var mSoftwareProtocolLink: String? = null
    private var mPrivateProtocolLink: String? = null
    private var mOpenSourceLink: String? = null

    private val propList = ArrayList<MenuView.MenuItem>()

    /**
     * Every item starts with an empty label, so items whose key never arrives are dropped after
     * binding.
     */
    private fun produceMenuItem(type: Int = 0) = MenuView.MenuItem(type).apply {
        labelStr = ""
        isClickable = true
    }

    init {
        // Builds one placeholder per props key: size minus one default items plus a final one, so
        // with the single key this loop runs zero times and propList holds one item.
        for (i in 0 until props.size - 1) {
            propList.add(produceMenuItem())
        }
        propList.add(produceMenuItem(0))
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Shows the placeholders until onBindUIData replaces them.
        binding.rvAboutItems.setMenuItems(propList)
        // menu 按钮点击监听
        binding.rvAboutItems.itemOnClickListener = { index, item ->
            when (item.itemType) {
                // Type 2 rows report to the view model, then pass the tap to the row view if it is
                // a CheckUpdateView.
                2 -> {
                    getViewModel().handle(1)
                    (binding.rvAboutItems.getChildAt(index) as? CheckUpdateView)?.onClick()
                }
                else -> {
                    // Other rows report only when a url was bound; nothing is opened here.
                    item.url?.let {
                        getViewModel().handle(2)
                    }
                }
            }
        }
        initClickListener()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tvPrivateProtocol -> {
                // Each link branch does nothing until the matching onBind method has stored a url.
                mPrivateProtocolLink?.let { link ->
                    getViewModel().handle(6)
                    GestureUIWebViewActivity.openUrl(getActivity(), link)
                }
            }
            R.id.tvTermService -> {
                mSoftwareProtocolLink?.let { link ->
                    getViewModel().handle(7)
                    GestureUIWebViewActivity.openUrl(getActivity(), link)
                }
            }
            R.id.tvAppVersion -> {
                // These taps feed a counter instead of acting on each tap.
                clickToReport.onClick(v)
            }
            R.id.tvCopyRightSecLine -> {
                clickToShowX5Debug.onClick(v)
            }
            R.id.tvOpenSource -> {
                mOpenSourceLink?.let { link ->
                    getViewModel().handle(10)
                    GestureUIWebViewActivity.openUrl(getActivity(), link)
                }
            }
            R.id.aboutHeaderView -> {
                headerClick.onClick(v)
            }
        }
        // Runs after every branch, including a link branch whose url is still null.
        ClickTracker.trackViewOnClick(v)
    }

    private fun initClickListener() {
        binding.tvPrivateProtocol.setOnClickListener(this)
        binding.tvTermService.setOnClickListener(this)
        binding.tvAppVersion.setOnClickListener(this)
        binding.tvCopyRightSecLine.setOnClickListener(this)
        binding.tvOpenSource.setOnClickListener(this)
        binding.aboutHeaderView.setOnClickListener(this)
    }

    fun onBindVersionText(verText: String) {
        binding.tvAppVersion.text = verText
    }

    @VMProperty(name = 480404)
    fun onUpdateClickCountToReport(param: Variant.Map) {
        val count = param.getInt("count")
        LoggerHolder.log(6, LogTag.DEFAULT.name, "count $count", null, "unknown_file", "unknown_method", 0)
        clickToReport.updateCount(count)
        clickToShowX5Debug.updateCount(count)
    }

    @VMProperty(name = 480405)
    fun onShareAllLogs(param: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "onShareAllLogs: $param", null, "unknown_file", "unknown_method", 0)
        // Arrives after clickToReport sent handle(8); share dismisses the loading shown there.
        val zipPath = param.getString("zip_path")
        share(context, zipPath)
    }

    @VMProperty(name = 480401)
    fun onBindCopyRightFirstLine(data: String) {
        binding.tvCopyRightFirLine.text = data
    }

    @VMProperty(name = 480402)
    fun onBindCopyRightSecLine(data: String) {
        binding.tvCopyRightSecLine.text = data
    }

    @VMProperty(name = 480403)
    fun onBindContact8000(data: Variant.Map) {
        binding.tvContact8000.text = data.getString("text")
        binding.tvContact8000.isVisible = data.getBoolean("visible")
    }

    override val viewModelType: Int get() = 16

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        vm.handle(0)
    }

    /**
     * Removes any pending count reset still posted on the tapped views.
     */
    override fun onViewModelDetached() {
        super.onViewModelDetached()
        clickToReport.destroy(binding.tvAppVersion)
        clickToShowX5Debug.destroy(binding.tvCopyRightSecLine)
        headerClick.destroy(binding.aboutHeaderView)
    }

    @VMProperty(name = 480400)
    fun onBindUIData(data: Variant.Map) {
        // The position advances for every key, even an absent one, so the key index stays aligned
        // with the propList index.
        var propListPosition = 0
        props.forEach {
            propListPosition.let { position ->
                if (data.has(it) && position < propList.size) {
                    data[it].asMap().copy().also { copy ->
                        propList[position].labelStr = copy.getString("title")
                        // The red dot shows only when the key is present and true.
                        propList[position].hasRedDot = copy.has("red_dot") && copy.getBoolean("red_dot")
                        propList[position].url = copy.getString("url")
                    }
                }
            }
            ++propListPosition
        }
        // Drops items whose label stayed empty because their key was missing; with no feed_back
        // entry, the menu ends up empty.
        propList.iterator().let { iterator ->
            while (iterator.hasNext()) {
                iterator.next().let {
                    if (TextUtils.isEmpty(it.labelStr)) {
                        iterator.remove()
                    }
                }
            }
        }
        binding.rvAboutItems.setMenuItems(propList)
        // Removes the first remaining item; with props as shown, that is the feed_back entry.
        if (!data.getBoolean("is_enable_feed_back") && propList.isNotEmpty()) {
            propList.removeAt(0)
            binding.rvAboutItems.setMenuItems(propList)
        }
        binding.rvAboutItems.getAdapter()?.notifyDataSetChanged()

        onBindVersionText(data.getString("version_text"))
        onBindTermService(data["terms_service"].asMap())
        onBindPrivice(data["privacy"].asMap())
        onBindAnd(data.getString("and"))
        onBindOpenSource(data["open_source"].asMap())
        // When patch_id is absent, the previous value is kept for the header toast.
        if (data.has("patch_id")) {
            patchId = data.getString("patch_id")
        }
    }

    private fun onBindOpenSource(data: Variant.Map) {
        binding.tvOpenSource.isVisible = data.getBoolean("is_open_source_visible")
        binding.tvOpenSource.text = data.getString("title")
        mOpenSourceLink = data.getString("url")
    }

    private fun onBindAnd(data: String) {
        binding.tvAnd.text = data
    }

    private fun onBindPrivice(data: Variant.Map) {
        binding.tvPrivateProtocol.text = data.getString("title")
        mPrivateProtocolLink = data.getString("url")
    }

    private fun onBindTermService(data: Variant.Map) {
        binding.tvTermService.text = data.getString("title")
        mSoftwareProtocolLink = data.getString("url")
    }

    var patchId = ""

    /**
     * After enough version taps, asks the view model to gather logs, then shows loading if hosted
     * in AppAboutActivity, or a toast otherwise.
     */
    private val clickToReport = MultipleClickListener {
        getViewModel().handle(8)
        if (it.context is AppAboutActivity) {
            val baseActivity = it.context as AppAboutActivity
            baseActivity.showLoading(it.context.getString(BaseR.string.wm_profile_about_sharing_log))
        } else {
            SystemToast.makeText(context, BaseR.string.wm_profile_about_sharing_log).show()
        }
    }

    private val clickToShowX5Debug = MultipleClickListener {
        GestureUIWebViewActivity.openUrl(getActivity(), "https://debugtbs.qq.com")
    }

    /**
     * Shows the current patchId after enough header taps.
     */
    private val headerClick = MultipleClickListener {
        SystemToast.makeText(context, "txxpxx id is ${patchId}").show()
    }

    /**
     * Loading is dismissed first, so it also clears on failure. An empty path shows a failure
     * toast, and a non-Activity context with a path does nothing.
     */
    fun share(context: Context, path: String) {
        if (context is AppAboutActivity) {
            context.dismissLoading()
        }
        if (path.isEmpty()) {
            WmToast.makeText(context, BaseR.string.wm_profile_about_share_log_fail).show()
        } else if (context is Activity) {
            ExportUtil.openFileByOtherApps(context, path)
        }
    }

    // Runs the listener only after the view has been clicked clickCountToShare times in quick succession
    private inner class MultipleClickListener(val listener: (view: View) -> Unit) {
        /**
         * Taps counted since the last reset; it is cleared by the runnable or after the listener
         * runs.
         */
        private var counting = 0
        private var clickCountToShare = 8
        private val runnable = ClearClickCountRunnable()
        private var lastTigerTimestamp = System.currentTimeMillis()

        fun onClick(v: View) {
            // With a threshold of 8, taps one to eight raise counting to 8, and a ninth tap within
            // a second of the eighth runs the listener.
            if (counting >= clickCountToShare && lastTigerTimestamp > 500) {
                listener(v)
                lastTigerTimestamp = System.currentTimeMillis()

                counting = 0
            } else {
                ++counting
                // Each tap restarts the 1000 ms window, so a pause longer than that sets counting
                // back to zero.
                v.removeCallbacks(runnable)
                v.postDelayed(runnable, 1000)
            }

            ClickTracker.trackViewOnClick(v)
        }

        fun updateCount(count: Int) {
            // Changes only the threshold; the current count is kept.
            clickCountToShare = count
        }

        fun destroy(v: View) {
            // Needs the same view that onClick posted on, because the runnable is removed only
            // from that view's queue.
            v.removeCallbacks(runnable)
        }

        private inner class ClearClickCountRunnable : Runnable {
            override fun run() {
                counting = 0
            }
        }
    }
}
