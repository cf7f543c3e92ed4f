package com.tencent.wemeet.sdk.appcommon.mvvm

import android.view.View
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.reference.IndirectRefTable

/**
 * The context of an MVVM view group: also the table of the extension views created for it, by
 * which the core names them. A new child is held strongly until the list of children has been
 * applied; then the views hold themselves and the table keeps them weakly.
 */
internal class MVVMViewGroupContext(lifecycle: MVVMLifecycle, navigatorContext: Variant) :
    MVVMViewContext(lifecycle, navigatorContext) {

    val childrenRefTable = IndirectRefTable<View>()

    fun weakenChildrenRefTable() {
        childrenRefTable.weaken()
    }
}
