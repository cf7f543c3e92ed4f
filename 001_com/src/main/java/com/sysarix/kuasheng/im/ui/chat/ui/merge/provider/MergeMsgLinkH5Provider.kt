/*
 * Binds one merged-message row that shows a shared H5 link card. It parses the message JSON into
 * link data, then sizes the image and padding by showType. It loads the cover image and a title
 * icon with Glide, and routes taps on the card root to a WeChat mini program or a work app. The
 * view fields and mShareUrl are overwritten on every convert call, so they always hold the last
 * bound row. clickJobs keeps one click-collecting coroutine per root view across binds.
 */
package com.sysarix.kuasheng.im.ui.chat.ui.merge.provider

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sysarix.kuasheng.api.IWxShareService
import com.sysarix.kuasheng.common.kit.ext.clicks
import com.sysarix.kuasheng.common.kit.ext.asLifecycleOwner
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.GsonUtils
import com.sysarix.kuasheng.func.imsdk.model.ImMessage
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.model.MessageLinkH5Bean
import com.sysarix.kuasheng.im.model.MessageLinkH5InfoBean
import com.sysarix.kuasheng.module.api.IWorkService
import com.sysarix.kuasheng.router.PluginService
import com.qmuiteam.qmui.util.QMUIDisplayHelper

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.WeakHashMap

class MergeMsgLinkH5Provider: MergeMsgBaseProvider() {

    /**
     * Fixed type value returned through itemViewType below.
     */
    private val mItemViewType: Int = 106 // H5分享

    protected var llRoot: LinearLayout? = null
    protected var mTitleText: TextView? = null
    protected var mDescText:  TextView? = null
    protected var mIconView: ImageView? = null
    /**
     * Link data of the most recently bound message; null when the content cannot be parsed or has
     * no data.
     */
    protected var mShareUrl: MessageLinkH5InfoBean? = null
    protected var tvEndContent: TextView?= null
    /**
     * Keyed weakly by root view, so an entry can go once the view is no longer strongly held; each
     * value is that view's click collector.
     */
    private val clickJobs = WeakHashMap<View, Job>()

    override fun contentResId(): Int {
        return R.layout.view_merge_msg_viewholder_mini_app
    }

