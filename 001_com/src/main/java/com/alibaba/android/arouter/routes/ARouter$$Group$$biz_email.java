/*
 * Registers three biz_email routes: two activities and one provider service. None declares extras,
 * and all use default priority -1 and unset flags.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.sysarix.kuasheng.biz.email.service.EmailServiceImpl;
import com.sysarix.kuasheng.biz.email.ui.bind.BindEmailActivity;
import com.sysarix.kuasheng.biz.email.ui.list.EmailListActivity;

import java.util.Map;

public class ARouter$$Group$$biz_email implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key is /biz_email/EmailBindActivity while the target class is BindEmailActivity. Callers
    // must navigate with the key string as written, not with a path built from the class name.
    atlas.put("/biz_email/EmailBindActivity", RouteMeta.build(RouteType.ACTIVITY, BindEmailActivity.class, "/biz_email/emailbindactivity", "biz_email", null, -1, Integer.MIN_VALUE));
    atlas.put("/biz_email/EmailListActivity", RouteMeta.build(RouteType.ACTIVITY, EmailListActivity.class, "/biz_email/emaillistactivity", "biz_email", null, -1, Integer.MIN_VALUE));
    atlas.put("/biz_email/EmailServiceImpl", RouteMeta.build(RouteType.PROVIDER, EmailServiceImpl.class, "/biz_email/emailserviceimpl", "biz_email", null, -1, Integer.MIN_VALUE));
  }
}
