/*
 * Gives typed access to the views of the checkable_item layout. bind looks up seven required child
 * views in a fixed order and passes them with the RelativeLayout root to the constructor. The
 * constructor also fetches three more views (couponAmountTv, tagTv, tvSelect) itself through
 * root.findViewById. Those three are outside bind's missing-view check; every other field is set
 * straight from a constructor argument.
 */
package app.chat.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CheckableItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final CheckedTextView checkedText;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /** The goods' bonus, its tag and its selected mark, looked up with the other views. */
  @NonNull
  public final TextView couponAmountTv;

  @NonNull
  public final TextView tagTv;

  @NonNull
  public final TextView tvSelect;

  /**
   * Parameters run title, subtitle, then checkedText, an order that differs from the field
   * declarations; bind passes its lookups in this parameter order, so reordering either side means
   * updating the other.
   */
  public CheckableItemBinding(@NonNull RelativeLayout root, @NonNull CheckBox checkBox,
      @NonNull TextView title, @NonNull TextView subtitle,
      @NonNull CheckedTextView checkedText, @NonNull LinearLayout container,
      @NonNull TextView description, @NonNull ImageView icon) {
    this.root = root;
    this.checkBox = checkBox;
    this.title = title;
    this.subtitle = subtitle;
    this.checkedText = checkedText;
    this.container = container;
    this.description = description;
    this.icon = icon;
    // findViewById searches root and its descendants by id, and the result is stored without a
    // null check, so these three fields hold whatever that search returns.
    this.couponAmountTv = root.findViewById(app.chat.R.id.tvAwardDiamond);
    this.tagTv = root.findViewById(app.chat.R.id.tagTv);
    this.tvSelect = root.findViewById(app.chat.R.id.tvSelect);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static CheckableItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is the item root itself; addView then
    // attaches it when asked, and bind works on that root.
    View root = inflater.inflate(app.chat.R.layout.checkable_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckableItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = app.chat.R.id.check_box;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = app.chat.R.id.checkable_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = app.chat.R.id.checkable_subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = app.chat.R.id.checked_text;
      CheckedTextView checkedText = ViewBindings.findChildViewById(rootView, id);
      if (checkedText == null) {
        break missingId;
      }

      id = app.chat.R.id.checkable_container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = app.chat.R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = app.chat.R.id.checkable_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // Built only after all seven lookups succeed; the root is cast to RelativeLayout, so a
      // layout with a different root type fails here with ClassCastException.
      return new CheckableItemBinding((RelativeLayout) rootView, checkBox, title, subtitle,
          checkedText, container, description, icon);
    }
    // The failing id names the first missing view in lookup order, so with both check_box and
    // description absent only check_box is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
