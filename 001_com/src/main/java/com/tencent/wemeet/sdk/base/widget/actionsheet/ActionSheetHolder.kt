/*
 * Hands out one reusable action sheet per BaseActivity, cached in that activity's
 * actionSheetHolder. The three public entry points differ only in layout flags and whether an MVVM
 * view is bound, and all of them go through doGetInstance. doGetInstance reuses the cached
 * ActionSheet unless it is missing, dismissing or built with other center/land flags. It returns
 * null for a non-BaseActivity, for a view with no attached view model, or when a matching sheet is
 * already showing.
 */
package com.tencent.wemeet.sdk.base.widget.actionsheet

import android.app.Activity
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.base.BaseActivity

class ActionSheetHolder {

    companion object {
        @JvmStatic
        fun get(view: MVVMView<*>): ActionSheetInterface? {
            if (!view.isViewModelAttached()) return null
            return doGetInstance(view.getActivity(), view, center = false, land = false)
        }

        @JvmStatic
        fun getCenter(view: MVVMView<*>, land: Boolean): ActionSheetInterface? {
            if (!view.isViewModelAttached()) return null
            return doGetInstance(view.getActivity(), view, center = true, land)
        }

        @JvmStatic
        fun getUnmanaged(activity: Activity): ActionSheetInterface? {
            return doGetInstance(activity, null, center = false, false)
        }

        private fun doGetInstance(
            activity: Activity,
            view: MVVMView<*>?,
            center: Boolean,
            land: Boolean
        ): ActionSheetInterface? {
            // Only BaseActivity carries an actionSheetHolder, so any other activity gets no sheet.
            if (activity !is BaseActivity) return null

            return with(activity.actionSheetHolder) {
                var actionSheet = mActionSheet
                // Replace a missing, dismissing or differently configured sheet
                if (actionSheet == null || actionSheet.isDismissing() || actionSheet.mCenter != center || actionSheet.mLand != land) {
                    actionSheet = ActionSheet(activity, center, land)
                    mActionSheet = actionSheet
                }
                if (actionSheet.isShowing() && actionSheet.mCenter == center && actionSheet.mLand == land) {
                    return null
                }
                // init runs on every hand-out, reused sheets included; getUnmanaged passes a null
                // view here.
                actionSheet.init(view)
                actionSheet
            }
        }
    }

    private var mActionSheet: ActionSheet? = null

    fun clear() {
        mActionSheet = null
    }
}
