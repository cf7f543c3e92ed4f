/*
 * Binds the list's loading row by restarting the wm_period_list_loading animation on its spinner
 * image on each bind; the item data is not used.
 */
package com.tencent.wemeet.module.periodmeeting.view.viewholder

import android.content.Context
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import com.tencent.wemeet.module.periodmeeting.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder

class PeriodListLoadingViewHolder(val ctx: Context?, itemView: View) : BindableViewHolder<Variant.Map>(itemView) {

    private val ivLoading = itemView.findViewById<ImageView>(R.id.ivLoading)

    override fun onBind(pos: Int, item: Variant.Map) {
        ctx?.let { ct ->
            val animation = AnimationUtils.loadAnimation(ct, R.anim.wm_period_list_loading)
            // A linear interpolator replaces whatever the animation resource sets, so the motion
            // runs at constant speed. Nothing starts if ctx is null.
            val lin = LinearInterpolator()
            animation.interpolator = lin
            ivLoading.startAnimation(animation)
        }
    }

}
