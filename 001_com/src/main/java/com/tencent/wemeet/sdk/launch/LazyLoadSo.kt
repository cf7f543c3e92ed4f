/*
 * Names the native libraries that LazyLoadLibraryTask loads after startup.
 */
package com.tencent.wemeet.sdk.launch

object LazyLoadSo {

  val libs = listOf(
    "ImSDK_wemeet",
    "xnn_invoker"
  )

}
