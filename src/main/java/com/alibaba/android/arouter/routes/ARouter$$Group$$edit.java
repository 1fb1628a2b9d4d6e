/*
 * Registers ARouter group "edit" with two activity routes, to EditIntroduceActivity and
 * EditNicknameActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.garrovia.chat.mine.ui.edit.introduce.EditIntroduceActivity;
import com.garrovia.chat.mine.ui.edit.nickname.EditNicknameActivity;

import java.util.Map;

/**
 * Routes of group "edit".
 */
public class ARouter$$Group$$edit implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Both entries share the group "edit"; their keys differ, so neither put replaces the other,
    // and each key matches its stored path.
    atlas.put("/edit/introduce", RouteMeta.build(RouteType.ACTIVITY, EditIntroduceActivity.class, "/edit/introduce", "edit", null, -1, Integer.MIN_VALUE));
    atlas.put("/edit/nickname", RouteMeta.build(RouteType.ACTIVITY, EditNicknameActivity.class, "/edit/nickname", "edit", null, -1, Integer.MIN_VALUE));
  }
}
