package com.tencent.wemeet.sdk.meeting.inmeeting.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.tencent.wemeet.module.video.define.VideoViewModelDefine
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.define.resource.inmeeting.audio.ViewModelDefine
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.StatefulData
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.util.DimenUtil

/**
 * 声音激励: the mark over a member's video tile or audio avatar while that member is the one the
 * voice activation picks. The member handed to [update] goes to the video module's voice-activated
 * view model (VoiceActivated_kActionSwap); the border is drawn while its state is set.
 */
@WemeetModule(name = "video")
class VoiceActivatedBorder @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr), MVVMStatefulView {

    override val viewModelMetadata: ViewModelMetadata
        get() = ViewModelMetadata(VideoViewModelDefine.kViewModelVoiceActivited)

    private var drawSquare = false
    private var activated = false
    private var pendingUser: Variant.Map? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = DimenUtil.dp2px(2f).toFloat()
        color = ContextCompat.getColor(context, R.color.wm_g2)
    }

    /** A square border (audio avatars) instead of the tile's rounded one. */
    fun setDrawSquare(square: Boolean) {
        drawSquare = square
        invalidate()
    }

    fun update(user: Variant.Map) {
        if (isViewModelAttached) {
            viewModel.handle(ViewModelDefine.VoiceActivated_kActionSwap, user)
        } else {
            // Kept until a view model is attached, as the mic icon does.
            pendingUser = user.copy()
        }
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        pendingUser?.let {
            vm.handle(ViewModelDefine.VoiceActivated_kActionSwap, it)
            pendingUser = null
        }
    }

    override fun onStateChange(value: StatefulData) {
        activated = value.state != 0
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (!activated) return
        val half = paint.strokeWidth / 2
        if (drawSquare) {
            canvas.drawRect(half, half, width - half, height - half, paint)
        } else {
            val radius = DimenUtil.dp2px(4f).toFloat()
            canvas.drawRoundRect(half, half, width - half, height - half, radius, radius, paint)
        }
    }
}
