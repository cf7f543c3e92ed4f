/*
 * Wraps an ORMLite dao for one bean class, taken from the shared DatabaseHelper, with helpers to
 * insert, query, update and delete rows and to run raw SQL. Several helpers build SQL with the
 * bean's simple class name as the table name and use a column named generatedId. These helpers fit
 * only beans whose table has that name and that column. The transaction helpers share the
 * connection and savePoint fields. beginTransaction must run first, and then either commit or
 * rollBack, each of which releases the thread connection. close shuts the helper that every
 * instance shares.
 */
package com.sysarix.navilibrary.db.dao;

import android.content.Context;
import android.util.Log;

import com.j256.ormlite.dao.CloseableIterator;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.GenericRawResults;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.stmt.Where;
import com.j256.ormlite.support.DatabaseConnection;
import com.sysarix.navilibrary.db.helper.DatabaseHelper;

import java.sql.SQLException;
import java.sql.Savepoint;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * Generic ORMLite wrapper around one bean class whose id type is Integer. The constructor throws
 * IllegalStateException when the dao cannot be created; after that every failure is caught and
 * printed, so callers see null, -1, 0 or an empty result instead of an exception.
 */
public class DaoUtils<T> {

    private static final String TAG = "DaoUtils";

    /**
     * Created once in the constructor; every other method works through it.
     */
    private Dao<T, Integer> dao;
    private DatabaseHelper helper;
    private Class<T> beanClass;
    /**
     * Set by beginTransaction and read by commit and rollBack; a second beginTransaction
     * overwrites both this and savePoint.
     */
    private DatabaseConnection connection;
    private Savepoint savePoint;

    public DaoUtils(Context context, Class<T> beanClass) {
        Log.i(TAG, "初始化 DaoUtils  " + beanClass);
        this.beanClass = beanClass;
        try {
            helper = DatabaseHelper.getInstance(context);
            if (dao == null) {
                dao = helper.getDao(beanClass);
                // Clears the dao's object cache, so later reads are not served from objects cached
                // before this wrapper was built.
                dao.clearObjectCache();
            }
        } catch (SQLException e) {
            e.printStackTrace();
            throw new IllegalStateException(e);
        }
    }

