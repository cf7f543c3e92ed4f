/*
 * Declares an empty class with no members or behavior.
 */
package com.sysarix.kuasheng.biz.h5.utils

class WebAppDownUtil
