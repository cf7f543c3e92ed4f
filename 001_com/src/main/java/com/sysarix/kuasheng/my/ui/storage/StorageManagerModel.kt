/*
 * Collects storage sizes by category, each null until set, and derives a chat total and an overall
 * total that stay null until every part they add up is known.
 */
package com.sysarix.kuasheng.my.ui.storage

class StorageManagerModel {
    var cacheSize:Long?=null

    var workAppSize:Long?=null

    var chatFileSize:Long?=null
    var chatImageSize:Long?=null
    var chatVideoSize:Long?=null
    var chatVideoCacheSize:Long?=null
    var chatGlideSize:Long?=null

    val totalSize: Long? get() {
        chatSize?.let {
            if (cacheSize != null && workAppSize != null) {
                return it + cacheSize!! + workAppSize!!
            }
        }
       return null
    }

    val chatSize: Long? get() {
        chatFileSize?.let {
            if (chatImageSize != null && chatVideoCacheSize != null && chatGlideSize != null && chatVideoSize != null) {
                // Example: file 10, video 30, image 20, glide 5 and video cache 5 give 70.
                return it + chatVideoSize!! + chatImageSize!! + chatGlideSize!! + chatVideoCacheSize!!
            }
        }
        return null
    }
}
