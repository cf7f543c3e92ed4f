package com.sysarix.kuasheng.biz.h5.model

/**
 * The gateway's signature for opening WeChat's invoice card picker: card signature, timestamp
 * (seconds, as a decimal string) and nonce.
 */
class GetSignCardResp {
    var signCard: String = ""
    var timestamp: String = ""
    var nonceStr: String = ""
}
