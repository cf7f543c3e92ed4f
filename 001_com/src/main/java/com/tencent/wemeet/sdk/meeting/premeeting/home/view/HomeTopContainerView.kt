/*
 * A LinearLayout for the home page's top area that takes part in the MVVM view tree only by
 * reporting fixed view-model metadata. It adds no layout or drawing behavior of its own.
 */
package com.tencent.wemeet.sdk.meeting.premeeting.home.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMViewGroup
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule

/**
 * 首页顶部容器
 */
@WemeetModule(name = "app")
class HomeTopContainerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr), MVVMViewGroup {
    override val viewModelMetadata: ViewModelMetadata get() =
        ViewModelMetadata.of(264)
}
