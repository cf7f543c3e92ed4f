/*
 * Reads the visibility, optional position and extension id of one extension child view from its
 * property map.
 */
package com.tencent.wemeet.sdk.appcommon.mvvm

import com.tencent.wemeet.sdk.appcommon.Variant

class ExtensionViewProperties(val properties: Variant.Map) {
    val visible = properties.getBoolean("visible")

    /**
     * When the map has no "position" key, position is -1.
     */
    val position = if (properties.has("position")) {
        properties.getInt("position")
    } else {
        -1
    }

    fun extensionId(): String {
        return properties.getString("extension_id")
    }

    override fun toString(): String {
        // Only visibility is printed, not the position or the extension id.
        return "{visible=$visible}"
    }
}
