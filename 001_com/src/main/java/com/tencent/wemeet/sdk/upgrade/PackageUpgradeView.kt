/*
 * Shows package-update dialogs and a download-progress notification for a view model, driven by
 * state maps pushed into onStateChange and by dialog requests arriving through the annotated
 * methods. Progress states lazily create the notification manager and builder, then repost one
 * notification with the current percent. On completion the APK is installed at once when the
 * hosting activity is in the foreground. In the background, if notificationClickable is set, a
 * broadcast PendingIntent is attached instead, and its receiver installs the file later. That
 * receiver is registered on first use and unregistered in onViewModelDetached. Dialog buttons
 * report the user's choice to the view model and close the host when it is an
 * AnnouncementActivity.
 */
package com.tencent.wemeet.sdk.upgrade

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.util.AttributeSet
import android.view.KeyEvent

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat

import com.tencent.wemeet.module.base.ModuleBase
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.base.widget.dialog.PackageUpdateDialog
import com.tencent.wemeet.sdk.meeting.premeeting.home.AnnouncementActivity
import com.tencent.wemeet.sdk.util.AppUtil
import com.tencent.wemeet.sdk.util.NotificationUtil
import com.tencent.wemeet.sdk.util.ValueHolder
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.umeng.analytics.autotrack.ClickTracker

import kotlin.math.roundToInt

open class PackageUpgradeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), MVVMView<StatefulViewModel> {

    companion object {
        private const val TYPE_PACKAGE_UPDATE_PROGRESS = 2
        private const val NOTIFICATION_CHANNEL_ID = "com.tencent.wemeet.sdk.meeting.premeeting.login.viewmodel.PackageUpgradeVm.channel_id"
        /**
         * Both PendingIntent branches use this one request code with the same action and package,
         * so FLAG_UPDATE_CURRENT replaces the path extra of an earlier pending intent instead of
         * adding a second one.
         */
        private const val REQUEST_CODE_INSTALL_APK = 52369
        /**
         * The action and extra are built from the class name; the receiver filters on the action
         * and checks the extra against mInstallApkPath.
         */
        private val ACTION_INSTALL_APK = "${PackageUpgradeView::class.java.name}.action.install_apk"
        private val EXTRA_APK_PATH = "${PackageUpgradeView::class.java.name}.extra.apk_path"
    }

    override val viewModelType: Int get() = 6

