/*
 * Binds one assistant message to a card row in a RecyclerView list and turns the message's JSON
 * form into key/value rows. bind first calls bindPartial for the time, status and badge icons. It
 * then styles the header and action buttons from the colour and status values passed into the
 * constructor, and wires clicks to BinderCallback using adapterPosition. inflateForm rebuilds the
 * content container on every bind and sets all key columns to one shared width.
 */
package com.sysarix.kuasheng.biz.work_assistant.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.sysarix.kuasheng.api.IRichTextService
import com.sysarix.kuasheng.biz.work_assistant.R
import com.sysarix.kuasheng.biz.work_assistant.bean.ItemAssistant
import com.sysarix.kuasheng.biz.work_assistant.databinding.ItemAssistBinding
import com.sysarix.kuasheng.biz.work_assistant.interf.BinderCallback
import com.sysarix.kuasheng.common.kit.util.TimeUtil
import com.sysarix.kuasheng.common.kit.util.ViewClickUtil
import com.sysarix.kuasheng.common.ui.ext.loadUrl
import com.sysarix.kuasheng.common.ui.utils.LinkMovementClickMethod
import com.sysarix.kuasheng.module.api.IImKitService
import com.sysarix.kuasheng.router.PluginService

import kotlin.ranges.coerceAtLeast

import org.json.JSONArray
import org.json.JSONException

/**
 * The primary constructor leaves binding and callback null, so every binding access is null-safe
 * and nothing renders until the secondary constructor is used.
 */
open class ItemAssistRvViewHolder(view: View): RecyclerView.ViewHolder(view) {
    /**
     * Looked up lazily on first access and cached; if the lookup gives null, it is retried on the
     * next access.
     */
    private var iRichTextService: IRichTextService? = null
        get() {
            if(field == null) field = PluginService.getService(IRichTextService::class.java)
            return field
        }

    private var imKitService: IImKitService? = null
        get() {
            if(field == null) field = PluginService.getService(IImKitService::class.java)
            return field
        }

    var binding: ItemAssistBinding? = null
    var messageStatus = 0
    var messageTypeColor = 0
    var isSubs = false
    var binderCallback: BinderCallback? = null
    var context: Context? = null

    /**
     * Binds the layout to itemView and keeps the per-list settings that bind and bindPartial read
     * on every item.
     */
    constructor(context: Context?, itemView: View, messageStatus:Int, messageTypeColor:Int,isSubs:Boolean, binderCallback: BinderCallback?): this(itemView) {
        binding = ItemAssistBinding.bind(itemView)
        this.messageStatus = messageStatus
        this.messageTypeColor = messageTypeColor
        this.isSubs = isSubs
        this.binderCallback = binderCallback
        this.context = context
    }

