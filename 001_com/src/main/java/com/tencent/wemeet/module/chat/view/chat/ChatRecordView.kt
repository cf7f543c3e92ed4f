/*
 * Shows a chat record list driven by a StatefulViewModel of type 7, sending each user action to
 * viewModel.handle as a numeric command and taking state back through the numbered @VMProperty
 * callbacks. Listeners are wired in onFinishInflate. Once the view model attaches, the host
 * activity's intent extras go to it as command 4, and the meeting id is kept for image previews.
 * The view model then pushes header texts, the message list, the clear result and navigation
 * requests, which toggle the empty view, finish the activity or open other pages.
 */
package com.tencent.wemeet.module.chat.view.chat

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.tencent.wemeet.ktextensions.asActivity
import com.tencent.wemeet.module.chat.R
import com.tencent.wemeet.module.chat.activity.ChattingImagePreviewActivity
import com.tencent.wemeet.module.chat.databinding.WmChatRecordViewBinding
import com.tencent.wemeet.module.chat.modules.navigate
import com.tencent.wemeet.module.chat.view.im.ImageInfo
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.appcommon.putVariant
import com.tencent.wemeet.sdk.appcommon.toVariant
import com.tencent.wemeet.sdk.base.BaseBottomSheetFragment
import com.tencent.wemeet.sdk.base.widget.HeaderView
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.umeng.analytics.autotrack.ClickTracker

@WemeetModule(name = "chat")
class ChatRecordView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, style: Int = 0) :
    ConstraintLayout(context, attrs, style), MVVMView<StatefulViewModel> {

    override val viewModelType: Int
        get() = 7

    val binding = WmChatRecordViewBinding.inflate(LayoutInflater.from(context), this)

    private var meetingId: String? = null

    override fun onFinishInflate() {
        super.onFinishInflate()
        initView()
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        // This local shadows the activity property and holds the extras as a Variant; with no
        // intent or no extras nothing is sent and meetingId stays null.
        val activity = activity.intent?.extras?.toVariant()
        if (activity != null) {
            viewModel.handle(4, activity)
            meetingId = activity.getString("meeting_id")
        }
    }

    private fun navigateToImagePreview(imageInfo: ImageInfo) {
        // The view model is told of the preview before the activity starts; meetingId may still be
        // null here.
        viewModel.handle(5)
        val intent = Intent(context, ChattingImagePreviewActivity::class.java)
        intent.putExtra("imageInfo", imageInfo)
        intent.putExtra("meetingId", meetingId)
        intent.putExtra("situation", 2)
        context.startActivity(intent)
    }

    private fun initView() {
        (binding.headerView as HeaderView).apply {
            setDefaultAction(activity)
            setRightTextImage(0)
            setRightTextColor(ContextCompat.getColor(context, R.color.wm_main_theme_red))
            setRightClickListener {
                alertClearChatRecord()
                ClickTracker.trackViewOnClick(it)
            }
        }
        // The spinner is set on here and turned off only when onUpdateMsgList delivers the
        // refreshed list.
        binding.swipeRefreshLayout.setOnRefreshListener {
            binding.swipeRefreshLayout.isRefreshing = true
            viewModel.handle(1)
        }
        // Each list event is forwarded: image taps open the preview, and copy, app and file-card
        // clicks become commands 3, 8 and 10.
        binding.chatRecordListView.setCallback(object : ChatRecordListView.Callback {
            override fun onNavigateToPreviewImage(image: ImageInfo) {
                navigateToImagePreview(image)
            }

            override fun onMessageCopyButtonClicked() {
                viewModel.handle(3)
            }

            override fun onOpenAppClick(data: Variant.Map) {
                viewModel.handle(8, data)
            }

            override fun onMessageFileCardClick(data: Variant.Map) {
                viewModel.handle(10, data)
            }
        })
    }

    private fun alertClearChatRecord() {
        viewModel.handle(2)
    }

    @VMProperty(name = 180402)
    fun onBindUiData(data: Variant.Map) {
        (binding.headerView as HeaderView).apply {
            setMiddleText(data.getString("record_title"))
            setRightText(data.getString("record_clear_all"))
        }
        binding.emptyView.text = data.getString("record_empty")
    }

    @VMProperty(name = 180400)
    fun onUpdateMsgList(newValue: Variant.Map) {
        // Every list update ends a pending refresh; an empty list hides the list and shows the
        // empty text instead.
        binding.swipeRefreshLayout.isRefreshing = false
        binding.chatRecordListView.notifyMessageSetChanged(newValue)
        if (binding.chatRecordListView.getItemCount() == 0) {
            binding.apply {
                emptyView.visibility = View.VISIBLE
                chatRecordListView.visibility = View.GONE
            }
        } else {
            binding.apply {
                emptyView.visibility = View.GONE
                chatRecordListView.visibility = View.VISIBLE
            }
        }
    }

    @VMProperty(name = 180401)
    fun onClearMsgList(clearRet: Boolean) {
        // On success the list is emptied and the host activity finishes; on failure the screen
        // stays as is and only a log line is written.
        if (clearRet) {
            binding.apply {
                emptyView.visibility = View.VISIBLE
                chatRecordListView.visibility = View.GONE
                chatRecordListView.clear()
                activity.finish()
            }
        } else {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "clear msg list error", null, "unknown_file", "unknown_method", 0)
        }
    }

    @VMProperty(name = 180403)
    fun onTargetNavigation(data: Variant.Map) {
        if (!data.has("action")) {
            return
        }
        // Without an "action" key nothing happens. All reads come from the copy, and file_info is
        // taken up front though only action 2 uses it.
        val copyData = data.copy()
        val fileInfo = copyData.get("file_info").asMap()
        when (copyData.get("action").asInt()) {
            1 -> {
                val hostActivity = context.asActivity()
                // Action 1 opens the download page only when the host activity implements
                // BaseBottomSheetFragment.Host, passing the whole copied map under
                // "chat_record_extra".
                if (hostActivity is BaseBottomSheetFragment.Host) {
                    context.navigate(
                        "wemeet://page/chatrecord/chat_file_download",
                        Bundle().also { bundle ->
                            bundle.putVariant("chat_record_extra", copyData.variant)
                        }
                    )
                }
            }
            2 -> {
                // Action 2 opens the file preview with the file's path in a new task; any other
                // action is ignored.
                context.navigate(
                    "wemeet://page/chat_file_preview",
                    Bundle().also { bundle ->
                        bundle.putString(
                            "file_path",
                            fileInfo.getString("path")
                        )
                    },
                    Intent.FLAG_ACTIVITY_NEW_TASK
                )
            }
            else -> return
        }
    }
}
