/*
 * Sets the status bar's look for an activity and finds the status bar height. setStatusBar colors
 * the bar on Lollipop and later, switches dark icons on M and later, and can lay content out under
 * the bar. initStatusBarHeight fills the cached pixel height through reflection, with fallbacks.
 * Setting sVirtualDensity before that call changes how the fallback height is turned into pixels.
 */
package com.sysarix.kuasheng.common.kit.util

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.WindowManager
import androidx.annotation.ColorInt
import com.gyf.immersionbar.ImmersionBar
import java.lang.reflect.Field

object KyStatusBar {
    private const val STATUS_BAR_DEFAULT_HEIGHT_DP = 25f
    private var sStatusBarHeight = -1
    var sVirtualDensity = -1f

    /**
     * 设置状态栏色值
     * @param darkContent 状态栏字体是否为深色
     * @param statusBarColor 状态栏颜色
     * @param translucent 是否需要把状态栏变为透明
     */
    @JvmStatic
    fun setStatusBar(activity: Activity, darkContent: Boolean, @ColorInt statusBarColor: Int = Color.WHITE, translucent: Boolean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val window = activity.window
            // statusBarColor only takes effect when the window draws the system bar background and
            // the translucent status flag is cleared.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.statusBarColor = statusBarColor
        }
        val decorView = activity.window.decorView
        // Starting from the current flags keeps any bits that were set elsewhere.
        var option = decorView.systemUiVisibility
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            option = if (darkContent) {
                option or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            } else {
                option and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            }
        }
        if (translucent) {
            // These layout flags are only ever added here. Calling with translucent = false does
            // not clear them if they were set before.
            option = option or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
        decorView.systemUiVisibility = option
    }

    fun getStatusbarHeight(context: Context?): Int {
        // A null context falls back to the application context.
        return ImmersionBar.getStatusBarHeight(context ?: AppGlobals.get())
    }

    // Reads the system status bar height dimen via reflection, falling back to the default dp height.
    fun initStatusBarHeight(context: Context?) {
        var `object`: Any? = null
        var height: Field? = null
        try {
            // If any reflection step fails, height stays null and the default fallback below is
            // used.
            val clazz = Class.forName("com.android.internal.R\$dimen")
            `object` = clazz.newInstance()
            try {
                // When this OsUtil check is true, the larger dimen field is tried first, and
                // status_bar_height is used if it is absent.
                if (OsUtil.isMeizu()) {
                    try {
                        height = clazz.getField("status_bar_height_large")
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }
                }
                if (height == null) {
                    height = clazz.getField("status_bar_height")
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        if (height != null && `object` != null) {
            try {
                // The field holds a resource id, which is then resolved to pixels. A null context
                // throws inside this try, so the cache keeps its -1 sentinel.
                val temp = Integer.parseInt(height[`object`].toString())
                sStatusBarHeight = context!!.resources.getDimensionPixelSize(temp)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
        val isTablet = OsUtil.isTablet(context)
        // On tablets, a reflected height larger than the default in pixels is replaced by 0.
        if (isTablet && sStatusBarHeight > KyDisplayUtil.dp2px(STATUS_BAR_DEFAULT_HEIGHT_DP)) {
            sStatusBarHeight = 0
        } else if (sStatusBarHeight <= 0) {
            if (sVirtualDensity == -1f) {
                sStatusBarHeight = KyDisplayUtil.dp2px(STATUS_BAR_DEFAULT_HEIGHT_DP)
            } else {
                // For example, sVirtualDensity 2.0 gives (25 × 2.0 + 0.5).toInt() = 50 px.
                sStatusBarHeight = (STATUS_BAR_DEFAULT_HEIGHT_DP * sVirtualDensity + 0.5f).toInt()
            }
        }
    }
}
