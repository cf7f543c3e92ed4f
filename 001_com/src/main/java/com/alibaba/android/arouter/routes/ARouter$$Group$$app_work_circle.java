/*
 * Registers the four app_work_circle routes in the atlas map. One is a provider service, reached
 * through the key /app_work_circle/IWorkCircleService rather than by its class name. The other
 * three are activities, two of which declare typed extras.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torrelia.workcircle.service.WorkCircleProvideServiceImp;
import com.torrelia.workcircle.ui.activity.PicturePreviewActivity;
import com.torrelia.workcircle.ui.activity.WorkCircleActivity;
import com.torrelia.workcircle.ui.activity.WorkCircleCustomLabelDetailListActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$app_work_circle implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/app_work_circle/IWorkCircleService", RouteMeta.build(RouteType.PROVIDER, WorkCircleProvideServiceImp.class, "/app_work_circle/iworkcircleservice", "app_work_circle", null, -1, Integer.MIN_VALUE));
    atlas.put("/app_work_circle/PicturePreviewActivity", RouteMeta.build(RouteType.ACTIVITY, PicturePreviewActivity.class, "/app_work_circle/picturepreviewactivity", "app_work_circle", null, -1, Integer.MIN_VALUE));
    // Extra codes follow ARouter's TypeKind ordinals: 8 is a String, 4 a long and 3 an int. When
    // this route is opened from a URI, extra_app_session_id is converted to a long and
    // extraWorkCircleHomeType to an int, while the employee name and number stay Strings.
    atlas.put("/app_work_circle/WorkCircleActivity", RouteMeta.build(RouteType.ACTIVITY, WorkCircleActivity.class, "/app_work_circle/workcircleactivity", "app_work_circle", new HashMap<String, Integer>() {{put("extra_employee_name", 8); put("extra_app_session_id", 4); put("extra_employee_number", 8); put("extraWorkCircleHomeType", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app_work_circle/WorkCircleCustomLabelDetailListActivity", RouteMeta.build(RouteType.ACTIVITY, WorkCircleCustomLabelDetailListActivity.class, "/app_work_circle/workcirclecustomlabeldetaillistactivity", "app_work_circle", new HashMap<String, Integer>() {{put("workCircleCustomLabelId", 3); }}, -1, Integer.MIN_VALUE));
  }
}
