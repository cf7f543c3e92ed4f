/*
 * Registers the eight biz_calendar routes in the atlas map: five activities, two fragments and one
 * provider service. None of them declares typed extras, so every parameter-map argument is null.
 * Every entry keeps the default priority -1 and unset flags Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.sysarix.kuasheng.biz.calendar.impl.CalendarServiceImpl;
import com.sysarix.kuasheng.biz.calendar.ui.add.CalendarAddActivity;
import com.sysarix.kuasheng.biz.calendar.ui.detail.CalendarDetailActivity;
import com.sysarix.kuasheng.biz.calendar.ui.main.CalendarMainActivity;
import com.sysarix.kuasheng.biz.calendar.ui.main.CalendarMainFragment;
import com.sysarix.kuasheng.biz.calendar.ui.search.CalendarSearchActivity;
import com.sysarix.kuasheng.biz.calendar.ui.search.CalendarSearchFragment;
import com.sysarix.kuasheng.biz.calendar.ui.subscribe.msg.CalendarSubscribeMsgListActivity;

import java.util.Map;

/**
 * Each map key keeps the mixed-case path, while the path stored inside the RouteMeta is
 * lowercased. Code that reads the path back from a RouteMeta therefore sees the lowercase form,
 * not the key.
 */
public class ARouter$$Group$$biz_calendar implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/biz_calendar/CalendarAddActivity", RouteMeta.build(RouteType.ACTIVITY, CalendarAddActivity.class, "/biz_calendar/calendaraddactivity", "biz_calendar", null, -1, Integer.MIN_VALUE));
    atlas.put("/biz_calendar/CalendarDetailActivity", RouteMeta.build(RouteType.ACTIVITY, CalendarDetailActivity.class, "/biz_calendar/calendardetailactivity", "biz_calendar", null, -1, Integer.MIN_VALUE));
    atlas.put("/biz_calendar/CalendarMainActivity", RouteMeta.build(RouteType.ACTIVITY, CalendarMainActivity.class, "/biz_calendar/calendarmainactivity", "biz_calendar", null, -1, Integer.MIN_VALUE));
    // FRAGMENT routes are not started like activities. Navigating to one makes ARouter build a
    // fragment instance and return it to the caller to embed.
    atlas.put("/biz_calendar/CalendarMainFragment", RouteMeta.build(RouteType.FRAGMENT, CalendarMainFragment.class, "/biz_calendar/calendarmainfragment", "biz_calendar", null, -1, Integer.MIN_VALUE));
    atlas.put("/biz_calendar/CalendarSearchActivity", RouteMeta.build(RouteType.ACTIVITY, CalendarSearchActivity.class, "/biz_calendar/calendarsearchactivity", "biz_calendar", null, -1, Integer.MIN_VALUE));
    atlas.put("/biz_calendar/CalendarSearchFragment", RouteMeta.build(RouteType.FRAGMENT, CalendarSearchFragment.class, "/biz_calendar/calendarsearchfragment", "biz_calendar", null, -1, Integer.MIN_VALUE));
    // This provider entry lets callers obtain the calendar service through ARouter, which creates
    // the provider once and reuses that instance for later lookups.
    atlas.put("/biz_calendar/CalendarServiceImpl", RouteMeta.build(RouteType.PROVIDER, CalendarServiceImpl.class, "/biz_calendar/calendarserviceimpl", "biz_calendar", null, -1, Integer.MIN_VALUE));
    atlas.put("/biz_calendar/CalendarSubscribeMsgListActivity", RouteMeta.build(RouteType.ACTIVITY, CalendarSubscribeMsgListActivity.class, "/biz_calendar/calendarsubscribemsglistactivity", "biz_calendar", null, -1, Integer.MIN_VALUE));
  }
}
