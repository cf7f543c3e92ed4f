package com.tencent.wemeet.module.chat.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * The meeting notice's text box (NoticeMainView): an edit text; the notice screen sets
 * its hint, length filter and text.
 */
class NoticeEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr)
