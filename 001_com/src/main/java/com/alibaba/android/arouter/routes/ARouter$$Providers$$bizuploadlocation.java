package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.sysarix.kuasheng.biz.uploadlocation.impl.LocationUploadServiceImpl;

import java.util.Map;

/**
 * Provider index of module bizuploadlocation, in the form arouter-compiler generates (the sources carry no @Route
 * annotations to regenerate it from): each service interface and the provider route that implements it. */
public class ARouter$$Providers$$bizuploadlocation implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.sysarix.kuasheng.api.ILocationUploadService", RouteMeta.build(RouteType.PROVIDER, LocationUploadServiceImpl.class, "/biz_upload_location/LocationUploadServiceImpl", "biz_upload_location", null, -1, -2147483648));
  }
}
