package com.alibaba.android.arouter.routes;

import cn.wildfirechat.push.impl.PushServiceImpl;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;

import java.util.Map;

/**
 * Provider index of module funcimpush, in the form arouter-compiler generates (the sources carry no @Route
 * annotations to regenerate it from): each service interface and the provider route that implements it. */
public class ARouter$$Providers$$funcimpush implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.sysarix.kuasheng.api.IPushService", RouteMeta.build(RouteType.PROVIDER, PushServiceImpl.class, "/func_im_push/PushServiceImpl", "func_im_push", null, -1, -2147483648));
  }
}
