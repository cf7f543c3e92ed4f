/*
 * Lets an Activity class carry scene bit flags that can be read back at runtime by reflection.
 */
package com.tencent.wemeet.sdk.activity

import android.app.Activity

/**
 * 给Activity打上自定义字段，例如，是否是会中页面
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class ActivityScene(val sceneFlags: Long) {
    companion object {
        /**
         * Only the Activity's runtime class is checked, and the result is null when that class has
         * no annotation.
         */
        fun of(activity: Activity) : ActivityScene? {
            return activity.javaClass.getAnnotation(ActivityScene::class.java)
        }

        /**
         * 非会中场景标识
         */
        const val SCENE_FLAG_NON_IN_MEETING = 0x00000001L
    }
}
