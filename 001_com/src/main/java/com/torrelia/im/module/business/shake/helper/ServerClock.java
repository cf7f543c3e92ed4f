package com.torrelia.im.module.business.shake.helper;

import android.os.SystemClock;

public class ServerClock {
    private static final ServerClock INSTANCE = new ServerClock();
    private long offset;
    private boolean set;

    public static ServerClock getInstance() {
        return INSTANCE;
    }

    public void setServerTime(long serverTime) {
        offset = serverTime - SystemClock.elapsedRealtime();
        set = true;
    }

    public String now() {
        long time = set ? SystemClock.elapsedRealtime() + offset : System.currentTimeMillis();
        return DateTimeUtils.format(time, "yyyy-MM-dd HH:mm:ss");
    }
}
