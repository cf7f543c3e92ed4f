/*
 * Holds a numeric error code with its description, both fixed at construction.
 */
package com.tencent.wemeet.websdk.wmwebview

class WmWebResourceError (val errorCode: Int, val description: CharSequence) {

}
