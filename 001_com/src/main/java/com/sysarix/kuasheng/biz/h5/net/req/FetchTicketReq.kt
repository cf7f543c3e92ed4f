package com.sysarix.kuasheng.biz.h5.net.req

/** Body of the ticket request: the logged-in user's access token. */
class FetchTicketReq {
    var token: String? = null
}
