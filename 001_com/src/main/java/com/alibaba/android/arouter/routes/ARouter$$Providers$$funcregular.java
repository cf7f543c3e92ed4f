package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.sysarix.kuasheng.func.regular.impl.IRegularServiceImpl;

import java.util.Map;

/**
 * Provider index of module funcregular, in the form arouter-compiler generates (the sources carry no @Route
 * annotations to regenerate it from): each service interface and the provider route that implements it. */
public class ARouter$$Providers$$funcregular implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.sysarix.kuasheng.api.IRegularService", RouteMeta.build(RouteType.PROVIDER, IRegularServiceImpl.class, "/func_regular/IRegularServiceImpl", "func_regular", null, -1, -2147483648));
  }
}
