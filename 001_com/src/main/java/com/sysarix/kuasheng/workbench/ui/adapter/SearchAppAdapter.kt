/*
 * Binds a list of AppModel search results, each row showing an icon, a "category/app" title, a
 * description of up to three lines, and buttons whose roles depend on the type given at
 * construction. The title highlight comes from getSpannableStringBuilder: with no keyword set
 * through setSearchStr the category is styled, otherwise the first match of the keyword. When type
 * is 2 the button toggles following and reports onCollectClick. For other types, rows without
 * authority show an apply layout, the row, open and apply clicks all go to onItemClick, and the
 * save icon reports onCollectClick. Click positions are passed in screen coordinates minus the
 * status bar height.
 */
package com.sysarix.kuasheng.workbench.ui.adapter

import android.app.Activity
import android.content.res.ColorStateList
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.TextAppearanceSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.KyStatusBar
import com.sysarix.kuasheng.common.ui.ext.loadUrl
import com.sysarix.kuasheng.workbench.R
import com.sysarix.kuasheng.workbench.listener.OnSearchAppListener
import com.sysarix.kuasheng.workbench.model.AppModel

/**
 * type selects the branch in convert: 2 gives the follow button, any other value the
 * open/authority layout.
 */
class SearchAppAdapter(var activity: Activity, var type: Int) : BaseDelegateMultiAdapter<AppModel, BaseViewHolder>() {
    var searchAppListener: OnSearchAppListener? = null
    private var searchKeyWord: String? = null

    init {
        setMultiTypeDelegate(
            object : BaseMultiTypeDelegate<AppModel>() {
                // Every row uses the single view type 1, bound to item_binder_download.
                override fun getItemType(data: List<AppModel>, position: Int): Int {
                    return 1
                }
            })
        getMultiTypeDelegate()
            ?.addItemType(1, R.layout.item_binder_download)
    }

