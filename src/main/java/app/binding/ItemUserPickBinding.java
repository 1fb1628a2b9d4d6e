/*
 * Binds the item_user_pick layout, exposing a portrait image, a nickname text and a check box
 * under a LinearLayout root. inflate produces the tree and hands it to bind. bind resolves the
 * children in the order portraitIv, nickname, checkBox and returns a binding only when all three
 * are found. It throws a NullPointerException naming the first missing ID otherwise.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.chatapp.R;

/** Binds item_user_pick.xml. */
public final class ItemUserPickBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView portraitIv;

  @NonNull
  public final TextView nickname;

  /**
   * A CheckBox, so callers can read and set its checked state directly through this field.
   */
  @NonNull
  public final CheckBox checkBox;

  private ItemUserPickBinding(@NonNull LinearLayout rootView, @NonNull ImageView portraitIv, @NonNull TextView nickname, @NonNull CheckBox checkBox) {
    this.rootView = rootView;
    this.portraitIv = portraitIv;
    this.nickname = nickname;
    this.checkBox = checkBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserPickBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without container layout params, since no parent is passed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserPickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives matching layout params without attaching.
    View root = inflater.inflate(R.layout.item_user_pick, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserPickBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the code after the block knows which ID failed.
    int id;
    missingId: {
      id = R.id.portraitIv;
      ImageView portraitIv = ViewBindings.findChildViewById(rootView, id);
      if (portraitIv == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a LinearLayout.
      return new ItemUserPickBinding((LinearLayout) rootView, portraitIv, nickname, checkBox);
    }
    // For example, with portraitIv and nickname found but checkBox missing, id is R.id.checkBox
    // and the message names it in package:id/checkBox form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
