package com.sysarix.android.app.site.model;

/**
 * One video channel of a DD vehicle device, as passed to SiteVideoHelper.startDDVideoPlayerActivity
 * (which does not forward the list; the player screen loads the channels itself).
 */
public class VideoChannelBean {
}
