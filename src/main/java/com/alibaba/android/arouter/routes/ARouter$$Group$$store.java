/*
 * Registers ARouter group "store", routing "/store/share" to StoreShareActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.garrovia.chat.home.ui.storeshare.view.StoreShareActivity;

import java.util.Map;

/**
 * Routes of group "store".
 */
public class ARouter$$Group$$store implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Only one route is added; key and stored path match exactly, and the route type marks the
    // target as an activity.
    atlas.put("/store/share", RouteMeta.build(RouteType.ACTIVITY, StoreShareActivity.class, "/store/share", "store", null, -1, Integer.MIN_VALUE));
  }
}
