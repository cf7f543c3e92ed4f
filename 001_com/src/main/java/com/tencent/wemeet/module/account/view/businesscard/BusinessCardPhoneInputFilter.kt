package com.tencent.wemeet.module.account.view.businesscard

import android.text.InputFilter
import android.text.Spanned

class BusinessCardPhoneInputFilter : InputFilter {

    val list = listOf('+', '-')

    // Accepts digits and the '+' / '-' signs, rejects anything else
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        // An empty source is a deletion; returning null keeps it.
        if (start >= end) {
            return null
        }
        // Every character is checked, so a pasted string keeps only its accepted characters.
        val accepted = source.subSequence(start, end).filter { currentChar -> Character.isDigit(currentChar) || list.contains(currentChar) }
        return if (accepted.length == end - start) {
            null
        } else {
            accepted
        }
    }
}
