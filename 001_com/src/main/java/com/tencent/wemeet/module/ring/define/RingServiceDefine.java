package com.tencent.wemeet.module.ring.define;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 振铃服务事件列表
 */
public class RingServiceDefine {
	/**
	 * kEventTestProperty(0)
	 */
	public static final int kEventTestProperty = 0;

	/**
	 * kEventTestProperty(0)
	 */
	@IntDef({kEventTestProperty})
	@Retention(RetentionPolicy.SOURCE)
	public @interface Event {}
}
