/*
 * Listens for location fixes on the shared RxBus, turns each valid fix into an SdkUpBean and posts
 * it to a trajectory upload endpoint. init() creates the buffer and subscribes. onNext drops a
 * null fix, a fix whose AMap error code is not 0, and any fix while the device number is empty,
 * then hands the rest to sdkUp. sdkUp keeps only the two newest beans and sends at most once every
 * 50 seconds, as a form POST on OkHttp's async queue; a reply with a body empties the buffer.
 * release() disposes the subscription and drops the singleton, so the next getInstance() yields a
 * fresh object that needs init() again.
 */
package com.sysarix.business.personlocationup;

import android.os.Build;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.google.gson.Gson;
import com.sysarix.api.impl.LocationSDK;
import com.sysarix.business.statistics.StatisticsMoudle;
import com.sysarix.kyemapjobkit.bus.RxBus;
import com.sysarix.locationkit.bean.SdkUpBean;
import com.sysarix.locationkit.bean.district.KyeLocation;
import com.sysarix.sdkcontext.AppContext;
import com.sysarix.utils.LogUtil;
import com.sysarix.utils.NetUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class PersonLocationUp {

    /**
     * Guards init() against subscribing twice; release() clears it.
     */
    public volatile boolean isInit = false;

    /**
     * Subscription handle captured in onSubscribe and disposed in release().
     */
    private Disposable d;

    /**
     * Wall-clock time of the last upload attempt; the starting value 0 lets the first qualifying
     * fix upload at once.
     */
    private long startTime = 0L;

    /**
     * Buffer of the newest beans, never more than two after sdkUp returns; null before init() and
     * after release().
     */
    private List<SdkUpBean> list;

    private static volatile PersonLocationUp instance;

    /**
     * Double-checked lazy creation; the volatile field makes the finished object visible to other
     * threads once assigned. The lock taken is the StatisticsMoudle class object, which that
     * class's own getInstance() also uses.
     */
    public static PersonLocationUp getInstance() {
        if (instance == null) {
            synchronized (StatisticsMoudle.class) {
                if (instance == null) {
                    instance = new PersonLocationUp();
                }
            }
        }

        return instance;
    }

    // 线程安全
    public synchronized void init() {
        LogUtil.e("tag", "sdkup 进入初始化");

        // A repeat call before release() returns here, so one instance holds only one RxBus
        // subscription.
        if (isInit) {
            return;
        }

        isInit = true;

        list = new ArrayList<>();

        observe();

        LogUtil.e("tag", "sdkup 初始化");
    }

    //线程安全
    public synchronized void release() {
        if (d != null) {
            d.dispose();
        }
        isInit = false;
        list = null;

        // Clearing the singleton means later getInstance() calls build a new object whose isInit
        // is false.
        instance = null;
    }

    private void observe() {
        // No scheduler is set, so the thread onNext runs on is whichever thread posts to RxBus.
        RxBus.getInstance().toObservable(KyeLocation.class).subscribe(
                new Observer<KyeLocation>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        PersonLocationUp.this.d = d;
                        LogUtil.e("TAG", "sdkup 注册 ");
                    }

                    @Override
                    public void onNext(KyeLocation kyeLocation) {
                        // Any exception, including one from sdkUp, is logged here and kept from
                        // reaching RxBus.
                        try {
                            LogUtil.e("tag", "sdkup 消费 ");
                            if (kyeLocation == null) {
                                LogUtil.e("TAG", "上传人员轨迹定位为空！");
                                return;
                            }
                            AMapLocation aMapLocation = kyeLocation.getaMapLocation();
                            if (aMapLocation == null || aMapLocation.getErrorCode() != 0) {
                                LogUtil.e("TAG", "上传人员轨迹定位为空");
                                return;
                            }
                            if (TextUtils.isEmpty(AppContext.getBaqNum())) {
                                LogUtil.e("TAG", "上传人员轨迹工号为空");
                                return;
                            }
                            sdkUp(aMapLocation);
                        } catch (Exception e) {
                            LogUtil.e("TAG", e.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e("TAG", e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Synchronized on this instance, the same lock as init(), release() and the HTTP callback, so
     * buffer edits never overlap. No network, an SDK that is not initialised, or a null fix each
     * drop the fix before it is buffered.
     */
    private synchronized void sdkUp(AMapLocation kyeLocation) {
        LogUtil.e("tag", "sdkup");
        if (!NetUtil.checkNet(AppContext.getContext())) {
            LogUtil.e("TAG", "!NetUtil.checkNet(AppContext.getContext())");
            return;
        }
        if (!LocationSDK.isIsInit()) {
            LogUtil.e("TAG", "!AppContext.isIsInit()");
            return;
        }
        AMapLocation mBaqBusinessData = kyeLocation;
        if (mBaqBusinessData == null) {
            LogUtil.e("TAG", "mBaqBusinessData == null");
            return;
        }

        // Every time field takes the fix's own timestamp; id and step count are fixed at 0.
        SdkUpBean baqBusinessData = new SdkUpBean();
        baqBusinessData.setAppVersion("1.0");

        baqBusinessData.setBear(mBaqBusinessData.getBearing());
        baqBusinessData.setBoundleid("kuasheng");
        baqBusinessData.setChannelId("kuasheng");
        baqBusinessData.setEndWorkTime(mBaqBusinessData.getTime());
        baqBusinessData.setEveryInsertTime(mBaqBusinessData.getTime());
        baqBusinessData.setEveryLocationChangedTime(mBaqBusinessData.getTime());

        baqBusinessData.setgPSRssi(mBaqBusinessData.getGpsAccuracyStatus());
        baqBusinessData.setId(0);
        baqBusinessData.setJobNum(AppContext.getJobNum());
        baqBusinessData.setLatitude(mBaqBusinessData.getLatitude());
        baqBusinessData.setLongitude(mBaqBusinessData.getLongitude());
        baqBusinessData.setModel(android.os.Build.MODEL);
        baqBusinessData.setSdkVersion("2.0");
        baqBusinessData.setSpeed(mBaqBusinessData.getSpeed());
        baqBusinessData.setStartWorkTime(mBaqBusinessData.getTime());
        baqBusinessData.setStepNum(0);
        baqBusinessData.setSystemVersion(Build.VERSION.SDK_INT + "");
        baqBusinessData.setTerminalType("Android");
        baqBusinessData.setAccuracy(mBaqBusinessData.getAccuracy() + "");
        baqBusinessData.setLocationType(mBaqBusinessData.getLocationType() + "");
        list.add(baqBusinessData);

        // 只保留最近两条定位
        if (list.size() > 2) {
            list.remove(0);
        }

        // Fixes within 50,000 ms of the last send are only buffered. Example: a send at t=0, a fix
        // at t=30 s is kept but not sent, and a fix at t=55 s sends itself plus the one before.
        // startTime is set before the request goes out, so a failed request still opens a new 50 s
        // window.
        if (System.currentTimeMillis() - startTime < 50000) {
            return;
        }
        startTime = System.currentTimeMillis();

        Gson gson = new Gson();
        // json carries only the newest bean; listJson carries the whole buffer, which already
        // includes that bean.
        String kyerequest = gson.toJson(baqBusinessData);
        String listRequest = gson.toJson(list);
        String apiUrl;
        // With debug logging on, the request goes to the internal endpoint; otherwise it goes to
        // the public one.
        if (LogUtil.isDebug()) {
            apiUrl = "http://10.121.37.30:8807/map-contrail/sdk/sdkUp";
        } else {
            apiUrl = "https://maps.vendor.example/map-sdkServer/sdk/sdkUp";
        }
        OkHttpClient client = new OkHttpClient().newBuilder()
                .build();
        MediaType mediaType = MediaType.parse("application/x-www-form-urlencoded");
        // Both JSON strings are joined into the form body as they are.
        RequestBody body = RequestBody.create(mediaType, "json=" + kyerequest + "&listJson=" + listRequest);
        Request request = new Request.Builder()
                .url(apiUrl)
                .method("POST", body)
                .addHeader("Content-Type", "application/x-www-form-urlencoded")
                .build();

        // enqueue returns at once; the callback runs later on an OkHttp thread, after sdkUp has
        // released its lock.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.e("tag", "http上传定位出错," + e.getMessage());
                call.cancel();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Any reply that has a body clears the buffer, whatever the HTTP status; list is
                // touched from OkHttp's callback thread under the lock sdkUp and release() hold, and
                // is null once release() ran.
                if (response != null && response.body() != null) {
                    synchronized (PersonLocationUp.this) {
                        if (list != null) {
                            list.clear();
                        }
                    }
                    LogUtil.e("tag", "http上传定位成功," + response.body().string());
                } else {
                    LogUtil.e("tag", "http上传定位失败");
                }
            }
        });

    }
}
