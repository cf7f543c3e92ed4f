/*
 * Holds the method-name strings that WebAppRepository sends as the "method" header, so each call
 * to the shared router/rest/ endpoint picks one backend operation.
 */
package com.sysarix.kuasheng.biz.h5.net.api

class WebAppApiConst {

    companion object {
        const val tokenExchange = "cas.oauth.tokenExchange"
        const val searchContact = "kuasheng.ksBookVersion.employeeSearch"

        const val popUpCheck = "fdb.feedback.popUpCheck"

        const val submitComment = "fdb.feedback.submitComment"
        const val saveCommentPopUpRecord = "fdb.commentPopUpRecord.save"

        const val getSignCard = "kuasheng.ksWechat.getSignCard"
    }
}
