package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.sysarix.kuasheng.biz.workstate.impl.WorkStatusServiceImpl;

import java.util.Map;

/**
 * Provider index of module bizworkstate, in the form arouter-compiler generates (the sources carry no @Route
 * annotations to regenerate it from): each service interface and the provider route that implements it. */
public class ARouter$$Providers$$bizworkstate implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.sysarix.kuasheng.api.IWorkStatusService", RouteMeta.build(RouteType.PROVIDER, WorkStatusServiceImpl.class, "/biz_work_state/WorkStatusServiceImpl", "biz_work_state", null, -1, -2147483648));
  }
}
