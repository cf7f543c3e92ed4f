package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.torrelia.workcircle.service.WorkCircleProvideServiceImp;

import java.util.Map;

/**
 * Provider index of module appworkcircle, in the form arouter-compiler generates (the sources carry no @Route
 * annotations to regenerate it from): each service interface and the provider route that implements it. */
public class ARouter$$Providers$$appworkcircle implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.sysarix.kuasheng.module.api.IWorkCircleService", RouteMeta.build(RouteType.PROVIDER, WorkCircleProvideServiceImp.class, "/app_work_circle/IWorkCircleService", "app_work_circle", null, -1, -2147483648));
  }
}
