/*
 * EditText helpers: a plain afterTextChanged callback, a manufacturer-gated reflection reset of
 * the cursor drawable, switching of the input type and password visibility, and a pair of filters.
 * The filters cap the length and check the whole text that would result from an edit against a
 * regex.
 */
package com.tencent.wemeet.ktextensions

import android.annotation.SuppressLint
import android.os.Build
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.widget.EditText
import android.widget.TextView
import java.lang.reflect.Field
import java.util.regex.Pattern

fun EditText.afterTextChanged(afterTextChanged: (String) -> Unit) {
    this.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(editable: Editable?) {
            // Both a null and an empty Editable reach the callback as "", so callers never get
            // null.
            if (editable.isNullOrEmpty()) {
                afterTextChanged.invoke("")
            } else {
                afterTextChanged.invoke(editable.toString())
            }
        }

        override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {}
    })
}

/**
 * Clears TextView's mCursorDrawableRes on Xiaomi devices.
 */
@SuppressLint("DiscouragedPrivateApi")
fun EditText.resetCursorDrawableRes() {
    try {
        // Kotlin's lowercase() ignores the locale, so the comparison matches "Xiaomi" in any
        // letter case.
        if (!Build.MANUFACTURER.lowercase().equals("xiaomi")) {//Xiaomi Only
            return
        }
        // Any failure during the reflection lookup or write is swallowed by the empty catch and
        // leaves the cursor unchanged.
        val field: Field = TextView::class.java.getDeclaredField("mCursorDrawableRes")
        field.isAccessible = true
        field.set(this, 0)
    } catch (_: Exception) {
    }
}

fun EditText.setEnablePasswordLetter(enable: Boolean, showPassword: Boolean = true) {
    // enable = true allows letters; false limits the input to digits.
    this.inputType =
        if (enable) InputType.TYPE_CLASS_TEXT else InputType.TYPE_CLASS_NUMBER
    // showPassword = true shows the characters as typed; false masks them.
    this.transformationMethod = if (showPassword) {
        HideReturnsTransformationMethod.getInstance()
    } else {
        PasswordTransformationMethod.getInstance()
    }
}

fun EditText.setMeetingPasswordInputFilter(regex: String) {
    this.filters =
        arrayOf(InputFilter.LengthFilter(MEETING_PASSWORD_MAX_LENGTH), object : InputFilter {
            override fun filter(
                source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int
            ): CharSequence? {
                // Empty source means a deletion or an empty replacement, and these are always
                // accepted.
                if (TextUtils.isEmpty(source)) {
                    return null
                }
                val dstSb: StringBuilder = java.lang.StringBuilder()
                if (dest != null) {
                    dstSb.append(dest)
                }
                // Builds the text as it would look after the edit. Example: with dest "12", typing
                // "a" at position 2 gives "12a", and the regex "\d*" then fails, so the input is
                // dropped.
                dstSb.replace(dstart, dend, source?.subSequence(start, end).toString())
                val pattern =
                    Pattern.compile(regex)
                val matcher = pattern.matcher(dstSb)
                // matches() needs the whole text to fit the regex. null keeps the input and ""
                // rejects it.
                return if (matcher.matches()) null else ""
            }
        })
}

/**
 * The most characters the meeting password filter allows.
 */
const val MEETING_PASSWORD_MAX_LENGTH = 6
