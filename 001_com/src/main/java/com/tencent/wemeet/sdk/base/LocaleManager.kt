/*
 * Keeps the app's language as a short id in currentLocaleId, resolves it from a saved choice or
 * the device locale, and pushes the matching Locale into the process defaults and a context's
 * resources. initLocale must run first: it reads the stored selection, and when that is empty it
 * uses the system locale, mapped through the mainland switch flag. applyLocale then looks the id
 * up in localeMap and rewrites the configuration only when language or region differ, or when
 * forced. switchLanguage updates both the in-memory id and the stored preference before
 * reapplying, and isLocaleChanged compares a new configuration's locale against the current id.
 */
package com.tencent.wemeet.sdk.base

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.os.LocaleList
import android.text.TextUtils
import androidx.preference.PreferenceManager
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.Statistics
import com.tencent.wemeet.sdk.util.ProcessUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import java.util.Locale

object LocaleManager {
    const val LANG_ID_SIMPLIFIED_CHINESE = "zh-cn"    // 简体中文 zh-CN zh-Hans
    const val LANG_ID_TRADITIONAL_CHINESE = "zh-tc"   // 繁体中文 zh-TW zh-Hant
    const val LANG_ID_JAPANESE = "ja"                 // 日语
    const val LANG_ID_KOREAN = "ko"                   // 韩语
    const val LANG_ID_ENGLISH = "en-us"               // 英语
    const val LANG_ID_MALAYSIA = "ms"                 // 马来西亚
    const val LANG_ID_RUSSIAN = "ru"

    /**
     * Shared id read by the is* properties, applyLocale and the statistics report; it stays null
     * until initLocale or switchLanguage sets it.
     */
    var currentLocaleId: String? = null

    /**
     * mapOf keeps insertion order, so when several entries match equally the earlier one wins,
     * which is why simplified Chinese is found before traditional in a language-only match.
     */
    private val localeMap = mapOf(
        LANG_ID_SIMPLIFIED_CHINESE to Locale.SIMPLIFIED_CHINESE,
        LANG_ID_TRADITIONAL_CHINESE to Locale.TRADITIONAL_CHINESE,
        LANG_ID_JAPANESE to Locale.JAPANESE,
        LANG_ID_KOREAN to Locale.KOREAN,
        LANG_ID_ENGLISH to Locale.US,
        LANG_ID_MALAYSIA to Locale("ms"),
    )

    private val TRADITIONAL_CHINESE_LOCAL = arrayListOf("TW", "HK", "MO")

