/*
 * Feedback response holding a map from string keys to integer values.
 */
package com.sysarix.kuasheng.biz.splash.net.res

import java.io.Serializable

class AdvCheckRes :Serializable{

    var checkList: Map<String,Int>? = null

}
