/*
 * Abstract base for the collect list binders: every row shares one frame layout, and each subclass
 * supplies only the content holder placed inside it. onCreateViewHolder inflates the frame and
 * asks the subclass for its content holder. onBindViewHolder fills the footer with the source and
 * time, sets the click and long-click handlers, the alert and upload-progress markers, and then
 * hands the content holder to onBindContentViewHolder. The watermark is applied last on every
 * bind.
 */
package com.sysarix.kuasheng.im.ui.collect.adapter.binder

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.drakeet.multitype.ItemViewBinder
import com.sysarix.kuasheng.common.kit.util.TimeUtil
import com.sysarix.kuasheng.common.ui.watermark.WaterMarkHelper
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.ui.collect.databean.CollectItemBase
import com.sysarix.kuasheng.im.ui.collect.listenner.CollectItemClickListener
import com.sysarix.kuasheng.im.ui.collect.utils.CollectUtils
import com.umeng.analytics.autotrack.ClickTracker

abstract class CollectBaseBinder<T : CollectItemBase, VH : RecyclerView.ViewHolder>(
    context: Context?,
    clickListener: CollectItemClickListener?
) :
    ItemViewBinder<T, CollectBaseViewHolder<VH>>() {

    protected var context: Context? = null

    var clickListener: CollectItemClickListener? = null

    /**
     * Builds a binder with no context, so context stays null for subclasses made this way.
     */
    constructor(clickListener: CollectItemClickListener?) : this(
        null,
        clickListener
    )

    init {
        this.context = context
        this.clickListener = clickListener
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): CollectBaseViewHolder<VH> {
        val view = inflater.inflate(R.layout.item_binder_collect_base, parent, false)
        // The content holder is created before the frame holder, which adds the content view into
        // its container.
        return CollectBaseViewHolder(view, onCreateContentViewHolder(inflater, parent))
    }

    protected abstract fun onCreateContentViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): VH

    /**
     * Source text is built from the session id and session type read from the collect model; both
     * are null when the item has no model.
     */
    override fun onBindViewHolder(holder: CollectBaseViewHolder<VH>, item: T) {
        val collectModel = item.collectModel
        val collectMsgContent =
            if (collectModel != null) CollectUtils.getCollectModeContent(
                collectModel
            ) else null
        val sessionType = collectMsgContent?.sessionType
        holder.mBinding?.bottom!!.tvFrom.text =
            CollectItemBase.getFromStr2(
                item.collectModel?.let {
                    CollectUtils.getCollectMsgSessionId(
                        it
                    )
                },
                sessionType
            )
        // Time is empty for items without a model.
        holder.mBinding?.bottom!!.tvTime.text =
            if (item.collectModel != null) TimeUtil.getTime3(item.collectModel.createTime) else null
        // Handlers are set or cleared on every bind, so a recycled row never keeps a listener from
        // an earlier item.
        if (isRootClicker) {
            holder.mBinding?.root!!.setOnClickListener { v ->
                clickListener?.onClick(item, v)
                ClickTracker.trackViewOnClick(v)
            }
        } else {
            holder.mBinding?.root!!.setOnClickListener(null)
        }
        // Long click is enabled only when a listener exists and reports canLongClick; the handler
        // returns true to consume the event.
        if (clickListener != null && clickListener!!.canLongClick()) {
            holder.mBinding?.root!!.setOnLongClickListener { v ->
                clickListener?.onLongClick(item, v)
                true
            }
        } else {
            holder.mBinding?.root!!.setOnLongClickListener(null)
        }
        // The alert shows only when the model's state is 11, the same value as
        // CollectConstants.STATUS_OFFLINE_NORMAL.
        holder.mBinding?.bottom!!.messageItemAlert.visibility =
            if (item.collectModel != null && item.collectModel.state === 11) View.VISIBLE else View.GONE
        holder.mBinding?.bottom!!.messageItemProgress.visibility =
            if (item.isInUpload) View.VISIBLE else View.GONE
        // The content is bound after the frame, through the content holder kept in the frame
        // holder.
        onBindContentViewHolder(holder.sh!!, holder, item)
        val waterView = holder.mBinding!!.waterView
        WaterMarkHelper.setWaterMark(
            waterView,
            Color.parseColor("#F0F3F9"),
            Color.parseColor("#FFFFFFFF")
        )
    }

    protected abstract fun onBindContentViewHolder(
        holder: VH,
        baseHolder: CollectBaseViewHolder<VH>,
        item: T
    )

    /**
     * Subclasses override this with false to turn off row clicks; long click is governed only by
     * the listener.
     */
    open val isRootClicker: Boolean
        get() = true
}
