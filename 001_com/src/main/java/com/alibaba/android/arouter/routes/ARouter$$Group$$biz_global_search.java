/*
 * Registers the seventeen biz_global_search routes in alphabetical order of key: five search
 * activities, eleven fragments and one provider service. The entries fall into fixed shapes. Each
 * activity declares key_show_keyboard and key_word. Each of the five content fragments declares
 * filterVirAcc, filterOffice and requestFirst. The six other fragments and the provider declare no
 * extras. Since every key is distinct, the order of the puts has no effect on the resulting map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.sysarix.kuasheng.biz.search.impl.SearchServiceImpl;
import com.sysarix.kuasheng.biz.search.ui.activity.ChatRecordSearchActivity;
import com.sysarix.kuasheng.biz.search.ui.activity.ContactSearchActivity;
import com.sysarix.kuasheng.biz.search.ui.activity.DutySearchActivity;
import com.sysarix.kuasheng.biz.search.ui.activity.GlobalSearchActivity;
import com.sysarix.kuasheng.biz.search.ui.activity.TeamSearchActivity;
import com.sysarix.kuasheng.biz.search.ui.fragment.ChatRecordSearchFragment;
import com.sysarix.kuasheng.biz.search.ui.fragment.ContactSearchFragment;
import com.sysarix.kuasheng.biz.search.ui.fragment.DutySearchFragment;
import com.sysarix.kuasheng.biz.search.ui.fragment.GlobalSearchFragment;
import com.sysarix.kuasheng.biz.search.ui.fragment.SearchHistoryFragment;
import com.sysarix.kuasheng.biz.search.ui.fragment.TeamSearchFragment;
import com.sysarix.kuasheng.biz.search.ui.fragment.content.AllSearchContentFragment;
import com.sysarix.kuasheng.biz.search.ui.fragment.content.ChatRecordSearchContentFragment;
import com.sysarix.kuasheng.biz.search.ui.fragment.content.ContactSearchContentFragment;
import com.sysarix.kuasheng.biz.search.ui.fragment.content.DutySearchContentFragment;
import com.sysarix.kuasheng.biz.search.ui.fragment.content.TeamSearchContentFragment;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds no state: each loadInto call builds fresh RouteMeta objects and parameter maps and writes
 * them into whichever map ARouter passes in.
 */
