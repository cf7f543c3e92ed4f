/*
 * Serializable holder for Params.customs, carried through the parcel by writeSerializable.
 */
package com.sysarix.kuasheng.func.regular.model

import java.io.Serializable

class Customs  : Serializable {
    var orign:String?=null
    var type:Any?=null
}
