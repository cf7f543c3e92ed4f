/*
 * Keeps one process-wide stream-traffic total and publishes it each second. The singleton's Timer
 * posts totalLength to lengthLiveData every 1000 ms from its own thread, then calls the registered
 * callback, which feeds updateLength. Each posted value therefore reflects the previous tick's
 * update.
 */
package com.dalsabex.opensdk.play;

import androidx.lifecycle.MutableLiveData;

import java.util.Timer;
import java.util.TimerTask;

public class FlowDataManager {

    private volatile long totalLength;

    private final MutableLiveData<Long> lengthLiveData = new MutableLiveData<>();
    private volatile EzTimerCallBack ezCallBack;

    private static final class SingleTone {
        private static final FlowDataManager _instance = new FlowDataManager();
    }

    public static FlowDataManager getInstance() {
        return SingleTone._instance;
    }

    private FlowDataManager() {
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // postValue is used because this runs on the Timer thread, not the main thread.
                lengthLiveData.postValue(totalLength);
                // Copied to a local so a concurrent cancelCallback cannot null it between the
                // check and the call.
                EzTimerCallBack callBack = ezCallBack;
                if (callBack != null) {
                    callBack.onSecondsData();
                }
            }
        }, TIMER_DELAY, TIMER_PERIOD);
    }

    private static final int TIMER_DELAY = 0;
    private static final int TIMER_PERIOD = 1000;

    public interface EzTimerCallBack {
        void onSecondsData();
    }

    public synchronized void reset() {
        totalLength = 0;
    }

    public void setEzCallBack(EzTimerCallBack ezCallBack) {
        this.ezCallBack = ezCallBack;
    }

    public void cancelCallback() {
        this.ezCallBack = null;
        reset();
    }

    public MutableLiveData<Long> getObserver() {
        return lengthLiveData;
    }

    public synchronized void updateLength(long flow, boolean isHik) {
        // The total goes back to 0 only when it reaches Long.MAX_VALUE. With isHik, each call adds
        // a delta; otherwise flow is a cumulative counter that replaces the total, so 500 then 800
        // gives 800, not 1300.
        if (totalLength >= Long.MAX_VALUE) {
            totalLength = 0;
        }
        if (isHik) {
            totalLength += flow;
        } else {
            totalLength = flow;
        }
    }


}
