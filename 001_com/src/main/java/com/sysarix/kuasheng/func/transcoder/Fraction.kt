/*
 * Scale factors for video size; ONE_THIRD holds 0.35, not exactly a third.
 */
package com.sysarix.kuasheng.func.transcoder

enum class Fraction(val fraction: Float) {
    DEFAULT( 1.0F),
    HALF(0.5F),
    ONE_THIRD(0.35f)
}
