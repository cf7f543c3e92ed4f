/*
 * Shows a TitleLabel's department name as purple clickable text in a list row. Tapping it opens
 * the SiteVideoEmployeeListActivity route through ARouter. The route gets the item's id under
 * "extra_maintenance_name" and starts with request code 10011 from the given activity.
 */
package com.sysarix.android.app.site.ui.surveillance.fragment

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.sysarix.android.app.site.R
import com.sysarix.android.app.site.databinding.ItemSiteVedioTitleLableBinding
import com.sysarix.kuasheng.common.kit.util.KyDisplayUtil
import com.sysarix.kuasheng.common.ui.adapter.BaseItemViewBinder

class SiteTitleLabelBinder(var activity: FragmentActivity?) : BaseItemViewBinder<TitleLabel, ItemSiteVedioTitleLableBinding>() {

    override fun layoutResId(): Int {
        return R.layout.item_site_vedio_title_lable
    }

    override fun onBindViewHolder(binding: ItemSiteVedioTitleLableBinding, item: TitleLabel, position: Int) {
        // Left padding of 8dp only. The background is cleared because this layout is shared with
        // binders that set their own.
        val dp2px = KyDisplayUtil.dp2px(8f)
        binding.tvSiteLabelItem.setPadding(dp2px, 0, 0, 0)
        binding.tvSiteLabelItem.setBackgroundResource(0)
        // A null name becomes empty text with no span.
        val departmentName = item.departmentName ?: ""
        binding.tvSiteLabelItem.text = SpannableStringBuilder(departmentName).apply {
            // The span covers the whole name, from 0 to its length.
            if (departmentName.isNotEmpty()) setSpan(object : ClickableSpan() {
                override fun updateDrawState(ds: TextPaint) {
                    ds.color = Color.parseColor("#FF7972FE")
                }

                override fun onClick(widget: View) {
                    ARouter.getInstance().build("/app_site/SiteVideoEmployeeListActivity")
                            .withString("extra_maintenance_name", item.id)
                            .navigation(activity, 10011)
                }
            }, 0, departmentName.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        // Without LinkMovementMethod the ClickableSpan would not receive taps.
        binding.tvSiteLabelItem.movementMethod = LinkMovementMethod.getInstance()
        // The span's own colour overrides this dark colour over its range.
        binding.tvSiteLabelItem.setTextColor(Color.parseColor("#1B2240"))
        binding.tvSiteLabelItem.textSize = 12f
    }
}
