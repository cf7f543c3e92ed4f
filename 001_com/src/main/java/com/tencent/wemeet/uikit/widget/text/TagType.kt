/*
 * Five tag categories; fromInt maps an ordinal back and throws outside 0 to 4.
 */
package com.tencent.wemeet.uikit.widget.text

enum class TagType {
    ERROR,
    DOING,
    SPECIAL,
    NEW,
    FINISH;
    
    companion object {
        internal fun fromInt(index: Int) = values()[index]
    }
}
