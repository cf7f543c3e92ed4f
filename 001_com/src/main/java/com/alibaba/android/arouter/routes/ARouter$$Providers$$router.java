package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.sysarix.kuasheng.router.degrade.DegradeServiceImpl;
import com.sysarix.kuasheng.router.navigation.NaviAgencyServiceImpl;

import java.util.Map;

/**
 * Provider index of module router, in the form arouter-compiler generates (the sources carry no @Route
 * annotations to regenerate it from): each service interface and the provider route that implements it. */
public class ARouter$$Providers$$router implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.alibaba.android.arouter.facade.service.DegradeService", RouteMeta.build(RouteType.PROVIDER, DegradeServiceImpl.class, "/degrade/global/DegradeService", "degrade", null, -1, -2147483648));
    providers.put("com.sysarix.kuasheng.api.INaviAgencyService", RouteMeta.build(RouteType.PROVIDER, NaviAgencyServiceImpl.class, "/router/NaviAgencyServiceImpl", "router", null, -1, -2147483648));
  }
}
