/*
 * A RelativeLayout that inflates a binding holding a container for the web view, a load-failed
 * view with a reload button, and a nav bar. Assigning webView adds it full size to that container,
 * and removeAllChilds detaches everything.
 */
package com.tencent.wemeet.components.webview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.RelativeLayout
import com.tencent.wemeet.components.webview.databinding.WmWebviewContainerBinding

class WebViewContainer(
    context: Context,
    attributeSet: AttributeSet? = null
) : RelativeLayout(context, attributeSet) {

    val binding = WmWebviewContainerBinding.inflate(LayoutInflater.from(context), this)

    /**
     * A non-null value gets match-parent FrameLayout params and is appended to webParentContainer.
     * Null only clears the field.
     */
    internal var webView: ReuseWebView? = null
        set(value) {
            field = value
            value?.also {
                it.layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                binding.webParentContainer.addView(it)
            }
        }

    val loadFailedView: View get() = binding.wvLoadFailed.root

    val reloadingBtn: Button get() = binding.wvLoadFailed.btnReloading

    val headerView: WebViewNavBar get() = binding.webHeaderView

    /**
     * Empties the web container first, then removes this layout's own children, including the
     * inflated views, then drops the reference.
     */
    fun removeAllChilds() {
        binding.webParentContainer.removeAllViews()
        removeAllViews()
        webView = null
    }
}
