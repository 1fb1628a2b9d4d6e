/*
 * Wraps the item_photo_tip layout, exposing an icon, a label and a badge under a LinearLayout
 * root. inflate builds the tree and passes it to bind. bind looks the three children up by ID in
 * the order icon, label, badge and stops at the first one missing. It then throws a
 * NullPointerException carrying that ID's resource name instead of returning an incomplete
 * binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.chatapp.R;

/** Binds item_photo_tip.xml. */
public final class ItemPhotoTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up first, so if it is missing the later lookups never run.
   */
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  @NonNull
  public final ImageView badge;

  private ItemPhotoTipBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon, @NonNull TextView label, @NonNull ImageView badge) {
    this.rootView = rootView;
    this.icon = icon;
    this.label = label;
    this.badge = badge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoTipBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the new root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false gives the root layout params suited to that
    // parent while leaving it detached.
    View root = inflater.inflate(R.layout.item_photo_tip, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoTipBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup so it names the view being searched when a break happens.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.badge;
      ImageView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ItemPhotoTipBinding((LinearLayout) rootView, icon, label, badge);
    }
    // For example, with icon and label found but badge missing, id is R.id.badge and the message
    // names it in package:id/badge form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
