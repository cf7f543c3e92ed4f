/*
 * Bundles two optional ids and an untyped value for Java serialization.
 */
package com.sysarix.kuasheng.im.model

import java.io.Serializable

data class QuickEnterInfoActionParams(
    var appId: Long? = null,
    var customs: Any? = null,
    var moduleId: String? = null
): Serializable
