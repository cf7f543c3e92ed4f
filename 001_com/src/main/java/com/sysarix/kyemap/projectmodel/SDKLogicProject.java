/*
 * Holds the shared state for location tracking and runs two jobs from it: a repeating upload and a
 * short-lived binding to the tracking service. StartTask fills the job fields, binds
 * jobConnection, and starts both the timer and the upload. LocationCallback keeps overwriting the
 * position fields, and each upload tick reads them. When the binding connects, jobConnection sends
 * the job fields and the last position to the service over AIDL. About four seconds after the
 * timer starts, it unbinds any connection still marked bound, and stopLocationUpload ends the
 * repeating upload by disposing its subscription.
 */
package com.sysarix.kyemap.projectmodel;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.os.RemoteException;

import com.sysarix.kyemap.SDKAidlInterface;
import com.sysarix.kyemap.common.Constants;
import com.sysarix.kyemap.common.SDKApplication;
import com.sysarix.kyemap.http.DefaultApiService;
import com.sysarix.kyemap.http.HttpClient;
import com.sysarix.kyemap.sdkcallback.KyeSdkManager;
import com.sysarix.kyemap.service.MySdkTestService2;
import com.sysarix.kyemap.utils.DateUtils;
import com.sysarix.kyemap.utils.DeviceUtils;
import com.sysarix.kyemap.utils.JsonUtils;
import com.sysarix.kyemap.utils.LogUtil;
import com.sysarix.kyemap.utils.SignUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.MultipartBody;

public class SDKLogicProject implements Constants {

   /**
    * Created lazily by getInstance. It is volatile so that the double-checked locking there never
    * hands out a reference to a half-built object.
    */
   private static volatile SDKLogicProject instance;

    /**
     * Remote interfaces obtained in the two connections' onServiceConnected; each is used once
     * there to send its command.
     */
    SDKAidlInterface jobService;
    SDKAidlInterface stopService;

    public long uploadTimeMillis;
    private MyCountDownTimer countDownTimer;

    //是否绑定Service
    boolean jobServiceBound = false;
    public boolean stopServiceBound = false;
    //轮询上传定位的定时器
    private Disposable uploadDisposable;
    private Observable uploadObservable;

    /**
     * Latest fix, written by LocationCallback and read by each upload tick and by jobConnection.
     * Until a fix arrives they keep their defaults, so an early upload sends "0.0" for longitude,
     * latitude, bearing and speed.
     */
    double longitude;
    double latitude;
    long locationTime;
    float speed;
    float bearing;
    /**
     * These job fields and the app details below are set by StartTask.run before it binds
     * jobConnection, so they are already in place when onServiceConnected sends them.
     */
    String jobNum;
    long startWorkTime;


    String appVersion;
    String appName;
    String channelId;
    String signKey;

    /**
     * The unlocked null check skips synchronization once the instance exists. The second check
     * inside the lock stops two threads that both saw null from each creating an instance.
     */
    public static SDKLogicProject getInstance() {
        if (instance == null) {
            synchronized (SDKLogicProject.class) {
                if (instance == null) {
                    instance = new SDKLogicProject();
                }
            }
        }
        return instance;
    }

