package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.sysarix.kuasheng.func.hotfix.impl.HotfixServiceImpl;

import java.util.Map;

/**
 * Provider index of module funchotfix, in the form arouter-compiler generates (the sources carry no @Route
 * annotations to regenerate it from): each service interface and the provider route that implements it. */
public class ARouter$$Providers$$funchotfix implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.sysarix.kuasheng.api.IHotfixService", RouteMeta.build(RouteType.PROVIDER, HotfixServiceImpl.class, "/func_hotfix/HotfixServiceImpl", "func_hotfix", null, -1, -2147483648));
  }
}
