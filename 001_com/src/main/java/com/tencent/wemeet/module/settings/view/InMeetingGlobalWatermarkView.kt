/*
 * Draws a meeting watermark either as a two-line text block or as a tiled multi-row background,
 * driven by view-model properties. onShowWaterMark stores the content and type and calls
 * setWaterMarkContent, which also reruns on each global layout while a view model is attached, so
 * size changes are picked up. Each pass splits the content into parts, rebuilds the multi-row
 * background from them, then chooses which child is visible by comparing the view width with the
 * screen width read in onFinishInflate.
 */
package com.tencent.wemeet.module.settings.view

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewTreeObserver
import android.widget.RelativeLayout
import com.tencent.wemeet.module.settings.databinding.WmInmeetingGlobalWaterMarkViewBinding
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.base.widget.WaterMarkMultRowsDrawable
import com.tencent.wemeet.sdk.util.ScreenUtils
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.addViewObserver
import com.tencent.wemeet.sdk.view.gone
import com.tencent.wemeet.sdk.view.visible

@WemeetModule(name = "settings")
class InMeetingGlobalWatermarkView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet,
    defStyle: Int = 0
) : RelativeLayout(context, attributeSet, defStyle), MVVMStatefulView,
    ViewTreeObserver.OnGlobalLayoutListener {
    val binding = WmInmeetingGlobalWaterMarkViewBinding.inflate(LayoutInflater.from(context), this)
    override val viewModelMetadata: ViewModelMetadata get() {
        return ViewModelMetadata(31)
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        // Registered here and removed on detach, so layout passes only re-render while a view
        // model is bound.
        viewTreeObserver.addOnGlobalLayoutListener(this)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Read once; until then it is 0, so notifyViewSetChanged would treat any width as full
        // screen.
        mScreenWidth = ScreenUtils.getScreenWidth(context)
    }

    override fun onViewModelDetached() {
        super.onViewModelDetached()
        viewTreeObserver.removeOnGlobalLayoutListener(this)
    }

    override fun onGlobalLayout() {
        setWaterMarkContent(mContent, mWaterMarkType)
    }

    private var mIsBiggerView = false

    private var mIsImmersiveMode = false

    private var mScreenWidth = 0

    private var mContent: String = ""

    private var mWaterMarkType = -1

    /**
     * Parts from the latest parse; parseWaterMarkInfo must fill it before setMultRowsWatermark
     * hands it to the drawable.
     */
    private var mHandleContentList = mutableListOf<String>()

    @VMProperty(name = 101000)
    fun onShowWaterMark(data: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "onGlobalLayout: width:${width} screenWidth:${mScreenWidth}", null, "unknown_file", "unknown_method", 0)
        LoggerHolder.log(6, LogTag.DEFAULT.name, "data:$data", null, "unknown_file", "unknown_method", 0)
        // This only toggles the whole view; which child shows is decided later in
        // notifyViewSetChanged.
        if (data.getBoolean("is_show")) {
            visibility = VISIBLE
        } else {
            visibility = GONE
        }
        mContent = data.getString("watermark_id")
        mWaterMarkType = data.getInt("watermark_type")
        setWaterMarkContent(mContent, mWaterMarkType)
    }

    @VMProperty(name = 101002)
    fun onImmersiveMode(isImmersiveMode: Boolean) {
        mIsImmersiveMode = isImmersiveMode
    }

    private fun setWaterMarkContent(content: String, type: Int) {
        // Empty content hides both children and returns before parsing, so mHandleContentList
        // keeps the previous parts.
        if (content.isEmpty()) {
            binding.inMeetingSingleWatermark.visibility = GONE
            binding.inImmersiveModeMeetingMultRowsWatermark.visibility = GONE
            return
        }
        mWaterMarkType = type

        addViewObserver {
            parseWaterMarkInfo(content)
            setMultRowsWatermark()
            notifyViewSetChanged()
        }
    }

    // Splits the content on spaces and trims the second part until it fits the view width
    private fun parseWaterMarkInfo(content: String) {
        // Mapping spaces to no-break spaces first makes one split cover both kinds, e.g. "Alice
        // 1234" gives ["Alice", "1234"], shown as "1234" above "Alice".
        val str = content.replace(" ", "\u00a0")
        val strList = str.split("\u00a0").toMutableList()
        if (strList.size > 1) {
            // Drops one trailing character per pass and measures again, e.g. "1234" becomes "123"
            // if it is still wider than the view.
            while (binding.inMeetingSingleWatermark.paint.measureText(strList[1]) > width) {
                if (strList[1].isNotEmpty()) {
                    strList[1] = strList[1].substring(0, strList[1].length - 1)
                }
            }
            binding.inMeetingSingleWatermark.text = strList[1] + "\n" + strList[0]
        } else if (strList.size == 1) {
            binding.inMeetingSingleWatermark.text = strList[0]
        } else {
            binding.inMeetingSingleWatermark.text = ""
        }
        // The list keeps the trimmed second part and every later part, even though the text view
        // shows only the first two.
        mHandleContentList.clear()
        mHandleContentList.addAll(strList)

    }

    private fun notifyViewSetChanged() {
        if (mContent.isEmpty()) {
            return
        }
        // A view at least as wide as the screen, e.g. 1080 on a 1080 screen, lets the type pick
        // the child; a narrower one shows the single text for any type of 0 or more.
        if (width >= mScreenWidth) {
            mIsBiggerView = true
            changeType(mWaterMarkType)
        } else {
            if (mWaterMarkType >= 0) {
                mIsBiggerView = false
                binding.inImmersiveModeMeetingMultRowsWatermark.gone()
                binding.inMeetingSingleWatermark.visible()
            } else {
                changeType(-1)
            }
        }
    }

    /**
     * Type 0 shows the single text, 1 shows the multi-row background, any other value hides both.
     */
    private fun changeType(type: Int) {
        when (type) {
            0 -> {
                binding.inImmersiveModeMeetingMultRowsWatermark.gone()
                binding.inMeetingSingleWatermark.visible()
            }
            1 -> {
                binding.inMeetingSingleWatermark.gone()
                binding.inImmersiveModeMeetingMultRowsWatermark.visible()
            }
            else -> {
                binding.inMeetingSingleWatermark.gone()
                binding.inImmersiveModeMeetingMultRowsWatermark.gone()
            }
        }
    }

    private fun setMultRowsWatermark() {
        // Landscape outside immersive mode gets one row, every other case two; the immersive flag
        // only takes effect on the next rebuild.
        val rowCount = if (isLandscape(resources) && !mIsImmersiveMode) {
            1
        } else {
            2
        }
        binding.inImmersiveModeMeetingMultRowsWatermark.background =
            WaterMarkMultRowsDrawable(context, mHandleContentList, 16, rowCount)

    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    private fun isLandscape(resources: Resources): Boolean {
        return resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    }
}
