package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.sysarix.kuasheng.func.camera.service.CameraServiceImpl;

import java.util.Map;

/**
 * Provider index of module funccamera, in the form arouter-compiler generates (the sources carry no @Route
 * annotations to regenerate it from): each service interface and the provider route that implements it. */
public class ARouter$$Providers$$funccamera implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.sysarix.kuasheng.api.ICameraService", RouteMeta.build(RouteType.PROVIDER, CameraServiceImpl.class, "/func_camera/CameraServiceImpl", "func_camera", null, -1, -2147483648));
  }
}
