package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.sysarix.kuasheng.func.map.impl.MapServiceImpl;

import java.util.Map;

/**
 * Provider index of module funcmap, in the form arouter-compiler generates (the sources carry no @Route
 * annotations to regenerate it from): each service interface and the provider route that implements it. */
public class ARouter$$Providers$$funcmap implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.sysarix.kuasheng.api.IMapService", RouteMeta.build(RouteType.PROVIDER, MapServiceImpl.class, "/func_map/MapServiceImpl", "func_map", null, -1, -2147483648));
  }
}
