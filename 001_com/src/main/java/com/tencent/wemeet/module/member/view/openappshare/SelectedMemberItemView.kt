/*
 * A list row showing one selected member's title, optional subtitle and avatar. Its content comes
 * from its own view model: initData sends the row's Variant, and the view model answers through
 * the two properties below. The row keeps that Variant so a delete-button click can hand it to the
 * single registered OnDeleteClickListener.
 */
package com.tencent.wemeet.module.member.view.openappshare

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.tencent.wemeet.module.member.databinding.WmOpenAppShareSelectedMemberItemBinding
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.umeng.analytics.autotrack.ClickTracker

@WemeetModule(name = "member")
class SelectedMemberItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), MVVMView<StatefulViewModel>, android.view.View.OnClickListener {
    private val binding = WmOpenAppShareSelectedMemberItemBinding.inflate(LayoutInflater.from(context), this)
    override val viewModelType: Int = 22

    /**
     * The Variant is kept so the delete click can report which item it belongs to; before
     * initData, a click reports null.
     */
    fun initData(data: Variant) {
        getViewModel().handle(0, data)
        mData = data
    }

    // region delete click listener
    interface OnDeleteClickListener {
        fun onDeleteClick(data: Variant?)
    }

    fun setOnDeleteClickListener(listener: OnDeleteClickListener) {
        mListener = listener
    }
    // endregion

    // region event implement
    override fun onClick(view: android.view.View) {
        // With no listener set, the click is only tracked.
        mListener?.onDeleteClick(mData)
        ClickTracker.trackViewOnClick(view)
    }
    // endregion

    // region view model properties
    @VMProperty(name = 0)
    fun handleContent(data: Variant.Map) {
        binding.title.text = data.getString("title")
        // The subtitle shows only when the key exists and is non-empty. Otherwise it is cleared
        // and set GONE, so a reused row does not keep an earlier member's subtitle.
        if (data.has("sub_title") && data.getString("sub_title").isNotEmpty()) {
            binding.subTitle.text = data.getString("sub_title")
            binding.subTitle.visibility = android.view.View.VISIBLE
        } else {
            binding.subTitle.text = ""
            binding.subTitle.visibility = android.view.View.GONE
        }
    }

    @VMProperty(name = 1)
    fun handleAvatarInfo(data: Variant.Map) {
        // A missing "visible" key counts as hidden. The avatar loads only when visible and
        // "user_info" is present, so a visible row without user_info keeps whatever the avatar
        // view last showed.
        val isVisible = if (data.has("visible")) data.getBoolean("visible") else false
        binding.avatarView.visibility = if (isVisible) android.view.View.VISIBLE else android.view.View.GONE
        if (isVisible && data.has("user_info")) {
            binding.avatarView.load(data.get("user_info").asMap())
        }
    }
    // endregion

    init {
        // Property initializers and init blocks run in declaration order. binding is ready here,
        // but mListener and mData are initialized after this block, so anything assigned to them
        // here would be overwritten with null.
        binding.btnDelete.setOnClickListener(this)
    }

    private var mListener: OnDeleteClickListener? = null
    private var mData: Variant? = null
}
