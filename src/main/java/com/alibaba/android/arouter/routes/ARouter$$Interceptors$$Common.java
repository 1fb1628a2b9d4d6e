/*
 * Registers four interceptor classes with ARouter, keyed by priority, where a smaller number runs
 * earlier: 1 first, then 999, 1000 and 1001.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.facade.template.IInterceptorGroup;

import java.util.Map;

import app.route.BannedRedirectInterceptor;
import app.route.FrozenRedirectInterceptor;
import app.route.HighestPriorityInterceptor;
import app.route.RealNameInterceptor;

public class ARouter$$Interceptors$$Common implements IInterceptorGroup {
  @Override
  public void loadInto(Map<Integer, Class<? extends IInterceptor>> interceptors) {
    // Each priority must be unique, because ARouter's interceptor index rejects a repeated key
    // instead of replacing it.
    interceptors.put(1, HighestPriorityInterceptor.class);
    interceptors.put(999, BannedRedirectInterceptor.class);
    interceptors.put(1000, FrozenRedirectInterceptor.class);
    interceptors.put(1001, RealNameInterceptor.class);
  }
}
