package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Root table of module moduleim, in the form arouter-compiler generates (the sources carry no @Route
 * annotations to regenerate it from): names the groups of this module and their Group classes. */
public class ARouter$$Root$$moduleim implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("module_im", ARouter$$Group$$module_im.class);
    routes.put("module_im_kit", ARouter$$Group$$module_im_kit.class);
    routes.put("module", ARouter$$Group$$module.class);
  }
}
