/*
 * Declares the Room queries and REPLACE inserts for the select_contacts_dept table; Room generates
 * the implementing class.
 */
package com.sysarix.kuasheng.biz.selectcontacts.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.sysarix.kuasheng.biz.selectcontacts.data.bean.DeptSyncItem;

import java.util.List;

@Dao
public abstract class SelContactDeptDao {

    /**
     * A row with an existing primary key is replaced, not duplicated.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(DeptSyncItem item);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void inserts (List<DeptSyncItem> list);

    /**
     * Prefix match: a code of 10 matches 10, 1001 and 10A, and only rows with flag 1 are returned.
     */
    @Query("SELECT * FROM select_contacts_dept WHERE departmentCode LIKE :deptCode||'%' AND flag = 1;")
    public abstract List<DeptSyncItem> getDeptListLikeDeptCode(String deptCode);

    @Query("SELECT * FROM select_contacts_dept WHERE id in (:ids) AND flag = 1;")
    public abstract List<DeptSyncItem> getDeptListById(List<Long> ids);

    @Query("SELECT departmentCode FROM select_contacts_dept WHERE id = :deptId AND flag = 1 LIMIT 1;")
    public abstract String getDeptCodeByDeptId(long deptId);

}
