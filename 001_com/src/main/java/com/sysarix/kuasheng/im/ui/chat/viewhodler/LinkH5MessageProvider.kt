/*
 * Renders a chat row for a link card: it parses the message content JSON into link data, then
 * fills in a title, an optional description, a sized cover image and a title icon. All of this
 * happens in inflateContentView on each bind, and bindContentView does nothing. Glide loads the
 * cover straight into its ImageView and loads the title icon through a custom target. Clicks on
 * the root are collected as a flow that opens a mini program or a work app, depending on jumpType.
 * Two weak maps keyed by row view hold the last icon target and the last click job, so rebinding a
 * recycled view first cancels what the previous bind started.
 */
package com.sysarix.kuasheng.im.ui.chat.viewhodler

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
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sysarix.kuasheng.api.IWxShareService
import com.sysarix.kuasheng.common.kit.ext.clicks
import com.sysarix.kuasheng.common.kit.ext.asLifecycleOwner
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.GsonUtils
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.model.MessageLinkH5Bean
import com.sysarix.kuasheng.im.model.MessageLinkH5InfoBean
import com.sysarix.kuasheng.module.api.IWorkService
import com.sysarix.kuasheng.router.PluginService
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class LinkH5MessageProvider : BaseMsgViewHolder() {

    companion object {
        /**
         * Tag passed to KyLog at the end of each bind.
         */
        private const val TAG = "LinkH5MessageProvider"
    }

    protected var llRoot: LinearLayout? = null
    protected var mTitleText: TextView? = null
    protected var mDescText: TextView? = null
    protected var mIconView: ImageView? = null
    protected var tvEndContent: TextView? = null
    /**
     * Parsed data of the most recent bind; it is null when the content failed to parse or carried
     * no data.
     */
    protected var mShareUrl: MessageLinkH5InfoBean? = null

    /**
     * Constant returned by itemViewType.
     */
    private val mItemViewType = 106
    /**
     * Keyed by the title TextView, so a later bind of the same view can clear the icon load
     * started before. Weak keys let an entry go once its view is collected.
     */
    private val titleIconTargets = java.util.WeakHashMap<View, CustomTarget<Drawable>>()
    /**
     * Keyed by the root layout, holding the click collector job of that view's last bind so it can
     * be cancelled on rebind.
     */
    private val clickJobs = java.util.WeakHashMap<View, Job>()

    override fun contentResId(): Int {
        return R.layout.message_item_mini_app
    }

    override fun inflateContentView(baseViewHolder: BaseViewHolder) {
        this.llRoot = findViewById(R.id.ll_h5_root) as LinearLayout?
        this.mTitleText = findViewById(R.id.tv_h5_title) as TextView?
        this.mDescText = findViewById(R.id.tv_content) as TextView?
        this.mIconView = findViewById(R.id.iv_content) as ImageView?
        this.tvEndContent = findViewById(R.id.tv_end_content) as TextView?
        val content = try {
            // Any parse failure, including a Throwable from malformed JSON, becomes null and takes
            // the empty path below.
            GsonUtils.fromJson(
                msgInfo.content,
                MessageLinkH5Bean::class.java
            )
        } catch (e: Throwable) {
            null
        }
        this.mShareUrl = content?.data
        // Without data the content from an earlier bind is cleared and nothing below runs.
        if (mShareUrl == null) {
            llRoot?.let { clickJobs.remove(it)?.cancel() }
            // Clearing the stored target stops a pending icon load from later setting a drawable
            // on this recycled title.
            mTitleText?.let { titleIconTargets.remove(it)?.let { target -> Glide.with(context).clear(target) } }
            this.mTitleText?.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            this.mTitleText?.text = null
            this.mDescText?.visibility = View.GONE
            this.mIconView?.let { Glide.with(context).clear(it) }
            this.mIconView?.setImageResource(R.mipmap.icon_default_link)
            return
        }
        val showType = mShareUrl?.showType
        // The same params object is changed below and assigned back, so the new size and margins
        // are applied.
        val layoutParams = (this.mIconView?.layoutParams) as LinearLayout.LayoutParams
        // Image height in dp: 106 for showType 1, otherwise 168, always 210 dp wide. Other types
        // reset padding, margin and end text, so a reused view does not keep them.
        val imageHeight = when (showType) {
            // With showType 1, the root gets 12 dp padding on the left, top and right and 10 dp at
            // the bottom, and the image gets a 6 dp top margin.
            1 ->{
                val dp212 = QMUIDisplayHelper.dp2px(context, 12)
                val dp210 = QMUIDisplayHelper.dp2px(context, 10)
                llRoot?.setPadding(dp212, dp212, dp212, dp210)
                tvEndContent?.visibility = View.VISIBLE
                layoutParams.setMargins(0, QMUIDisplayHelper.dp2px(context, 6), 0, 0)
                106
            }
            else -> {
                llRoot?.setPadding(0, 0, 0, 0)
                tvEndContent?.visibility = View.GONE
                layoutParams.setMargins(0, 0, 0, 0)
                168
            }
        }
        // dp2px scales by screen density, so at density 3 a 210 by 106 dp slot is about 630 by 318
        // px.
        layoutParams.width = QMUIDisplayHelper.dp2px(context, 210)
        layoutParams.height = QMUIDisplayHelper.dp2px(context, imageHeight)
        this.mIconView?.layoutParams = layoutParams
        this.mIconView?.scaleType = ImageView.ScaleType.FIT_XY

        this.mTitleText?.text = mShareUrl?.title

        // isEmpty treats both null and an empty string as empty, so either one hides the
        // description.
        if (TextUtils.isEmpty(mShareUrl?.shareContent)) {
            this.mDescText?.visibility = View.GONE
        } else {
            this.mDescText?.text = mShareUrl?.shareContent
            this.mDescText?.textSize = when (showType) {
                1 ->13f
                else ->16f
            }
            this.mDescText?.visibility = View.VISIBLE
        }
        // Decodes the cover at the slot's pixel size, and shows the default link icon both while
        // loading and on error.
        val mInMessageOptions = RequestOptions()
            .override(
                QMUIDisplayHelper.dp2px(context, 210),
                QMUIDisplayHelper.dp2px(context, imageHeight)
            )
            .error(R.mipmap.icon_default_link)
            .placeholder(R.mipmap.icon_default_link)
            .fitCenter()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
        this.mIconView?.let {
            Glide.with(context)
                .load(mShareUrl?.shareImageUrl)
                .apply(mInMessageOptions)
                .into(it)
        }
        // A single override value makes the title icon a 20 dp square.
        val options = RequestOptions()
            .override(QMUIDisplayHelper.dp2px(context, 20))
            .error(R.mipmap.icon_default_app)
            .placeholder(R.mipmap.icon_default_app)
            .fitCenter()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
        // Captured locally so the target callbacks keep writing to this bind's TextView, even
        // after a later bind reassigns mTitleText.
        val titleText = this.mTitleText
        // Any earlier target for this view is cleared before the new load, so two loads never race
        // to set the same compound drawable.
        titleText?.let { titleIconTargets.remove(it)?.let { target -> Glide.with(context).clear(target) } }
        val titleIconTarget = Glide.with(context)
            .load(mShareUrl?.titleIconUrl)
            .apply(options)
            .into(object : CustomTarget<Drawable>() {
                override fun onResourceReady(
                    resource: Drawable, transition: Transition<in Drawable>?
                ) {
                    titleText?.setCompoundDrawablesWithIntrinsicBounds(
                        resource,
                        null,
                        null,
                        null
                    )
                    titleText?.invalidate()
                }

                // Fires when the request is cleared, for example on the next bind, and removes the
                // icon so a stale drawable is not shown.
                override fun onLoadCleared(placeholder: Drawable?) {
                    titleText?.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        null,
                        null
                    )
                    titleText?.invalidate()
                }

                // Shows the default app placeholder beside the title until the icon arrives.
                override fun onLoadStarted(placeholder: Drawable?) {
                    titleText?.setCompoundDrawablesWithIntrinsicBounds(
                        placeholder,
                        null,
                        null,
                        null
                    )
                    titleText?.invalidate()
                }

                // On failure the default app icon from error() is used.
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    titleText?.setCompoundDrawablesWithIntrinsicBounds(
                        errorDrawable,
                        null,
                        null,
                        null
                    )
                    titleText?.invalidate()
                }
            })
        titleText?.let { titleIconTargets[it] = titleIconTarget }
        // The owner derived from context scopes the click collector below.
        val lifecycleOwner = context.asLifecycleOwner
        // Each bind cancels the previous collector and starts a new one scoped to the owner's
        // lifecycle.
        llRoot?.clicks(mShareUrl)?.apply {
            val collector = object : FlowCollector<MessageLinkH5InfoBean?> {
                // Reads the emitted value, which holds this row's data, so binding another row
                // later does not change what this click opens.
                override suspend fun emit(value: MessageLinkH5InfoBean?) {
                    if (value == null) {
                        return
                    }
                    // jumpType 0 calls the mini program launch of IWxShareService with an empty
                    // callback, 1 starts a work app by moduleId and index, and any other value
                    // does nothing.
                    when (value.jumpType) {
                        0 -> {
                            PluginService.getService(IWxShareService::class.java)
                                .openWXLaunchMiniProgram(
                                    value.appid,
                                    value.index,
                                    value.resId,
                                    value.miniprogramType!!
                                ) {
                                }
                        }
                        1 -> {
                            PluginService.getService(IWorkService::class.java).startWorkApp(
                                value.moduleId,
                                value.index,
                            )
                        }
                    }
                }
            }
            // Clicks are only handled while the owner is at least STARTED
            llRoot?.let { clickJobs.remove(it)?.cancel() }
            // repeatOnLifecycle restarts collect each time the owner reaches STARTED and cancels
            // it when the owner drops below that state. The launched job itself ends when
            // lifecycleScope is cancelled.
            val clickJob = lifecycleOwner.lifecycleScope.launch {
                lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    collect(collector)
                }
            }
            // Stored so the next bind of this root can cancel this job before it starts its own.
            llRoot?.let { clickJobs[it] = clickJob }
        }

        KyLog.i(TAG, "渲染了吗？h56")
    }

    /**
     * Left empty, because inflateContentView does all the binding.
     */
    override fun bindContentView() {
    }


    /**
     * Reports the constant from mItemViewType for this row type.
     */
    override val itemViewType: Int get() {
        return mItemViewType
    }
}
