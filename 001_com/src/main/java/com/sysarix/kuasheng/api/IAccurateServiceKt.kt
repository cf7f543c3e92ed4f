/*
 * Declares String codes "1" to "5"; the TAB1 load-method code takes "5".
 */
package com.sysarix.kuasheng.api

const val ACCURATE_DIALOG_FOR_TAB1 = "1"

const val ACCURATE_DIALOG_FOR_TAB1_LOAD_METHOD = "5"

const val ACCURATE_DIALOG_FOR_TAB2 = "2"

const val ACCURATE_DIALOG_FOR_TAB3 = "3"

const val ACCURATE_DIALOG_FOR_TAB4 = "4"
