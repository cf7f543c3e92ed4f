package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.sysarix.kuasheng.biz.selectcontacts.impl.SelectContactsServiceImpl;

import java.util.Map;

/**
 * Provider index of module bizselectcontacts, in the form arouter-compiler generates (the sources carry no @Route
 * annotations to regenerate it from): each service interface and the provider route that implements it. */
public class ARouter$$Providers$$bizselectcontacts implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.sysarix.kuasheng.api.ISelectContactsService", RouteMeta.build(RouteType.PROVIDER, SelectContactsServiceImpl.class, "/biz_select_contacts/SelectContactsServiceImpl", "biz_select_contacts", null, -1, -2147483648));
  }
}
