/*
 * Fills the map ARouter passes in with the six activity routes of the "home" group, keyed by
 * mixed-case path. ARouter calls loadInto when a route in this group is first needed, so these
 * entries exist only after that call. Every entry shares the group name, null parameter types,
 * priority -1 and extra Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.garrovia.chat.home.ui.commend.UserSearchActivity;
import com.garrovia.chat.home.ui.detail.UserDetailActivity;
import com.garrovia.chat.home.ui.detail.UserDetailEditActivity;
import com.garrovia.chat.home.ui.detail.UserDetailEditPermissionActivity;
import com.garrovia.chat.home.ui.filter.FilterHomeActivity;
import com.garrovia.chat.home.ui.home.view.HomeActivity;

import java.util.Map;

public class ARouter$$Group$$home implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Map.put replaces an earlier entry with the same key, so a repeated path here would silently
    // override the first route.
    atlas.put("/home/filter", RouteMeta.build(RouteType.ACTIVITY, com.garrovia.chat.home.ui.filter.FilterHomeActivity.class, "/home/filter", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/homePage", RouteMeta.build(RouteType.ACTIVITY, com.garrovia.chat.home.ui.home.view.HomeActivity.class, "/home/homepage", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/search", RouteMeta.build(RouteType.ACTIVITY, com.garrovia.chat.home.ui.commend.UserSearchActivity.class, "/home/search", "home", null, -1, Integer.MIN_VALUE));
    // The key keeps "userDetail" while the stored path is "/home/userdetail". The two strings are
    // not equal under case-sensitive comparison.
    atlas.put("/home/userDetail", RouteMeta.build(RouteType.ACTIVITY, com.garrovia.chat.home.ui.detail.UserDetailActivity.class, "/home/userdetail", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/userDetailEdit", RouteMeta.build(RouteType.ACTIVITY, com.garrovia.chat.home.ui.detail.UserDetailEditActivity.class, "/home/userdetailedit", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/userDetailEditPermission", RouteMeta.build(RouteType.ACTIVITY, UserDetailEditPermissionActivity.class, "/home/userdetaileditpermission", "home", null, -1, Integer.MIN_VALUE));
  }
}
