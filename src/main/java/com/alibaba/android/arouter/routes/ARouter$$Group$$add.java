/*
 * Registers ARouter group "add": one activity route to AddTopicActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.garrovia.chat.home.ui.home.view.AddTopicActivity;

import java.util.Map;

/**
 * Routes of group "add".
 */
public class ARouter$$Group$$add implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key keeps its capital W, while the path stored in the RouteMeta is all lowercase.
    atlas.put("/add/commonWords", RouteMeta.build(RouteType.ACTIVITY, AddTopicActivity.class, "/add/commonwords", "add", null, -1, Integer.MIN_VALUE));
  }
}
