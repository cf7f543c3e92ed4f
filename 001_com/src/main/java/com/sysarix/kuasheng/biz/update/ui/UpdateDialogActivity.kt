/*
 * Shows an app-update prompt built from an UpdateRes and handles the user's choice. onCreate
 * inflates the layout and injects updateInfo and isDownLoadComplete from the intent through
 * ARouter. load then fills in the text and picks either the forced layout (one button) or the
 * normal layout (update now plus later). Either accept button records whether the click means
 * install and asks for storage permission. Only after permission is granted does update run, which
 * installs a downloaded APK after an MD5 check, opens a download web page, or starts a
 * notification download and closes.
 */
package com.sysarix.kuasheng.biz.update.ui

import android.Manifest
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.text.method.ScrollingMovementMethod
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.sysarix.kuasheng.biz.update.AppUpdateManager
import com.sysarix.kuasheng.biz.update.R
import com.sysarix.kuasheng.biz.update.databinding.ActivityUpdateDialogBinding
import com.sysarix.kuasheng.biz.update.net.res.UpdateRes
import com.sysarix.kuasheng.biz.update.utils.InstallUtils
import com.sysarix.kuasheng.biz.update.utils.KvUpdateUtils
import com.sysarix.kuasheng.common.kit.executor.KyExecutor
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.storage.StorageUtil
import com.sysarix.kuasheng.common.kit.util.AppGlobals
import com.sysarix.kuasheng.common.kit.util.KyStatusBar
import com.sysarix.kuasheng.common.kit.util.RxPermissionsManager
import com.sysarix.kuasheng.common.kit.util.SysInfoUtil
import com.sysarix.kuasheng.common.kit.util.SystemUtil
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.common.kit.util.ViewClickUtil
import com.sysarix.kuasheng.common.ui.BaseActivity
import com.sysarix.kuasheng.common.webview.ui.WebViewActivity
import com.xuexiang.xupdate.entity.UpdateEntity
import com.xuexiang.xupdate.utils.UpdateUtils
import java.io.File

/**
 * 更新弹框
 *
 */
class UpdateDialogActivity : BaseActivity() {
    private val TAG: String = "AppUpdateDialog"
    /**
     * Page opened in WebViewActivity when the downloaded package is missing or fails its integrity
     * check.
     */
    private val DOWNLOAD_URL: String =
        "https://h5-cdn.example/app/#/download?new=1&type=android"

    /**
     * 更新信息
     */
    @JvmField
    var updateInfo: UpdateRes? = null

    /**
     * 是否已下载完成
     */
    @JvmField
    var isDownLoadComplete: Boolean = false

