package com.tencent.wemeet.module.docs.define;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 假设Service定义的代码如下
 * Service DocsService {
 * method test(param, callback)
 * event EventTestProperty(param)
 * }
 * 那么将为define & 事件参数生成DocsServiceDefine
 */
public class DocsServiceDefine {

  // 事件名字使用 Event + 首字母大写的事件名的格式
  public static final int kEventTestProperty = 0;

  // 每个事件定义Event接口，注解到对应的属性上
  @IntDef(value = {
      kEventTestProperty
  })
  @Retention(RetentionPolicy.SOURCE)
  public @interface Event {
  }
}
