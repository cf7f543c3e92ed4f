/*
 * Runs notNullBlock when no element of args is null (an empty array counts), otherwise nullBlock.
 */
package com.sysarix.kuasheng.func.audiorecord.util

/**
 * 数据为空处理
 */
fun <R> notNull(args: Array<Any?>, notNullBlock: () -> R, nullBlock: () -> R): R {
    return if (args.filterNotNull().size == args.size) notNullBlock() else nullBlock()
}
