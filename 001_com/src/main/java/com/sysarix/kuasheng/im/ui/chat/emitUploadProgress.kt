/*
 * Publishes an upload's percent, keyed by client message id, on uploadProgress.
 */
package com.sysarix.kuasheng.im.ui.chat

suspend fun MessageViewModel.emitUploadProgress(msgClientId:String, percent:Double){
    uploadProgress.emit(msgClientId to percent)
}
