/*
 * Copies the destination extras of the launching Intent into a NavigationActivity's fields when
 * ARouter injects into it; each field keeps its current value when its extra is missing.
 */
package com.sysarix.kuasheng.func.map.ui.navigation;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class NavigationActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
    public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    NavigationActivity substitute = (NavigationActivity)target;
    substitute.endLatitude = substitute.getIntent().getDoubleExtra("extra_latitude", substitute.endLatitude);
    substitute.endLongtitude = substitute.getIntent().getDoubleExtra("extra_longitude", substitute.endLongtitude);
    // getExtras() is null when the Intent carries no extras, so this falls back to the current
    // address.
    substitute.address = substitute.getIntent().getExtras() == null ? substitute.address : substitute.getIntent().getExtras().getString("extra_address", substitute.address);
  }
}
