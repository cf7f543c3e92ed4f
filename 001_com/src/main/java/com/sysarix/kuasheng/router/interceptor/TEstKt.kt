/*
 * Standalone entry point that only prints a fixed line to standard output.
 */
package com.sysarix.kuasheng.router.interceptor

fun main() {
    println("hh ")
}
