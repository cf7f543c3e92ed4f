package com.sysarix.kuasheng.biz.calendar.ui.widget.wheelview;

/**
 * Pairs a start and a finish callback around each scroll of the wheel.
 */
public interface OnWheelScrollListener {
    /**
     * Callback method to be invoked when scrolling started.
     *
     * @param wheel the wheel view whose state has changed
     */
    public void onScrollingStarted(WheelView wheel);

    /**
     * Callback method to be invoked when scrolling ended.
     *
     * @param wheel the wheel view whose state has changed
     */
    public void onScrollingFinished(WheelView wheel);
}
