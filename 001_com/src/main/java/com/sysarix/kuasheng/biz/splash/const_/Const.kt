/*
 * Integer codes for the skip type of an advertisement entry.
 */
package com.sysarix.kuasheng.biz.splash.const_

object Const {

    //广告数据跳转类型，1跳转web url
    const val SKIP_TYPE_WEB = 1

    //广告数据跳转类型，2跳转移动展示模块应用
    const val SKIP_TYPE_WORK_BENCH_APP = 2
}
