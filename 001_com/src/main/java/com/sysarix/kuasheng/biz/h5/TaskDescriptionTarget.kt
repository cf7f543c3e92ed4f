/*
 * Glide target that, once the bitmap has loaded, sets it together with name as the activity's task
 * description, the label and icon used in the recents screen.
 */
package com.sysarix.kuasheng.biz.h5

import android.app.Activity
import android.app.ActivityManager
import android.graphics.Bitmap

import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

class TaskDescriptionTarget(
    private val act: Activity,
    private val name: String
) : SimpleTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        act.setTaskDescription(
            ActivityManager.TaskDescription(
                name,
                resource
            )
        )
    }
}
