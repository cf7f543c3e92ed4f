/*
 * Shows a dialog listing expiry entries, one row per map in a Variant list. The init block's
 * setContentView call sets up the RecyclerView adapter and the confirm button, so the adapter
 * exists before onBindExpireList runs. onBindExpireList rebuilds the items and passes them to the
 * adapter. Its view holders fill each row and, when a row's pay button is tapped, run
 * tvExpireItemPayMonthlyClickListener and then dismiss.
 */
package com.tencent.wemeet.module.account.view.dialog

import android.content.Context
import android.view.View
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.LinearLayoutManager
import com.tencent.wemeet.ktextensions.toColorOrDefault
import com.tencent.wemeet.module.account.R
import com.tencent.wemeet.module.account.databinding.WmDialogExpireInfoBinding
import com.tencent.wemeet.module.account.databinding.WmItemExpiraInfoBinding
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.base.widget.list.BindableAdapter
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import com.tencent.wemeet.sdk.uikit.dialog.WmDialog
import com.umeng.analytics.autotrack.ClickTracker

class ExpireInfoDialog(ctx: Context) : WmDialog(ctx) {
    private val mData = mutableListOf<ExpireInfoItem>()
    /**
     * Declared above the init block so it is already inflated when init passes its root to
     * setContentView; placed below it, it would not yet be initialised there.
     */
    private val binding : WmDialogExpireInfoBinding = WmDialogExpireInfoBinding.bind(
        View.inflate(this.context, R.layout.wm_dialog_expire_info, null) 
    )

    init {
        setContentView(binding.root)
    }

    override fun setContentView(view: View) {
        super.setContentView(view)
        binding.dialogExpireInfo.visibility = View.VISIBLE
        mAdapter = BindableAdapter({ itemView -> ExpireInfoViewHolder(itemView) }, R.layout.wm_item_expira_info)
        binding.rvExpireInfoList.adapter = mAdapter
        binding.rvExpireInfoList.layoutManager = LinearLayoutManager(context)
        /** 确定按钮点击事件 */
        binding.btnPositive.setOnClickListener {
            dismiss()
            ClickTracker.trackViewOnClick(it)
        }

    }
    /**
     * Assigned only in setContentView; onBindExpireList depends on that having run first, which
     * the init block guarantees.
     */
    private lateinit var mAdapter : BindableAdapter<ExpireInfoItem> 
    var tvExpireItemPayMonthlyClickListener: (() -> Unit)? = null

    /** 设置标题 */
    fun setLeftTitle(title: String) {
        binding.tvExpireDialogTitle.text = title
    }

    private var mDialogContentType : Int = 0

    /** 设置内容类型 */
    fun setContentType(contentType: Int) {
        mDialogContentType = contentType
    }

    /** 绑定列表数据 */
    fun onBindExpireList(src : Variant.List) {
        // Works on a copy and clears mData first, so each call replaces the rows instead of
        // appending; an empty source leaves the list empty.
        val list = src.copy()
        mData.clear()
        list.forEach {
            with(it.asMap()) {
                mData += ExpireInfoItem(itemType = ITEM_TYPE_NORMAL).apply {
                    expireItemTitle = getString("title")
                    expireItemTitleColor = getString("title_color").toColorOrDefault()
                    payMonthlyTipsText = getString("btn_title")
                    payMonthlyTipsTextColor = getString("btn_title_color").toColorOrDefault()
                    expireTipsText = getString("date")
                }
            }
        }
        mAdapter.notifyDataSetChanged(mData)
    }

    /**
     * ViewHolder
     */
    private inner class ExpireInfoViewHolder(itemView: View) : BindableViewHolder<ExpireInfoItem>(itemView) {
        private val binding : WmItemExpiraInfoBinding = WmItemExpiraInfoBinding.bind(itemView)
        init {
            binding.tvExpireItemPayMonthly.setOnClickListener {
                // The callback runs before dismiss; with no listener set, a tap only dismisses and
                // tracks the click.
                tvExpireItemPayMonthlyClickListener?.invoke()
                this@ExpireInfoDialog.dismiss()
                ClickTracker.trackViewOnClick(it)
            }
        }
         override fun onBind(pos: Int, item: ExpireInfoItem) {
             with(binding){
                 tvExpireItemTitle.text = item.expireItemTitle
                 tvExpireItemPayMonthly.text = item.payMonthlyTipsText
                 // The pay button is hidden when its text is empty or whitespace, e.g. a btn_title
                 // of "  " gives GONE.
                 tvExpireItemPayMonthly.visibility = if (item.payMonthlyTipsText.isNullOrBlank()) View.GONE else View.VISIBLE
                 tvExpireItemDate.text = item.expireTipsText
                 tvExpireItemTitle.setTextColor(item.expireItemTitleColor)
                 tvExpireItemPayMonthly.setTextColor(item.payMonthlyTipsTextColor)
             }
        }
    }

    /**
     * Only itemType is in the primary constructor, so the generated equals, hashCode and copy
     * ignore the text and color fields; two rows with different titles compare equal.
     */
    data class ExpireInfoItem(
            val itemType: Int = ITEM_TYPE_NORMAL,
    ) {
        var expireItemTitle = ""
        @ColorInt
        var expireItemTitleColor = 0
        var payMonthlyTipsText = ""
        @ColorInt
        var payMonthlyTipsTextColor = 0
        var expireTipsText = ""
    }

    companion object {
        const val ITEM_TYPE_NORMAL = 1
    }
}
