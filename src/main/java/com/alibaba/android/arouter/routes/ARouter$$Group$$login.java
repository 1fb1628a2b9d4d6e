/*
 * Registers the six activity routes of the "login" group into the map ARouter supplies, each with
 * null parameter types, priority -1 and extra Integer.MIN_VALUE. The entries are independent: none
 * refers to another. Their order in the method matters only in that a later put replaces an
 * earlier one with the same key.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.garrovia.chat.login.ui.code.PhoneCodeActivity;
import com.garrovia.chat.login.ui.cover.LoginCoverActivity;
import com.garrovia.chat.login.ui.phone.LoginInputCodeActivity;
import com.garrovia.chat.login.ui.phone.PhoneLoginActivity;
import com.garrovia.chat.login.ui.registerInfo.view.RegisterInfoActivity;
import com.garrovia.chat.login.ui.verify.PhoneVerifyActivity;

import java.util.Map;

public class ARouter$$Group$$login implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/login/info", RouteMeta.build(RouteType.ACTIVITY, com.garrovia.chat.login.ui.registerInfo.view.RegisterInfoActivity.class, "/login/info", "login", null, -1, Integer.MIN_VALUE));
    atlas.put("/login/loginCover", RouteMeta.build(RouteType.ACTIVITY, LoginCoverActivity.class, "/login/logincover", "login", null, -1, Integer.MIN_VALUE));
    atlas.put("/login/phoneCode", RouteMeta.build(RouteType.ACTIVITY, PhoneCodeActivity.class, "/login/phonecode", "login", null, -1, Integer.MIN_VALUE));
    atlas.put("/login/phoneLogin", RouteMeta.build(RouteType.ACTIVITY, PhoneLoginActivity.class, "/login/phonelogin", "login", null, -1, Integer.MIN_VALUE));
    // The key "/login/phoneLoginCode" differs from "/login/phoneLogin" only by a suffix, so both
    // are kept. Each stored path is lower-cased, for example "/login/phonelogincode".
    atlas.put("/login/phoneLoginCode", RouteMeta.build(RouteType.ACTIVITY, LoginInputCodeActivity.class, "/login/phonelogincode", "login", null, -1, Integer.MIN_VALUE));
    atlas.put("/login/phoneVerify", RouteMeta.build(RouteType.ACTIVITY, PhoneVerifyActivity.class, "/login/phoneverify", "login", null, -1, Integer.MIN_VALUE));
  }
}
