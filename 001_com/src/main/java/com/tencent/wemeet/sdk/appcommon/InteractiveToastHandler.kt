package com.tencent.wemeet.sdk.appcommon

import com.tencent.wemeet.sdk.uikit.toast.WmToast

/**
 * Handler for interactive.
 *
 */
class InteractiveToastHandler(
  ref: Long
) {
  private var mNativeRef: Long

  init {
    mNativeRef = ref
  }

  /**
   * Interactive with toast.
   *
   * @param [toast] toast that need to interactive.
   * @param [param] the param used to interactive.
   */
  fun interactive(
    toast: WmToast,
    param: Variant.Map = Variant.newMap()
  ) {
    // The toast is identified to native code only by its hashCode(), which must match what native
    // code recorded.
    nativeInteractive(mNativeRef, toast.hashCode(), param.nativePtr())
  }

  private external fun nativeInteractive(ref: Long, toast: Int, param_ptr: Long): Unit

  companion object {
    const val TAG = "InteractiveToastHandler"
  }
}
