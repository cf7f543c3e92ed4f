/*
 * Collects location accuracy statistics and sends signed JSON reports. The private constructor
 * picks the terminal type and subscribes to KyeLocation events on RxBus. Each valid fix with a
 * device number, and a job number that is not empty and not on a two-entry skip list, goes to
 * insertData on the database executor. There it is bucketed by accuracy, and
 * insertLocationStatistics either adds its counts to a stored row of the same mode inside the last
 * INTERVAL_TIME or inserts a new row. sendData and sendStatisticsData sign a caller-supplied JSON
 * string and POST it synchronously on a one-thread pool; release() ends the subscription, shuts
 * the pool and drops the singleton.
 */
package com.sysarix.business.statistics;

import android.os.Build;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.amap.api.location.AMapLocation;
import com.sysarix.contans.Constans;
import com.sysarix.db.procedure.StoredProcedure;
import com.sysarix.kyemapjobkit.bus.RxBus;
import com.sysarix.kyemapjobkit.queue.ThreadPools;
import com.sysarix.locationkit.bean.district.KyeLocation;
import com.sysarix.locationkit.bean.table.LocationAccuracyBean;
import com.sysarix.sdkcontext.AppContext;
import com.sysarix.utils.AppUtils;
import com.sysarix.utils.JsonUtil;
import com.sysarix.utils.LogUtil;
import com.sysarix.utils.MD5Util;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class StatisticsMoudle {


    /**
     * Merge window in milliseconds: 1000 × 60 × 10 = 600,000, ten minutes. It is static and
     * writable through setIntervalTime, so it applies to every instance.
     */
    private static int INTERVAL_TIME = 1000 * 60 * 10;// 10分钟

    public volatile boolean isInit = false;
    private String mTerminalType = "Android";
    /**
     * One worker and a queue of one: with a task running and one waiting, a third execute() runs
     * on the caller's thread. That caller holds this object's lock, because both send methods are
     * synchronized.
     */
    private volatile ExecutorService pool = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS,
            new LinkedBlockingQueue<Runnable>(1),
            new ThreadPoolExecutor.CallerRunsPolicy());
    private static final String TAG = "StatisticsMoudle";
    private static volatile StatisticsMoudle instance;
    /**
     * Set in onSubscribe, disposed in release().
     */
    private volatile Disposable mLocationDisposable;


    public static StatisticsMoudle getInstance() {
        if (instance == null) {
            synchronized (StatisticsMoudle.class) {
                if (instance == null) {
                    instance = new StatisticsMoudle();
                }
            }
        }

        return instance;
    }


    /**
     * Private, so instances come only from getInstance(); the subscription starts at construction
     * rather than in init().
     */
    private StatisticsMoudle() {

        isInit = true;
        if (!isInit) {
            return;
        }
        // Decided once per instance and copied into every stored record.
        mTerminalType = AppUtils.isHarmonyOs() ? "HarmonyOS" : "Android";

        Observer<KyeLocation> locationObservable = new Observer<KyeLocation>() {
            @Override
            public void onSubscribe(Disposable d) {
                mLocationDisposable = d;
                LogUtil.e(TAG, "onSubscribe: ");
            }

            @Override
            public void onNext(KyeLocation kyeLocation) {
                try {
                    LogUtil.e(TAG, "onNext: ");
                    if (kyeLocation == null) {
                        return;
                    }
                    AMapLocation aMapLocation = kyeLocation.getaMapLocation();
                    if (aMapLocation == null || aMapLocation.getErrorCode() != 0) {
                        return;
                    }
                    if (TextUtils.isEmpty(AppContext.getBaqNum())) {
                        return;
                    }
                    // 跳过指定工号，不做统计
                    if (!TextUtils.isEmpty(AppContext.getJobNum()) && !"000888".equals(AppContext.getJobNum()) && !"000666".equals(AppContext.getJobNum())) {
                        try {
                            // The query and insert run on the database executor, so onNext returns
                            // without waiting for them.
                            Observable.create(new ObservableOnSubscribe<Object>() {
                                @Override
                                public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                                    insertData(aMapLocation);
                                }
                            }).subscribeOn(ThreadPools.dataBaseExecutorService()).subscribe();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else {
                        LogUtil.i(TAG, "不统计工号 :" + AppContext.getJobNum());
                    }
                } catch (Exception e) {
                    LogUtil.e(TAG, e.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        };


        // The subscription is kept from onSubscribe, so release() can end it before a new
        // instance adds its own listener.
        RxBus.getInstance().toObservable(KyeLocation.class).subscribe(locationObservable);

    }

    public static int getIntervalTime() {
        return INTERVAL_TIME;
    }

    public static void setIntervalTime(int intervalTime) {
        // Changes only the window used by later merges; rows already stored are left as they are.
        INTERVAL_TIME = intervalTime;
    }


    // 线程安全
    public synchronized void init() {
        isInit = true;
        if (pool.isShutdown()) {
            pool = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS,
                    new LinkedBlockingQueue<Runnable>(1),
                    new ThreadPoolExecutor.CallerRunsPolicy());
        }
    }

    //线程安全
    public synchronized void release() {

        isInit = false;
        if (mLocationDisposable != null) {
            mLocationDisposable.dispose();
        }
        // shutdown() lets the running and queued sends finish but refuses new ones until init()
        // builds a new pool.
        pool.shutdown();
        instance = null;
    }

    /**
     * Returns without sending when isInit is false; otherwise the request is built and sent inside
     * the pooled task, not on the calling thread.
     */
    public synchronized void sendData(final String jsonstring) {
        if (!isInit) {
            return;
        }

        Runnable t = new Runnable() {
            @Override
            public void run() {
                JSONObject object = JSONObject.parseObject(jsonstring);
                object.put("app_id", Constans.SERVICE_ID);
                object.put("ts", String.valueOf(System.currentTimeMillis()));
                //--生成签名
                String sign = object.toJSONString(object, SerializerFeature.SortField);
                //--得到待签名字符串
                String md5 = sign + Constans.SERVICE_SECRET;
                LogUtil.e("StatisticsMoudle", "md5前: " + sign);
                // The signature is the MD5 of the sorted JSON followed by SERVICE_SECRET, stored
                // under sign.
                object.put("sign", MD5Util.md5(md5));

                // With circular reference detection off, repeated objects are written out in full
                // rather than as references.
                final String desJsonString = JSON.toJSONString(object, SerializerFeature.DisableCircularReferenceDetect);
                LogUtil.e(TAG, "desJsonString: " + desJsonString);

                //--POST/JSON格式
                Request request = new Request.Builder().url(Constans.API_URL).post(RequestBody.create(MediaType.parse("application/json"), desJsonString)).build();
                try {
                    //--发送请求获取响应
                    Response response = client.newCall(request).execute();
                    //--判断请求是否成功
                    if (!response.isSuccessful()) {
                        LogUtil.e("[电量统计] 发送日志失败 %s%n", JsonUtil.toJson(response));
                        // A failed response is closed here; on success, reading the body with
                        // string() consumes and closes it.
                        response.close();
                    } else {
                        LogUtil.i("[电量统计] 发送成功 %s%n", response.body().string());
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        };
        pool.execute(t);
    }

    /**
     * Same signing and POST as sendData. generatedId names the stored statistics row to delete
     * once the server answers with a success status; 0 means there is no row to delete.
     */
    public synchronized void sendStatisticsData(final String jsonstring, final int generatedId) {
        if (!isInit) {
            return;
        }
        Runnable t = new Runnable() {
            @Override
            public void run() {
                JSONObject object = JSON.parseObject(jsonstring);
                object.put("app_id", Constans.SERVICE_ID);
                object.put("ts", String.valueOf(System.currentTimeMillis()));
                //--生成签名
                String sign = object.toJSONString(object, SerializerFeature.SortField);
                //--得到待签名字符串
                String md5 = sign + Constans.SERVICE_SECRET;
                object.put("sign", MD5Util.md5(md5));
                String desJsonString = JSON.toJSONString(object, SerializerFeature.DisableCircularReferenceDetect);
                LogUtil.e(TAG, "desJsonString: " + desJsonString);

                Request request = new Request.Builder().url(Constans.API_URL).post(RequestBody.create(MediaType.parse("application/json"), desJsonString)).build();
                Response response = null;
                try {
                    response = client.newCall(request).execute();
                    if (!response.isSuccessful()) {
                        LogUtil.e("[定位精度统计] 发送日志失败 %s%n", JsonUtil.toJson(response));
                        response.close();
                    } else {
                        LogUtil.i("[定位精度统计] 发送成功 %s%n", response.body().string());
                        if (generatedId == 0) {
                            return;
                        }
                        StoredProcedure.getInstance().deleteLocationAccuracySaveState(generatedId);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        };
        pool.execute(t);
    }

    /**
     * One client shared by both send methods, created when the class loads.
     */
    private static final OkHttpClient client = new OkHttpClient();

    /**
     * 构建数据
     */
    private void insertData(AMapLocation kyeLocation) {
        // Checked again because this runs later on the database executor, after release() may have
        // cleared the flag.
        if (!isInit) {
            return;
        }
        if (TextUtils.isEmpty(AppContext.getBaqNum())) {
            return;
        }
        LocationAccuracyBean saveData = new LocationAccuracyBean();
        saveData.setTerminalType(mTerminalType);
        saveData.setSystemVersion(android.os.Build.VERSION.RELEASE);
        saveData.setSdkVersion("2.0.0.202006021200");
        saveData.setBoundleid(AppContext.getChannelId());
        saveData.setDevNum(AppContext.getBaqNum());
        saveData.setLocationMode(locationModeChange(AppContext.getLocationMode()));
        saveData.setLocationTime(kyeLocation.getTime());
        saveData.setSaveTime(System.currentTimeMillis());
        saveData.setLongitude(kyeLocation.getLongitude());
        saveData.setLatitude(kyeLocation.getLatitude());
        saveData.setSaveState(2);
        float accuracy = kyeLocation.getAccuracy();
        // AMap accuracy is in metres: 10 or less counts as high, above 10 up to 100 as middle,
        // above 100 as low, so each fix sets exactly one counter to 1. Example: 25 gives
        // middleCount 1, 100 gives middle, 100.5 gives low.
        if (accuracy <= 10) {
            saveData.setHighCount(1);
        } else if (accuracy > 10 && accuracy <= 100) {
            saveData.setMiddleCount(1);
        } else {
            saveData.setLowCount(1);
        }
        insertLocationStatistics(saveData);
    }

    /**
     * 数据的合并添加
     */
    private void insertLocationStatistics(LocationAccuracyBean saveData) {
        if (!isInit) {
            return;
        }
        // The window covers the INTERVAL_TIME ms before saveTime. Example with the default
        // 600,000: saveTime 1,000,000,000 gives min 999,400,000.
        final long min = saveData.getSaveTime() - INTERVAL_TIME;
        final long max = saveData.getSaveTime();
        LogUtil.i(TAG, " min:" + min + "  , max:" + max + ",   " + (max > min));
        List<LocationAccuracyBean> result = StoredProcedure.getInstance().selectTimeData(min, max, saveData.getLocationMode());
        LogUtil.i(TAG, "insertLocationStatistics: " + JsonUtil.toJson(result));
        // Only the first matching row is merged. Each counter is summed with the new fix's, for
        // example high 3 + 0 and middle 1 + 1, and the new save time is passed with the row's
        // generatedId.
        if (result != null && result.size() > 0) {
            LocationAccuracyBean bean1 = result.get(0);
            LogUtil.i(getClass().getSimpleName(), "更新记录：");
            StoredProcedure.getInstance().updateLocationStatisticsBean(saveData.getHighCount() + bean1.getHighCount(),
                    saveData.getMiddleCount() + bean1.getMiddleCount(), saveData.getLowCount() + bean1.getLowCount(), saveData.getSaveTime(), bean1.getGeneratedId());
        } else {
            StoredProcedure.getInstance().insertLocationStatisticsData(saveData);
            LogUtil.i(getClass().getSimpleName(), "当前记录：" + JsonUtil.toJson(saveData));
        }
    }


    /**
     * 转换定位模式名称
     */
    private String locationModeChange(String locMode) {
        // An empty or unknown mode returns the mixed-case "Hight_Accuracy", while a known
        // "Hight_Accuracy" returns the upper-case form, so both spellings can reach stored rows
        // and the merge query.
        if (TextUtils.isEmpty(locMode)) {
            return "Hight_Accuracy";
        }
        switch (locMode) {
            case "Hight_Accuracy":
                return "HIGHT_ACCURACY";
            case "Device_Sensors":
                return "DEVICE_SENSORS";
            case "Battery_Saving":
                return "BATTERY_SAVING";
            default:
                return "Hight_Accuracy";
        }
    }

    /**
     * Returns a fixed sample report: a nested cusp object holding the fields of a statistics row,
     * with identifying fields at the top level.
     */
    private static String getMockData() {
        String data = "{\n" +
                "\t\"cusp\": {\n" +
                "\t\t\"boundleid\": \"201\",\n" +
                "\t\t\"devNum\": \"phone111\",\n" +
                "\t\t\"highCount\": 1,\n" +
                "\t\t\"latitude\": 39.91639734718101,\n" +
                "\t\t\"locationTime\": 1655974439330,\n" +
                "\t\t\"longitude\": 116.41025075915172,\n" +
                "\t\t\"lowCount\": 0,\n" +
                "\t\t\"middleCount\": 0,\n" +
                "\t\t\"saveState\": 0,\n" +
                "\t\t\"saveTime\": 1655974439330,\n" +
                "\t\t\"sdkVersion\": \"1.0.0_2022_4_13_10_54\",\n" +
                "\t\t\"systemVersion\": \"7.1.2\",\n" +
                "\t\t\"terminalType\": \"Android\"\n" +
                "\t},\n" +
                "\t\"id\": \"location_accuracy\",\n" +
                "\t\"puid\": \"phone111\",\n" +
                "\t\"umid\": \"phone111\",\n" +
                "\t\"appkey\": \"YOUR_APP_KEY\",\n" +
                "\t\"sdk_type\": \"httpapi\"\n" +
                "}";
        return data;
    }


}
