/*
 * Shows the chat record layout and acts as the host for bottom-sheet fragments. A fragment
 * detaching only produces a log entry.
 */
package com.tencent.wemeet.module.chat.activity

import com.tencent.wemeet.module.chat.R
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.base.BaseBottomSheetFragment
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

/**
 * The layout defaults to wm_activity_chat_record and can be swapped through the constructor.
 */
class ChatRecordActivity(
    private val layoutId: Int = R.layout.wm_activity_chat_record
) : BaseActivity(), BaseBottomSheetFragment.Host {

    /**
     * Lets the bottom-sheet host interface reach this activity as its concrete type.
     */
    override fun castActivity(): ChatRecordActivity {
        return this
    }

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun onBottomSheetFragmentDetach() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "onBottomSheetFragmentDetach", null, "unknown_file", "unknown_method", 0)
    }
}