    /**
     * Assigned in onCreate before load and initEvent touch any view, so both must keep running
     * after the inflate.
     */
    private lateinit var binding: ActivityUpdateDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        KyStatusBar.setStatusBar(this, true, 0, true)
        binding = ActivityUpdateDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Portrait is locked on every SDK level except 8.0 (O) itself.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        // Injection must come before load, which reads updateInfo and isDownLoadComplete; until
        // then both still hold their defaults.
        ARouter.getInstance().inject(this)
        load()
        initEvent()
    }

    private fun load() {
        // Without update info there is nothing to show, so the dialog closes at once.
        if (updateInfo == null) {
            KyLog.it(TAG, "update load updateInfo null")
            finish()
            return
        }
        binding.tvContent.text = updateInfo!!.updateExplain
        binding.tvContent.movementMethod = ScrollingMovementMethod.getInstance()
        binding.tvVersion.visibility = View.VISIBLE
        binding.tvVersion.text = "v" + updateInfo?.versionNumber
        // Both accept buttons get the same label; setInstallAction later compares that label to
        // update_install_now to tell whether a click means install.
        val strNow: String = if (isDownLoadComplete) resources.getString(R.string.update_install_now)
            else resources.getString(R.string.update_now)
        binding.tvUpdate.text = strNow
        binding.tvUpdateNow.text = strNow
        // Only the value 1 counts as forced; any other value gives the normal layout, which has a
        // later button.
        if (updateInfo?.isForceUpdate == 1) {
            KyLog.it(TAG, "update force")
            loadForce()
        } else {
            KyLog.it(TAG, "update normal")
            loadNormal()
        }
    }

    /**
     * With only tvUpdate left, a forced update offers no way to postpone, and back presses are
     * ignored as well.
     */
    private fun loadForce() {
        binding.tvUpdateNow.visibility = View.GONE
        binding.tvUpdateLater.visibility = View.GONE
        binding.tvUpdate.visibility = View.VISIBLE
    }

    private fun loadNormal() {
        binding.tvUpdate.visibility = View.GONE
        binding.tvUpdateNow.visibility = View.VISIBLE
        binding.tvUpdateLater.visibility = View.VISIBLE
    }

    private fun initEvent() {
        binding.tvUpdate.setOnClickListener { v ->
            KyLog.it(TAG, "update tvUpdate click")
            // Repeated quick taps are dropped, so one tap starts one permission request and one
            // update.
            if (ViewClickUtil.isFastDoubleClick(v)) {
                return@setOnClickListener
            }
            setInstallAction(binding.tvUpdate.text.toString())
            checkStoragePermission()
        }
        binding.tvUpdateNow.setOnClickListener { v ->
            KyLog.it(TAG, "update tvUpdateNow click")
            if (ViewClickUtil.isFastDoubleClick(v)) {
                return@setOnClickListener
            }
            setInstallAction(binding.tvUpdateNow.text.toString())
            checkStoragePermission()
        }
        binding.tvUpdateLater.setOnClickListener { v ->
            KyLog.it(TAG, "update tvUpdateLater click")
            if (ViewClickUtil.isFastDoubleClick(v)) {
                return@setOnClickListener
            }
            // A remindNum of 1 adds a toast warning that the upgrade will be forced the next day
            // before the dialog closes.
            if (updateInfo?.remindNum == 1) {
                ToastUtil.showWarn("明天将会强制升级，请及时前往“我的>关于跨声“更新跨声")
            }
            finish()
        }
    }

    private fun setInstallAction(btnText: String) {
        // Install is true only when the label equals update_install_now, which load sets only when
        // isDownLoadComplete was true. For example, the update_now label stores false and skips
        // saving the version.
        val install: Boolean = TextUtils.equals(btnText, resources.getString(R.string.update_install_now))
        KvUpdateUtils.saveInstallAction(install)
        if (install) {
            // Records the running app's version code together with the install flag.
            KvUpdateUtils.saveInstallBeforeVersion(SystemUtil.getVersionCode(AppGlobals.get()))
        }
    }

    /**
     * 检查权限
     */
    private fun checkStoragePermission() {
        // The callback gets one granted flag for the two storage permissions. update runs only on
        // grant; otherwise a toast points the user to system settings and the dialog stays open.
        RxPermissionsManager.get({ hasPermissions ->
            if (hasPermissions) {
                KyLog.it(TAG, "update hasPermissions")
                update()
            } else {
                ToastUtil.showWarn("需在【设置-应用-跨声-权限】中开启读写手机存储权限")
            }
        }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    /**
     * 准备更新
     */
    private fun update() {
        if (isDownLoadComplete) {
            KyLog.it(TAG, "update isDownLoadComplete true")
            // The file lookup and MD5 check run through KyExecutor. An UpdateEntity built from the
            // APK cache dir and packageUrl lets UpdateUtils resolve the expected APK file.
            KyExecutor.execute(0, action = {
                val updateEntity = UpdateEntity()
                updateEntity.setApkCacheDir(StorageUtil.getApkCachePath())
                    .setDownloadUrl(getPackageUrl())
                val apkFile: File = UpdateUtils.getApkFileByUpdateEntity(updateEntity)
                if (apkFile.exists()) { //文件存在
                    KyLog.it(TAG, "update file exists")
                    // Integrity is checked against getUpdateMd5. On success the APK goes to the
                    // installer and the dialog is not finished.
                    if (InstallUtils.checkFile(apkFile, getUpdateMd5())) { //检查包完整性
                        KyLog.it(TAG, "update checkFile suc")
                        SysInfoUtil.installApk(apkFile, this)
                    } else { //删除包，重新下载(打开下载页面)
                        KyLog.it(TAG, "update checkFile fail")
                        WebViewActivity.loadUrl(this, DOWNLOAD_URL)
                        // Deleting the file and clearing the saved update info run in an IO
                        // coroutine, so they may finish after the web page opens and the activity
                        // closes.
                        CommonHelper.launchOnIO {
                            apkFile.delete()
                            KvUpdateUtils.saveUpdateInfo("")
                        }
                        finish()
                    }
                } else {
                    KyLog.it(TAG, "update file not exists")
                    WebViewActivity.loadUrl(this, DOWNLOAD_URL)
                    finish()
                }
            })
        } else {
            KyLog.it(TAG, "update isDownLoadComplete false")
            // The download continues in the background with a notification, so the dialog closes
            // right after starting it.
            download()
            finish()
        }
    }

    /**
     * 下载包
     */
    private fun download() {
        ToastUtil.showWarn("后台下载中")
        // Skipped when updateInfo is null, though the toast is still shown.
        updateInfo?.let { AppUpdateManager.downloadByNotification(this, it) }
    }

    /**
     * A null updateInfo or packageUrl gives an empty string.
     */
    private fun getPackageUrl(): String {
        return updateInfo?.packageUrl ?: ""
    }

    private fun getUpdateMd5(): String {
        return updateInfo?.md5 ?: ""
    }

    // Back is ignored so the dialog can only be left through its buttons
    override fun onBackPressed() {
    }
}
