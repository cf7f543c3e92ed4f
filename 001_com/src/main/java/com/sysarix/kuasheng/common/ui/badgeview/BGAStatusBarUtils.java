/*
 * Static helpers that check whether the device screen has a notch, each using one vendor's own
 * signal: a system property, a vendor class or field read by reflection, a package feature flag, a
 * framework resource or a model name. Each vendor check catches any exception, logs it and returns
 * false, so a missing vendor API reads as "no notch". hasNotchScreen consults only the Xiaomi
 * check. isAndroidP instead returns the platform's DisplayCutout for a window on API 28 and above.
 */
package com.sysarix.kuasheng.common.ui.badgeview;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;

import com.sysarix.kuasheng.common.kit.log.KyLog;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class BGAStatusBarUtils {
    private static final String TAG = "BGAStatusBarUtils";

    /**
     * 判断是否为刘海屏（目前仅检测小米）
     */
    public static boolean hasNotchScreen(Activity activity) {
        // Other vendors' checks are not consulted here, so on any non-Xiaomi device this returns
        // false whatever the screen shape.
        return hasNotchAtXiaomi(activity);
    }

    /**
     * 小米刘海屏判断.
     *
     * @return true 表示有刘海（ro.miui.notch 为 1）
     */
    public static boolean hasNotchAtXiaomi(Activity activity) {
        // Starts at 0, so a non-Xiaomi device or a failed reflective call both end as false.
        int ret = 0;
        try {
            if ("Xiaomi".equals(Build.MANUFACTURER)) {
                ClassLoader cl = activity.getClassLoader();
                // SystemProperties is a hidden platform class, so it is loaded by name and
                // getInt(key, default) is called reflectively; the default 0 is returned when the
                // property is not set.
                Class SystemProperties = cl.loadClass("android.os.SystemProperties");
                Method get = SystemProperties.getMethod("getInt", String.class, int.class);
                // getInt is static, so the first argument to invoke is not used as a receiver.
                ret = (int) get.invoke(SystemProperties, "ro.miui.notch", 0);
            }
        } catch (Exception e) {
            KyLog.et(TAG, "hasNotchAtXiaomi: e = " + e.toString());
        }
        // Only the exact value 1 counts as a notch; 0 or any other value gives false.
        return ret == 1;
    }

    /**
     * [华为刘海屏判断] 方案一
     */
    public static boolean hasNotchAtHuawei(Context context) {
        KyLog.it(TAG, "hasNotchAtHuawei: ");
        boolean ret = false;
        try {
            ClassLoader cl = context.getClassLoader();
            // This class exists only on that vendor's system images; elsewhere loadClass throws,
            // the catch logs it and false is returned.
            Class HwNotchSizeUtil = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = HwNotchSizeUtil.getMethod("hasNotchInScreen");
            ret = (boolean) get.invoke(HwNotchSizeUtil);
        } catch (Exception e) {
            KyLog.et(TAG, "hasNotchAtHuawei e = " + e.toString());
        }
        return ret;
    }

    /**
     * [VIVO刘海屏判断] 方案一
     */
    public static boolean hasNotchAtVivo(Context context) {
        KyLog.it(TAG, "hasNotchAtVivo: ");
        boolean ret = false;
        try {
            ClassLoader cl = context.getClassLoader();
            Class ftFeature = cl.loadClass("android.util.FtFeature");
            Method get = ftFeature.getMethod("isFeatureSupport", int.class);
            final int VIVO_NOTCH = 0x00000020;//是否有刘海

            ret = (boolean) get.invoke(ftFeature, VIVO_NOTCH);
        } catch (Exception e) {
            KyLog.et(TAG, "hasNotchAtVivo e = " + e.toString());
        }
        return ret;
    }

    /**
     * [OPPO刘海屏判断] 方案一
     */
    public static boolean hasNotchAtOPPO(Context context) {
        KyLog.it(TAG, "hasNotchAtOPPO: ");
        boolean ret = false;
        try {
            PackageManager pm = context.getPackageManager();
            // hasSystemFeature simply returns false when the feature is not declared, so no
            // reflection is needed for this check.
            ret = pm.hasSystemFeature("com.oppo.feature.screen.heteromorphism");
        } catch (Exception e) {
            KyLog.et(TAG, "hasNotchAtOPPO e = " + e);
        }
        return ret;
    }


    /**
     * [三星等其他手机通用刘海判断] 方案一
     */
    public static boolean hasNotchAtSanxing(Context context) {
        KyLog.it(TAG, "hasNotchAtSanxing: ");
        boolean ret = false;
        try {
            Resources resources = context.getResources();
            // getIdentifier returns 0 when the framework has no such resource, which is why
            // getString is only called for a positive id.
            int resourceId = resources.getIdentifier("config_mainBuiltInDisplayCutout", "string", "android");
            String spec = null;
            if (resourceId > 0) {
                spec = resources.getString(resourceId);
            }
            // Any non-empty cutout spec counts as a notch; the spec's content is not parsed.
            if (null == spec || TextUtils.isEmpty(spec)) {
                ret = false;
            } else {
                ret = true;
            }

        } catch (Exception e) {
            KyLog.et(TAG, "hasNotchAtSanxing: e = " + e.toString());
        }
        return ret;
    }

    /**
     * Meizu  刘海判断方案 API 1
     *
     * @return 魅族手机是否有刘海
     */
    public static boolean hasNotchAtMeizu() {
        KyLog.it(TAG, "hasNotchAtMeizu: ");
        boolean ret = false;
        try {
            Class clzz = Class.forName("flyme.config.FlymeFeature");
            // The field is static, so get is passed null instead of an instance.
            Field field = clzz.getDeclaredField("IS_FRINGE_DEVICE");
            ret = (boolean) field.get(null);
        } catch (Exception e) {
            KyLog.et(TAG, "hasNotchAtMeizu: e = " + e.toString());
        }
        return ret;
    }

    /**
     * OnePlus  刘海判断（按机型）
     *
     * @return 一加手机是否有刘海
     */
    public static boolean hasNotchAtOnePlus() {
        KyLog.it(TAG, "hasNotchAtOnePlus: ");
        boolean ret = false;
        try {
            String buildMarket = Build.MODEL;
            // Substring match on Build.MODEL, so any model name containing one of these strings
            // returns true at once without touching ret.
            if (buildMarket.contains("ONEPLUS A6000")
                    || buildMarket.contains("ONEPLUS A6010")
                    || buildMarket.contains("GM1900")
            ) {
                return true;
            }
        } catch (Exception e) {
            KyLog.it(TAG, "hasNotchAtOnePlus: e = " + e.toString());
        }
        return ret;
    }

    /**
     * Android P 及以上返回刘海区域信息，否则返回 null
     */
    public static DisplayCutout isAndroidP(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        // Both the insets call and getDisplayCutout need API 28; on older versions, or when the
        // insets are null (for example before the decor view is attached), null is returned.
        if (decorView != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowInsets windowInsets = decorView.getRootWindowInsets();
            if (windowInsets != null) {
                return windowInsets.getDisplayCutout();
            }
        }
        return null;
    }


}
