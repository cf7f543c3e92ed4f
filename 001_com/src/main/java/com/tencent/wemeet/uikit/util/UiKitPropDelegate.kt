package com.tencent.wemeet.uikit.util

import kotlin.properties.ObservableProperty

/**
 * A property of a UI kit view that keeps its value and applies it to the view in [afterChange],
 * which runs on every set.
 */
abstract class UiKitPropDelegate<T>(initialValue: T) : ObservableProperty<T>(initialValue)
