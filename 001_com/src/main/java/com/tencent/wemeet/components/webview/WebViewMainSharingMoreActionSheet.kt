/*
 * Bottom action sheet with its title hidden that acts as its own item click listener: a tapped
 * entry is passed to the view model as a menu_id map, and then the sheet closes.
 */
package com.tencent.wemeet.components.webview

import android.app.Activity
import android.view.View
import android.widget.AdapterView

import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.base.widget.actionsheet.ShareActionSheet
import com.tencent.wemeet.sdk.webview.ShareActionSheetItem
import com.umeng.analytics.autotrack.ClickTracker

class WebViewMainSharingMoreActionSheet(
    activity: Activity,
    internal val viewModel: StatefulViewModel
) :
    ShareActionSheet(activity), AdapterView.OnItemClickListener {

    init {
        hideTitle()
        setItemClickListener(this)
    }

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        if (getActionSheetItems().isNotEmpty()) {
            // Only the first item group is read, so position indexes into that group; each item
            // there must be a ShareActionSheetItem or the cast throws.
            val item = getActionSheetItems()[0][position] as ShareActionSheetItem
            viewModel.handle(
                14,
                Variant.ofMap(
                    mapOf(
                        "menu_id" to item.id
                    )
                )
            )
            dismiss()
        }
        ClickTracker.trackListView(parent,view,position)
    }
}
