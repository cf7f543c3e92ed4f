/*
 * Attaches a length limit to an EditText. On devices matched by either HuaWeiBadgeUtil check, it
 * uses a MaxBytesTextWatcher; on all others it uses a MaxCharLengthInputFilter with the same
 * maxCount.
 */
package com.tencent.wemeet.sdk.view

import android.text.InputType
import android.widget.EditText
import com.tencent.wemeet.sdk.security.Privacy
import com.tencent.wemeet.sdk.util.HuaWeiBadgeUtil

object MaxCharSizeLimiter {

    fun add(editTextView: EditText, maxCount: Int) {
        // 华为机型关闭输入法联想，改用TextWatcher限制长度。
        if (HuaWeiBadgeUtil.isHuaWei() || HuaWeiBadgeUtil.inHuaWeiModels(Privacy.MODEL)) {
            // This assignment replaces the whole input type with only the no-suggestions flag.
            editTextView.inputType = InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
            MaxBytesTextWatcher(maxCount, editTextView)
        } else {
            MaxCharLengthInputFilter(maxCount).addTo(editTextView)
        }
    }
}
