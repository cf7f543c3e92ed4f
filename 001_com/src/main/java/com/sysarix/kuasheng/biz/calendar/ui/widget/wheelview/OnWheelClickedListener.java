package com.sysarix.kuasheng.biz.calendar.ui.widget.wheelview;

/**
 * Fired when an item of the wheel is tapped.
 */
public interface OnWheelClickedListener {
    /**
     * Callback method to be invoked when current item clicked
     *
     * @param wheel the wheel view whose state has changed
     * @param index the item index
     */
    public void onItemClicked(WheelView wheel, int index);
}
