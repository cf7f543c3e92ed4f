/*
 * Gives ViewModels an Application reference and logs each lifecycle event. The constructor runs
 * ARouter injection and then keeps the Application in the public context field. The six
 * @OnLifecycleEvent methods run only after the instance is added as an observer to a Lifecycle.
 */
package com.torrelia.workcircle.ui;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sysarix.kuasheng.common.kit.log.KyLog;

/**
 * @Description: 基础ViewModel
 */
public class BaseWorkCircleViewModel extends AndroidViewModel implements LifecycleObserver {

    private static final String TAG = "BaseWorkCircleViewModel";
    public Application context;


    public BaseWorkCircleViewModel(@NonNull Application application) {
        super(application);
        // Injection runs here, inside the superclass constructor, so any initializer on a subclass
        // field runs afterwards and replaces the injected value.
        ARouter.getInstance().inject(this);
        context = application;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {
        KyLog.w(TAG, "onCreate: ", false);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        KyLog.w(TAG, "onStart: ", false);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        KyLog.w(TAG, "onResume: ", false);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        KyLog.w(TAG, "onPause: ", false);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
        KyLog.w(TAG, "onStop: ", false);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        KyLog.w(TAG, "onDestroy: ", false);
    }

}
