package com.tencent.wemeet.module.meetinglive.define.idl.watch_live_video;

/**
 * ================
 * 这是 WRViewModel 的生成类
 * 业务IDL定义的 fields 和生成的字段属性名字的映射关系，Interface 和 生成的类的映射关系。
 * 如果更改/增加了 field 或者 interface, 请重新生成该类
 * ================
 */
public class WRViewModel {

    //action 某个模块下面事件的事件名字
    public static final int Action_WatchLiveVideo_kRetryPlay = 841059;
}
