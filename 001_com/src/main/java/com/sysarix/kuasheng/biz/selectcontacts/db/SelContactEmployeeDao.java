/*
 * Declares Room access to the select_contacts_employee table: prefix search by department code,
 * bulk replace inserts, clearing and counting, lookups by id or mobile number, and a caller-built
 * raw query.
 */
package com.sysarix.kuasheng.biz.selectcontacts.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.RawQuery;
import androidx.sqlite.db.SupportSQLiteQuery;

import com.sysarix.kuasheng.biz.selectcontacts.data.bean.EmployeeSyncItem;

import java.util.List;

@Dao
public abstract class SelContactEmployeeDao {

    /**
     * Unlike the department queries, no flag filter is applied, so every row whose code starts
     * with deptCode is returned.
     */
    @Query("SELECT * FROM select_contacts_employee WHERE departmentCode LIKE :deptCode||'%'")
    public abstract List<EmployeeSyncItem> getUserEmployeesLikeDeptCode(String deptCode);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void inserts(List<EmployeeSyncItem> list);

    @Query("DELETE FROM select_contacts_employee")
    public abstract void deleteAll();

    @Query("SELECT COUNT(*) FROM select_contacts_employee")
    public abstract int getCount();


    /**
     * The caller supplies the complete SQL and its arguments; the result columns must map onto
     * EmployeeSyncItem.
     */
    @RawQuery
    public abstract List<EmployeeSyncItem> find(SupportSQLiteQuery query);

    @Query("SELECT * FROM select_contacts_employee WHERE id in (:imIdList)")
    public abstract List<EmployeeSyncItem> getEmployeeListByImId(List<Long> imIdList);

    @Query("SELECT * FROM select_contacts_employee WHERE mobileNumber in (:mobileNumberList)")
    public abstract List<EmployeeSyncItem> getEmployeeListByNumber(List<String> mobileNumberList);

    /**
     * Returns the departmentCode of the first row whose id equals the argument, or null when none
     * does.
     */
    @Query("SELECT departmentCode FROM select_contacts_employee WHERE id = :deptId LIMIT 1")
    public abstract String getDepartmentCodeByDeptId(Long deptId);

}
