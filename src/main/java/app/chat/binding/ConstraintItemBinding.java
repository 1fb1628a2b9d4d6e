/*
 * Gives typed access to the views of the constraint_item layout, rooted in a ConstraintLayout.
 * inflate builds the tree and calls bind, which requires six child views by id and hands them to
 * the constructor. The constructor separately looks up tagTv on the root. A missing required view
 * stops bind with a NullPointerException naming its resource.
 */
package app.chat.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ConstraintItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final CheckBox checkBox;

  /**
   * Bound from the description id, not from an id of its own name.
   */
  @NonNull
  public final TextView detail;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /** The product's tag, looked up with the other views. */
  @NonNull
  public final TextView tagTv;

  /**
   * Takes title before checkBox although the fields declare checkBox first; bind must keep passing
   * its arguments in this parameter order.
   */
  public ConstraintItemBinding(@NonNull ConstraintLayout root, @NonNull TextView title,
      @NonNull CheckBox checkBox, @NonNull ImageView icon, @NonNull TextView subtitle,
      @NonNull TextView detail, @NonNull TextView status) {
    this.root = root;
    this.checkBox = checkBox;
    this.icon = icon;
    this.subtitle = subtitle;
    this.detail = detail;
    this.status = status;
    this.title = title;
    // Looked up directly with findViewById on the root and assigned without a null check, so
    // bind's missing-view error never covers tagTv.
    this.tagTv = root.findViewById(app.chat.R.id.tagTv);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ConstraintItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConstraintItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params; attaching is left to the addView below,
    // so bind always receives the item root.
    View root = inflater.inflate(app.chat.R.layout.constraint_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConstraintItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = app.chat.R.id.constraint_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = app.chat.R.id.check_box;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = app.chat.R.id.constraint_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = app.chat.R.id.constraint_subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = app.chat.R.id.description;
      TextView detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      id = app.chat.R.id.constraint_status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      return new ConstraintItemBinding((ConstraintLayout) rootView, title, checkBox, icon, subtitle,
          detail, status);
    }
    // id is the one whose lookup failed; a missing constraint_icon, say, is reported even if later
    // views are missing too, because the checks stop at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
