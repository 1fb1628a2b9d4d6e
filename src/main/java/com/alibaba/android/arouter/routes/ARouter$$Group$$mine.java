/*
 * Registers ARouter group "mine": eight activity routes, each keyed by its path under "/mine/".
 * loadInto fills the caller's map in one pass; the order of the puts would matter only if two keys
 * collided, and none here do.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.garrovia.chat.mine.ui.about.view.AboutActivity;
import com.garrovia.chat.mine.ui.bind.view.BindAccountActivity;
import com.garrovia.chat.mine.ui.black.view.BlackActivity;
import com.garrovia.chat.mine.ui.certification.view.CompleteCertificationActivity;
import com.garrovia.chat.mine.ui.effect.SettingsFaceunityActivity;
import com.garrovia.chat.mine.ui.password.view.PasswordSetActivity;
import com.garrovia.chat.mine.ui.setting.view.SettingActivity;
import com.garrovia.chat.mine.ui.teenager.view.TeenagerModeActivity;

import java.util.Map;

/**
 * Routes of group "mine".
 */
public class ARouter$$Group$$mine implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // For all-lowercase routes such as this one, key and stored path coincide.
    atlas.put("/mine/about", RouteMeta.build(RouteType.ACTIVITY, AboutActivity.class, "/mine/about", "mine", null, -1, Integer.MIN_VALUE));
    // Keys with capitals keep them, while the path stored in the RouteMeta is lowercased:
    // "/mine/bindAccount" is stored with path "/mine/bindaccount". The same holds for
    // completeCertification, setPassword and teenagerMode.
    atlas.put("/mine/bindAccount", RouteMeta.build(RouteType.ACTIVITY, BindAccountActivity.class, "/mine/bindaccount", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/black", RouteMeta.build(RouteType.ACTIVITY, BlackActivity.class, "/mine/black", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/completeCertification", RouteMeta.build(RouteType.ACTIVITY, CompleteCertificationActivity.class, "/mine/completecertification", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/effect", RouteMeta.build(RouteType.ACTIVITY, SettingsFaceunityActivity.class, "/mine/effect", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/setPassword", RouteMeta.build(RouteType.ACTIVITY, PasswordSetActivity.class, "/mine/setpassword", "mine", null, -1, Integer.MIN_VALUE));
    // "/mine/setting" and "/mine/setPassword" are distinct keys, so both routes coexist.
    atlas.put("/mine/setting", RouteMeta.build(RouteType.ACTIVITY, SettingActivity.class, "/mine/setting", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/teenagerMode", RouteMeta.build(RouteType.ACTIVITY, TeenagerModeActivity.class, "/mine/teenagermode", "mine", null, -1, Integer.MIN_VALUE));
  }
}
