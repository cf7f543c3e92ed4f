package com.sysarix.kuasheng.im.ui.collect.net.response

/**
 * Content of the 82013 system notification: the favourites changed on another end. body.operate
 * is the change ("delete" removes body.msgUUIDs locally; anything else reloads the list).
 */
data class CollectChangeConent(var body: Body? = null) {
    data class Body(
        var operate: String? = null,
        var msgUUIDs: List<String>? = null
    )
}
