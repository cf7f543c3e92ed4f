/*
 * Pairs a handler with a guard so that functions can be tried in sequence, and orElse merges two
 * of them into one that accepts an input if either guard does.
 */
package com.tencent.wemeet.jnilib.base

/**
 * 组合操作处理函数
 */
class PartialFunction<in P, out R>(
    private val canProcess: (P) -> Boolean,
    private val handler: (P) -> R
) : (P) -> R {

    override fun invoke(p1: P): R {
        if (canProcess(p1)) {
            return handler(p1)
        } else {
            // An input that the guard rejects throws instead of returning a value.
            throw  IllegalArgumentException("value: ($p1) isn't support by this function")
        }
    }

    fun isCanProcess(p1: P): Boolean {
        return canProcess(p1)
    }

}

//组合操作连接
fun <P, R> PartialFunction<P, R>.orElse(
    that: PartialFunction<P, R>
): PartialFunction<P, R> {
    return PartialFunction(canProcess = {
        if (this.isCanProcess(it)) {
            true
        } else {
            that.isCanProcess(it)
        }
    }, handler = {
        if (this.isCanProcess(it)) {
            // When both guards accept, the left function runs and that is never tried.
            this(it)
        } else {
            that(it)
        }
    })
}
