/*
 * Registers ARouter group "authorization" with a single activity route to
 * AuthorizationResultActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.garrovia.chat.mine.ui.avatarcertificate.view.AuthorizationResultActivity;

import java.util.Map;

/**
 * Routes of group "authorization".
 */
public class ARouter$$Group$$authorization implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The group argument repeats the path's first segment, and the key and stored path are
    // identical, so no case difference arises.
    atlas.put("/authorization/result", RouteMeta.build(RouteType.ACTIVITY, AuthorizationResultActivity.class, "/authorization/result", "authorization", null, -1, Integer.MIN_VALUE));
  }
}
