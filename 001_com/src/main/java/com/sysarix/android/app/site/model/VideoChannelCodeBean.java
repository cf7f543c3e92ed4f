package com.sysarix.android.app.site.model;

/**
 * One channel code of a DD vehicle device, as passed to SiteVideoHelper.startDDVideoPlayerActivity
 * (which does not forward the list).
 */
public class VideoChannelCodeBean {
}
