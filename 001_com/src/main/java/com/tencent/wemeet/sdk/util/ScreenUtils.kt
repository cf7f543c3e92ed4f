/*
 * Rescales an activity's display density when the real screen height is under a threshold, copies
 * the system density back into both the activity and the application, and measures the navigation
 * bar and the usable screen size. adaptDisplayMetricsIfNeeded hands off to adaptDisplayMetrics,
 * which changes the activity's resource DisplayMetrics in place. resetDisplayMetrics restores
 * those values from the system metrics. getNavigationBarHeight reports a height only after
 * checkNavigationBarShow has combined three sources: the framework config flag, the
 * qemu.hw.mainkeys system property and vendor gesture-mode settings read through the
 * ContentResolver.
 */
package com.tencent.wemeet.sdk.util

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.provider.Settings
import android.util.DisplayMetrics
import android.view.WindowInsets
import android.view.WindowManager
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

object ScreenUtils {
    /**
     * Default dp width for adaptDisplayMetrics: the screen's pixel width is divided by this, so
     * the activity's layout spans exactly this many dp.
     */
    private const val DEFAULT_PHONE_DP = 375
    /**
     * Threshold on the real pixel height; a display at least this tall keeps its original metrics.
     */
    private const val DEFAULT_HEIGHT_PX = 960

    /* samsung */
    const val SAMSUNG_NAV_BAR = "navigationbar_hide_bar_enabled"
    /**
     * Compared with the Samsung setting and also used as that setting's default, so a device
     * without the setting counts as matching.
     */
    const val SAMSUNG_NAVIGATION_HIDDEN = 1

    /* xiaomi */
    const val XIAOMI_NAVIGATION_GESTURE = "force_fsg_nav_bar"

    /* huawei / honor */
    const val HW_NAVIGATION_GESTURE = "navigationbar_is_min"
    /**
     * A gesture setting counts as enabled only when it reads exactly this value.
     */
    const val DEFAULT_GESTURE_ENABLED = 1
    const val DEFAULT_GESTURE_DISABLED = 0

    /* vivo r15 is special,need use another switch */
    const val VIVOR15_GESTURE = "manual_hide_navigationbar"
    const val VIVO_NAVIGATION_GESTURE = "navigation_gesture_on"
    /**
     * Secure settings read on oppo and vivo devices; if either one reads the enabled value,
     * gesture navigation counts as on.
     */
    val SECURE_DATABASE_SWITCH_LIST =
        listOf(VIVO_NAVIGATION_GESTURE, VIVOR15_GESTURE)

    /* qemu */
    const val QEMU_MAINKEYS_PROP = "qemu.hw.mainkeys"
    /**
     * Property values: "1" forces the bar to count as hidden and "0" as shown, overriding the
     * config flag.
     */
    const val QEMU_NAVIGATION_SHOW = "0"
    const val QEMU_NAVIGATION_HIDE = "1"

    private const val TAG = "ScreenUtils"

    /**
     * 判断是否需要调整 DisplayMetrics。
     */
    fun adaptDisplayMetricsIfNeeded(activity: Activity) {
        // Real metrics cover the whole physical display, so the height compared below is the full
        // screen height rather than the app window height.
        val metrics =
            DisplayMetrics().also { activity.windowManager.defaultDisplay.getRealMetrics(it) }

        LoggerHolder.log(
            7, LogTag.DEFAULT.name,
            "density = ${metrics.density} , heightPx = ${metrics.heightPixels} ,widthPx = ${metrics.widthPixels}, densityDpi = ${metrics.densityDpi}",
            null, "unknown_file", "unknown_method", 0
        )

        // Example: a 720x1280 display keeps its metrics, while a landscape 854x480 one (480 < 960)
        // is adapted.
        if (metrics.heightPixels >= DEFAULT_HEIGHT_PX)
            return

        adaptDisplayMetrics(activity)
    }