    val appLocale: Locale
        get() {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                LocaleList.getDefault()[0]
            } else {
                Locale.getDefault()
            }
        }

    val isSimplifiedChinese: Boolean
        get() = currentLocaleId == LANG_ID_SIMPLIFIED_CHINESE

    val isChinese: Boolean
        get() = currentLocaleId == LANG_ID_SIMPLIFIED_CHINESE || currentLocaleId == LANG_ID_TRADITIONAL_CHINESE

    val isJapanese: Boolean
        get() = currentLocaleId == LANG_ID_JAPANESE

    fun initLocale(context: Context) {
        val selected = getSelectedLanguage(context)
        // An empty saved value means "follow the system", as written by updateSelectedLanguage;
        // any other stored id is used as is.
        currentLocaleId = if (selected == "") {
            querySystemLocale()
        } else {
            selected
        }

        LoggerHolder.log(6, LogTag.DEFAULT.name, "initLocale: $selected, result=$currentLocaleId", null,
            "unknown_file", "unknown_method", 0)
    }

    fun isLocaleChanged(newConfig: Configuration): Boolean {
        // The system side passes through getLanguage, so with the mainland switch off any new
        // locale yields zh-cn and counts as changed only when the current id is not zh-cn.
        return querySystemLocale(newConfig) != currentLocaleId
    }

    fun applyLocale(context: Context, force: Boolean = false) {
        val localeId = currentLocaleId
        if (localeId == null) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "$context apply null locale", null,
                "unknown_file", "unknown_method", 0)
            return
        }

        // Ids missing from localeMap, such as ru, give null here and the call does nothing.
        val locale = localeMap[localeId]
        locale?.run {
            val config = context.resources.configuration
            // Skipping when equal avoids rewriting the configuration; without force, a zh_HK
            // configuration against the zh_TW entry counts as equal since both are traditional
            // Chinese.
            if (force || !isLocaleEqual(config.locale, locale)) {
                doApplyLocale(context, locale)
            }
        }
    }

    private fun doApplyLocale(context: Context, newLocale: Locale) {
        val resources = context.resources
        val configuration = resources.configuration
        val displayMetrics = resources.displayMetrics
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val localeList = LocaleList(newLocale)
            // Setting the process default too means later no-argument calls to
            // querySystemLocaleLanguage read this chosen locale rather than the device's.
            LocaleList.setDefault(localeList)
            configuration.setLocales(localeList)
        } else {
            Locale.setDefault(newLocale)
            configuration.locale = newLocale
        }
        resources.updateConfiguration(configuration, displayMetrics)
    }

    fun restartOnLocaleUpdate(context: Context) {
        ProcessUtil.killAllProcess(context)
    }

    /**
     * Returns false when either locale is null or the languages differ; with compareCountry false
     * a shared language is enough. With it true, traditional Chinese is compared as a family, so
     * zh_HK equals zh_TW, while zh_CN and zh_TW differ because only one is traditional.
     */
    private fun isLocaleEqual(locale1: Locale?, locale2: Locale?, compareCountry: Boolean = true): Boolean {
        if (locale1 != null && locale2 != null) {
            if (locale1.language != locale2.language) return false
            return if (compareCountry) {
                if (isTraditionalChinese(locale1) || isTraditionalChinese(locale2)) {
                    return isTraditionalChinese(locale1) && isTraditionalChinese(locale2)
                }
                (locale1.country == locale2.country)
            } else {
                true
            }
        }
        return false
    }

    private fun isTraditionalChinese(locale: Locale): Boolean {
        val isChinese = TextUtils.equals(Locale.TRADITIONAL_CHINESE.language, locale.language)
        val isDesiredCountry = TRADITIONAL_CHINESE_LOCAL.contains(locale.country)
        // Locale.toString includes "#Hant" for that script, so zh with a Hant script counts even
        // for a region outside TW, HK and MO.
        val isHant = locale.toString().contains("#Hant", ignoreCase = true)
        return isChinese && (isHant || isDesiredCountry)
    }

    fun querySystemLocale(): String {
        return getLanguage(querySystemLocaleLanguage())
    }

    private fun querySystemLocale(newConfig: Configuration): String {
        return getLanguage(querySystemLocaleLanguage(newConfig))
    }

    /**
     * With the mainland switch off every key becomes zh-cn; with it on, both Chinese ids become
     * zh-cn and everything else en-us, so a Japanese system gives en-us.
     */
    private fun getLanguage(key: String): String {
        return if (getMainlandSwitchLocaleLanguage(AppGlobals.application)) {
            if (LANG_ID_TRADITIONAL_CHINESE != key) {
                if (LANG_ID_SIMPLIFIED_CHINESE == key) {
                    key
                } else {
                    LANG_ID_ENGLISH
                }
            } else {
                LANG_ID_SIMPLIFIED_CHINESE
            }
        } else {
            LANG_ID_SIMPLIFIED_CHINESE
        }
    }

    /**
     * Reads the first locale of newConfig when given, else the process default, which
     * doApplyLocale may already have replaced.
     */
    fun querySystemLocaleLanguage(newConfig: Configuration? = null): String {
        val locale = if (newConfig == null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                LocaleList.getDefault()[0]
            } else {
                Locale.getDefault()
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                newConfig.locales[0]
            } else {
                newConfig.locale
            }
        }

        // exact match (language and country) first, then language only
        for ((key, value) in localeMap) {
            if (isLocaleEqual(value, locale)) {
                return key
            }
        }

        // Language-only pass: zh_SG fails the exact pass against both Chinese entries, then
        // matches zh-cn here because that entry comes first.
        for ((key, value) in localeMap) {
            if (isLocaleEqual(value, locale, false)) {
                return key
            }
        }
        return LANG_ID_ENGLISH
    }

    fun queryRealSystemLanguage(): String {
        val locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Resources.getSystem is a separate object from the app resources that doApplyLocale
            // updates, and this result skips getLanguage, so ja or ko can come back regardless of
            // the mainland switch.
            Resources.getSystem().configuration.locales[0]
        } else {
            Resources.getSystem().configuration.locale
        }

        for ((key, value) in localeMap) {
            if (isLocaleEqual(value, locale)) {
                return key
            }
        }

        for ((key, value) in localeMap) {
            if (isLocaleEqual(value, locale, false)) {
                return key
            }
        }
        return LANG_ID_ENGLISH
    }

    fun switchLanguage(context: Context, language: String, selectSystemLanguage: Boolean) {
        updateSelectedLanguage(context, language, selectSystemLanguage)
        // Applies to the application context without force, so nothing changes when its locale
        // already matches; the context argument is used only for the preferences.
        applyLocale(AppGlobals.application)
    }

    private fun updateSelectedLanguage(context: Context, language: String, selectSystemLanguage: Boolean) {
        currentLocaleId = if (selectSystemLanguage) {
            queryRealSystemLanguage()
        } else {
            language
        }

        val preferences = androidx.preference.PreferenceManager.getDefaultSharedPreferences(context)
        val editor = preferences.edit()
        // Stores an empty string when following the system, so the next initLocale resolves again
        // from the device locale instead of fixing the current one.
        editor.putString(
            "selected_language", if (selectSystemLanguage) {
                ""
            } else {
                language
            }
        )
        editor.commit()
    }

    private fun getSelectedLanguage(context: Context): String? {
        val preferences = PreferenceManager.getDefaultSharedPreferences(context)
        return preferences.getString("selected_language", "")
    }

    fun saveMainlandSwitchLocaleLanguage(context: Context, state: Boolean) {
        val preferences = PreferenceManager.getDefaultSharedPreferences(context)
        val editor = preferences.edit()
        editor.putBoolean("enable_mainland_switch_locale_language", state)
        editor.apply()
    }

    fun getMainlandSwitchLocaleLanguage(context: Context): Boolean {
        val preferences = PreferenceManager.getDefaultSharedPreferences(context)
        return preferences.getBoolean("enable_mainland_switch_locale_language", false)
    }


    private const val LANGUAGE_EVENT_CODE_KEY = "languageedition"
    private const val LANGUAGE_EVENT_CODE_VALUE_CHINESE = "Chinese"
    private const val LANGUAGE_EVENT_CODE_VALUE_ENGLISH = "English"
    private const val LANGUAGE_EVENT_CODE = "logopage_null_null_null_null_null_explore"


    fun reportStatisticsCurrentLanguage() {
        if (currentLocaleId != null) {
            // No event is sent while the id is null; only the two Chinese ids report Chinese, and
            // every other id, including ja and ko, reports English.
            val languageValue = (if (currentLocaleId == LANG_ID_SIMPLIFIED_CHINESE || currentLocaleId == LANG_ID_TRADITIONAL_CHINESE) {
                LANGUAGE_EVENT_CODE_VALUE_CHINESE
            } else {
                LANGUAGE_EVENT_CODE_VALUE_ENGLISH
            })

            LoggerHolder.log(7, LogTag.DEFAULT.name, "report language >> $languageValue", null,
                "unknown_file", "unknown_method", 0)
            val data: MutableMap<String, String> = mutableMapOf()
            data[LANGUAGE_EVENT_CODE_KEY] = languageValue
            Statistics.statSticky(LANGUAGE_EVENT_CODE, data)
        }
    }
}
