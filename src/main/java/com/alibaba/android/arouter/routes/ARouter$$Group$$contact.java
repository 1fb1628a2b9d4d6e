/*
 * Registers ARouter group "contact", mapping "/contact/relation" to RelationActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.garrovia.chat.home.ui.relation.view.RelationActivity;

import java.util.Map;

/**
 * Routes of group "contact".
 */
public class ARouter$$Group$$contact implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Only this one route is added when loadInto runs; the map key and the stored path match
    // exactly.
    atlas.put("/contact/relation", RouteMeta.build(RouteType.ACTIVITY, RelationActivity.class, "/contact/relation", "contact", null, -1, Integer.MIN_VALUE));
  }
}
