/*
 * Presents a bottom sheet of selectable options, each row showing a content label and a check mark
 * on the preselected type. show() either re-shows an existing sheet found by tag or builds a new
 * one. For a new sheet it puts the list, title and default type into arguments and the click
 * callback into a field. onViewCreated reads those arguments back and inflates one row per list
 * entry, keeping weak references to every row's check mark. A tap clears them all, marks the
 * tapped row, reports its item_desc and type to the callback and dismisses the sheet.
 */
package com.tencent.wemeet.module.schedulemeeting.fragment

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.tencent.wemeet.module.schedulemeeting.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.putVariant
import com.tencent.wemeet.sdk.base.BaseBottomSheetFragment
import com.tencent.wemeet.sdk.base.widget.bottomsheet.BottomSheetFragment
import com.tencent.wemeet.sdk.giftcard.BuesinessBottomSheetFragment
import com.tencent.wemeet.sdk.view.setVisible
import com.umeng.analytics.autotrack.ClickTracker
import java.lang.ref.WeakReference

class MemberShipFragment : BuesinessBottomSheetFragment() {

    override val layoutId: Int
        get() = R.layout.wm_fragment_member_ship

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    /**
     * Set by show() before the fragment is added; it lives only in this field and is not part of
     * the arguments bundle.
     */
    private var mItemClickListener: ((String, Int) -> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val itemsVariant = arguments?.getParcelable<Variant>(items)
        // The list comes from the Variant that show() stored under the items key.
        val memberShipList: Variant.List = (itemsVariant as Variant).asList()
        val tvTitle = view.findViewById<TextView>(R.id.title)
        val tvMemberShipPanel = view.findViewById<LinearLayout>(R.id.memberShipPanel)
        val layoutTemplate = view.findViewById<RelativeLayout>(R.id.layoutTemplate)
        val ivClose = view.findViewById<View>(R.id.close)
        ivClose.setOnClickListener {
            dismiss()
            ClickTracker.trackViewOnClick(it)
        }
        // getInt yields 0 when arguments exist but lack the key; the value is null only when there
        // are no arguments at all.
        val defaultMemberShipType = arguments?.getInt(defaultSelectedMembersShipType)
        tvTitle.text = arguments?.getString(title)
        // Each entry is read as a map with keys content, item_desc and type. For example, with a
        // default of 2 and entries of types 1, 2 and 3, only the second row starts checked.
        for (item: Variant in memberShipList) {
            val itemView = View.inflate(context, R.layout.wm_fragment_item_view, null)
            val leftTitle = itemView.findViewById<TextView>(R.id.leftTitle)
            leftTitle.text = item.asMap().getString("content")
            val choiceStr: String = item.asMap().getString("item_desc")
            val choiceType: Int = item.asMap().getInt("type")
            val ivChecked = itemView.findViewById<ImageView>(R.id.ivChecked)
            ivChecked.setVisible(defaultMemberShipType != null && choiceType == defaultMemberShipType)
            itemView.setOnClickListener {
                // Every row's mark is cleared before this one is set, so at most one row shows as
                // checked; references whose views are gone are skipped.
                imageViewList.forEach { ref ->
                    val iv = ref.get() ?: return@forEach
                    iv.setVisible(false)
                }
                ivChecked.setVisible(true)
                // The callback receives the item_desc and type captured when this row was built.
                mItemClickListener?.invoke(choiceStr, choiceType)
                dismiss()
                ClickTracker.trackViewOnClick(it)
            }
            // A weak reference lets the list hold each check mark without keeping the row view
            // alive.
            val wr = WeakReference<ImageView>(ivChecked)
            imageViewList.add(wr)
            tvMemberShipPanel.addView(itemView, layoutTemplate.layoutParams)
        }
    }

    /**
     * Initialized at construction, so it already exists when onViewCreated fills it.
     */
    private val imageViewList: MutableList<WeakReference<ImageView>> = arrayListOf()

    /**
     * Private, yet reachable from the companion's show(), which is the only caller here.
     */
    private fun setItemClickListener(listener: (String, Int) -> Unit) {
        mItemClickListener = listener
    }

    companion object {
        /**
         * Tag used to find an already added instance, so show() does not stack a second copy of
         * this sheet.
         */
        private const val FRAGMENT_TAG = "dialog_member_ship_detail"
        private const val items = "item"
        private const val title = "title"
        private const val defaultSelectedMembersShipType = "defaultSelect"

        /**
         * Returns true when a new sheet is added and false when an existing one is reused; on
         * reuse, the passed data and listener are not applied.
         */
        fun show(host: Host, data: MemberShipData, itemClickListener: (String, Int) -> Unit): Boolean {
            val fm = host.castActivity().supportFragmentManager
            val detailFragment = fm.findFragmentByTag(FRAGMENT_TAG) as? BaseBottomSheetFragment
            val dialog = detailFragment?.dialog
            // A fragment found by tag but without a dialog also takes this path, and a new
            // instance is added.
            if (dialog == null) {
                // Hides the dialog of the most recently added bottom sheet, when it is a
                // BottomSheetFragment, so the new sheet takes its place on screen.
                val fm = host.castActivity().supportFragmentManager
                (fm.fragments.findLast { it is BaseBottomSheetFragment } as? BottomSheetFragment)?.dialog?.hide()

                // commitNowAllowingStateLoss applies the add synchronously and tolerates already
                // saved state, so the fragment is attached before show() returns.
                fm.beginTransaction().add(
                    MemberShipFragment().apply {
                        arguments = Bundle().apply {
                            putVariant(items, data.list.variant)
                            putString(title, data.title)
                            putInt(defaultSelectedMembersShipType, data.defaultSelectMemberShipType)
                        }
                        setItemClickListener(itemClickListener)
                    },
                    FRAGMENT_TAG
                ).commitNowAllowingStateLoss()
                return true
            } else {
                // A hidden dialog of an existing sheet is shown again instead of adding another
                // fragment.
                if (!dialog.isShowing) {
                    dialog.show()
                }
                return false
            }
        }
    }
}
