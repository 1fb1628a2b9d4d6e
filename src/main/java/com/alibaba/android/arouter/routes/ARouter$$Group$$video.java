/*
 * Registers ARouter group "video", whose one activity route opens VideoChatActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.garrovia.chat.im.view.VideoChatActivity;

import java.util.Map;

/**
 * Routes of group "video".
 */
public class ARouter$$Group$$video implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Pairs with the "audio" group's "/audio/chat"; the two keys differ only in their first
    // segment, which is also the group.
    atlas.put("/video/chat", RouteMeta.build(RouteType.ACTIVITY, VideoChatActivity.class, "/video/chat", "video", null, -1, Integer.MIN_VALUE));
  }
}
