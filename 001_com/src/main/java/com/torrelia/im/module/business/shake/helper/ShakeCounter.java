package com.torrelia.im.module.business.shake.helper;

import com.torrelia.im.module.business.shake.bean.ShakeActivityBean;

public class ShakeCounter {
    private long begin;
    private long end;
    private long prizeCount;

    public void setWindow(long begin, long end) {
        this.begin = begin;
        this.end = end;
    }

    public void configure(ShakeActivityBean bean) {
        try {
            prizeCount = Long.parseLong(bean.getPrizeCount());
        } catch (NumberFormatException | NullPointerException e) {
            prizeCount = 0;
        }
    }

    public long remaining() {
        return prizeCount;
    }

    public static String formatCount(long count) {
        return String.valueOf(Math.max(0, count));
    }

    public String formatTime(long time) {
        return DateTimeUtils.format(begin, "HH:mm") + "-" + DateTimeUtils.format(end, "HH:mm");
    }
}
