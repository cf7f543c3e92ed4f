package com.netease.nimlib.sdk.msg.attachment;

import java.io.File;

/**
 * Stand-in (NetEase IM SDK): a voice clip sent with a message, with its length in milliseconds.
 */
public class AudioAttachment extends FileAttachment {
    private long duration;


    @Override
    public String toJson(boolean send) {
        com.alibaba.fastjson.JSONObject o = com.alibaba.fastjson.JSON.parseObject(super.toJson(send));
        o.put("dur", duration);
        return o.toJSONString();
    }

    public AudioAttachment() {
    }

    /** the clip back from its toJson form */
    public AudioAttachment(String attach) {
        super(attach);
        duration = com.alibaba.fastjson.JSON.parseObject(attach).getLongValue("dur");
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public AudioAttachment(File file, long duration) {
        super(file);
        this.duration = duration;
    }
}
