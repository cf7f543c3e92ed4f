/*
 * Shows one file, downloads it on demand and then previews it inside the screen or hands it to
 * another app. Routing extras name the file, its URL, its local path and its size, and key
 * identifies the download task in FileDownloadManager. Download progress arrives as JSON strings
 * on fileDownloadObserver, and each one goes through setViewStatus, which sets the widgets and
 * records currentState. Once the file is on disk, autoOpenFile picks an image view, the TBS reader
 * or an outside app. Office files are first copied and checked by FileDecryptManager, then
 * decrypted over the network key path or by NativeDocSafeApi, or shown as they are.
 */
package com.sysarix.kuasheng.biz.filepreview.ui

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.sysarix.kuasheng.api.IEnterpriseWxShareService
import com.sysarix.kuasheng.api.IUserService
import com.sysarix.kuasheng.api.IWxShareService
import com.sysarix.kuasheng.biz.filepreview.R
import com.sysarix.kuasheng.biz.filepreview.databinding.ActivityFilePreview1Binding
import com.sysarix.kuasheng.biz.filepreview.manager.FileDecryptManager
import com.sysarix.kuasheng.biz.filepreview.manager.FileDownloadManager
import com.sysarix.kuasheng.common.http.api.beJsonObject
import com.sysarix.kuasheng.common.http.api.getInt
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.storage.StorageFileType
import com.sysarix.kuasheng.common.kit.storage.StorageUtil
import com.sysarix.kuasheng.common.kit.util.AppGlobals
import com.sysarix.kuasheng.common.kit.util.CopyFileUtil
import com.sysarix.kuasheng.common.kit.util.FileIcons
import com.sysarix.kuasheng.common.kit.util.FileUtils
import com.sysarix.kuasheng.common.kit.util.KyDisplayUtil
import com.sysarix.kuasheng.common.kit.util.MediaUtil
import com.sysarix.kuasheng.common.kit.util.NetworkUtils
import com.sysarix.kuasheng.common.kit.util.OutsideAppManager
import com.sysarix.kuasheng.common.kit.util.StringUtils
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.common.kit.util.ViewClickUtil
import com.sysarix.kuasheng.common.ui.BaseActivity
import com.sysarix.kuasheng.common.ui.bottomdialog.BottomDialogHelper
import com.sysarix.kuasheng.common.ui.dialog.EasyAlertDialogHelper
import com.sysarix.kuasheng.common.ui.ext.loadUrl
import com.sysarix.kuasheng.func.file_decrypt.FileDecryptSDKManager
import com.sysarix.kuasheng.module.api.IImKitService
import com.sysarix.kuasheng.router.PluginService
import com.leagsoft.emm.docsafeapi.NativeDocSafeApi
import com.tencent.tbs.reader.TbsFileInterfaceImpl
import com.umeng.analytics.autotrack.ClickTracker
import java.io.File
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date


/**
 * 类描述：文件预览
 */
const val TAG = "FilePreviewActivity"
/**
 * 快速切换时几种状态
 */
const val STATUS_DOWNLOAD_FAIL = -1 //下载失败
/**
 * The STATUS_* values match the literal codes that setViewStatus and fileDownloadObserver switch
 * on: -1 failed, 0 not started, 1 downloading, 2 paused, 3 complete.
 */
const val STATUS_DOWNLOAD_INIT = 0 //默认
const val STATUS_DOWNLOADING = 1 //下载中
const val STATUS_DOWNLOAD_CANCEL = 2 //下载取消
const val STATUS_DOWNLOAD_COMPLETE = 3

/**
 * Same 300 ms window that isFast compares against as a literal.
 */
const val FAST_TIME = 300

/**
 * onCreate must inject the extras before initIntent and initViews run, because both read key,
 * fileName, fileUrl and fileSize.
 */
