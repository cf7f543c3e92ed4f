/*
 * Text paired with character ranges to show as links, each range matched by position with an
 * optional click action.
 */
package com.tencent.wemeet.uikit.widget.text

import android.view.View

data class TextLink(
    val text: String,
    val startAndEndIndexPair: List<Pair<Int, Int>>,
    val clickActionList: List<((View) -> Unit)?>? = null
) {
    /**
     * Makes the whole text one link: for "abc" the single range is (0, 3).
     */
    constructor(text: String, clickAction: ((View) -> Unit)? = null) : this(
        text,
        listOf(Pair(0, text.length)),
        listOf(clickAction)
    )
    /**
     * Makes a single link range whose end index is excluded.
     */
    constructor(text: String, startIndexInclusive: Int, endIndexExclusive: Int, clickAction: ((View) -> Unit)?) : this(text, listOf(Pair(startIndexInclusive, endIndexExclusive)), listOf(clickAction))
}
