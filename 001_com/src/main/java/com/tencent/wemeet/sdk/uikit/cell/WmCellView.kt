/*
 * Builds a vertical settings section: a title row inflated from a layout, followed by whatever
 * rows callers append, namely switch rows, multiple-choice rows and description text. The title
 * can come from XML through the `title` binding, or from code through the setTitle overloads,
 * which return the cell so calls can be chained. Bindings are stored in a delegate, and the
 * interface overrides forward to it. init must inflate and assign cellTitle before
 * applyStyleableBinding runs.
 */
package com.tencent.wemeet.sdk.uikit.cell

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.tencent.wemeet.sdk.uikit.multiply.WmMultiplyChoiceView
import com.tencent.wemeet.sdk.uikit.readonly.WmDoubleTextView
import com.tencent.wemeet.sdk.uikit.util.StyleableBinding
import com.tencent.wemeet.sdk.uikit.util.StyleableBindingContext
import com.tencent.wemeet.sdk.uikit.util.StyleableBindingInternals
import com.tencent.wemeet.sdk.uikit.util.StyleableType
import com.tencent.wemeet.sdk.uikit.util.TextViewTextProp
import com.tencent.wemeet.sdk.uikit.util.applyStyleableBinding
import com.tencent.wemeet.sdk.uikit.wmswitch.WmSwitchView
import com.tencent.wemeet.sdk.util.R

class WmCellView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr), StyleableBindingContext {
    /**
     * Stores bindings that property delegates such as `title` register; the interface members at
     * the end forward here.
     */
    private val styleableDelegate = StyleableBindingContext.create()
    /**
     * lateinit because it is assigned only in init after inflation; the `title` lambda reads it on
     * demand.
     */
    private lateinit var cellTitle: WmDoubleTextView
    /**
     * Reads and writes the text of the tvTitle view nested inside cellTitle, bound to the wm_title
     * attribute.
     */
    var title: CharSequence by StyleableBindingInternals.bindStyleable(
        this,
        R.styleable.WMWmView_wm_title,
        TextViewTextProp { cellTitle.findViewById<TextView>(R.id.tvTitle) },
        CharSequence::class.java,
        StyleableType.UNKNOWN
    )


    init {
        // attachToRoot is true, so the layout's children become children of this cell and
        // findViewById can reach them.
        LayoutInflater.from(context).inflate(R.layout.wm_view_cell, this, true)
        cellTitle = findViewById(R.id.cellTitle)
        cellTitle.setTitleColor(ContextCompat.getColor(context, R.color.wm_k6))
            .setBackgroundResource(R.drawable.wm_shape_cell_title)
        orientation = VERTICAL

        // Runs last so that XML values are written into a cellTitle that already exists.
        applyStyleableBinding(attrs, defStyleAttr, R.styleable.WMWmView)
    }

    fun setTitle(stringId: Int): WmCellView {
        cellTitle.setTitle(context.getString(stringId))
        return this
    }

    /**
     * Renamed for Java because the `title` property's generated setter already has the signature
     * setTitle(CharSequence).
     */
    @JvmName("setTitleText")
    fun setTitle(text: CharSequence): WmCellView {
        cellTitle.setTitle(text)
        return this
    }


    /**
     * Each call appends another row below the existing children; the row is returned for further
     * setup.
     */
    fun addSwitchLayout(title: String = ""): WmSwitchView {
        val wmSwitchView = WmSwitchView(context)
        wmSwitchView.setTitle(title)
        addView(wmSwitchView)
        return wmSwitchView
    }

    fun addIconLayout(title: String = ""): WmMultiplyChoiceView {
        val wmMultiplyChoiceView = WmMultiplyChoiceView(context)
        wmMultiplyChoiceView.setTitle(title)
        addView(wmMultiplyChoiceView)
        return wmMultiplyChoiceView
    }

    fun setLastDesText(stringId: Int) {
        // Inflated with a null parent, so the layout's root layout_ attributes are dropped; each
        // call adds another TextView at the end.
        val tvDes = LayoutInflater.from(context).inflate(R.layout.wm_cell_des_text_view, null, false) as TextView
        tvDes.setText(stringId)
        addView(tvDes)
    }

    fun setLastDesText(text: CharSequence) {
        val tvDes = LayoutInflater.from(context).inflate(R.layout.wm_cell_des_text_view, null, false) as TextView
        tvDes.text = text
        addView(tvDes)
    }

    override val styleableBindings: List<StyleableBinding> get() = styleableDelegate.styleableBindings

    override fun registerStyleableBinding(binding: StyleableBinding) {
        styleableDelegate.registerStyleableBinding(binding)
    }

}