    override fun convert(helper: BaseViewHolder, item: ImMessage) {
        super.convert(helper, item)

        llRoot = helper.getView(R.id.ll_h5_root)
        mTitleText = helper.getView<TextView>(R.id.tv_h5_title)
        mDescText = helper.getView<TextView>(R.id.tv_content)
        mIconView = helper.getView(R.id.iv_content)
        tvEndContent = helper.getView(R.id.tv_end_content)

        // runCatching turns malformed JSON into null, so a bad message ends binding at the next
        // line instead of throwing.
        mShareUrl = runCatching {
            GsonUtils.fromJson<MessageLinkH5Bean>(item.content, MessageLinkH5Bean::class.java)
        }.getOrNull()?.data
        if (mShareUrl == null) return


        val showType = mShareUrl?.showType
        val layoutParams = mIconView?.layoutParams
        // The cast requires iv_content's parent to be a LinearLayout; other params, or null
        // params, throw here.
        val linearLayoutParams = layoutParams as LinearLayout.LayoutParams
        // Default image box is 210dp wide by 168dp tall; showType 1 lowers the height to 106dp.
        var pxHeight = QMUIDisplayHelper.dp2px(context, 168)
        // Other showType values reset padding, margin and tv_end_content visibility, so a recycled
        // row does not keep what a previous bind left.
        if(showType == 1) {
            // For showType 1 the card gets 12dp padding on the left, top and right but 10dp at the
            // bottom, and the image gets a 6dp top margin.
            val pxHorizontal = QMUIDisplayHelper.dp2px(context, 12)
            val pxVertical = QMUIDisplayHelper.dp2px(context, 10)
            llRoot?.setPadding(pxHorizontal, pxHorizontal, pxHorizontal, pxVertical)

            pxHeight = QMUIDisplayHelper.dp2px(context, 106)
            tvEndContent?.visibility = View.VISIBLE
            linearLayoutParams.setMargins(0, QMUIDisplayHelper.dp2px(context, 6), 0, 0)
        } else {
            llRoot?.setPadding(0, 0, 0, 0)
            tvEndContent?.visibility = View.GONE
            linearLayoutParams.setMargins(0, 0, 0, 0)
        }

        val pxWidth = QMUIDisplayHelper.dp2px(context, 210)
        linearLayoutParams.width = pxWidth
        linearLayoutParams.height = pxHeight
        // The params are assigned back so the view picks up the new size and margins.
        mIconView?.layoutParams = linearLayoutParams
        mIconView?.scaleType = ImageView.ScaleType.FIT_XY
        mTitleText?.text = mShareUrl?.title

        if(TextUtils.isEmpty(mShareUrl?.shareContent)) {
            mDescText?.visibility = View.GONE
        } else {
            mDescText?.text = mShareUrl?.shareContent
            // The description uses 13sp for showType 1 and 16sp for every other type.
            mDescText?.textSize = if(showType == 1) 13f else 16f
            mDescText?.visibility = View.VISIBLE
        }
        // The decode size matches the image box; the default link icon shows both while loading
        // and on error.
        val options1 = RequestOptions()
            .override(pxWidth,pxHeight)
            .error(R.mipmap.icon_default_link)
            .placeholder(R.mipmap.icon_default_link)  //加载中占位图
            .fitCenter()
            .diskCacheStrategy(DiskCacheStrategy.ALL) // 设置图片缓存

        mIconView?.also {
            Glide.with(context).load(mShareUrl?.shareImageUrl).apply(options1).into(it)
        }

        // Decodes the title icon to a 20dp square.
        val options3 = RequestOptions()
            .override(QMUIDisplayHelper.dp2px(context, 20))
            .error(R.mipmap.icon_default_app)
            .placeholder(R.mipmap.icon_default_app)  //加载中占位图
            .fitCenter()
            .diskCacheStrategy(DiskCacheStrategy.ALL) // 设置图片缓存

        //自定义drawable层
        val titleText = mTitleText
        // The icon is drawn as the title's left compound drawable, so no separate ImageView is
        // needed; clearing the request removes it again.
        titleText?.let { tv -> Glide.with(context).load(mShareUrl?.titleIconUrl).apply(options3).into(object : CustomViewTarget<TextView, Drawable>(tv) {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                titleText?.setCompoundDrawablesWithIntrinsicBounds(resource, null, null, null)
                titleText?.invalidate()
            }
            override fun onResourceCleared(placeholder: Drawable?) {
                titleText?.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                titleText?.invalidate()
            }
            // Left empty, so a failed load changes nothing on the title.
            override fun onLoadFailed(errorDrawable: Drawable?) {
            }
        }) }


        val lifecycleOwner = context.asLifecycleOwner
        llRoot?.let {
            // Cancelling the job from an earlier bind stops a reused view from running two
            // collectors for one tap.
            clickJobs.remove(it)?.cancel()
            // If clicks returns no flow, no collector is started or stored for this view.
            val flow = it.clicks(mShareUrl) ?: return@let
            clickJobs[it] = lifecycleOwner.lifecycleScope.launch {
                // Clicks are only collected while the owner is at least STARTED; each bind
                // cancels the collector launched earlier for this row.
                lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    flow.collect { bean ->
                        bean ?: return@collect
                        // Only jumpType 0 and 1 act; any other value is ignored.
                        when (bean.jumpType) {
                            // Opens a WeChat mini program with appid, index and resId;
                            // miniprogramType must be non-null, or the collector throws.
                            0 -> {
                                //显示小程序
                                // 跳转微信小程序链接 fromUsername 小程序AppId  path 小程序参数 miniprogramType
                                PluginService.getService(IWxShareService::class.java).openWXLaunchMiniProgram(
                                    bean.appid,
                                    bean.index,
                                    bean.resId,
                                    bean.miniprogramType!!,
                                ){}
                            }
                            // Starts the work app identified by moduleId, passing index.
                            1 -> {
                                // 跳转微应用
                                PluginService.getService(IWorkService::class.java).startWorkApp(bean.moduleId, bean.index)
                            }
                        }
                    }
                }
            }
        }
        KyLog.i(TAG, "渲染了吗？h56")
    }

    /**
     * Always 106, the value from mItemViewType.
     */
    override val itemViewType: Int get() {
        return mItemViewType
    }

    companion object {
        /**
         * Log tag used by the render log line in convert.
         */
        private const val TAG: String = "MergeMsgLinkH5Provider"
    }
}
