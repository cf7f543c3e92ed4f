package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.sysarix.kuasheng.func.face.impl.FaceServiceImpl;

import java.util.Map;

/**
 * Provider index of module funcface, in the form arouter-compiler generates (the sources carry no @Route
 * annotations to regenerate it from): each service interface and the provider route that implements it. */
public class ARouter$$Providers$$funcface implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.sysarix.kuasheng.api.IFaceService", RouteMeta.build(RouteType.PROVIDER, FaceServiceImpl.class, "/standard_lib_face/BaiduFaceServiceImpl", "standard_lib_face", null, -1, -2147483648));
  }
}