    fun bind(item: ItemAssistant) {
        bindPartial(item)
        // Values other than 1, 2 and 3 leave the header's current background untouched.
        when(messageTypeColor) {
            1 -> {
                binding?.header?.setBackgroundResource(R.drawable.card_header_orange)
            }
            2 -> {
                binding?.header?.setBackgroundResource(R.drawable.card_header_blue)
            }
            3 -> {
                binding?.header?.setBackgroundResource(R.drawable.card_header_grey)
            }
        }

        binding?.title?.text = item.title
        binding?.content?.let {
            inflateForm(it, item.form)
        }
        binding?.icon?.loadUrl(item.messageTypeIcon, R.mipmap.app_aide_avator)

        binding?.type?.text = item.messageType

        // When isClick is 1 the card acts as a link: the note line is hidden and the action row is
        // shown. Any other value shows the note and makes card taps report onItemNoJumpClick.
        if(item.isClick == 1L) { //1 点击跳转
            binding?.more?.visibility = View.GONE
            if (messageStatus != 1 && messageTypeColor == 2) {
                binding?.layoutKnowDetail?.visibility = View.VISIBLE
                binding?.tvDetail?.visibility = View.VISIBLE
                binding?.tvIknow?.visibility = View.VISIBLE
                binding?.tvIknow?.setOnClickListener {
                    if (ViewClickUtil.isFastDoubleClick(it))
                        return@setOnClickListener
                    // adapterPosition is read when the click happens, not at bind time, so the
                    // callback gets the row's current position.
                    binderCallback?.onItemKnowClick(binding?.tvIknow, adapterPosition)
                }
                binding?.tvDetail?.setOnClickListener {
                    if (ViewClickUtil.isFastDoubleClick(it))
                        return@setOnClickListener
                    binderCallback?.onItemDetailClick(binding?.tvDetail, adapterPosition)
                }
                binding?.card?.setOnClickListener {
                    if (ViewClickUtil.isFastDoubleClick(it))
                        return@setOnClickListener
                    binderCallback?.onItemClick(binding?.card, adapterPosition)
                }
            } else {
                binding?.layoutKnowDetail?.visibility = View.VISIBLE
                binding?.tvIknow?.visibility = View.GONE
                // The listener is cleared as well as hidden because this holder may be recycled
                // from a row that showed the button.
                binding?.tvIknow?.setOnClickListener(null)
                binding?.tvDetail?.visibility = View.VISIBLE

                // Only orange and blue get a detail-button background; colour 3 keeps whatever
                // background the view already has.
                when (messageTypeColor) {
                    1 -> {
                        binding?.tvDetail?.setBackgroundResource(R.drawable.shape_botton_bg_orange)
                    }
                    2 -> {
                        binding?.tvDetail?.setBackgroundResource(R.drawable.shape_botton_bg_blue)
                    }
                }
                binding?.tvDetail?.setOnClickListener {
                    if (ViewClickUtil.isFastDoubleClick(it))
                        return@setOnClickListener
                    binderCallback?.onItemDetailClick(binding?.tvDetail, adapterPosition)
                }
                binding?.card?.setOnClickListener {
                    if (ViewClickUtil.isFastDoubleClick(it))
                        return@setOnClickListener
                    binderCallback?.onItemClick(binding?.card, adapterPosition)
                }
            }
        } else {
            binding?.more?.visibility = View.VISIBLE
            binding?.more?.text = item.note
            binding?.imageMore?.visibility = View.GONE
            binding?.layoutKnowDetail?.visibility = View.GONE
            binding?.tvDetail?.setOnClickListener(null)
            binding?.tvIknow?.setOnClickListener(null)
            binding?.card?.setOnClickListener {
                if (ViewClickUtil.isFastDoubleClick(it))
                    return@setOnClickListener
                binderCallback?.onItemNoJumpClick(binding?.card, adapterPosition)
            }
        }

        // Returning true consumes the long press, so a normal click does not also fire after it.
        binding?.card?.setOnLongClickListener {
            binderCallback?.onItemLongClick(binding?.card, adapterPosition)
            true
        }
    }

    /**
     * Sets only the fields that can change per item (time, status badge, expiry, subscribe and
     * attention icons) without touching the form or click wiring of the card body.
     */
    fun bindPartial(item: ItemAssistant) {
        binding?.tvTime?.visibility = View.VISIBLE

        binding?.tvTime?.text = TimeUtil.getTimeShowString2(item.messageDate, false, false)
        binding?.ivExpired?.visibility = if (item.readType == 2) View.VISIBLE else View.GONE

        // type picks which flag counts: type 0 shows the handled icon when handleStatus is 1, and
        // type 1 shows the read icon when readStatus is 1. For example, type 1 with handleStatus 1
        // but readStatus 0 hides the badge.
        if (item.type == 0L && item.handleStatus == 1L) {
            binding?.status?.setImageResource(R.mipmap.icon_handled)
            binding?.status?.visibility = View.VISIBLE
        } else if (item.type == 1L && item.readStatus == 1L) {
            binding?.status?.setImageResource(R.mipmap.icon_readed)
            binding?.status?.visibility = View.VISIBLE
        } else binding?.status?.visibility = View.GONE
        binding?.ivExp?.visibility = if (isSubs) View.VISIBLE else View.GONE
        // The subscribe icon needs all three conditions, for example templateCode 5,
        // userUnsubscribeStatus 0 and unsubscribeStatus 1; if any one differs the icon is hidden
        // and its listener removed.
        if (item.templateCode != 0 &&
                item.userUnsubscribeStatus == 0 &&
                item.unsubscribeStatus == 1) binding?.ivSubscribe?.let {
            it.visibility = View.VISIBLE
            it.setOnClickListener {
                binderCallback?.onItemSubscribeDialogClick(binding?.card, adapterPosition)
            }
        } else binding?.ivSubscribe?.let {
            it.visibility = View.GONE
            it.setOnClickListener(null)
        }
        if (item.attentionStatus == 1) {
            binding?.ivSpec?.visibility = View.VISIBLE
        } else {
            binding?.ivSpec?.visibility = View.GONE
        }
    }

