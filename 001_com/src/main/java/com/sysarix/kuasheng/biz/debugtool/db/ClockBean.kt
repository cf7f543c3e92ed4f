package com.sysarix.kuasheng.biz.debugtool.db

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * Rows are returned by the DAO in ascending clockTime order; clockId 0 lets Room assign the id.
 */
@Entity(tableName = "clock")
data class ClockBean(

        @PrimaryKey(autoGenerate = true) //自动累加
        var clockId: Long = 0,
        var clockNumber: String? = null, //所属用户工号
        var clockName: String? = null, //名字
        var clockStatus: Int = 0, //状态
        var clockMsg: String? = null, //备注
        var clockTime: Long = 0 //时间


) : Serializable
