/*
 * Registers the one biz_guide route: an activity whose single declared extra, extra_guide_images,
 * has TypeKind ordinal 9, a Serializable value. The route uses default priority -1 and unset
 * flags.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.sysarix.kuasheng.biz.guide.ui.GuideActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$biz_guide implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/biz_guide/GuideActivity", RouteMeta.build(RouteType.ACTIVITY, GuideActivity.class, "/biz_guide/guideactivity", "biz_guide", new HashMap<String, Integer>() {{put("extra_guide_images", 9); }}, -1, Integer.MIN_VALUE));
  }
}
