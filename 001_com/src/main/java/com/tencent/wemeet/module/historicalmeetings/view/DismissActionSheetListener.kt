/*
 * Action sheet item click handler that closes its sheet whatever item was tapped.
 */
package com.tencent.wemeet.module.historicalmeetings.view

import android.view.View
import com.tencent.wemeet.sdk.base.widget.actionsheet.ActionSheetInterface

internal class DismissActionSheetListener(
    private val actionSheet: ActionSheetInterface
) : (View, Int, ActionSheetInterface.Item) -> Unit {


    /**
     * The view, position and item are all ignored; any tap just dismisses the given sheet with
     * animation.
     */
    override fun invoke(p1: View, p2: Int, p3: ActionSheetInterface.Item) {
        actionSheet.dismissAnimated()
    }
}
