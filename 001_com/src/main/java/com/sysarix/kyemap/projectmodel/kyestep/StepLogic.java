/*
 * Wraps a step-counting service behind one shared instance. init stores a Context, startStep
 * starts and binds the service, and the binding delivers an AIDL interface used to read and clear
 * the count. Because binding is asynchronous, a listener passed to setOnStartKyeStepListener
 * before the interface arrives is held and answered from onServiceConnected; otherwise it is
 * answered at once. stopStep clears the counter, unbinds and stops the service, and getSensorType
 * reports which step sensor the device declares.
 */
package com.sysarix.kyemap.projectmodel.kyestep;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.IBinder;
import android.os.RemoteException;

import com.sysarix.kyemap.ISportStepInterface;
import com.sysarix.kyemap.step.TodayStepManager;
import com.sysarix.kyemap.step.service.TodayStepService;
import com.sysarix.kyemap.utils.LogUtil;

/**
 * 计步逻辑：
 * 服务启动
 * 获得步数  清空计步器
 */
public class StepLogic {

    /**
     * Created eagerly when the class loads, so getInstance needs no locking. init must run first,
     * or the other methods only log and return.
     */
    private static final StepLogic INSTANCE = new StepLogic();

    private Context context;
    private ISportStepInterface iSportStepInterface;
    private Intent intent;
    /**
     * Last count read from the service; it keeps its value when a remote read fails.
     */
    private int stepNum;


    private String TAG = "StepLogic";

    /**
     * 服务绑定后初始化步数
     */
    private ServiceConnection connection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            iSportStepInterface = ISportStepInterface.Stub.asInterface(service);
            try {
                // If this read fails, stepNum keeps its earlier value, and the pending listener
                // receives that.
                stepNum = iSportStepInterface.getCurrentTimeSportStep();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            if (null != startListener) {
                // The field is cleared before the call, so the listener fires only once, and a
                // listener set from inside it is not wiped afterwards.
                KyeStepListener listener = startListener;
                startListener = null;
                listener.kyeStepCounterChanged(stepNum);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    private volatile StepLogic instance;

    /**
     * Holds a listener only while binding is pending. A second request before the connection
     * arrives replaces the first listener, which is then never called.
     */
    private KyeStepListener startListener;

    public static final StepLogic getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context;
    }


    /**
     * 历史步数上传起始监听
     *
     * @param listener
     */
    public void setOnStartKyeStepListener(KyeStepListener listener) {
        //开启服务的时候把步数查出来即可
        startStep();
        // Binding is asynchronous; while the interface is still null the listener is notified
        // from onServiceConnected.
        if (null != context && null == iSportStepInterface) {
            startListener = listener;
            return;
        }
        // Reached when context is null, in which case stepNowNum gives 0. It is also reached when
        // the interface is already bound, in which case it returns the live count.
        listener.kyeStepCounterChanged(stepNowNum());
    }

    /**
     * 步数置0
     *
     */
    public void setOnStopKyeStepListener() {
        // cleanStep runs first, while the interface is still bound, because stopStep nulls it.
        this.cleanStep();
        this.stopStep();
    }

    /**
     * 只显示的步数
     */
    public int stepNowNum() {
        // Returns 0 while unbound; a RemoteException leaves the previous stepNum as the result.
        if (null == context || null == iSportStepInterface) {
            LogUtil.print("计步器1没有初始化");
            return 0;
        }
        try {
            stepNum = iSportStepInterface.getCurrentTimeSportStep();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return stepNum;
    }


    public void startStep() {
        if (null == context) {
            LogUtil.print("计步器没有初始化");
            return;
        }
        TodayStepManager.init(context);
        // Each call starts and binds again with a new Intent, replacing the stored one that
        // stopStep uses.
        intent = new Intent(context, TodayStepService.class);
        context.startService(intent);
        context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
    }


    public void stopStep() {
        // intent is null until startStep succeeds and again after stopStep. A second stopStep
        // therefore only logs, instead of unbinding a connection that unbindService would reject
        // as not registered.
        if (null == context || null == intent) {
            LogUtil.print("stepLogin没有初始化或者Service没有开启");
            return;
        }
        try {
            if (null != iSportStepInterface) {
                iSportStepInterface.cleanStopCounter();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // Nulled here because onServiceDisconnected does not clear it, so later calls treat the
        // counter as unbound.
        iSportStepInterface = null;
        context.unbindService(connection);

        context.stopService(intent);
        intent = null;
    }


    public void cleanStep() {
        if (null == context || null == iSportStepInterface) {
            LogUtil.print("计步没有初始化或者TodayStepService没有开启");
            return;
        }
        try {
            iSportStepInterface.cleanStopCounter();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取计步传感器类型
     *
     * @return 1为step counter，2为step detector，都不支持为0
     */
    public int getSensorType() {
        // A declared step counter takes precedence over a detector, but only on API 19 or higher.
        // For example, an API 23 device declaring only a detector yields 2, and an instance
        // without init yields 0 because both checks return false.
        if (Build.VERSION.SDK_INT >= 19 && isStepCounter()) {
            return 1;
        } else if (isStepDetector()) {
            return 2;
        } else {
            return 0;
        }
    }

    private boolean isStepCounter() {
        if (null == context) {
            LogUtil.print("stepLogic没有初始化或者Service没有开启");
            return false;
        }
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_SENSOR_STEP_COUNTER);
    }

    private boolean isStepDetector() {
        if (null == context) {
            LogUtil.print("stepLogic没有初始化");
            return false;
        }
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_SENSOR_STEP_DETECTOR);
    }


    public void removeHandler() {
    }
}
