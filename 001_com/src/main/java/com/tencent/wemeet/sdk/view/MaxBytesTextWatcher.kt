package com.tencent.wemeet.sdk.view

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

/**
 * Cuts inserted text from its end until the weighted length fits maxCharLength, keeping the text
 * around the insertion intact.
 */
class MaxBytesTextWatcher(private val maxCharLength: Int, private val mEditText: EditText) :
    TextWatcher {
    internal var mModifiedByUser = false
    private var mInsertPos = 0
    private var mInsertCount = 0
    internal var mPendCallbackModification = false

    init {
        mEditText.addTextChangedListener(this)
    }


    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        // Insertion position and length are saved here because afterTextChanged gets only the
        // final text.
        mInsertPos = start
        mInsertCount = after
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(editable: Editable) {
        val oldString = mEditText.text.toString()
        var newString = oldString
        if (getCharLength(newString) > maxCharLength) {
            try {
                val beforeString = newString.substring(0, mInsertPos)
                val afterString = newString.substring(mInsertPos + mInsertCount, newString.length)
                var finalString = newString.substring(mInsertPos, mInsertPos + mInsertCount)

                // When the text outside the insertion already exceeds the limit, nothing is cut
                // and the text stays as is.
                if (getCharLength(beforeString) + getCharLength(afterString) <= maxCharLength) {
                    while (getCharLength(newString) > maxCharLength && finalString.length > 0) {
                        finalString = finalString.substring(0, finalString.length - 1)
                        newString = beforeString + finalString + afterString
                    }

                    // setText re-enters this watcher; the new length then fits, so no second trim
                    // happens.
                    mEditText.setText(newString)
                    // The cursor goes to the end of the kept part of the insertion; e.g. "ab" plus
                    // insert "cd" at 2 with limit 3 keeps "abc", cursor 3.
                    mEditText.setSelection((beforeString + finalString).length)
                }
            } catch (ex: Exception) {
                // A substring range error, such as a stale insert position, is logged and the text
                // is left untouched.
                LoggerHolder.log(3, LogTag.DEFAULT.name, null, ex, "unknown_file", "unknown_method", 0)
            }

        }

        // When user input is handled by this TextWatcher.
        // then this callback would be triggered by the onTextChanged callback.
        if (mPendCallbackModification) {
            mPendCallbackModification = false
        } else {
            // When user input is not handled by this TextWatcher.
            mModifiedByUser = true
        }
    }

    // Get the number of chars whose default byte is single-byte is 1,
    // and double-byte is 2.
    // so that the total length of an English string
    // is the byte number of this string, also a Chinese char takes two length.
    // For eg: string: "me在干嘛"  length = 8.
    private fun getCharLength(s: CharSequence): Int {
        var cnChars = 0
        var enChars = 0
        for (i in 0 until s.length) {
            if (getLetterSize(s[i]) == 1) {
                enChars++
            } else {
                cnChars++
            }
        }
        return 2 * cnChars + enChars
    }

    private fun getLetterSize(character: Char): Int {
        if (isSingleChar(character)) {
            return 1
        } else {
            return 2
        }
    }

    // Check if the character is a single-byte character.
    private fun isSingleChar(character: Char): Boolean {
        // Only ' ' to DEL count as 1; control chars below space and all others count as 2.
        return character in ' '..'\u007F'
    }
}
