/*
 * Declares the event IDs for the red packet service, with a source-only IntDef so lint accepts
 * only listed values.
 */
package com.tencent.wemeet.module.redpacket.define;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class RedPacketServiceDefine {
	/**
	 * kEventTestProperty(0):kEventTestProperty
	 */
	public static final int kEventTestProperty = 0;

	/**
	 * kEventTestProperty(0)
	 */
	@IntDef({kEventTestProperty})
	@Retention(RetentionPolicy.SOURCE)
	public @interface Event {}
}
