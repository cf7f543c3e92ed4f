package com.tencent.wemeet.sdk.meeting.inmeeting.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

/**
 * A member's organisation details over the whole screen: the title (name and remark) above the
 * organisation text; a tap anywhere closes it.
 */
class FullScreenDialog(
    context: Context,
    private val title: String,
    private val content: String
) : Dialog(context, android.R.style.Theme_Light_NoTitleBar_Fullscreen) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply { text = title })
            addView(TextView(context).apply { text = content })
            setOnClickListener { dismiss() }
        }
        setContentView(root, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }
}
