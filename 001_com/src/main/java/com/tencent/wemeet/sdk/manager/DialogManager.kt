/*
 * Tracks the dialog fragments, dialogs, activities and popup windows registered with it, so all of
 * them can be closed in one call. Callers add each window when it appears and remove it when it
 * goes. dismissAllDialog then finishes or dismisses each one and clears every list. Code reaches
 * it through the lazily built companion instance.
 */
package com.tencent.wemeet.sdk.manager

import android.app.Activity
import android.app.Dialog
import android.widget.PopupWindow

import androidx.fragment.app.DialogFragment

class DialogManager {
    private val dialogFragmentList = mutableListOf<DialogFragment>()
    private val dialogList = mutableListOf<Dialog>()
    private val dialogActivityList = mutableListOf<Activity>()
    private val popupWindowList = mutableListOf<PopupWindow>()

    /**
     * Counts only activities still registered, and drops to 0 after dismissAllDialog.
     */
    val dialogActivitySize: Int
        get() = dialogActivityList.size

    fun add(dialogFragment: DialogFragment) {
        dialogFragmentList.add(dialogFragment)
    }

    fun remove(dialogFragment: DialogFragment) {
        dialogFragmentList.remove(dialogFragment)
    }

    fun add(dialog: Dialog) {
        dialogList.add(dialog)
    }

    fun remove(dialog: Dialog) {
        dialogList.remove(dialog)
    }

    fun add(activity: Activity) {
        dialogActivityList.add(activity)
    }

    fun remove(activity: Activity){
        dialogActivityList.remove(activity)
    }

    fun add(popupWindow: PopupWindow) {
        popupWindowList.add(popupWindow)
    }

    fun remove(popupWindow: PopupWindow) {
        popupWindowList.remove(popupWindow)
    }

    /**
     * Activities are finished first, then dialogs, fragments and popups. Each list is cleared
     * after its loop, so a second call dismisses nothing twice and later adds start from empty.
     */
    fun dismissAllDialog() {
        dialogActivityList.forEach { activity ->
            activity.finish()
        }
        dialogActivityList.clear()
        dialogList.forEach { dialog ->
            dialog.dismiss()
        }
        dialogList.clear()
        dialogFragmentList.forEach { dialogFragment ->
            dialogFragment.dismissAllowingStateLoss()
        }
        dialogFragmentList.clear()
        popupWindowList.forEach { popupWindow ->
            popupWindow.dismiss()
        }
        popupWindowList.clear()
    }

    companion object {
        /**
         * Built on first access, with no locking.
         */
        val instance by lazy(LazyThreadSafetyMode.NONE) {
            DialogManager()
        }
    }
}
