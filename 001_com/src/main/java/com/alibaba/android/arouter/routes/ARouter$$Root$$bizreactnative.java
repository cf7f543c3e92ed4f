package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Root table of module bizreactnative, in the form arouter-compiler generates (the sources carry no @Route
 * annotations to regenerate it from): names the groups of this module and their Group classes. */
public class ARouter$$Root$$bizreactnative implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("biz_react", ARouter$$Group$$biz_react.class);
    routes.put("biz_react_native", ARouter$$Group$$biz_react_native.class);
  }
}
