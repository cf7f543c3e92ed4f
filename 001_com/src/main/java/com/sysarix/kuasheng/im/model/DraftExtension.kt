/*
 * Serializable holder for two optional strings, both null by default.
 */
package com.sysarix.kuasheng.im.model

import java.io.Serializable

class DraftExtension : Serializable{
    var atList : String? = null
    var richText : String? = null
}
