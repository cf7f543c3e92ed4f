package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.sysarix.kuasheng.workbench.impl.WorkServiceImpl;

import java.util.Map;

/**
 * Provider index of module modulework, in the form arouter-compiler generates (the sources carry no @Route
 * annotations to regenerate it from): each service interface and the provider route that implements it. */
public class ARouter$$Providers$$modulework implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.sysarix.kuasheng.module.api.IWorkService", RouteMeta.build(RouteType.PROVIDER, WorkServiceImpl.class, "/module_work/WorkServiceImpl", "module_work", null, -1, -2147483648));
  }
}
