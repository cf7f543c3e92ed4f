/*
 * Hosts the private-chat member selection view inside a stack panel and maps its events onto a
 * smaller Callback. The panel's close button comes from the inner view, while back is hidden and
 * reported as null. The owning fragment supplies the callback and a weakly held activity. Touch
 * dispatch uses that activity to hide the keyboard when a press lands outside the input. Detaching
 * from the window fires the inner view's close event.
 */
package com.tencent.wemeet.module.chat.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import com.tencent.wemeet.module.chat.databinding.WmFragmentSelectMemberMainBinding
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.base.widget.bottomsheet.IPanelStackView
import com.tencent.wemeet.sdk.util.KeyboardUtil
import com.tencent.wemeet.sdk.view.gone
import androidx.constraintlayout.widget.ConstraintLayout
import java.lang.ref.WeakReference

@WemeetModule(name = "chat")
class SelectMemberFragmentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), IPanelStackView {
    /**
     * Inflates into this layout itself, so the binding's views are children of this view from
     * construction.
     */
    val binding = WmFragmentSelectMemberMainBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Held weakly so this view does not keep the activity alive. It is null until setActivity is
     * called, and keyboard hiding is skipped while it is null.
     */
    private var activityRef: WeakReference<Activity>? = null

    interface Callback {
        /**
         * 选择聊天对象后回调
         */
        fun onSelectChatTargetConfirm()

        /**
         * 滑掉选择聊天对象Panel
         */
        fun onSelectChatTargetCancel()

        /**
         * 点击判别选择框
         */
        fun onSelectChatForbiden()
    }

    override val panelBackButton: View? get() {
        return null
    }

    override val panelCloseButton: View? get() {
        return binding.privateChatSelectView.panelCloseButton
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding.privateChatSelectView.panelBackButton?.gone()
    }

    override fun onPanelShown() {
        binding.privateChatSelectView.onPanelShown()
    }

    fun setActivity(activity: Activity?) {
        activityRef = activity?.let { WeakReference(it) }
    }

    /**
     * Back navigation maps to cancel, forbid maps to onSelectChatForbiden, and item selection maps
     * to confirm. Label updates are dropped.
     */
    fun setCallback(cb: Callback) {
        binding.privateChatSelectView.setCallback(object :
            PrivateChatSelectMemberView.Callback {
            override fun onRequestNavigateBack() {
                cb.onSelectChatTargetCancel()
            }

            /**
             * 点击判别选择框
             */
            override fun onForbidChat() {
                cb.onSelectChatForbiden()
            }

            override fun onSelectChatItem() {
                cb.onSelectChatTargetConfirm()
            }

            override fun onUpdateChatLabel(name: String) {
            }
        })
    }

    /**
     * Only ACTION_DOWN is checked, and the event always goes on to super, so hiding the keyboard
     * never consumes the touch.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            val activity: Activity? = activityRef?.get()
            // 点击EditText外部区域收起键盘
            if (isShouldHideInput(binding.etInputMsg, ev)) {
                activity?.let {
                    if (KeyboardUtil.isSoftInputVisible(it)) {
                        KeyboardUtil.hideSoftInput(binding.etInputMsg)
                    }
                }
            }
        }

        return super.dispatchTouchEvent(ev)
    }

    /**
     * The close event fires before super, while the inner view is still attached.
     */
    override fun onDetachedFromWindow() {
        binding.privateChatSelectView.fireCloseEvent()
        super.onDetachedFromWindow()
    }
}