    /**
     * 调整 DisplayMetrics 密度
     */
    private fun adaptDisplayMetrics(
        activity: Activity,
        targetDP: Int = DEFAULT_PHONE_DP,
        isVertical: Boolean = false
    ) {
        val systemDisplayMetrics = Resources.getSystem().displayMetrics
        val resources = activity.resources
        // This is the live metrics object of the activity's resources, so the assignments below
        // change the values those resources use; resetDisplayMetrics reverts them.
        val activityDisplayMetrics = resources.displayMetrics
        //竖屏
        if (isVertical) {
            activityDisplayMetrics.density =
                activityDisplayMetrics.heightPixels.toFloat() / targetDP
        } else {//横屏
            // Example: widthPixels 750 with targetDP 375 gives density 2.0.
            activityDisplayMetrics.density = activityDisplayMetrics.widthPixels.toFloat() / targetDP
        }
        // Carries over the user's font scale from the system metrics. Example: system density 2.0
        // and scaledDensity 2.3 give multiple 1.15, so a new density of 2.0 yields scaledDensity
        // 2.3.
        val multiple = systemDisplayMetrics.scaledDensity / systemDisplayMetrics.density
        activityDisplayMetrics.scaledDensity = activityDisplayMetrics.density * multiple
        // Uses the 160-dpi baseline: density 2.0 gives 320, and toInt truncates any fraction.
        activityDisplayMetrics.densityDpi = (160 * activityDisplayMetrics.density).toInt()
    }

    /**
     * Undoes adaptDisplayMetrics by copying the system density, scaledDensity and densityDpi into
     * both the activity's and the application's metrics; pixel width and height are left as they
     * are.
     */
    fun resetDisplayMetrics(activity: Activity) {
        val systemDisplayMetrics = Resources.getSystem().displayMetrics
        val applicationDisplayMetrics = AppGlobals.application.resources.displayMetrics
        val activityDisplayMetrics = activity.resources.displayMetrics

        val systemDensity = systemDisplayMetrics.density
        val systemScaledDensity = systemDisplayMetrics.scaledDensity
        val systemDensityDpi = systemDisplayMetrics.densityDpi

        activityDisplayMetrics.density = systemDensity
        activityDisplayMetrics.scaledDensity = systemScaledDensity
        activityDisplayMetrics.densityDpi = systemDensityDpi

        applicationDisplayMetrics.density = systemDensity
        applicationDisplayMetrics.scaledDensity = systemScaledDensity
        applicationDisplayMetrics.densityDpi = systemDensityDpi
    }

    /**
     * 获取导航栏高度
     */
    @SuppressLint("InternalInsetResource")
    fun getNavigationBarHeight(context: Context): Int {
        // Returns 0 without any resource lookup when the bar is judged hidden or replaced by
        // gestures.
        if (!checkNavigationBarShow(context.resources, context.contentResolver)) {
            return 0
        }
        // Looks up the framework dimension by name; an id of 0 means it is not defined, and the
        // height then falls back to 0.
        val resourceId =
            context.resources.getIdentifier("navigation_bar_height", "dimen", "android")
        val navigationBarHeight = if (resourceId > 0) {
            context.resources.getDimensionPixelSize(resourceId)
        } else {
            0
        }
        LoggerHolder.log(
            7, LogTag.DEFAULT.name, "navigation bar height is $navigationBarHeight",
            null, "unknown_file", "unknown_method", 0
        )
        return navigationBarHeight
    }

    /**
     * parse different prop
     */
    private fun getProperty(propertyKey: String): Any {
        // Reads the property through reflection on SystemProperties.get. Any exception is logged
        // and yields the empty string, so callers never get null.
        var property: Any? = null
        try {
            @SuppressLint("PrivateApi")
            val spClz = Class.forName("android.os.SystemProperties")
            property = spClz.getMethod("get", String::class.java)
                .invoke(null, propertyKey)
        } catch (e: Exception) {
            LoggerHolder.log(
                3, LogTag.DEFAULT.name, "getProperty error:" + e.message,
                null, "unknown_file", "unknown_method", 0
            )
        }
        return property ?: ""
    }

    /**
     * 是否显示导航栏
     */
    private fun checkNavigationBarShow(
        resource: Resources,
        contentResolver: ContentResolver
    ): Boolean {
        var hasNavigationBar = false

        // 通过 Resources 来获取NavigationBar判断手机是否含有虚拟按键栏
        val id = resource.getIdentifier("config_showNavigationBar", "bool", "android")
        // If the config resource does not exist, hasNavigationBar stays false.
        if (id > 0) {
            hasNavigationBar = resource.getBoolean(id)
            LoggerHolder.log(
                7, LogTag.DEFAULT.name, "hasNavigationBar: $hasNavigationBar",
                null, "unknown_file", "unknown_method", 0
            )
        }
        //通过 SystemProperties 修正hasNavigationBar
        val navBarOverrideObject = getProperty(QEMU_MAINKEYS_PROP)
        LoggerHolder.log(
            7, LogTag.DEFAULT.name, "navBarOverride: $navBarOverrideObject",
            null, "unknown_file", "unknown_method", 0
        )
        // A hidden value in the property overrides everything else. Any other value, including the
        // empty fallback, falls through to the checks below.
        if (QEMU_NAVIGATION_HIDE == navBarOverrideObject.toString()) {
            return false
        }
        // The non-short-circuit or evaluates all three checks. Each returns false unless
        // Build.BRAND matches its vendor, so only the device's own brand can report gestures, and
        // gestures mean no bar.
        if (checkOppoOrVivoGestureEnable(contentResolver, Build.BRAND)
            or checkXiaoMiGestureEnable(contentResolver, Build.BRAND)
            or checkOtherPhoneGestureEnable(contentResolver, Build.BRAND)
        ) {
            return false
        }
        // Example: the config says false, the property reads "0" and no gesture mode is on, so the
        // bar counts as shown; with an empty property the config flag decides.
        return if (QEMU_NAVIGATION_SHOW == navBarOverrideObject.toString()) {
            true
        } else hasNavigationBar
    }

