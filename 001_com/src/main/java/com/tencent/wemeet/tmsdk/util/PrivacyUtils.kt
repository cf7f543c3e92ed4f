/*
 * Keeps the SDK privacy consent as one boolean in the private preferences: granting writes true,
 * and the check falls back to false when nothing was written.
 */
package com.tencent.wemeet.tmsdk.util

import android.content.Context

import com.tencent.wemeet.tmsdk.sp.PrivateSharedPreferencesUtils

fun Context.grantSDKPrivacyAgreement() {
    PrivateSharedPreferencesUtils.putBoolean(this,
        KEY_PRIVACY_AGREEMENT_SDK, true)
}

// 判断是否同意了隐私协议
fun Context.isSDKPrivacyAgreementGranted(): Boolean {
    return PrivateSharedPreferencesUtils.getBoolean(this, KEY_PRIVACY_AGREEMENT_SDK, false)
}

private const val KEY_PRIVACY_AGREEMENT_SDK = "KEY_PRIVACY_AGREEMENT_SDK"
