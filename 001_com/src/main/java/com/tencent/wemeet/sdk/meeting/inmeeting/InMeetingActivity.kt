package com.tencent.wemeet.sdk.meeting.inmeeting

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable

import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.toVariant

/**
 * The meeting item extra may arrive as a Variant or a Bundle; both are turned into a map, and a
 * missing extra or intent gives null.
 */
private val Intent?.meetingItemSafety: Variant.Map?
    get() {
        val any = this?.getParcelableExtra<Parcelable>("meetingItem")

        return if (any is Variant) {
            any.asMap()
        } else {
            (any as Bundle?)?.toVariant()
        }
    }
