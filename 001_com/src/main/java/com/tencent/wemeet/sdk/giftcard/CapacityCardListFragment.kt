/*
 * A bottom sheet that lists capacity cards for the hosting activity, which must implement Host.
 * The show method stores the items and the current selection in the arguments Bundle. The sheet
 * reads them back on every resume to fill the list view. Picking or clearing a card notifies the
 * host and dismisses. On dismiss, the host gets a cancel with the original items unless a choice
 * was made, then always a dismiss notice.
 */
package com.tencent.wemeet.sdk.giftcard

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.putVariant
import com.tencent.wemeet.sdk.base.BaseBottomSheetFragment
import com.tencent.wemeet.sdk.base.widget.bottomsheet.BottomSheetFragment

class CapacityCardListFragment : BottomSheetFragment() {

    /**
     * This is nulled in onDestroyView so the destroyed view is not retained.
     */
    private var mRootView: CapacityCardListView? = null
    /**
     * Set once a card is picked or cleared so dismissing afterwards is not reported as a cancel.
     */
    private var selected = false

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup?): View {
        return inflater.inflate(R.layout.wm_fragment_capacity_card_list, container, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mRootView = view.findViewById(R.id.rootView)
        mRootView?.binding?.let {
            it.close?.setOnClickListener {
                dismiss()
            }
        }
        mRootView?.setClearCardCallback {
            selected = true
            castCallback()?.onCapacityCardCleared()
            dismiss()
        }
        mRootView?.setSelectCardCallback { cardId, cardItem ->
            selected = true
            castCallback()?.onCapacityCardSelected(cardId, cardItem)
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mRootView = null
    }

    override fun onResume() {
        super.onResume()
        // This runs on each resume, so the list is refilled from arguments every time. Nothing is
        // shown if no items were passed.
        getInitItems()?.also { mRootView?.initCardItems(it, getSelectedCardId()) }
    }

    /**
     * Returns null when arguments or the item variant are absent.
     */
    private fun getInitItems(): Variant.List? = arguments?.getParcelable<Variant>(ARG_ITEMS)?.asList()

    private fun getSelectedCardId(): Variant? = arguments?.getParcelable(ARG_SELECTED)

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        castCallback()?.let {
            getInitItems()?.also { list ->
                if (!selected) {
                    it.onCapacityCardListCancel(list)
                }
            }
            it.onCapacityCardListDismiss()
        }
    }

    /**
     * Returns null when detached. A non-null activity that does not implement Host makes this cast
     * throw.
     */
    private fun castCallback(): Host? = activity as Host?

    interface Callback {
        fun onCapacityCardCleared()
        fun onCapacityCardSelected(cardId: String, cardItem: Variant)
        fun onCapacityCardListCancel(items: Variant.List)
        fun onCapacityCardListDismiss()
    }

    interface Host : Callback, BaseBottomSheetFragment.Host

    companion object {

        private const val FRAGMENT_TAG = "dialog_capacity_cards"

        private const val ARG_ITEMS = "arg_items"
        private const val ARG_SELECTED = "arg_selected_id"

        /**
         * Returns true only when a new sheet is added. Reusing a live sheet returns false, and a
         * hidden one is shown again first.
         */
        fun show(
            host: Host,
            items: Variant.List,
            selectedCardId: Variant? = null,
        ): Boolean {
            val fm = host.castActivity().supportFragmentManager
            val existingDialog =
                fm.findFragmentByTag(FRAGMENT_TAG) as? BaseBottomSheetFragment
            // This is true both when no fragment has the tag and when it exists without a dialog.
            if ((existingDialog?.dialog) == null) {
                val curDialog =
                    fm.fragments.lastOrNull { it is BaseBottomSheetFragment } as? BottomSheetFragment
                // Hides the most recently added other sheet. If that sheet is not a
                // BottomSheetFragment, the safe cast yields null and nothing is hidden.
                curDialog?.dialog?.hide()

                // Committing now, even after state is saved, makes the fragment findable by tag on
                // the next show call.
                fm.beginTransaction().add(CapacityCardListFragment().apply {
                    arguments = Bundle().apply {
                        putVariant(ARG_ITEMS, items.variant)
                        // The key is left out when there is no selection, so getSelectedCardId
                        // returns null.
                        selectedCardId?.let { putVariant(ARG_SELECTED, it) }
                    }
                }, FRAGMENT_TAG).commitNowAllowingStateLoss()
                return true
            } else if ((existingDialog.dialog?.isShowing) != true) {
                existingDialog.dialog?.show()
            }
            return false
        }
    }

}
