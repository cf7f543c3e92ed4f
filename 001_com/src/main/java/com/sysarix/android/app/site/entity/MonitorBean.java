package com.sysarix.android.app.site.entity;

/**
 * One camera of a monitored group handed to the playback screen (its "list" extra, as JSON):
 * name, camera index code, online flag ("1" online), and whether it is the one playing.
 */
public class MonitorBean {
    private String name;
    private String indexCode;
    private String isOnline;
    private boolean playing;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getIndexCode() { return indexCode; }
    public void setIndexCode(String indexCode) { this.indexCode = indexCode; }
    public String getIsOnline() { return isOnline; }
    public void setIsOnline(String isOnline) { this.isOnline = isOnline; }
    public boolean isPlaying() { return playing; }
    public void setPlaying(boolean playing) { this.playing = playing; }
}
