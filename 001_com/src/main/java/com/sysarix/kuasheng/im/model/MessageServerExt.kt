package com.sysarix.kuasheng.im.model

import java.io.Serializable

/**
 * Being Serializable, the field set and types form the stored form, so renaming or retyping fields
 * breaks existing serialized data.
 */
class MessageServerExt : Serializable {
    var serverData: MessageLabelBean? = null
    /**
     * -1 is the default when no tag is set.
     */
    var messageTag: Int = -1
    var transmissionData: MessageLabelBean? = null
    var isTodo: Int? = -1
}
