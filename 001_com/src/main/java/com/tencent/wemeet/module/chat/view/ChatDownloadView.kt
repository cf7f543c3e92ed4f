/*
 * Shows a chat file's download state in a ConstraintLayout panel and sends the user's choices back
 * to a view model. The host calls setVariantExtra to hand the view model its input and to set the
 * title and file path. The view model then pushes Variant.Map updates into onFileUIData, which
 * fills in the name, size, icon, buttons, progress and state text. Button clicks go back to the
 * view model as numeric handle calls, and the view model's completion, open and revoke triggers
 * either open the preview page with the stored path or ask the host, through Callback, to pop the
 * panel. Screen orientation is tracked in mScreenOrientation, and each real change rebuilds the
 * vertical constraints for that orientation.
 */
package com.tencent.wemeet.module.chat.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible

import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.chat.R
import com.tencent.wemeet.module.chat.databinding.WmChatDownloadViewBinding
import com.tencent.wemeet.module.chat.modules.navigate
import com.tencent.wemeet.module.chat.view.util.FileTypeUtil
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.base.widget.bottomsheet.IPanelStackView
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.setVisible
import com.umeng.analytics.autotrack.ClickTracker

import java.lang.ref.WeakReference

/**
 * Also serves as an IPanelStackView, so a panel stack can use its back and close buttons, and as
 * the click listener for its own two action buttons.
 */
