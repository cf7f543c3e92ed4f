/*
 * Remote method names that ApiRepository sends in the method header of each news notice POST.
 */
package com.sysarix.kuasheng.biz.newsnotice.net

class ApiConst {

    companion object {

        var update = "oams.newsNotificationRead.update"

        var clientSearchV2 = "oams.clientNewsNotification.clientSearchV2"

        var checkRecall = "oams.clientNewsNotification.checkRecall"
    }

}
