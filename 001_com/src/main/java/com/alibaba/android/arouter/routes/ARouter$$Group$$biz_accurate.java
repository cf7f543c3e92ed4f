/*
 * Registers the single biz_accurate route, mapping /biz_accurate/AccurateServiceImpl to a provider
 * RouteMeta with no declared extras, default priority -1 and unset flags.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.sysarix.kuasheng.biz.accurate.impl.AccurateServiceImpl;

import java.util.Map;

public class ARouter$$Group$$biz_accurate implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/biz_accurate/AccurateServiceImpl", RouteMeta.build(RouteType.PROVIDER, AccurateServiceImpl.class, "/biz_accurate/accurateserviceimpl", "biz_accurate", null, -1, Integer.MIN_VALUE));
  }
}