    override fun convert(holder: BaseViewHolder, item: AppModel) {
        val ivIcon = holder.getView<ImageView>(R.id.iv_icon)

        if (!TextUtils.isEmpty(item.appNewIconUrl)) {
            ivIcon.loadUrl(item.appNewIconUrl!!, com.sysarix.kuasheng.common.res.R.mipmap.ic_workapp_default)
        } else {
            ivIcon.loadUrl(com.sysarix.kuasheng.common.res.R.mipmap.ic_workapp_default)
        }
        val categoryName = item.categoryName
        // For category "HR" and app "Leave" this is "HR/Leave"; a null category gives
        // "null/Leave".
        val content = "$categoryName/${item.appName}"
        val builder = SpannableStringBuilder(content)
        val tvTitle = holder.getView<TextView>(R.id.tv_title)
        // Without a keyword, the category plus the following slash (skipCount 1) is drawn in 13sp
        // color_666.
        if (TextUtils.isEmpty(searchKeyWord)) {
            tvTitle.text =
                getSpannableStringBuilder(
                    builder,
                    com.sysarix.kuasheng.common.ui.R.dimen.sp_13,
                    com.sysarix.kuasheng.common.ui.R.color.color_666,
                    content,
                    categoryName,
                    1
                )
        } else {
            // With a keyword, its first occurrence is drawn in 14sp color_5D55FF; no span is set
            // if the title does not contain it.
            tvTitle.text =
                getSpannableStringBuilder(
                    builder,
                    com.sysarix.kuasheng.common.ui.R.dimen.sp_14,
                    com.sysarix.kuasheng.common.ui.R.color.color_5D55FF,
                    content,
                    searchKeyWord,
                    0
                )
        }
        val tvOpen = holder.getView<TextView>(R.id.tv_open)
        val layoutNotAuthority = holder.getView<ViewGroup>(R.id.layout_not_authority)
        val ivCollect = holder.getView<ImageView>(R.id.iv_save)
        val tvDetail = holder.getView<TextView>(R.id.tv_detail)
        if (!TextUtils.isEmpty(item.appDescribes)) {
            tvDetail.visibility = View.VISIBLE
            tvDetail.text = item.appDescribes
            // When the text runs past two lines, it is cut at the end of the third line (index 2)
            // minus three characters: an end offset of 90 keeps 87 characters plus "...".
            if (tvDetail.lineCount > 2) {
                val lineEnd: Int = tvDetail.layout.getLineEnd(2)
                tvDetail.text = tvDetail.text.subSequence(0, lineEnd - 3).toString() + "..."
            }
        } else {
            tvDetail.visibility = View.GONE
        }

        // 应用中心页面特殊处理，暂时没有权限认证的需要
        if (type == 2) {
            layoutNotAuthority.visibility = View.GONE
            ivCollect.visibility = View.GONE
            tvOpen.visibility = View.VISIBLE
            // mostUseFlag 1 marks a followed app: grey background, dark text and 已关注; otherwise
            // the theme background, white text and 关注.
            val isFavourite = item.mostUseFlag == 1
            tvOpen.setBackgroundResource(if (isFavourite) R.drawable.shape_gray_bg else R.drawable.shape_app_theme_bg)
            tvOpen.setTextColor(
                if (isFavourite) ContextCompat.getColor(context, com.sysarix.kuasheng.common.ui.R.color.color_1B2240) else ContextCompat.getColor(
                    context,
                    com.sysarix.kuasheng.common.ui.R.color.white
                )
            )
            tvOpen.text = if (isFavourite) "已关注" else "关注"

            // 应用关注 or 取消关注
            tvOpen.setOnClickListener {
                val location = IntArray(2)
                tvOpen.getLocationOnScreen(location)
                KyLog.it(SearchAppAdapter::class.java.simpleName, "tvOpen onClick: location = ${location.contentToString()}")
                // Converts the screen position to coordinates below the status bar: screen y 300
                // with a 72px bar gives 228.
                location[1] -= KyStatusBar.getStatusbarHeight(context)
                if (searchAppListener != null) {
                    // adapterPosition is read at click time, so it gives the row's current
                    // position rather than the one it had when bound.
                    searchAppListener!!.onCollectClick(holder.adapterPosition, item, location)
                }
            }
        } else {
            // 无权限
            if (item.hasAuthority == 0) {
                layoutNotAuthority.visibility = View.VISIBLE
                tvOpen.visibility = View.GONE
                ivCollect.visibility = View.GONE
                tvOpen.setBackgroundResource(com.sysarix.kuasheng.common.ui.R.drawable.progress_btn_background)
            } else {
                tvOpen.visibility = View.VISIBLE
                ivCollect.visibility = View.VISIBLE
                layoutNotAuthority.visibility = View.GONE
                // The save icon shows mostUseFlag; tapping it only reports onCollectClick and does
                // not change the flag here.
                if (item.mostUseFlag == 1) {
                    ivCollect.loadUrl(R.mipmap.icon_save_often)
                } else {
                    ivCollect.loadUrl(R.mipmap.icon_cancel_often)
                }
                tvOpen.setBackgroundResource(com.sysarix.kuasheng.common.ui.R.drawable.progress_btn_background2)
                tvOpen.setTextColor(ContextCompat.getColor(context, com.sysarix.kuasheng.common.ui.R.color.color_white))
                tvOpen.text = "打开"
            }
            // One listener serves the whole row, the open button and the apply button, all
            // reporting onItemClick; clicks are ignored while no listener is set.
            val onClickListener =
                View.OnClickListener {
                    if (searchAppListener != null)
                        searchAppListener!!.onItemClick(item)
                }

            holder.itemView.setOnClickListener(onClickListener)
            tvOpen.setOnClickListener(onClickListener)
            holder.getView<TextView>(R.id.tv_not_authority_apply).setOnClickListener(onClickListener)
            ivCollect.setOnClickListener {
                val location = IntArray(2)
                ivCollect.getLocationOnScreen(location)
                KyLog.it(SearchAppAdapter::class.java.simpleName, "onClick: location = ${location.contentToString()}")
                location[1] -= KyStatusBar.getStatusbarHeight(context)
                if (searchAppListener != null)
                    searchAppListener!!.onCollectClick(holder.adapterPosition, item, location)
            }
        }
    }

    /**
     * Sets one TextAppearanceSpan over the first occurrence of modifyContent in allContent,
     * extended by skipCount characters. For "HR/Leave" and "HR" with skipCount 1, the span covers
     * 0 to 3, which is "HR/". The builder is changed in place and returned; nothing is styled when
     * modifyContent is empty or absent.
     */
    private fun getSpannableStringBuilder(
        releaseStringBuilder: SpannableStringBuilder,
        textSize: Int,
        textColor: Int,
        allContent: String?,
        modifyContent: String?,
        skipCount: Int
    ): SpannableStringBuilder {

        if (!TextUtils.isEmpty(modifyContent) &&
            allContent?.contains(modifyContent!!) == true) {

            // 高亮首次出现的位置
            val size = context!!.resources.getDimensionPixelSize(textSize)
            val texColor = ColorStateList.valueOf(ContextCompat.getColor(context!!, textColor))
            val span = TextAppearanceSpan(null, 0, size, texColor, null)
            val start: Int = allContent.indexOf(modifyContent!!)// 确定起点
            val end = start + modifyContent.length + skipCount
            // With SPAN_EXCLUSIVE_INCLUSIVE, text inserted at the span's end takes the style and
            // text inserted at its start does not.
            releaseStringBuilder.setSpan(
                span,
                start,
                end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
        }
        return releaseStringBuilder
    }

    /**
     * Only stores the keyword; rows use it on their next bind, and an empty value brings back
     * category highlighting.
     */
    fun setSearchStr(k: String) {
        searchKeyWord = k
        if (TextUtils.isEmpty(k))
            searchKeyWord = ""
    }
}
