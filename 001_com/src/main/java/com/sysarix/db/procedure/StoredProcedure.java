/*
 * Gives the location SDK one access point to its tables, wrapping one DaoUtils per bean type and
 * exposing insert, saveState update, query and purge operations. Callers take the singleton and
 * call init with a context to build the DAOs, then use the data methods. destroy drops the DAOs
 * and the singleton, so a later getInstance needs init again. Each data method first checks the
 * DAO it uses; when that DAO is null it logs a warning and returns null, -1 or nothing without
 * touching the database. Rows with saveState 2 form the pending set that the selectAllNoUp methods
 * collect.
 */
package com.sysarix.db.procedure;

import android.content.Context;

import com.sysarix.db.dao.DaoUtils;
import com.sysarix.locationkit.bean.table.BusinessInfoBean;
import com.sysarix.locationkit.bean.table.DeviceInfoBean;
import com.sysarix.locationkit.bean.table.LocationAccuracyBean;
import com.sysarix.locationkit.bean.table.NodeBean;
import com.sysarix.locationkit.bean.table.ReqLocationBean;
import com.sysarix.utils.LogUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StoredProcedure {
    private static final String TAG = "StoredProcedure";
    private static volatile StoredProcedure instance;
    /**
     * 临时保存的nodeId
     */
    private volatile long tempNodeId;
    private DaoUtils<BusinessInfoBean> businessInfoBeanDaoUtils;
    private DaoUtils<ReqLocationBean> reqLocationBeanDaoUtils;
    private DaoUtils<DeviceInfoBean> deviceInfoBeanDaoUtils;
    private DaoUtils<NodeBean> nodeBeanDaoUtils;
    private DaoUtils<LocationAccuracyBean> statisticsDaoUtils;

    private StoredProcedure() {

    }

    /**
     * Double-checked locking with the volatile field publishes a single instance even when several
     * threads call this at once. After destroy, the next call builds a new instance whose DAOs are
     * null until init runs.
     */
    public static StoredProcedure getInstance() {
        if (instance == null) {
            synchronized (StoredProcedure.class) {
                if (instance == null) {
                    instance = new StoredProcedure();
                }
            }
        }
        return instance;
    }

    /**
     * Must run before any data method. Each call replaces all five DAOs with new ones built from
     * the given context.
     */
    public void init(Context context) {
        LogUtil.i(TAG, "init()");
        businessInfoBeanDaoUtils = new DaoUtils<>(context, BusinessInfoBean.class);
        reqLocationBeanDaoUtils = new DaoUtils<>(context, ReqLocationBean.class);
        deviceInfoBeanDaoUtils = new DaoUtils<>(context, DeviceInfoBean.class);
        nodeBeanDaoUtils = new DaoUtils<>(context, NodeBean.class);
        statisticsDaoUtils = new DaoUtils<>(context, LocationAccuracyBean.class);
    }

    public long getTempNodeId() {
        return tempNodeId;
    }

    public void setTempNodeId(long tempNodeId) {
        this.tempNodeId = tempNodeId;
    }

    /**
     * 查询最新的业务表单Id
     */
    public int queryMaxBusinessInfoBeanId() {
        // Sorting generatedId descending with a limit of one yields the highest id; for ids 3, 7
        // and 5 the result is 7. With no DAO, or an empty result list, the method returns 0.
        if (businessInfoBeanDaoUtils == null) return 0;
        List<BusinessInfoBean> businessInfoBeanList = businessInfoBeanDaoUtils.queryDataLimit(1, "generatedId", false);
        if (businessInfoBeanList.size() > 0) {
            return businessInfoBeanList.get(0).getGeneratedId();
        } else {
            return 0;
        }
    }

    /**
     * 释放各Dao并清除单例
     */
    public void destroy() {
        // Once the DAOs are null, any caller still holding this instance takes the missing-DAO
        // branch. Clearing instance lets the next getInstance start over.
        businessInfoBeanDaoUtils = null;
        reqLocationBeanDaoUtils = null;
        deviceInfoBeanDaoUtils = null;
        nodeBeanDaoUtils = null;
        statisticsDaoUtils = null;
        instance = null;
    }

    public ReqLocationBean insertLocationData(ReqLocationBean reqLocationBean) {
        if (reqLocationBeanDaoUtils == null) {
            LogUtil.w(TAG, "reqLocationBeanDaoUtils == null");
            return null;
        }
        return reqLocationBeanDaoUtils.insertData(reqLocationBean);
    }

    /**
     * The three insertTrackBusinessData overloads are chosen by the argument's static type, and
     * each writes to its own table.
     */
    public BusinessInfoBean insertTrackBusinessData(BusinessInfoBean businessInfoBean) {
        if (businessInfoBeanDaoUtils == null) {
            LogUtil.w(TAG, "businessInfoBeanDaoUtils == null");
            return null;
        }
        return businessInfoBeanDaoUtils.insertData(businessInfoBean);
    }

    public DeviceInfoBean insertTrackBusinessData(DeviceInfoBean deviceInfoBean) {
        if (deviceInfoBeanDaoUtils == null) {
            LogUtil.w(TAG, "deviceInfoBeanDaoUtils == null");
            return null;
        }
        return deviceInfoBeanDaoUtils.insertData(deviceInfoBean);
    }

    public NodeBean insertTrackBusinessData(NodeBean nodeBean) {
        if (nodeBeanDaoUtils == null) {
            LogUtil.w(TAG, "deviceInfoBeanDaoUtils == null");
            return null;
        }
        return nodeBeanDaoUtils.insertData(nodeBean);
    }

    public int updateLocationData(ReqLocationBean reqLocationBean) {
        if (reqLocationBeanDaoUtils == null) {
            LogUtil.w(TAG, "reqLocationBeanDaoUtils == null");
            return -1;
        }
        // Only the saveState column is written, keyed by the bean's generatedId; other fields
        // changed on the bean are not persisted. The count from DaoUtils is returned, while -1
        // marks a missing DAO.
        return reqLocationBeanDaoUtils.updateDataFieldById(reqLocationBean.getGeneratedId(), "saveState", reqLocationBean.getSaveState());
    }

    public int updateTrackBusinessData(BusinessInfoBean businessInfoBean) {
        if (businessInfoBeanDaoUtils == null) {
            LogUtil.w(TAG, "businessInfoBeanDaoUtils == null");
            return -1;
        }
        return businessInfoBeanDaoUtils.updateDataFieldById(businessInfoBean.getGeneratedId(), "saveState", businessInfoBean.getSaveState());
    }

    public int updateDeviceInfoData(DeviceInfoBean deviceInfoBean) {
        if (deviceInfoBeanDaoUtils == null) {
            LogUtil.w(TAG, "deviceInfoBeanDaoUtils == null");
            return -1;
        }
        return deviceInfoBeanDaoUtils.updateDataFieldById(deviceInfoBean.getGeneratedId(), "saveState", deviceInfoBean.getSaveState());
    }

    public int updateNodeBean(NodeBean nodeBean) {
        if (nodeBeanDaoUtils == null) {
            LogUtil.w(TAG, "deviceInfoBeanDaoUtils == null");
            return -1;
        }
        return nodeBeanDaoUtils.updateDataFieldById(nodeBean.getGeneratedId(), "saveState", nodeBean.getSaveState());
    }


    public List<ReqLocationBean> selectLocationLimit(long limit) {
        if (reqLocationBeanDaoUtils == null) {
            LogUtil.w(TAG, "reqLocationBeanDaoUtils == null");
            return null;
        }
        // With descending order and the limit, the newest rows come first; a limit of 10 gives the
        // ten highest generatedId values.
        String orderBy = "generatedId";//排序字段
        boolean ascending = false;//排序升降序，true升，false降
        return reqLocationBeanDaoUtils.queryDataLimit(limit, orderBy, ascending);
    }

    public NodeBean selectNodeBean(int nodeId) {
        if (nodeBeanDaoUtils == null) {
            LogUtil.w(TAG, "businessInfoBeanDaoUtils == null");
            return null;
        }
        // Looks up the row by primary key, unlike selectDeviceInfoBean and selectBusinessInfoBean,
        // which build an equality map on generatedId.
        return nodeBeanDaoUtils.queryForId(nodeId);
    }

    public List<NodeBean> selectAllNoUpNodeBean() {
        if (nodeBeanDaoUtils == null) {
            LogUtil.w(TAG, "selectAllNoUpReqLocationData  reqLocationBeanDaoUtils == null");
            return null;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("saveState", 2);//查询所有未确认的数据
        return nodeBeanDaoUtils.queryDataEqByClause(params);
    }

    public List<BusinessInfoBean> selectAllNoUpBusinessInfoBean() {
        if (businessInfoBeanDaoUtils == null) {
            LogUtil.w(TAG, "selectAllNoUpReqLocationData  reqLocationBeanDaoUtils == null");
            return null;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("saveState", 2);//查询所有未确认的数据
        return businessInfoBeanDaoUtils.queryDataEqByClause(params);
    }

    public DeviceInfoBean selectDeviceInfoBean(int nodeId) {
        if (deviceInfoBeanDaoUtils == null) {
            LogUtil.w(TAG, "deviceInfoBeanDaoUtils == null");
            return null;
        }
        Map<String, Object> params = new HashMap<>();
        // The nodeId argument is matched against the generatedId column. The first matching row is
        // returned, or null when the list is null or empty.
        params.put("generatedId", nodeId);
        List<DeviceInfoBean> beanList = deviceInfoBeanDaoUtils.queryDataEqByClause(params);
        if (beanList != null && beanList.size() > 0) {
            return beanList.get(0);
        } else {
            return null;
        }
    }

    public BusinessInfoBean selectBusinessInfoBean(int nodeId) {
        if (businessInfoBeanDaoUtils == null) {
            LogUtil.w(TAG, "deviceInfoBeanDaoUtils == null");
            return null;
        }
        Map<String, Object> params = new HashMap<>();
        // Same lookup as selectDeviceInfoBean, run against the business table.
        params.put("generatedId", nodeId);
        List<BusinessInfoBean> beanList = businessInfoBeanDaoUtils.queryDataEqByClause(params);
        if (beanList != null && beanList.size() > 0) {
            return beanList.get(0);
        } else {
            return null;
        }
    }

    public List<ReqLocationBean> selectAllNoUpReqLocationData() {
        if (reqLocationBeanDaoUtils == null) {
            LogUtil.w(TAG, "selectAllNoUpReqLocationData  reqLocationBeanDaoUtils == null");
            return null;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("saveState", 2);//查询所有未确认的数据
        return reqLocationBeanDaoUtils.queryDataEqByClause(params);
    }

    public List<ReqLocationBean> selectGreatThanTimeReqLocationData(long time) {
        if (reqLocationBeanDaoUtils == null) {
            LogUtil.w(TAG, "selectGreatThanTimeReqLocationData  reqLocationBeanDaoUtils == null");
            return null;
        }
        // Compares the locationTime column with the given time through DaoUtils.queryDataGt.
        return reqLocationBeanDaoUtils.queryDataGt("locationTime", time);
    }


    /**
     * 清除业务表单、位置、设备信息和统计表中保存时间不晚于指定时间戳的数据
     */
    public void delectEarliestDayData(long expireTimeStamp) {
        // All four DAOs are checked before any delete, so one missing DAO stops the purge before
        // any table is touched and no table is left half-purged.
        if (reqLocationBeanDaoUtils == null) {
            LogUtil.w(TAG, "delectEarliestDayData  reqLocationBeanDaoUtils == null");
            return;
        }
        if (businessInfoBeanDaoUtils == null) {
            LogUtil.w(TAG, "businessInfoBeanDaoUtils  businessInfoBeanDaoUtils == null");
            return;
        }
        if (deviceInfoBeanDaoUtils == null) {
            LogUtil.w(TAG, "businessInfoBeanDaoUtils  deviceInfoBeanDaoUtils == null");
            return;
        }
        if (statisticsDaoUtils == null) {
            LogUtil.w(TAG, "businessInfoBeanDaoUtils  statisticsDaoUtils == null");
            return;
        }
        // Each table is purged on its own saveTime column with the same cutoff; a cutoff of 1000
        // removes rows saved at 1000 or earlier. Node rows are not purged here.
        businessInfoBeanDaoUtils.deleteDataLessThanOrEquals("saveTime", expireTimeStamp);
        reqLocationBeanDaoUtils.deleteDataLessThanOrEquals("saveTime", expireTimeStamp);
        deviceInfoBeanDaoUtils.deleteDataLessThanOrEquals("saveTime", expireTimeStamp);
        statisticsDaoUtils.deleteDataLessThanOrEquals("saveTime", expireTimeStamp);
    }


    public List<ReqLocationBean> selectAllDayLocationData(String s, String e) {
        if (reqLocationBeanDaoUtils == null) {
            LogUtil.w(TAG, "selectAllDayLocationData  reqLocationBeanDaoUtils == null");
            return null;
        }
        // Both bounds go to queryDataEqByLtGt on the locationTime column as strings, with the end
        // e first and the start s second.
        return reqLocationBeanDaoUtils.queryDataEqByLtGt("locationTime", e, s);
    }

    public LocationAccuracyBean insertLocationStatisticsData(LocationAccuracyBean reqLocationBean) {
        // insertLocationStatisticsData, updateLocationStatisticsBean and selectTimeData all lock
        // on the class object, so calls to them from different threads run one at a time. The
        // other methods take no lock, including the other LocationAccuracyBean ones.
        synchronized (StoredProcedure.class) {
            if (reqLocationBeanDaoUtils == null) {
                LogUtil.w(TAG, "reqLocationBeanDaoUtils == null");
                return null;
            }
            return statisticsDaoUtils.insertData(reqLocationBean);
        }
    }

    public int updateLocationStatisticsBean(int highCount, int middleCount, int lowCount, long locationTime, int generatedId) {
        synchronized (StoredProcedure.class) {
            if (statisticsDaoUtils==null){
                LogUtil.w(TAG,"statisticsDaoUtils == null");
                return -1;
            }
            // The SQL is built by concatenating the int and long values directly. Counts 3, 1 and
            // 0, time 1700 and id 9 give "UPDATE  LocationAccuracyBean SET
            // highCount=3,middleCount=1,lowCount=0,locationTime=1700  WHERE generatedId =9". The
            // result of executeSql is returned.
            String sql = "UPDATE  LocationAccuracyBean SET " +
                    "highCount=" + highCount +
                    ",middleCount=" + middleCount +
                    ",lowCount=" + lowCount +
                    ",locationTime=" + locationTime +
                    "  WHERE generatedId =" + generatedId;
            return statisticsDaoUtils.executeSql(sql);
        }
    }

    public List<LocationAccuracyBean> selectTimeData(long startTimeStamp, long endTimeStamp, String whereString) {
        synchronized (StoredProcedure.class) {
            if (statisticsDaoUtils == null) {
                LogUtil.w(TAG, "selectTimeData  statisticsDaoUtils == null");
                return null;
            }
            // The end timestamp is passed to selectAndWhere before the start, followed by
            // whereString.
            return statisticsDaoUtils.selectAndWhere(endTimeStamp, startTimeStamp, whereString);
        }
    }

    public List<LocationAccuracyBean> selectAllNoUpLocationAccuracyBeanData() {
        if (statisticsDaoUtils == null) {
            LogUtil.w(TAG, "selectAllNoUpReqLocationData  reqLocationBeanDaoUtils == null");
            return null;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("saveState", 2);//查询所有未确认的数据
        return statisticsDaoUtils.queryDataEqByClause(params);
    }

    public int updateLocationAccuracySaveState(int generatedId) {
        if (statisticsDaoUtils == null) {
            LogUtil.w(TAG, "deviceInfoBeanDaoUtils == null");
            return -1;
        }
        // Sets saveState to 1 for that id, which takes the row out of the saveState 2 set that
        // selectAllNoUpLocationAccuracyBeanData returns.
        return statisticsDaoUtils.updateDataFieldById(generatedId, "saveState", 1);
    }



    public int deleteLocationAccuracySaveState(int generatedId) {
        if (statisticsDaoUtils == null) {
            LogUtil.w(TAG, "deviceInfoBeanDaoUtils == null");
            return -1;
        }
        // Removes the whole row by primary key, not just its saveState. Returns the result of
        // deleteById, or -1 when there is no DAO.
        return statisticsDaoUtils.deleteById(generatedId);
    }
}
