package com.sysarix.kuansheng.profile.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Text view of the location pop-ups on the profile card; its lines are justified to the view's
 * width (API 26+ inter-word justification), the last line left as it is.
 */
class AlignTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    init {
        if (android.os.Build.VERSION.SDK_INT >= 26) {
            justificationMode = android.text.Layout.JUSTIFICATION_MODE_INTER_WORD
        }
    }
}
