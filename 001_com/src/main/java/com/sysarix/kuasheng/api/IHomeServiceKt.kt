/*
 * Declares four top-level Int constants, NONE through SPLASH, valued 1 to 4.
 */
package com.sysarix.kuasheng.api

const val NONE = 1
const val LOGIN = 2
const val GUIDE = 3
const val SPLASH = 4
