/*
 * Connects the item_home_list layout to typed fields: a LinearLayout root containing a
 * PortraitView, a LinearLayout and three TextViews. Each inflate method inflates the layout and
 * passes the root to bind, which is also the entry point for a view inflated elsewhere. bind looks
 * up the five children in field order and stops at the first missing one with an exception, so
 * every field of a built binding is non-null.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.garrovia.chat.common.view.PortraitView;
import androidx.viewbinding.ViewBindings;

import com.example.chatapp.R;

/** Binds item_home_list.xml. */
public final class ItemHomeListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as PortraitView, so a view of another class under this id makes the typed assignment
   * in bind throw ClassCastException.
   */
  @NonNull
  public final PortraitView avatarView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView btnAttention;

  private ItemHomeListBinding(@NonNull LinearLayout rootView, @NonNull PortraitView avatarView, @NonNull LinearLayout llContent, @NonNull TextView tvNickName, @NonNull TextView tvId, @NonNull TextView btnAttention) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.llContent = llContent;
    this.tvNickName = tvNickName;
    this.tvId = tvId;
    this.btnAttention = btnAttention;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the item root itself. The optional addView then places it into
    // parent, which must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_home_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeListBinding bind(@NonNull View rootView) {
    int id;
    // Order matters only for the message: if both tvId and btnAttention were missing, only tvId
    // would be named, since its break comes first.
    missingId: {
      id = R.id.avatarView;
      PortraitView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tvId;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.btnAttention;
      TextView btnAttention = ViewBindings.findChildViewById(rootView, id);
      if (btnAttention == null) {
        break missingId;
      }

      return new ItemHomeListBinding((LinearLayout) rootView, avatarView, llContent, tvNickName, tvId, btnAttention);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