    /**
     * check oppo or vivo has new navigation switch
     */
    private fun checkOppoOrVivoGestureEnable(
        contentResolver: ContentResolver,
        brand: String
    ): Boolean {
        // Brand matching ignores case; other brands return false without reading any setting.
        return if (!brand.equals("oppo", ignoreCase = true)
            && !brand.equals("vivo", ignoreCase = true)
        ) {
            false
        } else SECURE_DATABASE_SWITCH_LIST.any {
            // A missing setting reads as 0, which is not the enabled value.
            Settings.Secure.getInt(
                contentResolver,
                it,
                0
            ) == DEFAULT_GESTURE_ENABLED
        }
    }

    /**
     * check xiaomi has new navigation switch
     */
    private fun checkXiaoMiGestureEnable(contentResolver: ContentResolver, brand: String): Boolean {
        // Only a Global setting that explicitly reads 1 counts; a missing one defaults to
        // disabled.
        return if (!brand.equals("xiaomi", ignoreCase = true)) {
            false
        } else Settings.Global.getInt(
            contentResolver,
            XIAOMI_NAVIGATION_GESTURE,
            DEFAULT_GESTURE_DISABLED
        ) == DEFAULT_GESTURE_ENABLED
    }

    /**
     * check other phone has new navigation switch
     */
    private fun checkOtherPhoneGestureEnable(
        contentResolver: ContentResolver,
        brand: String
    ): Boolean {
        // Huawei and honor need their setting to read 1, with disabled as the default. For samsung
        // the default is SAMSUNG_NAVIGATION_HIDDEN, so a device lacking the setting is treated as
        // using gestures.
        return (
                ((brand.equals("huawei", ignoreCase = true) || brand.equals("honor", ignoreCase = true))
                        && Settings.Global.getInt(
                    contentResolver,
                    HW_NAVIGATION_GESTURE,
                    DEFAULT_GESTURE_DISABLED
                ) == DEFAULT_GESTURE_ENABLED)
                        || (brand.equals("samsung", ignoreCase = true)
                        && Settings.Global.getInt(
                    contentResolver,
                    SAMSUNG_NAV_BAR,
                    SAMSUNG_NAVIGATION_HIDDEN
                ) == 1)
                )
    }

    /**
     * 获取屏幕宽度
     */
    fun getScreenWidth(context: Context): Int {
        val windowManager =
            context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // From Android R the window bounds are reduced by the system-bar insets. Those insets are
        // taken ignoring visibility, so bars that are currently hidden still reduce the result.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = windowManager.currentWindowMetrics
            val insets = windowMetrics.getWindowInsets()
                .getInsetsIgnoringVisibility(WindowInsets.Type.systemBars());

            // Example: bounds 2340 wide in landscape with a 126-pixel right inset give 2214.
            windowMetrics.bounds.width() - insets.left - insets.right
        } else {
            val metrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(metrics)

            // Older versions return the display's getMetrics width with no inset subtraction.
            metrics.widthPixels
        }
    }

    /**
     * 获取屏幕高度
     */
    fun getScreenHeight(context: Context): Int {
        val windowManager =
            context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = windowManager.currentWindowMetrics
            val insets = windowMetrics.getWindowInsets()
                .getInsetsIgnoringVisibility(WindowInsets.Type.systemBars());

            // Only the bottom inset is subtracted, so the top status bar area stays in the height.
            windowMetrics.bounds.height() - insets.bottom
        } else {
            val metrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(metrics)

            metrics.heightPixels
        }
    }

}
