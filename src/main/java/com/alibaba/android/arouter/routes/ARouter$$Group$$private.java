/*
 * Registers ARouter group "private", mapping "/private/setting" to PrivateSetActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.garrovia.chat.mine.ui.permissionset.view.PrivateSetActivity;

import java.util.Map;

/**
 * Routes of group "private".
 */
public class ARouter$$Group$$private implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Unlike "/permission/setting/", this path has no trailing slash; key and stored path are the
    // same string.
    atlas.put("/private/setting", RouteMeta.build(RouteType.ACTIVITY, PrivateSetActivity.class, "/private/setting", "private", null, -1, Integer.MIN_VALUE));
  }
}
