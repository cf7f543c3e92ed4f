/*
 * A share action sheet with no title that acts as its own item listener. A tap sends the chosen
 * item's id to the remote view model as command 14 and closes the sheet.
 */
package com.tencent.wemeet.components.webview

import android.app.Activity
import android.view.View
import android.widget.AdapterView
import com.tencent.wemeet.sdk.appcommon.remote.RemoteViewModel
import com.tencent.wemeet.sdk.base.widget.actionsheet.ShareActionSheet
import com.tencent.wemeet.sdk.webview.ShareActionSheetItem
import com.umeng.analytics.autotrack.ClickTracker

class WebViewSharingMoreActionSheet(activity: Activity, internal val viewModel: RemoteViewModel) : ShareActionSheet(activity), AdapterView.OnItemClickListener {
    init {
        hideTitle()
        setItemClickListener(this)
    }

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        if (getActionSheetItems().isNotEmpty()) {
            // Only the first item group is indexed, so position must fall inside group 0.
            val shareItem = getActionSheetItems()[0][position] as ShareActionSheetItem
            val map: Map<String, Any> = mapOf("menu_id" to shareItem.id)
            viewModel.handle(14, map)
            dismiss()
        }
        // The click is tracked even when the sheet has no items.
        ClickTracker.trackListView(parent, view, position)
    }


}
