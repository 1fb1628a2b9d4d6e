/*
 * Registers the three routes of the "common" group into the map ARouter passes in. Each path is
 * mapped to its target class and route type: two activities and one fragment. Every entry uses
 * null parameter types, priority -1 and extra Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.garrovia.chat.common.activity.report.ReportActivity;
import com.garrovia.chat.common.activity.web.WebTranslucentActivity;
import com.garrovia.chat.common.activity.web.WebTranslucentFragment;

import java.util.Map;

public class ARouter$$Group$$common implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/common/report", RouteMeta.build(RouteType.ACTIVITY, ReportActivity.class, "/common/report", "common", null, -1, Integer.MIN_VALUE));
    // The key and the stored path differ in case: the key is "/common/webTranslucent" and the path
    // is "/common/webtranslucent".
    atlas.put("/common/webTranslucent", RouteMeta.build(RouteType.ACTIVITY, com.garrovia.chat.common.activity.web.WebTranslucentActivity.class, "/common/webtranslucent", "common", null, -1, Integer.MIN_VALUE));
    atlas.put("/common/webviewFragment", RouteMeta.build(RouteType.FRAGMENT, WebTranslucentFragment.class, "/common/webviewfragment", "common", null, -1, Integer.MIN_VALUE));
  }
}
