/*
 * Holds the view model type constant used by CapacityCardListView.
 */
package com.tencent.wemeet.sdk.giftcard

internal const val VIEW_MODEL_TYPE = 0xB0