    /**
     * 开始轮询上传定位任务(出错时重新开启)
     *
     * @param context
     * @param second  上传的间隔时间(定时上传轨迹的时间间隔)
     * @param jobNum
     * @param model
     * @param channelId
     * @param sign_key
     * @param type
     * @param app_version
     * @param appName
     */
    public final void startLocationUpload(final Context context, final long second,
                                     final String jobNum, final String model
            , String channelId, String sign_key, String type, String app_version, String appName) {
        //轮询上传位置
        uploadObservable = Observable.interval(second, second, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
        // Observable.interval first emits after one period and then once per period, counting 0,
        // 1, 2. With second = 30, uploads go out at 30 s, 60 s and 90 s, each on an io thread.
        uploadObservable.subscribe(new Observer<Long>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Kept so that stopLocationUpload can cancel the ticks; nulling only the
                // observable would not stop them.
                uploadDisposable=d;
            }

            @Override
            public void onNext(Long value) {
                LogUtil.print("app 上传经纬度定时器: " + value + "  mObservable of thread name:" + Thread.currentThread().getName());

                ReportLogger reportLogger = ReportLogger.getInstance();
                // Values are read fresh on each tick, so every upload carries the fix
                // LocationCallback stored most recently.
                String longitudeStr = String.valueOf(longitude);
                String latitudeStr = String.valueOf(latitude);
                String bearStr = String.valueOf(bearing);
                String speedStr = String.valueOf(speed);

                HashMap<String, String> map = new HashMap<String, String>();

                map.put("model",model);
                map.put("systemVersion",Build.VERSION.RELEASE);
                map.put("sdkVersion", "KSV1.0.5.25");
                map.put("appVersion", app_version);
                map.put("currentTime", DateUtils.getServerTime());
                map.put("boundleid", appName);
                map.put("type", type);
                String deviceId = DeviceUtils.getDeviceId(DeviceUtils.getDeviceInfo(SDKApplication.getSdkAppContext()));
                map.put("deviceId", deviceId);
                map.put("channelId", channelId);
                map.put("jobNum", jobNum);
                map.put("longitude", longitudeStr);
                map.put("latitude", latitudeStr);
                map.put("terminalType", "Android");
                map.put("bear", bearStr);
                map.put("speed", speedStr);
                // The map is passed to SignUtils.sign before the sign entry is put, so the map it
                // receives holds every other field but not sign itself. Any entry added after this
                // line would be absent from that map.
                map.put("sign", SignUtils.sign(map, sign_key));

                ReportLogger.log("kuasheng_时时经纬度上传参数 " + JsonUtils.toJson(map));

                MultipartBody.Builder builder = new MultipartBody.Builder();
                builder.setType(MultipartBody.FORM);
                // The whole map goes out as one JSON string in a single multipart form field named
                // json, not as separate form fields.
                builder.addFormDataPart("json", JsonUtils.toJson(map));
                MultipartBody body = builder.build();
                HttpClient.init();
                // enqueue sends asynchronously, so onNext returns at once and the next tick does
                // not wait for this response. LocationUploadCallback receives the job number and
                // the coordinates that were sent.
                HttpClient.getRetrofit()
                        .create(DefaultApiService.class)
                        .uploadFile2(body)
                        .enqueue(new LocationUploadCallback(reportLogger, jobNum, longitudeStr, latitudeStr, model));


            }

            // After onError the subscription is terminated, so a fresh interval is built with the
            // same arguments. The period count restarts from 0, and onSubscribe replaces
            // uploadDisposable.
            @Override
            public void onError(Throwable e) {
                //重新新建定时器
                startLocationUpload(context, second, jobNum, model
                                , channelId, sign_key, type, app_version,
                        appName);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * 开启SDKtestService绑定定时器
     *
     * @param context
     */
    public final void startCountDownTimer(Context context) {
        // The timer is created once and reused until onFinish sets it back to null, after which
        // the next call builds a new one. It runs 4000 ms with a 1000 ms tick; onTick does
        // nothing, so only onFinish matters.
        if (countDownTimer == null) {
            countDownTimer = new MyCountDownTimer(4000, 1000);
        }
        // This is the context that onFinish later calls unbindService on.
        countDownTimer.setContext(context);
        //开启定时器
        countDownTimer.start();
    }

    /**
     * 停止轮询上传定位任务
     */
    public final void stopLocationUpload() {
        // Disposing stops future ticks, and nulling the field makes a second call do nothing.
        if (uploadDisposable != null) {
            uploadDisposable.dispose();
            uploadDisposable = null;
            LogUtil.print("destroy app upLoad timer looper");
        }
        if (uploadObservable != null) {
            uploadObservable = null;
        }
    }

    /**
     * Its callbacks run on the Looper of the thread that created it, which StartTask provides with
     * Looper.prepare.
     */
    private class MyCountDownTimer extends CountDownTimer {
        private Context context;

        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        public void setContext(Context context) {
            this.context = context;
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            //到时间的时候就取消绑定
            if (jobServiceBound && null != jobConnection) {
                context.unbindService(jobConnection);
                jobServiceBound = false;
                SDKLogicProject.logMessage("Activity isUnbind MySdkTestService2 for send jobNum");
            }
            if (stopServiceBound && null != stopConnection) {
                context.unbindService(stopConnection);
                stopServiceBound = false;
                SDKLogicProject.logMessage("Activity isUnbind MySdkTestService2 for stop MySdkTestService2");
            }

            // Cancelling and nulling here lets the next startCountDownTimer call build a fresh
            // timer.
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
                LogUtil.print("mMyCountDownTimer(for send jobNum/stop location ccommand) is canel");
            }
        }
    }

    /**
     * call map to post the sended jobNum to sdk
     */

    ServiceConnection jobConnection = new ServiceConnection() {

        // Called asynchronously after bindService. It sends the job number, start time, app
        // details, signing key and the position known at that moment in one AIDL call, with the
        // fifth argument false, unlike stopConnection's true.
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            //getService
            jobService = SDKAidlInterface.Stub.asInterface(binder);
            try {
                //send text

                jobService.AIDL_Meth(jobNum, startWorkTime, 0,
                        "send joberNum " + jobNum + " startworktime" + DateUtils.formatMillis(startWorkTime, "yyyy-MM-dd HH:mm:ss") + " to sdk Kye",
                        false, appVersion, longitude, latitude, locationTime,
                        appName,
                        channelId,
                        signKey, false);
            } catch (RemoteException e) {
                // A failed remote call is only printed and not retried; the binding stays until
                // the timer unbinds it.
                e.printStackTrace();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };
    /**
     * Sends the stop command with null, zero or empty values for every job and position field.
     * onFinish unbinds it when stopServiceBound is true.
     */
    public ServiceConnection stopConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            //getService
            stopService = SDKAidlInterface.Stub.asInterface(binder);
            try {
                //send true mean to stop request
                //第三个参数endWorkTime暂时传0

                stopService.AIDL_Meth(null, 0, 0,
                        "send endWorkTime stop location command to sdk from Activity",
                        true, "", 0, 0, 0, "", "", "", true);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };


    /**
     * 打印SDK后台Log
     */
    static void logMessage(String message) {
        LogUtil.print(message);
    }
}
