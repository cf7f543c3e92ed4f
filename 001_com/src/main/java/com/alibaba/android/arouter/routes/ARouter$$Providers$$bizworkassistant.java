package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.sysarix.kuasheng.biz.work_assistant.impl.WorkAssistantServiceImpl;

import java.util.Map;

/**
 * Provider index of module bizworkassistant, in the form arouter-compiler generates (the sources carry no @Route
 * annotations to regenerate it from): each service interface and the provider route that implements it. */
public class ARouter$$Providers$$bizworkassistant implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.sysarix.kuasheng.api.IWorkAssistantService", RouteMeta.build(RouteType.PROVIDER, WorkAssistantServiceImpl.class, "/work_assistant/WorkAssistantServiceImpl", "work_assistant", null, -1, -2147483648));
  }
}
