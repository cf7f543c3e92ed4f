/*
 * Holds the operation name that decrypt requests send in their method header.
 */
package com.sysarix.kuasheng.biz.filepreview.net

object FilePreviewApiConst {

    var DECRYPT = "kuasheng.security.decrypt"

}
