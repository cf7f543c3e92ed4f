/*
 * Keeps the department table in step with Department lists and reads it back. insertOrUpdate and
 * updateDepartmentVisible each run their writes inside one transaction on the database returned by
 * provider.initDb, log any exception, and commit only when no write threw. queryByName and
 * getDepartments read only rows with state 1 and close their cursors through closeCursor. The
 * visible column is written by insertOrUpdate from the model and can be overwritten later by
 * updateDepartmentVisible.
 */
package im.yixin.b.qiye.model.dao.table;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import im.yixin.b.qiye.common.util.log.LogUtil;
import im.yixin.b.qiye.model.dao.AppDbProvider;
import im.yixin.b.qiye.model.dao.MatchURI;
import im.yixin.b.qiye.module.contact.model.Department;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DepartmentTableHelper {
    private static final  String TAG = "DepartmentTableHelper";

    /**
     * A department with state 1 is written with insert-or-replace keyed by departmentId. Any other
     * state queues its id for deletion. For example, [A state 1, B state 0, C state 2] replaces A
     * and deletes B and C.
     */
    public static void insertOrUpdate(List<Department> departmentList) {
        if (departmentList == null || departmentList.isEmpty()) {
            return;
        }

        AppDbProvider provider = new AppDbProvider();
        SQLiteDatabase db = provider.initDb(MatchURI.DEPARTMENT);
        db.beginTransaction();
        try {
            // The set drops duplicate ids, so each id gets exactly one placeholder.
            Set<String> deleteDepartments = new HashSet<>();
            for (Department department : departmentList) {
                if (department.getState() == 1) {
                    ContentValues cv = DepartmentTable.getContentValues(department);
                    provider.insertOrReplace(MatchURI.DEPARTMENT, cv);
                } else {
                    deleteDepartments.add(department.getDeptId());
                }
            }
            if (deleteDepartments.size() > 0) {
                String[] deleteArgs = deleteDepartments.toArray(new String[0]);
                StringBuilder placeholders = new StringBuilder();
                // Three ids produce "?,?,?", and the ids are then bound as arguments rather than
                // formatted into the SQL.
                for (int i = 0; i < deleteArgs.length; i++) {
                    placeholders.append(i == 0 ? "?" : ",?");
                }
                String selection = String.format("%s in (%s)", DepartmentTable.Columns.DEPARTMENTID, placeholders.toString());
                provider.delete(MatchURI.DEPARTMENT, selection, deleteArgs);
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            LogUtil.error(TAG, "insertOrUpdate " + e.getMessage());
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Applies only one of the two arrays. If visible ids are given, every department is set to 0
     * and the listed ones to 1, and unvisibleDepartmentIds is not used. If only unvisible ids are
     * given, every department is set to 1 and the listed ones to 0.
     */
    public static void updateDepartmentVisible(String visibleDepartmentIds[] , String unvisibleDepartmentIds[]){
        //两个参数都为空时直接返回
        if(visibleDepartmentIds==null && unvisibleDepartmentIds==null ) {
            return ;
        }
        AppDbProvider provider = new AppDbProvider();
        SQLiteDatabase db = provider.initDb(MatchURI.DEPARTMENT);
        db.beginTransaction();
        //先给所有部门设置统一的可见性，再单独设置列出的部门
        //可见部门参数为空时，所有部门默认可见，列出的部门不可见
        int unValue = visibleDepartmentIds==null?1:0;
        // value is always the opposite of unValue. For visibleDepartmentIds = [d1], unValue is 0,
        // value is 1, and selectedDeptIds is [d1].
        int value = visibleDepartmentIds==null?0:1;
        String[] selectedDeptIds = visibleDepartmentIds==null?unvisibleDepartmentIds:visibleDepartmentIds;
        try {
            ContentValues cv=new ContentValues();
            cv.put(DepartmentTable.Columns.VISIBLE , unValue);
            // A null selection updates every row, including rows whose state is not 1.
            provider.update(MatchURI.DEPARTMENT ,cv , null,null);
            // This loop must run after the blanket update; otherwise the blanket update would
            // overwrite the per-id values.
            for(int i =0 ; i<selectedDeptIds.length ; i++)
            {
                ContentValues children = new ContentValues();
                children.put(DepartmentTable.Columns.VISIBLE , value);
                provider.update(MatchURI.DEPARTMENT,children,String.format("%s=?", DepartmentTable.Columns.DEPARTMENTID) ,new String[]{selectedDeptIds[i]});
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            LogUtil.error(TAG, "updateDepartmentVisible " + e.getMessage());
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Returns the ids of state-1 departments whose name contains name. Returns null for an empty
     * name or when no cursor is returned.
     */
    public static final List<String> queryByName(String name) {
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        AppDbProvider dao = new AppDbProvider();
        // The trailing "and " lets the escaped like clause be appended directly.
        String selection = String.format("%s = 1 and ", DepartmentTable.Columns.STATE);
        selection += CommonTableHelper.assembleSearchWithEscape(String.format("%s like '%s'", DepartmentTable.Columns.NAME, "%" + CommonTableHelper.escapeSearch(name) + "%"));
        Cursor cursor = dao.query(MatchURI.DEPARTMENT, new String[]{DepartmentTable.Columns.DEPARTMENTID}, selection, null, null);
        List<String> deptIdList = null;
        if (cursor != null) {
            try {
                deptIdList = new ArrayList<String>();

                while (cursor.moveToNext()) {
                    String deptId = cursor.getString(cursor.getColumnIndex(DepartmentTable.Columns.DEPARTMENTID));
                    deptIdList.add(deptId);
                }
            } catch (Exception e) {
                LogUtil.error(TAG, "queryByName error: " + e.getMessage());
            } finally {
                closeCursor(cursor);
            }
        }

        return deptIdList;
    }

    /**
     * Returns every state-1 department as a Department. The list is created lazily at the first
     * row, so the result is null rather than empty when no rows exist.
     */
    public static List<Department> getDepartments() {
        AppDbProvider dap = new AppDbProvider();
        String selection = String.format("%s = 1", DepartmentTable.Columns.STATE);
        Cursor cursor = dap.query(MatchURI.DEPARTMENT, DepartmentTable.selections, selection, null, null);
        List<Department> departmentList = null;
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    Department department = new Department();
                    department.setDeptId(cursor.getString(cursor.getColumnIndex(DepartmentTable.Columns.DEPARTMENTID)));
                    department.setName(cursor.getString(cursor.getColumnIndex(DepartmentTable.Columns.NAME)));
                    department.setDepth(cursor.getInt(cursor.getColumnIndex(DepartmentTable.Columns.DEPTH)));
                    department.setParentId(cursor.getString(cursor.getColumnIndex(DepartmentTable.Columns.PARENTID)));
                    department.setUserNum(cursor.getInt(cursor.getColumnIndex(DepartmentTable.Columns.USERNUM)));
                    department.setSort(cursor.getInt(cursor.getColumnIndex(DepartmentTable.Columns.SORT)));
                    department.setState(cursor.getInt(cursor.getColumnIndex(DepartmentTable.Columns.STATE)));
                    department.setTimetag(cursor.getLong(cursor.getColumnIndex(DepartmentTable.Columns.TIMETAG)));
                    department.setVisible(cursor.getInt(cursor.getColumnIndex(DepartmentTable.Columns.VISIBLE)));
                    if (department.getState() == 0) {
                        department.setState(1);
                    }
                    if (departmentList == null) {
                        departmentList = new ArrayList<>();
                    }
                    departmentList.add(department);
                }
            } catch (Exception e) {
                LogUtil.error(TAG, "getSimpleContactsList error: " + e.getMessage());
            } finally {
                closeCursor(cursor);
            }
        }

        return departmentList;
    }

    /**
     * Logs and swallows close errors so the finally blocks never throw from here.
     */
    private static void closeCursor(Cursor cursor) {
        if (cursor != null) {
            try {
                cursor.close();
            } catch (Exception e) {
                LogUtil.error(TAG, "closeCursor  " + e.getMessage());
            }
        }
    }

}
