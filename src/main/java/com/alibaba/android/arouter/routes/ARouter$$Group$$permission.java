/*
 * Registers ARouter group "permission" with one activity route to MsgPermissionSetActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.garrovia.chat.mine.ui.permissionset.view.MsgPermissionSetActivity;

import java.util.Map;

/**
 * Routes of group "permission".
 */
public class ARouter$$Group$$permission implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The path ends with a slash, both as key and in the RouteMeta, so a lookup without the
    // trailing slash is a different key.
    atlas.put("/permission/setting/", RouteMeta.build(RouteType.ACTIVITY, MsgPermissionSetActivity.class, "/permission/setting/", "permission", null, -1, Integer.MIN_VALUE));
  }
}
