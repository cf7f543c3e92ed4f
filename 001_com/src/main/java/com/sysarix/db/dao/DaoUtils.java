package com.sysarix.db.dao;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.sysarix.db.helper.DatabaseHelper;
import com.sysarix.utils.LogUtil;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 一张表（ORMLite 实体 T）的增删改查；出错时记日志，返回 null、空表或 -1。
 */
public class DaoUtils<T> {

    private static final String TAG = "DaoUtils";

    private Dao<T, Integer> dao;

    public DaoUtils(Context context, Class<T> clazz) {
        try {
            dao = DatabaseHelper.getInstance(context).getDao(clazz);
        } catch (SQLException e) {
            LogUtil.e(TAG, "getDao " + e.getMessage());
        }
    }

    public T insertData(T data) {
        try {
            dao.create(data);
            return data;
        } catch (Exception e) {
            LogUtil.e(TAG, "insertData " + e.getMessage());
            return null;
        }
    }

    public int updateDataFieldById(int id, String field, Object value) {
        try {
            UpdateBuilder<T, Integer> builder = dao.updateBuilder();
            builder.updateColumnValue(field, value).where().idEq(id);
            return builder.update();
        } catch (Exception e) {
            LogUtil.e(TAG, "updateDataFieldById " + e.getMessage());
            return -1;
        }
    }

    public int deleteById(int id) {
        try {
            return dao.deleteById(id);
        } catch (Exception e) {
            LogUtil.e(TAG, "deleteById " + e.getMessage());
            return -1;
        }
    }

    public T queryForId(int id) {
        try {
            return dao.queryForId(id);
        } catch (Exception e) {
            LogUtil.e(TAG, "queryForId " + e.getMessage());
            return null;
        }
    }

    /**
     * 按 orderBy 排序后取前 limit 条。
     */
    public List<T> queryDataLimit(long limit, String orderBy, boolean ascending) {
        try {
            return dao.queryBuilder().orderBy(orderBy, ascending).limit(limit).query();
        } catch (Exception e) {
            LogUtil.e(TAG, "queryDataLimit " + e.getMessage());
            return new ArrayList<>();
        }
    }

    /**
     * 各字段等于给定值的行。
     */
    public List<T> queryDataEqByClause(Map<String, Object> params) {
        try {
            return dao.queryForFieldValuesArgs(params);
        } catch (Exception e) {
            LogUtil.e(TAG, "queryDataEqByClause " + e.getMessage());
            return new ArrayList<>();
        }
    }

    /**
     * field 大于 value 的行。
     */
    public List<T> queryDataGt(String field, Object value) {
        try {
            return dao.queryBuilder().where().gt(field, value).query();
        } catch (Exception e) {
            LogUtil.e(TAG, "queryDataGt " + e.getMessage());
            return new ArrayList<>();
        }
    }

    /**
     * field 在 [gt, lt] 之间的行（先给上界 lt，再给下界 gt）。
     */
    public List<T> queryDataEqByLtGt(String field, Object lt, Object gt) {
        try {
            return dao.queryBuilder().where().le(field, lt).and().ge(field, gt).query();
        } catch (Exception e) {
            LogUtil.e(TAG, "queryDataEqByLtGt " + e.getMessage());
            return new ArrayList<>();
        }
    }

    public int deleteDataLessThanOrEquals(String field, Object value) {
        try {
            DeleteBuilder<T, Integer> builder = dao.deleteBuilder();
            builder.where().le(field, value);
            return builder.delete();
        } catch (Exception e) {
            LogUtil.e(TAG, "deleteDataLessThanOrEquals " + e.getMessage());
            return -1;
        }
    }

    public int executeSql(String sql) {
        try {
            return dao.executeRaw(sql);
        } catch (Exception e) {
            LogUtil.e(TAG, "executeSql " + e.getMessage());
            return -1;
        }
    }

    /**
     * 保存时间在 [start, end] 之间且定位方式为 locationMode 的行（先给 end，再给 start）。
     */
    public List<T> selectAndWhere(long end, long start, String locationMode) {
        try {
            QueryBuilder<T, Integer> builder = dao.queryBuilder();
            builder.where().le("saveTime", end).and().ge("saveTime", start).and().eq("locationMode", locationMode);
            return builder.query();
        } catch (Exception e) {
            LogUtil.e(TAG, "selectAndWhere " + e.getMessage());
            return new ArrayList<>();
        }
    }
}