    public void clearTable() {
        Log.i(TAG, "clearTable");
        try {
            // Deleting rows leaves the autoincrement counter as it was; setting seq to 0 in
            // sqlite_sequence makes the next insert get id 1 again. For a bean class
            // PassedPointBean both statements target the table PassedPointBean.
            dao.executeRaw("delete from " + beanClass.getSimpleName());
            dao.executeRaw("update sqlite_sequence SET seq = 0 where name ='" + beanClass.getSimpleName() + "'");
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void clearTable(String tableName) {
        Log.i(TAG, "clearTable  " + tableName);
        try {
            // Same two steps as above, with the table named by the caller.
            dao.executeRaw("delete from " + tableName);
            dao.executeRaw("update sqlite_sequence SET seq = 0 where name ='" + tableName + "'");
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public String queryMaxId() {
        Log.i(TAG, "queryMaxId");
        String maxId = null;
        try {
            // max() over an empty table still yields one row holding NULL, so list.get(0) exists
            // and null is returned. Ids 1, 2 and 5 give "5".
            GenericRawResults<String[]> rawResults = dao.queryRaw("select  max(generatedId) from " + beanClass.getSimpleName());
            List<String[]> list = rawResults.getResults();
            String[] resultArray = list.get(0);
            maxId = resultArray[0];
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return maxId;
    }

    public String queryMaxId(String tableName) {
        Log.i(TAG, "queryMaxId   " + tableName);
        String maxId = null;
        try {
            // Same query as above against the named table.
            GenericRawResults<String[]> rawResults = dao.queryRaw("select  max(generatedId) from " + tableName);
            List<String[]> list = rawResults.getResults();
            String[] resultArray = list.get(0);
            maxId = resultArray[0];
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return maxId;
    }

    /**
     * @param data 新数据
     * @return 插入带有自增长Id后的数据
     */
    public T insertData(T data) {
        T channelBean = null;
        try {
            // If a row with the same id already exists, that stored row is returned; otherwise
            // data is inserted and returned with its generated id filled in.
            channelBean = dao.createIfNotExists(data);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return channelBean;
    }


    /**
     * @return 返回数据列表
     */
    public List<T> queryAllData() {
        List<T> result = new ArrayList<>();
        // A closeable iterator keeps a database cursor open, so it is closed in finally even when
        // reading a row fails.
        CloseableIterator<T> iterator = dao.closeableIterator();
        try {
            while (iterator.hasNext()) {
                T meta = iterator.next();
                result.add(meta);
            }
        } finally {
            try {
                iterator.close();
            } catch (java.io.IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * @param key 主键
     * @return 根据主键 查询一条数据
     */
    public T queryForId(int key) {
        T bean = null;
        try {
            // Null both when no row has this id and when the query throws.
            bean = dao.queryForId(key);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return bean;
    }

    /**
     * @param col key-value 字段-字段值
     * @return 根据字段、字段值，查询所有对应数据列表
     */
    public List<T> queryDataEqByClause(Map<String, Object> col) {
        List<T> channelBeanList = null;
        try {
            // Map entries are joined with AND and their values are bound as arguments, so each key
            // must be a column name.
            channelBeanList = dao.queryForFieldValuesArgs(col);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return channelBeanList;
    }

    /**
     * @param filed 数据库表字段key,eg: time
     * @param max   字段值
     * @param min   字段值
     * @return 根据 (filed->max), (filed->min), 查询所有对应数据列表 例如 查询 time > minTime 并且  time < maxTime
     */
    public List<T> queryDataEqByLtGt(String filed, Object max, Object min) {
        List<T> channelBeanList = null;
        try {
            // Both bounds are strict: with min 10 and max 20, rows whose field is 10 or 20 are
            // left out.
            channelBeanList = dao.queryBuilder().where().
                    lt(filed, max).and().gt(filed, min).query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return channelBeanList;
    }

    /**
     * @param filed       数据库表字段key,eg: time
     * @param greaterThan 字段值
     * @return 根据 (filed->greaterThan), 查询所有对应数据列表 例如 查询 time > greaterThan
     */
    public List<T> queryDataGt(String filed, Object greaterThan) {
        List<T> channelBeanList = null;
        try {
            // Strict comparison: rows equal to greaterThan are not returned.
            channelBeanList = dao.queryBuilder().where().gt(filed, greaterThan).query();
        } catch (SQLException e) {
            e.printStackTrace();
        }

        return channelBeanList;
    }

    /**
     * @param limit     查询数量
     * @param columName 字段key
     * @param isAccess  是否升序:true-升序；false-降序
     */
    public List<T> queryDataLimit(long limit, String columName, boolean isAccess) {
        List<T> channelBeanList = null;
        try {
            // isAccess true sorts ascending. The arguments 5, "time", false return the five rows
            // with the largest time.
            channelBeanList = dao.queryBuilder().orderBy(columName, isAccess).limit(limit).query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return channelBeanList;
    }

    /**
     * @param sql 数据库语句
     * @return 根据SQL 语句查询结果
     */
    public List<String[]> queryDataBySql(String sql) {
        List<String[]> list = null;
        try {
            // One String[] per row, with each column value as text.
            GenericRawResults<String[]> rawResults = dao.queryRaw(sql);
            list = rawResults.getResults();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return list;
    }


    /**
     * @param dataId 数据库主键
     * @param filed  数据库对应的字段
     * @param value  该字段所对应的值
     * @return 根据主键 将对应数据里 field->value
     */
    public int updateDataFieldById(int dataId, String filed, Object value) {
        // Id 0 is refused up front with -1, the same value returned when the update throws.
        if (dataId == 0) {
            return -1;
        }
        int n = -1;
        try {
            UpdateBuilder<T, Integer> updateBuilder = dao.updateBuilder();
            // The row is matched on the generatedId column.
            updateBuilder.where().eq("generatedId", dataId);
            updateBuilder.updateColumnValue(filed, value);
            // Number of rows changed; 0 when no row has that id.
            n = updateBuilder.update();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return n;
    }

    public int updateDataBySQL(String sql) {
        int num = -1;
        try {
            // Rows changed by the statement, or -1 when it throws.
            num = dao.updateRaw(sql);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return num;
    }


    public void deleteById(int key) {
        try {
            // The number of rows removed is not reported.
            dao.deleteById(key);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public int deleteDataLessThanOrEquals(String filed, Object max) {
        int rowNum = 0;
        try {
            DeleteBuilder<T, Integer> deleteBuilder = dao.deleteBuilder();
            Where<T, Integer> where = deleteBuilder.where();
            where.le(filed, max);
            // Rows deleted; 0 both when nothing matched and on failure.
            rowNum = deleteBuilder.delete();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return rowNum;
    }

    public void delectData(T data) {
        try {
            // The row is found by the id held in data.
            dao.delete(data);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void deleteDatas(Collection<T> datas) {
        try {
            dao.delete(datas);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }


    /**
     * @param callable 批量操作数数据库
     */
    public <A> void doBatchTasks(Callable<A> callable) {

        try {
            // The callable's return value is discarded, and its exceptions are printed like any
            // other failure here.
            dao.callBatchTasks(callable);
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    public int executeSql(String strSql) {
        int result = 0;
        try {
            // Rows affected, or 0 on failure.
            result = dao.executeRaw(strSql);
        } catch (SQLException e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * 开启事务
     */
    public void beginTransaction(String transactionName) {
        try {
            // startThreadConnection binds one connection to the current thread, so commit or
            // rollBack must run on the same thread to release it.
            connection = dao.startThreadConnection();
            // Named savepoint marking the start of the transaction that commit later closes.
            savePoint = connection.setSavePoint(transactionName);
        } catch (SQLException e) {
            e.printStackTrace();
        }

    }

    /**
     * 提交事务
     */
    public void commit() {
        try {
            try {
                // endThreadConnection runs in finally so the thread connection is released even
                // when commit throws.
                connection.commit(savePoint);
            } finally {
                dao.endThreadConnection(connection);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * 事务回滚（某个事物处发生异常，数据回滚前）
     */
    public void rollBack(Savepoint savePoint) {
        try {
            try {
                // Rolls back to the savepoint passed in, not to the field set by beginTransaction.
                // Passing the value from that field undoes everything since beginTransaction.
                connection.rollback(savePoint);
            } finally {
                dao.endThreadConnection(connection);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }


    /**
     * 关闭
     */
    public void close() {
        // The helper is a singleton, so this closes the database for every DaoUtils instance.
        helper.close();
    }

}
