package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.sysarix.kuasheng.contacts.impl.ContactServiceImpl;

import java.util.Map;

/**
 * Provider index of module modulecontacts, in the form arouter-compiler generates (the sources carry no @Route
 * annotations to regenerate it from): each service interface and the provider route that implements it. */
public class ARouter$$Providers$$modulecontacts implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.sysarix.kuasheng.module.api.IContactService", RouteMeta.build(RouteType.PROVIDER, ContactServiceImpl.class, "/module_contacts/ContactServiceImpl", "module_contacts", null, -1, -2147483648));
  }
}
