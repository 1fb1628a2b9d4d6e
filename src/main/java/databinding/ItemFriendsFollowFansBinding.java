/*
 * Wraps the friends/follow/fans list item layout, exposing its LinearLayout root and six children:
 * two TextViews and four views of custom classes. inflate builds the tree and hands it to bind.
 * bind looks up each child once, in order, and either returns a complete binding or throws with
 * the resource name of the first missing id. The fields are final, so each binding keeps the views
 * found when it was built.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.garrovia.chat.common.view.innerrefresh.FollowTextView;
import com.garrovia.chat.common.view.innerrefresh.CallButton;
import com.garrovia.chat.common.view.GenderAgeView;
import com.garrovia.chat.common.view.innerrefresh.AvatarView;
import androidx.viewbinding.ViewBindings;

import com.example.chatapp.R;

/** Binds item_friends_follow_fans.xml. */
public final class ItemFriendsFollowFansBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Custom view type; the lookup result in bind is cast to it, so a different class under this id
   * throws ClassCastException.
   */
  @NonNull
  public final AvatarView ivAvatar;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final GenderAgeView sexAgeView;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final CallButton cbView;

  @NonNull
  public final FollowTextView tvFollow;

  private ItemFriendsFollowFansBinding(@NonNull LinearLayout rootView, @NonNull AvatarView ivAvatar, @NonNull TextView tvNickName, @NonNull GenderAgeView sexAgeView, @NonNull TextView tvSign, @NonNull CallButton cbView, @NonNull FollowTextView tvFollow) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvNickName = tvNickName;
    this.sexAgeView = sexAgeView;
    this.tvSign = tvSign;
    this.cbView = cbView;
    this.tvFollow = tvFollow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFriendsFollowFansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFriendsFollowFansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the item root, not the parent, reaches bind; addView runs only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_friends_follow_fans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFriendsFollowFansBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each of the six lookups, so a break leaves the first missing child's
    // id in it.
    missingId: {
      id = R.id.ivAvatar;
      AvatarView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.sexAgeView;
      GenderAgeView sexAgeView = ViewBindings.findChildViewById(rootView, id);
      if (sexAgeView == null) {
        break missingId;
      }

      id = R.id.tvSign;
      TextView tvSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSign == null) {
        break missingId;
      }

      id = R.id.cbView;
      // Example: if cbView is absent, four lookups have succeeded, the fifth breaks out, tvFollow
      // is skipped and the message names cbView.
      CallButton cbView = ViewBindings.findChildViewById(rootView, id);
      if (cbView == null) {
        break missingId;
      }

      id = R.id.tvFollow;
      FollowTextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      // Reached only when all six lookups are non-null; the root cast requires a LinearLayout.
      return new ItemFriendsFollowFansBinding((LinearLayout) rootView, ivAvatar, tvNickName, sexAgeView, tvSign, cbView, tvFollow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
