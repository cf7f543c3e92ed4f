package com.sysarix.kuasheng.common.ui.utils

import android.view.View
import androidx.viewbinding.ViewBinding
import com.sysarix.kuasheng.common.ui.R

/**
 * The binding of a view that was inflated from the binding's layout: kept in the view's
 * tag_view_binding tag, made once by the binding class's static bind(View).
 */
@Suppress("UNCHECKED_CAST")
fun <VB : ViewBinding> View.getBinding(clazz: Class<VB>): VB =
    getTag(R.id.tag_view_binding) as? VB
        ?: (clazz.getMethod("bind", View::class.java).invoke(null, this) as VB)
            .also { setTag(R.id.tag_view_binding, it) }
