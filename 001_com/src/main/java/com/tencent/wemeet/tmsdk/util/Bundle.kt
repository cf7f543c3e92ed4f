/*
 * Adds a generic put to Bundle that picks the typed setter from the value's runtime type.
 */
package com.tencent.wemeet.tmsdk.util

import android.os.Bundle
import android.os.Parcelable

import com.tencent.wemeet.tmsdk.util.logger.SDKLogUtils

fun <T> Bundle.put(key: String, value: T){
    // Any other type, null included, is only logged, so the key is left unset.
    when(value){
        is Int->putInt(key,value)
        is Long->putLong(key,value)
        is Boolean->putBoolean(key,value)
        is String ->putString(key,value)
        is Parcelable->putParcelable(key,value)
        is IntArray->putIntArray(key, value)
        else ->SDKLogUtils.logError { "not support this type for value:$value" }
    }
}