public class ARouter$$Group$$biz_global_search implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // In TypeKind ordinals, filterVirAcc and filterOffice are ints (3) and requestFirst is a
    // boolean (0). The same three-entry map is repeated on all five content-fragment routes, each
    // built as its own anonymous HashMap subclass.
    atlas.put("/biz_global_search/AllSearchContentFragment", RouteMeta.build(RouteType.FRAGMENT, AllSearchContentFragment.class, "/biz_global_search/allsearchcontentfragment", "biz_global_search", new HashMap<String, Integer>() {{put("filterVirAcc", 3); put("filterOffice", 3); put("requestFirst", 0); }}, -1, Integer.MIN_VALUE));
    // Search activities declare key_show_keyboard as a boolean (0) and key_word as a String (8).
    // When the route is opened from a URI, a query value of true for key_show_keyboard becomes a
    // boolean, while abc for key_word stays a String.
    atlas.put("/biz_global_search/ChatRecordSearchActivity", RouteMeta.build(RouteType.ACTIVITY, ChatRecordSearchActivity.class, "/biz_global_search/chatrecordsearchactivity", "biz_global_search", new HashMap<String, Integer>() {{put("key_show_keyboard", 0); put("key_word", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/biz_global_search/ChatRecordSearchContentFragment", RouteMeta.build(RouteType.FRAGMENT, ChatRecordSearchContentFragment.class, "/biz_global_search/chatrecordsearchcontentfragment", "biz_global_search", new HashMap<String, Integer>() {{put("filterVirAcc", 3); put("filterOffice", 3); put("requestFirst", 0); }}, -1, Integer.MIN_VALUE));
    // The plain search fragments pass null as the parameter map, so ARouter has no declared types
    // to apply to their arguments.
    atlas.put("/biz_global_search/ChatRecordSearchFragment", RouteMeta.build(RouteType.FRAGMENT, ChatRecordSearchFragment.class, "/biz_global_search/chatrecordsearchfragment", "biz_global_search", null, -1, Integer.MIN_VALUE));
    atlas.put("/biz_global_search/ContactSearchActivity", RouteMeta.build(RouteType.ACTIVITY, ContactSearchActivity.class, "/biz_global_search/contactsearchactivity", "biz_global_search", new HashMap<String, Integer>() {{put("key_show_keyboard", 0); put("key_word", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/biz_global_search/ContactSearchContentFragment", RouteMeta.build(RouteType.FRAGMENT, ContactSearchContentFragment.class, "/biz_global_search/contactsearchcontentfragment", "biz_global_search", new HashMap<String, Integer>() {{put("filterVirAcc", 3); put("filterOffice", 3); put("requestFirst", 0); }}, -1, Integer.MIN_VALUE));
    atlas.put("/biz_global_search/ContactSearchFragment", RouteMeta.build(RouteType.FRAGMENT, ContactSearchFragment.class, "/biz_global_search/contactsearchfragment", "biz_global_search", null, -1, Integer.MIN_VALUE));
    atlas.put("/biz_global_search/DutySearchActivity", RouteMeta.build(RouteType.ACTIVITY, DutySearchActivity.class, "/biz_global_search/dutysearchactivity", "biz_global_search", new HashMap<String, Integer>() {{put("key_show_keyboard", 0); put("key_word", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/biz_global_search/DutySearchContentFragment", RouteMeta.build(RouteType.FRAGMENT, DutySearchContentFragment.class, "/biz_global_search/dutysearchcontentfragment", "biz_global_search", new HashMap<String, Integer>() {{put("filterVirAcc", 3); put("filterOffice", 3); put("requestFirst", 0); }}, -1, Integer.MIN_VALUE));
    atlas.put("/biz_global_search/DutySearchFragment", RouteMeta.build(RouteType.FRAGMENT, DutySearchFragment.class, "/biz_global_search/dutysearchfragment", "biz_global_search", null, -1, Integer.MIN_VALUE));
    // GlobalSearchActivity declares exactly the same extras as the narrower search activities, so
    // one key_word value can be handed to any of them.
    atlas.put("/biz_global_search/GlobalSearchActivity", RouteMeta.build(RouteType.ACTIVITY, GlobalSearchActivity.class, "/biz_global_search/globalsearchactivity", "biz_global_search", new HashMap<String, Integer>() {{put("key_show_keyboard", 0); put("key_word", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/biz_global_search/GlobalSearchFragment", RouteMeta.build(RouteType.FRAGMENT, GlobalSearchFragment.class, "/biz_global_search/globalsearchfragment", "biz_global_search", null, -1, Integer.MIN_VALUE));
    atlas.put("/biz_global_search/SearchHistoryFragment", RouteMeta.build(RouteType.FRAGMENT, SearchHistoryFragment.class, "/biz_global_search/searchhistoryfragment", "biz_global_search", null, -1, Integer.MIN_VALUE));
    // This provider entry is the only non-UI route in the group. Obtaining it through ARouter
    // yields one shared SearchServiceImpl instance.
    atlas.put("/biz_global_search/SearchServiceImpl", RouteMeta.build(RouteType.PROVIDER, SearchServiceImpl.class, "/biz_global_search/searchserviceimpl", "biz_global_search", null, -1, Integer.MIN_VALUE));
    atlas.put("/biz_global_search/TeamSearchActivity", RouteMeta.build(RouteType.ACTIVITY, TeamSearchActivity.class, "/biz_global_search/teamsearchactivity", "biz_global_search", new HashMap<String, Integer>() {{put("key_show_keyboard", 0); put("key_word", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/biz_global_search/TeamSearchContentFragment", RouteMeta.build(RouteType.FRAGMENT, TeamSearchContentFragment.class, "/biz_global_search/teamsearchcontentfragment", "biz_global_search", new HashMap<String, Integer>() {{put("filterVirAcc", 3); put("filterOffice", 3); put("requestFirst", 0); }}, -1, Integer.MIN_VALUE));
    // This entry closes the alphabetical run. Adding a route under an existing key would make put
    // replace that earlier entry without any error.
    atlas.put("/biz_global_search/TeamSearchFragment", RouteMeta.build(RouteType.FRAGMENT, TeamSearchFragment.class, "/biz_global_search/teamsearchfragment", "biz_global_search", null, -1, Integer.MIN_VALUE));
  }
}
