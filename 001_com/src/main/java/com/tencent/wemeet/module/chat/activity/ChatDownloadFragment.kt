/*
 * Shows a bottom sheet whose layout holds a ChatDownloadView panel, and connects that panel to its
 * host for as long as the fragment's view exists. The callback from the constructor goes into the
 * panel in onViewCreated. The hosting activity is attached in onActivityCreated and detached again
 * in onDestroyView.
 */
package com.tencent.wemeet.module.chat.activity

import android.os.Bundle
import android.view.View
import com.tencent.wemeet.module.chat.R
import com.tencent.wemeet.module.chat.view.ChatDownloadView
import com.tencent.wemeet.sdk.meeting.inmeeting.DialogStatView
import com.tencent.wemeet.sdk.meeting.inmeeting.StatBottomSheetFragment

class ChatDownloadFragment(
    private val callback: ChatDownloadView.Callback
) : StatBottomSheetFragment() {

    /**
     * Looked up in the inflated layout, so this is null until the view has been created.
     */
    override fun getDialogStatView(): DialogStatView? {
        return view?.findViewById(R.id.dummyDialogStat)
    }

    override fun getLayoutId(): Int {
        return R.layout.wm_fragment_chat_download
    }

    override fun isTopBarIndicatorVisible(): Boolean {
        return false
    }

    override fun getDismissEventId(): Int {
        return 1
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initChatDownloadPanel()
    }

    /**
     * If the layout has no panelChatDownload view, the callback is silently not set.
     */
    private fun initChatDownloadPanel() {
        view?.findViewById<ChatDownloadView>(R.id.panelChatDownload)?.also { chatDownloadView ->
            chatDownloadView.setCallback(callback)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        view?.findViewById<ChatDownloadView>(R.id.panelChatDownload)?.also { chatDownloadView ->
            chatDownloadView.setActivity(activity)
        }
    }

    override fun onDestroyView() {
        // Runs before super so the panel stops holding the activity while the view is still
        // reachable.
        view?.findViewById<ChatDownloadView>(R.id.panelChatDownload)?.also { chatDownloadView ->
            chatDownloadView.setActivity(null)
        }
        super.onDestroyView()
    }
}
