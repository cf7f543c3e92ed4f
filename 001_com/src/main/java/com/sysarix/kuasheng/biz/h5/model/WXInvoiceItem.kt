package com.sysarix.kuasheng.biz.h5.model

/** One invoice of WeChat's card picker result (its cardItemList JSON: card_id, encrypt_code, app_id). */
class WXInvoiceItem {
    var cardId: String? = null
    var encryptCode: String? = null
    var appId: String? = null
}
