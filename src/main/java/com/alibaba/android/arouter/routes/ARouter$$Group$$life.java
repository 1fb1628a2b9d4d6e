/*
 * Adds the fifteen routes of the "life" group to the map ARouter passes in, mixing activity
 * targets and fragment targets. The route type decides what navigating to a path yields: an
 * ACTIVITY route starts the activity, while a FRAGMENT route makes ARouter hand back a new
 * fragment instance for the caller to place. Keys keep their mixed case, and the path argument is
 * the lower-cased copy. For example, the key "/life/fragment/pinTopLife" has the path
 * "/life/fragment/pintoplife".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.garrovia.chat.feed.FeedDetailActivity;
import com.garrovia.chat.feed.FeedLoveActivity;
import com.garrovia.chat.feed.FeedPermissionActivity;
import com.garrovia.chat.feed.HotDetailActivity;
import com.garrovia.chat.feed.LifePostActivity;
import com.garrovia.chat.feed.LoverDetailActivity;
import com.garrovia.chat.feed.PraiseLogActivity;
import com.garrovia.chat.feed.UserLifeActivity;
import com.garrovia.chat.feed.fragment.FeedPostFragment;
import com.garrovia.chat.feed.fragment.FriendLifeListFragment;
import com.garrovia.chat.feed.fragment.HomeLifeFragment;
import com.garrovia.chat.feed.fragment.LifeListFragment;
import com.garrovia.chat.feed.fragment.UserLifeFragment;
import com.garrovia.chat.feed.fragment.UserTopPinLifeFragment;
import com.garrovia.chat.feed.tag.FeedTopicActivity;

import java.util.Map;

public class ARouter$$Group$$life implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/life/detail", RouteMeta.build(RouteType.ACTIVITY, FeedDetailActivity.class, "/life/detail", "life", null, -1, Integer.MIN_VALUE));
    // Paths under "/life/fragment/" still belong to group "life", because the group is the first
    // segment only, not the first two.
    atlas.put("/life/fragment/friendList", RouteMeta.build(RouteType.FRAGMENT, FriendLifeListFragment.class, "/life/fragment/friendlist", "life", null, -1, Integer.MIN_VALUE));
    atlas.put("/life/fragment/list", RouteMeta.build(RouteType.FRAGMENT, LifeListFragment.class, "/life/fragment/list", "life", null, -1, Integer.MIN_VALUE));
    atlas.put("/life/fragment/pinTopLife", RouteMeta.build(RouteType.FRAGMENT, UserTopPinLifeFragment.class, "/life/fragment/pintoplife", "life", null, -1, Integer.MIN_VALUE));
    atlas.put("/life/fragment/user", RouteMeta.build(RouteType.FRAGMENT, UserLifeFragment.class, "/life/fragment/user", "life", null, -1, Integer.MIN_VALUE));
    // This is a FRAGMENT route even though the path has no "fragment" segment, so the type, not
    // the shape of the path, tells callers to expect a fragment.
    atlas.put("/life/home", RouteMeta.build(RouteType.FRAGMENT, HomeLifeFragment.class, "/life/home", "life", null, -1, Integer.MIN_VALUE));
    atlas.put("/life/hotDetail", RouteMeta.build(RouteType.ACTIVITY, HotDetailActivity.class, "/life/hotdetail", "life", null, -1, Integer.MIN_VALUE));
    atlas.put("/life/lifeUserPermission", RouteMeta.build(RouteType.ACTIVITY, FeedPermissionActivity.class, "/life/lifeuserpermission", "life", null, -1, Integer.MIN_VALUE));
    atlas.put("/life/love", RouteMeta.build(RouteType.ACTIVITY, FeedLoveActivity.class, "/life/love", "life", null, -1, Integer.MIN_VALUE));
    atlas.put("/life/loverDetail", RouteMeta.build(RouteType.ACTIVITY, LoverDetailActivity.class, "/life/loverdetail", "life", null, -1, Integer.MIN_VALUE));
    atlas.put("/life/praise", RouteMeta.build(RouteType.ACTIVITY, PraiseLogActivity.class, "/life/praise", "life", null, -1, Integer.MIN_VALUE));
    atlas.put("/life/publish", RouteMeta.build(RouteType.ACTIVITY, LifePostActivity.class, "/life/publish", "life", null, -1, Integer.MIN_VALUE));
    // This is also a FRAGMENT route, and "/life/select" is the second fragment path outside
    // "/life/fragment/".
    atlas.put("/life/select", RouteMeta.build(RouteType.FRAGMENT, FeedPostFragment.class, "/life/select", "life", null, -1, Integer.MIN_VALUE));
    atlas.put("/life/topic", RouteMeta.build(RouteType.ACTIVITY, FeedTopicActivity.class, "/life/topic", "life", null, -1, Integer.MIN_VALUE));
    // The keys "/life/user" and "/life/fragment/user" are distinct strings, so the activity entry
    // and the fragment entry coexist in the map.
    atlas.put("/life/user", RouteMeta.build(RouteType.ACTIVITY, UserLifeActivity.class, "/life/user", "life", null, -1, Integer.MIN_VALUE));
  }
}
