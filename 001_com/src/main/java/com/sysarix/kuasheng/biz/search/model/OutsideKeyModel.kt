/*
 * SearchBaseModel subtype holding an optional key, which is null by default.
 */
package com.sysarix.kuasheng.biz.search.model

class OutsideKeyModel(var key: String? = null) : SearchBaseModel() {


}
