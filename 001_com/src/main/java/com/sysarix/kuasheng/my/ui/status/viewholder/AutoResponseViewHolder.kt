/*
 * Binds one NoteBean row: it hands the note text and its text view to MoonUtil, shows a marker
 * when the note is chosen, and wires three click handlers to the listener. Edit and delete sit in
 * a swipe menu, and each one closes the menu first and ignores fast double clicks. Every click,
 * ignored or not, is reported to ClickTracker.
 */
package com.sysarix.kuasheng.my.ui.status.viewholder

import android.view.View
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sysarix.kuasheng.common.kit.util.ViewClickUtil
import com.sysarix.kuasheng.common.ui.emoji.MoonUtil
import com.sysarix.kuasheng.my.R
import com.sysarix.kuasheng.my.model.NoteBean
import com.sysarix.kuasheng.my.widget.custom.SwipeMenuLayout
import com.umeng.analytics.autotrack.ClickTracker

class AutoResponseViewHolder(
    override val itemViewType: Int,
    override val layoutId: Int,
    var onClickListener: AutoResponseItemClickListener
) : BaseItemProvider<NoteBean>() {

    override fun convert(helper: BaseViewHolder, item: NoteBean) {
        MoonUtil.identifyFaceExpression(
            context,
            helper.getView(R.id.tv_auto_response),
            item.note,
            0
        )
        helper.setVisible(R.id.iv_auto_response, item.chosed)
        // Listeners are replaced on every bind, and adapterPosition is read at click time, so it
        // follows the row's current position rather than the one it had when bound.
        helper.getView<View>(R.id.content_ll).setOnClickListener {
            this.onClickListener?.onClick(it, helper.adapterPosition, item)
            ClickTracker.trackViewOnClick(it)
        }
        helper.getView<View>(R.id.opt).findViewById<View>(R.id.edit_tv)
            .setOnClickListener {
                if (ViewClickUtil.isFastDoubleClick(it)) {
                    ClickTracker.trackViewOnClick(it)
                    return@setOnClickListener
                }
                (helper.itemView as SwipeMenuLayout).smoothClose()
                this.onClickListener?.onEdit(it, helper.adapterPosition, item)
                ClickTracker.trackViewOnClick(it)
            }

        helper.getView<View>(R.id.opt).findViewById<View>(R.id.del_tv)
            .setOnClickListener {
                if (ViewClickUtil.isFastDoubleClick(it)) {
                    ClickTracker.trackViewOnClick(it)
                    return@setOnClickListener
                }
                (helper.itemView as SwipeMenuLayout).smoothClose()
                this.onClickListener?.onDel(it, helper.adapterPosition, item)
                ClickTracker.trackViewOnClick(it)
            }
    }
}
