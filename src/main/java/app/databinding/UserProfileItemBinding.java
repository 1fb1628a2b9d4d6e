/*
 * Binds the user_profile_item layout: a RelativeLayout root with text fields, a CircleImageView, a
 * status image and a tag container. bind looks up seven required children in a fixed order and
 * builds the binding only when every one is found. Otherwise it throws a NullPointerException
 * naming the first missing id. The inflate overloads inflate the layout and pass its root to bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garrovia.chat.common.view.CircleImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.R;

public final class UserProfileItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView infoText;

  /**
   * avatarView is typed as CircleImageView, so the view under this id must be of that class.
   */
  @NonNull
  public final CircleImageView avatarView;

  @NonNull
  public final ImageView statusImage;

  @NonNull
  public final LinearLayout tagLayout;

  /**
   * tagText and tagLayout are separate lookups, so either can be missing on its own and be
   * reported by its own name.
   */
  @NonNull
  public final TextView tagText;

  @NonNull
  public final TextView nameText;

  public UserProfileItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView descText,
      @NonNull TextView infoText, @NonNull CircleImageView avatarView,
      @NonNull ImageView statusImage, @NonNull LinearLayout tagLayout, @NonNull TextView tagText,
      @NonNull TextView nameText) {
    this.rootView = rootView;
    this.descText = descText;
    this.infoText = infoText;
    this.avatarView = avatarView;
    this.statusImage = statusImage;
    this.tagLayout = tagLayout;
    this.tagText = tagText;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserProfileItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserProfileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so the layout root is what bind receives; attaching through
    // addView requires a non-null parent.
    View root = inflater.inflate(R.layout.user_profile_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserProfileItemBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The seven lookups run in field order, from descText through nameText; a layout missing
    // nameText and descText reports descText.
    missingId: {
      id = R.id.descText;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.infoText;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.avatarView;
      // The generic result is cast to CircleImageView at this assignment, so a plain ImageView
      // under this id throws a ClassCastException rather than a NullPointerException.
      CircleImageView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.statusImage;
      ImageView statusImage = ViewBindings.findChildViewById(rootView, id);
      if (statusImage == null) {
        break missingId;
      }

      id = R.id.tagLayout;
      LinearLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      id = R.id.tagText;
      TextView tagText = ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // The root cast needs a RelativeLayout, and the arguments must follow the constructor's
      // order, since several adjacent parameters are TextViews and a swap would still compile.
      return new UserProfileItemBinding((RelativeLayout) rootView, descText, infoText, avatarView,
          statusImage, tagLayout, tagText, nameText);
    }
    // id holds the lookup that failed, since each step assigns id before searching;
    // getResourceName turns it into the readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
