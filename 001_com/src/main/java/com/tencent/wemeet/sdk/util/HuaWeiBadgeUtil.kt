package com.tencent.wemeet.sdk.util

import android.os.Build

/** Whether the device is a Huawei (or Honor) one, and which of its models need care. */
object HuaWeiBadgeUtil {
    private val FOLD_SCREEN_MODELS = setOf("TAH-AN00", "TAH-N29", "TAH-AN00m", "RLI-AN00", "RLI-N29", "TET-AN00", "TET-AN10")

    @JvmStatic
    fun isHuaWei(): Boolean {
        val brand = Build.BRAND.orEmpty().lowercase()
        val manufacturer = Build.MANUFACTURER.orEmpty().lowercase()
        return brand == "huawei" || brand == "honor" || manufacturer == "huawei"
    }

    /** Models sold under other names that behave as Huawei's. */
    @JvmStatic
    fun inHuaWeiModels(model: String?): Boolean = model != null && model.uppercase().startsWith("HW")

    @JvmStatic
    fun isHuaweiFoldScreen(model: String?): Boolean = model != null && model in FOLD_SCREEN_MODELS
}
