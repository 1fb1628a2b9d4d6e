/*
 * Registers ARouter group "cancel", routing "/cancel/account" to CancelAccountActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.garrovia.chat.mine.ui.cancel.CancelAccountActivity;

import java.util.Map;

/**
 * Routes of group "cancel".
 */
public class ARouter$$Group$$cancel implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // One entry only; the key and the RouteMeta path are the same lowercase string, and the route
    // type is an activity.
    atlas.put("/cancel/account", RouteMeta.build(RouteType.ACTIVITY, CancelAccountActivity.class, "/cancel/account", "cancel", null, -1, Integer.MIN_VALUE));
  }
}
