/*
 * Wraps the shared web view container in a FrameLayout and forwards data loading and the
 * back-button cover state straight to it.
 */
package com.tencent.wemeet.module.appbox.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.tencent.wemeet.module.appbox.databinding.WmWebviewCommonContainerBinding
import com.tencent.wemeet.module.appbox.modules.AppBoxModuleConfig
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule

@WemeetModule(name = AppBoxModuleConfig.NAME)
class ThirdAppWebView  constructor(ctx: Context, attrs: AttributeSet) : FrameLayout(ctx, attrs) {

    /**
     * Inflated during construction with this layout as its parent, so the container exists before
     * loadData or backButtonIsBeCovered can be called.
     */
    private val binding: WmWebviewCommonContainerBinding =
        WmWebviewCommonContainerBinding.inflate(LayoutInflater.from(context), this)

    fun loadData(data: Variant) {
        binding.webViewCommonContainer.loadData(data)
    }

    fun backButtonIsBeCovered(isBeCovered: Boolean) {
        binding.webViewCommonContainer.backButtonIsBeCovered(isBeCovered)
    }

}
