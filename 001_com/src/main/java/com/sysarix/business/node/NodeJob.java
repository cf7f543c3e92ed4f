/*
 * Processes one pushed node-data update. It drops the update if NodeFilter finds it unchanged,
 * then builds a NodeBean from a business-info part and a device-info part. It publishes the bean
 * over MQTT through NodeReport, marks the outcome in all three save states, and inserts the result
 * on the database pool. A successful insert with a non-zero generated id becomes AppContext's max
 * node id, which LocationFilter stamps onto later location records. The filter step also rewrites
 * AppContext's cached node data whenever it passes data through.
 */
package com.sysarix.business.node;

import android.os.Build;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.sysarix.kyemapjobkit.queue.ThreadPools;
import com.sysarix.locationkit.bean.BaqBusinessData;
import com.sysarix.locationkit.bean.table.BusinessInfoBean;
import com.sysarix.locationkit.bean.table.DeviceInfoBean;
import com.sysarix.locationkit.bean.table.NodeBean;
import com.sysarix.locationkit.location.LocationCatch;
import com.sysarix.sdkcontext.AppContext;
import com.sysarix.utils.BatteryUtil;
import com.sysarix.utils.JsonUtil;
import com.sysarix.utils.TimeCenter;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

public class NodeJob {

    public static final String TAG = "NodeJob";

    public void setBaqBusinessData(BaqBusinessData data) {
        // Observable.just rejects null, so data must be non-null; NodeFilter's own null check is
        // never reached from here.
        Observable.just(data)
                .filter(new Predicate<BaqBusinessData>() {  //过滤掉与上次相同的数据
                    @Override
                    public boolean test(BaqBusinessData baqBusinessData) throws Exception {
                        return new NodeFilter().filterBaqBusinessData(baqBusinessData);
                    }
                })
                .subscribeOn(ThreadPools.nodeExecutorService())
                .map(new Function<BaqBusinessData, NodeBean>() {   //组装节点数据
                    @Override
                    public NodeBean apply(BaqBusinessData data) throws Exception {
                        NodeBean nodeBean = new NodeBean();

                        // Both parts are copied from the same data by a JSON round trip, so fields
                        // whose names match in BusinessInfoBean and DeviceInfoBean are filled from
                        // it.
                        String jsonBaqBusinessData = JsonUtil.toJson(data);
                        BusinessInfoBean businessInfoBean = JsonUtil.toBean(jsonBaqBusinessData, BusinessInfoBean.class);
                        AMapLocation mapLocation = LocationCatch.getInstance().getLocation();
                        // Coordinates are taken only from a cached fix without error; otherwise
                        // those fields keep whatever the JSON copy set.
                        if (mapLocation != null && mapLocation.getErrorCode() == 0) {
                            businessInfoBean.setLatitude(mapLocation.getLatitude());
                            businessInfoBean.setLongitude(mapLocation.getLongitude());
                        }
                        businessInfoBean.setBaqNum(AppContext.getBaqNumJobNum());
                        businessInfoBean.setJobNum(AppContext.getJobNum());
                        businessInfoBean.setIsSupplement(0);
                        businessInfoBean.setSaveState(0);
                        // When TimeCenter returns 0, the data's own opTime is used as the save
                        // time.
                        businessInfoBean.setSaveTime(TimeCenter.getCurrentTime() == 0 ? data.getOpTime() : TimeCenter.getCurrentTime());

                        BatteryUtil batteryUtil = new BatteryUtil();

                        DeviceInfoBean deviceInfoBean = JsonUtil.toBean(JsonUtil.toJson(data), DeviceInfoBean.class);
                        // This is the same version string that NodeSave.insertDeviceInfoData
                        // writes; keep the two in step.
                        deviceInfoBean.setSdkVersion("2.0.0.202006021200");
                        deviceInfoBean.setSystemVersion(Build.VERSION.RELEASE);
                        deviceInfoBean.setModel(Build.MODEL);
                        deviceInfoBean.setBattery(batteryUtil.getBatteryPercent());
                        deviceInfoBean.setBaqNum(AppContext.getBaqNumJobNum());
                        deviceInfoBean.setIsSupplement(0);
                        deviceInfoBean.setSaveState(0);
                        deviceInfoBean.setSaveTime(TimeCenter.getCurrentTime() == 0 ? data.getOpTime() : TimeCenter.getCurrentTime());
                        deviceInfoBean.setBoundleid(AppContext.getChannelId());

                        nodeBean.setBusinessInfo(businessInfoBean);
                        nodeBean.setDeviceInfo(deviceInfoBean);
                        return nodeBean;
                    }
                })
                .map(new Function<NodeBean, NodeBean>() { // 网络传输
                    @Override
                    public NodeBean apply(NodeBean nodeBean) throws Exception {
                        // 1 marks a publish while connected and 2 means MQTT was down. The node
                        // bean and both parts carry the same state, so the stored rows agree.
                        boolean isSend = new NodeReport().sendBaqBusinessDataLocation(nodeBean);
                        if (isSend) {
                            nodeBean.setSaveState(1);
                            nodeBean.getBusinessInfo().setSaveState(1);
                            nodeBean.getDeviceInfo().setSaveState(1);
                        } else {
                            nodeBean.setSaveState(2);
                            nodeBean.getBusinessInfo().setSaveState(2);
                            nodeBean.getDeviceInfo().setSaveState(2);
                        }
                        return nodeBean;
                    }
                })
                .subscribeOn(ThreadPools.socketExecutorService())
                .observeOn(ThreadPools.dataBaseExecutorService())
                .subscribe(new Observer<NodeBean>() {   //保存到数据库
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(NodeBean nodeBean) {
                        NodeBean inserNodeBean = new NodeSave().insertNodeBean(nodeBean);
                        // A null result or a generated id of 0 leaves the current max node id
                        // unchanged.
                        if (inserNodeBean != null && inserNodeBean.getGeneratedId() != 0) {
                            AppContext.setMaxNodeId(inserNodeBean.getGeneratedId());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "node pipeline failed", e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
