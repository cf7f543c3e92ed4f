package com.sysarix.android.app.site.entity;

/**
 * One video channel of a vehicle as the video gateway lists it (vms.adapter.vedio.realtime and the
 * playback lists): channel name/code, stream url, and for recorded pieces the time range.
 */
public class CarBean {
    private String name;
    private String url;
    private String vedioChannelName;
    private String vedioChannelCode;
    private int channel_no;
    private String from;
    private String to;
    private int stream_type;
    private int mem_type;
    private int avitem_type;
    private boolean playing;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public String getVedioChannelName() { return vedioChannelName; }
    public void setVedioChannelName(String vedioChannelName) { this.vedioChannelName = vedioChannelName; }
    public String getVedioChannelCode() { return vedioChannelCode; }
    public void setVedioChannelCode(String vedioChannelCode) { this.vedioChannelCode = vedioChannelCode; }
    public int getChannel_no() { return channel_no; }
    public void setChannel_no(int channel_no) { this.channel_no = channel_no; }
    public String getFrom() { return from; }
    public void setFrom(String from) { this.from = from; }
    public String getTo() { return to; }
    public void setTo(String to) { this.to = to; }
    public int getStream_type() { return stream_type; }
    public void setStream_type(int stream_type) { this.stream_type = stream_type; }
    public int getMem_type() { return mem_type; }
    public void setMem_type(int mem_type) { this.mem_type = mem_type; }
    public int getAvitem_type() { return avitem_type; }
    public void setAvitem_type(int avitem_type) { this.avitem_type = avitem_type; }
    public boolean isPlaying() { return playing; }
    public void setPlaying(boolean playing) { this.playing = playing; }
}
