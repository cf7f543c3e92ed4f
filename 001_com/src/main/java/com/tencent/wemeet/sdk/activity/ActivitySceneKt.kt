/*
 * Checks whether the calling Activity's scene annotation includes a given flag; an Activity
 * without the annotation counts as being in no scene.
 */
@file:JvmName("ActivitySceneKt")

package com.tencent.wemeet.sdk.activity

import android.app.Activity
import com.tencent.wemeet.sdk.lang.hasFlag

/**
 * 当前Activity的场景标识是否包含指定flag
 * @return 是否包含指定场景
 */
fun Activity.isScene(sceneFlag: Long) : Boolean {
    return ActivityScene.of(this)?.let {
        it.sceneFlags.hasFlag(sceneFlag)
    } ?: false
}
