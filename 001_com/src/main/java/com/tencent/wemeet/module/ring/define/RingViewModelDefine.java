/*
 * Lists the ringing view model type IDs, here only the ringing page with value 1, checked at
 * source level by an IntDef.
 */
package com.tencent.wemeet.module.ring.define;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 振铃ViewModel类型
 */
public class RingViewModelDefine {

	/**
	 * 振铃页面
	 */
	public static final int kViewModelRingingPage = 1;

	@IntDef({kViewModelRingingPage})
	@Retention(RetentionPolicy.SOURCE)
	public @interface RingViewModelType {}
}
