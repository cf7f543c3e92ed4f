package com.sysarix.kuasheng.biz.debugtool.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

/**
 * Des:表操作接口
 */
@Dao
interface ClockDao {

    //1.新增
    @Insert(onConflict = OnConflictStrategy.REPLACE)//当id重复后，就直接替换
    fun insertClock(clock: ClockBean)

    //2.删除
    @Delete
    fun deleteClock(clock: ClockBean)

    //3.修改
    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateClock(clock: ClockBean)

    //4.查询
    @Query("select * from clock order by clockTime")
    fun getClockList(): List<ClockBean>


}
