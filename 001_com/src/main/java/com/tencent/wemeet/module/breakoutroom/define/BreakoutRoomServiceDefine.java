/*
 * Declares int codes for three service kinds and one event. Each set is paired with a source-only
 * @IntDef, so lint can check that an annotated int comes from these values.
 */
package com.tencent.wemeet.module.breakoutroom.define;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class BreakoutRoomServiceDefine {
  public static final int kServiceRouter = 0;
  public static final int kNavigateService = 1;
  public static final int kExtensionViewService = 2;

  @Retention(RetentionPolicy.SOURCE)
  @IntDef({kServiceRouter, kNavigateService, kExtensionViewService})
  public @interface ServiceType {
  }

  public static final int kEventTestProperty = 0;

  @Retention(RetentionPolicy.SOURCE)
  @IntDef({kEventTestProperty})
  public @interface Event {
  }

}
