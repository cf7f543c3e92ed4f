/*
 * Button-like layout that inflates a label and a loading indicator into itself. Callers set the
 * label text and toggle the indicator, which collapses fully (GONE) when disabled, so it takes no
 * space.
 */
package com.tencent.wemeet.sdk.account.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.module.base.databinding.WmCommonProgressButtonBinding

class CommonProgressButton(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs) {
    private val binding =
        WmCommonProgressButtonBinding.inflate(LayoutInflater.from(context), this)

    fun setText(text: String) {
        binding.name.text = text
    }

    fun setProgressEnable(enable: Boolean) {
        binding.loading.visibility = if (enable) VISIBLE else GONE
    }
}
