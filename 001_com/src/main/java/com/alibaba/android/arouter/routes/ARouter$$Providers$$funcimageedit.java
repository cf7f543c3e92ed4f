package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.sysarix.kuasheng.func.imageedit.impl.ImageEditServiceImpl;

import java.util.Map;

/**
 * Provider index of module funcimageedit, in the form arouter-compiler generates (the sources carry no @Route
 * annotations to regenerate it from): each service interface and the provider route that implements it. */
public class ARouter$$Providers$$funcimageedit implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.sysarix.kuasheng.api.IImageEditService", RouteMeta.build(RouteType.PROVIDER, ImageEditServiceImpl.class, "/imageedit/ImageEditServiceImpl", "imageedit", null, -1, -2147483648));
  }
}
