/*
 * Renders an editable business-card item list bound to a view model and keeps the latest text for
 * each item id in commitCardInfo. The view model pushes header data through onInitData and the
 * item list through onItemList. onItemList refills the adapter and seeds the map with each item's
 * current content. Each row's holder writes edits back into the map through InputChangeListener
 * and reports row clicks and editor focus through ItemViewClickListener. onFinishInflate must run
 * before onItemList, because until then mAdapter is null and incoming lists are skipped.
 */
package com.tencent.wemeet.module.account.view.businesscard

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.account.R
import com.tencent.wemeet.module.account.activity.businesscard.ChineseNoAllowInputFilter
import com.tencent.wemeet.module.account.databinding.WmBusinessCardEditViewBinding
import com.tencent.wemeet.module.account.databinding.WmItemBusinessCardEditBinding
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.base.widget.list.BindableAdapter
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.KeyboardUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.EmojiInputFilter
import com.tencent.wemeet.sdk.view.MaxBytesInputFilter
import com.tencent.wemeet.sdk.view.MaxCharLengthInputFilter
import com.tencent.wemeet.sdk.view.setVisible

@WemeetModule(name = "account")
class BusinessCardEditView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), MVVMView<StatefulViewModel> {

    /**
     * Inflated with this view as parent, so the layout's children are attached directly to this
     * ConstraintLayout.
     */
    val binding: WmBusinessCardEditViewBinding =
        WmBusinessCardEditViewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Stays null until onFinishInflate creates it, so the safe calls in onItemList do nothing
     * before inflation finishes.
     */
    private var mAdapter: BindableAdapter<Variant>? = null
    /**
     * Holds the latest content per item id. onItemList and text edits overwrite entries, but
     * nothing in this class removes them, so an id missing from a later list is still submitted.
     */
    val commitCardInfo = mutableMapOf<Int, String>()

    override val viewModelType: Int get() = 11

