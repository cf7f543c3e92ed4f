/*
 * Registers the app_site route table: loadInto writes six entries into the shared atlas map, each
 * keyed by a path beginning with /app_site/ and mapped to a RouteMeta. Each RouteMeta names the
 * target class, its route type and the types of the extras it accepts. Five targets are activities
 * and one is a provider service, reached through the key /app_site/SiteVideoServiceImpl. ARouter
 * calls loadInto when a path in this group is first needed, so these routes only resolve after
 * that call.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.sysarix.android.app.site.PlayVideoActivity;
import com.sysarix.android.app.site.PlaybackLongTimeActivity;
import com.sysarix.android.app.site.service.SiteServiceImpl;
import com.sysarix.android.app.site.ui.employeelist.SiteVideoEmployeeListActivity;
import com.sysarix.android.app.site.ui.employeelist.SiteVideoEmployeeSearchActivity;
import com.sysarix.android.app.site.ui.surveillance.SurveillanceVideoPlayActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$app_site implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The parameter map uses ARouter's TypeKind ordinals: 8 marks a String and 3 an int, so
    // extra_type is converted as an int and the other four extras as Strings. The -1 is the
    // default priority and Integer.MIN_VALUE leaves the extra flags unset.
    atlas.put("/app_site/PlayVideoActivity", RouteMeta.build(RouteType.ACTIVITY, PlayVideoActivity.class, "/app_site/playvideoactivity", "app_site", new HashMap<String, Integer>() {{put("extra_deviceVendor", 8); put("extra_app_module_id", 8); put("extra_plateNumber", 8); put("extra_vehicleType", 8); put("extra_type", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app_site/PlaybackLongTimeActivity", RouteMeta.build(RouteType.ACTIVITY, PlaybackLongTimeActivity.class, "/app_site/playbacklongtimeactivity", "app_site", null, -1, Integer.MIN_VALUE));
    atlas.put("/app_site/SiteVideoEmployeeListActivity", RouteMeta.build(RouteType.ACTIVITY, SiteVideoEmployeeListActivity.class, "/app_site/sitevideoemployeelistactivity", "app_site", new HashMap<String, Integer>() {{put("extra_maintenance_name", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app_site/SiteVideoEmployeeSearchActivity", RouteMeta.build(RouteType.ACTIVITY, SiteVideoEmployeeSearchActivity.class, "/app_site/sitevideoemployeesearchactivity", "app_site", new HashMap<String, Integer>() {{put("extra_maintenance_name", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app_site/SiteVideoServiceImpl", RouteMeta.build(RouteType.PROVIDER, SiteServiceImpl.class, "/app_site/sitevideoserviceimpl", "app_site", null, -1, Integer.MIN_VALUE));
    atlas.put("/app_site/SurveillanceVideoPlayActivity", RouteMeta.build(RouteType.ACTIVITY, SurveillanceVideoPlayActivity.class, "/app_site/surveillancevideoplayactivity", "app_site", new HashMap<String, Integer>() {{put("extra_index", 8); put("extra_app_module_id", 8); put("searchType", 0); put("extra_data", 8); put("extra_type", 3); put("extra_param", 8); }}, -1, Integer.MIN_VALUE));
  }
}
