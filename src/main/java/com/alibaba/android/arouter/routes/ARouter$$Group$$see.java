/*
 * Registers ARouter group "see" with one activity route, "/see/me", to SolroRaMeActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.garrovia.chat.mine.ui.seeme.view.SolroRaMeActivity;

import java.util.Map;

/**
 * Routes of group "see".
 */
public class ARouter$$Group$$see implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // A second put under "/see/me" would replace this entry, since the atlas is a Map keyed by
    // path.
    atlas.put("/see/me", RouteMeta.build(RouteType.ACTIVITY, SolroRaMeActivity.class, "/see/me", "see", null, -1, Integer.MIN_VALUE));
  }
}
