/*
 * Shows the simultaneous-interpretation section of a meeting schedule screen: a switch, a tip line
 * and a foldable list of translators. The host passes in a view model and the fold/expand labels,
 * then calls updateSimultaneous with a Variant map. That call lays the section out for the
 * schedule-change mode or the normal mode, and hides the whole view when the feature is off. It
 * also turns each member entry into a TranslatorItem row for the adapter. The fold checkbox shows
 * or hides the list, and when opened it also reports to the view model.
 */
package com.tencent.wemeet.sdk.meeting.premeeting.schedule.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.tencent.wemeet.ktextensions.clearAllCompoundDrawables
import com.tencent.wemeet.ktextensions.setLeftCompoundDrawablesWithIntrinsicBounds
import com.tencent.wemeet.module.base.databinding.WmLayoutSimultaneousMeetingTranslatorBinding
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.base.widget.list.BindableAdapter
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.LimitFreeIconUtil
import com.tencent.wemeet.sdk.util.PackageUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.setMarginEnd
import com.tencent.wemeet.sdk.view.setMarginStart
import com.umeng.analytics.autotrack.ClickTracker

class SimultaneousDetailView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val binding: WmLayoutSimultaneousMeetingTranslatorBinding
    private var mViewModel: StatefulViewModel? = null
    /**
     * Set by updateSimultaneous and read by VH.onBind, so rows bound afterwards use the indent for
     * the mode that was last passed in.
     */
    private var modifyMeeting: Boolean = false

    /**
     * Each row uses wm_item_translator_info with a VH holder; updateSimultaneous replaces all the
     * rows at once through notifyDataSetChanged(list).
     */
    private val mAdapter =
        BindableAdapter<TranslatorItem>(
            { VH(it) },
            com.tencent.wemeet.module.base.R.layout.wm_item_translator_info
        )

    init {
        binding = WmLayoutSimultaneousMeetingTranslatorBinding.inflate(LayoutInflater.from(context), this, true)
        binding.rvTranslator.adapter = mAdapter
        // Nested scrolling is turned off, so this list does not take part in nested scroll
        // gestures with a scrolling parent.
        binding.rvTranslator.isNestedScrollingEnabled = false
        binding.rvTranslator.layoutManager = LinearLayoutManager(context)
        binding.cbExpandSimultaneousMembers.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                buttonView.text = mTextFoldMembers
                // Unfolding with no rows keeps the list hidden, so an empty list never becomes
                // visible this way.
                if (mAdapter.itemCount != 0) {
                    binding.rvTranslator.visibility = View.VISIBLE
                }
                // The unfold is only reported once setViewModel has been called; before that, only
                // the label and the list change.
                mViewModel?.let {
                    LoggerHolder.log(6, LogTag.DEFAULT.name, "MeetingInfo_kActionClickInviteListUnfold", null, "unknown_file", "unknown_method", 0)
                    it.handle(25)
                }
            } else {
                buttonView.text = mTextExpandMembers
                // Folding hides the list whether or not it has rows.
                binding.rvTranslator.visibility = View.GONE
            }
            ClickTracker.trackViewOnClick(buttonView)
        }
        val packageName= context.packageName
        val appName = PackageUtil.getAppName(context, packageName,"")
        // The tip is formatted with the app's display name once, at construction.
        binding.tvSiModifyDesc.messageText = (resources.getString(com.tencent.wemeet.module.base.R.string.wm_simultaneous_modify_tips, appName))
    }

    data class TranslatorItem(
        var memberId: String,
        var lang1: String,
        var lang2: String
    ) {
        /**
         * Only the member id goes into the map; the two languages are left out.
         */
        fun toVariantMap(): Variant.Map = Variant.ofMap("translator" to memberId)
        override fun toString(): String {
            return "translator info : $memberId"
        }
    }

    fun setViewModel(viewModel: StatefulViewModel) {
        mViewModel = viewModel
    }

    /**
     * The checkbox listener reads these labels each time it toggles, so the new text shows from
     * the next toggle on.
     */
    fun updateTextFoldAndExpandValue(foldValue: String, expandValue:String){
        mTextExpandMembers = expandValue
        mTextFoldMembers = foldValue
    }

    private var mTextExpandMembers: String = ""
    private var mTextFoldMembers: String = ""

    private inner class VH(itemView: View) : BindableViewHolder<TranslatorItem>(itemView) {
        override fun onBind(pos: Int, item: TranslatorItem) {
            itemView.findViewById<TextView>(com.tencent.wemeet.module.base.R.id.tvTranslatorName).apply {
                text = item.memberId
                // In schedule-change mode each name is indented by 34 dp; otherwise it has no
                // start margin.
                setMarginStart(if (modifyMeeting) DimenUtil.dp2px(34f) else 0)
            }
            itemView.findViewById<TextView>(com.tencent.wemeet.module.base.R.id.tvLang1).text = item.lang1
            itemView.findViewById<TextView>(com.tencent.wemeet.module.base.R.id.tvLang2).text = item.lang2
        }
    }

    fun updateSimultaneous(siData: Variant.Map, modifyMeeting: Boolean) {
        this.modifyMeeting = modifyMeeting
        // In schedule-change mode the switch is dimmed and not clickable, the change tip shows and
        // the expand checkbox is hidden.
        if (modifyMeeting) {
            binding.switchSimultaneous.alpha = 0.3f
            binding.switchSimultaneous.isClickable = false
            binding.switchSimultaneous.text = ""
            binding.tvSiModifyDesc.visibility = View.VISIBLE
            binding.cbExpandSimultaneousMembers.visibility = View.GONE
            binding.tvSimultaneousPromp.compoundDrawablePadding = DimenUtil.dp2px(com.tencent.wemeet.module.base.R.dimen.dp_10)
            binding.tvSimultaneousPromp.setLeftCompoundDrawablesWithIntrinsicBounds(com.tencent.wemeet.module.base.R.drawable.wm_schedule_siminterpret)
        } else {
            binding.tvSimultaneousPromp.clearAllCompoundDrawables()
            binding.tvSimultaneousPromp.compoundDrawablePadding = 0
            binding.tvSiModifyDesc.visibility = View.GONE
            binding.switchSimultaneous.buttonDrawable = null
            binding.switchSimultaneous.setMarginEnd(DimenUtil.dp2px(16f))
            // In normal mode only a map with is_creator true shows the expand checkbox.
            if(siData.getBoolean("is_creator")) {
                binding.cbExpandSimultaneousMembers.visibility = View.VISIBLE
            }else {
                binding.cbExpandSimultaneousMembers.visibility = View.GONE
            }
        }
        val siEnable = siData.getBoolean("si_enable")
        if (siEnable) {
            this.visibility = View.VISIBLE
            // The icon flag counts only when the key exists and is true; the has check avoids
            // reading a missing key.
            LimitFreeIconUtil.updateForLimitFree(binding.cbExpandSimultaneousMembers, siData.has("is_si_show_limit_free_icon") && siData.getBoolean("is_si_show_limit_free_icon"),siData)
            val list = mutableListOf<TranslatorItem>()
            siData.get("si_member_list").asList().forEach { si ->
                si.asMap().let { member ->
                    member.get("language_list").asList().let { langList ->
                        val map1 = langList[0].asMap()
                        // The first two entries of language_list form the translator's language
                        // pair, so each member needs at least two entries.
                        val lang1 = map1.getString("name")
                        val map2 = langList[1].asMap()
                        val lang2 = map2.getString("name")
                        // The shown name is built from phone_area and phone_no through a string
                        // resource, not from a member name.
                        val name = context.resources.getString(com.tencent.wemeet.module.base.R.string.wm_simultaneous_phone_display, member.getString("phone_area"), member.getString("phone_no"))
                        list.add(TranslatorItem(name, lang1, lang2))
                    }
                }
            }
            // 如果是改期, 且成员列表为空, 不展示listView
            if (modifyMeeting){
                if (list.size == 0){
                    binding.rvTranslator.visibility = View.GONE
                }else {
                    binding.rvTranslator.visibility = View.VISIBLE
                }
            }
            // The adapter always gets the full new list; in normal mode the list's visibility
            // stays under the fold checkbox's control.
            mAdapter.notifyDataSetChanged(list)
        } else {
            // When the feature is off the whole section is hidden and the adapter keeps its
            // earlier rows.
            this.visibility = View.GONE
        }
        // In both branches the switch ends up matching si_enable.
        binding.switchSimultaneous.isChecked = siEnable
    }
}
