/*
 * Runs notNullBlock only when every argument is non-null; zero arguments also choose notNullBlock.
 */
package com.sysarix.kuasheng.common.kit.util

/**
 * 所有参数都非空时执行 notNullBlock，否则执行 nullBlock
 */
fun <R> notNull(vararg args: Any?, notNullBlock: () -> R, nullBlock: () -> R): R {
    return if (args.filterNotNull().size == args.size) notNullBlock() else nullBlock()
}
