/*
 * Renders the content of a favorited H5 mini-app share. The item's JSON content is decoded into a
 * MessageLinkH5Bean, and its data sizes the preview image by showType, fills the highlighted title
 * and share text, and loads the preview into ivContent. A small title icon is loaded through a
 * custom Glide target into the title's left compound drawable. The holder keeps that target so the
 * next bind on the same holder can cancel it first, while mShareUrl is a binder-level field that
 * each bind overwrites.
 */
package com.sysarix.kuasheng.im.ui.collect.adapter.binder

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.sysarix.kuasheng.common.kit.util.GsonUtils
import com.sysarix.kuasheng.common.ui.widget.xpopup.util.ScreenUtil
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.databinding.ItemBinderCollectMiniAppShareBinding
import com.sysarix.kuasheng.im.model.MessageLinkH5Bean
import com.sysarix.kuasheng.im.model.MessageLinkH5InfoBean
import com.sysarix.kuasheng.im.ui.collect.adapter.item.CollectTypeMiniAppShareItem
import com.sysarix.kuasheng.im.ui.collect.listenner.CollectItemClickListener
import com.sysarix.kuasheng.my.utils.KeyWordUtil

/**
 * H5小程序分享消息收藏Item Binder
 */
class CollectH5ShareBinder(
    context: Context,
    itemClickListener: CollectItemClickListener,
) : CollectBaseBinder<CollectTypeMiniAppShareItem, CollectH5ShareBinder.ViewHolder>(
    context, itemClickListener
) {

    override fun onCreateContentViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ViewHolder {
        return ViewHolder(
            inflater.inflate(
                R.layout.item_binder_collect_mini_app_share, parent, false
            )
        )
    }

    /**
     * This field is shared by every row the binder binds, so it only reflects the item of the bind
     * currently running, or the last one that ran.
     */
    private var mShareUrl: MessageLinkH5InfoBean? = null
    override fun onBindContentViewHolder(
        holder: ViewHolder,
        baseHolder: CollectBaseViewHolder<ViewHolder>,
        item: CollectTypeMiniAppShareItem
    ) {
        var h5Bean: MessageLinkH5Bean?
        h5Bean = try {
            GsonUtils.fromJson(item.content, MessageLinkH5Bean::class.java)
        } catch (e: Throwable) {
            null
        }
        mShareUrl = h5Bean?.data
        // With no data, which includes unparsable content, the method returns before touching any
        // view.
        if (mShareUrl == null) return
        val showType = mShareUrl!!.showType
        val ivLps = holder.mBinding.ivContent.layoutParams as LinearLayout.LayoutParams
        // showType 1 gives the compact card: 12dp right and 10dp bottom padding, a 106dp-tall
        // image 6dp below the text, and tvEndContent shown. Any other value, including null, gives
        // a 168dp-tall image with no padding or margin and tvEndContent hidden. Both branches set
        // every value because the holder may still carry the other layout from a previous row.
        if (showType != null && showType == 1) {
            holder.mBinding.llH5Root.setPadding(
                0, 0, ScreenUtil.dp2px(
                    context, 12f
                ), ScreenUtil.dp2px(context, 10f)
            )
            ivLps.height = ScreenUtil.dp2px(context, 106f)
            holder.mBinding.tvEndContent.visibility = View.VISIBLE
            ivLps.setMargins(0, ScreenUtil.dp2px(context, 6f), 0, 0)
        } else {
            holder.mBinding.llH5Root.setPadding(0, 0, 0, 0)
            ivLps.height = ScreenUtil.dp2px(context, 168f)
            holder.mBinding.tvEndContent.visibility = View.GONE
            ivLps.setMargins(0, 0, 0, 0)
        }
        // The width is 210dp in both layouts, and FIT_XY stretches the image to exactly that box.
        ivLps.width = ScreenUtil.dp2px(context, 210f)
        holder.mBinding.ivContent.layoutParams = ivLps
        holder.mBinding.ivContent.scaleType = ImageView.ScaleType.FIT_XY
        holder.mBinding?.tvH5Title?.text = KeyWordUtil.matcherSearchTitle(
            ContextCompat.getColor(context!!, R.color.text_highlight_color),
            mShareUrl?.title, item.searchKey
        )
        holder.mBinding?.tvContent?.text = KeyWordUtil.matcherSearchTitle(
            ContextCompat.getColor(context!!, R.color.text_highlight_color),
            mShareUrl?.shareContent, item.searchKey
        )
        // The default link image shows both while the preview loads and when the load fails.
        val mainOptions = RequestOptions()
            .error(R.mipmap.icon_default_link)
            .placeholder(R.mipmap.icon_default_link)
            .fitCenter()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
        Glide.with(context!!)
            .load(mShareUrl?.shareImageUrl)
            .apply(mainOptions)
            .into(holder.mBinding?.ivContent!!)
        // The title icon is requested at 20dp square, with the default app icon as both
        // placeholder and error image.
        val options = RequestOptions()
            .override(ScreenUtil.dp2px(context, 20f))
            .error(R.mipmap.icon_default_app)
            .placeholder(R.mipmap.icon_default_app)
            .fitCenter()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
        // Clearing the target left from an earlier bind cancels its request and triggers its
        // onLoadCleared. As a result, a slow icon from a previous row cannot land on this row's
        // title.
        holder.titleIconTarget?.let { Glide.with(context!!).clear(it) }
        holder.titleIconTarget = Glide.with(context!!)
            .load(mShareUrl?.titleIconUrl)
            .apply(options)
            .into(object :
                CustomTarget<Drawable>() {
                // 资源加载完成回调方法
                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable>?
                ) {
                    // 将加载成功的drawable设置为TextView的左侧图片
                    holder.mBinding?.tvH5Title?.setCompoundDrawablesWithIntrinsicBounds(
                        resource, null, null, null
                    )
                    holder.mBinding?.tvH5Title?.invalidate()
                }

                // 当 Glide 清理资源时调用的方法
                override fun onLoadCleared(placeholder: Drawable?) {
                    // 清理时移除 drawable
                    holder.mBinding?.tvH5Title?.setCompoundDrawablesWithIntrinsicBounds(
                        null, null, null, null
                    )
                    holder.mBinding?.tvH5Title?.invalidate()
                }
            })
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mBinding = ItemBinderCollectMiniAppShareBinding.bind(itemView)
        var titleIconTarget: CustomTarget<Drawable>? = null

    }
}