    /**
     * Sets the header titles and makes the right text the submit action. The content sent is read
     * from commitCardInfo when the user taps, not when this runs.
     */
    @VMProperty(name = 331975)
    fun onInitData(data: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "[business_card]: data=$data", null, "unknown_file", "unknown_method", 0)
        binding.businessCardEditHeaderView.apply {
            setMiddleText(data.getString("BusinessCardEditDataFields_kStringMiddleTitle"))
            setRightText(data.getString("BusinessCardEditDataFields_kStringRightTitle"))
            setRightTextImage(0)
            setRightTextSize(DimenUtil.dp2px(R.dimen.wm_schedule_common_text_size).toFloat())
            setRightTextColor(ContextCompat.getColor(context, R.color.wm_b3))
            setRightTextClickLister {
                KeyboardUtil.hideSoftInput(this)
                getViewModel().handle(491172, getInputContent())
            }
        }
    }

    /**
     * Turns every stored entry into a single-entry map, in the map's insertion order. For example,
     * {1:"Alice", 5:"Dev"} becomes [{1:"Alice"}, {5:"Dev"}], and an empty map gives an empty list.
     */
    private fun getInputContent(): Variant.List {
        val list = Variant.newList()
        commitCardInfo.forEach { (id, content) ->
            list.add(Variant.ofLongMap(id.toLong() to content))
        }
        return list
    }

    /**
     * Replaces the adapter data, then copies each item's id and content into commitCardInfo. Text
     * typed earlier for the same id is overwritten by the pushed content.
     */
    @VMProperty(name = 1091312)
    fun onItemList(list: Variant.List) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "[business_card]: list=$list", null, "unknown_file", "unknown_method", 0)
        mAdapter?.notifyDataSetChanged(list.toMutableList())

        mAdapter?.data?.forEach {
            val id = it.asMap()
                .getInteger("BusinessCardEditBusinessCardItemListFields_kIntegerBusinessCardItemItemId")
            val content = it.asMap()
                .getString("BusinessCardEditBusinessCardItemListFields_kStringBusinessCardItemContent")
            LoggerHolder.log(6, LogTag.DEFAULT.name, "[business_card]: id=$id, content=$content", null, "unknown_file", "unknown_method", 0)
            commitCardInfo[id.toInt()] = content
        }
    }

    /**
     * Receives a row's data map, either when the row is clicked or when its editor gains focus.
     */
    interface ItemViewClickListener {
        fun itemClick(data: Variant.Map)
    }

    /**
     * Receives the full editor text and the row's item id on every text change.
     */
    interface InputChangeListener {
        fun onEditTextChanged(id: Int, text: String)
    }

    /**
     * The adapter starts with an empty list, which onItemList fills later.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()

        val clickListener = object : ItemViewClickListener {
            override fun itemClick(data: Variant.Map) {
                val id =
                    data.getInt("BusinessCardEditBusinessCardItemListFields_kIntegerBusinessCardItemItemId")
                // Only item id 0 gets the current inputs attached under new_info_list. Other ids
                // reach the view model with the row map as passed in.
                if (id == 0) {
                    // 头像采集，每次点击时拿到全部输入内容。
                    data["new_info_list"] =
                        getInputContent()
                }

                getViewModel().handle(452395, data)
            }
        }
        // 监听edittext内容变化，暂存字段。
        val changeListener = object : InputChangeListener {
            override fun onEditTextChanged(id: Int, text: String) {
                commitCardInfo[id] = text
            }
        }
        binding.businessCardDetailList.apply {
            layoutManager = LinearLayoutManager(context)
            // Every holder shares these two listeners, so all rows write into the same
            // commitCardInfo map and send clicks through the same view model action.
            mAdapter = BindableAdapter({ view ->
                BusinessCardEditViewHolder(view, clickListener, changeListener)
            }, R.layout.wm_item_business_card_edit, mutableListOf())
            adapter = mAdapter
        }
    }

    /**
     * Binds one row. Recycled views keep earlier state, so onBind sets visibility, filters, text
     * and the text watcher again on each bind.
     */
    inner class BusinessCardEditViewHolder(
        itemView: View,
        val clickListener: ItemViewClickListener,
        val inputListener: InputChangeListener
    ) : BindableViewHolder<Variant>(itemView) {

        private val binding: WmItemBusinessCardEditBinding =
            WmItemBusinessCardEditBinding.bind(itemView)

        override fun onBind(pos: Int, item: Variant) {
            // The click and focus callbacks below capture this map, so they send the data from
            // this bind rather than from a later one.
            val copyData = item.asMap().copy()

            val newContent: String =
                item.asMap().getString("BusinessCardEditBusinessCardItemListFields_kStringBusinessCardItemContent")
            val avatarUrl =
                item.asMap().getString("BusinessCardEditBusinessCardItemListFields_kStringBusinessCardItemItemRemark")
            binding.tvBusinessCardEditItemTitle.text =
                item.asMap().getString("BusinessCardEditBusinessCardItemListFields_kStringBusinessCardItemTitle")
            binding.tvBusinessCardHeaderName.text =
                item.asMap().getString("BusinessCardEditBusinessCardItemListFields_kStringBusinessCardItemTitle")
            binding.tvBusinessCardAvatarTips.text =
                item.asMap().getString("BusinessCardEditBusinessCardItemListFields_kStringBusinessCardItemHint")

            val id = item.asMap()
                .getInt("BusinessCardEditBusinessCardItemListFields_kIntegerBusinessCardItemItemId")
            itemView.setOnThrottleClickListener {
                clickListener.itemClick(copyData)
            }

            // The item type picks the layout. Type 0 shows the avatar and shows the tip only when
            // content is empty. Type 1 shows the text editor and makes the row non-clickable. Type
            // 2 shows only the header. Any other type is logged, and the row keeps whatever
            // visibility it had before.
            when (item.asMap().getInt("BusinessCardEditBusinessCardItemListFields_kIntegerBusinessCardItemItemType")) {
                0 -> {
                    binding.layoutTypeItemHeader.setVisible(false)
                    binding.layoutTypeItemContent.setVisible(true)
                    binding.layoutBusinessCardEditAvatar.setVisible(true)
                    binding.layoutBusinessCardEditAvatar.setAvatar(
                        newContent,
                        avatarUrl
                    )
                    binding.editorBusinessCardEditItemContentText.setVisible(false)
                    binding.tvBusinessCardAvatarTips.setVisible(TextUtils.isEmpty(newContent))
                }
                1 -> {
                    binding.layoutTypeItemHeader.setVisible(false)
                    binding.layoutTypeItemContent.setVisible(true)
                    binding.layoutBusinessCardEditAvatar.setVisible(false)
                    binding.editorBusinessCardEditItemContentText.setVisible(true)
                    binding.tvBusinessCardAvatarTips.setVisible(false)
                    itemView.isClickable = false
                }
                2 -> {
                    binding.layoutTypeItemHeader.setVisible(true)
                    binding.layoutTypeItemContent.setVisible(false)
                    binding.layoutBusinessCardEditAvatar.setVisible(false)
                    binding.editorBusinessCardEditItemContentText.setVisible(false)
                    binding.tvBusinessCardAvatarTips.setVisible(false)
                }
                else -> {
                    LoggerHolder.log(3, LogTag.DEFAULT.name, "[business_card]: invalid type = ${item.asMap().getInt("BusinessCardEditBusinessCardItemListFields_kIntegerBusinessCardItemItemType")}", null, "unknown_file", "unknown_method", 0)
                }
            }

            // The length limit comes from the row's id. Id 7 gets MaxBytesInputFilter plus
            // ChineseNoAllowInputFilter, and the other listed ids get MaxCharLengthInputFilter.
            // For example, id 1 gets a limit of 36 and id 0 gets Int.MAX_VALUE.
            MAX_BYTE_LENGTH[id]?.let {
                val lenFilter = if (id == 7) {
                    arrayOf<InputFilter>(
                        MaxBytesInputFilter(
                            it
                        ), ChineseNoAllowInputFilter()
                    )
                } else {
                    arrayOf<InputFilter>(MaxCharLengthInputFilter(it))
                }
                // Assigning filters replaces the editor's whole filter array.
                binding.editorBusinessCardEditItemContentText.filters = lenFilter
            }
            // The emoji filter is attached after the length filters are assigned, so that
            // assignment does not discard it.
            val emojiFilter = EmojiInputFilter()
            val editView = binding.editorBusinessCardEditItemContentText
            emojiFilter.addTo(editView)

            val listener = object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                    // no-op
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // no-op
                }

                // Every change reports the whole current string, not just the changed part.
                // commitCardInfo therefore always holds the full text for the id.
                override fun afterTextChanged(s: Editable?) {
                    LoggerHolder.log(7, LogTag.DEFAULT.name, "[business_card]: pos=$pos,itemId=$id, content=$s", null, "unknown_file", "unknown_method", 0)
                    s?.toString()?.let { inputListener.onEditTextChanged(id, it) }
                }
            }

            // The watcher from the previous bind is kept in the tag and removed here. Without
            // this, setting this row's text would fire the old watcher and store it under the old
            // row's id. Watchers would also pile up on recycled editors.
            if (editView.tag is TextWatcher) {
                editView.removeTextChangedListener(editView.tag as TextWatcher)
            }
            editView.hint =
                item.asMap().getString("BusinessCardEditBusinessCardItemListFields_kStringBusinessCardItemHint")
            // The text is set before the new watcher is added, so loading the content does not
            // count as an edit.
            editView.text = newContent.toEditable()
            editView.addTextChangedListener(listener)
            editView.tag = listener
            // When the editor gains focus, the row is reported the same way as a click. The post
            // queues the cursor move to the end of the text to run after work already pending on
            // the view's handler.
            editView.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    clickListener.itemClick(copyData)
                    editView.post {
                        editView.setSelection(editView.text.length)
                    }
                }
            }

        }

    }

    /**
     * Ids that are not listed here, such as 4, get no length filter on bind.
     */
    companion object {
        // id对应的文字输入最大字节数控制
        private val MAX_BYTE_LENGTH = mapOf(
            0 to Int.MAX_VALUE,
            1 to 36,
            2 to 50,
            3 to 50,
            5 to 20,
            6 to 50,
            7 to 20,
        )
    }
}