    /**
     * Clears old rows first, so a null or unparsable form leaves the container empty.
     */
    open fun inflateForm(parent: ViewGroup, form: String?) {
        parent.removeAllViews()
        if (form == null) {
            return
        }

        // mutableMapOf keeps insertion order, so rows appear in JSON order. A key repeated in a
        // later object replaces the value but keeps its first position.
        val map = mutableMapOf<String, String>()
        try {
            val jsonArray = JSONArray(form)
            if (jsonArray.length() > 0) {
                for (i in 0 until jsonArray.length()) {
                    val optJSONObject = jsonArray.optJSONObject(i) ?: continue
                    // optJSONObject returns null for an element that is not an object. Such an
                    // element is skipped and contributes no rows.
                    val keys: Iterator<String> = optJSONObject.keys()

                    while (keys.hasNext()) {
                        val et = keys.next()
                        val legend = optJSONObject.getString(et)
                        map[et] = legend
                    }
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        var width = 0
        var emWidth = 0f
        var lastFormItemFormLegendView: TextView? = null
        // For example, the form [{"A":"x"},{"BCD":"y"}] gives two rows and width 3, the length in
        // chars of the longest key.
        map.keys.forEach { key ->
            width = width.coerceAtLeast(key.length)

            val formView = LayoutInflater.from(parent.context).inflate(R.layout.item_form, parent, false)
            formView.findViewById<TextView>(R.id.key).apply {
                text = key
                lastFormItemFormLegendView = this
            }
            formView.findViewById<TextView>(R.id.value).let {
                it.setAutoLinkMask(0)
                it.setMaxLines(Integer.MAX_VALUE)
                // The value text goes through the IM service for formatting and spans; if the
                // service is unavailable, the call is skipped.
                imKitService?.setSpand(it, imKitService?.regexFormatString(map[key]))
                // This movement method lets links inside the value be tapped, while the listener
                // below still handles taps elsewhere on the text.
                it.movementMethod = LinkMovementClickMethod.getInstance()
                it.setOnClickListener { v ->
                    if (ViewClickUtil.isFastDoubleClick(v))
                        return@setOnClickListener
                    // Skips the item click while text is selected, so selecting a value does not
                    // open the item.
                    if (!it.hasSelection()) {
                        binderCallback?.onItemClick(formView.findViewById(R.id.value), adapterPosition)
                    }
                }
            }
            parent.addView(formView)
        }
        // Align all key columns to the width of the longest key, measured in full-width characters
        if (lastFormItemFormLegendView != null) {
            // width counts chars and is multiplied by the measured width of one glyph. With a
            // longest key of 4 and a 14px glyph, every key column becomes 56px; with no rows,
            // emWidth stays 0 and the loop below has nothing to resize.
            emWidth = lastFormItemFormLegendView!!.paint.measureText("我") * width
        }
        // This pass runs after all rows are added because the shared width is known only once
        // every key has been seen.
        for (i in 0 until parent.childCount) {
            val view = parent.getChildAt(i)
            val frame = view.findViewById<View>(R.id.key)
            val layoutParams = frame.layoutParams
            layoutParams.width = emWidth.toInt()
            frame.setLayoutParams(layoutParams)
        }
    }
}
