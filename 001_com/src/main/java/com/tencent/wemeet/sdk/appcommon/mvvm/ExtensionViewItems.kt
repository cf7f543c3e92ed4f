package com.tencent.wemeet.sdk.appcommon.mvvm

import android.view.View

/** The items' views, in the items' order. */
fun List<ExtensionViewItem>.toViews(): List<View> = map { it.view }

/** Applies each item's properties to its view (see [ExtensionViewItem.applyPropertiesToView]). */
fun List<ExtensionViewItem>.applyPropertiesToViews() {
    forEach { it.applyPropertiesToView() }
}
