/*
 * Holds event ids for the video service. The IntDef limits annotated ints to the one test event at
 * compile time.
 */
package com.tencent.wemeet.module.video.define;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class VideoServiceDefine {
  // 枚举事件定义
  public static final int kEventTestProperty = 0x0;

  @IntDef({kEventTestProperty})
  @Retention(RetentionPolicy.SOURCE)
  public @interface Event {
  }

}
