/*
 * Serializable comment submission carrying three nullable scores, an operation type and a menu id.
 */
package com.sysarix.kuasheng.biz.h5.model

import java.io.Serializable

class SubmitCommentReqInfo : Serializable {

    /**
     * 操作方式： 0：管理员，1: 小程序用户
     */
    var operationType: Int? = null

    var scoreFunction: Int? = null

    var scoreResp: Int? = null

    var scoreUsing: Int? = null

    /**
     * 功能id
     */
    var menuId: Long? = null

}
