/*
 * Shows a meeting's simultaneous-interpretation settings, driven by a view model: a switch, a
 * description line, and a list of interpreters that can be expanded. onStatelessInit stores the
 * expand and collapse titles. onFinishInflate binds the layout and wires up the list and the
 * checkbox. updateSimultaneous rebuilds the view from a variant map each time it is called. The
 * checkbox listener and updateSimultaneous share mAdapter, and updateSimultaneous uses binding, so
 * it depends on onFinishInflate having run first.
 */
package com.tencent.wemeet.module.siminterpret.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.tencent.wemeet.ktextensions.clearAllCompoundDrawables
import com.tencent.wemeet.module.siminterpret.R
import com.tencent.wemeet.module.siminterpret.databinding.WmLayoutSimultaneousMeetingInfoViewBinding
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.base.widget.list.BindableAdapter
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.LimitFreeIconUtil
import com.tencent.wemeet.sdk.util.PackageUtil
import com.tencent.wemeet.sdk.view.visible
import com.tencent.wemeet.sdk.view.setMarginEnd
import com.tencent.wemeet.sdk.view.setMarginStart
import com.umeng.analytics.autotrack.ClickTracker

@WemeetModule(name = "sim_interpret")
class SimInterpretMeetingInfoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr), MVVMStatefulView {

    /**
     * Assigned in onFinishInflate; reading it before then throws because it is lateinit.
     */
    private lateinit var binding: WmLayoutSimultaneousMeetingInfoViewBinding
    override val viewModelMetadata: ViewModelMetadata
        get() = ViewModelMetadata.of(10)

    /**
     * Rows are inflated from wm_item_translator_info and filled by TranslatorViewHolder.
     */
    private val mAdapter = BindableAdapter<TranslatorItem>(
        { itemView: View -> TranslatorViewHolder(itemView) },
        R.layout.wm_item_translator_info
    )

    /**
     * Labels for the expand checkbox, filled from the stateless init map and swapped by its
     * checked listener.
     */
    private var mTextExpandMembers: String = ""
    private var mTextFoldMembers: String = ""


    /**
     * One interpreter row; updateSimultaneous puts the formatted phone display string into
     * memberId, and the two language names into lang1 and lang2.
     */
    data class TranslatorItem(var memberId: String, var lang1: String, var lang2: String) {
        /**
         * Wraps memberId under the "translator" key.
         */
        fun toVariantMap(): Variant.Map = Variant.ofMap("translator" to memberId)

        override fun toString(): String {
            return "translator info : $memberId"
        }
    }

    /**
     * Loads the checkbox titles once; the checked listener reads them later.
     */
    override fun onStatelessInit(value: Variant.Map) {
        super.onStatelessInit(value)
        mTextExpandMembers = value.getString("si_member_list_expand_title")
        mTextFoldMembers = value.getString("si_member_list_collapse_title")
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = WmLayoutSimultaneousMeetingInfoViewBinding.bind(this)
        binding.rvTranslator.adapter = mAdapter
        binding.rvTranslator.isNestedScrollingEnabled = false
        binding.rvTranslator.layoutManager = LinearLayoutManager(context)
        // Checked means expanded. The label becomes the collapse title, and the list is shown only
        // if the adapter holds rows. Unchecked always hides the list. CompoundButton also fires
        // this listener on programmatic changes, so those are reported to ClickTracker too.
        binding.cbExpandSimultaneousMembers.setOnCheckedChangeListener { buttonView: CompoundButton, isChecked: Boolean ->
            if (isChecked) {
                buttonView.text = mTextFoldMembers
                if (mAdapter.itemCount != 0) {
                    binding.rvTranslator.setVisibility(View.VISIBLE)
                }
            } else {
                buttonView.text = mTextExpandMembers
                binding.rvTranslator.setVisibility(View.GONE)
            }
            ClickTracker.trackViewOnClick(buttonView)
        }

        // The app's display name is inserted into the modify-tips string shown by tvSiModifyDesc.
        val appName: String =
            PackageUtil.getAppName(context, context.packageName, "")
        binding.tvSiModifyDesc.messageText =
            resources.getString(
                R.string.wm_simultaneous_modify_tips,
                appName
            )

    }

    @VMProperty(name = 1200)
    fun updateSimultaneous(siData: Variant.Map) {

        //clear data
        binding.tvSimultaneousPromp.clearAllCompoundDrawables()
        binding.tvSimultaneousPromp.compoundDrawablePadding = 0
        binding.tvSiModifyDesc.visibility = GONE
        binding.switchSimultaneous.setButtonDrawable(null)
        binding.switchSimultaneous.setMarginEnd(DimenUtil.dp2px(16f))

        // Only the creator gets the checkbox for expanding the member list.
        if (siData.getBoolean("is_creator")) {
            binding.cbExpandSimultaneousMembers.visibility = View.VISIBLE
        } else {
            binding.cbExpandSimultaneousMembers.visibility = View.GONE
        }
        binding.switchSimultaneous.setText(siData.getString("si_enable_text"))

        // The has check makes a missing key count as false.
        val showLimitFree: Boolean =
            siData.has("is_si_show_limit_free_icon") && siData.getBoolean("is_si_show_limit_free_icon")
        LimitFreeIconUtil.updateForLimitFree(
            binding.cbExpandSimultaneousMembers,
            showLimitFree,
            siData
        )

        val translators: MutableList<TranslatorItem> = mutableListOf()
        // Every member entry needs at least two items in language_list: item 0 is shown as the
        // left language and item 1 as the right. A list with one item makes the index 1 lookup
        // throw.
        siData.get("si_member_list").asList().forEach {
            val map = it.asMap()
            val languageList = map.get("language_list").asList()
            val leftLang = languageList[0].asMap().getString("name")
            val rightLang = languageList[1].asMap().getString("name")
            val phone = context.resources.getString(
                R.string.wm_simultaneous_phone_display, map.getString("phone_area"), map.getString(
                    "phone_no"
                )
            )
            translators.add(TranslatorItem(phone, leftLang, rightLang))
        }
        // Replaces the whole row set on each update instead of merging with the previous rows.
        mAdapter.notifyDataSetChanged(translators)
        binding.switchSimultaneous.isChecked = visible
    }

    private inner class TranslatorViewHolder(itemView: View) : BindableViewHolder<TranslatorItem>(itemView) {
        /**
         * Views are looked up on every bind. The name's start margin is set to 0 so that a reused
         * row keeps no earlier margin.
         */
        override fun onBind(position: Int, item: TranslatorItem) {
            itemView.findViewById<TextView>(R.id.tvTranslatorName).apply {
                text = item.memberId
                setMarginStart(0)
            }
            itemView.findViewById<TextView>(R.id.tvLang1).text = item.lang1
            itemView.findViewById<TextView>(R.id.tvLang2).text = item.lang2
        }
    }
}