class FilePreviewActivity : BaseActivity(),
    View.OnClickListener {

    /**
     * Nullable binding, so every view access goes through ?. and quietly does nothing if the
     * binding is null.
     */
    private var binding: ActivityFilePreview1Binding? = null

    /**
     * Last code passed to setViewStatus; the progress-circle click reads it to decide whether to
     * resume a paused task.
     */
    private var currentState: Int = 0

    @JvmField
    @Autowired(name = "file_name")
    var fileName: String? = null

    @JvmField
    @Autowired(name = "file_url")
    var fileUrl: String? = null

    @JvmField
    @Autowired(name = "file_path")
    var filePath: String? = null

    @JvmField
    @Autowired(name = "file_size")
    var fileSize: Long = 0

    /**
     * Task id used with FileDownloadManager and matched against the "id" of each download
     * broadcast; initIntent falls back to fileUrl when no extra_id was given.
     */
    @JvmField
    @Autowired(name = "extra_id")
    var key: String? = null

    private var viewModel: FilePreviewViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection fills the @Autowired fields from the intent extras and has to happen before
        // anything reads them.
        ARouter.getInstance().inject(this)
        binding = ActivityFilePreview1Binding.inflate(layoutInflater)
        setContentView(binding?.root)
        viewModel = ViewModelProvider(this).get(FilePreviewViewModel::class.java)
        initIntent()
        initViews()
        initEvent()
    }

    private fun initIntent() {
        // With no explicit id, the URL doubles as the task key, so two screens that open the same
        // URL share one download task.
        if (key == null) {
            key = fileUrl
        }
        KyLog.i("FilePreviewActivity", "initIntent key:$key,hashCode:${hashCode()}", true)
    }

    private fun initViews() {
        initActionBar()
        binding?.tvName?.text = fileName
        // If the name gives only the unknown-file icon, the URL is tried instead, so a URL with a
        // known extension can still yield a specific icon.
        var rid = FileIcons.bigIcon(fileName)
        if (rid == com.sysarix.kuasheng.common.kit.R.mipmap.file_ic_session_unknow) {
            rid = FileIcons.bigIcon(fileUrl)
        }
        binding?.ivIcon?.loadUrl(rid)
        binding?.tvSize?.text = getString(R.string.file_size, viewModel?.getFileSize(fileSize))
        val taskStatus = FileDownloadManager.getTaskStatus(key)
        KyLog.i("FilePreviewActivity", "key:$key,taskStatus:$taskStatus", true)
        // A task already in status 1 is re-attached through downLoadFile, which registers the
        // observer and calls startTask again with the same key.
        if (taskStatus == 1) {
            //当前任务正在下载
            downLoadFile()
        } else {
            // Even if a download exists, a file already on disk is opened at once and the screen
            // goes straight to the complete state.
            if (isFileExists) {
                //文件存在
                autoOpenFile()
                setViewStatus(3)
            } else {
                //文件下载
                val downloadedLength: Float = FileDownloadManager.getTaskTotalOffset(key).toFloat()
                val fileTotalLength: Float = FileDownloadManager.getTaskTotalLength(key).toFloat()
                if (FileDownloadManager.hasTempFile(resolveFilePath())) {
                    if (fileTotalLength > 0) {
                        val progress = downloadedLength / fileTotalLength * 100
                        binding?.rpDownloadProgress?.progress = progress
                        binding?.rpDownloadProgress?.postInvalidate()
                    }
                    // Both branches end in the not-started state, so the user must press the
                    // button to resume; only the progress value differs.
                    setViewStatus(0)
                } else {
                    setViewStatus(0)
                }
            }
        }
    }

    private fun initActionBar() {
        val scaleType = ImageView.ScaleType.CENTER_INSIDE
        val layoutParams = ViewGroup.LayoutParams(
            KyDisplayUtil.dp2px(30f),
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        binding?.actionBar?.setRightImage(
            com.sysarix.kuasheng.common.res.R.mipmap.icon_more_black,
            scaleType,
            layoutParams
        )
        binding?.actionBar?.setLineShow(false)
        // The more-menu icon starts hidden; setViewStatus(3) shows it and decodeSuccess hides it
        // again.
        binding?.actionBar?.getRightView()?.setOnClickListener {
            showMoreDialog()
            ClickTracker.trackViewOnClick(it)
        }
        binding?.actionBar?.getRightView()?.visibility = View.GONE
    }

    private fun initEvent() {
        binding?.btnConfirm?.setOnClickListener(this)
        binding?.layoutDownloadProgress?.setOnClickListener(this)
        binding?.tvNetworkFailStopDownload?.setOnClickListener(this)
    }

    /**
     * Calling resolveFilePath here can assign a default filePath as a side effect, so even this
     * read-only check fixes the local path for the rest of the screen.
     */
    private val isFileExists: Boolean
        get() = resolveFilePath() != null && File(resolveFilePath()!!).exists()


    override fun onClick(v: View?) {
        // A rapid second tap does nothing but is still reported to the click tracker.
        if (ViewClickUtil.isFastDoubleClick(v)) {
            ClickTracker.trackViewOnClick(v)
            return
        }
        when (v?.id) {
            R.id.btn_confirm -> {
                confirm()
            }

            R.id.layout_download_progress -> {
                // cancelTask runs on every tap of the progress circle; when currentState is 2
                // (paused), confirm then starts the download again.
                FileDownloadManager.cancelTask(key)
                //已暂停时继续下载
                if (currentState == 2) {
                    confirm()
                } else {
                    //点击下载的圆圈暂停任务
                    FileDownloadManager.cancelTask(key)
                }
            }

            R.id.tv_network_fail_stop_download -> {
                confirm()
            }
        }
        ClickTracker.trackViewOnClick(v)
    }

    /**
     * Decision order: a file on disk opens in an outside app; with no network only a warning toast
     * shows; on Wi-Fi the download starts at once; on any other connection a confirm dialog must
     * be accepted first.
     */
    fun confirm() {
        if (isFileExists) {
            openFileByOutsideApp()
        } else {
            if (NetworkUtils.isConnected(AppGlobals.get())) {
                if (NetworkUtils.isWifiConnected(AppGlobals.get())) {
                    downLoadFile()
                } else {
                    EasyAlertDialogHelper.createOkCancelDialog(this,
                        0,
                        R.string.non_wifi_download_hint,
                        R.string.confirm_download,
                        R.string.cancel,
                        true,
                        object : EasyAlertDialogHelper.OnDialogActionListener {
                            override fun doCancelAction() {}
                            override fun doOkAction() {
                                downLoadFile()
                            }
                        }).show()
                }
            } else {
                ToastUtil.showWarn(getString(R.string.net_broken))
            }
        }
    }

    /**
     * The UI switches to downloading before the observer is registered and startTask is called, so
     * the first broadcast lands on the progress view.
     */
    private fun downLoadFile() {
        setViewStatus(1)
        registerFileDownloadObserver(true, fileDownloadObserver)
        FileDownloadManager.startTask(key, fileUrl, resolveFilePath())
    }

    /**
     * Every download broadcast reaches this observer, so messages whose "id" differs from key are
     * dropped before any UI change; soFarBytes and totalBytes default to 1 when missing.
     */
    val fileDownloadObserver: Observer<String> =
        Observer { content ->
            val jsonObject = content.beJsonObject()
            val id = jsonObject?.get("id")?.asString
            if (id != key) {
                KyLog.i(
                    "FilePreviewActivity",
                    "fileDownloadObserver 非当前task key:$key, id:$id",
                    false
                )
                return@Observer
            }
            // A missing or unreadable status is null, which falls through to the else branch and
            // resets the screen to not started.
            val status = jsonObject?.getInt("status")
            val soFar = jsonObject?.getInt("soFarBytes") ?: 1
            val total = jsonObject?.getInt("totalBytes") ?: 1
            KyLog.i(
                "FilePreviewActivity",
                "fileDownloadObserver status:$status,soFarBytes:$soFar,totalBytes:$total",
                false
            )
            when (status) {
                //下载中
                1 -> {
                    setViewStatus(1)
                    // Percent is soFar over total times 100, e.g. 300 of 1200 bytes gives 25f for
                    // the progress ring.
                    val percent = soFar.toFloat() / total.toFloat() * 100
                    binding?.rpDownloadProgress?.progress = percent
                    binding?.rpDownloadProgress?.postInvalidate()
                }

                //已暂停
                2 -> {
                    setViewStatus(2)
                }

                //下载完成
                3 -> {
                    // Completion keeps the downloading layout and fills the ring to 100; the
                    // screen only moves to state 3 and opens the file once the file is actually on
                    // disk.
                    setViewStatus(1)
                    KyLog.i(
                        "FilePreviewActivity",
                        "fileDownloadObserver FILE_DOWNLOAD_COMPLETED soFarBytes:$soFar,totalBytes:$total",
                        true
                    )
                    binding?.rpDownloadProgress?.progress = 100f
                    binding?.rpDownloadProgress?.postInvalidate()
                    if (isFileExists) {
                        setViewStatus(3)
                        autoOpenFile()
                    }
                }

                //下载失败
                -1 -> {
                    setViewStatus(-1)
                }

                else -> {
                    setViewStatus(0)
                }
            }
        }

    /**
     * Registration is undone in onRecycler; downLoadFile adds the same observer instance on every
     * call.
     */
    private fun registerFileDownloadObserver(register: Boolean, observer: Observer<String>) {
        if (register) {

            FileDownloadManager.addFileDownloadObserver(observer)
        } else {
            FileDownloadManager.removeFileDownloadObserver(observer)
        }
    }

    //根据文件类型自动打开
    private fun autoOpenFile() {
        // The resolved path goes into the mime check, together with fileName as the shown name.
        val mime: String? = resolveFilePath()
        // isEmptyMine is true when FileUtils.isEmptyMime returns false, and it gates the image,
        // office and other-app branches alike.
        val isEmptyMine = !FileUtils.isEmptyMime(mime, showName = fileName)
        val isImageFile = isEmptyMine && FileUtils.isImageFile(fileName)
        val isOfficeFile = isEmptyMine && FileUtils.isOfficeFile(fileName)
        if (isImageFile) {
            openImageFile()
        } else if (isOfficeFile) {
            binding?.tvSize?.visibility = View.GONE
            openOfficeFile()
        } else {
            //其它文件先检查是否安装了第三方应用
            if (isEmptyMine && FileUtils.isFileExist(resolveFilePath())) {
                val installed = OutsideAppManager.canOpenThirdPartyApp(
                    AppGlobals.get(),
                    resolveFilePath() ?: "",
                    fileName ?: "",
                    FileUtils.getExtensionName(fileName) ?: ""
                )
                KyLog.i("FilePreviewActivity", "其他应用打开：$installed")
                if (installed) {
                    openFileByOutsideApp()
                    binding?.tvSize?.text =
                        getString(R.string.file_size, viewModel?.getFileSize(fileSize))
                    binding?.btnConfirm?.visibility = View.VISIBLE
                    binding?.btnConfirm?.text = "用其他应用打开"
                    return
                }
            }

            // Reached when no outside app qualifies or the mime check fails; the size line is
            // replaced with a notice and the button offers to open the file elsewhere.
            binding?.tvSize?.text = "青禾暂不可以打开此文件，你可以使用其他应用打开并预览"
            binding?.btnConfirm?.visibility = View.VISIBLE
            binding?.btnConfirm?.text = "用其他应用打开"
        }

    }

    //根据文件下载状态设置ui展示
    private fun setViewStatus(status: Int) {
        // Records the state before touching any view, so onClick sees the new state even if a view
        // is missing.
        currentState = status
        when (status) {
            //未开始下载
            0 -> {
                binding?.btnConfirm?.visibility = View.VISIBLE
                binding?.btnConfirm?.text = "下载"
                binding?.layoutDownloadProgress?.visibility = View.GONE
                binding?.tvProgress?.visibility = View.GONE
                // The not-started state also restores the size text, which the paused and failure
                // states overwrite.
                binding?.tvSize?.text = getString(R.string.file_size, viewModel?.getFileSize(fileSize))
                binding?.tvNetworkFailStopDownload?.visibility = View.GONE
            }

            //下载中
            1 -> {
                binding?.ivDownloadCancel?.setImageResource(R.mipmap.icon_download_pause)
                binding?.btnConfirm?.visibility = View.GONE
                binding?.layoutDownloadProgress?.visibility = View.VISIBLE
                binding?.tvProgress?.visibility = View.VISIBLE
                binding?.tvSize?.visibility = View.VISIBLE
                binding?.tvSize?.text = getString(R.string.file_size, viewModel?.getFileSize(fileSize))
                binding?.tvNetworkFailStopDownload?.visibility = View.GONE
            }

            //已暂停
            2 -> {
                // Paused shows the progress circle with a start icon instead of the button; a tap
                // on the circle then resumes through onClick.
                binding?.tvSize?.text = "已暂停下载"
                binding?.btnConfirm?.text = "继续下载"
                binding?.btnConfirm?.visibility = View.VISIBLE
                binding?.layoutDownloadProgress?.visibility = View.GONE

                binding?.btnConfirm?.visibility = View.GONE
                binding?.layoutDownloadProgress?.visibility = View.VISIBLE
                binding?.ivDownloadCancel?.setImageResource(R.mipmap.icon_download_start)
                binding?.tvNetworkFailStopDownload?.visibility = View.GONE
            }

            //下载完成
            3 -> {
                binding?.layoutDownloadProgress?.visibility = View.GONE
                binding?.tvProgress?.visibility = View.GONE
                binding?.tvSize?.visibility = View.VISIBLE
                binding?.tvNetworkFailStopDownload?.visibility = View.GONE
                // Only the complete state reveals the more-menu icon in the action bar.
                binding?.actionBar?.getRightView()?.visibility = View.VISIBLE
            }

            //下载失败
            -1 -> {
                // Failure shows the tips bar and a tappable retry line, hides the button and
                // progress, and raises a toast.
                binding?.layoutContent?.visibility = View.VISIBLE
                binding?.layoutTipsBar?.visibility = View.VISIBLE
                binding?.tvTips?.text = "文档下载失败,请重试"
                binding?.btnConfirm?.visibility = View.VISIBLE
                binding?.btnConfirm?.text = "继续下载"
                binding?.btnConfirm?.visibility = View.GONE
                binding?.layoutDownloadProgress?.visibility = View.GONE
                binding?.tvProgress?.visibility = View.GONE
                binding?.tvSize?.text = getString(R.string.file_size, viewModel?.getFileSize(fileSize))

                val errorMsg = getString(R.string.network_error_re_download)
                val spannableStringBuilder = SpannableStringBuilder(errorMsg)
                // The span covers indices 7 up to 11 of network_error_re_download, so that string
                // must be at least 11 characters long or setSpan throws.
                val colorSpan = ForegroundColorSpan(Color.parseColor("#5D55FF"))
                spannableStringBuilder.setSpan(
                    colorSpan,
                    7,
                    11,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
                binding?.tvNetworkFailStopDownload?.text = spannableStringBuilder
                binding?.tvNetworkFailStopDownload?.visibility = View.VISIBLE
                ToastUtil.showWarn("下载失败")
            }
        }
    }

    //打开图片
    private fun openImageFile() {
        binding?.frv?.visibility = View.GONE
        binding?.layoutContent?.visibility = View.GONE
        binding?.imagePreview?.visibility = View.VISIBLE
        binding?.imagePreview?.loadUrl("file://" + resolveFilePath())
    }

    //打开文档
    private fun openOfficeFile() {

        // Size limits are checked before anything is copied, so an oversized file gets only a
        // toast and no failure panel.
        if (viewModel?.isLimitSize(fileSize) == true) {
            ToastUtil.showWarn("该文件超过50M，请在电脑端打开")
            return
        }

        if (FileUtils.isOfficeFile(fileName)) {
            // Only extensions the view model accepts for TBS go to openFileWithTbs; all other
            // office files end on the open-failed tips.
            if (viewModel?.tbsCanOpenFileExt(FileUtils.getExtensionName(fileName)) == true) {
                openFileWithTbs()
                return
            }
        }

        binding?.frv?.visibility = View.GONE
        binding?.imagePreview?.visibility = View.GONE
        binding?.layoutContent?.visibility = View.VISIBLE
        binding?.layoutTipsBar?.visibility = View.VISIBLE
        binding?.tvTips?.text = "文档打开失败，请在电脑端查看。"
    }

    //使用腾讯x5
    private fun openFileWithTbs() {
        // The file is copied into the app's internal files directory under its bare name; the
        // copy, not the download, is checked and decrypted.
        val filePathDec =
            filesDir.absolutePath + File.separator + localFileName() //目前把所有文件拷贝一份到解密路径
        val copyFileResult = resolveFilePath()?.let { CopyFileUtil.copyFile(it, filePathDec) } == true
        // If the copy fails, or there is no path to copy from, the content panel is shown and
        // nothing is decrypted.
        if (!copyFileResult) {
            binding?.frv?.visibility = View.GONE
            binding?.imagePreview?.visibility = View.GONE
            binding?.layoutContent?.visibility = View.VISIBLE
            return
        }

        // Decryption reports a file type: 0 needs two RSA key parts resolved over the network, 1
        // goes through NativeDocSafeApi, and any other value is shown unchanged. View updates
        // inside are wrapped in runOnUiThread so they reach the main thread whatever thread calls
        // back.
        FileDecryptManager.checkKyeFile(filePathDec, object : FileDecryptManager.OnCheckKyeFileListener {
            override fun event(kyeFileType: Int, rsa_kye1: String?, rsa_kye2: String?) {
                val tag = "decodeResult"
                KyLog.e(
                    tag,
                    "kyeFileType：$kyeFileType  (0：8字节加密文件、1： 28字节加密文件，其它：非加密文件；)",
                    true
                )
                when (kyeFileType) {
                    0 -> {
                        // If either key part is null, nothing more happens and the screen keeps
                        // its current panels.
                        if (rsa_kye1 != null && rsa_kye2 != null) {
                            requestNetRSAkey(filePathDec, rsa_kye1, rsa_kye2)
                        }
                    }

                    1 -> {
                        /********************************解密方式二------EMM-SDK********************** */
                        //使用EMMSDK解密（android系统版本要9.0及以上）
                        if (Build.VERSION.SDK_INT >= 28) {
                            try {
                                runOnUiThread {
                                    binding?.tvProgress?.visibility = View.VISIBLE
                                    binding?.tvProgress?.text = "正在解密,请稍后..."
                                }
                                val path = StorageUtil.getDirectoryByDirType(StorageFileType.TYPE_FILE)
                                // The output path is the storage directory string joined directly
                                // to the bare file name, and any old file there is deleted before
                                // decryptFile writes it.
                                decode28FilePath = path + localFileName()
                                FileUtils.deleteFile(File(decode28FilePath))
                                val decodeResult: Int = NativeDocSafeApi.decryptFile(filePathDec, decode28FilePath)
                                KyLog.e(tag, "decodeFilePath: $decode28FilePath \n decodeResult: $decodeResult", true)
                                // Result codes 0 and 110 are treated as success; 102
                                // re-initializes the decrypt SDK before the failure tips are
                                // shown, so a later open can succeed.
                                if (decodeResult == 0 || decodeResult == 110) {
                                    runOnUiThread {
                                        binding?.tvProgress?.visibility = View.GONE
                                    }
                                    if (decode28FilePath != null) {
                                        decodeSuccess(decode28FilePath!!)
                                    }
                                } else {
                                    if (decodeResult == 102) {
                                        // 重新初始化SDKManager
                                        FileDecryptSDKManager.initFileDecryptSdk()
                                    }

                                    runOnUiThread {
                                        binding?.frv?.visibility = View.GONE
                                        binding?.layoutContent?.visibility = View.VISIBLE
                                        binding?.layoutTipsBar?.visibility = View.VISIBLE
                                        binding?.tvTips?.text = "文档打开失败，请到青禾电脑端查看！"
                                    }
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        } else {
                            runOnUiThread {
                                binding?.frv?.visibility = View.GONE
                                binding?.layoutContent?.visibility = View.VISIBLE
                                binding?.layoutTipsBar?.visibility = View.VISIBLE
                                binding?.tvTips?.text = "当前手机系统版本低，请到青禾电脑端查看或升级系统到安卓9.0或以上版本"
                            }
                        }
                        /********************************解密方式二------EMM-SDK********************** */
                    }

                    else -> {
                        runOnUiThread {
                            // Within 300 ms of an earlier display, isFast drops this one, so the
                            // TBS view is not loaded twice.
                            if (isFast()) return@runOnUiThread
                            binding?.frv?.visibility = View.VISIBLE
                            binding?.imagePreview?.visibility = View.GONE
                            binding?.layoutContent?.visibility = View.GONE
                            viewModel?.displayFileByNewTbs(filePathDec, binding?.frv, this@FilePreviewActivity)
                        }
                    }
                }
            }
        })
    }

    //用其他应用打开文件
    private fun openFileByOutsideApp() {
        // Shared by the confirm button, the more menu and autoOpenFile.
        OutsideAppManager.openFileFromOutsideApp(AppGlobals.get(), resolveFilePath(), fileName)
    }

    //请求rsa8解密key
    private fun requestNetRSAkey(
        filePath: String,
        rsa_kye1: String,
        rsa_kye2: String
    ) {
        // Without a file name, no key request is made and the document stays unopened.
        fileName?.let {
            FileDecryptManager.getRsaKey(filePath, rsa_kye1, rsa_kye2, true, it,
                object : FileDecryptManager.OnDecryptFileListener {
                    override fun start() {
                        // Each callback returns early if the activity is finishing or destroyed,
                        // so no view updates reach a dead screen.
                        if (isFinishing || isDestroyed) return
                        runOnUiThread {
                            binding?.tvProgress?.visibility = View.VISIBLE
                            binding?.tvProgress?.text = "正在解密,请稍后..."
                        }
                    }

                    override fun end() {
                        if (isFinishing || isDestroyed) return
                        runOnUiThread { binding?.tvProgress?.visibility = View.GONE }
                    }

                    override fun progress(progress: Int, total: Int) {
                        if (isFinishing || isDestroyed) return
                        runOnUiThread {
                            // Progress is shown as a whole percent, e.g. 30 of 120 gives 25%.
                            val url = "正在解密,请稍后...${(progress.toDouble() / total * 100).toInt()}%"
                            binding?.tvProgress?.text = url
                        }
                    }

                    // On success, the decrypted path is handed to the TBS reader in frv, with the
                    // same isFast guard as the other display paths.
                    override fun event(decodeFilePath: String) {
                        if (isFinishing || isDestroyed) return
                        runOnUiThread {
                            try {
                                if (isFast()) return@runOnUiThread
                                KyLog.et(
                                    "dev",
                                    "requestNetRSAkey event 解密成功：${SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())}"
                                )
                                binding?.frv?.visibility = View.VISIBLE
                                binding?.imagePreview?.visibility = View.GONE
                                binding?.layoutContent?.visibility = View.GONE
                                if (decodeFilePath != null) {
                                    viewModel?.displayFileByNewTbs(
                                        filePath = decodeFilePath,
                                        layout = binding?.frv,
                                        context = this@FilePreviewActivity
                                    )
                                }
                            } catch (e: java.lang.Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                })
        }
    }

    /**
     * 文件的更多操作面板
     */
    private fun showMoreDialog() {
        // Menu items are matched back by title text, so each entry must carry a distinct string.
        val sendToChat = resources.getString(R.string.send_to_colleague)
        // saveLocal is empty for non-images, and the isNullOrEmpty check then leaves it out of the
        // list.
        val saveLocal = if (FileUtils.isImageFile(fileName)) {
            resources.getString(R.string.save_to_phone)
        } else {
            ""
        }
        val copyAndOpenInOurApp = resources.getString(R.string.open_in_other_app)
        val sendToWX = resources.getString(R.string.send_to_wechat_f)
        val sendToWXWork = resources.getString(R.string.send_to_enterprise_wechat_f)
        val operateList: MutableList<String> = ArrayList()
        operateList.add(sendToChat)
        if (!StringUtils.isNullOrEmpty(saveLocal)) {
            operateList.add(saveLocal)
        }
        operateList.add(copyAndOpenInOurApp)
        operateList.add(sendToWX)
        operateList.add(sendToWXWork)
        val moreDialog = BottomDialogHelper.createListDialog(
            this, "", operateList
        ) { _, item, _ ->
            if (item.title == sendToChat) {
                //转发给好友
                if (PluginService.getService(IUserService::class.java)
                        .isWorkLogin()
                ) {
                    ToastUtil.showWarn("被登录时不支持此操作")
                    return@createListDialog
                }
                PluginService
                    .getService(IImKitService::class.java)
                    .forwardFileMessage(fileName, fileUrl, filePath, fileSize){}
            } else if (item.title == saveLocal) {
                //保存图片到本地
                viewModel?.savePicture(resolveFilePath()!!, fileName!!)
            } else if (item.title == copyAndOpenInOurApp) {
                //用其他应用打开
                openFileByOutsideApp()
            } else if (item.title == sendToWX) {
                //微信转发文件或者图片
                val filePath = resolveFilePath()
                if (filePath != null) {
                    // Images and other files use different share calls on the same service.
                    val wxApi = PluginService.getService(IWxShareService::class.java)
                    if (FileUtils.isImageFile(fileName)) {
                        wxApi.shareImagePathToWx(filePath)
                    } else {
                        wxApi.shareFileToWx(filePath, fileName)
                    }
                } else {
                    KyLog.e("FilePreviewActivity", "sendToWX filePath is null", true)
                }

            } else if (item.title == sendToWXWork) {
                //企业微信转发图片、视频、文件
                val filePath = resolveFilePath()
                if (filePath != null) {
                    val wxWorkApi = PluginService.getService(IEnterpriseWxShareService::class.java)
                    if (FileUtils.isImageFile(fileName)) {
                        wxWorkApi.sharePictureToEnterpriseWX(this, filePath, fileName)
                    } else {
                        // A non-image file whose extension maps to a video type goes to the video
                        // share; all other files go to shareFileToEnterpriseWX.
                        if (MediaUtil.isVideoFileType(fileName)) {
                            wxWorkApi.shareVideoToEnterpriseWX(this, filePath, fileName)
                        } else {
                            wxWorkApi.shareFileToEnterpriseWX(this, filePath, fileName)
                        }
                    }
                } else {
                    KyLog.e("FilePreviewActivity", "sendToWorkWX filePath is null", true)
                }


            }
        }
        moreDialog.show()
    }

    /**
     * Lazily builds a default path of StorageUtil.getFilePath() plus the bare name and stores it
     * in filePath, so later calls return that same path even if storage changes.
     */
    private fun resolveFilePath(): String? {
        if (StringUtils.isNullOrEmpty(filePath)) {
            filePath = StorageUtil.getFilePath() + File.separator + localFileName()
        }
        return filePath
    }

    /**
     * Strips any directories from fileName, e.g. "docs/a.pdf" becomes "a.pdf"; null when there is
     * no name.
     */
    private fun localFileName(): String? = fileName?.let { File(it).name }

    /**
     * Teardown stops download callbacks, empties the TBS container and closes the shared TBS file
     * reader.
     */
    override fun onRecycler() {
        super.onRecycler()
        registerFileDownloadObserver(false, fileDownloadObserver)
        KyLog.it("FilePreviewActivity", "close tbs file reader")
        binding?.frv?.removeAllViews()
        TbsFileInterfaceImpl.getInstance().closeFileReader()
    }

    private var lastTime: Long = 0
    /**
     * Returns false and restarts the window when more than 300 ms have passed since the last
     * accepted call; otherwise returns true. With lastTime at 0 the first call passes, and calls
     * at 1000 and 1200 ms give false then true.
     */
    fun isFast(): Boolean {
        val currentTime = System.currentTimeMillis()
        if (300 < currentTime - lastTime) {
            lastTime = currentTime
            return false
        }
        return true
    }

    /**
     * Output path of the last NativeDocSafeApi decryption; set just before decryptFile runs.
     */
    private var decode28FilePath: String? = null

    //解密成功
    private fun decodeSuccess(decodePath: String) {
        // Unlike the network-key path, a successful local decryption also hides the more-menu
        // icon.
        if (isFinishing || isDestroyed) return
        runOnUiThread {
            try {
                if (isFast()) return@runOnUiThread
                KyLog.e(
                    "FilePreviewActivity",
                    "requestNetRSAkey event 解密成功：${SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())}"
                )
                binding?.frv?.visibility = View.VISIBLE
                binding?.imagePreview?.visibility = View.GONE
                binding?.layoutContent?.visibility = View.GONE
                viewModel?.displayFileByNewTbs(
                    filePath = decodePath,
                    layout = binding?.frv,
                    context = this@FilePreviewActivity
                )
                binding?.actionBar?.getRightView()?.visibility = View.GONE

            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }
}