@WemeetModule(name = "chat")
class ChatDownloadView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), MVVMView<StatefulViewModel>, IPanelStackView,
    View.OnClickListener {

    /**
     * onDownloadFileExpired is fired by onFileUIData whenever the state tip text is shown.
     * onPopDownloadView is fired after a completed download or a revoked message.
     */
    interface Callback {
        fun onDownloadFileExpired()
        fun onPopDownloadView()
    }

    /**
     * Inflated with attachToParent true, so the layout's views become children of this view.
     * Because this runs in a field initializer, the views exist before onFinishInflate wires them.
     */
    private val binding: WmChatDownloadViewBinding =
        WmChatDownloadViewBinding.inflate(LayoutInflater.from(context), this, true)

    private var mCallback: Callback? = null

    /**
     * Held weakly so this view does not keep the Activity from being collected; a null argument
     * clears it.
     */
    private var activityRef: WeakReference<Activity>? = null

    /**
     * Filled from file_info.path by setVariantExtra and replaced by
     * FilePreviewUIDataFields_kStringFilePath when the view model sends one. Whichever value was
     * written last is what jump2Preview passes on.
     */
    private var mFilePath: String = ""
    private var mTitle: String = ""
    /**
     * Set at construction, refreshed in onFinishInflate, and compared in onConfigurationChanged so
     * the constraints are rebuilt only when the orientation really changes.
     */
    private var mScreenOrientation = resources.configuration.orientation
    /**
     * One set per orientation. Each is refilled by clone before use, so constraints left over from
     * the other orientation never carry over.
     */
    private var mLandScapeConstraintSet: ConstraintSet? = ConstraintSet()
    private var mPortraitConstraintSet: ConstraintSet? = ConstraintSet()

    fun setCallback(callback: Callback) {
        mCallback = callback
    }

    /**
     * The whole map goes to the view model first; only then are the header title and file path
     * read from its file_info submap. A path set here can still be overwritten later by
     * onFileUIData.
     */
    fun setVariantExtra(data: Variant.Map) {
        viewModel.handle(791389, data)
        updateHeader(data)
        updateFilePath(data)
    }

    fun setActivity(activity: Activity?) {
        activityRef = if (activity != null) {
            WeakReference(activity)
        } else {
            null
        }
    }

    /**
     * Runs after the view is inflated from XML. It wires throttled clicks on both buttons and
     * applies the constraints for the current orientation.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        mScreenOrientation = context.resources.configuration.orientation
        binding.btnMain.setOnThrottleClickListener(this)
        binding.btnCancel.setOnThrottleClickListener(this)
        LoggerHolder.log(
            7, LogTag.DEFAULT.name,
            "onFinishInflate configuration:${context.resources.configuration} , screenOrientation:${mScreenOrientation}",
            null, "unknown_file", "unknown_method", 0
        )
        updateLayout()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Other configuration changes leave the layout alone; only an orientation change triggers
        // updateLayout.
        if (newConfig.orientation != mScreenOrientation) {
            LoggerHolder.log(
                7, LogTag.DEFAULT.name,
                "onConfigurationChanged newConfig:${newConfig}, screenOrientation:${newConfig.orientation}",
                null, "unknown_file", "unknown_method", 0
            )
            mScreenOrientation = newConfig.orientation
            updateLayout()
        }
    }

    /**
     * clone copies the live constraints of downloadLayout into the set, so the resize step only
     * replaces the listed top anchors and margins and keeps everything else as laid out. An
     * orientation that is neither portrait nor landscape changes nothing. The size text is shown
     * only in portrait.
     */
    private fun updateLayout() {
        if (mScreenOrientation == android.content.res.Configuration.ORIENTATION_PORTRAIT) {
            // 竖屏
            binding.tvChattingFileSize.setVisible(true)
            // need revalidate layout constraintSet
            mPortraitConstraintSet?.clone(binding.downloadLayout)
            this.resize2Portrait()
        } else if (mScreenOrientation == android.content.res.Configuration.ORIENTATION_LANDSCAPE) {
            // 横屏
            binding.tvChattingFileSize.setVisible(false)
            // need revalidate layout constraintSet
            mLandScapeConstraintSet?.clone(binding.downloadLayout)
            this.resize2Landscape()
        }
    }

    override val panelBackButton: View
        get() = binding.ivBack

    override val panelCloseButton: View
        get() = binding.ivClose

    /**
     * btnMain and btnCancel each map to their own view model action; clicks on any other id are
     * only tracked. ClickTracker sees every click, after it is handled.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.btnMain -> {
                LoggerHolder.log(
                    6, LogTag.DEFAULT.name, "chat_download click btnMain",
                    null, "unknown_file", "unknown_method", 0
                )
                viewModel.handle(709171)
            }
            R.id.btnCancel -> {
                LoggerHolder.log(
                    6, LogTag.DEFAULT.name, "chat_download click btnCancel",
                    null, "unknown_file", "unknown_method", 0
                )
                viewModel.handle(739004)
            }
        }
        ClickTracker.trackViewOnClick(view)
    }

    override val viewModelType: Int get() {
        return 22
    }

    /**
     * Applied each time the view model publishes file UI data. Button and progress texts are set
     * only while those views are visible, so a hidden button keeps its earlier text. The icon is
     * hidden when no icon type is given, and the stored path changes only when the key is present.
     */
    @VMProperty(name = 602664)
    fun onFileUIData(data: Variant.Map) {
        binding.tvChattingFileName.text = data.getString("FilePreviewUIDataFields_kStringFileTitle")
        mTitle = data.getString("FilePreviewUIDataFields_kStringFileTitle")
        binding.tvChattingFileSize.text = data.getString("FilePreviewUIDataFields_kStringFileSize")
        val mainBtnVisible = data.getBoolean("FilePreviewUIDataFields_kBooleanMainButtonVisible")
        binding.btnMain.isVisible = mainBtnVisible
        // Reads back the visibility just set from kBooleanMainButtonVisible.
        if (binding.btnMain.isVisible) {
            binding.btnMain.text = data.getString("FilePreviewUIDataFields_kStringMainButtonText")
        }
        if (data.has("FilePreviewUIDataFields_kIntegerFileIconType")) {
            binding.ivChattingFile.isVisible = true
            binding.ivChattingFile.background = FileTypeUtil.createDrawableWithIconType(
                context,
                data.getInt("FilePreviewUIDataFields_kIntegerFileIconType")
            )
        } else {
            binding.ivChattingFile.isVisible = false
        }
        if (data.has("FilePreviewUIDataFields_kStringFilePath")) {
            mFilePath = data.getString("FilePreviewUIDataFields_kStringFilePath")
        }
        val cancelBtnVisible = data.getBoolean("FilePreviewUIDataFields_kBooleanCancelButtonVisible")
        binding.btnCancel.isVisible = cancelBtnVisible
        if (binding.btnCancel.isVisible) {
            binding.btnCancel.text = data.getString("FilePreviewUIDataFields_kStringCancelButtonText")
        }
        binding.chattingProgress.isVisible =
            data.getBoolean("FilePreviewUIDataFields_kBooleanFileProcessVisible")
        if (binding.chattingProgress.isVisible) {
            // The fraction is scaled and truncated: 0.425 becomes 42.5, then 42.
            binding.chattingProgress.progress =
                (data.getDouble("FilePreviewUIDataFields_kDoubleFileProcessValue") * 100).toInt()
            binding.tvFileProcessTitle.isVisible = true
            binding.tvFileProcessTitle.text = data.getString("FilePreviewUIDataFields_kStringFileProcessText")
        } else {
            binding.tvFileProcessTitle.isVisible = false
        }
        binding.tvChattingDownloadFileTips.isVisible =
            data.getBoolean("FilePreviewUIDataFields_kBooleanStateTextVisible")
        // The callback fires on every update that shows the state text, so the host may receive
        // onDownloadFileExpired more than once for the same file.
        if (binding.tvChattingDownloadFileTips.isVisible) {
            binding.tvChattingDownloadFileTips.text = data.getString("FilePreviewUIDataFields_kStringStateText")
            mCallback?.onDownloadFileExpired()
        }
    }

    /**
     * Passes the current mFilePath under the key file_path to the chat file preview route, with
     * FLAG_ACTIVITY_NEW_TASK.
     */
    private fun jump2Preview() {
        val intent = Bundle().apply {
            putString("file_path", mFilePath)
        }
        context.navigate("wemeet://page/chat_file_preview", intent, Intent.FLAG_ACTIVITY_NEW_TASK)
    }

    /**
     * Triggered by the view model. It opens the preview but, unlike updateDownloadCompleteUI, does
     * not ask the host to pop this panel.
     */
    @VMProperty(name = 1064773)
    fun openWithOtherApp() {
        LoggerHolder.log(
            7, LogTag.DEFAULT.name, "open with other app.",
            null, "unknown_file", "unknown_method", 0
        )
        jump2Preview()
    }

    /**
     * Hides the progress views and the cancel button, opens the preview, and only then asks the
     * host to pop the panel, so navigation starts before the panel goes away.
     */
    @VMProperty(name = 609413)
    fun updateDownloadCompleteUI() {
        binding.tvFileProcessTitle.isVisible = false
        binding.chattingProgress.isVisible = false
        binding.btnCancel.isVisible = false
        jump2Preview()
        mCallback?.onPopDownloadView()
    }

    /**
     * A revoked file message just dismisses the panel through the callback; no UI state is changed
     * here.
     */
    @VMProperty(name = 558477)
    fun onFileMessageRevoke() {
        LoggerHolder.log(
            7, LogTag.DEFAULT.name, "onFileMessageRevoke",
            null, "unknown_file", "unknown_method", 0
        )
        mCallback?.onPopDownloadView()
    }

    /**
     * Portrait stack: icon below the header, name below the icon, size below the name. The main
     * button, progress title, progress bar and tip text all hang below the size, and which of them
     * shows depends on the flags in onFileUIData. applyTo is skipped if the set is null.
     */
    private fun resize2Portrait() {
        this.mPortraitConstraintSet?.apply {
            connect(
                R.id.ivChattingFile,
                ConstraintSet.TOP,
                R.id.titleHeader,
                ConstraintSet.BOTTOM,
                DimenUtil.dp2px(R.dimen.wm_chatting_download_portrait_margin_chatting_file)
            )
            connect(
                R.id.tvChattingFileName,
                ConstraintSet.TOP,
                R.id.ivChattingFile,
                ConstraintSet.BOTTOM,
                DimenUtil.dp2px(R.dimen.wm_chatting_download_portrait_margin_tv_chatting_file_name)
            )
            connect(
                R.id.tvChattingFileSize,
                ConstraintSet.TOP,
                R.id.tvChattingFileName,
                ConstraintSet.BOTTOM,
                DimenUtil.dp2px(R.dimen.wm_chatting_download_portrait_margin_tv_chatting_file_size)
            )
            connect(
                R.id.btnMain,
                ConstraintSet.TOP,
                R.id.tvChattingFileSize,
                ConstraintSet.BOTTOM,
                DimenUtil.dp2px(R.dimen.wm_chatting_download_portrait_margin_btn_main)
            )
            connect(
                R.id.tvFileProcessTitle,
                ConstraintSet.TOP,
                R.id.tvChattingFileSize,
                ConstraintSet.BOTTOM,
                DimenUtil.dp2px(R.dimen.wm_chatting_download_portrait_margin_tv_file_process_title)
            )
            connect(
                R.id.chattingProgress,
                ConstraintSet.TOP,
                R.id.tvChattingFileSize,
                ConstraintSet.BOTTOM,
                DimenUtil.dp2px(R.dimen.wm_chatting_download_portrait_margin_chatting_progress)
            )
            // In portrait the cancel button sits below the progress bar; in landscape it hangs
            // from the file size instead.
            connect(
                R.id.btnCancel,
                ConstraintSet.TOP,
                R.id.chattingProgress,
                ConstraintSet.BOTTOM,
                DimenUtil.dp2px(R.dimen.wm_chatting_download_portrait_margin_btn_cancel)
            )
            connect(
                R.id.tvChattingDownloadFileTips,
                ConstraintSet.TOP,
                R.id.tvChattingFileSize,
                ConstraintSet.BOTTOM,
                DimenUtil.dp2px(R.dimen.wm_chatting_download_portrait_margin_file_tips)
            )
        }?.applyTo(binding.downloadLayout)
    }

    /**
     * Same chain as in portrait, with landscape margins, except that the progress bar hangs below
     * the progress title and the cancel button below the file size. The file size itself is hidden
     * by updateLayout in this orientation.
     */
    private fun resize2Landscape() {
        this.mLandScapeConstraintSet?.apply {
            connect(
                R.id.ivChattingFile,
                ConstraintSet.TOP,
                R.id.titleHeader,
                ConstraintSet.BOTTOM,
                DimenUtil.dp2px(R.dimen.wm_chatting_download_landscape_margin_chatting_file)
            )
            connect(
                R.id.tvChattingFileName,
                ConstraintSet.TOP,
                R.id.ivChattingFile,
                ConstraintSet.BOTTOM,
                DimenUtil.dp2px(R.dimen.wm_chatting_download_landscape_margin_tv_chatting_file_name)
            )
            connect(
                R.id.tvChattingFileSize,
                ConstraintSet.TOP,
                R.id.tvChattingFileName,
                ConstraintSet.BOTTOM,
                DimenUtil.dp2px(R.dimen.wm_chatting_download_landscape_margin_tv_chatting_file_size)
            )
            connect(
                R.id.btnMain,
                ConstraintSet.TOP,
                R.id.tvChattingFileSize,
                ConstraintSet.BOTTOM,
                DimenUtil.dp2px(R.dimen.wm_chatting_download_landscape_margin_btn_main)
            )
            connect(
                R.id.tvFileProcessTitle,
                ConstraintSet.TOP,
                R.id.tvChattingFileSize,
                ConstraintSet.BOTTOM,
                DimenUtil.dp2px(R.dimen.wm_chatting_download_landscape_margin_tv_file_process_title)
            )
            // Only in landscape is the progress bar anchored to the progress title rather than to
            // the file size.
            connect(
                R.id.chattingProgress,
                ConstraintSet.TOP,
                R.id.tvFileProcessTitle,
                ConstraintSet.BOTTOM,
                DimenUtil.dp2px(R.dimen.wm_chatting_download_landscape_margin_chatting_progress)
            )
            connect(
                R.id.btnCancel,
                ConstraintSet.TOP,
                R.id.tvChattingFileSize,
                ConstraintSet.BOTTOM,
                DimenUtil.dp2px(R.dimen.wm_chatting_download_landscape_margin_btn_cancel)
            )
            connect(
                R.id.tvChattingDownloadFileTips,
                ConstraintSet.TOP,
                R.id.tvChattingFileSize,
                ConstraintSet.BOTTOM,
                DimenUtil.dp2px(R.dimen.wm_chatting_download_landscape_margin_file_tips)
            )
        }?.applyTo(binding.downloadLayout)
    }

    /**
     * The header title changes only when file_info has a title key; otherwise the existing text
     * stays.
     */
    private fun updateHeader(model: Variant.Map) {
        val header = model["file_info"].asMap()
        if (header.has("title")) {
            binding.tvTitle.text = header.getString("title")
        }
    }

    /**
     * Sets the preview path from file_info.path when present; onFileUIData may replace it later.
     */
    private fun updateFilePath(model: Variant.Map) {
        val header = model["file_info"].asMap()
        if (header.has("path")) {
            mFilePath = header.getString("path")
        }
    }

    /**
     * Takes a View visibility constant and passes it straight to the header container.
     */
    fun setHeaderVisibility(visibility: Int) {
        binding.titleHeader.visibility = visibility
    }
}
