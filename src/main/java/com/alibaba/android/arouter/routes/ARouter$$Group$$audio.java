/*
 * Registers ARouter group "audio", whose only route opens AudioChatActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.garrovia.chat.im.view.AudioChatActivity;

import java.util.Map;

/**
 * Routes of group "audio".
 */
public class ARouter$$Group$$audio implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Putting into atlas replaces any entry already stored under "/audio/chat", since it is a Map
    // keyed by path.
    atlas.put("/audio/chat", RouteMeta.build(RouteType.ACTIVITY, AudioChatActivity.class, "/audio/chat", "audio", null, -1, Integer.MIN_VALUE));
  }
}
