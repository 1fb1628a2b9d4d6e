/*
 * Registers the seven activity routes of the "wallet" group into the map ARouter supplies. Every
 * key here is already lower case, so each key and its path argument are identical strings. Each
 * entry carries null parameter types, priority -1 and extra Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.garrovia.chat.wallet.ui.coupon.CouponActivity;
import com.garrovia.chat.wallet.ui.teller.ExchangeActivity;
import com.garrovia.chat.wallet.ui.teller.TellerBindThirdTipActivity;
import com.garrovia.chat.wallet.ui.teller.TellerNewActivity;
import com.garrovia.chat.wallet.ui.topup.TopupNewActivity;
import com.garrovia.chat.wallet.ui.wallet.WalletActivity;
import com.garrovia.chat.wallet.ui.wallet.WalletRecordActivity;

import java.util.Map;

public class ARouter$$Group$$wallet implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/wallet/coupon", RouteMeta.build(RouteType.ACTIVITY, CouponActivity.class, "/wallet/coupon", "wallet", null, -1, Integer.MIN_VALUE));
    atlas.put("/wallet/exchange", RouteMeta.build(RouteType.ACTIVITY, ExchangeActivity.class, "/wallet/exchange", "wallet", null, -1, Integer.MIN_VALUE));
    // The landing screen uses the key "/wallet/index" rather than "/wallet", so a request for
    // "/wallet" alone finds no entry here.
    atlas.put("/wallet/index", RouteMeta.build(RouteType.ACTIVITY, WalletActivity.class, "/wallet/index", "wallet", null, -1, Integer.MIN_VALUE));
    atlas.put("/wallet/record", RouteMeta.build(RouteType.ACTIVITY, WalletRecordActivity.class, "/wallet/record", "wallet", null, -1, Integer.MIN_VALUE));
    atlas.put("/wallet/teller", RouteMeta.build(RouteType.ACTIVITY, TellerNewActivity.class, "/wallet/teller", "wallet", null, -1, Integer.MIN_VALUE));
    // This three-segment path still belongs to group "wallet", since the group is the first
    // segment. It is a separate key from "/wallet/teller", not a child entry of it.
    atlas.put("/wallet/teller/bind", RouteMeta.build(RouteType.ACTIVITY, TellerBindThirdTipActivity.class, "/wallet/teller/bind", "wallet", null, -1, Integer.MIN_VALUE));
    atlas.put("/wallet/topup", RouteMeta.build(RouteType.ACTIVITY, TopupNewActivity.class, "/wallet/topup", "wallet", null, -1, Integer.MIN_VALUE));
  }
}
