/*
 * Full-screen image viewer that shows either a local file or a downloaded one, and can copy the
 * shown file into the photo album. A non-blank "path" extra is shown at once; otherwise the "url"
 * extra is handed to the root WebImageViewContainer, whose download callback leads into the same
 * local-image step. localPath is set only once a file is ready, and it gates saving, which first
 * asks for storage write permission and then reports the save.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view.photoview

import android.Manifest
import android.os.Bundle
import android.view.Window
import com.tencent.wemeet.ktextensions.hideStatusBar
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.module.base.databinding.WmActivityImagePreviewBinding
import com.tencent.wemeet.sdk.appcommon.MainImmediateScope
import com.tencent.wemeet.sdk.appcommon.remote.RemoteManager
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.meeting.inmeeting.imagepicker.tools.AlbumSaver
import com.tencent.wemeet.sdk.meeting.inmeeting.view.im.ChatImageUtil
import com.tencent.wemeet.sdk.util.DeviceUtil
import com.tencent.wemeet.sdk.util.PackageUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.util.log.logInfo
import com.tencent.wemeet.sdk.view.setVisible
import com.umeng.analytics.autotrack.ClickTracker
import kotlinx.coroutines.launch

class ImagePreviewActivity(
    private val layoutRes: Int = R.layout.wm_activity_image_preview
) : BaseActivity() {
    override fun getLayoutId(): Int = layoutRes


    /**
     * Path of the image now on screen; it stays null until a local file or a successful download
     * is available.
     */
    private var localPath: String? = null

    /**
     * Set in initViewBinding; the other methods reach views through safe calls on it, so they do
     * nothing when it is null.
     */
    private var binding: WmActivityImagePreviewBinding? = null

    override var useViewBindingInflate: Boolean = true

    override fun beforeSuperOnCreate(savedInstanceState: Bundle?) {
        // Requested before the base onCreate runs, because window features have to be requested
        // before any content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.beforeSuperOnCreate(savedInstanceState)
    }

    override fun initViewBinding() {
        super.initViewBinding()
        binding = WmActivityImagePreviewBinding.inflate(layoutInflater)
        // This binding root becomes the content view, so the layout comes from
        // WmActivityImagePreviewBinding rather than from getLayoutId.
        setContentView(binding!!.root)
    }

    override fun onCreateSafely(savedInstanceState: Bundle?) {
        super.onCreateSafely(savedInstanceState)
        window.hideStatusBar()

        initView()
    }

    override fun initView() {
        super.initView()

        binding?.ivLarge?.setOnViewTapListener { view, x, y ->
            finishImagePreviewActivity()
        }

        binding?.ivSaveLocal?.setOnClickListener {
            saveToDCIM()
            ClickTracker.trackViewOnClick(it)
        }

        // A non-blank "path" extra takes precedence over "url"; when both are missing or blank,
        // nothing is loaded and the views keep their layout defaults.
        val path = intent.extras?.getString("path")
        when {
            !path.isNullOrBlank() -> {
                onLocalImageAvailable(path)
            }
            intent.extras?.getString("url")?.isNotBlank() == true -> {
                binding?.root?.let {
                    // Shows the loading view and hides the save button until the download result
                    // arrives.
                    setLoadingState(loading = true, success = false)
                    // The binding root is the WebImageViewContainer, which downloads through its
                    // view model and may keep the URL until a view model is attached.
                    it.startLoadUrl(intent.extras?.getString("url")!!)
                    it.setCallback(object : WebImageViewContainer.Callback {
                        override fun onDownloadFinish(succeed: Boolean, path: String) {
                            onDownloadFinished(succeed, path)
                        }

                    })
                }
            }
        }
    }

    private fun saveToDCIM() {
        logInfo("$localPath")
        // A tap before any image has been shown does nothing, because localPath is still null.
        localPath?.let { saveAlbum(it) }
    }

    private fun saveAlbum(path: String) {
        val applicationName = PackageUtil.getAppName(this)
        val rationale = getString(R.string.wm_permission_storage_rationale, applicationName)
        val settingText = getString(R.string.wm_permission_storage_settings)

        // The file is copied, with a toast and a report, only after the permission is granted; a
        // denial is only logged.
        requestPermission(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            rationale,
            settingText,
            object : PermissionCallback {
                override fun onGranted(permission: String) {
                    val albumSaver = AlbumSaver()
                    albumSaver.save(applicationContext, path)
                    showToast(R.string.wm_image_save_to_album)
                    reportSaveEvent()
                }

                override fun onDenied(permission: String, ifAskAgain: Boolean) {
                    LoggerHolder.log(3, LogTag.DEFAULT.name, "save album permission onDenied", null,
                        "unknown_file", "unknown_method", 0)
                }
            }
        )
    }

    private fun reportSaveEvent() {
        // Runs in a coroutine on the main scope; if no service client is returned, the report call
        // is skipped.
        MainImmediateScope().launch {
            val client = RemoteManager.getServiceClient(2)
            logInfo("")
            client?.call(1, mapOf("in_meeting" to "0"))
        }
    }

    private fun onLocalImageAvailable(path: String) {
        // An empty path, e.g. from a successful download that reported no path, is logged and
        // leaves the current loading state as it is.
        if (path.isEmpty()) {
            LoggerHolder.log(1, LogTag.DEFAULT.name, null, null, "unknown_file", "unknown_method", 0)
            return
        }
        this.localPath = path

        setLoadingState(loading = false, success = true)

        doLoadLocalImage(path)
    }

    private fun setLoadingState(loading: Boolean, success: Boolean) {
        // With loading=true only the loading view shows; with loading=false and success=false both
        // are hidden; with loading=false and success=true only the save button shows.
        binding?.ivSaveLocal?.setVisible(!loading && success)
        binding?.layoutLoading?.setVisible(loading)
    }

    private fun onDownloadFinished(succeed: Boolean, path: String) {
        if (succeed) {
            onLocalImageAvailable(path)
        } else {
            setLoadingState(loading = false, success = false)
            // A failed download shows the expired view instead of an image.
            binding?.layoutExpired?.setVisible(true)
        }
    }

    private fun doLoadLocalImage(path: String) {
        // The screen size is read first and passed as the target size when the large image is
        // loaded.
        val pixelWidth = DeviceUtil.getScreenWidthPixel()
        val pixelHeight = DeviceUtil.getScreenHeightPixel()
        MainImmediateScope().launch {
            binding?.ivLarge?.let {
                ChatImageUtil.loadLargeImage(this@ImagePreviewActivity, it, path, pixelWidth, pixelHeight)
            }
        }
    }

    private fun finishImagePreviewActivity() {
        finish()
        // Sets the exit animation for this finish; it is called right after finish() so that it
        // applies to this close.
        overridePendingTransition(R.anim.wm_hold, R.anim.wm_image_preview_anim_out)
    }

    override fun isStatusBarWhiteColor(): Boolean {
        return false
    }
}
