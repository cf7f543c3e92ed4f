/*
 * Checks whether device location is turned on and shows one shared dialog asking the user to
 * enable it. The object keeps a single dialog together with the context it was built for.
 * toOpenLocationDialog reuses that dialog for the same context and replaces it for a new one. The
 * dialog's own dismiss listener clears both fields, while dismissLocationDialog detaches that
 * listener first and clears them itself.
 */
package com.sysarix.kuasheng.common.ui.location

import android.app.Activity
import android.content.Context
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.getActivity
import com.sysarix.kuasheng.common.ui.dialog.KyeAlertDialog

object LocationUtils {

    private const val TAG = "BaseActivity"

    /**
     * Only one location dialog exists at a time across the app; null means none is built or the
     * last one was dismissed.
     */
    private var mLocationDialog: KyeAlertDialog? = null
    /**
     * Context the current dialog was built with, compared by equality to decide whether a call
     * reuses the dialog or replaces it.
     */
    private var mContext: Context? = null

    /**
     * 判断 GPS 是否开启，GPS或者AGPS开启一个就认为是开启的
     * @param context
     * @return true 表示开启
     */
    fun isLocationEnabled(context: Context): Boolean {
        var locationMode = 0
        // On API 19 and above any mode other than off counts as enabled, and a missing setting
        // counts as disabled; older versions fall back to the allowed-providers list.
        if (Build.VERSION.SDK_INT >= 19) {
            try {
                locationMode = Settings.Secure.getInt(
                    context.contentResolver,
                    Settings.Secure.LOCATION_MODE
                )
            } catch (e: Settings.SettingNotFoundException) {
                e.printStackTrace()
                return false
            }
            return locationMode != Settings.Secure.LOCATION_MODE_OFF
        } else {
            val locationProviders = Settings.Secure.getString(
                context.contentResolver,
                Settings.Secure.LOCATION_PROVIDERS_ALLOWED
            )
            // A null or empty provider list means no provider, neither GPS nor network, is
            // allowed.
            return !TextUtils.isEmpty(locationProviders)
        }
    }

    fun toOpenLocationDialog(
        context: Context,
        isCanCancel: Boolean,
        title: String?,
        message: String?,
        leftBtnStr: String?,
        rightBtnStr: String?,
        onDismissListener: (() -> Unit)? = null,
        onOkListener: (() -> Unit)? = null
    ) {
        try {
            val activity: Activity? = context.getActivity()
            // A null or finishing activity makes the call do nothing, leaving any existing dialog
            // and context untouched.
            if (activity?.isFinishing == false) {
                if (mLocationDialog != null) {
                    // For the same context the existing dialog is only re-shown, so new title,
                    // message, buttons and callbacks passed in this call are ignored.
                    if (mContext == context) {
                        if (mLocationDialog?.isShowing == false) {
                            KyLog.vt(TAG, "当前页面，弹窗已隐藏，重新显示...")
                            mLocationDialog?.show()
                        }
                        KyLog.vt(TAG, "当前页面，弹窗已显示，返回...")
                        return
                    } else {
                        KyLog.vt(TAG, "新的页面，清空旧的弹窗，重新创建...")
                        // Dismissing the old dialog runs its dismiss listener, so the previous
                        // caller's onDismissListener still fires.
                        mLocationDialog?.dismiss()
                        mLocationDialog = null
                    }
                }
                // 代表是新的页面
                mContext = context
                val mTitle = if (title.isNullOrEmpty()) "提示" else title
                val mContent =
                    if (message.isNullOrEmpty()) "登录铸剑系统需打开系统定位开关" else message
                val mRightBtn = if (rightBtnStr.isNullOrEmpty()) "去设置" else rightBtnStr
                // A cancellable dialog gets the text on its right button; a non-cancellable one
                // switches to a single centre button.
                if (isCanCancel) {
                    mLocationDialog = KyeAlertDialog(mContext!!)
                    mLocationDialog?.setRightBtnText(mRightBtn)
                } else {
                    mLocationDialog = KyeAlertDialog(mContext!!)
                    mLocationDialog?.setSingleBnt(true)
                    mLocationDialog?.setCenterBtnText(mRightBtn)
                }
                mLocationDialog?.setTitleText(mTitle)
                mLocationDialog?.setText(mContent)
                mLocationDialog?.setCancelListener { _ ->
                    mLocationDialog?.dismiss()
                }
                // Runs on every dismiss, including the one made by the OK button, but not on
                // dismissLocationDialog.
                val dialog = mLocationDialog
                mLocationDialog?.setOnDismissListener {
                    if (mLocationDialog === dialog) {
                        mLocationDialog = null
                        mContext = null
                    }
                    if (onDismissListener != null){
                        onDismissListener()
                    }
                }
                mLocationDialog?.setOkListener {
                    mLocationDialog?.dismiss()
                    // onOkListener runs on the main thread 100 ms after the dismiss, so it follows
                    // the dismiss callback.
                    CommonHelper.launchOnMain(100L) {
                        onOkListener?.invoke()
                    }
                }
                mLocationDialog?.setCancelable(isCanCancel)
                // The activity is checked again, including isDestroyed; if it fails, the dialog
                // stays stored but unshown and a later call with the same context shows it.
                val activity1 = context.getActivity()
                if (activity1 != null && !activity1.isFinishing && !activity1.isDestroyed) {
                    mLocationDialog?.show()
                }
            }
        } catch (e: Exception) {
            // Any failure while building or showing is only printed, so the caller gets no signal.
            e.printStackTrace()
        }
    }

    fun dismissLocationDialog() {
        // A built but hidden dialog is left stored, together with its context.
        if (mLocationDialog?.isShowing == true) {
            try {
                mLocationDialog?.setOnDismissListener(null)
                mLocationDialog?.dismiss()
                mLocationDialog = null
                mContext = null
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

}
