/*
 * Registers ARouter group "tips" with one activity route to TipsActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.garrovia.chat.home.ui.tips.view.TipsActivity;

import java.util.Map;

/**
 * Routes of group "tips".
 */
public class ARouter$$Group$$tips implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The path repeats its segment, "/tips/tips": the first is the group, the second the route
    // within it.
    atlas.put("/tips/tips", RouteMeta.build(RouteType.ACTIVITY, TipsActivity.class, "/tips/tips", "tips", null, -1, Integer.MIN_VALUE));
  }
}
