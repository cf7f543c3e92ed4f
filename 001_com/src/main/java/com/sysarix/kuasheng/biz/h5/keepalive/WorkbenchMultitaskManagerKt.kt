/*
 * Declares an empty singleton object with no members or behavior.
 */
package com.sysarix.kuasheng.biz.h5.keepalive

object WorkbenchMultitaskManagerKt{
   
}
