/*
 * Renders one work-assistant group card in a RecyclerView and routes its taps to a BinderCallback.
 * bindPartial chooses between two layouts. The expanded layout is used when the count is exactly 1
 * and the group colour is not 3, and shows one message with action buttons. The collapsed layout
 * shows a count badge and an arrow. inflateForm turns the JSON form string into key/value rows
 * under the content container. status, isSubs and binderCallback are set by the secondary
 * constructor and read while binding, and bindPartial overwrites status on every call.
 */
package com.sysarix.kuasheng.biz.work_assistant.viewholder

import android.content.Context
import android.text.TextPaint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sysarix.kuasheng.api.IRichTextService
import com.sysarix.kuasheng.biz.work_assistant.R
import com.sysarix.kuasheng.biz.work_assistant.bean.ItemAssistantGroup
import com.sysarix.kuasheng.biz.work_assistant.databinding.ItemAssistGroupBinding
import com.sysarix.kuasheng.biz.work_assistant.interf.BinderCallback
import com.sysarix.kuasheng.common.kit.util.TimeUtil
import com.sysarix.kuasheng.common.kit.util.ViewClickUtil
import com.sysarix.kuasheng.common.ui.ext.loadUrl
import com.sysarix.kuasheng.common.ui.utils.LinkMovementClickMethod
import com.sysarix.kuasheng.module.api.IImKitService
import com.sysarix.kuasheng.router.PluginService
import org.json.JSONArray
import org.json.JSONException

/**
 * Only the secondary constructor fills binding, so a holder built through this primary constructor
 * has a null binding and every binding?. call in bindPartial does nothing.
 */
