/*
 * Shows the cooperation entrance, a label, an icon and a new tag, and is driven by a view model. A
 * click sends action 1005; property 1023 supplies the label text, the gray state and the tag flag.
 * While a view model is attached, the view reports through action 1016 whether accessibility and
 * touch exploration are both on: once on attach, then each time either system listener fires.
 * Listeners are added in onViewModelAttached and removed in onViewModelDetached, so attach and
 * detach must come in pairs.
 */
package com.tencent.wemeet.module.screenshare.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.accessibility.AccessibilityManager

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.ktextensions.toColorOrDefault
import com.tencent.wemeet.module.screenshare.R
import com.tencent.wemeet.module.screenshare.databinding.WmCooperationIconViewBinding
import com.tencent.wemeet.module.screenshare.modules.ScreenShareModuleConfig
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.setVisible

@WemeetModule(name = ScreenShareModuleConfig.NAME)
class CooperationIconView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet,
    defStyle: Int = 0
) : ConstraintLayout(context, attributeSet, defStyle), MVVMStatefulView {

    /**
     * Assigned in onFinishInflate; reading it earlier, for example if property 1023 arrived before
     * inflation, throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: WmCooperationIconViewBinding


    /**
     * A new ViewModelMetadata is built on every read rather than cached.
     */
    override val viewModelMetadata: ViewModelMetadata
        get() = ViewModelMetadata(1)


    override fun onFinishInflate() {
        super.onFinishInflate()

        // Binds to this view itself, so it runs after super.onFinishInflate, when the inflated
        // children exist.
        binding = WmCooperationIconViewBinding.bind(this)

        // click action on the cooperation entrance
        setOnThrottleClickListener {
            // Forwards action 1005 with no argument; the handler ignores which child was tapped.
            viewModel.handle(1005)
        }


    }


    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        // report the current accessibility state to the view model
        viewModel.handle(1016, Variant.ofBoolean(isAccessibilityEnable()))
        // Listeners are added only after the first report, and their callbacks check
        // isViewModelAttached, so a change that arrives after detach is not forwarded.
        addAccessibilityListener()
    }

    override fun onViewModelDetached() {
        super.onViewModelDetached()
        // Removal uses the same listener instances held in fields, which is what lets the
        // AccessibilityManager find and drop them.
        removeAccessibilityListener()
    }


    /**
     * When cooperation_entrance_is_gray is true, the label uses #40ffffff (white with alpha 0x40)
     * and the disabled icon; otherwise it uses pure white and the normal icon.
     */
    @VMProperty(name = 1023)
    fun onCooperationPermissionChanged(result: Variant.Map) {
        binding.nameTV.text = result.getString("cooperation_entrance_text")
        val isGray = result.getBoolean("cooperation_entrance_is_gray")
        binding.newIcon.setVisible(result.getBoolean("show_annotation_new_tag"))
        binding.nameTV.setTextColor(if (isGray) "#40ffffff".toColorOrDefault() else Color.WHITE)

        // Only the icon load is guarded: on OutOfMemoryError the old image stays, while the text,
        // color and tag changes above have already been applied.
        try {
            binding.iv.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    if (isGray) R.drawable.wm_toolbar_icon_postil_disable else R.drawable.wm_toolbar_icon_postil_normal
                )
            )
        } catch (e: OutOfMemoryError) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, null, e, "unknown_file", "unknown_method", 0)
        }
    }



    /**
     * Returns false when the service is missing or not an AccessibilityManager; for example,
     * enabled but without touch exploration also gives false.
     */
    private fun isAccessibilityEnable(): Boolean {
        val am = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager ?: return false
        return am.isTouchExplorationEnabled && am.isEnabled
    }

    /**
     * Held in a field so the same instance is added and removed; it ignores the callback argument
     * and re-reads both flags, because the reported value combines two settings.
     */
    private val mAccessibilityStateChangeListener = AccessibilityManager.AccessibilityStateChangeListener {
        if (isViewModelAttached()) {
            viewModel.handle(1016, Variant.ofBoolean(isAccessibilityEnable()))
        }
    }

    /**
     * Sends the same combined flag as the state listener, so the view model gets a fresh value
     * whichever of the two settings changes.
     */
    private val mTouchExplorationStateChangeListener =
        AccessibilityManager.TouchExplorationStateChangeListener {
            if (isViewModelAttached()) {
                viewModel.handle(1016, Variant.ofBoolean(isAccessibilityEnable()))
            }
        }

    private fun addAccessibilityListener() {
        // Without the service nothing is registered, and removeAccessibilityListener likewise
        // returns without doing anything.
        val am = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager ?: return
        am.addAccessibilityStateChangeListener(mAccessibilityStateChangeListener)
        am.addTouchExplorationStateChangeListener(mTouchExplorationStateChangeListener)
    }

    private fun removeAccessibilityListener() {
        val am = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager ?: return
        am.removeAccessibilityStateChangeListener(mAccessibilityStateChangeListener)
        am.removeTouchExplorationStateChangeListener(mTouchExplorationStateChangeListener)
    }
}
