package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.sysarix.kuasheng.biz.specialaccount.impl.SpecialAccountServiceImpl;

import java.util.Map;

/**
 * Provider index of module bizspecialaccount, in the form arouter-compiler generates (the sources carry no @Route
 * annotations to regenerate it from): each service interface and the provider route that implements it. */
public class ARouter$$Providers$$bizspecialaccount implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.sysarix.kuasheng.api.ISpecialAccountService", RouteMeta.build(RouteType.PROVIDER, SpecialAccountServiceImpl.class, "/special_account/SiteVideoServiceImpl", "special_account", null, -1, -2147483648));
  }
}
