/*
 * Chooses the links for the legal documents by the current app locale. The domestic service and
 * policy getters switch between a Chinese and an English document on LocaleManager.isChinese. The
 * overseas links carry a web language code taken from LocaleManager.currentLocaleId. Each getter
 * works out its value again on every read, so a locale change shows on the next access.
 */
package com.tencent.wemeet.sdk.privacy

import com.tencent.wemeet.sdk.base.LocaleManager
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

object WemeetPrivacyData {
    const val HighLightColor = "#006FFF"

    /**
     * Query suffixes: district=0 is added to the domestic portal links and district=1 to the
     * overseas redirect links below.
     */
    private const val kDistrictArgs = "&district=0"
    private const val kOverseasDistrictArgs = "&district=1"

    private const val PrivatePolicyUrl =
        "https://www.conference-portal.example/privacy-policy.html?${kDistrictArgs}" // 隐私政策 国内

    private const val PrivatePolicyUrlEn =
        "https://www.conference-portal.example/privacy-policy-en.html?${kDistrictArgs}" // 隐私政策 国际

    private const val SoftwareServiceUrl =
        "https://www.conference-portal.example/declare.html?${kDistrictArgs}" // 软件服务使用协议 国内

    private const val SoftwareServiceUrlEn =
        "https://www.conference-portal.example/declare-en.html?${kDistrictArgs}" // 服务使用协议 国际

    private const val WemeetPrivatePolicyUrl =
        "https://policy-center.example/document/preview/4467add90f9d4baaabd790cb1cb08b26"

    private const val kWemeetOfficeWebsite = "https://www.conference-portal.example"

    private const val PrivacyProtocolSummary =
        "https://policy-center.example/document/preview/7c31b216b59841e6ba31e05c93b353ee"

    private const val ChildrenPrivacyUrl = "https://policy-center.example/mb/policy/kids-privacypolicy"

    private const val PersonalProtocol =
        "https://policy-center.example/document/preview/2dafe02ea68c4c0b8d9b428a36c6f7eb"

    private const val ThirdSdkList =
        "https://policy-center.example/document/preview/8f04105d68304fc8b7fa0adcd4b991ea"


    /**
     * Returns the Chinese service agreement when LocaleManager.isChinese is true and the English
     * one otherwise; run only wraps the if expression.
     */
    val softwareUrl: String
        get() {
            return run {
                if (LocaleManager.isChinese) {
                    SoftwareServiceUrl
                } else {
                    SoftwareServiceUrlEn
                }
            }
        }

    /**
     * In a Chinese locale this returns the policy-center preview document, not the portal page;
     * otherwise it returns the English portal policy page.
     */
    val privatePolicyUrl: String
        get() {
            return run {
                if (LocaleManager.isChinese) {
                    WemeetPrivatePolicyUrl
                } else {
                    PrivatePolicyUrlEn
                }
            }
        }

    /**
     * Built on each read, so every access evaluates webLanguage and logs twice; page=service
     * selects the agreement, and the district suffix comes right after the lang value.
     */
    val overseasSoftwareUrl: String
        get() {
            return "https://global-conference.example/df/redirect.html?page=service&region=df&lang=${webLanguage}${kOverseasDistrictArgs}" // 境外使用协议
        }
    val overseasPrivatePolicyUrl: String
        get() {
            return "https://global-conference.example/df/redirect.html?page=privacy&region=df&lang=${webLanguage}${kOverseasDistrictArgs}" // 境外隐私协议
        }

    val webLanguage: String
        get() {
            val androidLanguage = LocaleManager.currentLocaleId
            // Maps the lowercase locale id to a web language code, for example "zh-tc" to "zh-TW"
            // and "en-us" to "en"; any id not listed, such as another English variant, falls back
            // to "zh-CN".
            val webLanguage = when (androidLanguage) {
                "zh-cn" -> "zh-CN"
                "zh-tc" -> "zh-TW"
                "ja" -> "ja"
                "ko" -> "ko"
                "ms" -> "ms"
                "en-us" -> "en"
                else -> "zh-CN"
            }
            LoggerHolder.log(6, LogTag.DEFAULT.name, "androidLanguage=$androidLanguage", null, "unknown_file", "unknown_method", 0)
            LoggerHolder.log(6, LogTag.DEFAULT.name, "webLanguage=$webLanguage", null, "unknown_file", "unknown_method", 0)
            return webLanguage
        }

    /**
     * The remaining getters return fixed links that do not change with the locale.
     */
    val privacyProtocolSummary: String
        get() {
            return PrivacyProtocolSummary
        }

    val childrenPrivacyUrl: String
        get() = ChildrenPrivacyUrl

    val personalProtocol: String
        get() = PersonalProtocol

    val thirdSdkList: String
        get() = ThirdSdkList


}
