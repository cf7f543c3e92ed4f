package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.sysarix.kuasheng.router.navigation.NaviAgencyServiceImpl;

import java.util.Map;

/**
 * Group router of module router, in the form arouter-compiler generates (the sources carry no @Route
 * annotations to regenerate it from): the router module's own providers. */
public class ARouter$$Group$$router implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/router/NaviAgencyServiceImpl", RouteMeta.build(RouteType.PROVIDER, NaviAgencyServiceImpl.class, "/router/naviagencyserviceimpl", "router", null, -1, Integer.MIN_VALUE));
  }
}
