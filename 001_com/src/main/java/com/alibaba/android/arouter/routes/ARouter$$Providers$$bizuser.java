package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.sysarix.kuasheng.biz.user.impl.UserServiceImpl;

import java.util.Map;

/**
 * Provider index of module bizuser, in the form arouter-compiler generates (the sources carry no @Route
 * annotations to regenerate it from): each service interface and the provider route that implements it. */
public class ARouter$$Providers$$bizuser implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.sysarix.kuasheng.api.IUserService", RouteMeta.build(RouteType.PROVIDER, UserServiceImpl.class, "/business_lib_user_center/UserServiceImpl", "business_lib_user_center", null, -1, -2147483648));
  }
}
