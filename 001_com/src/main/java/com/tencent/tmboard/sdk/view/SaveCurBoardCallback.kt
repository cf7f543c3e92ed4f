/*
 * Receives the outcome of SavePicture.saveCurBoard: true only when the JPEG was compressed into
 * the inserted MediaStore entry.
 */
package com.tencent.tmboard.sdk.view

interface SaveCurBoardCallback {
    fun onSavedResult(result:Boolean)
}
