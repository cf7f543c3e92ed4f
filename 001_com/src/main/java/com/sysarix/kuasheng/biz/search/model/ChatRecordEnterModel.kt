/*
 * SearchBaseModel subtype with no fields, so it is told apart only by its class.
 */
package com.sysarix.kuasheng.biz.search.model

class ChatRecordEnterModel : SearchBaseModel() {
}
