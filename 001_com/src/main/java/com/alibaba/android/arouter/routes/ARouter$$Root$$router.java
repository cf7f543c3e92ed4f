package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Root table of module router, in the form arouter-compiler generates (the sources carry no @Route
 * annotations to regenerate it from): names the groups of this module and their Group classes. */
public class ARouter$$Root$$router implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("degrade", ARouter$$Group$$degrade.class);
    routes.put("router", ARouter$$Group$$router.class);
  }
}
