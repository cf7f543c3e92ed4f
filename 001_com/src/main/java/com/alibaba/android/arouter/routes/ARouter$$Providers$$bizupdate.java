package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.sysarix.kuasheng.biz.update.impl.UpdateServiceImpl;

import java.util.Map;

/**
 * Provider index of module bizupdate, in the form arouter-compiler generates (the sources carry no @Route
 * annotations to regenerate it from): each service interface and the provider route that implements it. */
public class ARouter$$Providers$$bizupdate implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.sysarix.kuasheng.api.IUpdateService", RouteMeta.build(RouteType.PROVIDER, UpdateServiceImpl.class, "/biz_update/UpdateServiceImpl", "biz_update", null, -1, -2147483648));
  }
}
