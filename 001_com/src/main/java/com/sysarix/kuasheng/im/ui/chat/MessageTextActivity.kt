/*
 * Shows one chat text message full screen, growing out of the tapped bubble with a Material
 * container transform and shrinking back into it on exit. The companion's jumpMessagePreview puts
 * the message and a received/sent flag into the intent and, when animation is wanted, gives the
 * source view the shared transition name. onCreate reads both extras, gives its own text view the
 * same name, and builds enter and return transforms whose bubble-side colour follows the flag.
 * Tapping the text or its container goes back through the reverse transition.
 */
package com.sysarix.kuasheng.im.ui.chat

import android.animation.ValueAnimator
import android.app.Activity
import android.app.ActivityOptions
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.core.view.updatePadding
import androidx.databinding.DataBindingUtil
import com.google.android.material.transition.platform.MaterialContainerTransform
import com.google.android.material.transition.platform.MaterialContainerTransformSharedElementCallback
import com.gyf.immersionbar.ImmersionBar
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.common.ui.BaseActivity
import com.sysarix.kuasheng.common.ui.watermark.WaterMarkHelper
import com.sysarix.kuasheng.func.imsdk.model.ImMessage
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.databinding.ActivityMessageTextBinding
import com.sysarix.kuasheng.im.ui.chat.text.CustomMovement
import com.sysarix.kuasheng.im.utils.setSpand

class MessageTextActivity : BaseActivity() {
    private var ani: ValueAnimator? = null
    private lateinit var binding: ActivityMessageTextBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before the content view is set, so this call comes
        // before super.onCreate and setContentView.
        window.requestFeature(Window.FEATURE_ACTIVITY_TRANSITIONS)
        super.onCreate(savedInstanceState)
        setEnterSharedElementCallback(MaterialContainerTransformSharedElementCallback())
        setExitSharedElementCallback(MaterialContainerTransformSharedElementCallback())

        binding = DataBindingUtil.setContentView(this, R.layout.activity_message_text)
        // 是否是接收的消息，（接收的消息的背景是透明白色，发出的消息的背景是#C0BED6）
        val isReceiveMessage = intent.getBooleanExtra("isReceiveMessage", false)

        binding.msgTextTv.transitionName = TRANSITION_NAME
        //修改顶部间距
        binding.textContainer.updatePadding(top = CommonHelper.dp2px(46f) - ImmersionBar.getStatusBarHeight(this))
        window.sharedElementEnterTransition = MaterialContainerTransform().apply {
            addTarget(binding.msgTextTv)
            scrimColor = Color.TRANSPARENT
            // Sent messages start from the opaque bubble colour and received ones from transparent
            // white, then morph into the white page. The return transform below swaps these two
            // colours.
            startContainerColor = Color.parseColor(CommonHelper.condition(!isReceiveMessage, "#FFC0BED6", "#00FFFFFF"))
            endContainerColor = Color.parseColor("#ffffff")
            setDuration(500L)
        }

        window.sharedElementReturnTransition = MaterialContainerTransform().apply {
            addTarget(binding.msgTextTv)
            scrimColor = Color.TRANSPARENT
            startContainerColor = Color.parseColor("#ffffff")
            endContainerColor = Color.parseColor(CommonHelper.condition(!isReceiveMessage, "#FFC0BED6", "#00FFFFFF"))
            setDuration(500L)
        }

        // If the extra is missing or is not an ImMessage, the result is null, and the page then
        // shows only the empty container with its click handlers.
        val message = intent.getSerializableExtra(CONTENT) as? ImMessage

        message?.let { msg ->
            binding.msgTextTv.movementMethod = CustomMovement()
            binding.msgTextTv.setSpand(msg.content)

            binding.richTextIv.dealRichImageList(msg)
        }
        binding.textContainer.setOnClickListener {
            onBackPressed()
        }
        binding.msgTextTv.setOnClickListener {
            onBackPressed()
        }
        binding.textContainer?.let { WaterMarkHelper.setWaterMark(it) }
    }

    override fun onBackPressed() {
        // Both tap handlers route through this method, so every exit asks for the shared-element
        // return transition.
        super.onBackPressed()
        supportFinishAfterTransition()

    }

    companion object {
        private const val TRANSITION_NAME = "text-content"
        private const val CONTENT = "content"
        private const val TAG = "MessageTextActivity"

        fun jumpMessagePreview(
            view: View, content: ImMessage,
            isReceiveMessage: Boolean = false, needAnimation: Boolean = true
        ) {
            val context = view.context
            val intent = Intent(context, MessageTextActivity::class.java)
                .putExtra("isReceiveMessage", isReceiveMessage)
                .putExtra(CONTENT, content)
            val activity = context as? Activity
            // A scene transition needs an Activity, so a view whose context is not an Activity
            // falls back to a plain start with no animation.
            if (needAnimation && activity != null) {
                // Giving the source view the same name as msgTextTv in onCreate lets the framework
                // pair the two views for the transform.
                view.transitionName = TRANSITION_NAME
                context.startActivity(intent,
                    ActivityOptions.makeSceneTransitionAnimation(activity, view, TRANSITION_NAME).toBundle())
            } else {
                context.startActivity(intent)
            }
        }
    }

}