open class ItemAssistGroupRvViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * Stays null unless the secondary constructor ran; each view access below is null-guarded.
     */
    var binding: ItemAssistGroupBinding? = null
    /**
     * A value of 1 means the done view: bindPartial then counts doneNumber and shows the status
     * icon. Any other value counts messageNumber and hides the icon.
     */
    var status = 0
    /**
     * Controls only ivExp visibility, and both layouts apply it.
     */
    var isSubs = false
    /**
     * Receives every click with the current adapterPosition; when null, taps are swallowed.
     */
    var binderCallback: BinderCallback? = null
    var context: Context? = null

    constructor(
        context: Context?,
        itemView: View,
        status: Int,
        isSubs: Boolean,
        binderCallback: BinderCallback?
    ) : this(itemView) {
        binding = ItemAssistGroupBinding.bind(itemView)
        this.status = status
        this.isSubs = isSubs
        this.binderCallback = binderCallback
        this.context = context
    }

    /**
     * Same as bindPartial; kept as the single entry point for full binding.
     */
    fun bind(
        itemAssistantGroup: ItemAssistantGroup,
        status: Int
    ) {

        // 绑定数据
        bindPartial(itemAssistantGroup, status)
    }

    /**
     * Every view touched in one branch is reset in that branch, because recycled holders keep
     * listeners and visibilities from the previous item. For example, status 0 with messageNumber
     * 1 and messageTypeColor 2 takes the expanded branch, while messageNumber 5 takes the
     * collapsed branch with badge "5".
     */
    fun bindPartial(itemAssistantGroup: ItemAssistantGroup, status: Int) {
        this.status = status
        val count: Long
        if (status == 1) {
            count = itemAssistantGroup.doneNumber
            binding?.status?.visibility = View.VISIBLE
            if (itemAssistantGroup.todoType == 0L) {
                binding?.status?.setImageResource(R.mipmap.icon_handled)
            } else if (itemAssistantGroup.todoType == 1L) {
                binding?.status?.setImageResource(R.mipmap.icon_readed)
            }
        } else {
            count = itemAssistantGroup.messageNumber
            binding?.status?.visibility = View.GONE
        }
        // 单条消息直接展开显示
        if (count == 1L && itemAssistantGroup.messageTypeColor != 3) {
            binding?.count?.visibility = View.GONE
            binding?.layoutMoreSingle?.visibility = View.VISIBLE
            binding?.layoutKnowDetail?.visibility = View.VISIBLE
            binding?.decor?.visibility = View.GONE
            // When messageVo is null, the else branch below fills the card from the group's own
            // fields instead.
            val itemAssistant = itemAssistantGroup.messageVo
            if (itemAssistant != null) {
                // This recomputes the status icon from the single message and overrides the
                // status-based choice made above, even when status is not 1.
                if (itemAssistant.type == 0L && itemAssistant.handleStatus == 1L) {
                    binding?.status?.setImageResource(R.mipmap.icon_handled)
                    binding?.status?.visibility = View.VISIBLE
                } else if (itemAssistant.type == 1L && itemAssistant.readStatus == 1L) {
                    binding?.status?.setImageResource(R.mipmap.icon_readed)
                    binding?.status?.visibility = View.VISIBLE
                } else {
                    binding?.status?.visibility = View.GONE
                }
                // Only colours 1, 2 and 3 set a background; any other value keeps the recycled
                // card's previous background.
                when (itemAssistant.messageTypeColor) {
                    2 -> binding?.card?.setBackgroundResource(R.drawable.card_header_blue_bg)
                    1 -> binding?.card?.setBackgroundResource(R.drawable.card_header_orange_bg)
                    3 -> binding?.card?.setBackgroundResource(R.drawable.card_header_grey_bg)
                }
                binding?.title?.text = itemAssistant.title
                binding?.content?.let { inflateForm(it, itemAssistant.form) }
                binding?.icon?.loadUrl(
                    itemAssistant.messageTypeIcon,
                    R.mipmap.app_aide_avator
                )
                binding?.type?.text = itemAssistant.messageType
                // isClick 1 gives navigation buttons. Any other value shows the note text and
                // routes card taps to onItemNoJumpClick instead.
                if (itemAssistant.isClick == 1L) {
                    binding?.tvMark?.visibility = View.GONE
                    if (status == 1 || itemAssistantGroup.messageTypeColor != 2) {
                        binding?.tvIknow?.visibility = View.GONE
                        binding?.tvIknow?.setOnClickListener(null)
                        binding?.tvDetail?.visibility = View.VISIBLE
                        when (itemAssistant.messageTypeColor) {
                            1 -> binding?.tvDetail?.setBackgroundResource(R.drawable.shape_botton_bg_orange)
                            2 -> binding?.tvDetail?.setBackgroundResource(R.drawable.shape_botton_bg_blue)
                            else -> {
                            }
                        }
                        binding?.tvDetail?.text = "进入详情"
                        binding?.tvDetail?.setOnClickListener { v: View? ->
                            if (ViewClickUtil.isFastDoubleClick(v)) return@setOnClickListener
                            // adapterPosition is read at tap time, not bind time, so the callback
                            // gets the item's current position after inserts or moves.
                            binderCallback?.onItemDetailClick(binding?.tvDetail, adapterPosition)
                        }
                        binding?.card?.setOnClickListener { v: View? ->
                            if (ViewClickUtil.isFastDoubleClick(v)) return@setOnClickListener
                            binderCallback?.onItemClick(binding?.card, adapterPosition)
                        }
                    } else {
                        binding?.tvIknow?.visibility = View.VISIBLE
                        binding?.tvDetail?.visibility = View.VISIBLE
                        binding?.tvDetail?.text = "进入详情"
                        binding?.tvIknow?.setOnClickListener { v: View? ->
                            if (ViewClickUtil.isFastDoubleClick(v)) return@setOnClickListener
                            binderCallback?.onItemKnowClick(binding?.tvIknow, adapterPosition)
                        }
                        // In this branch the detail button is always blue, regardless of the
                        // message colour.
                        binding?.tvDetail?.setBackgroundResource(R.drawable.shape_botton_bg_blue)
                        binding?.tvDetail?.setOnClickListener { v: View? ->
                            if (ViewClickUtil.isFastDoubleClick(v)) return@setOnClickListener
                            binderCallback?.onItemDetailClick(binding?.tvDetail, adapterPosition)
                        }
                        binding?.card?.setOnClickListener { v: View? ->
                            if (ViewClickUtil.isFastDoubleClick(v)) return@setOnClickListener
                            binderCallback?.onItemClick(binding?.card, adapterPosition)
                        }
                    }
                } else {
                    binding?.tvDetail?.visibility = View.GONE
                    binding?.tvIknow?.visibility = View.GONE
                    binding?.tvMark?.visibility = View.VISIBLE
                    binding?.tvMark?.text = itemAssistant.note
                    binding?.tvDetail?.setOnClickListener(null)
                    binding?.tvIknow?.setOnClickListener(null)
                    binding?.card?.setOnClickListener { v: View? ->
                        if (ViewClickUtil.isFastDoubleClick(v)) return@setOnClickListener
                        binderCallback?.onItemNoJumpClick(binding?.card, adapterPosition)
                    }
                }
                // The subscribe icon needs all three: a non-zero templateCode,
                // userUnsubscribeStatus 0 and unsubscribeStatus 1. Otherwise the icon is hidden
                // and its listener removed.
                if (itemAssistant.templateCode != 0 && itemAssistant.userUnsubscribeStatus == 0 && itemAssistant.unsubscribeStatus == 1) {
                    binding?.ivSubscribe?.visibility = View.VISIBLE
                    binding?.ivSubscribe?.setOnClickListener { v: View? ->
                        binderCallback?.onItemSubscribeDialogClick(binding?.ivSubscribe, adapterPosition)
                    }
                } else {
                    binding?.ivSubscribe?.visibility = View.GONE
                    binding?.ivSubscribe?.setOnClickListener(null)
                }
                // attentionStatus 1 shows the special marker, and readType 2 shows the expired
                // marker.
                binding?.ivSpec?.visibility = if (itemAssistant.attentionStatus == 1) View.VISIBLE else View.GONE
                binding?.ivExpired?.visibility =
                    if (itemAssistant.readType == 2) View.VISIBLE else View.GONE
                binding?.tvTime?.visibility = View.VISIBLE
                binding?.tvTime?.text =
                    TimeUtil.getTimeShowString2(itemAssistant.messageDate, false, false)
            } else {
                // This is the fallback for a single message without messageVo: title, form, icon
                // and type come from the group.
                when (itemAssistantGroup.messageTypeColor) {
                    2 -> binding?.card?.setBackgroundResource(R.drawable.card_header_blue_bg)
                    1 -> binding?.card?.setBackgroundResource(R.drawable.card_header_orange_bg)
                    3 -> binding?.card?.setBackgroundResource(R.drawable.card_header_grey_bg)
                }
                binding?.title?.text = itemAssistantGroup.messageTitle
                binding?.content?.let { inflateForm(it, itemAssistantGroup.form) }
                binding?.icon?.loadUrl(
                    itemAssistantGroup.messageTypeIcon,
                    R.mipmap.app_aide_avator
                )
                binding?.type?.text = itemAssistantGroup.messageType
                binding?.tvMark?.visibility = View.GONE
                binding?.tvIknow?.visibility = View.GONE
                binding?.tvIknow?.setOnClickListener(null)
                binding?.tvDetail?.visibility = View.VISIBLE
                binding?.tvDetail?.text = "进入详情"
                binding?.tvDetail?.setOnClickListener { v: View? ->
                    if (ViewClickUtil.isFastDoubleClick(v)) return@setOnClickListener
                    binderCallback?.onItemDetailClick(binding?.tvDetail, adapterPosition)
                }
                // Without message details the card itself is not tappable; only the detail button
                // forwards to onItemDetailClick.
                binding?.card?.setOnClickListener(null)
                binding?.ivSubscribe?.visibility = View.GONE
                binding?.ivSubscribe?.setOnClickListener(null)
                binding?.ivSpec?.visibility = View.GONE
                binding?.ivExpired?.visibility = View.GONE
                binding?.tvTime?.visibility = View.VISIBLE
                // noReadMessageDate wins when positive. For example, 0 falls back to messageDate.
                binding?.tvTime?.text = TimeUtil.getTimeShowString2(
                    if (itemAssistantGroup.noReadMessageDate > 0) itemAssistantGroup.noReadMessageDate else itemAssistantGroup.messageDate, false, false
                )
            }
            binding?.ivExp?.visibility = if (isSubs) View.VISIBLE else View.GONE
            // Long-press is wired only in the expanded layout; the collapsed branch clears it so a
            // recycled card does not keep it.
            binding?.card?.setOnLongClickListener { v: View? ->
                binderCallback?.onItemLongClick(binding?.card, adapterPosition)
                true
            }
            binding?.ivMoreArrow?.visibility = View.GONE
        } else {
            // This is the collapsed layout for counts other than 1, or for grey groups.
            val itemAssistant = itemAssistantGroup.messageVo
            binding?.ivExpired?.visibility =
                if (itemAssistant != null && itemAssistant.readType == 2) View.VISIBLE else View.GONE
            binding?.tvTime?.visibility = View.VISIBLE
            // Date priority: the message's messageDate if positive, then the group's
            // noReadMessageDate if positive, then the group's messageDate. For example, message 0
            // and unread 0 gives the group messageDate.
            val date = if (itemAssistant != null && itemAssistant.messageDate > 0) itemAssistant.messageDate else if (itemAssistantGroup.noReadMessageDate > 0) itemAssistantGroup.noReadMessageDate else itemAssistantGroup.messageDate
            binding?.tvTime?.text = TimeUtil.getTimeShowString2(date, false, false)
            binding?.layoutMoreSingle?.visibility = View.GONE
            binding?.layoutKnowDetail?.visibility = View.GONE
            binding?.decor?.visibility = View.VISIBLE
            binding?.ivExp?.visibility = if (isSubs) View.VISIBLE else View.GONE
            // In the done view the badge is hidden, but it still gets the grey background and text
            // in case it becomes visible later.
            if (status == 1) {
                binding?.count?.visibility = View.GONE
                binding?.count?.setBackgroundResource(R.drawable.shape_count_gray)
            } else {
                binding?.count?.visibility = View.VISIBLE
                binding?.count?.setBackgroundResource(R.drawable.shape_count)
            }
            // The badge is capped at three characters: 150 shows "99+" and 99 shows "99". This is
            // the same rule as formatCount.
            binding?.count?.text = if (count > 99) "99+" else count.toString()
            when (itemAssistantGroup.messageTypeColor) {
                2 -> binding?.card?.setBackgroundResource(R.drawable.card_header_blue_bg)
                1 -> binding?.card?.setBackgroundResource(R.drawable.card_header_orange_bg)
                3 -> binding?.card?.setBackgroundResource(R.drawable.card_header_grey_bg)
            }
            binding?.title?.text = itemAssistantGroup.messageTitle
            binding?.content?.let { inflateForm(it, itemAssistantGroup.form) }
            binding?.icon?.loadUrl(itemAssistantGroup.messageTypeIcon, R.mipmap.app_aide_avator)
            binding?.type?.text = itemAssistantGroup.messageType
            binding?.card?.setOnClickListener { v: View? ->
                if (ViewClickUtil.isFastDoubleClick(v)) return@setOnClickListener
                binderCallback?.onItemClick(binding?.card, adapterPosition)
            }
            binding?.card?.setOnLongClickListener(null)
            binding?.ivSpec?.visibility = View.GONE
            binding?.ivMoreArrow?.visibility = View.VISIBLE
        }
    }

    /**
     * Rows are rebuilt from scratch on every bind. A null or empty form leaves the container
     * empty.
     */
    open fun inflateForm(parent: ViewGroup, form: String?) {
        parent.removeAllViews()
        // LinkedHashMap keeps rows in first-seen key order. A key repeated in a later object
        // replaces the value but keeps the earlier position. The 5 is only the initial capacity.
        val types = LinkedHashMap<String, String>(5)
        var valueString: String
        try {
            if (form != null) {
                val jsonArray = JSONArray(form)
                if (jsonArray.length() > 0) {
                    for (i in 0 until jsonArray.length()) {
                        val itemObj =
                            jsonArray.optJSONObject(i) ?: continue
                        // optJSONObject returns null for an element that is not an object. Such an
                        // element is skipped and contributes no rows.
                        val iterator = itemObj.keys()
                        while (iterator.hasNext()) {
                            val key = iterator.next()
                            // A JSONException thrown here ends parsing. Pairs collected before it
                            // are still rendered, and malformed JSON yields no rows.
                            valueString = itemObj.getString(key)
                            types[key] = valueString
                        }
                    }
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // This counts characters of the longest key, not pixels; the conversion to pixels happens
        // after the loop.
        var maxLen = 0
        var textPaint: TextPaint? = null
        for (key in types.keys) {
            maxLen = Math.max(maxLen, key.length)
            val child = LayoutInflater.from(parent.context).inflate(R.layout.item_form, parent, false)
            val keyView = child.findViewById<View>(R.id.key) as TextView
            keyView.text = key
            // Only the last inflated key's paint survives, and it is used to measure the shared
            // column width.
            textPaint = keyView.paint
            val value = child.findViewById<View>(R.id.value) as TextView
            // Automatic link detection is turned off, so any link spans in the value come from
            // setSpand.
            value.autoLinkMask = 0
            // If the plugin lookup returns null, the whole call is skipped and the value keeps the
            // layout's default text.
            imKitService?.setSpand(
                value,
                imKitService?.regexFormatString(types[key])
            )
            // The link movement method makes the spans clickable. The click listener below handles
            // taps outside them.
            value.movementMethod = LinkMovementClickMethod.getInstance()
            value.setOnClickListener { v: View? ->
                if (ViewClickUtil.isFastDoubleClick(v)) return@setOnClickListener
                // A tap while text is selected does not open the item, so selecting text does not
                // trigger navigation.
                if (!value.hasSelection()) {
                    binderCallback?.onItemClick(child.findViewById(R.id.value), adapterPosition)
                }
            }
            // lineCount is only known after layout, hence the post. More than 8 lines shows the
            // "more" indicator; for example, 9 lines shows it and 8 lines hides it.
            value.post {
                val count = value.lineCount
                if (count > 8) {
                    child.findViewById<View>(R.id.more).visibility = View.VISIBLE
                } else {
                    child.findViewById<View>(R.id.more).visibility = View.GONE
                }
            }
            parent.addView(child)
        }
        // 按最长的 key 统一 key 列宽度
        var len = 0f
        if (textPaint != null) {
            // Width is the longest key length times the width of one CJK glyph. For example, 4
            // characters at 40px each gives 160px. With no rows, textPaint stays null and len
            // stays 0.
            len = maxLen * textPaint.measureText("我")
        }
        val childCount = parent.childCount
        // This applies the same width to every child's key view so the value column lines up.
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val key = child.findViewById<View>(R.id.key)
            val params = key.layoutParams
            params.width = len.toInt()
            key.layoutParams = params
        }
    }

    /**
     * The lookup is cached after the first non-null result; a null result is looked up again on
     * the next access.
     */
    private var iRichTextService: IRichTextService? = null
        get() {
            if (field == null) {
                field = PluginService.getService(IRichTextService::class.java)
            }
            return field
        }

    /**
     * Same lazy caching as above. inflateForm reads this on each row, so a missing plugin costs
     * one lookup per access.
     */
    private var imKitService: IImKitService? = null
        get() {
            if (field == null) {
                field = PluginService.getService(IImKitService::class.java)
            }
            return field
        }

    /**
     * Returns the count as text, capped at "99+" for any value above 99; negative values print
     * unchanged.
     */
    open fun formatCount(count: Long): String {
        return if (count > 99) {
            "99+"
        } else count.toString()
    }
}
