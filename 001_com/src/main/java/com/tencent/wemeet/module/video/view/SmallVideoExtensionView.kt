/*
 * Shows one floating small-video cell whose content and state are pushed in by view-model
 * properties. setSmallViews stores a copy of the user data in data and renders it only when the
 * cell is not hidden. setSmallViewHidden re-renders that stored data when the cell is unhidden, so
 * the two calls may arrive in either order. Other properties show or dismiss a tip popover above
 * the cell and push the cell down while a web app is shown. The visible-video callback hands the
 * stored data to collectors only while the view is visible.
 */
package com.tencent.wemeet.module.video.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.Gravity
import android.view.View
import android.widget.PopupWindow

import com.tencent.wemeet.module.provider.InMeetingSmallVideoProvider
import com.tencent.wemeet.module.provider.InMeetingVideoProvider
import com.tencent.wemeet.module.video.databinding.WmSmallVideoExtensionViewBinding
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.ktextensions.dp
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.visible
import com.tencent.wemeet.ktextensions.getMarginParams
import com.tencent.wemeet.uikit.widget.popup.WMPopovers

@WemeetModule(name = "video")
class SmallVideoExtensionView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, style: Int = 0
) : SmallVideoBaseView(context, attrs, style),
    MVVMView<StatefulViewModel>,
    GestureDetector.OnGestureListener,
    ValueAnimator.AnimatorUpdateListener,
    Animator.AnimatorListener,
    InMeetingSmallVideoProvider {

    override val viewModelType: Int get() = 26

    private lateinit var binding: WmSmallVideoExtensionViewBinding

    /**
     * Copy of the latest setSmallViews input, null until the first call; it is shared by rendering
     * and by the visible-video callback.
     */
    var data: Variant? = null
    /**
     * Created lazily by showWebShareTips and reset to null by its dismiss listener, so the next
     * tip builds a fresh popover.
     */
    private var popTips: WMPopovers? = null
    /**
     * Minimum top margin, converted from dp, applied while a web app is shown.
     */
    private val marginTopShowWebAPP = 55.dp

    /**
     * Starts true, so nothing is rendered or shown until the view model unhides the cell.
     */
    var smallVideoHidden = true

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = WmSmallVideoExtensionViewBinding.bind(this)
    }

    /**
     * Dragging dismisses any open tip, and the dismiss listener then clears popTips.
     */
    override fun onDragPosition() {
        super.onDragPosition()
        popTips?.apply {
            dismiss()
        }
    }

    override fun onClickEvent() {
        viewModel.handle(0)
    }

    /**
     * Each access builds a new callback object; collectVisibleVideo appends the stored data only
     * when the view is visible and data is non-null.
     */
    override val iCollectVisibleVideoCallback: InMeetingVideoProvider.ICollectVisibleVideoCallback get() {
        return object : InMeetingVideoProvider.ICollectVisibleVideoCallback {
            override fun collectVisibleVideo(result: Variant.List) {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "collectVisibleVideo data = $data", null, "unknown_file", "unknown_method", 0)
                if (this@SmallVideoExtensionView.visible) {
                    data?.apply {
                        result.add(this)
                    }
                }
            }

            /**
             * Returns a copy of the stored map when it is non-empty, and a new empty map when data
             * is null or empty, so callers never receive null.
             */
            override fun getSmallVideoData(): Variant.Map =
                data?.takeIf {
                    it.asMap().isNotEmpty()
                }?.copy()?.asMap() ?: Variant.newMap()
        }
    }

    @VMProperty(name = 370045)
    fun showWebShareTips(data: Variant.Map) {

        // A popover cannot be shown for a destroyed activity, so the update is dropped.
        if (activity.isDestroyed) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "destroyed, ignore", null, "unknown_file", "unknown_method", 0)
            return
        }

        LoggerHolder.log(6, LogTag.DEFAULT.name, "data = $data", null, "unknown_file", "unknown_method", 0)

        val tips: String = data.getString("tips")
        val visibility: Boolean = data.getBoolean("visible")
        val duration: Long = data.getInteger("duration")

        // The duration is applied only when the popover is created; a later call with an existing
        // popover keeps the old timeout.
        if (popTips == null) {
            popTips = WMPopovers(context, Gravity.TOP, false).apply {
                autoDismissTimeout = duration
            }
        }

        popTips?.apply {
            popupText = tips
            dismissListener = PopupWindow.OnDismissListener {
                popTips = null
            }

            // The same property both shows and hides: visible=false dismisses the current popover.
            if (visibility) {
                show(this@SmallVideoExtensionView)
            } else {
                dismiss()
            }
        }

    }

    @VMProperty(name = 370043)
    fun setSmallViewHidden(hidden: Boolean) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "hidden = $hidden", null, "unknown_file", "unknown_method", 0)
        smallVideoHidden = hidden
        // Unhiding renders whatever setSmallViews stored earlier; while the cell is hidden it is
        // only made invisible.
        if (!hidden) {
            visible = true
            data?.apply {
                binding.rvSmallVideoCell.root.setUser(this)
                updateListItemBackground(binding.rvSmallVideoCell.root, this.asMap())
            }
        } else {
            visible = false
        }
    }

    @VMProperty(name = 370046)
    fun fixSmallVideoLocationShowWebApp(show: Boolean) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "fix sv location, show = $show", null, "unknown_file", "unknown_method", 0)
        // show=false leaves the margin as it is; nothing restores the earlier position.
        if (!show) {
            return
        }
        getMarginParams()?.apply {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "fix sv location, topMargin = $topMargin", null, "unknown_file", "unknown_method", 0)
            // Only margins at or below the threshold are raised. For example, a margin of 40dp
            // becomes 55dp, while a margin of 80dp is left unchanged.
            if (topMargin <= marginTopShowWebAPP) {
                marginVertical = marginTopShowWebAPP
            }
        }
    }

    @VMProperty(name = 370044)
    fun setSmallViews(info: Variant) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "info = $info", null, "unknown_file", "unknown_method", 0)
        this.data = info.copy()
        // While hidden, the data is only stored; setSmallViewHidden(false) renders it later.
        if (!smallVideoHidden) {
            this.data?.apply {
                binding.rvSmallVideoCell.root.setUser(this)
                updateListItemBackground(binding.rvSmallVideoCell.root, this.asMap())
            }
        }
    }

    private fun updateListItemBackground(rootView: View?, userInfo: Variant.Map?) {
        rootView ?: return
        userInfo ?: return
        // Transparent only when video_stream exists and is true; a missing key or false gives dark
        // gray behind the cell.
        val bg = if (userInfo.has("video_stream")) {
            val video= userInfo.getBoolean("video_stream")
            if (video) {
                Color.TRANSPARENT
            } else {
                Color.DKGRAY
            }
        } else {
            Color.DKGRAY
        }

        rootView.setBackgroundColor(bg)
    }
}
