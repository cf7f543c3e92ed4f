/*
 * Registers one biz_global_configs route, mapping /biz_global_configs/ConfigServiceImpl to a
 * provider RouteMeta with no declared extras, default priority -1 and unset flags
 * Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.sysarix.kuasheng.biz.configs.impl.ConfigServiceImpl;

import java.util.Map;

public class ARouter$$Group$$biz_global_configs implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/biz_global_configs/ConfigServiceImpl", RouteMeta.build(RouteType.PROVIDER, ConfigServiceImpl.class, "/biz_global_configs/configserviceimpl", "biz_global_configs", null, -1, Integer.MIN_VALUE));
  }
}
