/*
 * Fills the router's group table for this module: each entry maps a group name, the first segment
 * of a route path such as "/common/report", to the class that registers that group's routes. Only
 * class objects go into the map here, so none of the group classes runs its own registration until
 * the router looks that group up.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * The app's route groups, each loaded when a path of the group is first asked for.
 */
public class ARouter$$Root$$app implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // Map.put replaces any entry already under the same key, so two groups given one name would
    // leave only the later class; every name in this list is distinct.
    routes.put("add", ARouter$$Group$$add.class);
    routes.put("app", ARouter$$Group$$app.class);
    routes.put("audio", ARouter$$Group$$audio.class);
    routes.put("authorization", ARouter$$Group$$authorization.class);
    routes.put("cancel", ARouter$$Group$$cancel.class);
    routes.put("common", ARouter$$Group$$common.class);
    routes.put("contact", ARouter$$Group$$contact.class);
    routes.put("edit", ARouter$$Group$$edit.class);
    routes.put("home", ARouter$$Group$$home.class);
    routes.put("life", ARouter$$Group$$life.class);
    routes.put("login", ARouter$$Group$$login.class);
    routes.put("message", ARouter$$Group$$message.class);
    routes.put("mine", ARouter$$Group$$mine.class);
    routes.put("permission", ARouter$$Group$$permission.class);
    routes.put("private", ARouter$$Group$$private.class);
    routes.put("redact", ARouter$$Group$$redact.class);
    routes.put("see", ARouter$$Group$$see.class);
    routes.put("store", ARouter$$Group$$store.class);
    routes.put("sys", ARouter$$Group$$sys.class);
    routes.put("tips", ARouter$$Group$$tips.class);
    routes.put("user", ARouter$$Group$$user.class);
    routes.put("video", ARouter$$Group$$video.class);
    routes.put("wallet", ARouter$$Group$$wallet.class);
  }
}
