/*
 * A Room DAO over webapp_version. It inserts with replace, reads all rows, a page, or one row by
 * key, deletes rows, and clears the per-app flags.
 */
package com.sysarix.kuasheng.biz.h5.room;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public abstract class WorkAppVersionItemData {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract void inserts(List<WorkAppVersionItem> data);

    @Query("select * from "+WorkAppVersionItem.TABLE_NAME)
    public abstract List<WorkAppVersionItem> query();


    /**
     * SQLite reads "limit a,b" as offset a, then count b, so query(20, 10) returns at most rows 21
     * to 30. Without ORDER BY, the row order is not fixed.
     */
    @Query("select * from "+WorkAppVersionItem.TABLE_NAME+" limit :offset,:limit")
    public abstract List<WorkAppVersionItem> query(int offset, int limit);



    @Query("DELETE FROM "+WorkAppVersionItem.TABLE_NAME)
    public abstract void delectAll();



    @Query("select * from "+WorkAppVersionItem.TABLE_NAME+" where appId=:appId and versionNumber=:versionNumber")
    public abstract WorkAppVersionItem query(int appId, String versionNumber);


    /**
     * Deletes the row only when both flags are 0, so the version in use and a newly downloaded one
     * survive this call.
     */
    @Query("DELETE FROM "+WorkAppVersionItem.TABLE_NAME+" where appId=:appId and versionNumber=:versionNumber and  inUseVersion=0 and newDownloadVersion=0")
    public abstract  void delect(int appId, String versionNumber);




    //将该应用所有版本的 inUseVersion 置为 0
    @Query("update "+WorkAppVersionItem.TABLE_NAME+" set inUseVersion=0 where appId=:appId")
    public abstract void resetInUseVersion(int appId, String versionNumber);


    //将该应用所有版本的 newDownloadVersion 置为 0
    @Query("update "+WorkAppVersionItem.TABLE_NAME+" set newDownloadVersion=0 where appId=:appId")
    public abstract void   resetNewDownloadVersion(int appId, String versionNumber);




}
