package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.sysarix.kuasheng.share.impl.WxShareServiceImpl;

import java.util.Map;

/**
 * Provider index of module funcsharewx, in the form arouter-compiler generates (the sources carry no @Route
 * annotations to regenerate it from): each service interface and the provider route that implements it. */
public class ARouter$$Providers$$funcsharewx implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.sysarix.kuasheng.api.IWxShareService", RouteMeta.build(RouteType.PROVIDER, WxShareServiceImpl.class, "/func_share_wx/WxShareServiceImpl", "func_share_wx", null, -1, -2147483648));
  }
}
