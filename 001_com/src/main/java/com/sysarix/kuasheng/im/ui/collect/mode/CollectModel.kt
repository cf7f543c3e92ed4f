package com.sysarix.kuasheng.im.ui.collect.mode

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * One favourite, as the server's ksUserFavorite list returns it and as it is kept in the local
 * `collect_table` (keyed by the client id the app gives it when collecting).
 */
@Entity(tableName = "collect_table")
class CollectModel : Serializable {
    var id: Long = 0
    @PrimaryKey
    var clientId: String = ""
    var openId: Long = 0
    var type: Int = 0
    var source: Int = 0
    var createTime: Long = 0
    var content: String? = null
    var state: Int = 0
    var searchKey: String? = null
    var searchKey2: String? = null
    var searchKey3: String? = null
    var ext: String? = null
    var resouState: Int = 0
}
