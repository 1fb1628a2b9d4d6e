/*
 * Registers ARouter group "redact", whose one activity route opens RedactTopicActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.garrovia.chat.home.ui.home.view.RedactTopicActivity;

import java.util.Map;

/**
 * Routes of group "redact".
 */
public class ARouter$$Group$$redact implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key and the RouteMeta path are identical, and the group argument repeats the path's
    // first segment, "redact".
    atlas.put("/redact/topic", RouteMeta.build(RouteType.ACTIVITY, RedactTopicActivity.class, "/redact/topic", "redact", null, -1, Integer.MIN_VALUE));
  }
}
