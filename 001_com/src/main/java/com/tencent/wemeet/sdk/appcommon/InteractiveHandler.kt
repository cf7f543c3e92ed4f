package com.tencent.wemeet.sdk.appcommon

import android.app.Dialog

/**
 * Handler for interactive.
 *
 */
class InteractiveHandler(
  ref: Long
) {
  private var mNativeRef: Long

  init {
    mNativeRef = ref
  }

  /**
   * Interactive with dialog.
   *
   * @param [dialog] dialog that need to interactive.
   * @param [action] the action, the value needs to be defined by caller.
   * @param [param] the param used to interactive.
   */
  fun interactive(
    dialog: Dialog,
    action: Int,
    param: Variant.Map = Variant.newMap()
  ) {
    // The dialog is identified to native code only by hashCode(), so the value passed must be the
    // one native code already knows for that dialog.
    nativeInteractive(mNativeRef, dialog.hashCode(), action, param.nativePtr())
  }

  private external fun nativeInteractive(ref: Long, dialog: Int, action: Int, param_ptr: Long): Unit

  companion object {
    const val TAG = "InteractiveHandler"
  }
}
