/*
 * Registers the five activity routes of the "user" group into the map ARouter supplies, each with
 * null parameter types, priority -1 and extra Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.garrovia.chat.mine.ui.avatarcertificate.view.AuthorizationAgreeActivity;
import com.garrovia.chat.mine.ui.certification.view.CertificationActivity;
import com.garrovia.chat.mine.ui.edit.detail.view.CoverSettingActivity;
import com.garrovia.chat.mine.ui.edit.detail.view.EditorActivity;
import com.garrovia.chat.mine.ui.feedback.FeedbackActivity;

import java.util.Map;

public class ARouter$$Group$$user implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/user/edit", RouteMeta.build(RouteType.ACTIVITY, EditorActivity.class, "/user/edit", "user", null, -1, Integer.MIN_VALUE));
    // The key "/user/editCover" keeps its capital letter while the stored path is
    // "/user/editcover". The two strings are not equal under case-sensitive comparison.
    atlas.put("/user/editCover", RouteMeta.build(RouteType.ACTIVITY, CoverSettingActivity.class, "/user/editcover", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/feedback", RouteMeta.build(RouteType.ACTIVITY, FeedbackActivity.class, "/user/feedback", "user", null, -1, Integer.MIN_VALUE));
    // The keys "/user/realHeader" and "/user/realName" share the prefix "/user/real" but map to
    // different activities.
    atlas.put("/user/realHeader", RouteMeta.build(RouteType.ACTIVITY, AuthorizationAgreeActivity.class, "/user/realheader", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/realName", RouteMeta.build(RouteType.ACTIVITY, CertificationActivity.class, "/user/realname", "user", null, -1, Integer.MIN_VALUE));
  }
}
