package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.sysarix.android.app.site.service.SiteServiceImpl;

import java.util.Map;

/**
 * Provider index of module appsite, in the form arouter-compiler generates (the sources carry no @Route
 * annotations to regenerate it from): each service interface and the provider route that implements it. */
public class ARouter$$Providers$$appsite implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.sysarix.kuasheng.api.ISiteService", RouteMeta.build(RouteType.PROVIDER, SiteServiceImpl.class, "/app_site/SiteVideoServiceImpl", "app_site", null, -1, -2147483648));
  }
}
