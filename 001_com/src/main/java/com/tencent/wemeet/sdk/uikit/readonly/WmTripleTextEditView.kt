/*
 * A composite row built on ConstraintLayout that inflates a title, an editable content field, a
 * description text and a "more" text into itself. Fluent setters write straight into those
 * inflated views and return the view so calls can be chained. The title is also a styleable-bound
 * property, filled from XML attributes at the end of init. Tapping the "more" text flips mMode and
 * switches the content field between one ellipsized line and multi-line text.
 */
package com.tencent.wemeet.sdk.uikit.readonly

import android.content.Context
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.sdk.uikit.util.PropDelegate
import com.tencent.wemeet.sdk.uikit.util.StyleableBindingContext
import com.tencent.wemeet.sdk.uikit.util.TextViewTextProp
import com.tencent.wemeet.sdk.uikit.util.applyStyleableBinding
import com.tencent.wemeet.sdk.uikit.util.bindStyleable
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.R
import com.tencent.wemeet.sdk.util.databinding.WmViewTripleTextEditBinding
import com.umeng.analytics.autotrack.ClickTracker

class WmTripleTextEditView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr), StyleableBindingContext by StyleableBindingContext.create() {

    companion object {
        enum class Mode {
            Collapsed,
            Open
        }
    }

    /**
     * Passing this as the parent attaches the inflated views to this layout. Kotlin runs property
     * initializers and init in textual order, so binding is ready before titleDelegate and init
     * use it.
     */
    private val binding: WmViewTripleTextEditBinding =
        WmViewTripleTextEditBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Links the wm_title attribute to tvTitle's text; the lambda defers the view lookup until the
     * delegate needs it.
     */
    private val titleDelegate: PropDelegate<Any, CharSequence> =
        bindStyleable<CharSequence>(R.styleable.WMWmView_wm_title,
            TextViewTextProp { binding.tvTitle })

    /**
     * Reads and writes go through titleDelegate, while the setTitle overloads write tvTitle
     * directly.
     */
    var title: CharSequence by titleDelegate

    fun setTitle(stringId: Int): WmTripleTextEditView {
        binding.tvTitle.text = context.getString(stringId)
        return this
    }

    fun setTitle(text:CharSequence): WmTripleTextEditView {
        binding.tvTitle.text = text
        return this
    }

    fun setContent(stringId: Int): WmTripleTextEditView {
        binding.editContent.setText(stringId)
        return this
    }

    fun setContent(text: CharSequence): WmTripleTextEditView {
        binding.editContent.setText(text)
        return this
    }

    fun setContentShape(shape:Int): WmTripleTextEditView {
        binding.editContent.setBackgroundResource(shape)
        return this
    }

    fun addContentTextChangedListener(watcher:TextWatcher){
        binding.editContent.addTextChangedListener(watcher)
    }

    fun setHint(stringId: Int): WmTripleTextEditView {
        binding.editContent.setHint(stringId)
        return this
    }

    fun setContentVisibility(visibility: Int): WmTripleTextEditView {
        binding.editContent.setVisibility(visibility)
        return this
    }

    /**
     * Returns the field's live Editable rather than a copy, so later edits show through the
     * returned value.
     */
    fun getContent(): CharSequence {
        return binding.editContent.text
    }

    fun setHintTextColor(color: Int): WmTripleTextEditView {
        binding.editContent.setHintTextColor(color)

        return this
    }

    fun setDesTxt(des: CharSequence): WmTripleTextEditView {
        binding.tvDes.text = des
        return this
    }

    /**
     * The lambda runs with the content EditText as receiver; with null nothing happens and the
     * view is still returned.
     */
    fun setContent(func: (EditText.() -> Unit)? = null): WmTripleTextEditView {
        if (func != null) {
            binding.editContent.func()
        }
        return this
    }

    fun setDesTxt(stringId: Int): WmTripleTextEditView {
        binding.tvDes.text = context.getString(stringId)
        return this
    }

    fun setMoreTxt(stringId: Int): WmTripleTextEditView {
        binding.tvMore.text = context.getString(stringId)
        return this
    }

    /**
     * Unlike the stringId overload, this one also makes the "more" text visible.
     */
    fun setMoreTxt(txt: CharSequence): WmTripleTextEditView {
        binding.tvMore.visibility=VISIBLE
        binding.tvMore.text = txt
        return this
    }


    fun setDesTextColor(color: Int): WmTripleTextEditView {
        binding.tvDes.setTextColor(color)
        return this
    }

    fun setDesTextClickListener(listener: OnClickListener): WmTripleTextEditView {
        binding.tvDes.setOnClickListener(listener)
        return this
    }

    /**
     * A view holds one click listener, so this replaces the expand/collapse toggle installed in
     * init.
     */
    fun setMoreTextClickListener(listener: OnClickListener): WmTripleTextEditView {
        binding.tvMore.setOnClickListener(listener)
        return this
    }


    /**
     * The tap handler reads this to pick the next state; assigning it directly does not change the
     * content field's lines or label.
     */
    var mMode = Mode.Collapsed

    init {
        val dpHorizontalPadding = DimenUtil.dp2px(16f)
        val dpTopPadding = DimenUtil.dp2px(10f)
        // Converted pixel padding: 16dp on both sides, 10dp on top and none at the bottom.
        this.setPadding(dpHorizontalPadding,dpTopPadding,dpHorizontalPadding,0)
        setBackgroundResource(R.drawable.wm_selector_bg)
        // Toggle the content between a single ellipsized line and full multi-line text
        binding.tvMore.setOnClickListener {
            if (mMode == Mode.Collapsed) {
                mMode = Mode.Open
                binding.editContent.setSingleLine(false)
                binding.editContent.setEllipsize(null)
                binding.tvMore.setText(R.string.wm_uikit_collpse)
            } else {
                mMode = Mode.Collapsed
                binding.editContent.setSingleLine(true)
                binding.editContent.setEllipsize(TextUtils.TruncateAt.END)
                binding.tvMore.setText(R.string.wm_uikit_expand)
            }
            // The click is reported to the tracker only after the mode and label have been
            // switched.
            ClickTracker.trackViewOnClick(it)
        }

        isClickable = true

        // Runs last, so XML attribute values are applied only after the binding and delegates
        // exist.
        applyStyleableBinding(attrs, defStyleAttr, R.styleable.WMWmView)
    }
}