    /**
     * Decoded once when the view is constructed and reused as the large icon on every notification
     * update.
     */
    private val mBigNotificationIcon = BitmapFactory.decodeResource(
        AppGlobals.application.resources,
        ModuleBase.appLogoRes
    )
    private var mNotificationManager: NotificationManager? = null
    private var mNotificationBuilder: Notification.Builder? = null
    private var mPackageUpdateDialog: PackageUpdateDialog? = null
    /**
     * Holds the last path offered through the notification; onReceive installs only when the
     * broadcast carries this same path.
     */
    private var mInstallApkPath: String? = null
    /**
     * The factory lambda both builds and registers the receiver, so registration happens whenever
     * the holder creates it.
     */
    private val mBroadcastReceiver: ValueHolder<BroadcastReceiver> = ValueHolder {
        object: BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                val apkPath = mInstallApkPath
                if (apkPath.isNullOrEmpty()) return
                // A click on an older notification whose path no longer matches is ignored.
                if (apkPath != intent.getStringExtra(EXTRA_APK_PATH)) return
                AppUtil.installApk(apkPath)
            }
        }.also {
            context.registerReceiver(it, IntentFilter(ACTION_INSTALL_APK))
        }
    }

    override fun onStateChange(value: Variant.Map) {
        super.onStateChange(value)

        val state = value.getInt("state")

        // Decides whether a finished download installs immediately or is offered through the
        // notification.
        val visible = AppGlobals.foregroundActivity == activity
        LoggerHolder.log(6, LogTag.DEFAULT.name, "state = $state, activity = $activity, currentActivity = ${AppGlobals.foregroundActivity}, visible = $visible, newValue = $value,notificationClickable = $notificationClickable", null, "unknown_file", "unknown_method", 0)

        when (state) {
            4 -> {
                val data = value.getMap("data") ?: return
                val downloadedSize = data.getInteger("downloaded_size")
                val totalSize = data.getInteger("total_size")
                // For example, 25 of 200 bytes gives 12.5, which rounds to 13. A total of 0 yields
                // NaN or infinity, so the finite check maps it to 0.
                val ratio = downloadedSize.toDouble() / totalSize * 100
                val progress = if (ratio.isFinite()) ratio.roundToInt() else 0
                // updateNotification returns silently without a builder, so the builder must be
                // created first.
                buildNotification()
                updateNotification(progress = progress)
            }
            5 -> {
                val data = value.getMap("data") ?: return
                buildNotification()
                val downloadFailed = data.getBoolean("download_failed")
                // A failed download shows the tips text as the title, with progress -1 so the
                // notification is not ongoing.
                if (downloadFailed) {
                    updateNotification(contentTitle = data.getString("tips"))
                    return
                }
                val apkPath = data.getString("path")
                LoggerHolder.log(6, LogTag.DEFAULT.name, "apkPath $apkPath", null, "unknown_file", "unknown_method", 0)
                // In the background the install is offered through a clickable notification instead
                if (!visible) {
                    // When the notification is not clickable, nothing is reposted and the
                    // notification keeps its last progress.
                    if (notificationClickable) {
                        val contentText = context.getString(R.string.wm_package_update_notification_content_download_complete)
                        updateNotification(progress = 100, contentTitle = contentText, contentIntent = getNotificationClickIntent(apkPath))
                    }
                    return
                }
                // Id 2 matches the id used by notify, so the progress notification is removed
                // before installing.
                mNotificationManager?.cancel(2)
                ModuleBase.installApkAndFinishAllActivities(apkPath)
            }
        }
    }

    /**
     * Defaults to false, meaning a background completion leaves the notification unchanged.
     */
    var notificationClickable = false

    /**
     * Only the optional alert passes true and gets the negative "later" button; the mandatory and
     * origin alerts omit it.
     */
    @VMProperty(name = 580004)
    fun showOptionalPackageUpdateAlert(data: Variant.Map) {
        showPackageUpdateAlert(data, true)
    }

    @VMProperty(name = 580005)
    fun showMandatoryPackageUpdateAlert(data: Variant.Map) {
        showPackageUpdateAlert(data, false)
    }

    @VMProperty(name = 580006)
    fun showOriginPackageUpdateAlert(data: Variant.Map) {
        showPackageUpdateAlert(data, false)
    }

    /**
     * Idempotent: manager and builder are created once and reused, so settings from earlier
     * updates, such as a content intent, persist on the builder.
     */
    private fun buildNotification() {
        if (mNotificationManager == null) {
            mNotificationManager =
                AppGlobals.application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        }
        if (mNotificationBuilder == null) {
            val channelName =
                AppGlobals.application.getString(R.string.wm_package_update_notification_name)
            mNotificationBuilder = NotificationUtil.createNotificationBuilder(
                NOTIFICATION_CHANNEL_ID,
                channelName
            )
        }
    }

    /**
     * Progress -1 means no percent, and the title comes from contentTitle. From 0 to 99 the title
     * shows the percent, and only 1 to 99 marks the notification ongoing. At 100 the completion
     * text is used whatever contentTitle holds. Above 100 no branch matches, so the previous title
     * stays.
     */
    private fun updateNotification(
                                   progress: Int = -1,
                                   contentTitle: String = "",
                                   contentIntent: PendingIntent? = null) {
        val notificationBuilder = mNotificationBuilder ?: return
        notificationBuilder
            .setSmallIcon(R.mipmap.wm_notification_small_icon)
            .setLargeIcon(mBigNotificationIcon)
            .setOngoing(progress in (1..99))
            .setAutoCancel(false)
            .setProgress(100, progress, false)

        // A null intent does not clear one set by an earlier call on the shared builder.
        if (contentIntent != null)
            notificationBuilder.setContentIntent(contentIntent)

        if (progress == -1) {
            notificationBuilder.setContentTitle(contentTitle)
        } else if (progress < 100) {
            val contentText = AppGlobals.application.getString(
                R.string.wm_package_update_notification_content_downloading,
                "$progress%"
            )
            notificationBuilder.setContentTitle(contentText)
        } else if (progress == 100) {
            val contentText = AppGlobals.application.getString(R.string.wm_package_update_notification_content_download_complete)
            notificationBuilder.setContentTitle(contentText)
        }

        // Errors from build or notify are logged and swallowed, so a failed update never reaches
        // onStateChange.
        try {
            val notification = notificationBuilder.build()
            mNotificationManager?.notify(2, notification)
        } catch (e: Exception) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, null, e, "unknown_file", "unknown_method", 0)
        }
    }

    /**
     * The path is stored and the receiver ensured before the intent is handed out, so a click
     * always finds a registered receiver and a path to compare. Both branches build the same
     * package-scoped broadcast; only R and later add FLAG_IMMUTABLE.
     */
    private fun getNotificationClickIntent(apkPath: String): PendingIntent {
        mInstallApkPath = apkPath
        mBroadcastReceiver.getOrCreate()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val value = PendingIntent.getBroadcast(context,
                REQUEST_CODE_INSTALL_APK,
                Intent(ACTION_INSTALL_APK).setPackage(context.packageName).putExtra(EXTRA_APK_PATH, apkPath),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            return value
        } else {
            return PendingIntent.getBroadcast(context,
                REQUEST_CODE_INSTALL_APK,
                Intent(ACTION_INSTALL_APK).setPackage(context.packageName).putExtra(EXTRA_APK_PATH, apkPath),
                PendingIntent.FLAG_UPDATE_CURRENT)
        }

    }

    /**
     * clear hands back the receiver only if one was created, so unregister runs just for a
     * registered receiver.
     */
    override fun onViewModelDetached() {
        super.onViewModelDetached()
        mBroadcastReceiver.clear()
            ?.let {
                context.unregisterReceiver(it)
            }

    }

    /**
     * The positive button always shows and the cancel button never does, which is why its text is
     * empty.
     */
    private fun showPackageUpdateAlert(newValue: Variant.Map?, needNegativeButton: Boolean) {
        val positiveButtonText = resources.getString(R.string.wm_profile_upgrade_now)
        val negativeButtonText = resources.getString(R.string.wm_profile_upgrade_later)
        showPackageUpdateAlert(newValue, true, needNegativeButton, false, positiveButtonText, negativeButtonText, "")
    }

    protected fun showPackageUpdateAlert(
        newValue: Variant.Map?,
        needPositiveButton: Boolean,
        needNegativeButton: Boolean,
        needCancelButton: Boolean,
        positiveStr: String,
        negativeStr: String,
        cancelStr: String
    ) {
        // Only one dialog is kept; any visible one is dismissed before a new one is built.
        if (mPackageUpdateDialog?.isShowing == true) {
            mPackageUpdateDialog?.dismiss()
        }

        // Null data leaves no dialog at all, even though a previous one was just dismissed.
        val newValueCopy = newValue?.copy() ?: return

        mPackageUpdateDialog =
            PackageUpdateDialog(activity as Context, R.style.WMWemeetCustomDialogV2).also {

                // Any dismissal, including from a button, closes the host when it is an
                // AnnouncementActivity.
                it.setOnDismissListener {
                    if (activity is AnnouncementActivity) {
                        activity?.finish()
                    }
                }
                it.setContentView(R.layout.wm_dialog_wemeet_custom_upgrade)
                it.setVersionText(newValueCopy.getString("display_version"))
                it.setFeatureDescription(newValueCopy.getString("features_description"))
                // With upgrade_policy 4 the package_url is opened in a viewer, every activity in
                // the foreground task is finished and the app view model is notified; the dialog
                // itself is not dismissed. Any other policy forwards the data to this view model.
                it.setPositiveButton(
                    positiveStr
                ) { dialog: DialogInterface, which: Int ->
                    if (newValueCopy.getInt("upgrade_policy") == 4) {
                        val uri = Uri.parse(newValueCopy.getString("package_url"))
                        val intentView = Intent("android.intent.action.VIEW", uri)
                        activity?.startActivity(intentView)

                        AppGlobals.foregroundActivity?.also { activity ->
                            ActivityCompat.finishAffinity(activity)
                            ModuleBase.appVm().handle(9)
                        }
                    } else {
                        getViewModel().handle(2, newValueCopy)
                        it.dismiss()
                        if (activity is AnnouncementActivity) {
                            activity?.finish()
                        }
                    }
                    ClickTracker.trackDialog(dialog, which)
                }
                // Negative and cancel buttons send different codes to the view model but otherwise
                // behave alike.
                it.setNegativeButton(
                    negativeStr
                ) { dialog: DialogInterface, which: Int ->
                    getViewModel().handle(4)
                    it.dismiss()
                    if (activity is AnnouncementActivity) {
                        activity?.finish()
                    }
                    ClickTracker.trackDialog(dialog, which)
                }
                it.setCancelButton(
                    cancelStr
                ) { dialog: DialogInterface, which: Int ->
                    getViewModel().handle(5)
                    it.dismiss()
                    if (activity is AnnouncementActivity) {
                        activity?.finish()
                    }
                    ClickTracker.trackDialog(dialog, which)
                }
                it.setCanceledOnTouchOutside(false)
                it.setBottomButtonShow(needPositiveButton, needNegativeButton, needCancelButton)
                // Consuming the back key, together with setCanceledOnTouchOutside(false), means
                // only the buttons can close the dialog.
                it.setOnKeyListener { dialog, keyCode, event ->
                    if (KeyEvent.KEYCODE_BACK == keyCode) {
                        true
                    } else {
                        false
                    }
                }
                it.show()
            }
    }

}
